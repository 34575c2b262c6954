/*
 * Bundles one order's attached header, a single order item, delivery data and presale data into
 * one object. Any part left unset stays null. The fields are package-private, so classes in this
 * package can reach them without the getters.
 */
package cn.vallavio.order.common.vo;

import cn.vallavio.order.common.dto.OrderAttachedDTO;
import cn.vallavio.order.common.dto.OrderAttachedPresaleDTO;
import cn.vallavio.order.common.dto.OrderDeliverDTO;
import cn.vallavio.order.common.dto.OrderItemDTO;
import lombok.Data;

@Data
public class OrderVO {
    OrderAttachedDTO orderAttached;
    /**
     * Holds a single OrderItemDTO rather than a list, so each OrderVO carries just one item.
     */
    OrderItemDTO orderItem;
    OrderDeliverDTO orderDeliver;
    OrderAttachedPresaleDTO orderAttachedPresale;

    public OrderAttachedDTO getOrderAttached() {
        return orderAttached;
    }

    public OrderItemDTO getOrderItem() {
        return orderItem;
    }

    public OrderDeliverDTO getOrderDeliver() {
        return orderDeliver;
    }

    public OrderAttachedPresaleDTO getOrderAttachedPresale() {
        return orderAttachedPresale;
    }

    public void setOrderAttached(OrderAttachedDTO orderAttached) {
        this.orderAttached = orderAttached;
    }

    public void setOrderItem(OrderItemDTO orderItem) {
        this.orderItem = orderItem;
    }

    public void setOrderDeliver(OrderDeliverDTO orderDeliver) {
        this.orderDeliver = orderDeliver;
    }

    public void setOrderAttachedPresale(OrderAttachedPresaleDTO orderAttachedPresale) {
        this.orderAttachedPresale = orderAttachedPresale;
    }
}
