package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderCoupon;
import cn.vallavio.order.base.mybatisplus.mapper.OrderCouponMapper;
import cn.vallavio.order.base.mybatisplus.service.IOrderCouponDAO;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 订单使用优惠券 服务实现类
 */
@Service
public class OrderCouponDAO extends ServiceImpl<OrderCouponMapper, OrderCoupon> implements IOrderCouponDAO {

}
