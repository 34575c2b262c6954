/*
 * Carries an order's delivery details: the order id, receiver name, phone and address. It has the
 * same fields as the OrderDeliver entity but no table mapping, and its setters can be chained.
 */
package cn.vallavio.order.common.dto;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 订单配送信息
 */
@Data
@Accessors(chain = true)
public class OrderDeliverDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orderAttachedId;

    /**
     * 收货人
     */
    private String receiverName;

    /**
     * 收货人电话
     */
    private String receiverPhone;

    /**
     * 收货地址
     */
    private String receiverAddress;
}
