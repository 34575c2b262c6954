/*
 * Maps mbo_order_deliver, which holds the receiver name, phone and address of an order. The key
 * order_attached_id uses IdType.INPUT, so the caller must set orderAttachedId before an insert,
 * and the table holds at most one delivery row per order. The setters can be chained.
 */
package cn.vallavio.order.base.mybatisplus.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * <p>
 * 订单配送信息
 * </p>
 */
@Data
@Accessors(chain = true)
@TableName("mbo_order_deliver")
public class OrderDeliver implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 订单附属ID
     */
    @TableId(value = "order_attached_id", type = IdType.INPUT)
    private Long orderAttachedId;

    /**
     * 收货人
     */
    @TableField("receiver_name")
    private String receiverName;

    /**
     * 收货人电话
     */
    @TableField("receiver_phone")
    private String receiverPhone;

    /**
     * 收货地址
     */
    @TableField("receiver_address")
    private String receiverAddress;
}
