/*
 * Covers the store money endpoints: monthly bills, withdrawing, withdraw history, the
 * /withdrawSelect settlement and /orderPayBill/clearOutTimeBill. Rows go into the month table
 * named by thisMonth and into the wallet, withdraw and pay bill tables. Each test then checks the
 * rows the endpoint leaves behind. Redis lock keys the endpoints use are deleted first, so a lock
 * left by an earlier run cannot get in the way.
 */
package cn.vallavio.order.api;

import cn.vallavio.order.base.constant.RedisConstant;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.RequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Store bills, withdrawals and timed-out pay bills.
 */
class StoreMoneyJobsTest extends JobTestSupport {

    private static void assertAmount(String expected, Object actual) {
        // Both sides go through BigDecimal from their text, so a JSON integer, a double or a
        // scaled column value compare by value alone.
        assertEquals(0, new BigDecimal(expected).compareTo(new BigDecimal(actual.toString())), expected + " <> " + actual);
    }

    private RequestBuilder withdraw(int storeId, String secret, String amount) {
        // The lock is cleared when the request is built, not when it runs.
        // withdrawErrorsWriteNothing sets the lock between the two steps to test the held case.
        redis.delete(String.format(RedisConstant.WITHDRAW_LOCK_KEY, storeId));
        return post("/withdraw").param("storeId", String.valueOf(storeId)).param("withdrawSecret", secret)
                .param("amount", amount).param("operatorBy", "3");
    }

    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    private void insertStoreBill(int storeId, int type, String amount) {
        // Both ids are random, so bill_id points at no real bill.
        jdbc.update("INSERT INTO mbo_store_bill_" + thisMonth() + " (store_bill_id, bill_id, store_id, amount, type, operate_time)"
                + " VALUES (?, ?, ?, ?, ?, NOW())", newId(), newId(), storeId, new BigDecimal(amount), type);
    }

    @Test
    void storeBillsOfTheMonth() throws Exception {
        int storeId = newStoreId();
        insertStoreBill(storeId, 1, "10.00");
        insertStoreBill(storeId, 2, "4.00");

        // Type 1 counts as income and type 2 as withdraw; nothing here is a refund.
        JSONObject bills = call(get("/storeBills").param("month", thisMonth()).param("storeId", String.valueOf(storeId))).getJSONObject("data");

        assertEquals(2, bills.getJSONObject("bills").getIntValue("totalRecord"));
        assertEquals(2, bills.getJSONObject("bills").getJSONArray("rsList").size());
        JSONObject sums = bills.getJSONObject("monthStatistics");
        assertAmount("10", sums.get("income"));
        assertAmount("4", sums.get("withdraw"));
        assertAmount("0", sums.get("refund"));

        // A month written like year-dash-1 still answers 200, with no rows and zero income.
        JSONObject malformed = call(get("/storeBills").param("month", thisMonth().substring(0, 4) + "-1")
                .param("storeId", String.valueOf(storeId))).getJSONObject("data");
        assertEquals(0, malformed.getJSONObject("bills").getJSONArray("rsList").size());
        assertAmount("0", malformed.getJSONObject("monthStatistics").get("income"));
    }

    @Test
    void withdrawWritesTheBillAndItsStoreBill() throws Exception {
        int storeId = newStoreId();
        insertWallet(storeId, "100.00", "0.00", "100.00", "s3cret");
        // A pending withdrawal of 30.00 already claims part of the 100.00 unfrozen.
        insertWithdrawBill(storeId, "30.00", 0, LocalDateTime.now());

        assertEquals(200, call(withdraw(storeId, "s3cret", "50.00")).getIntValue("code"));

        // The new bill is found by its amount, which sets it apart from the seeded 30.00 one. It
        // starts pending and records the operatorBy of 3.
        Map<String, Object> bill = jdbc.queryForMap("SELECT * FROM mbo_withdraw_bill WHERE store_id = ? AND amount = 50", storeId);
        assertEquals(0, bill.get("status"));
        assertEquals(3, bill.get("operator_by"));
        // The store bill's bill_id is the withdraw id, with type 2.
        assertEquals(1, count("SELECT COUNT(*) FROM mbo_store_bill_" + thisMonth() + " WHERE bill_id = ? AND type = 2 AND amount = 50",
                bill.get("withdraw_id")));
    }

    @Test
    void withdrawErrorsWriteNothing() throws Exception {
        int storeId = newStoreId();
        insertWallet(storeId, "100.00", "0.00", "100.00", "s3cret");
        insertWithdrawBill(storeId, "30.00", 0, LocalDateTime.now());

        assertEquals("账号不存在", call(withdraw(newStoreId(), "s3cret", "1.00")).getString("msg"));
        assertEquals("密码错误", call(withdraw(storeId, "wrong", "1.00")).getString("msg"));
        // 100.00 unfrozen less the pending 30.00 leaves 70.00, so 70.01 is one cent over.
        assertEquals("解冻金额不足", call(withdraw(storeId, "s3cret", "70.01")).getString("msg"));
        RequestBuilder whileHeld = withdraw(storeId, "s3cret", "1.00");
        // Set after the builder has cleared the key, so the lock is held when the call runs.
        redis.opsForValue().set(String.format(RedisConstant.WITHDRAW_LOCK_KEY, storeId), "hold");
        assertEquals("提现处理中，请勿重复提交", call(whileHeld).getString("msg"));
        // Only the seeded withdraw bill remains, and none of the four failures wrote a store bill.
        assertEquals(1, count("SELECT COUNT(*) FROM mbo_withdraw_bill WHERE store_id = ?", storeId));
        assertEquals(0, count("SELECT COUNT(*) FROM mbo_store_bill_" + thisMonth() + " WHERE store_id = ?", storeId));
    }

