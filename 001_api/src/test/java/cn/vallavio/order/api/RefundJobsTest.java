/*
 * Exercises the after-sale endpoints under /orderRefund end to end: applying, auditing, reading
 * details and the refund notice. Each test seeds an order with insertOrder and drives the
 * endpoints through apply and audit. It then checks the rows in mbo_order_refund_apply and its
 * detail and process tables, in mbo_order_attached and in mbo_refund_bill, plus the refundStatus
 * published on the refund notice queue. applyRow uses queryForMap, so every check also asserts
 * that an order holds exactly one apply row, even after a second apply. In these tests the apply
 * status and the order's refund_status move together: 1 applied, 2 approved, 3 refused, 4
 * refunded.
 */
package cn.vallavio.order.api;

import cn.vallavio.order.common.constant.RabbitmqConstant;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.RequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The after-sale jobs of OrderRefundController.
 */
class RefundJobsTest extends JobTestSupport {

    private static final String REFUND_QUEUE = RabbitmqConstant.MB_REFUND_NOTICE_QUEUE;

    private RequestBuilder json(String path, Object body) {
        // The body is serialised with fastjson, the same library that parses the responses.
        return post(path).contentType(MediaType.APPLICATION_JSON).content(JSONObject.toJSONString(body));
    }

    private JSONObject apply(long orderAttachedId, int applyType, Long... skuIds) throws Exception {
        JSONObject vo = new JSONObject();
        vo.put("orderAttachedId", orderAttachedId);
        // User 7 matches the user_id that insertOrder writes.
        vo.put("userId", 7);
        vo.put("refundReason", "不想要了");
        vo.put("applyType", applyType);
        JSONArray items = new JSONArray();
        // With no sku ids the list is sent empty, and the first test shows that still yields a
        // detail row for the order's one item. Listed ids restrict the details to those skus.
        for (Long skuId : skuIds) {
            items.add(new JSONObject(Collections.singletonMap("skuId", skuId)));
        }
        vo.put("refundItems", items);
        return call(json("/orderRefund/applyRefund", vo));
    }

    private JSONObject audit(Long refundId, long orderAttachedId, int auditStatus) throws Exception {
        JSONObject vo = new JSONObject();
        vo.put("refundId", refundId);
        vo.put("orderAttachedId", orderAttachedId);
        vo.put("auditStatus", auditStatus);
        vo.put("refuseReason", "已使用");
        // The test expects handleId back as hander_id on the process row the audit writes.
        vo.put("handleId", 9);
        return call(json("/orderRefund/refundAudit", vo));
    }

    private Map<String, Object> applyRow(long orderAttachedId) {
        // queryForMap throws unless exactly one row matches.
        return jdbc.queryForMap("SELECT * FROM mbo_order_refund_apply WHERE order_attached_id = ?", orderAttachedId);
    }

    private Map<String, Object> orderRow(long orderAttachedId) {
        return jdbc.queryForMap("SELECT * FROM mbo_order_attached WHERE order_attached_id = ?", orderAttachedId);
    }

