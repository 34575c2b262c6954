/*
 * Starts the order API service: it picks up Spring components from the shared Redis package, the
 * order base package and this API package, registers MyBatis mappers from the base mapper package,
 * and enables service discovery.
 */
package cn.vallavio.order.api;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

@SpringBootApplication(scanBasePackages = {"cn.vallavio.nbbaby.common.redis",
        "cn.vallavio.order.base",
        "cn.vallavio.order.api"})
@MapperScan(value = ("cn.vallavio.order.base.mybatisplus.mapper"))
@EnableDiscoveryClient
public class MbOrderApiApplication {
    public static void main(String[] args) {
        SpringApplication.run(MbOrderApiApplication.class, args);
    }
}
