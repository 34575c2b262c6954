/*
 * Carries the input for creating an order or paying again: the store, the buyer and the app, the
 * amount, the order type, a close time and the item lines.
 */
package cn.vallavio.order.base.pojo.dto;

import cn.vallavio.order.base.mybatisplus.entity.OrderItem;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 创建订单、重新支付 dto
 */
@Data
public class CreateOrderDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 订单id（重新支付）
     */
    private Long orderAttachedId;

    private Integer storeId;

    private Integer userId;

    /**
     * The open id and app id are kept alongside userId and travel with the order request.
     */
    private String openId;

    private String appId;

    /**
     * 支付金额
     */
    private BigDecimal payment;

    /**
     * 订单类型 1：普通订单 2：预售订单
     */
    private Integer orderType;

    private LocalDateTime closeTime;

    /**
     * 订单明细
     */
    private List<OrderItem> itemDetails;
}
