/*
 * Adds to the generic OrderRefundApply service a lookup that returns a single record by attached
 * order id.
 */
package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.OrderRefundApply;

import com.baomidou.mybatisplus.extension.service.IService;

public interface IOrderRefundApplyDAO extends IService<OrderRefundApply> {
    OrderRefundApply getOneByOrderAttachedId(Long orderAttachedId);
}
