/*
 * Adds to the generic OrderRefundDetail service a lookup that returns a single record by refund
 * id.
 */
package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.OrderRefundDetail;

import com.baomidou.mybatisplus.extension.service.IService;

public interface IOrderRefundDetailDAO extends IService<OrderRefundDetail> {
    OrderRefundDetail getOneByRefundId(Long refundId);
}
