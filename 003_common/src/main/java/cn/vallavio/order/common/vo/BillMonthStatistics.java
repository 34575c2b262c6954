/*
 * Monthly income, withdrawal and refund totals as BigDecimal. @Accessors(chain = true) makes each
 * generated setter return this, so setters can be chained.
 */
package cn.vallavio.order.common.vo;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@Accessors(chain = true)
public class BillMonthStatistics implements Serializable {

    /**
     * 收入
     */
    private BigDecimal income;
    /**
     * 提现
     */
    private BigDecimal withdraw;
    /**
     * 退款
     */
    private BigDecimal refund;

}
