/*
 * Creates and updates order payment bills and expires unpaid ones. A bill starts in PAYING status
 * when created. A payment callback later records the transaction id, status and callback text. A
 * sweep marks bills still PAYING after 15 minutes as timed out, and on a presale order it also
 * clears the deposit or final-payment slot that points at the bill. Every write goes through the
 * DAO's saveOrUpdate.
 */
package cn.vallavio.order.base.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;
import cn.vallavio.order.base.mybatisplus.entity.OrderAttachedPresale;
import cn.vallavio.order.base.mybatisplus.entity.OrderPayBill;
import cn.vallavio.order.base.mybatisplus.service.IOrderPayBillDAO;
import cn.vallavio.order.base.service.IOrderService;
import cn.vallavio.order.base.service.OrderAttachedPresaleService;
import cn.vallavio.order.base.service.OrderPayBillService;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderPayBillServiceImpl extends AbstractServiceImpl<OrderPayBill, IOrderPayBillDAO> implements OrderPayBillService {

    @Autowired
    private OrderAttachedPresaleService orderAttachedPresaleService;
    @Autowired
    private IOrderService orderService;

    @Override
    public OrderPayBill createOrderPayBill(OrderAttached orderAttached, BigDecimal amount) {
        OrderPayBill orderPayBill = new OrderPayBill();
        orderPayBill.setStoreId(orderAttached.getStoreId()).setUserId(orderAttached.getUserId())
                .setOrderAttachedId(orderAttached.getOrderAttachedId()).setStatus(OrderPayBill.PAYING)
                .setCreatedTime(LocalDateTime.now()).setAmount(amount);
        baseDao.saveOrUpdate(orderPayBill);
        return orderPayBill;
    }

    @Override
    public OrderPayBill updateOrderPayBill(Long billId, String transactionId, Integer status, String callbackResult) {
        // The bill must already exist, since its fields are overwritten here. The callback,
        // success and updated times all receive the moment of this call, whatever status is passed
        // in.
        OrderPayBill orderPayBill = getById(billId);
        orderPayBill.setWechatPayId(transactionId);
        orderPayBill.setStatus(status);
        orderPayBill.setCallbackResult(callbackResult);
        orderPayBill.setCallbackTime(LocalDateTime.now());
        orderPayBill.setSuccessTime(LocalDateTime.now());
        orderPayBill.setUpdatedTime(LocalDateTime.now());
        baseDao.saveOrUpdate(orderPayBill);
        return orderPayBill;
    }

    @Override
    public List<OrderPayBill> findByOrderId(Long orderAttachedId) {
        return baseDao.findByOrderId(orderAttachedId);
    }

    @Override
    public void clearOutTimeBill() {
        LambdaQueryWrapper<OrderPayBill> queryWrapper = new LambdaQueryWrapper<>();
        // Selects bills created more than 15 minutes ago that are still PAYING. For example, run
        // at 10:20, a PAYING bill from 10:04 is picked and one from 10:06 is not.
        queryWrapper.lt(OrderPayBill::getCreatedTime, LocalDateTime.now().minusMinutes(15)).eq(OrderPayBill::getStatus, OrderPayBill.PAYING);
        List<OrderPayBill> list = baseDao.list(queryWrapper);
        for (OrderPayBill orderPayBill : list) {
            try {
                // The bill is saved as timed out before the presale record is touched. A failure
                // further down therefore leaves the bill expired while the presale slot still
                // points at it.
                orderPayBill.setStatus(OrderPayBill.OUT_TIME_NO_PAY);
                baseDao.saveOrUpdate(orderPayBill);
                OrderAttached orderAttached = orderService.getOrderAttachedById(orderPayBill.getOrderAttachedId());
                if (orderAttached.getOrderType().equals(OrderAttached.PRESALE_ORDER)) {
                    OrderAttachedPresale attachedPresale = orderAttachedPresaleService.getById(orderAttached.getOrderAttachedId());
                    // A presale order keeps separate deposit and final bills, and only the slot
                    // whose id equals this bill is reset. The record is saved even when neither
                    // slot matches.
                    if (Objects.nonNull(attachedPresale.getDepositBillId()) && attachedPresale.getDepositBillId().equals(orderPayBill.getBillId())) {
                        attachedPresale.setDepositStatus(0);
                        attachedPresale.setDepositBillId(null);
                        attachedPresale.setDepositPayTime(null);
                    }
                    if (Objects.nonNull(attachedPresale.getFinalBillId()) && attachedPresale.getFinalBillId().equals(orderPayBill.getBillId())) {
                        attachedPresale.setFinalStatus(0);
                        attachedPresale.setFinalBillId(null);
                        attachedPresale.setFinalPayTime(null);
                    }
                    orderAttachedPresaleService.saveOrUpdate(attachedPresale);
                }
            } catch (Exception e) {
                // Errors are printed per bill and the loop goes on, so one failing bill does not
                // stop the rest of the sweep.
                e.printStackTrace();
            }
        }
    }

}
