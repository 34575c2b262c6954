package cn.vallavio.order.common.vo;

import cn.vallavio.nbbaby.common.rest.PagerResult;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * 提现记录
 */
@Data
@Accessors(chain = true)
public class WithdrawHistoryVo {


    /**
     * 累计提现
     */
    private BigDecimal totalAmount;

    /**
     * 提现历史
     */
    private PagerResult<WithdrawBillVo> pagerResult;
}
