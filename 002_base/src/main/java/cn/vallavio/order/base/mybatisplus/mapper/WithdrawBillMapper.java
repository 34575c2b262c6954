package cn.vallavio.order.base.mybatisplus.mapper;

import cn.vallavio.order.base.mybatisplus.entity.WithdrawBill;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 提现账单表 mapper接口
 * </p>
 */
public interface WithdrawBillMapper extends BaseMapper<WithdrawBill> {

}
