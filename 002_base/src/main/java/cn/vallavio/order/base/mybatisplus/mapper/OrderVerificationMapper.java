package cn.vallavio.order.base.mybatisplus.mapper;

import cn.vallavio.order.base.mybatisplus.entity.OrderVerification;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 核销表 mapper接口
 * </p>
 *
 */
public interface OrderVerificationMapper extends BaseMapper<OrderVerification> {

}
