/*
 * Lists the refund bills recorded against one order attached id.
 */
package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.RefundBill;
import cn.vallavio.order.base.mybatisplus.mapper.RefundBillMapper;
import cn.vallavio.order.base.mybatisplus.service.IRefundBillDAO;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 退款单据 服务实现类
 */
@Service
public class RefundBillDAO extends ServiceImpl<RefundBillMapper, RefundBill> implements IRefundBillDAO {

    @Override
    public List<RefundBill> getByOrderAttachedId(Long orderAttachedId) {
        // Returns every matching bill, not just one, as an unordered list that is empty when none
        // match; a null id matches no row.
        LambdaQueryWrapper<RefundBill> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(RefundBill::getOrderAttachedId,orderAttachedId);
        return this.list(queryWrapper);
    }
}
