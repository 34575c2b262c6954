/*
 * Routes each row to a monthly physical table by appending the year and month of its LocalDateTime
 * sharding value to the logical table name.
 */
package cn.vallavio.order.base.mybatisplus.algorithm;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;

import org.apache.shardingsphere.api.sharding.standard.PreciseShardingAlgorithm;
import org.apache.shardingsphere.api.sharding.standard.PreciseShardingValue;

public class SubTableTimePreciseAlgorithm implements PreciseShardingAlgorithm<LocalDateTime> {
    @Override
    public String doSharding(Collection<String> availableTargetNames, PreciseShardingValue<LocalDateTime> shardingValue) {
        // The candidate names are not consulted, so the table named here must exist: a value in
        // month MM of year YYYY maps to the logical name plus _YYYYMM.
        return shardingValue.getLogicTableName() + "_" + toDate(shardingValue.getValue());
    }

    /**
     * A null argument throws NullPointerException from format.
     */
    public static String toDate(LocalDateTime localDateTime) {
        return localDateTime.format(DateTimeFormatter.ofPattern("yyyyMM"));
    }
}
