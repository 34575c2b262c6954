package cn.vallavio.order.base.mybatisplus.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * <p>
 * 订单附加信息-预售订单
 * </p>
 */
@EqualsAndHashCode
@Data
@Accessors(chain = true)
@TableName("mbo_order_attached_presale")
public class OrderAttachedPresale implements Serializable {

    /**
     * 订单附加信息ID
     */
    @TableId(value = "order_attached_id", type = IdType.NONE)
    private Long orderAttachedId;

    /**
     * 定金账单ID
     */
    @TableField(value = "deposit_bill_id", updateStrategy = FieldStrategy.IGNORED)
    private Long depositBillId;

    /**
     * 定金预支付ID
     */
    @TableField("deposit_prepay_id")
    private String depositPrepayId;

    /**
     * 定金微信支付ID
     */
    @TableField("deposit_wx_pay_id")
    private String depositWxPayId;

    /**
     * 定金金额
     */
    @TableField("deposit_payment")
    private BigDecimal depositPayment;

    /**
     * 定金支付状态
     */
    @TableField("deposit_status")
    private Integer depositStatus;

    /**
     * 定金支付时间
     */
    @TableField(value = "deposit_pay_time", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime depositPayTime;

    /**
     * 尾款账单ID
     */
    @TableField(value = "final_bill_id", updateStrategy = FieldStrategy.IGNORED)
    private Long finalBillId;

    /**
     * 尾款预支付ID
     */
    @TableField("final_prepay_id")
    private String finalPrepayId;

    /**
     * 尾款微信支付ID
     */
    @TableField("final_wx_pay_id")
    private String finalWxPayId;

    /**
     * 尾款金额
     */
    @TableField("final_payment")
    private BigDecimal finalPayment;

    /**
     * 尾款支付状态
     */
    @TableField("final_status")
    private Integer finalStatus;

    /**
     * 尾款支付时间
     */
    @TableField(value = "final_pay_time", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime finalPayTime;

}
