package cn.vallavio.order.base.service;

import cn.vallavio.order.base.mybatisplus.entity.StoreWallet;
import cn.vallavio.order.base.mybatisplus.service.IStoreWalletDAO;

import java.math.BigDecimal;

/**
 * 钱包操作
 **/
public interface StoreWalletService extends AbstractService<StoreWallet, IStoreWalletDAO> {

    /**
     * 支付成功，加入可提现金额
     */
    boolean payAmount(Integer storeId, BigDecimal amount);

    /**
     * 退款成功，减少可提现金额
     */
    boolean refundAmount(Integer storeId, BigDecimal amount);

    /**
     * 打款时，转移可提现金额到总提现金额
     */
    boolean unfreezeAmount(Integer storeId, BigDecimal amount);

    /**
     * 提现成功，减少总提现金额
     */
    boolean withdrawAmount(Integer storeId, BigDecimal amount);
}
