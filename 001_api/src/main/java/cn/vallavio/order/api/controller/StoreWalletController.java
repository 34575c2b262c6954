/*
 * Serves a store's wallet balance, reduced by the withdrawals still being processed. The wallet
 * row is looked up by store id and copied into a view object. Then every withdraw bill in status 0
 * for that store is subtracted from both the total and the unfrozen amounts, so the figures shown
 * leave out money that has already been requested.
 */
package cn.vallavio.order.api.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.vallavio.nbbaby.common.rest.RespCode;
import cn.vallavio.nbbaby.common.rest.RespResult;
import cn.vallavio.order.base.mybatisplus.entity.StoreWallet;
import cn.vallavio.order.base.mybatisplus.entity.WithdrawBill;
import cn.vallavio.order.base.service.StoreWalletService;
import cn.vallavio.order.base.service.WithdrawService;
import cn.vallavio.order.common.vo.StoreWalletVo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商家余额控制层
 */
@RestController
public class StoreWalletController {

    @Autowired
    private StoreWalletService storeWalletService;

    @Autowired
    private WithdrawService withdrawService;


    @GetMapping(value = "/storeWallet/{storeId}")
    public RespResult<StoreWalletVo> getByStoreId(@PathVariable("storeId")Integer storeId) {
        StoreWallet storeWallet = storeWalletService.getById(storeId);
        if (Objects.isNull(storeWallet)) {
            // A missing wallet is reported as BAD_REQUEST with a store-not-found message.
            return RespResult.build("商铺不存在", RespCode.BAD_REQUEST);
        }

        StoreWalletVo storeWalletVo = new StoreWalletVo();

        // Copies the properties whose names match, so the amounts read below start from the stored
        // wallet values.
        BeanUtil.copyProperties(storeWallet,storeWalletVo);

        BigDecimal unfreezeAmount = storeWalletVo.getUnfreezeAmount();
        BigDecimal totalAmount = storeWalletVo.getTotalAmount();
        //计算处理中的提现
        List<WithdrawBill> withdrawBills = withdrawService.withdrawBillsByStatus(storeId, 0);
        // Example: unfrozen 500 and total 800 with pending bills of 100 and 50 give 350 and 650;
        // with no pending bills both stay unchanged.
        for (WithdrawBill withdrawBill : withdrawBills) {
            unfreezeAmount = unfreezeAmount.subtract(withdrawBill.getAmount());
            totalAmount = totalAmount.subtract(withdrawBill.getAmount());
        }
        storeWalletVo.setTotalAmount(totalAmount);
        storeWalletVo.setUnfreezeAmount(unfreezeAmount);

        return RespResult.build(RespCode.SUCCESS, storeWalletVo);
    }

}
