/*
 * Records the deposit stage of a presale. One call builds a presale row from the attached order's
 * id, the deposit bill's id and the paid amount, stamps the current time as the deposit pay time,
 * and persists it through the inherited DAO.
 */
package cn.vallavio.order.base.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;
import cn.vallavio.order.base.mybatisplus.entity.OrderAttachedPresale;
import cn.vallavio.order.base.mybatisplus.entity.OrderPayBill;
import cn.vallavio.order.base.mybatisplus.service.IOrderAttachedPresaleDAO;
import cn.vallavio.order.base.service.OrderAttachedPresaleService;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import org.springframework.stereotype.Service;

@Service
public class OrderAttachedPresaleServiceImpl extends AbstractServiceImpl<OrderAttachedPresale, IOrderAttachedPresaleDAO> implements OrderAttachedPresaleService {

    @Override
    public void createPresale(OrderAttached orderAttached, OrderPayBill orderPayBill, BigDecimal payment) {
        OrderAttachedPresale orderAttachedPresale =new OrderAttachedPresale();
        orderAttachedPresale.setOrderAttachedId(orderAttached.getOrderAttachedId());
        orderAttachedPresale.setDepositBillId(orderPayBill.getBillId());
        orderAttachedPresale.setDepositPayment(payment);
        // Deposit and final statuses both start at 0, and the final amount at 0.00 with scale 2.
        orderAttachedPresale.setDepositStatus(0);
        orderAttachedPresale.setDepositPayTime(LocalDateTime.now());
        orderAttachedPresale.setFinalStatus(0);
        orderAttachedPresale.setFinalPayment(new BigDecimal("0.00"));
        baseDao.saveOrUpdate(orderAttachedPresale);
    }


}
