package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.nbbaby.common.utils.DateUtils;
import cn.vallavio.order.base.mybatisplus.entity.StoreBill;
import cn.vallavio.order.base.mybatisplus.mapper.StoreBillMapper;
import cn.vallavio.order.base.mybatisplus.service.IStoreBillDAO;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

import org.springframework.stereotype.Service;

/**
 * @Description: StoreBill dao服务类
 */
@Service
public class StoreBillDAO extends ServiceImpl<StoreBillMapper, StoreBill> implements IStoreBillDAO {

    /**
     * Pages one store's bills for a month given as "yyyyMM". Parsing the month first means a value
     * not in that form goes to the catch, which returns an empty page of the requested number and
     * size; a failure of the query itself reaches the caller.
     */
    @Override
    public Page<StoreBill> listByMonthAndStoreId(String month, Integer storeId, Integer pageNo, Integer pageSize) {
        try {
            DateUtils.parse(month, "yyyyMM");
            Page<StoreBill> page = new Page<>(pageNo, pageSize);
            return baseMapper.listByMonthAndStoreId(page, month, storeId);
        } catch (ParseException e) {
            return new Page<>(pageNo, pageSize);
        }
    }

    /**
     * Sum for one store, bill type and month. A month not in "yyyyMM" form yields 0.00 rather than
     * an exception; a failure of the query itself reaches the caller.
     */
    @Override
    public BigDecimal sumByStoreAndType(String month, Integer storeId, Integer type) {
        try {
            DateUtils.parse(month, "yyyyMM");
            return baseMapper.sumByStoreAndType(month, storeId, type);
        } catch (ParseException e) {
            return new BigDecimal("0.00");
        }
    }

    /**
     * Unlike the two methods above, the month is not checked here, and every exception reaches the
     * caller.
     */
    @Override
    public StoreBill findByBillIdAndType(String month, Long billId, Integer type) {
        return baseMapper.findByBillIdAndType(month, billId, type);
    }

    /**
     * Whether the bill exists is decided by its operate time plus store bill id. The operate time
     * must be set before calling, since getById formats it.
     */
    @Override
    public boolean saveOrUpdate(StoreBill storeBill) {
        return Objects.isNull(getById(storeBill.getOperateTime(), storeBill.getStoreBillId())) ? save(storeBill) : updateById(storeBill);
    }


    /**
     * The operate time is reduced to its month: the four-digit year followed by the two-digit
     * month.
     */
    public StoreBill getById(LocalDateTime operateTime, Long storeBillId) {
        String yyyyMM = operateTime.format(DateTimeFormatter.ofPattern("yyyyMM"));
        return baseMapper.getById(yyyyMM, storeBillId);
    }

    /**
     * Matches on both operate time and store bill id, so a bill whose operate time differs from
     * the stored one updates no rows.
     */
    @Override
    public boolean updateById(StoreBill storeBill) {
        LambdaUpdateWrapper<StoreBill> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(StoreBill::getOperateTime, storeBill.getOperateTime())
                .eq(StoreBill::getStoreBillId, storeBill.getStoreBillId());
        return update(storeBill, updateWrapper);
    }
}
