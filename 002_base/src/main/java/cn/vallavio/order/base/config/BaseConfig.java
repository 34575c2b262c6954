/*
 * Registers shared Spring beans for the base module: a SpringCtxUtils instance, and a MyBatis-Plus
 * interceptor chain that routes the logical table mbo_store_bill through MonthsTableNameParser and
 * then adds MariaDB pagination.
 */
package cn.vallavio.order.base.config;

import cn.vallavio.order.base.mybatisplus.interceptor.MonthsTableNameParser;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.DynamicTableNameInnerInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import java.util.Collections;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;

@Configuration
public class BaseConfig {

    /**
     * Integer.MIN_VALUE is the highest precedence value Spring ordering recognizes, so this bean
     * sorts first wherever ordered beans are collected.
     */
    @Bean
    @Order(Integer.MIN_VALUE)
    public SpringCtxUtils configSpringCtxUtils() {
        return new SpringCtxUtils();
    }

    /**
     * mbo_store_bill 按月分表（mbo_store_bill_yyyyMM），分页查询带总数
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        DynamicTableNameInnerInterceptor dynamicTableName = new DynamicTableNameInnerInterceptor();
        // Only mbo_store_bill has a handler in this map, and the singleton map cannot be changed
        // after construction.
        dynamicTableName.setTableNameHandlerMap(Collections.singletonMap("mbo_store_bill", new MonthsTableNameParser()));
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Inner interceptors are applied in the order they are added, so table names are rewritten
        // before the pagination step builds its SQL.
        interceptor.addInnerInterceptor(dynamicTableName);
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }
}
