/*
 * Keeps a store's monthly bill ledger, built from order payment bills, refund bills and withdrawal
 * bills and written through the DAO; a month's bills can be paged or summed by type. Payment and
 * refund entries are built fresh on each call. A withdrawal entry is first looked up by its
 * withdrawal id in the month of its apply time and updated in place if found. The operate time set
 * on each entry also decides which month the DAO saves it under.
 */
package cn.vallavio.order.base.service.impl;

import cn.vallavio.nbbaby.common.rest.PagerResult;
import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;
import cn.vallavio.order.base.mybatisplus.entity.OrderItem;
import cn.vallavio.order.base.mybatisplus.entity.OrderPayBill;
import cn.vallavio.order.base.mybatisplus.entity.RefundBill;
import cn.vallavio.order.base.mybatisplus.entity.StoreBill;
import cn.vallavio.order.base.mybatisplus.entity.StoreWallet;
import cn.vallavio.order.base.mybatisplus.entity.WithdrawBill;
import cn.vallavio.order.base.mybatisplus.service.IOrderAttachedDAO;
import cn.vallavio.order.base.mybatisplus.service.IOrderItemDAO;
import cn.vallavio.order.base.mybatisplus.service.IStoreBillDAO;
import cn.vallavio.order.base.service.StoreBillService;
import cn.vallavio.order.base.service.StoreWalletService;

import java.math.BigDecimal;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StoreBillServiceImpl extends AbstractServiceImpl<StoreBill, IStoreBillDAO> implements StoreBillService {

    @Autowired
    private StoreWalletService storeWalletService;
    @Autowired
    private IOrderAttachedDAO orderAttachedDAO;
    @Autowired
    private IOrderItemDAO orderItemDAO;

    @Override
    public PagerResult<StoreBill> listByMonthAndStoreId(String month, Integer storeId, Integer pageNo, Integer pageSize){
        // The DAO returns an empty page for a month not in yyyyMM form, so a malformed month gets
        // an empty page rather than an error.
        return PagerResult.build(baseDao.listByMonthAndStoreId(month, storeId, pageNo, pageSize));
    }

    @Override
    public BigDecimal sumByStoreAndType(String month, Integer storeId, Integer type) {
        // A malformed month gives 0.00 from the DAO.
        return baseDao.sumByStoreAndType(month, storeId, type);
    }

    /**
     * 新增订单支付账单
     *
     * @param orderPayBill 订单支付账单
     */
    @Override
    public void insertStoreBill(OrderPayBill orderPayBill) {
        StoreBill storeBill = new StoreBill();
        OrderAttached orderAttached = orderAttachedDAO.getById(orderPayBill.getOrderAttachedId());
        // The product name is every item's SKU name joined with no separator, so items named A and
        // B give AB.
        List<OrderItem> orderItems = orderItemDAO.listByOrderAttachedId(orderAttached.getOrderAttachedId());
        String productName = orderItems.stream().map(OrderItem::getSkuName).collect(Collectors.joining());
        // The operate time comes from the payment bill's creation time, which also picks the month
        // the entry is stored under. The order's closeType must be set, because it is unboxed to
        // compare with 3.
        storeBill.setStoreId(orderPayBill.getStoreId()).setBillId(orderPayBill.getBillId()).setAmount(orderPayBill.getAmount()).setOperateTime(orderPayBill.getCreatedTime())
                .setType(StoreBill.ORDER_PAY).setRemark("").setSuccessTime(orderPayBill.getSuccessTime())
                .setWxPayId(orderPayBill.getWechatPayId()).setOrderId(orderPayBill.getOrderAttachedId()).setStatus(orderPayBill.getStatus())
                .setProductName(productName).setUserId(orderPayBill.getUserId())
                .setIsRefund(orderAttached.getCloseType() == 3 ? 1 : 0);
        baseDao.saveOrUpdate(storeBill);
    }

    /**
     * 新增退款账单
     *
     * @param refundBill
     */
    @Override
    public void insertStoreBill(RefundBill refundBill) {
        StoreBill storeBill = new StoreBill();
        // Unlike the payment entry, no status, product name or refund flag is set here.
        storeBill.setStoreId(refundBill.getStoreId()).setBillId(refundBill.getBillId()).setWxPayId(refundBill.getWechatRefundId()).setOrderId(refundBill.getOrderAttachedId())
                .setAmount(refundBill.getAmount()).setOperateTime(refundBill.getCreatedTime()).setType(StoreBill.REFUND).setRemark(refundBill.getRemark())
                .setSuccessTime(refundBill.getSuccessTime()).setUserId(refundBill.getUserId());
        baseDao.saveOrUpdate(storeBill);
    }

    /**
     * 新增/更新提现账单
     *
     * @param withdrawBill 提现账单
     */
    @Override
    public void saveOrUpdateStoreBill(WithdrawBill withdrawBill) {
        // The lookup searches the month of the apply time, so repeated calls for the same
        // withdrawal find and update the entry written first.
        StoreBill storeBill = baseDao.findByBillIdAndType(withdrawBill.getApplyTime().format(DateTimeFormatter.ofPattern("yyyyMM")),
                withdrawBill.getWithdrawId(), StoreBill.WITHDRAW);
        if(Objects.isNull(storeBill)){
            storeBill = new StoreBill();
        }
        // The store's wallet supplies the bank name copied onto the entry.
        StoreWallet storeWallet = storeWalletService.getById(withdrawBill.getStoreId());
        storeBill.setStoreId(withdrawBill.getStoreId()).setBillId(withdrawBill.getWithdrawId()).setAmount(withdrawBill.getAmount()).setOperateTime(withdrawBill.getApplyTime())
                .setWxPayId(withdrawBill.getWxWithdrawId()).setStatus(withdrawBill.getStatus()).setBankName(storeWallet.getBankName()).setType(StoreBill.WITHDRAW)
                .setRemark(withdrawBill.getRemark()).setSuccessTime(withdrawBill.getSuccessTime());

        baseDao.saveOrUpdate(storeBill);
    }

}
