/*
 * Carries one row of order attached information. MyBatis-Plus reads the @TableId and @TableField
 * annotations to map each field to its snake_case column, and because the id uses ASSIGN_ID, the
 * framework generates a Long key on insert when the field is null. Lombok @Data generates getters,
 * setters, equals, hashCode and toString, and chain=true makes each setter return this, so fields
 * can be set in one chained expression. The static strings at the end repeat the column names for
 * building conditions by hand.
 */
package cn.vallavio.order.common.dto;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
* <p>
*  订单附加信息
*  </p>
*/
@Data
@Accessors(chain = true)
public class OrderAttachedDTO implements Serializable {

    /**
     * A fixed version id means Java serialization does not derive one from the class shape, so
     * change it only when older serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
    * 订单附加信息主键
    */
    @TableId(value = "order_attached_id", type = IdType.ASSIGN_ID )
    private Long orderAttachedId;

    /**
    * 门店id
    */
    @TableField("store_id")
    private Integer storeId;

    /**
    * 总单号
    */
    @TableField("master_order_id")
    private String masterOrderId;

    /**
    * 订单类型
    */
    @TableField("order_type")
    private Integer orderType;

    /**
    * 微信支付单号
    */
    @TableField("wechat_pay_id")
    private Long wechatPayId;

    /**
    * 实际支付金额
    */
    @TableField("payment")
    private BigDecimal payment;

    /**
    * 原始订单金额（不带优惠的金额）
    */
    @TableField("original_amount")
    private BigDecimal originalAmount;

    /**
    * 优惠金额
    */
    @TableField("discount")
    private BigDecimal discount;

    /**
    * 支付类型
    */
    @TableField("payment_type")
    private Integer paymentType;

    /**
    * 支付时间
    */
    @TableField("payment_time")
    private LocalDateTime paymentTime;

    /**
    * 用户id
    */
    @TableField("user_id")
    private Integer userId;

    /**
    * 配送方式
    */
    @TableField("delivery_mode")
    private Integer deliveryMode;

    /**
    * 结束时间
    */
    @TableField("end_time")
    private LocalDateTime endTime;

    /**
    * 关闭时间
    */
    @TableField("close_time")
    private LocalDateTime closeTime;

    /**
    * 自提码url
    */
    @TableField("qr_code_url")
    private String qrCodeUrl;

    /**
    * 状态
    */
    @TableField("status")
    private Integer status;

    /**
    * 关闭类型
    */
    @TableField("close_type")
    private Integer closeType;

    /**
    * 退款状态
    */
    @TableField("refund_status")
    private Integer refundStatus;

    /**
    * 逻辑删除标记
    */
    @TableField("deleted")
    private Integer deleted;

    /**
    * 创建时间
    */
    @TableField("created_time")
    private LocalDateTime createdTime;

    /**
    * 修改时间
    */
    @TableField("updated_time")
    private LocalDateTime updatedTime;

    /* 字段枚举 */
    public  static final String ORDER_ATTACHED_ID="order_attached_id"; // 订单附加信息主键
    public  static final String STORE_ID="store_id"; // 门店id
    /**
     * The constant is named MASTER_ID, but its value is the master_order_id column of the
     * masterOrderId field.
     */
    public  static final String MASTER_ID="master_order_id"; // 总单号
    public  static final String ORDER_TYPE="order_type"; // 订单类型
    public  static final String WECHAT_PAY_ID="wechat_pay_id"; // 微信支付单号
    public  static final String PAYMENT="payment"; // 实际支付金额
    public  static final String ORIGINAL_AMOUNT="original_amount"; // 原始订单金额（不带优惠的金额）
    public  static final String DISCOUNT="discount"; // 优惠金额
    public  static final String PAYMENT_TYPE="payment_type"; // 支付类型
    /**
     * This column maps to a LocalDateTime field, so conditions on it compare date-time values.
     */
    public  static final String PAYMENT_TIME="payment_time"; // 支付时间
    public  static final String USER_ID="user_id"; // 用户id
    public  static final String DELIVERY_MODE="delivery_mode"; // 配送方式
    public  static final String END_TIME="end_time"; // 结束时间
    public  static final String CLOSE_TIME="close_time"; // 关闭时间
    public  static final String QR_CODE_URL="qr_code_url"; // 自提码url
    public  static final String STATUS="status"; // 状态
    public  static final String DELETED="deleted"; // 逻辑删除标记
    /**
     * created_time and updated_time are plain mapped columns here, since nothing in this class
     * fills them automatically on insert or update.
     */
    public  static final String CREATED_TIME="created_time"; // 创建时间
    public  static final String UPDATED_TIME="updated_time"; // 修改时间
}
