/*
 * Carries a request to pay the final balance of an order: the order, the app, the amount, the
 * delivery mode and, for delivery, an OrderDeliverDTO.
 */
package cn.vallavio.order.common.vo;

import cn.vallavio.order.common.dto.OrderDeliverDTO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 尾款支付
 */
@Data
public class FinalPaymentVo {

    private Long orderAttachedId;

    private String appId;

    /**
     * 尾款金额
     */
    private BigDecimal payment;

    /**
     * 配送方式：1：配送，2：自提
     */
    private Integer deliveryMode;

    /**
     * 配送信息
     */
    private OrderDeliverDTO deliver;
}
