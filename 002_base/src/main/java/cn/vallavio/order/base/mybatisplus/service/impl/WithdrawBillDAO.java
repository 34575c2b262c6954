/*
 * Queries store withdrawal bills: filtered lists, a paged history per store with the newest
 * application first, and a store's total withdrawn amount computed in SQL.
 */
package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.nbbaby.common.rest.PagerResult;
import cn.vallavio.order.base.mybatisplus.entity.WithdrawBill;
import cn.vallavio.order.base.mybatisplus.mapper.WithdrawBillMapper;
import cn.vallavio.order.base.mybatisplus.service.IWithdrawBillDAO;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 提现订单 服务实现类
 * </p>
 */
@Service
public class WithdrawBillDAO extends ServiceImpl<WithdrawBillMapper, WithdrawBill> implements IWithdrawBillDAO {

    @Override
    public List<WithdrawBill> listByStoreAndStatus(Integer storeId, Integer status) {
        LambdaQueryWrapper<WithdrawBill> queryWrapper = new LambdaQueryWrapper<>();
       // Both filters always apply, so a null store id or status matches no row.
       queryWrapper.eq(WithdrawBill::getStoreId,storeId)
                .eq(WithdrawBill::getStatus,status);
        return this.list(queryWrapper);
    }

    @Override
    public PagerResult<WithdrawBill> bills(Integer storeId, Integer pageNo, Integer pageSize) {
        // pageNo is the 1-based page number that MyBatis-Plus expects; both arguments unbox to
        // long here, so a null throws a NullPointerException.
        Page<WithdrawBill> page = new Page<WithdrawBill>(pageNo, pageSize);
        LambdaQueryWrapper<WithdrawBill> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WithdrawBill::getStoreId,storeId).orderByDesc(WithdrawBill::getApplyTime);
        return PagerResult.build(this.page(page, queryWrapper));
    }

    @Override
    public BigDecimal sumWithdraw(Integer storeId) {
        QueryWrapper<WithdrawBill> queryWrapper = new QueryWrapper<>();
          queryWrapper.eq("store_id",storeId);
           // An aggregate without grouping returns one row, and ifnull turns the null sum of no
           // rows into 0.00, so the map lookup below always finds a value; the raw column names
           // must change if the columns are renamed.
           queryWrapper.select("ifnull(sum(amount),0.00) as sumWithdraw ");
        Map<String, Object> map = this.getMap(queryWrapper);
        // The value is read by its alias and rounded half up to two places, e.g. a sum of 100.5
        // becomes 100.50 and a store with no bills gives 0.00.
        return new BigDecimal(map.get("sumWithdraw").toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    @Override
    public List<WithdrawBill> listByStatus(Integer status) {
        LambdaQueryWrapper<WithdrawBill> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WithdrawBill::getStatus,status);
        return this.list(queryWrapper);
    }
}
