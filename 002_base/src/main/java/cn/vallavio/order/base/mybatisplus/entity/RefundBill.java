/*
 * Maps one row of the mbo_refund_bill table through MyBatis-Plus. A row records a refund's amount,
 * its store and user, the refund id returned by WeChat Pay, the callback result and times, a
 * status and a soft-delete flag. Each field binds to the column named in its annotation, and
 * Lombok generates the accessors. The string constants repeat the column names so query conditions
 * can refer to columns without literals.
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

/**
 * Lombok's Data adds getters, setters, equals, hashCode and toString, and chain=true makes each
 * setter return this, so a row can be built as new RefundBill().setRefundId(..).setAmount(..).
 */
@Data
@Accessors(chain = true)
@TableName("mbo_refund_bill")
public class RefundBill implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across rebuilds as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(value = "bill_id", type = IdType.ASSIGN_ID)
    private Long billId;

    @TableField(value = "order_attached_id")
    private Long orderAttachedId;

    /**
     * 退款订单号
     */
    @TableField(value = "refund_id")
    private Long refundId;

    /**
     * 微信的refundId
     */
    @TableField(value = "wechat_refund_id")
    private String wechatRefundId;

    /**
     * 店铺id
     */
    @TableField(value = "store_id")
    private Integer storeId;

    /**
     * 用户id
     */
    @TableField(value = "user_id")
    private Integer userId;

    /**
     * 退款金额
     */
    @TableField(value = "amount")
    private BigDecimal amount;

    /**
     * 退款结果
     */
    @TableField(value = "callback_result")
    private String callbackResult;

    /**
     * 回调时间
     */
    @TableField(value = "callback_time")
    private LocalDateTime callbackTime;

    /**
     * 退款成功时间
     */
    @TableField(value = "success_time")
    private LocalDateTime successTime;

    @TableField(value = "remark")
    private String remark;

    @TableField(value = "status")
    private Integer status;

    /**
     * 是否删除
     */
    @TableField(value = "deleted")
    private Integer deleted;

    @TableField(value = "created_time")
    private LocalDateTime createdTime;

    @TableField(value = "updated_time")
    private LocalDateTime updatedTime;

    /**
     * These constants hold database column names, not Java field names. ORDER_ID, for instance,
     * names the order_attached_id column, so pass these to query conditions rather than field
     * names.
     */
    public static final String ID = "bill_id";

    public static final String ORDER_ID = "order_attached_id";

    public static final String REFUND_ID = "refund_id";

    public static final String WECHAT_REFUND_ID = "wechat_refund_id";

    public static final String STORE_ID = "store_id";

    public static final String USER_ID = "user_id";

    public static final String AMOUNT = "amount";

    public static final String CALLBACK_RESULT = "callback_result";

    public static final String CALLBACK_TIME = "callback_time";

    public static final String SUCCESS_TIME = "success_time";

    public static final String STATUS = "status";

    public static final String DELETED = "deleted";

    public static final String CREATED_TIME = "created_time";

    public static final String UPDATED_TIME = "updated_time";
}
