/*
 * Checks that startup declares the five queues named in RabbitmqConstant. It also checks that
 * /storeWallet/{storeId} reports a store's balances less its pending withdrawals, without the
 * withdraw secret.
 */
package cn.vallavio.order.api;

import cn.vallavio.order.common.constant.RabbitmqConstant;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * The start and the store wallet.
 */
class StartAndWalletTest extends JobTestSupport {

    @Autowired
    private RabbitAdmin rabbitAdmin;

    @Test
    void startDeclaresTheQueuesOfRabbitmqConfig() {
        for (String queue : new String[]{RabbitmqConstant.MB_PAY_NOTICE_QUEUE, RabbitmqConstant.MB_REFUND_NOTICE_QUEUE,
                RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_QUEUE, RabbitmqConstant.MB_ORDER_CLOSE_UPDATE_TASK_QUEUE,
                RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_DLX_QUEUE}) {
            // getQueueProperties returns null for a queue the broker lacks. The queue name doubles
            // as the failure message.
            assertNotNull(rabbitAdmin.getQueueProperties(queue), queue);
        }
    }

    @Test
    void walletTakesPendingWithdrawalsOff() throws Exception {
        int storeId = newStoreId();
        insertWallet(storeId, "100.00", "40.00", "60.00", "secret");
        // Only the status 0 bill counts as pending: 100 - 10 gives 90 total and 60 - 10 gives 50
        // unfrozen. The status 1 bill of 5.00 is ignored.
        insertWithdrawBill(storeId, "10.00", 0, LocalDateTime.now());
        insertWithdrawBill(storeId, "5.00", 1, LocalDateTime.now());

        JSONObject wallet = call(get("/storeWallet/" + storeId)).getJSONObject("data");

        assertEquals(0, wallet.getBigDecimal("totalAmount").compareTo(new BigDecimal("90")));
        assertEquals(0, wallet.getBigDecimal("unfreezeAmount").compareTo(new BigDecimal("50")));
        assertNull(wallet.get("withdrawSecret"));
    }

    @Test
    void unknownStoreHasNoWallet() throws Exception {
        // A store id with no wallet row answers 200 with an error msg.
        assertEquals("商铺不存在", call(get("/storeWallet/" + newStoreId())).getString("msg"));
    }
}
