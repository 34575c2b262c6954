package cn.vallavio.order.base.service;

import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;
import cn.vallavio.order.base.mybatisplus.entity.OrderPayBill;
import cn.vallavio.order.base.mybatisplus.service.IOrderPayBillDAO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 支付订单服务
 **/
public interface OrderPayBillService extends AbstractService<OrderPayBill, IOrderPayBillDAO> {
    /**
     * 创建支付订单
     *
     * @param order        订单
     * @param prepayAmount 当前支付金额
     */
    OrderPayBill createOrderPayBill(OrderAttached order, BigDecimal prepayAmount);

    /**
     * 修改订单结果
     *
     * @param id            支付订单id
     * @param transactionId 支付平台id
     * @param status        结果
     * @param callbackResult 回调结果
     */
    OrderPayBill updateOrderPayBill(Long id, String transactionId, Integer status, String callbackResult);

    /**
     * 根据订单id查询
     */
    List<OrderPayBill> findByOrderId(Long orderId);

    /**
     * 清理超时账单
     */
    void clearOutTimeBill();
}
