/*
 * Handles store withdrawals: submitting one, listing past withdrawals, and triggering a status
 * check. Submissions are serialised per store by a Redis key that is held for at most one minute.
 * While the key is held, the available amount is recomputed as the wallet's unfrozen amount minus
 * every pending (status 0) withdraw bill. The withdraw secret is then checked, and only after that
 * is the service asked to withdraw. Every path that acquired the key deletes it, and a second
 * request for the same store arriving meanwhile gets the duplicate-submission error instead of
 * waiting.
 */
package cn.vallavio.order.api.controller;

import cn.vallavio.nbbaby.common.redis.RedisClient;
import cn.vallavio.nbbaby.common.rest.PagerResult;
import cn.vallavio.nbbaby.common.rest.RespCode;
import cn.vallavio.nbbaby.common.rest.RespResult;
import cn.vallavio.nbbaby.common.utils.ParamUtil;
import cn.vallavio.order.base.constant.RedisConstant;
import cn.vallavio.order.base.mybatisplus.entity.StoreWallet;
import cn.vallavio.order.base.mybatisplus.entity.WithdrawBill;
import cn.vallavio.order.base.service.StoreWalletService;
import cn.vallavio.order.base.service.WithdrawService;
import cn.vallavio.order.common.dto.WithdrawDTO;
import cn.vallavio.order.common.vo.WithdrawBillVo;
import cn.vallavio.order.common.vo.WithdrawHistoryVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 提现控制层
 */
@RestController
public class WithdrawController {

    @Autowired
    private StoreWalletService storeWalletService;

    @Autowired
    private WithdrawService withdrawService;



    /**
     * 提现
     */
    @PostMapping("/withdraw")
    public RespResult withdraw(HttpServletRequest request) {
        ParamUtil paramUtil = ParamUtil.build(request);
        // Reads the request parameters into the DTO that carries the store id, amount, secret and
        // operator.
        WithdrawDTO withdrawDTO = paramUtil.getNeedObject(WithdrawDTO.class);

        StoreWallet storeWallet = storeWalletService.getById(withdrawDTO.getStoreId());
        if (Objects.isNull(storeWallet)) {
            return RespResult.build(RespCode.ERROR, "账号不存在");
        }

        // The key is per store, so different stores can withdraw at the same time.
        String cacheKey = String.format(RedisConstant.WITHDRAW_LOCK_KEY, withdrawDTO.getStoreId());
        // Only the first caller succeeds; the one-minute expiry frees the key even if it is never
        // deleted.
        boolean locked = RedisClient.setIfAbsent(cacheKey, "hold", 1, TimeUnit.MINUTES);
        if (locked) {
            BigDecimal unfreezeAmount = storeWallet.getUnfreezeAmount();
            // Pending bills are subtracted so money already requested cannot be withdrawn twice;
            // for example, unfrozen 300 with a pending 200 leaves 100, and a request for 150 is
            // refused.
            List<WithdrawBill> withdrawBills = withdrawService.withdrawBillsByStatus(withdrawDTO.getStoreId(), 0);
            for (WithdrawBill withdrawBill : withdrawBills) {
                unfreezeAmount = unfreezeAmount.subtract(withdrawBill.getAmount());
            }
            if (!storeWallet.getWithdrawSecret().equals(withdrawDTO.getWithdrawSecret())) {
                RedisClient.del(cacheKey);
                return RespResult.build(RespCode.ERROR, "密码错误", null);
            }
            // compareTo returns -1 when the available amount is below the request; withdrawing
            // exactly the available amount is allowed.
            if (unfreezeAmount.compareTo(withdrawDTO.getAmount()) == -1) {
                RedisClient.del(cacheKey);
                return RespResult.build(RespCode.ERROR, "解冻金额不足", null);
            }
            try {
                // A false result becomes a failure response. The finally block releases the key on
                // that path, on success, and when the service throws.
                if (!withdrawService.withdraw(storeWallet, withdrawDTO.getAmount(), withdrawDTO.getOperatorBy())) {
                    return RespResult.build(RespCode.ERROR, "提现失败", null);
                }
            } finally {
                RedisClient.del(cacheKey);
            }
            return RespResult.build(RespCode.SUCCESS);
        }

        return RespResult.build(RespCode.ERROR, "提现处理中，请勿重复提交", null);
    }

    /**
     * 获取提现历史
     */
    @GetMapping(value = "/withdraws")
    public RespResult withdrawBillHistory(HttpServletRequest request) {
        ParamUtil paramUtil = ParamUtil.build(request);

        Integer storeId = paramUtil.getIntegerFromParam("storeId");
        Integer pageNo = paramUtil.getIntegerDefaultValue("pageNo", 1);
        Integer pageSize = paramUtil.getIntegerDefaultValue("pageSize", 20);

        // The withdrawn total covers the whole store, not just the requested page.
        BigDecimal totalAmount = withdrawService.sumWithdraw(storeId);

        PagerResult<WithdrawBill> billPager = withdrawService.bills(storeId, pageNo, pageSize);

        List<WithdrawBillVo> withdrawBillVos = new ArrayList<>(pageSize);
        // Copies each bill on the page into a view by matching property names; the page keeps the
        // total record count from the bill query.
        for (WithdrawBill withdrawBill : billPager.getRsList()) {
            WithdrawBillVo withdrawBillVo = new WithdrawBillVo();
            BeanUtils.copyProperties(withdrawBill, withdrawBillVo);
            withdrawBillVos.add(withdrawBillVo);
        }

        PagerResult<WithdrawBillVo> voPager = PagerResult.build(pageNo, pageSize, billPager.getTotalRecord(), withdrawBillVos);

        WithdrawHistoryVo withdrawHistoryVo = new WithdrawHistoryVo();
        withdrawHistoryVo.setTotalAmount(totalAmount);
        withdrawHistoryVo.setPagerResult(voPager);

        return RespResult.success(withdrawHistoryVo);
    }


    /**
     * 提现查询接口
     */
    @GetMapping(value = "/withdrawSelect")
    public String withdrawSelect() {
        // Any exception from the check is printed and reported as the plain string false;
        // otherwise true is returned.
        try {
            withdrawService.withdrawSelect();
        } catch (Exception e) {
            e.printStackTrace();
            return "false";
        }
        return "true";
    }

}
