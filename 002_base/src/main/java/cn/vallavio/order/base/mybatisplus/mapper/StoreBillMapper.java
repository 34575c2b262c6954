/*
 * Reads StoreBill rows from per-month tables, building each table name from mbo_store_bill_ plus
 * the month argument. Every query first binds monthTable, doubling any backtick in month, because
 * ${} splices the text raw into the backquoted name. The store id, bill id, type and bill key go
 * through #{} as bound parameters.
 */
package cn.vallavio.order.base.mybatisplus.mapper;

import cn.vallavio.order.base.mybatisplus.entity.StoreBill;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 店铺账单
 */
public interface StoreBillMapper extends BaseMapper<StoreBill> {

    /**
     * Rows come newest operate_time first; the Page argument lets MyBatis-Plus apply paging when
     * its pagination interceptor is registered.
     */
    @Select("<script>" +
            "<bind name=\"monthTable\" value='month.replace(\"`\", \"``\")'/>" +
            "SELECT * FROM `mbo_store_bill_${monthTable}`  where store_id = #{storeId} order by operate_time desc" +
            "</script>")
    Page<StoreBill> listByMonthAndStoreId(Page<StoreBill> page, @Param("month") String month, @Param("storeId") Integer storeId);

    /**
     * ifnull makes a month with no matching rows return 0 instead of null.
     */
    @Select("<script>" +
            "<bind name=\"monthTable\" value='month.replace(\"`\", \"``\")'/>" +
            "select ifnull(SUM(amount),0) from `mbo_store_bill_${monthTable}` where store_id = #{storeId} and type = #{type}" +
            "</script>")
    BigDecimal sumByStoreAndType(@Param("month") String month,@Param("storeId") Integer storeId, @Param("type") Integer type);

    /**
     * Expects at most one row; MyBatis throws if the query matches several.
     */
    @Select("<script>" +
            "<bind name=\"monthTable\" value='month.replace(\"`\", \"``\")'/>" +
            "SELECT * FROM `mbo_store_bill_${monthTable}`  where bill_id = #{billId} and type = #{type}" +
            "</script>")
    StoreBill findByBillIdAndType(@Param("month") String month, @Param("billId") Long billId, @Param("type") Integer type);

    /**
     * Returns null when the month's table has no row with that store_bill_id.
     */
    @Select("<script>" +
            "<bind name=\"monthTable\" value='month.replace(\"`\", \"``\")'/>" +
            "SELECT * FROM `mbo_store_bill_${monthTable}`  where store_bill_id = #{storeBillId}" +
            "</script>")
    StoreBill getById(@Param("month") String month, @Param("storeBillId") Long storeBillId);

}
