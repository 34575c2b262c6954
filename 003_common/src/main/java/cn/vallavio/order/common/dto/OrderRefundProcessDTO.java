/*
 * Carries one step of a refund's after-sale process. A step links to a parent step, the order, the
 * refund and the store, and holds the review and refund statuses, the platform, a handler and a
 * reason. It also holds a process code, a deleted flag and who created or last updated it and
 * when. The setters can be chained.
 */
package cn.vallavio.order.common.dto;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 退款流程（售后跟单）
 */
@Data
@Accessors(chain = true)
public class OrderRefundProcessDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long processId;

    /**
     * 父流程id
     */
    private Long parentProcessId;

    private Long orderAttachedId;

    /**
     * 退款单id
     */
    private Long refundId;

    private Integer storeId;

    /**
     * 审核状态
     */
    private Integer bpmStatus;

    /**
     * 退款状态
     */
    private Integer status;

    /**
     * 订单平台
     */
    private Integer platform;

    /**
     * 处理人ID
     */
    private Integer handlerId;

    /**
     * 原因
     */
    private String reason;

    private String processCode;

    private Integer deleted;

    private Integer createdById;

    private String createdBy;

    private LocalDateTime createdTime;

    private Integer updatedById;

    private String updatedBy;

    private LocalDateTime updatedTime;
}
