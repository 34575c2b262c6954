/*
 * Maps one row of table mbo_order_coupon, holding the coupon id and discount amount recorded
 * against an order and keyed by order_attached_id; Lombok @Data supplies the accessors, equals and
 * hashCode.
 */
package cn.vallavio.order.base.mybatisplus.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * 订单优惠券对象
 * </p>
 */
@Data
@TableName("mbo_order_coupon")
public class OrderCoupon implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 订单id
     */
    @TableId(value = "order_attached_id", type = IdType.NONE)
    private Long orderAttachedId;

    /**
     * 优惠券id
     */
    @TableField("coupon_id")
    private Integer couponId;

    /**
     * 订单优惠金额
     */
    @TableField("coupon_price")
    private BigDecimal couponPrice;


    /**
     * Column-name constants for building query conditions; ORDER_ID names the order_attached_id
     * key column, not a column called order_id.
     */
    public static final String ORDER_ID = "order_attached_id";

    public static final String COUPON_ID = "coupon_id";

    public static final String COUPON_PRICE = "coupon_price";

}
