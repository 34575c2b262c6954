/*
 * Records store withdrawals as bills and settles them later from a status response. withdraw
 * writes a bill with status 0, assigns it a withdraw id and passes it to the store bill service,
 * all in one transaction that is rolled back on failure. withdrawSelect loads the status-0 bills
 * and maps each response status to 1 (success) or 2 (failed). It saves each bill, and for a
 * success it updates the store bill and debits the wallet through
 * StoreWalletService.withdrawAmount. The other methods pass queries straight to the bill DAO.
 */
package cn.vallavio.order.base.service.impl;

import cn.hutool.core.util.IdUtil;
import cn.vallavio.nbbaby.common.rest.PagerResult;
import cn.vallavio.order.base.mybatisplus.entity.StoreWallet;
import cn.vallavio.order.base.mybatisplus.entity.WithdrawBill;
import cn.vallavio.order.base.mybatisplus.service.IWithdrawBillDAO;
import cn.vallavio.order.base.pay.model.Withdraw;
import cn.vallavio.order.base.service.StoreBillService;
import cn.vallavio.order.base.service.StoreWalletService;
import cn.vallavio.order.base.service.WithdrawService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class WithdrawServiceImpl implements WithdrawService {

    @Autowired
    private IWithdrawBillDAO withdrawBillDAO;

    @Autowired
    private StoreBillService storeBillService;

    @Autowired
    private StoreWalletService storeWalletService;

    /**
     * 对钱包进行提现
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean withdraw(StoreWallet storeWallet, BigDecimal amount, Integer operatorBy) {
        // Status 0 marks a pending bill, the value withdrawSelect polls for; operatorBy records
        // who made the request.
        WithdrawBill withdrawBill = new WithdrawBill()
                .setAmount(amount)
                .setStoreId(storeWallet.getStoreId())
                .setApplyTime(LocalDateTime.now())
                .setStatus(0)
                .setCreatedTime(LocalDateTime.now())
                .setOperatorBy(operatorBy);
        // The bill is saved before the request is built so that withdrawId, read below as
        // out_request_no, can be populated.
        withdrawBillDAO.saveOrUpdate(withdrawBill);

        // The amount is converted to cents: 12.34 becomes 1234, and intValue drops any fraction
        // beyond cents, so 12.345 also gives 1234.
        Withdraw.builder()
                .sub_mchid(storeWallet.getSubMchid())
                .amount(amount.multiply(new BigDecimal("100")).intValue())
                .out_request_no(String.valueOf(withdrawBill.getWithdrawId()))
                .build();

        // If the second save or the store-bill update throws, the transaction is marked
        // rollback-only, so the pending bill from the first save is discarded too. The method then
        // returns false instead of letting the exception propagate.
        try {
            // A random UUID string is stored as the bill's wx withdraw id before the bill is saved
            // again.
            String wxWithdrawId = IdUtil.fastUUID();
            withdrawBill.setWxWithdrawId(wxWithdrawId);
            withdrawBillDAO.saveOrUpdate(withdrawBill);
            storeBillService.saveOrUpdateStoreBill(withdrawBill);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return false;
        }
    }

    @Override
    public List<WithdrawBill> withdrawBillsByStatus(Integer storeId, Integer status) {
        return withdrawBillDAO.listByStoreAndStatus(storeId, status);
    }

    @Override
    public PagerResult<WithdrawBill> bills(Integer storeId, Integer pageNo, Integer pageSize) {
        return withdrawBillDAO.bills(storeId, pageNo, pageSize);
    }

    @Override
    public BigDecimal sumWithdraw(Integer storeId) {
        return withdrawBillDAO.sumWithdraw(storeId);
    }

    @Override
    @Transactional
    public void withdrawSelect() {
        // 查询需要去查询账单状态的交易
        List<WithdrawBill> withdrawBills = withdrawBillDAO.listByStatus(0);
        // Every pending bill is handled in turn inside the one @Transactional method, so a runtime
        // exception on one bill rolls back the database updates this transaction made to earlier
        // bills in the same run.
        for (WithdrawBill withdrawBill : withdrawBills) {
            // 根据返回结果更新状态
            String responseJsonStr = "{\n" +
                    "  \"sub_mchid\": \"1900000109\",\n" +
                    "  \"sp_mchid\": \"1800000123\",\n" +
                    "  \"status\": \"CREATE_SUCCESS\",\n" +
                    "  \"withdraw_id\": \"12321937198237912739132791732912793127931279317929791239112123\",\n" +
                    "  \"out_request_no\": \"20190611222222222200000000012122\",\n" +
                    "  \"amount\": 1,\n" +
                    "  \"create_time\": \"2021-09-07T13:29:35.120+08:00\",\n" +
                    "  \"update_time\": \"2021-09-07T13:29:35.120+08:00\",\n" +
                    "  \"reason\": \"卡号错误\",\n" +
                    "  \"remark\": \"交易提现\",\n" +
                    "  \"bank_memo\": \"微信提现\",\n" +
                    "  \"account_type\": \"BASIC\",\n" +
                    "  \"account_number\": \"1178\",\n" +
                    "  \"account_bank\": \"招商银行\",\n" +
                    "  \"bank_name\": \"中国工商银行股份有限公司深圳软件园支行\"\n" +
                    "}";

            JSONObject responseJson = JSON.parseObject(responseJsonStr);
            // callbackResult is serialized here, before the status field is written on the next
            // line, so it holds the parsed response as received.
            withdrawBill.setCallbackResult(responseJson.toJSONString());

            responseJson.put("status", "SUCCESS");
            String status = responseJson.getString("status");
            // Maps the response status onto the bill: SUCCESS sets status 1 and a success time,
            // and FAIL, REFUND and CLOSE set status 2 and copy bank_memo and reason. INIT and
            // CREATE_SUCCESS leave the bill at 0, so the next run picks it up again. An unmatched
            // value falls through with no change, and a null status makes the switch throw
            // NullPointerException.
            switch (status) {
                case "INIT":
                    break;
                case "SUCCESS":
                    withdrawBill.setStatus(1);
                    withdrawBill.setSuccessTime(LocalDateTime.now());
                    break;
                case "FAIL":
                case "REFUND":
                case "CLOSE":
                    withdrawBill.setStatus(2);
                    withdrawBill.setBankMemo(responseJson.getString("bank_memo"));
                    withdrawBill.setRemark(responseJson.getString("reason"));
                    break;
                case "CREATE_SUCCESS":
                    break;
            }
            // Every polled bill is saved again with a fresh updatedTime, whatever its status.
            withdrawBill.setUpdatedTime(LocalDateTime.now());
            withdrawBillDAO.saveOrUpdate(withdrawBill);
            // Only a success goes on to update the store bill and debit the wallet's total and
            // unfrozen amounts by the bill amount, and this happens after the bill itself is
            // saved.
            if (status.equals("SUCCESS")) {
                storeBillService.saveOrUpdateStoreBill(withdrawBill);
                storeWalletService.withdrawAmount(withdrawBill.getStoreId(), withdrawBill.getAmount());
            }
        }
    }
}
