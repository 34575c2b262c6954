/*
 * Lists the after-sale process entries of one order attached id in time order.
 */
package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderRefundProcess;
import cn.vallavio.order.base.mybatisplus.mapper.OrderRefundProcessMapper;
import cn.vallavio.order.base.mybatisplus.service.IOrderRefundProcessDAO;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 售后跟单表 服务实现类
 */
@Service
public class OrderRefundProcessDAO extends ServiceImpl<OrderRefundProcessMapper, OrderRefundProcess> implements IOrderRefundProcessDAO {

    @Override
    public List<OrderRefundProcess> listByOrderAttachedId(Long orderAttachedId) {
        // Ascending created time puts the oldest entry first, so the last element is the most
        // recent step; rows with equal created time come back in no fixed order.
        return this.list(new LambdaQueryWrapper<OrderRefundProcess>()
                .eq(OrderRefundProcess::getOrderAttachedId,orderAttachedId)
                .orderByAsc(OrderRefundProcess::getCreatedTime));
    }
}
