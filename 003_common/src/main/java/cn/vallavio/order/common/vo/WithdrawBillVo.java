/*
 * Carries one withdrawal record: the store, the WeChat withdrawal id, the amount, the apply and
 * success times, the status, and the failure cause, remark and bank memo.
 */
package cn.vallavio.order.common.vo;

import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * 提现记录
 */
@Data
public class WithdrawBillVo {

    private Long withdrawId;

    private Integer storeId;

    /**
     * 微信提现ID
     */
    private String wxWithdrawId;

    private BigDecimal amount;

    private LocalDateTime applyTime;

    private LocalDateTime successTime;

    /**
     * 状态 0：处理中 1：成功 2：失败
     */
    private Integer status;

    private String failCause;

    private String remark;

    private String bankMemo;
}
