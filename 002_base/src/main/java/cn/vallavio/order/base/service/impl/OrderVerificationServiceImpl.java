/*
 * Records that an order was verified. It builds an OrderVerification from the order's id and
 * store, the current time and the verifier, then saves it through baseDao, which comes from
 * AbstractServiceImpl.
 */
package cn.vallavio.order.base.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;
import cn.vallavio.order.base.mybatisplus.entity.OrderVerification;
import cn.vallavio.order.base.mybatisplus.service.IOrderVerificationDAO;
import cn.vallavio.order.base.service.OrderVerificationService;

import java.time.LocalDateTime;

import org.springframework.stereotype.Service;

@Service
public class OrderVerificationServiceImpl extends AbstractServiceImpl<OrderVerification, IOrderVerificationDAO> implements OrderVerificationService {

    /**
     * 核销记录：订单、门店、核销时间和核销人
     */
    @Override
    public void createRecord(OrderAttached orderAttached, Integer verificationById) {
        OrderVerification orderVerification = new OrderVerification();
        // orderAttached must not be null, because its getters are called straight away and a null
        // would throw a NullPointerException.
        orderVerification.setOrderAttachedId(orderAttached.getOrderAttachedId());
        orderVerification.setStoreId(orderAttached.getStoreId());
        // LocalDateTime.now() uses the JVM's default time zone and stores no offset.
        orderVerification.setVerificationTime(LocalDateTime.now());
        // verificationById is stored exactly as given and is not checked, even when it is null.
        orderVerification.setVerificationById(verificationById);
        baseDao.save(orderVerification);
    }
}