    private int count(String sql, Object... args) {
        // queryForObject throws when no row matches, as happens with a status lookup on a missing
        // bill.
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /**
     * A paid order with one paid and one timed-out pay bill, refunded by an auto apply.
     */
    private long autoRefundedOrder(int storeId) throws Exception {
        long order = insertOrder(storeId, 1, 4, "50.00");
        // One paid bill (status 1) and one timed-out bill (status -1). applyType 3 is the auto
        // apply, which autoApplyIsApprovedAtOnce expects to be approved without an audit.
        insertPayBill(order, storeId, 1, "50.00", LocalDateTime.now());
        insertPayBill(order, storeId, -1, "50.00", LocalDateTime.now());
        assertEquals(200, apply(order, 3).getIntValue("code"));
        return order;
    }

    @Test
    void applyWritesTheApplyItsDetailAndProcess() throws Exception {
        long order = insertOrder(newStoreId(), 1, 4, "50.00");

        assertEquals(200, apply(order, 1).getIntValue("code"));

        Map<String, Object> apply = applyRow(order);
        assertEquals(1, apply.get("status"));
        assertEquals(1, apply.get("apply_type"));
        Object refundId = apply.get("refund_id");
        // The detail copies the item's sku name, which is "sku-" plus the order id.
        assertEquals(1, count("SELECT COUNT(*) FROM mbo_order_refund_detail WHERE refund_id = ? AND sku_name = ?", refundId, "sku-" + order));
        assertEquals(1, count("SELECT COUNT(*) FROM mbo_order_refund_process WHERE refund_id = ? AND status = 1", refundId));
        assertEquals(1, orderRow(order).get("refund_status"));

        long twoItems = insertOrder(newStoreId(), 1, 4, "50.00");
        // A second item, sku 12 named other, next to insertOrder's sku 11.
        jdbc.update("INSERT INTO mbo_order_item (item_id, order_attached_id, sku_id, sku_name, price, num, actually_amount)"
                + " VALUES (?, ?, 12, 'other', 10, 1, 10)", newId(), twoItems);
        apply(twoItems, 1, 12L);
        // GROUP_CONCAT joins every detail name, so getting "other" alone shows sku 11 was left
        // out.
        assertEquals("other", jdbc.queryForObject("SELECT GROUP_CONCAT(sku_name) FROM mbo_order_refund_detail WHERE refund_id = ?",
                String.class, applyRow(twoItems).get("refund_id")));
    }

    @Test
    void applyForAnUnknownOrderIsRefused() throws Exception {
        assertEquals("订单不存在", apply(newId(), 1).getString("msg"));
    }

    @Test
    void autoApplyIsApprovedAtOnce() throws Exception {
        // Purged so notices for other orders are not scanned through.
        rabbit.execute(channel -> channel.queuePurge(REFUND_QUEUE));
        long order = autoRefundedOrder(newStoreId());

        Map<String, Object> apply = applyRow(order);
        // Approval is immediate: the apply has status 2 and a WeChat refund id. The order has
        // status 6, close_type 3 and refund_status 2. There is a pending refund bill (status 0)
        // carrying the same refund id, and a process row with bpm_status 4.
        assertEquals(2, apply.get("status"));
        assertNotNull(apply.get("wx_refund_id"));
        Map<String, Object> closed = orderRow(order);
        assertEquals(6, closed.get("status"));
        assertEquals(3, closed.get("close_type"));
        assertEquals(2, closed.get("refund_status"));
        assertEquals(1, count("SELECT COUNT(*) FROM mbo_refund_bill WHERE order_attached_id = ? AND wechat_refund_id = ? AND status = 0",
                order, apply.get("wx_refund_id")));
        assertEquals(1, count("SELECT COUNT(*) FROM mbo_order_refund_process WHERE order_attached_id = ? AND bpm_status = 4", order));
        JSONObject message = receive(REFUND_QUEUE, body -> body.getLongValue("orderAttachedId") == order);
        assertEquals(2, message.getIntValue("refundStatus"));

        // an approved refund is not applied for again
        apply(order, 1);
        // Both statuses stay at 2, and applyRow still finds a single apply row.
        assertEquals(2, applyRow(order).get("status"));
        assertEquals(2, orderRow(order).get("refund_status"));
    }

    @Test
    void refuseClosesTheApplyAndTellsTheQueue() throws Exception {
        rabbit.execute(channel -> channel.queuePurge(REFUND_QUEUE));
        long order = insertOrder(newStoreId(), 1, 4, "50.00");
        apply(order, 1);
        Long refundId = (Long) applyRow(order).get("refund_id");

        // Audit status 3 refuses the apply.
        assertEquals(200, audit(refundId, order, 3).getIntValue("code"));

        assertEquals(3, applyRow(order).get("status"));
        assertEquals(3, orderRow(order).get("refund_status"));
        assertEquals(1, count("SELECT COUNT(*) FROM mbo_order_refund_process WHERE refund_id = ? AND status = 3 AND hander_id = 9", refundId));
        assertEquals(3, receive(REFUND_QUEUE, body -> body.getLongValue("orderAttachedId") == order).getIntValue("refundStatus"));
        // A refusal writes no refund bill.
        assertEquals(0, count("SELECT COUNT(*) FROM mbo_refund_bill WHERE order_attached_id = ?", order));

        // a refused apply goes back to the audit when the user applies again
        apply(order, 1);
        // Reapplying after a refusal resets the same row to status 1 instead of adding a new one.
        assertEquals(1, applyRow(order).get("status"));
        assertEquals(1, orderRow(order).get("refund_status"));
    }

    @Test
    void auditErrors() throws Exception {
        long order = insertOrder(newStoreId(), 1, 4, "50.00");
        apply(order, 1);
        Long refundId = (Long) applyRow(order).get("refund_id");

        // An unknown refund id, and an audit status outside the accepted ones, each get an error
        // msg and leave the apply at status 1. After the refusal, approving with 2 is rejected
        // because the apply no longer awaits audit.
        assertEquals("不存在该申请单", audit(newId(), order, 2).getString("msg"));
        assertEquals("审核状态不合法", audit(refundId, order, 5).getString("msg"));
        assertEquals(1, applyRow(order).get("status"));
        audit(refundId, order, 3);
        assertEquals("该申请单不属于可审核状态", audit(refundId, order, 2).getString("msg"));
    }

    @Test
    void refundDetailAndDetailList() throws Exception {
        long auto = autoRefundedOrder(newStoreId());
        long applied = insertOrder(newStoreId(), 1, 4, "20.00");
        apply(applied, 1);

        // The detail for the auto-refunded order holds its apply, one process row and the item's
        // detail.
        JSONObject detail = call(get("/orderRefund/refundDetail").param("orderAttachedId", String.valueOf(auto))).getJSONObject("data");
        assertEquals(applyRow(auto).get("wx_refund_id"), detail.getJSONObject("orderRefundApplyDTO").getString("wxRefundId"));
        assertEquals(1, detail.getJSONArray("orderRefundProcessDTOS").size());
        assertEquals("sku-" + auto, detail.getJSONObject("orderRefundDetailDTO").getString("skuName"));

        JSONObject ids = new JSONObject();
        // One unknown id sits among two real ones. The test expects two entries, in the order the
        // real ids were listed, with the unknown one left out.
        ids.put("orderIdList", Arrays.asList(newId(), applied, auto));
        JSONArray list = call(json("/orderRefund/refundDetailList", ids)).getJSONArray("data");
        assertEquals(2, list.size());
        assertEquals(applied, list.getJSONObject(0).getJSONObject("orderRefundApplyDTO").getLongValue("orderAttachedId"));
        assertEquals(auto, list.getJSONObject(1).getJSONObject("orderRefundApplyDTO").getLongValue("orderAttachedId"));
    }

    @Test
    void refundNoticeSettlesTheRefund() throws Exception {
        int storeId = newStoreId();
        // A wallet of 100.00, all frozen, so the refund's effect on frozen and unfrozen amounts
        // shows in the final check.
        insertWallet(storeId, "100.00", "100.00", "0.00", "secret");
        long order = autoRefundedOrder(storeId);
        // queryForObject also asserts that the auto apply left exactly one refund bill for the
        // order.
        Long billId = jdbc.queryForObject("SELECT bill_id FROM mbo_refund_bill WHERE order_attached_id = ?", Long.class, order);
        // Purged after the auto apply because its refundStatus 2 notice carries the same order id
        // and could be taken in place of the status 4 one.
        rabbit.execute(channel -> channel.queuePurge(REFUND_QUEUE));

        assertEquals(200, call(post("/orderRefund/refundNoticeTest").param("outRefundNo", String.valueOf(billId))).getIntValue("code"));
        // WeChat Pay sends its notices again: the second one changes nothing
        assertEquals(200, call(post("/orderRefund/refundNoticeTest").param("outRefundNo", String.valueOf(billId))).getIntValue("code"));

        // Together, both notices leave the bill at status 1 and a single type 3 store bill of 50
        // in this month's table.
        assertEquals(1, count("SELECT status FROM mbo_refund_bill WHERE bill_id = ?", billId));
        assertEquals(1, count("SELECT COUNT(*) FROM mbo_store_bill_" + thisMonth() + " WHERE bill_id = ? AND type = 3 AND amount = 50",
                billId));
        assertEquals(4, applyRow(order).get("status"));
        assertEquals(4, orderRow(order).get("refund_status"));
        assertEquals(4, receive(REFUND_QUEUE, body -> body.getLongValue("orderAttachedId") == order).getIntValue("refundStatus"));
        Map<String, Object> wallet = jdbc.queryForMap("SELECT * FROM mbo_store_wallet WHERE store_id = ?", storeId);
        // compareTo rather than equals, because BigDecimal.equals also compares scale and 50.00
        // would not equal 50. Starting from 100 frozen and 0 unfrozen, the test expects 50 and 50.
        assertEquals(0, new BigDecimal("50").compareTo((BigDecimal) wallet.get("unfreeze_amount")));
        assertEquals(0, new BigDecimal("50").compareTo((BigDecimal) wallet.get("freeze_amount")));
    }
}
