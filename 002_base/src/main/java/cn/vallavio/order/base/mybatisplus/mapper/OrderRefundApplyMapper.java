/*
 * Gives OrderRefundApply entities the generic MyBatis-Plus CRUD mapper with no extra queries.
 */
package cn.vallavio.order.base.mybatisplus.mapper;

import cn.vallavio.order.base.mybatisplus.entity.OrderRefundApply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface OrderRefundApplyMapper extends BaseMapper<OrderRefundApply> {

}
