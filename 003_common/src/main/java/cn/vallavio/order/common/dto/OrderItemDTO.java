/*
 * Carries one item line of an order, field for field like the OrderItem entity but with no table
 * mapping. That means the id, SKU, name, image, price, quantity, discount and amount paid, and the
 * setters can be chained.
 */
package cn.vallavio.order.common.dto;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单商品
 */
@Data
@Accessors(chain = true)
public class OrderItemDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long itemId;

    private Long orderAttachedId;

    private Long skuId;

    private String skuName;

    private String imageUrl;

    /**
     * 单价
     */
    private BigDecimal price;

    /**
     * 数量
     */
    private Integer num;

    /**
     * 优惠金额
     */
    private BigDecimal discount;

    /**
     * 实付金额
     */
    private BigDecimal actuallyAmount;
}
