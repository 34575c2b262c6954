/*
 * Shows a store's wallet balances and bank name; unlike StoreWallet it has no withdrawSecret or
 * subMchid.
 */
package cn.vallavio.order.common.vo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 商家钱包（不含提现密码）
 */
@Data
public class StoreWalletVo {

    private Integer storeId;

    /**
     * 总金额
     */
    private BigDecimal totalAmount;

    /**
     * 冻结金额
     */
    private BigDecimal freezeAmount;

    /**
     * 可提现金额
     */
    private BigDecimal unfreezeAmount;

    private String bankName;
}
