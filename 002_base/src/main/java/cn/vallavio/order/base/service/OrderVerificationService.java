package cn.vallavio.order.base.service;

import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;
import cn.vallavio.order.base.mybatisplus.entity.OrderVerification;
import cn.vallavio.order.base.mybatisplus.service.IOrderVerificationDAO;

/**
 * 订单核销记录表
 **/
public interface OrderVerificationService extends AbstractService<OrderVerification, IOrderVerificationDAO> {
    /**
     * 创建核销记录
     *
     * @param order           订单详情
     * @param verificationById 核销人
     */
    void createRecord(OrderAttached order, Integer verificationById);
}
