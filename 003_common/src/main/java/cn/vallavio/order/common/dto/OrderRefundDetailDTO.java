/*
 * Carries one refunded SKU line like the OrderRefundDetail entity but with no table mapping. It
 * holds the refund id, SKU, name, image, price, quantity, amount and creation time, and the
 * setters can be chained.
 */
package cn.vallavio.order.common.dto;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * 退款明细
 */
@Data
@Accessors(chain = true)
public class OrderRefundDetailDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long detailId;

    /**
     * 退款申请ID
     */
    private Long refundId;

    private Long skuId;

    private String skuName;

    private String imageUrl;

    private BigDecimal price;

    private Integer num;

    /**
     * 退款金额
     */
    private BigDecimal amount;

    private LocalDateTime createdTime;
}
