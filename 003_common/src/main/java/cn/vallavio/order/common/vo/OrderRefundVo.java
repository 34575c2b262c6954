/*
 * Groups what is shown for one refund: the application, its ordered list of processing steps and
 * the refund details. The three fields have no access modifier, so code in the same package can
 * read or write them directly without the accessors.
 */
package cn.vallavio.order.common.vo;

import cn.vallavio.order.common.dto.OrderRefundApplyDTO;
import cn.vallavio.order.common.dto.OrderRefundDetailDTO;
import cn.vallavio.order.common.dto.OrderRefundProcessDTO;
import lombok.Data;

import java.util.List;

@Data
public class OrderRefundVo {

    OrderRefundApplyDTO orderRefundApplyDTO;
    List<OrderRefundProcessDTO> orderRefundProcessDTOS;
    OrderRefundDetailDTO orderRefundDetailDTO;


    public OrderRefundApplyDTO getOrderRefundApplyDTO() {
        return orderRefundApplyDTO;
    }

    public List<OrderRefundProcessDTO> getOrderRefundProcessDTOS() {
        return orderRefundProcessDTOS;
    }

    public OrderRefundDetailDTO getOrderRefundDetailDTO() {
        return orderRefundDetailDTO;
    }

    public void setOrderRefundApplyDTO(OrderRefundApplyDTO orderRefundApplyDTO) {
        this.orderRefundApplyDTO = orderRefundApplyDTO;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through here.
     */
    public void setOrderRefundProcessDTOS(List<OrderRefundProcessDTO> orderRefundProcessDTOS) {
        this.orderRefundProcessDTOS = orderRefundProcessDTOS;
    }

    public void setOrderRefundDetailDTO(OrderRefundDetailDTO orderRefundDetailDTO) {
        this.orderRefundDetailDTO = orderRefundDetailDTO;
    }
}
