/*
 * Maps mbo_store_wallet, the wallet of one store. It holds the total, frozen and unfrozen
 * (withdrawable) amounts as BigDecimal, the withdrawal password, the sub-merchant number and the
 * bank name. The key store_id uses IdType.INPUT, so the caller sets storeId and each store has at
 * most one wallet row. StoreWalletVo carries the same amounts without withdrawSecret or subMchid.
 */
package cn.vallavio.order.base.mybatisplus.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * 商家(店铺)钱包
 * </p>
 */
@Data
@Accessors(chain = true)
@TableName("mbo_store_wallet")
public class StoreWallet implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 门店ID
     */
    @TableId(value = "store_id", type = IdType.INPUT)
    private Integer storeId;

    /**
     * 总金额
     */
    @TableField("total_amount")
    private BigDecimal totalAmount;

    /**
     * 冻结金额
     */
    @TableField("freeze_amount")
    private BigDecimal freezeAmount;

    /**
     * 解冻（可提现）金额
     */
    @TableField("unfreeze_amount")
    private BigDecimal unfreezeAmount;

    /**
     * 提现密码
     */
    @TableField("withdraw_secret")
    private String withdrawSecret;

    /**
     * 子商户号
     */
    @TableField("sub_mchid")
    private String subMchid;

    /**
     * 开户银行
     */
    @TableField("bank_name")
    private String bankName;
}
