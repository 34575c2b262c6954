package cn.vallavio.order.common.vo;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 下单（支付）返回
 */
@Data
@Accessors(chain = true)
public class CreateOrderResponseVo {

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 小程序调起支付的参数
     */
    private PayInfoVo payInfo;
}
