/*
 * Maps one row of mbo_store_bill, a store ledger entry. It carries the user and store shown with
 * the entry, an amount, a type, refund links, a WeChat payment id, a bank name and timing fields.
 * The type column holds one of the ORDER_PAY, WITHDRAW and REFUND codes declared here. The
 * trailing string constants give column names for query conditions. Lombok supplies chained
 * accessors in the same way as for the refund entity.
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
import java.time.LocalDateTime;

@Data
@Accessors(chain = true)
@TableName("mbo_store_bill")
public class StoreBill implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Type code 1 is a user's order payment, with WITHDRAW as 2 and REFUND as 3; these match the
     * values listed on the type field.
     */
    public static final Integer ORDER_PAY = 1;

    public static final Integer WITHDRAW = 2;

    public static final Integer REFUND = 3;
    /**
     * 账单id
     */
    @TableId(value = "store_bill_id", type = IdType.ASSIGN_ID)
    private Long storeBillId;

    /**
     * bill_id is a separate column from the store_bill_id primary key, so each row carries both
     * ids.
     */
    @TableField("bill_id")
    private Long billId;

    /**
     * 用户id
     */
    @TableField(value = "user_id")
    private Integer userId;

    /**
     * 店铺id
     */
    @TableField(value = "store_id")
    private Integer storeId;

    @TableField(value = "store_logo")
    private String storeLogo;

    /**
     * 微信头像
     */
    @TableField(value = "head_img")
    private String headImg;

    @TableField(value = "user_name")
    private String userName;

    /**
     * 金额
     */
    @TableField(value = "amount")
    private BigDecimal amount;

    /**
     * 1.用户下单 2.店铺提现 3.退款
     */
    @TableField(value = "type")
    private Integer type;

    /**
     * 是否退款
     */
    @TableField(value = "is_refund")
    private Integer isRefund;

    /**
     * refund_bill_id is a Long column kept next to the is_refund flag; both are plain fields, and
     * this class enforces no link between them.
     */
    @TableField(value = "refund_bill_id")
    private Long refundBillId;

    /**
     * 订单id
     */
    @TableField(value = "order_id")
    private Long orderId;

    /**
     * 微信id
     */
    @TableField(value = "wx_pay_id")
    private String wxPayId;

    @TableField(value = "bank_name")
    private String bankName;

    @TableField(value = "operate_time")
    private LocalDateTime operateTime;

    @TableField(value = "success_time")
    private LocalDateTime successTime;

    @TableField(value = "callback_time")
    private LocalDateTime callbackTime;

    /**
     * 描述信息
     */
    @TableField(value = "remark")
    private String remark;

    @TableField(value = "product_name")
    private String productName;

    @TableField(value = "status")
    private Integer status;

    /**
     * Each constant equals the column name in the matching TableId or TableField annotation, so
     * renaming a column means changing both places.
     */
    public static final String STORE_BILL_ID = "store_bill_id";

    public static final String BILL_ID = "bill_id";

    public static final String USER_ID = "user_id";

    public static final String STORE_ID = "store_id";

    public static final String STORE_LOGO = "store_logo";

    public static final String HEAD_IMG = "head_img";

    public static final String USER_NAME = "user_name";

    public static final String AMOUNT = "amount";

    public static final String TYPE = "type";

    public static final String IS_REFUND = "is_refund";

    public static final String REFUND_BILL_ID = "refund_bill_id";

    public static final String ORDER_ID = "order_id";

    public static final String WX_PAY_ID = "wx_pay_id";

    public static final String BANK_NAME = "bank_name";

    public static final String OPERATE_TIME = "operate_time";

    public static final String SUCCESS_TIME = "success_time";

    public static final String REMARK = "remark";
}
