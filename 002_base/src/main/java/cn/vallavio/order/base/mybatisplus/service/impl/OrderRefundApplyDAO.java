/*
 * Reads the refund application tied to one order attached id.
 */
package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderRefundApply;
import cn.vallavio.order.base.mybatisplus.mapper.OrderRefundApplyMapper;
import cn.vallavio.order.base.mybatisplus.service.IOrderRefundApplyDAO;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 退款申请表 服务实现类
 */
@Service
public class OrderRefundApplyDAO extends ServiceImpl<OrderRefundApplyMapper, OrderRefundApply> implements IOrderRefundApplyDAO {

    @Override
    public OrderRefundApply getOneByOrderAttachedId(Long orderAttachedId) {
        // Returns null when no application exists; more than one matching row makes getOne throw,
        // so this call expects at most one application per attached order.
        return this.getOne(new LambdaQueryWrapper<OrderRefundApply>().eq(OrderRefundApply::getOrderAttachedId, orderAttachedId));
    }
}
