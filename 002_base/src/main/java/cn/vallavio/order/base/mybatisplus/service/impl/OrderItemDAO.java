/*
 * Looks up order item rows by their order attached id, either as a single row or as a list.
 */
package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderItem;
import cn.vallavio.order.base.mybatisplus.mapper.OrderItemMapper;
import cn.vallavio.order.base.mybatisplus.service.IOrderItemDAO;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 订单商品表 服务实现类
 */
@Service
public class OrderItemDAO extends ServiceImpl<OrderItemMapper, OrderItem> implements IOrderItemDAO {

  @Override
  public OrderItem getOneByAttachedId (Long orderAttachedId){
    // Returns null when no row matches; if several rows match, getOne throws instead of picking
    // one, so use listByOrderAttachedId when an attached order may have several items.
    return this.getOne(new LambdaQueryWrapper<OrderItem>().eq(OrderItem::getOrderAttachedId, orderAttachedId));
  }

  @Override
  public List<OrderItem> listByOrderAttachedId(Long orderAttachedId) {
    return this.list(new LambdaQueryWrapper<OrderItem>().eq(OrderItem::getOrderAttachedId,orderAttachedId));
  }
}
