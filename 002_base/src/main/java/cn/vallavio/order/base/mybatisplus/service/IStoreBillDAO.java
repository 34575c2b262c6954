package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.StoreBill;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;

import java.math.BigDecimal;

/**
 * 店铺账单服务类
 */
public interface IStoreBillDAO extends IService<StoreBill> {

    /**
     * 获取对应月份账单
     *
     * @param month
     * @param storeId
     * @param pageNum
     * @param pageSize
     * @return
     */
    Page<StoreBill> listByMonthAndStoreId(String month, Integer storeId, Integer pageNum, Integer pageSize);

    /**
     * 获取对应月份总额
     * @param month
     * @param storeId
     * @param type
     * @return
     */
    BigDecimal sumByStoreAndType(String month, Integer storeId, Integer type);

    /**
     * 通过订单号或者退款单号找到对应信息，退款或下单信息
     * @param month
     * @param billId
     * @param type
     * @return
     */
    StoreBill findByBillIdAndType(String month, Long  billId, Integer type);

    /**
     * Redeclared from IService with the same signature. Unlike the methods above it takes no
     * month, only the entity.
     */
    @Override
    boolean saveOrUpdate(StoreBill storeBill);
}
