/*
 * Sends every table name to a per-month table by appending an underscore and the current local
 * year and month as yyyyMM. The month is read fresh on each call, and the sql argument is not
 * used.
 */
package cn.vallavio.order.base.mybatisplus.interceptor;

import com.baomidou.mybatisplus.extension.plugins.handler.TableNameHandler;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class MonthsTableNameParser implements TableNameHandler {
    @Override
    public String dynamicTableName(String sql, String tableName) {
        String yyyyMM = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMM"));
        return tableName + "_"+yyyyMM;
    }
}
