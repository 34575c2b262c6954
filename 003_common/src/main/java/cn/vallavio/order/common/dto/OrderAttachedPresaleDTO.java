/*
 * Holds one row of presale payment data for an order, split into a deposit stage and a final
 * stage, each with its own bill id, prepay id, wx pay id, amount, status and pay time.
 * MyBatis-Plus maps each field to the column named in its annotation, and the string constants
 * repeat those column names for use when building queries.
 */
package cn.vallavio.order.common.dto;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and callSuper = false makes
 * equality compare only the fields declared here.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderAttachedPresaleDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database assigns this key on insert, so it stays null on a new object
     * until then.
     */
    @TableId(value = "order_attached_id", type = IdType.AUTO)
    private Long orderAttachedId;

    @TableField("deposit_bill_id")
    private Long depositBillId;

    @TableField("deposit_prepay_id")
    private String depositPrepayId;

    @TableField("deposit_wx_pay_id")
    private String depositWxPayId;

    @TableField("deposit_payment")
    private BigDecimal depositPayment;

    @TableField("deposit_status")
    private Integer depositStatus;

    @TableField("deposit_pay_time")
    private LocalDateTime depositPayTime;

    /**
     * The final-stage fields mirror the deposit-stage fields one for one.
     */
    @TableField("final_bill_id")
    private Long finalBillId;

    @TableField("final_prepay_id")
    private String finalPrepayId;

    @TableField("final_wx_pay_id")
    private String finalWxPayId;

    @TableField("final_payment")
    private BigDecimal finalPayment;

    @TableField("final_pay_time")
    private LocalDateTime finalPayTime;

    @TableField("final_status")
    private Integer finalStatus;

    public static final String ORDER_ATTACHED_ID = "order_attached_id";

    public static final String DEPOSIT_BILL_ID = "deposit_bill_id";

    public static final String DEPOSIT_PREPAY_ID = "deposit_prepay_id";

    public static final String DEPOSIT_WX_PAY_ID = "deposit_wx_pay_id";

    public static final String DEPOSIT_PAYMENT = "deposit_payment";

    public static final String DEPOSIT_STATUS = "deposit_status";

    public static final String DEPOSIT_PAY_TIME = "deposit_pay_time";

    public static final String FINAL_BILL_ID = "final_bill_id";

    public static final String FINAL_PREPAY_ID = "final_prepay_id";

    public static final String FINAL_WX_PAY_ID = "final_wx_pay_id";

    public static final String FINAL_PAYMENT = "final_payment";

    public static final String FINAL_PAY_TIME = "final_pay_time";

    public static final String FINAL_STATUS = "final_status";
}
