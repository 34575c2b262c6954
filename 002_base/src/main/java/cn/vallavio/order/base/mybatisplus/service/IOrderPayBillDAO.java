/*
 * Adds to the generic OrderPayBill service a lookup that returns the list of pay bills for one
 * order id.
 */
package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.OrderPayBill;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IOrderPayBillDAO extends IService<OrderPayBill> {
    List<OrderPayBill> findByOrderId(Long orderId);
}
