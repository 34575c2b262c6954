/*
 * Serializable payload for one refund audit decision: the order and refund ids, the result code,
 * the refusal reason and handleId. The hand-written accessors take the place of the ones @Data
 * would generate, and @Data still supplies equals, hashCode and toString.
 */
package cn.vallavio.order.common.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class OrderRefundAuditVo implements Serializable {
    /**
     * 订单id
     */
    private Long orderAttachedId;
    /**
     * 拒绝理由
     */
    private String refuseReason;
    /**
     * 审核结果
     */
    private Integer auditStatus;
    /**
     * 退款id
     */
    private Long refundId;
    private Integer handleId;

    public Long getOrderAttachedId() {
        return orderAttachedId;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public Long getRefundId() {
        return refundId;
    }

    public Integer getHandleId() {
        return handleId;
    }

    public void setOrderAttachedId(Long orderAttachedId) {
        this.orderAttachedId = orderAttachedId;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    /**
     * Stores the value as given, with no check that limits it to a known set of result codes.
     */
    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

    public void setHandleId(Integer handleId) {
        this.handleId = handleId;
    }
}
