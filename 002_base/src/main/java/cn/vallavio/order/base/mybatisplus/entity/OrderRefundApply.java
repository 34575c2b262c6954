/*
 * Maps one row of the mbo_order_refund_apply table to a MyBatis-Plus entity, one field per column
 * through @TableField. Lombok generates the getters, the setters (which return this, so calls can
 * be chained) and equals/hashCode over all the fields. On insert, a null refundId is filled in by
 * MyBatis-Plus's ASSIGN_ID generator. The string constants at the end repeat column names so that
 * query code can refer to columns by name.
 */
package cn.vallavio.order.base.mybatisplus.entity;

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
 * 订单退款申请表
 * </p>
 */
@EqualsAndHashCode
@Data
@Accessors(chain = true)
@TableName("mbo_order_refund_apply")
public class OrderRefundApply implements Serializable {

    /**
     * Fixed so that instances serialized before a recompile still deserialize. Changing it makes
     * older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 申请类型：自动申请（1 退款、2 退货由用户申请）
     */
    public static final Integer AUTO_APPLY = 3;

    /**
     * 退款申请ID
     */
    @TableId(value = "refund_id", type = IdType.ASSIGN_ID)
    private Long refundId;

    /**
     * 订单附加信息ID
     */
    @TableField("order_attached_id")
    private Long orderAttachedId;

    /**
     * 订单类型
     */
    @TableField("order_type")
    private Integer orderType;

    /**
     * 订单等级
     */
    @TableField("order_level")
    private Integer orderLevel;

    /**
     * 支付业务ID
     */
    @TableField("wx_pay_id")
    private String wxPayId;

    /**
     * 退款业务ID
     */
    @TableField("wx_refund_id")
    private String wxRefundId;

    /**
     * 用户ID
     */
    @TableField("user_id")
    private Integer userId;

    /**
     * 门店ID
     */
    @TableField("store_id")
    private Integer storeId;

    /**
     * 申请退款金额
     */
    @TableField("refund")
    private BigDecimal refund;

    /**
     * 申请退款原因
     */
    @TableField("refund_reason")
    private String refundReason;

    /**
     * 拒绝退款原因
     */
    @TableField("refuse_reason")
    private String refuseReason;

    /**
     * 退款申请时间
     */
    @TableField("apply_time")
    private LocalDateTime applyTime;

    /**
     * 申请类型
     */
    @TableField("apply_type")
    private Integer applyType;

    /**
     * 处理人
     */
    @TableField("handler_id")
    private Integer handlerId;

    /**
     * 客服回复处理方式
     */
    @TableField("reply_type")
    private Integer replyType;

    /**
     * 货品处理方式
     */
    @TableField("delivery_mode")
    private Integer deliveryMode;

    /**
     * 申请状态
     */
    @TableField("status")
    private Integer status;

    /**
     * 删除标识
     */
    @TableField("deleted")
    private Integer deleted;

    /**
     * 创建时间
     */
    @TableField("created_time")
    private LocalDateTime createdTime;

    /**
     * 更新时间
     */
    @TableField("updated_time")
    private LocalDateTime updatedTime;

    /**
     * 退款成功时间
     */
    @TableField("success_time")
    private LocalDateTime successTime;

    public static final String REFUND_ID = "refund_id";

    /**
     * Despite its name, this is the order_attached_id column, the same one the orderAttachedId
     * field maps to.
     */
    public static final String ORDER_ID = "order_attached_id";

    public static final String ORDER_TYPE = "order_type";

    public static final String ORDER_LEVEL = "order_level";

    public static final String WX_PAY_ID = "wx_pay_id";

    public static final String WX_REFUND_ID = "wx_refund_id";

    public static final String USER_ID = "user_id";

    public static final String STORE_ID = "store_id";

    /**
     * This is the refund amount column, the BigDecimal refund field, not the refund ID.
     */
    public static final String REFUND = "refund";

    public static final String REFUND_REASON = "refund_reason";

    public static final String REFUSE_REASON = "refuse_reason";

    public static final String APPLY_TIME = "apply_time";

    public static final String REPLY_TYPE = "reply_type";

    public static final String DELIVERY_MODE = "delivery_mode";

    public static final String STATUS = "status";

    /**
     * The deleted column holds the delete flag as an Integer, so a query for live rows has to
     * filter on it explicitly.
     */
    public static final String DELETED = "deleted";

    public static final String CREATED_TIME = "created_time";

    public static final String UPDATED_TIME = "updated_time";

}
