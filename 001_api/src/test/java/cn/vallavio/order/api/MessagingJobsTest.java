/*
 * Drives the /testRabbit endpoint and the listener on the order-close dead-letter queue through
 * the real broker. Close notices are published as raw bytes onto the dead-letter exchange. The
 * test then waits for one mbo_order_close_log row per order, whose code is success, warn or error
 * depending on the case, and checks which orders were closed. Finally it stops the listeners to
 * confirm the queue was left empty, meaning every delivery was acknowledged.
 */
package cn.vallavio.order.api;

import cn.vallavio.order.common.constant.RabbitmqConstant;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessageProperties;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.listener.RabbitListenerEndpointRegistry;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * The test message and the order-close consumer, on the real RabbitMQ.
 */
class MessagingJobsTest extends JobTestSupport {

    private static final String TASK_QUEUE = RabbitmqConstant.MB_ORDER_CLOSE_UPDATE_TASK_QUEUE;
    private static final String DLX_QUEUE = RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_DLX_QUEUE;

    @Autowired
    private RabbitAdmin rabbitAdmin;
    @Autowired
    private RabbitListenerEndpointRegistry listeners;

    /**
     * As the delay queue dead-letters it, and as another service publishes it: JSON with no type header.
     */
    private void closeNotice(long orderAttachedId) {
        // Built by hand and sent as a Message with empty properties, so no message converter adds
        // a content type or type id.
        byte[] body = ("{\"orderAttachedId\":" + orderAttachedId + "}").getBytes(StandardCharsets.UTF_8);
        // The queue name serves as the routing key on the dead-letter exchange.
        rabbit.send(RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_DLX, DLX_QUEUE, new Message(body, new MessageProperties()));
    }

    private long presaleOrder(int depositStatus) {
        int storeId = newStoreId();
        // A type 2 order of 30.00. Its deposit bill of 10.00 and its presale deposit_status both
        // take the given status: 0 for unpaid, 1 for paid.
        long order = insertOrder(storeId, 2, 0, "30.00");
        long bill = insertPayBill(order, storeId, depositStatus, "10.00", LocalDateTime.now());
        jdbc.update("INSERT INTO mbo_order_attached_presale (order_attached_id, deposit_bill_id, deposit_payment, deposit_status, final_status)"
                + " VALUES (?, ?, 10, ?, 0)", order, bill, depositStatus);
        return order;
    }

    @Test
    void testRabbitSendsAnOrderCloseVo() throws Exception {
        // Purged so the message taken below comes from this request, since the predicate accepts
        // anything.
        rabbit.execute(channel -> channel.queuePurge(TASK_QUEUE));

        mvc.perform(get("/testRabbit")).andExpect(result -> assertEquals("success", result.getResponse().getContentAsString()));

        assertTrue(receive(TASK_QUEUE, body -> true).containsKey("orderAttachedId"));
    }

    @Test
    void closeNoticesAreHandledAndAcked() throws Exception {
        rabbit.execute(channel -> channel.queuePurge(TASK_QUEUE));
        long unpaid = presaleOrder(0);
        long paid = presaleOrder(1);
        // No row exists for this id, and the test expects an error log for it.
        long unknown = newId();
        long normal = insertOrder(newStoreId(), 1, 0, "5.00");

        // an order type of neither branch is dropped, not redelivered without end
        closeNotice(insertOrder(newStoreId(), 3, 0, "5.00"));
        closeNotice(normal);
        closeNotice(unpaid);
        closeNotice(paid);
        closeNotice(unknown);

        String log = "SELECT COUNT(*) FROM mbo_order_close_log WHERE data = ? AND code = ?";
        // Expected outcomes: the unpaid presale order and the plain type 1 order close with
        // success. A paid deposit logs warn and stays open. A missing order logs error.
        awaitCount(1, log, String.valueOf(unpaid), "success");
        awaitCount(1, log, String.valueOf(paid), "warn");
        awaitCount(1, log, String.valueOf(unknown), "error");
        awaitCount(1, log, String.valueOf(normal), "success");
        // Closed means status 6 with close_type 1.
        String closed = "SELECT COUNT(*) FROM mbo_order_attached WHERE order_attached_id = ? AND status = 6 AND close_type = 1";
        assertEquals(1, jdbc.queryForObject(closed, Integer.class, unpaid));
        assertEquals(1, jdbc.queryForObject(closed, Integer.class, normal));
        assertEquals(0, jdbc.queryForObject(closed, Integer.class, paid));
        // Only the unpaid presale order is expected on the task queue here.
        receive(TASK_QUEUE, body -> body.getLongValue("orderAttachedId") == unpaid);

        // a delivery left unacked goes back to the queue when its consumer stops
        listeners.stop();
        try {
            // Counted while the listeners are stopped, so a redelivered message cannot be consumed
            // again before the count.
            assertEquals(0, rabbitAdmin.getQueueInfo(DLX_QUEUE).getMessageCount());
        } finally {
            // Restarted in finally because other test classes reuse the cached context.
            listeners.start();
        }
    }
}
