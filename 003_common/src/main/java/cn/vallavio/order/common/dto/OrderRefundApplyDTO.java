/*
 * Maps one row of the mbo_order_refund_apply table, a refund application, to a MyBatis-Plus entity
 * that can also be serialized. Each field's column name comes from a public String constant
 * declared at the bottom of the class. Java lets the annotations name these constants before their
 * declaration because they are compile-time constants. Lombok generates getters, setters, equals,
 * hashCode and toString. chain = true makes each setter return this, so values can be set in one
 * expression, such as new OrderRefundApplyDTO().setStoreId(3).setRefund(amount).
 */
package cn.vallavio.order.common.dto;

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
 * 退款申请
 */
@Data
@Accessors(chain = true)
@TableName("mbo_order_refund_apply")
public class OrderRefundApplyDTO implements Serializable {

	/**
	 * 序列号
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@TableId(value = REFUND_ID, type = IdType.AUTO)
	private Long refundId;

	/**
	 * 附属订单编号
	 */
	@TableField(ORDER_ATTACHED_ID)
	private Long orderAttachedId;

	/**
	 * 订单类型
	 */
	@TableField(ORDER_TYPE)
	private Integer orderType;

	/**
	 * 订单层级
	 */
	@TableField(ORDER_LEVEL)
	private Integer orderLevel;

	/**
	 * 微信订单号
	 */
	@TableField(WX_PAY_ID)
	private String wxPayId;

	/**
	 * 微信退款申请号
	 */
	@TableField(WX_REFUND_ID)
	private String wxRefundId;

	/**
	 * 申请人编号
	 */
	@TableField(USER_ID)
	private Integer userId;

	/**
	 * 门店编号
	 */
	@TableField(STORE_ID)
	private Integer storeId;

	/**
	 * 退款金额
	 */
	@TableField(REFUND)
	private BigDecimal refund;

	/**
	 * 申请理由
	 */
	@TableField(REFUND_REASON)
	private String refundReason;

	/**
	 * 拒绝理由
	 */
	@TableField(REFUSE_REASON)
	private String refuseReason;

	/**
	 * 申请时间
	 */
	@TableField(APPLY_TIME)
	private LocalDateTime applyTime;

	/**
	 * 订单申请类型
	 */
	@TableField(APPLY_TYPE)
	private Integer applyType;

	/**
	 * 处理人
	 */
	@TableField(HANDLER_ID)
	private Integer handlerId;

	/**
	 * 配送方式
	 */
	@TableField(DELIVERY_MODE)
	private Integer deliveryMode;

	/**
	 * 状态
	 */
	@TableField(STATUS)
	private Integer status;


	/**
	 * Unlike the fields above, these last four carry no description. Each still maps through its
	 * constant, so the column name lives only in that constant's string.
	 */
	@TableField(DELETED)
	private Integer deleted;

	/**
	 * No fill strategy is declared on either timestamp, so their values come from what the caller
	 * sets or from the database itself.
	 */
	@TableField(CREATED_TIME)
	private LocalDateTime createdTime;

	@TableField(UPDATED_TIME)
	private LocalDateTime updatedTime;

	/**
	 * This is a LocalDateTime of its own, kept apart from applyTime and updatedTime, so each
	 * moment is stored in its own column.
	 */
	@TableField(SUCCESS_TIME)
	private LocalDateTime successTime;

	/**
	 * ID
	 */
	public static final String REFUND_ID = "refund_id";

	/**
	 * 附属订单编号
	 */
	public static final String ORDER_ATTACHED_ID = "order_attached_id";

	/**
	 * 订单类型
	 */
	public static final String ORDER_TYPE = "order_type";

	/**
	 * 订单层级
	 */
	public static final String ORDER_LEVEL = "order_level";

	/**
	 * 微信订单号
	 */
	public static final String WX_PAY_ID = "wx_pay_id";

	/**
	 * 微信退款申请号
	 */
	public static final String WX_REFUND_ID = "wx_refund_id";

	/**
	 * 申请人编号
	 */
	public static final String USER_ID = "user_id";

	/**
	 * 门店编号
	 */
	public static final String STORE_ID = "store_id";

	/**
	 * 退款金额
	 */
	public static final String REFUND = "refund";

	/**
	 * 申请理由
	 */
	public static final String REFUND_REASON = "refund_reason";

	/**
	 * 拒绝理由
	 */
	public static final String REFUSE_REASON = "refuse_reason";

	/**
	 * 申请时间
	 */
	public static final String APPLY_TIME = "apply_time";

	/**
	 * 订单申请类型
	 */
	public static final String APPLY_TYPE = "apply_type";

	/**
	 * 处理人
	 */
	public static final String HANDLER_ID = "handler_id";

	/**
	 * 配送方式
	 */
	public static final String DELIVERY_MODE = "delivery_mode";

	/**
	 * 状态
	 */
	public static final String STATUS = "status";

	/**
	 * Each constant must match its database column exactly, because changing a string here
	 * redirects both the field annotation and every other use of that constant.
	 */
	public static final String DELETED = "deleted";

	public static final String CREATED_TIME = "created_time";

	public static final String UPDATED_TIME = "updated_time";

	public static final String SUCCESS_TIME = "success_time";
}