    @Test
    void withdrawHistoryIsPagedNewestFirst() throws Exception {
        int storeId = newStoreId();
        LocalDateTime now = LocalDateTime.now();
        // Apply times of three, two and one hours ago fix the order.
        insertWithdrawBill(storeId, "1.00", 1, now.minusHours(3));
        long middle = insertWithdrawBill(storeId, "2.00", 1, now.minusHours(2));
        long newest = insertWithdrawBill(storeId, "3.00", 1, now.minusHours(1));

        JSONObject history = call(get("/withdraws").param("storeId", String.valueOf(storeId)).param("pageSize", "2")).getJSONObject("data");

        // totalAmount sums all three bills, 1 + 2 + 3 = 6, though the page shows only two.
        assertAmount("6", history.get("totalAmount"));
        JSONObject page = history.getJSONObject("pagerResult");
        assertEquals(3, page.getIntValue("totalRecord"));
        JSONArray bills = page.getJSONArray("rsList");
        assertEquals(2, bills.size());
        // Newest first, so the three-hour-old bill falls to the second page.
        assertEquals(newest, bills.getJSONObject(0).getLongValue("withdrawId"));
        assertEquals(middle, bills.getJSONObject(1).getLongValue("withdrawId"));
    }

    @Test
    void withdrawSelectSettlesPendingBills() throws Exception {
        int storeId = newStoreId();
        insertWallet(storeId, "100.00", "0.00", "100.00", "s3cret");
        // The response is not checked; the settlement acts on the withdraw bill and store bill
        // this call writes.
        call(withdraw(storeId, "s3cret", "40.00"));
        // queryForMap also asserts that the withdraw wrote exactly one store bill.
        Map<String, Object> storeBill = jdbc.queryForMap("SELECT * FROM mbo_store_bill_" + thisMonth() + " WHERE store_id = ?", storeId);

        mvc.perform(get("/withdrawSelect")).andExpect(result -> assertEquals("true", result.getResponse().getContentAsString()));

        Map<String, Object> bill = jdbc.queryForMap("SELECT * FROM mbo_withdraw_bill WHERE store_id = ?", storeId);
        assertEquals(1, bill.get("status"));
        assertNotNull(bill.get("success_time"));
        // Settling marks the existing store bill status 1 with a success time instead of adding a
        // row, as the next count confirms.
        assertEquals(1, count("SELECT COUNT(*) FROM mbo_store_bill_" + thisMonth() + " WHERE store_bill_id = ? AND status = 1"
                + " AND success_time IS NOT NULL", storeBill.get("store_bill_id")));
        assertEquals(1, count("SELECT COUNT(*) FROM mbo_store_bill_" + thisMonth() + " WHERE store_id = ?", storeId));
        Map<String, Object> wallet = jdbc.queryForMap("SELECT * FROM mbo_store_wallet WHERE store_id = ?", storeId);
        // The test expects 100 - 40 = 60 in both total and unfrozen.
        assertAmount("60", wallet.get("total_amount"));
        assertAmount("60", wallet.get("unfreeze_amount"));
    }

    @Test
    void clearOutTimeBillResetsThePresaleSlot() throws Exception {
        int storeId = newStoreId();
        long presale = insertOrder(storeId, 2, 0, "30.00");
        // Twenty minutes old and unpaid, this bill is expected to time out, while the
        // one-minute-old bill below is expected to stay pending.
        long old = insertPayBill(presale, storeId, 0, "10.00", LocalDateTime.now().minusMinutes(20));
        // The presale slot points at the old bill and has a deposit pay time; both are expected to
        // be cleared.
        jdbc.update("INSERT INTO mbo_order_attached_presale (order_attached_id, deposit_bill_id, deposit_payment, deposit_status,"
                + " deposit_pay_time, final_status) VALUES (?, ?, 10, 0, NOW(), 0)", presale, old);
        long fresh = insertPayBill(insertOrder(storeId, 1, 0, "5.00"), storeId, 0, "5.00", LocalDateTime.now().minusMinutes(1));
        // The job's Redis lock key, deleted so a lock from an earlier run cannot get in the way.
        redis.delete("clearOutTimeBillLock");

        mvc.perform(get("/orderPayBill/clearOutTimeBill")).andExpect(result -> assertEquals("true", result.getResponse().getContentAsString()));

        // -1 marks a timed-out bill, the same status autoRefundedOrder seeds.
        assertEquals(-1, count("SELECT status FROM mbo_order_pay_bill WHERE bill_id = ?", old));
        assertEquals(0, count("SELECT status FROM mbo_order_pay_bill WHERE bill_id = ?", fresh));
        Map<String, Object> slot = jdbc.queryForMap("SELECT * FROM mbo_order_attached_presale WHERE order_attached_id = ?", presale);
        assertEquals(0, slot.get("deposit_status"));
        assertNull(slot.get("deposit_bill_id"));
        assertNull(slot.get("deposit_pay_time"));
    }
}
