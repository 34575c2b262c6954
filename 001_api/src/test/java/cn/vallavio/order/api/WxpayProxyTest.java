/*
 * Boots the service with wxpay.domain on a host that never resolves, and with proxy settings
 * pointing at the WXPAY server from JobTestSupport. It then fetches the certificate serial through
 * /wxpaySerialNo/getSerial and expects it stored in mbo_wxpay_serial_no. Reading
 * JobTestSupport.WXPAY initialises that class, which starts the server. @DirtiesContext closes
 * this context after the class.
 */
package cn.vallavio.order.api;

import com.ijpay.core.http.AbstractHttpDelegate;
import com.ijpay.core.kit.HttpKit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The certificate serial numbers with proxy.enable: the request reaches WeChat Pay's stand-in
 * through ProxyHttpKit although the WeChat Pay host does not resolve.
 */
@SpringBootTest
@AutoConfigureMockMvc
@DirtiesContext
class WxpayProxyTest {

    /**
     * Captured when this class initialises, which is before the context built from the properties
     * below exists.
     */
    private static final AbstractHttpDelegate DIRECT = HttpKit.getDelegate();

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private StringRedisTemplate redis;

    @DynamicPropertySource
    static void proxy(DynamicPropertyRegistry registry) {
        // The .invalid top-level name is reserved and never resolves, so only the proxy path can
        // reach a server.
        registry.add("wxpay.domain", () -> "http://wxpay.invalid");
        registry.add("proxy.enable", () -> "true");
        registry.add("proxy.host", () -> "127.0.0.1");
        registry.add("proxy.port", () -> JobTestSupport.WXPAY.getAddress().getPort());
    }

    @AfterAll
    static void goDirectAgain() {
        // HttpKit's delegate is static and shared by the whole JVM, so it is put back for test
        // classes that run later.
        HttpKit.setDelegate(DIRECT);
    }

    @Test
    void serialIsStoredThroughTheProxy() throws Exception {
        String serial = WxpaySerialNoTest.certSerial();
        // The row and the Redis lock are removed so the serial must be fetched and stored again.
        jdbc.update("DELETE FROM mbo_wxpay_serial_no WHERE serial_no = ?", serial);
        redis.delete("mbo:getSerialNoLock");

        mvc.perform(get("/wxpaySerialNo/getSerial")).andExpect(status().isOk());

        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM mbo_wxpay_serial_no WHERE serial_no = ?", Integer.class, serial));
    }
}
