/*
 * Checks that GET /wxpaySerialNo/getSerial records the serial of the certificate at CERT in
 * mbo_wxpay_serial_no exactly once. Each test first clears that row and the Redis key
 * mbo:getSerialNoLock, then calls the endpoint twice and counts the rows after each call.
 */
package cn.vallavio.order.api;

import java.io.InputStream;
import java.nio.file.Files;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The certificate serial numbers of WeChat Pay (its stand-in) stored under the Redis lock.
 */
class WxpaySerialNoTest extends JobTestSupport {

    /**
     * Gives the serial of the certificate at CERT as uppercase hex, so serial 4011 becomes "FAB";
     * rows are matched on this exact text.
     */
    static String certSerial() throws Exception {
        try (InputStream in = Files.newInputStream(CERT)) {
            return ((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in))
                    .getSerialNumber().toString(16).toUpperCase();
        }
    }

    private int stored() throws Exception {
        return jdbc.queryForObject("SELECT COUNT(*) FROM mbo_wxpay_serial_no WHERE serial_no = ?", Integer.class, certSerial());
    }

    @BeforeEach
    void forgetTheSerial() throws Exception {
        // Clearing both the row and the lock key means each test starts with nothing stored and no
        // lock left from an earlier run.
        jdbc.update("DELETE FROM mbo_wxpay_serial_no WHERE serial_no = ?", certSerial());
        redis.delete("mbo:getSerialNoLock");
    }

    @Test
    void newSerialIsStoredOnce() throws Exception {
        mvc.perform(get("/wxpaySerialNo/getSerial")).andExpect(status().isOk());
        assertEquals(1, stored());

        // A repeat call must leave the count at 1 and must not add a second row.
        mvc.perform(get("/wxpaySerialNo/getSerial")).andExpect(status().isOk());
        assertEquals(1, stored());
    }
}
