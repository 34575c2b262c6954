/*
 * Fetches the pay bill rows that belong to one order attached id.
 */
package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderPayBill;
import cn.vallavio.order.base.mybatisplus.mapper.OrderPayBillMapper;
import cn.vallavio.order.base.mybatisplus.service.IOrderPayBillDAO;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 支付单 服务实现类
 * </p>
 */
@Service
public class OrderPayBillDAO extends ServiceImpl<OrderPayBillMapper, OrderPayBill> implements IOrderPayBillDAO {

    @Override
    public List<OrderPayBill> findByOrderId(Long orderAttachedId) {
        // The filter is on the order attached id column, not on a master order id; the result is
        // unordered and is an empty list when nothing matches.
        LambdaQueryWrapper<OrderPayBill> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(OrderPayBill::getOrderAttachedId,orderAttachedId);
        return this.list(queryWrapper);
    }
}
