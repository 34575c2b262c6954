/*
 * Queue message body holding a single order attached-table ID.
 */
package cn.vallavio.order.common.vo.mq;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString for the field.
 */
@Data
public class OrderCloseVo {

    /**
     * 订单附属表ID
     */
    Long orderAttachedId;
}
