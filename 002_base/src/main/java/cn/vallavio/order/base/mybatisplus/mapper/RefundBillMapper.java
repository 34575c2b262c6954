package cn.vallavio.order.base.mybatisplus.mapper;

import cn.vallavio.order.base.mybatisplus.entity.RefundBill;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 退款账单表 mapper接口
 * </p>
 *
 */
public interface RefundBillMapper extends BaseMapper<RefundBill> {

}
