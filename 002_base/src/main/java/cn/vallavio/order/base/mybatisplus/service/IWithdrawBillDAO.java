/*
 * Extends the generic WithdrawBill service with bill lookups by store and status or by status
 * alone. It also adds a paged bill list for one store, wrapped in PagerResult, and a BigDecimal
 * total of a store's withdrawals.
 */
package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.nbbaby.common.rest.PagerResult;
import cn.vallavio.order.base.mybatisplus.entity.WithdrawBill;

import com.baomidou.mybatisplus.extension.service.IService;

import java.math.BigDecimal;
import java.util.List;

/**
 * <p>
 * 提现账单表 服务类
 * </p>
 *
 */
public interface IWithdrawBillDAO extends IService<WithdrawBill> {

    List<WithdrawBill> listByStoreAndStatus(Integer storeId, Integer status);

    PagerResult<WithdrawBill> bills(Integer page, Integer pageSize, Integer storeId);

    BigDecimal sumWithdraw(Integer storeId);

    List<WithdrawBill> listByStatus(Integer status);
}
