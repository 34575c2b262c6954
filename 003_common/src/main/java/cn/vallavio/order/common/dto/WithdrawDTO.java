/*
 * Holds the inputs of a store withdrawal: amount, withdrawal password and operator, with accessors
 * generated by Lombok's @Data.
 */
package cn.vallavio.order.common.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class WithdrawDTO {

    /**
     * 门店编号
     */
    private Integer storeId;

    /**
     * 提现密码
     */
    private String withdrawSecret;

    /**
     * 提现金额
     */
    private BigDecimal amount;

    /**
     * 操作人
     */
    private Integer operatorBy;

}
