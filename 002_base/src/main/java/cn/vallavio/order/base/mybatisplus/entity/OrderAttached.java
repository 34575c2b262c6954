/*
 * Maps one row of mbo_order_attached through MyBatis-Plus annotations: an order tied to a master
 * order by master_order_id and to a store and buyer. Lombok generates getters, equals, hashCode
 * and toString, plus setters that return this so calls can be chained. The Integer constants give
 * the codes stored in order_type and status. The String constants repeat the column names for code
 * that refers to columns by text.
 */
package cn.vallavio.order.base.mybatisplus.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * order_master 扩展表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName(value = "mbo_order_attached")
public class OrderAttached implements Serializable {

    /**
     * Fixed so serialized copies stay compatible while the field list is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 普通订单
     **/
    public static final Integer COMMON_ORDER = 1;
    /**
     * 尾款订单
     */
    public static final Integer PRESALE_ORDER = 2;

    /**
     * 未支付
     **/
    public static final Integer UNPAID = 0;
    /**
     * 已支付
     **/
    public static final Integer PAID = 1;
    /**
     * 待发货
     **/
    public static final Integer TO_BE_SHIPPED = 2;
    /**
     * 已发货
     **/
    public static final Integer SHIPPED = 3;
    /**
     * 待取货
     **/
    public static final Integer TO_BE_RECEIVED = 4;
    /**
     * 已完成
     **/
    public static final Integer COMPLETE = 5;
    /**
     * 交易关闭
     **/
    public static final Integer TRADING_CLOSED = 6;

    /**
     * ID
     */
    @TableId(value = "order_attached_id", type = IdType.ASSIGN_ID)
    private Long orderAttachedId;

    /**
     * 门店ID
     */
    @TableField("store_id")
    private Integer storeId;

    /**
     * 大订单ID
     */
    @TableField("master_order_id")
    private String masterOrderId;

    /**
     * 列表类型（小订单类型）1：普通订单 2：预售尾款订单
     */
    @TableField("order_type")
    private Integer orderType;

    /**
     * 微信预支付ID
     */
    @TableField("wechat_pay_id")
    private String wechatPayId;

    /**
     * 用户实付金额 单位：元 (=内部尾款支付+微信尾款支付）
     */
    @TableField("payment")
    private BigDecimal payment;

    /**
     * 订单原价 单位：元
     */
    @TableField("original_amount")
    private BigDecimal originalAmount;

    /**
     * 优惠金额
     */
    @TableField("discount")
    private BigDecimal discount;

    /**
     * 支付方式：1 微信支付，2 TAPD支付
     */
    @TableField("payment_type")
    private Integer paymentType;

    /**
     * 支付时间
     */
    @TableField("payment_time")
    private LocalDateTime paymentTime;

    /**
     * 买家用户id
     */
    @TableField("user_id")
    private Integer userId;

    /**
     * 配送方式：1：配送，2：自提
     */
    @TableField("delivery_mode")
    private Integer deliveryMode;

    /**
     * 订单结束+超时关闭时间
     */
    @TableField("end_time")
    private LocalDateTime endTime;

    /**
     * 关闭时间
     */
    @TableField("close_time")
    private LocalDateTime closeTime;

    /**
     * 二维码地址
     */
    @TableField("qr_code_url")
    private String qrCodeUrl;

    /**
     * 状态 0:未支付，1:已支付，2:待发货，3:已发货，4:待取货，5:交易成功，6:交易关闭（用户手动取消、预售订单超过规定时间还未支付(目前是消息发送成功3天以后)、交易关闭（SCM返回异常状态、SCM主动推送→ job）
     */
    @TableField("status")
    private Integer status;

    /**
     * 订单关闭类型: 0 -- 超时支付，1 -- 用户主动取消，2-- 订单退款，3 -- 订单作废 4-自动核验退款
     */
    @TableField("close_type")
    private Integer closeType;

    /**
     * 订单退款状态: 0-订单未退款 1--订单部分退款 2--订单完全退款
     */
    @TableField("refund_status")
    private Integer refundStatus;

    /**
     * 逻辑删除 0未删除 1已删除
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

    public static final String ORDER_ATTACHED_ID = "order_attached_id";
    public static final String STORE_ID = "store_id";
    /**
     * Named MASTER_ID, though the column and the field are master_order_id.
     */
    public static final String MASTER_ID = "master_order_id";
    /**
     * Holds COMMON_ORDER (1) or PRESALE_ORDER (2).
     */
    public static final String ORDER_TYPE = "order_type";
    /**
     * Maps to the WeChat prepay ID field.
     */
    public static final String WECHAT_PAY_ID = "wechat_pay_id";
    /**
     * The amount the user actually paid, in yuan, kept as BigDecimal to avoid binary rounding; per
     * its field comment it equals the internal plus the WeChat balance payment.
     */
    public static final String PAYMENT = "payment";
    /**
     * Pre-discount price in yuan.
     */
    public static final String ORIGINAL_AMOUNT = "original_amount";
    public static final String DISCOUNT = "discount";
    /**
     * 1 means WeChat Pay and 2 means TAPD payment.
     */
    public static final String PAYMENT_TYPE = "payment_type";
    /**
     * Payment time as LocalDateTime; a row counts as paid through status, not this column.
     */
    public static final String PAYMENT_TIME = "payment_time";
    public static final String USER_ID = "user_id";
    /**
     * 1 means delivery and 2 means self-pickup; this decides whether SHIPPED or TO_BE_RECEIVED
     * applies.
     */
    public static final String DELIVERY_MODE = "delivery_mode";
    /**
     * Holds either the order's end time or the time it closes on timeout.
     */
    public static final String END_TIME = "end_time";
    public static final String CLOSE_TIME = "close_time";
    /**
     * Points to the stored QR code image.
     */
    public static final String QR_CODE_URL = "qr_code_url";
    /**
     * Holds UNPAID through TRADING_CLOSED, 0 to 6. Code 6 covers a user cancel, an unpaid presale
     * order past its deadline, and an error status returned from SCM.
     */
    public static final String STATUS = "status";
    /**
     * Logical delete flag: 0 means not deleted and 1 means deleted.
     */
    public static final String DELETED = "deleted";
    /**
     * Creation and update timestamps, both mapped as LocalDateTime.
     */
    public static final String CREATED_TIME = "created_time";
    public static final String UPDATED_TIME = "updated_time";
}
