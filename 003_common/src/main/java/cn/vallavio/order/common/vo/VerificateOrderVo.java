package cn.vallavio.order.common.vo;

import lombok.Data;

/**
 * 核销订单vo
 */
@Data
public class VerificateOrderVo {
    /**
     * 子订单ID
     */
    private Long orderAttachedId;

    /**
     * 核销人
     */
    private Integer verificationById;

}
