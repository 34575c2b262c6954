/*
 * Boots the service with refund.notice-test.enable set to false, which gives it a context of its
 * own. It checks that /orderRefund/refundNoticeTest then answers with an error msg and leaves a
 * pending refund bill at status 0.
 */
package cn.vallavio.order.api;

import org.junit.jupiter.api.Test;
import org.springframework.test.context.TestPropertySource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The refund notice where its test endpoint is not switched on, as outside dev.
 */
@TestPropertySource(properties = "refund.notice-test.enable=false")
class RefundNoticeTestOffTest extends JobTestSupport {

    @Test
    void refundNoticeTestIsRefused() throws Exception {
        long billId = newId();
        // Inserted directly, with no order row, since the test only needs a bill id to post.
        jdbc.update("INSERT INTO mbo_refund_bill (bill_id, order_attached_id, amount, status, created_time) VALUES (?, ?, 50, 0, NOW())",
                billId, newId());

        assertEquals("测试接口未开启", call(post("/orderRefund/refundNoticeTest").param("outRefundNo", String.valueOf(billId))).getString("msg"));

        assertEquals(0, jdbc.queryForObject("SELECT status FROM mbo_refund_bill WHERE bill_id = ?", Integer.class, billId));
    }
}
