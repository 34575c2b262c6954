/*
 * Serves one page of a store's bills for a given month, with each entity copied into a view
 * object, together with month totals for income, withdrawals and refunds.
 */
package cn.vallavio.order.api.controller;

import cn.vallavio.nbbaby.common.rest.PagerResult;
import cn.vallavio.nbbaby.common.rest.RespResult;
import cn.vallavio.order.base.mybatisplus.entity.StoreBill;
import cn.vallavio.order.base.service.StoreBillService;
import cn.vallavio.order.common.vo.BillMonthStatistics;
import cn.vallavio.order.common.vo.StoreBillVo;
import cn.vallavio.order.common.vo.StoreBillsVo;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 门店账单相关接口
 *
 */
@RestController
public class StoreBillController {

    @Autowired
    private StoreBillService storeBillService;

    /**
     * 根据月份和商铺id查询账单列表
     */
    @GetMapping("/storeBills")
    public RespResult<StoreBillsVo> list(@RequestParam("month") String month, @RequestParam("storeId")Integer storeId,
                                         @RequestParam(value = "pageNo",defaultValue = "1")Integer pageNo,
                                         @RequestParam(value = "pageSize",defaultValue = "20")Integer pageSize){
        // Paging defaults to page 1 with 20 rows when the caller omits the parameters.
        PagerResult<StoreBill> pagerResult = storeBillService.listByMonthAndStoreId(month,storeId,pageNo,pageSize);
        List<StoreBillVo> list = pagerResult.getRsList().stream().map(storeBill -> {
            StoreBillVo storeBillVo = new StoreBillVo();
            // Copies only properties that have the same name and compatible types. Entity fields
            // that StoreBillVo lacks are dropped from the response.
            BeanUtils.copyProperties(storeBill,storeBillVo);
            return storeBillVo;
        }).collect(Collectors.toList());
        // Reuses the service's page number, size and total count, so only the row type changes.
        PagerResult<StoreBillVo> voPagerResult =
                PagerResult.build(pagerResult.getPageNo(),pagerResult.getPageSize(),pagerResult.getTotalRecord(),list);
        // Each total is a separate query over the whole month and does not depend on paging. For
        // example, page 2 of 20 rows still reports the full-month income, withdrawal and refund
        // sums.
        BigDecimal income = storeBillService.sumByStoreAndType(month,storeId,StoreBill.ORDER_PAY);
        BigDecimal withdraw = storeBillService.sumByStoreAndType(month,storeId,StoreBill.WITHDRAW);
        BigDecimal refund = storeBillService.sumByStoreAndType(month,storeId,StoreBill.REFUND);
        BillMonthStatistics billMonthStatistics = new BillMonthStatistics();
        // The setters return the object itself, which is what allows this chain and the one on the
        // next line.
        billMonthStatistics.setIncome(income).setWithdraw(withdraw).setRefund(refund);
        StoreBillsVo storeBillsVo = new StoreBillsVo().setBills(voPagerResult).setMonthStatistics(billMonthStatistics);
        return RespResult.success(storeBillsVo);
    }
}
