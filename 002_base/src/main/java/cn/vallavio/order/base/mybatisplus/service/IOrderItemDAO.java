/*
 * Adds two lookups to the generic OrderItem service, one returning a single item and one returning
 * a list, both keyed by the attached order id.
 */
package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.OrderItem;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IOrderItemDAO extends IService<OrderItem> {

    OrderItem getOneByAttachedId(Long orderAttachedId);

    List<OrderItem> listByOrderAttachedId(Long orderAttachedId);
}
