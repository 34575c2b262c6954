/*
 * Reads the refund detail row keyed by a refund id.
 */
package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderRefundDetail;
import cn.vallavio.order.base.mybatisplus.mapper.OrderRefundDetailMapper;
import cn.vallavio.order.base.mybatisplus.service.IOrderRefundDetailDAO;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 退款详情表 服务实现类
 */
@Service
public class OrderRefundDetailDAO extends ServiceImpl<OrderRefundDetailMapper, OrderRefundDetail> implements IOrderRefundDetailDAO {

    @Override
    public OrderRefundDetail getOneByRefundId(Long refundId) {
        // Returns null when no detail matches; getOne throws if several rows share the refund id,
        // so this call expects at most one detail per refund id.
        return this.getOne(new LambdaQueryWrapper<OrderRefundDetail>().eq(OrderRefundDetail::getRefundId, refundId));
    }
}
