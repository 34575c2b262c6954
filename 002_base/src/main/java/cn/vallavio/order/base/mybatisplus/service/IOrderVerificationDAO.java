package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.OrderVerification;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * <p>
 * 核销表 服务类
 * </p>
 *
 */
public interface IOrderVerificationDAO extends IService<OrderVerification> {

}
