package cn.vallavio.order.base.service;

import cn.vallavio.nbbaby.common.rest.PagerResult;
import cn.vallavio.order.base.mybatisplus.entity.OrderPayBill;
import cn.vallavio.order.base.mybatisplus.entity.RefundBill;
import cn.vallavio.order.base.mybatisplus.entity.StoreBill;
import cn.vallavio.order.base.mybatisplus.entity.WithdrawBill;
import cn.vallavio.order.base.mybatisplus.service.IStoreBillDAO;

import java.math.BigDecimal;

/**
 * 门店账单
 **/
public interface StoreBillService extends AbstractService<StoreBill, IStoreBillDAO> {
    /**
     * 根据月份和门店ID查询当月收入列表
     *
     * @param month      月份
     * @param storeId    门店ID
     * @param pageNumber 当前页码
     * @param pageSize   每页大小
     */
    PagerResult<StoreBill> listByMonthAndStoreId(String month, Integer storeId, Integer pageNumber, Integer pageSize);

    /**
     * 统计门店当月盈利，或者当月提现金额
     */
    BigDecimal sumByStoreAndType(String month, Integer storeId, Integer type);

    /**
     * 支付成功加入收入记录
     */
    void insertStoreBill(OrderPayBill payBill);

    /**
     * 根据退款账单加入记录
     */
    void insertStoreBill(RefundBill refundBill);

    /**
     * 提现成功或者拒绝后，更新收入、支出记录
     */
    void saveOrUpdateStoreBill(WithdrawBill bill);
}
