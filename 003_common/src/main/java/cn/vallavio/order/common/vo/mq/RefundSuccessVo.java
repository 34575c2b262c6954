package cn.vallavio.order.common.vo.mq;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateTimeDeserializer;
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateTimeSerializer;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.time.LocalDateTime;

/**
 * 退款消息体
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RefundSuccessVo {
    /**
     * 订单附属表ID
     */
    private Long orderAttachedId;
    /**
     * 订单类型
     */
    private Integer orderType;
    /**
     * 退款类型
     */
    private Integer refundType;
    /**
     * 这次退款的状态
     */
    private Integer refundStatus;
    /**
     * 成功时间
     */
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private LocalDateTime successTime;

    /**
     * 状态
     */
    private Integer status;
}
