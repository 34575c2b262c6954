/*
 * Base class for integration tests that boot the whole Spring application with MockMvc and reach
 * its database, queues and Redis directly. One WxPayStandIn HTTP server is started when the class
 * is first initialised. Its port is published as wxpay.domain before the context is built, so
 * every subclass, and any test that reads WXPAY, shares that one server. Helpers insert rows under
 * random ids and call endpoints that must answer HTTP 200. Other helpers poll RabbitMQ or an SQL
 * count for up to ten seconds, for effects that happen asynchronously.
 */
package cn.vallavio.order.api;

import cn.vallavio.stubs.wxpay.WxPayStandIn;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

import org.springframework.amqp.core.Message;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

import static org.junit.jupiter.api.Assertions.fail;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The service as it starts, against this machine's MariaDB, Redis and RabbitMQ, with WeChat Pay's stand-in.
 * Every test makes its own rows under fresh ids, since the database outlives a run.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class JobTestSupport {

    /**
     * Relative paths resolve against the working directory, so tests must run from the directory
     * holding src for this file to be found.
     */
    protected static final Path CERT = Paths.get("src/main/resources/paypem/apiclient_cert.pem");

    /**
     * Static, so the server starts once per JVM and lives on across all subclasses and cached
     * contexts. A failure to start surfaces as ExceptionInInitializerError when the class first
     * loads.
     */
    protected static final HttpServer WXPAY = startWxPay();

    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbc;
    @Autowired
    protected RabbitTemplate rabbit;
    @Autowired
    protected StringRedisTemplate redis;

    @DynamicPropertySource
    static void wxpayDomain(DynamicPropertyRegistry registry) {
        registry.add("wxpay.domain", () -> "http://127.0.0.1:" + WXPAY.getAddress().getPort());
    }

    private static HttpServer startWxPay() {
        // Checked exceptions cannot escape a static field initialiser, hence the wrap.
        try {
            return WxPayStandIn.start(0, Collections.singletonList(CERT));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected static long newId() {
        // The range is [1_000_000_000, Long.MAX_VALUE), so each run gets ids unlikely to meet rows
        // left by earlier runs; nothing checks for a collision.
        return ThreadLocalRandom.current().nextLong(1_000_000_000L, Long.MAX_VALUE);
    }

    protected static int newStoreId() {
        // The same idea for store ids, in [1_000_000, Integer.MAX_VALUE).
        return ThreadLocalRandom.current().nextInt(1_000_000, Integer.MAX_VALUE);
    }

    protected static String thisMonth() {
        // Six digits, year then month, which matches the suffix of the monthly mbo_store_bill_
        // tables the tests query.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMM"));
    }

    /**
     * The response body of a request that answered 200, as JSON.
     */
    protected JSONObject call(RequestBuilder request) throws Exception {
        // A non-200 status fails the test here. Business errors still come back as 200 with code
        // and msg fields, which callers read from the returned object. The body is decoded as
        // UTF-8 explicitly so non-ASCII messages compare correctly.
        String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(body);
    }

    protected long insertOrder(int storeId, int orderType, int status, String payment) {
        // The order gets user 7 and starts with close_type and refund_status 0. It has one item of
        // sku 11, named "sku-" plus the order id and priced at the full payment; refund tests
        // match on that sku name and user.
        long id = newId();
        jdbc.update("INSERT INTO mbo_order_attached (order_attached_id, store_id, order_type, wechat_pay_id, payment, user_id,"
                        + " delivery_mode, status, close_type, refund_status, created_time, updated_time)"
                        + " VALUES (?, ?, ?, ?, ?, ?, 1, ?, 0, 0, NOW(), NOW())",
                id, storeId, orderType, "wx" + id, new BigDecimal(payment), 7, status);
        jdbc.update("INSERT INTO mbo_order_item (item_id, order_attached_id, sku_id, sku_name, price, num, actually_amount)"
                + " VALUES (?, ?, ?, ?, ?, 1, ?)", newId(), id, 11L, "sku-" + id, new BigDecimal(payment), new BigDecimal(payment));
        return id;
    }

    protected long insertPayBill(long orderAttachedId, int storeId, int status, String amount, LocalDateTime createdTime) {
        long billId = newId();
        // created_time comes from the caller so a test can age a bill past a timeout. The status
        // is written exactly as given.
        jdbc.update("INSERT INTO mbo_order_pay_bill (bill_id, order_attached_id, wechat_pay_id, user_id, store_id, amount, status, created_time)"
                + " VALUES (?, ?, ?, 7, ?, ?, ?, ?)", billId, orderAttachedId, "tx" + billId, storeId, new BigDecimal(amount), status, createdTime);
        return billId;
    }

    protected void insertWallet(int storeId, String total, String freeze, String unfreeze, String secret) {
        jdbc.update("INSERT INTO mbo_store_wallet (store_id, total_amount, freeze_amount, unfreeze_amount, withdraw_secret, bank_name)"
                + " VALUES (?, ?, ?, ?, ?, ?)", storeId, new BigDecimal(total), new BigDecimal(freeze), new BigDecimal(unfreeze), secret, "测试银行");
    }

    protected long insertWithdrawBill(int storeId, String amount, int status, LocalDateTime applyTime) {
        long id = newId();
        // created_time is set to applyTime as well, so ordering by either column gives the same
        // result.
        jdbc.update("INSERT INTO mbo_withdraw_bill (withdraw_id, store_id, amount, apply_time, status, created_time) VALUES (?, ?, ?, ?, ?, ?)",
                id, storeId, new BigDecimal(amount), applyTime, status, applyTime);
        return id;
    }

    /**
     * Waits up to ten seconds for a message on the queue whose JSON body passes the test; others are dropped.
     */
    protected JSONObject receive(String queue, Predicate<JSONObject> wanted) {
        // The deadline is checked before each one-second receive, so the wait can run up to a
        // second past ten.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            Message message = rabbit.receive(queue, 1_000);
            if (message != null) {
                JSONObject body = JSON.parseObject(new String(message.getBody(), StandardCharsets.UTF_8));
                // A message that fails the predicate has already been taken off the queue and is
                // lost. That is why tests purge first or filter by order id.
                if (wanted.test(body)) {
                    return body;
                }
            }
        }
        // fail always throws; returning it only satisfies the compiler.
        return fail("no such message on " + queue);
    }

    /**
     * Waits up to ten seconds for a count query to give the expected count.
     */
    protected void awaitCount(int expected, String sql, Object... args) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Declared outside the loop so the failure message can show the last count seen.
        Integer count = null;
        while (System.currentTimeMillis() < end) {
            count = jdbc.queryForObject(sql, Integer.class, args);
            if (count != null && count == expected) {
                return;
            }
            // Polls every 100 ms.
            Thread.sleep(100);
        }
        fail("expected " + expected + " rows, found " + count + ": " + sql);
    }
}
