/*
 * Declares store withdrawal operations: a withdrawal from a StoreWallet by an operator, bill lists
 * and pages per store, and a total of paid-out amounts.
 */
package cn.vallavio.order.base.service;

import cn.vallavio.nbbaby.common.rest.PagerResult;
import cn.vallavio.order.base.mybatisplus.entity.StoreWallet;
import cn.vallavio.order.base.mybatisplus.entity.WithdrawBill;

import java.math.BigDecimal;
import java.util.List;

public interface WithdrawService {
    /**
     * 提现
     */
    boolean withdraw(StoreWallet wallet, BigDecimal amount, Integer operatorBy);

    /**
     * 查询提现账单(全部或者某个状态的)
     */
    List<WithdrawBill> withdrawBillsByStatus(Integer storeId, Integer status);

    /**
     * Unlike withdrawBillsByStatus, which returns a whole list, this returns one page selected by
     * pageNum and pageSize.
     */
    PagerResult<WithdrawBill> bills(Integer storeId, Integer pageNum, Integer pageSize);

    /**
     * 统计打款总金额
     */
    BigDecimal sumWithdraw(Integer storeId);

    /**
     * 查询提现
     */
    void withdrawSelect();
}
