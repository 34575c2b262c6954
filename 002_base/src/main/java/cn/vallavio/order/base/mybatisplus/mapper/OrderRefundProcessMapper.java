/*
 * Gives OrderRefundProcess entities the generic MyBatis-Plus CRUD mapper with no extra queries.
 */
package cn.vallavio.order.base.mybatisplus.mapper;

import cn.vallavio.order.base.mybatisplus.entity.OrderRefundProcess;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface OrderRefundProcessMapper extends BaseMapper<OrderRefundProcess> {

}
