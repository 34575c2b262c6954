package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderDeliver;
import cn.vallavio.order.base.mybatisplus.mapper.OrderDeliverMapper;
import cn.vallavio.order.base.mybatisplus.service.IOrderDeliverDAO;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 订单发货记录表 服务实现类
 */
@Service
public class OrderDeliverDAO extends ServiceImpl<OrderDeliverMapper, OrderDeliver> implements IOrderDeliverDAO {

}
