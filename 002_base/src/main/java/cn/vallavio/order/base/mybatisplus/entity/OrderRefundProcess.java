/*
 * Maps one row of the mbo_order_refund_process table to a MyBatis-Plus entity, binding the id
 * through @TableId and each other field to its column through @TableField. Lombok @Data generates
 * getters, setters, equals, hashCode and toString, and @Accessors(chain = true) makes each setter
 * return the object, so an entity can be filled in one chained expression before an insert or
 * update. The public string constants repeat column names so query conditions can name columns
 * without literal strings.
 */
package cn.vallavio.order.base.mybatisplus.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
@Accessors(chain = true)
@TableName("mbo_order_refund_process")
public class OrderRefundProcess implements Serializable {

    /**
     * Fixed so that serialized instances are not rejected for a version mismatch only because the
     * class was recompiled.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills processId on insert when it is null, so callers need not
     * set it; a value set beforehand is kept.
     */
    @TableId(value = "process_id", type = IdType.ASSIGN_ID)
    private Long processId;

    /**
     * 父退款单id
     */
    @TableField("parent_process_id")
    private Long parentProcessId;

    /**
     * 子单号
     */
    @TableField("order_attached_id")
    private Long orderAttachedId;

    /**
     * 退款单id
     */
    @TableField("refund_id")
    private Long refundId;

    /**
     * 门店id
     */
    @TableField("store_id")
    private Integer storeId;

    /**
     * 审核状态
     */
    @TableField("bpm_status")
    private Integer bpmStatus;

    /**
     * 退款状态
     */
    @TableField("status")
    private Integer status;

    /**
     * 订单平台
     */
    @TableField("platform")
    private Integer platform;

    /**
     * 处理人ID
     */
    @TableField("hander_id")
    private Integer handlerId;

    /**
     * 原因
     */
    @TableField("reason")
    private String reason;

    /**
     * 流程编码
     */
    @TableField("process_code")
    private String processCode;

    /**
     * 删除标记
     */
    @TableField("deleted")
    private Integer deleted;

    /**
     * 创建人id
     */
    @TableField("created_by_id")
    private Integer createdById;

    /**
     * 创建人
     */
    @TableField("created_by")
    private String createdBy;

    /**
     * 创建时间
     */
    @TableField("created_time")
    private LocalDateTime createdTime;

    /**
     * 更新人id
     */
    @TableField("updated_by_id")
    private Integer updatedById;

    /**
     * 更新人
     */
    @TableField("updated_by")
    private String updatedBy;

    /**
     * 更新时间
     */
    @TableField("updated_time")
    private LocalDateTime updatedTime;

    /**
     * Column names for building query conditions, so an equality on REFUND_ID matches the
     * refund_id column. Some constant names differ from their fields: ORDER_ID names
     * order_attached_id, and HANDER_ID names hander_id, which backs handlerId.
     */
    public static final String PROCESS_ID = "process_id";

    public static final String PARENT_PROCESS_ID = "parent_process_id";

    public static final String ORDER_ID = "order_attached_id";

    public static final String REFUND_ID = "refund_id";

    public static final String STORE_ID = "store_id";

    public static final String BPM_STATUS = "bpm_status";

    public static final String STATUS = "status";

    public static final String PLATFORM = "platform";

    public static final String HANDER_ID = "hander_id";

    public static final String PROCESS_CODE = "process_code";

    public static final String DELETED = "deleted";

    public static final String CREATED_BY_ID = "created_by_id";

    public static final String CREATED_BY = "created_by";

    public static final String CREATED_TIME = "created_time";

    public static final String UPDATED_BY_ID = "updated_by_id";

    public static final String UPDATED_BY = "updated_by";

    public static final String UPDATED_TIME = "updated_time";
}
