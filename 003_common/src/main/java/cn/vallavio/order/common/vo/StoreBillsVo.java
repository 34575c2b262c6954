package cn.vallavio.order.common.vo;

import cn.vallavio.nbbaby.common.rest.PagerResult;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 销售人员账单vo
 */
@Data
@Accessors(chain = true)
public class StoreBillsVo {
    /**
     * 账单列表
     */
    PagerResult<StoreBillVo> bills;

    /**
     * 账单月度统计
     */
    BillMonthStatistics monthStatistics;

}
