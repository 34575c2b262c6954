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
 * 订单付款成功后发的消息体
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PaySuccessVo {
    /**
     * 订单附属表ID
     */
    private Long orderAttachedId;
    /**
     * 订单类型
     */
    private Integer orderType;
    /**
     * 是否为定金
     */
    private Integer isDeposit;
    /**
     * 支付成功时间
     */
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private LocalDateTime successTime;

    /**
     * 付款状态
     */
    private Integer status;
}
