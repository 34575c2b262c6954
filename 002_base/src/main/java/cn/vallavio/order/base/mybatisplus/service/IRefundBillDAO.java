/*
 * Adds to the generic RefundBill service a lookup that returns a list of refund bills, not a
 * single bill, for one attached order id.
 */
package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.RefundBill;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 * 退款账单表 服务类
 * </p>
 *
 */
public interface IRefundBillDAO extends IService<RefundBill> {
    List<RefundBill> getByOrderAttachedId(Long orderAttachedId);
}
