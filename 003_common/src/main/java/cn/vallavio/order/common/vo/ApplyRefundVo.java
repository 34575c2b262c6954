/*
 * Serializable request body for a refund or return application. Lombok's @Data generates its
 * accessors, equals, hashCode and toString, and refundItems lists the order lines involved.
 */
package cn.vallavio.order.common.vo;

import cn.vallavio.order.common.dto.OrderItemDTO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ApplyRefundVo implements Serializable {

    /**
     * 订单id
     */
    private Long orderAttachedId;
    /**
     * 用户Id
     */
    private Integer userId;
    /**
     * 退款原因
     */
    private String refundReason;
    /**
     * 申请类型:1:退款 2:退货
     */
    private Integer applyType;
    /**
     * 申请退款详情明细
     */
    private List<OrderItemDTO> refundItems;

}
