package cn.vallavio.order.base.service;

import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;
import cn.vallavio.order.base.mybatisplus.entity.OrderAttachedPresale;
import cn.vallavio.order.base.mybatisplus.entity.OrderPayBill;
import cn.vallavio.order.base.mybatisplus.service.IOrderAttachedPresaleDAO;

import java.math.BigDecimal;

/**
 * 预售扩展表
 **/
public interface OrderAttachedPresaleService extends AbstractService<OrderAttachedPresale, IOrderAttachedPresaleDAO> {
    /**
     * 创建预售记录
     */
    void createPresale(OrderAttached order, OrderPayBill payBill, BigDecimal amount);
}
