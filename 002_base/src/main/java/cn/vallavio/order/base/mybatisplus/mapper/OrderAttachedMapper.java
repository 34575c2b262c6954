/*
 * Gives OrderAttached entities the generic MyBatis-Plus CRUD mapper with no extra queries.
 */
package cn.vallavio.order.base.mybatisplus.mapper;

import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface OrderAttachedMapper extends BaseMapper<OrderAttached> {

}
