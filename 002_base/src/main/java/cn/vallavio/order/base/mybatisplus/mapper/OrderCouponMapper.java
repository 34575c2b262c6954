/*
 * Gives OrderCoupon entities the generic MyBatis-Plus CRUD mapper with no extra queries.
 */
package cn.vallavio.order.base.mybatisplus.mapper;

import cn.vallavio.order.base.mybatisplus.entity.OrderCoupon;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface OrderCouponMapper extends BaseMapper<OrderCoupon> {

}
