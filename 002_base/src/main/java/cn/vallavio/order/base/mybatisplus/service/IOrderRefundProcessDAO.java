/*
 * Adds to the generic OrderRefundProcess service a lookup that lists the process records for one
 * attached order id.
 */
package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.OrderRefundProcess;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

public interface IOrderRefundProcessDAO extends IService<OrderRefundProcess> {
    List<OrderRefundProcess> listByOrderAttachedId(Long orderAttachedId);
}
