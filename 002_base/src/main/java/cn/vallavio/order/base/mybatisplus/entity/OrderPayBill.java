/*
 * Holds one payment bill for an order, mapped by MyBatis-Plus onto the mbo_order_pay_bill table,
 * with each field bound to its column by annotation. Lombok generates the accessors, and because
 * setters are chained they return the instance, so a bill can be filled in one expression. On
 * insert with a null billId, MyBatis-Plus assigns the id itself through its ASSIGN_ID strategy.
 * The Integer status constants give the values stored in the status column.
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
 * <p>
 * 订单支付账单实体类
 * </p>
 */
@Data
@Accessors(chain = true)
@TableName("mbo_order_pay_bill")
public class OrderPayBill implements Serializable {

    /**
     * Fixed serialization version required by Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 未支付就超时
     */
    public static final Integer OUT_TIME_NO_PAY = -1;

    /**
     * 支付中
     */
    public static final Integer PAYING = 0;

    /**
     * 支付成功
     */
    public static final Integer PAY_SUCCESS = 1;

    /**
     * 支付失败
     */
    public static final Integer PAY_FAIL = 2;

    /**
     * 账单ID
     */
    @TableId(value = "bill_id", type = IdType.ASSIGN_ID)
    private Long billId;

    /**
     * 订单附属ID
     */
    @TableField("order_attached_id")
    private Long orderAttachedId;

    /**
     * 微信支付流水号
     */
    @TableField("wechat_pay_id")
    private String wechatPayId;

    /**
     * 微信预支付ID
     */
    @TableField("prepay_id")
    private String prepayId;

    /**
     * 下单用户ID
     */
    @TableField("user_id")
    private Integer userId;

    /**
     * 机构
     */
    @TableField("store_id")
    private Integer storeId;

    /**
     * 支付金额
     */
    @TableField("amount")
    private BigDecimal amount;

    /**
     * 账单状态
     * 0->支付中
     * 1->成功
     * 2->失败
     * -1->未支付就超时
     */
    @TableField("status")
    private Integer status;

    /**
     * 回调结果
     */
    @TableField("callback_result")
    private String callbackResult;

    /**
     * 回调时间
     */
    @TableField("callback_time")
    private LocalDateTime callbackTime;

    /**
     * 成功时间
     */
    @TableField("success_time")
    private LocalDateTime successTime;

    /**
     * 是否删除 0->未删除 1->已删除
     */
    @TableField("deleted")
    private Integer deleted;

    /**
     * 创建时间
     */
    @TableField("created_time")
    private LocalDateTime createdTime;

    /**
     * 最后更新时间
     */
    @TableField("updated_time")
    private LocalDateTime updatedTime;

    public static final String ID = "bill_id";

    /**
     * The name differs from its column: ORDER_ID refers to order_attached_id.
     */
    public static final String ORDER_ID = "order_attached_id";

    public static final String WECHAT_PAY_ID = "wechat_pay_id";

    public static final String USER_ID = "user_id";

    public static final String STORE_ID = "store_id";

    public static final String AMOUNT = "amount";

    /**
     * This column holds one of OUT_TIME_NO_PAY (-1), PAYING (0), PAY_SUCCESS (1) or PAY_FAIL (2).
     */
    public static final String STATUS = "status";

    public static final String CALLBACK_RESULT = "callback_result";

    public static final String CALLBACK_TIME = "callback_time";

    public static final String SUCCESS_TIME = "success_time";

    /**
     * Soft-delete flag column, 0 for live rows and 1 for deleted rows.
     */
    public static final String DELETED = "deleted";

    public static final String CREATED_TIME = "created_time";

    public static final String UPDATED_TIME = "updated_time";

}
