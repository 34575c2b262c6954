/*
 * Carries one order's master record together with its list of attached-record DTOs. Equality,
 * hashing and the string form all derive from just these two fields, through their own equals,
 * hashCode and toString.
 */
package cn.vallavio.order.base.pojo.dto;

import cn.vallavio.order.base.mybatisplus.entity.OrderMaster;
import lombok.Data;

import java.util.List;

/**
 * 订单dto
 *
 */
@Data
public class OrderDto {
	//订单主表
	OrderMaster orderMaster;
	//订单附加表
	List<OrderAttachedDto> orderAttachedDtoList;

	public OrderMaster getOrderMaster() {
		return this.orderMaster;
	}

	public List<OrderAttachedDto> getOrderAttachedDtoList() {
		return this.orderAttachedDtoList;
	}

	public void setOrderMaster(OrderMaster orderMaster) {
		this.orderMaster = orderMaster;
	}

	/**
	 * Stores the caller's list reference itself, so later changes the caller makes to that list
	 * show up here.
	 */
	public void setOrderAttachedDtoList(List<OrderAttachedDto> orderAttachedDtoList) {
		this.orderAttachedDtoList = orderAttachedDtoList;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof OrderDto)) return false;
		final OrderDto other = (OrderDto) o;
		// Asking the other side lets a subclass that overrides canEqual refuse equality with a
		// plain OrderDto, which keeps equals symmetric.
		if (!other.canEqual(this)) return false;
		final Object this$orderMaster = this.getOrderMaster();
		final Object other$orderMaster = other.getOrderMaster();
		// Two nulls count as equal, and null against non-null counts as unequal.
		if (this$orderMaster == null ? other$orderMaster != null : !this$orderMaster.equals(other$orderMaster))
			return false;
		final Object this$orderAttachedDtoList = this.getOrderAttachedDtoList();
		final Object other$orderAttachedDtoList = other.getOrderAttachedDtoList();
		if (this$orderAttachedDtoList == null ? other$orderAttachedDtoList != null : !this$orderAttachedDtoList.equals(other$orderAttachedDtoList))
			return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof OrderDto;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $orderMaster = this.getOrderMaster();
		// A null field adds 43, so with both fields null the result is (1*59+43)*59+43 = 6061.
		result = result * PRIME + ($orderMaster == null ? 43 : $orderMaster.hashCode());
		final Object $orderAttachedDtoList = this.getOrderAttachedDtoList();
		result = result * PRIME + ($orderAttachedDtoList == null ? 43 : $orderAttachedDtoList.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// A null field prints as the word null.
		return "OrderDto(orderMaster=" + this.getOrderMaster() + ", orderAttachedDtoList=" + this.getOrderAttachedDtoList() + ")";
	}
}
