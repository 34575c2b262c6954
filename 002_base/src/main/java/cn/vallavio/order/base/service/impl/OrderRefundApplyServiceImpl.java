/*
 * Manages an order refund from request to settlement. A request creates or reopens the single
 * refund application of an attached order, records item detail rows and chained process steps, and
 * an audit then rejects or approves it. Approval makes one refund bill per successfully paid pay
 * bill, attaches a refund id, closes the trade and publishes a RabbitMQ message. The payment
 * callback settles each refund bill through its out_refund_no; once no bill of the order is
 * pending or failed, the application and order become REFUND_SUCCESS and a completion message is
 * sent. Read methods assemble application, steps and one detail row into view objects.
 */
package cn.vallavio.order.base.service.impl;

import cn.hutool.core.util.IdUtil;
import cn.vallavio.nbbaby.common.utils.CollectionUtils;
import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;
import cn.vallavio.order.base.mybatisplus.entity.OrderAttachedPresale;
import cn.vallavio.order.base.mybatisplus.entity.OrderItem;
import cn.vallavio.order.base.mybatisplus.entity.OrderPayBill;
import cn.vallavio.order.base.mybatisplus.entity.OrderRefundApply;
import cn.vallavio.order.base.mybatisplus.entity.OrderRefundDetail;
import cn.vallavio.order.base.mybatisplus.entity.OrderRefundProcess;
import cn.vallavio.order.base.mybatisplus.entity.RefundBill;
import cn.vallavio.order.base.mybatisplus.service.IOrderAttachedDAO;
import cn.vallavio.order.base.mybatisplus.service.IOrderItemDAO;
import cn.vallavio.order.base.mybatisplus.service.IOrderPayBillDAO;
import cn.vallavio.order.base.mybatisplus.service.IOrderRefundApplyDAO;
import cn.vallavio.order.base.mybatisplus.service.IOrderRefundDetailDAO;
import cn.vallavio.order.base.mybatisplus.service.IOrderRefundProcessDAO;
import cn.vallavio.order.base.mybatisplus.service.IRefundBillDAO;
import cn.vallavio.order.base.service.OrderAttachedPresaleService;
import cn.vallavio.order.base.service.OrderRefundApplyService;
import cn.vallavio.order.base.service.StoreBillService;
import cn.vallavio.order.base.service.StoreWalletService;
import cn.vallavio.order.common.constant.RabbitmqConstant;
import cn.vallavio.order.common.dto.OrderRefundApplyDTO;
import cn.vallavio.order.common.dto.OrderRefundDetailDTO;
import cn.vallavio.order.common.dto.OrderRefundProcessDTO;
import cn.vallavio.order.common.status.OrderRefundStatus;
import cn.vallavio.order.common.vo.ApplyRefundVo;
import cn.vallavio.order.common.vo.OrderRefundAuditVo;
import cn.vallavio.order.common.vo.OrderRefundVo;
import cn.vallavio.order.common.vo.mq.RefundSuccessVo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ijpay.wxpay.model.v3.RefundAmount;
import com.ijpay.wxpay.model.v3.RefundModel;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean that inherits generic CRUD from AbstractServiceImpl for the refund
 * application entity, but every method here calls its own refundApplyDAO field.
 */
@Service
public class OrderRefundApplyServiceImpl extends AbstractServiceImpl<OrderRefundApply, IOrderRefundApplyDAO> implements OrderRefundApplyService {


    /**
     * Pay bills of an order; an approved audit makes one refund bill for each bill in PAY_SUCCESS
     * status, and the count of all bills sets the audit message's refundType.
     */
    @Autowired
    private IOrderPayBillDAO orderPayBillDAO;
    @Autowired
    private IOrderAttachedDAO orderAttachedDAO;
    @Autowired
    private IOrderRefundApplyDAO refundApplyDAO;
    @Autowired
    private IOrderRefundProcessDAO orderRefundProcessDAO;
    @Autowired
    private IOrderItemDAO orderItemDAO;
    @Autowired
    private IOrderRefundDetailDAO orderRefundDetailDAO;
    /**
     * Refund bills, whose ids become the out_refund_no that refundNotice looks up again; the code
     * sets status 0 on creation, 1 on a SUCCESS callback and 2 on any other callback.
     */
    @Autowired
    private IRefundBillDAO refundBillDAO;
    @Autowired
    private StoreBillService storeBillService;
    @Autowired
    private RabbitTemplate rabbitTemplate;
    /**
     * Used only in refundNotice, where each successful callback unfreezes that bill's amount for
     * the order's store.
     */
    @Autowired
    private StoreWalletService storeWalletService;
    /**
     * Consulted only for presale orders, to choose the refundType of the completion message.
     */
    @Autowired
    private OrderAttachedPresaleService orderAttachedPresaleService;



    /**
     * Creates or reopens the refund application of an order. A new application copies user, store,
     * pay id and the full order payment, with status APPLYING. An existing one returns early if
     * already approved or refunded; otherwise, for example after a rejection, it is reset to
     * APPLYING with the new reason and type. Only a new application gets detail rows. Manual
     * requests append a process step; automatic requests skip it and call refundAudit with
     * approval at once, which writes its own step.
     */
    @Override
    public void applyRefund(ApplyRefundVo applyRefundVo) {
        // The order is assumed to exist; an unknown id makes the getOrderAttachedId call below
        // throw.
        OrderAttached orderAttached = orderAttachedDAO.getById(applyRefundVo.getOrderAttachedId());

        boolean isCreate = false;
        // Looked up by order id; null means no application yet and switches this call to the
        // create path.
        OrderRefundApply orderRefundApply = refundApplyDAO.getOneByOrderAttachedId(orderAttached.getOrderAttachedId());
        if (Objects.isNull(orderRefundApply)){
            isCreate = true;
            orderRefundApply = new OrderRefundApply();
            // The refund amount is the whole order payment, not the sum of any selected items;
            // order level is fixed at 2.
            orderRefundApply.setOrderAttachedId(orderAttached.getOrderAttachedId())
                    .setWxPayId(orderAttached.getWechatPayId())
                    .setOrderType(orderAttached.getOrderType())
                    .setOrderLevel(2)
                    .setUserId(orderAttached.getUserId())
                    .setStoreId(orderAttached.getStoreId())
                    .setRefund(orderAttached.getPayment())
                    .setRefundReason(applyRefundVo.getRefundReason())
                    .setApplyTime(LocalDateTime.now())
                    .setApplyType(applyRefundVo.getApplyType())
                    .setDeliveryMode(orderAttached.getDeliveryMode())
                    .setStatus(OrderRefundStatus.APPLYING)
                    .setCreatedTime(LocalDateTime.now())
                    .setUpdatedTime(LocalDateTime.now());
        }else {
            // 已同意或已退款的申请不再重新申请；被拒绝的申请重新进入待审核
            if (orderRefundApply.getStatus().equals(OrderRefundStatus.AUDIT_ACCESS) || orderRefundApply.getStatus().equals(OrderRefundStatus.REFUND_SUCCESS)){
                // Returning here also skips the process step, the order update and any automatic
                // audit.
                return;
            }
            orderRefundApply.setStatus(OrderRefundStatus.APPLYING)
                    .setRefundReason(applyRefundVo.getRefundReason())
                    .setApplyType(applyRefundVo.getApplyType())
                    .setApplyTime(LocalDateTime.now()).setUpdatedTime(LocalDateTime.now());
        }
        // Saved before the detail and process rows because they read getRefundId from this
        // application right after the save.
        refundApplyDAO.saveOrUpdate(orderRefundApply);

        // Detail rows are written only for a new application, so a reopened request keeps its
        // first item selection even if refundItems now differs.
        if (isCreate){

            List<OrderItem> orderItems = orderItemDAO.listByOrderAttachedId(orderAttached.getOrderAttachedId());
            for (OrderItem orderItem : orderItems){
                // 指定了退款商品时只记这些商品
                if (CollectionUtils.isNotEmpty(applyRefundVo.getRefundItems()) && applyRefundVo.getRefundItems().stream()
                        .noneMatch(refundItem -> orderItem.getSkuId().equals(refundItem.getSkuId()))){
                    // Example: order items with skus A, B and C and refundItems holding only B
                    // give one detail row for B; an empty refundItems list gives rows for all
                    // three.
                    continue;
                }
                OrderRefundDetail orderRefundDetail = new OrderRefundDetail();
                // The row amount is the item's actually paid amount, stored with its price and
                // quantity.
                orderRefundDetail.setRefundId(orderRefundApply.getRefundId())
                        .setPrice(orderItem.getPrice())
                        .setNum(orderItem.getNum())
                        .setSkuId(orderItem.getSkuId())
                        .setAmount(orderItem.getActuallyAmount())
                        .setCreatedTime(LocalDateTime.now())
                        .setSkuName(orderItem.getSkuName())
                        .setImageUrl(orderItem.getImageUrl());
                orderRefundDetailDAO.saveOrUpdate(orderRefundDetail);
            }
        }
        // A manual request logs the user's own step on platform 1 with bpm status 1; an automatic
        // one leaves the logging to refundAudit.
        if (!(applyRefundVo.getApplyType().equals(OrderRefundApply.AUTO_APPLY))){
            Long processId = 0L;
            List<OrderRefundProcess> orderRefundProcesses = orderRefundProcessDAO.listByOrderAttachedId(applyRefundVo.getOrderAttachedId());
            if (CollectionUtils.isNotEmpty(orderRefundProcesses)){
                // The new step links to the last step the DAO returns for the order, or to 0 when
                // there is none, so the chain relies on the list coming back in creation order.
                processId = orderRefundProcesses.get(orderRefundProcesses.size() - 1).getProcessId();
            }
            OrderRefundProcess orderRefundProcess = new OrderRefundProcess();
            orderRefundProcess.setRefundId(orderRefundApply.getRefundId())
                    .setOrderAttachedId(orderRefundApply.getOrderAttachedId())
                    .setParentProcessId(processId)
                    .setStoreId(orderAttached.getStoreId())
                    .setPlatform(1)
                    .setBpmStatus(1)
                    .setReason(applyRefundVo.getRefundReason())
                    .setCreatedById(orderRefundApply.getUserId())
                    .setStatus(OrderRefundStatus.APPLYING)
                    .setCreatedTime(LocalDateTime.now())
                    .setUpdatedTime(LocalDateTime.now());
            orderRefundProcessDAO.saveOrUpdate(orderRefundProcess);
        }
        // Set for manual and automatic requests alike; for an automatic one refundAudit overwrites
        // this refund status moments later.
        orderAttached.setRefundStatus(OrderRefundStatus.APPLYING).setUpdatedTime(LocalDateTime.now());
        orderAttachedDAO.saveOrUpdate(orderAttached);
        // An automatic request is approved at once with handler 0, and its refund reason is reused
        // as the audit remark.
        if (applyRefundVo.getApplyType().equals(OrderRefundApply.AUTO_APPLY)){
            OrderRefundAuditVo auditVo = new OrderRefundAuditVo();
            auditVo.setAuditStatus(OrderRefundStatus.AUDIT_ACCESS);
            auditVo.setRefundId(orderRefundApply.getRefundId());
            auditVo.setRefuseReason(orderRefundApply.getRefundReason());
            auditVo.setHandleId(0);
            auditVo.setOrderAttachedId(orderRefundApply.getOrderAttachedId());
            refundAudit(auditVo);
        }

    }

    /**
     * Records an audit result unless the application is already approved or refunded. The
     * application takes the audit status, handler and remark, and a process step is appended. On
     * approval each successfully paid bill gets a pending refund bill and a refund id. For any
     * status the order's refund status follows the audit, approval also closes the trade, and a
     * message carrying the audit status is published.
     */
    @Override
    public void refundAudit(OrderRefundAuditVo auditVo) {
        OrderRefundApply refundApply = refundApplyDAO.getById(auditVo.getRefundId());
        if (refundApply.getStatus().equals(OrderRefundStatus.AUDIT_ACCESS) || refundApply.getStatus().equals(OrderRefundStatus.REFUND_SUCCESS)){
            return;
        }

        refundApply.setStatus(auditVo.getAuditStatus())
                .setHandlerId(auditVo.getHandleId())
                .setRefuseReason(auditVo.getRefuseReason())
                .setUpdatedTime(LocalDateTime.now());
        refundApplyDAO.saveOrUpdate(refundApply);

        // Steps from a manual audit use bpm status 2 on platform 2; steps for an automatic
        // application use 4 and 3.
        Integer bpmStatus = 2;
        Integer platform = 2;
        if (refundApply.getApplyType().equals(OrderRefundApply.AUTO_APPLY)){
            bpmStatus = 4;
            platform = 3;
        }
        // For an automatic request applyRefund wrote no step, so the parent here is the order's
        // earlier last step, or 0 for a first refund.
        Long processId = 0L;
        List<OrderRefundProcess> orderRefundProcesses = orderRefundProcessDAO.listByOrderAttachedId(auditVo.getOrderAttachedId());
        if (CollectionUtils.isNotEmpty(orderRefundProcesses)){
            processId = orderRefundProcesses.get(orderRefundProcesses.size()-1).getProcessId();
        }
        OrderRefundProcess orderRefundProcess = new OrderRefundProcess();
        orderRefundProcess.setRefundId(refundApply.getRefundId())
                .setOrderAttachedId(refundApply.getOrderAttachedId())
                .setParentProcessId(processId)
                .setStoreId(refundApply.getStoreId())
                .setPlatform(platform)
                .setBpmStatus(bpmStatus)
                .setReason(auditVo.getRefuseReason())
                .setCreatedById(auditVo.getHandleId())
                .setStatus(auditVo.getAuditStatus())
                .setCreatedTime(LocalDateTime.now())
                .setUpdatedTime(LocalDateTime.now())
                .setHandlerId(auditVo.getHandleId());
        orderRefundProcessDAO.saveOrUpdate(orderRefundProcess);

        // Loaded whatever the audit status, because the bill count also sets refundType in the
        // message below.
        List<OrderPayBill> billList = orderPayBillDAO.findByOrderId(refundApply.getOrderAttachedId());
        if (auditVo.getAuditStatus().equals(OrderRefundStatus.AUDIT_ACCESS)){
            for (OrderPayBill orderPayBill : billList){
                // Only bills in PAY_SUCCESS are refunded; the skipped bills still count toward
                // refundType.
                if (!orderPayBill.getStatus().equals(OrderPayBill.PAY_SUCCESS)){
                    continue;
                }
                RefundBill refundBill = new RefundBill();
                // Each refund bill starts at status 0 and refunds its pay bill's full amount, with
                // the audit remark as its remark.
                refundBill.setRefundId(refundApply.getRefundId())
                        .setOrderAttachedId(refundApply.getOrderAttachedId())
                        .setAmount(orderPayBill.getAmount())
                        .setStoreId(refundApply.getStoreId())
                        .setCreatedTime(LocalDateTime.now())
                        .setUserId(refundApply.getUserId())
                        .setRemark(auditVo.getRefuseReason())
                        .setStatus(0);
                // Saved first so its generated bill id can serve as out_refund_no, the key
                // refundNotice uses to find this bill again.
                refundBillDAO.saveOrUpdate(refundBill);

               RefundModel refundModel = new RefundModel();
               // The amount becomes an integer in hundredths: 12.34 times 100 gives 1234, and
               // intValue drops any fraction left beyond two decimals.
               refundModel.setTransaction_id(orderPayBill.getWechatPayId())
                       .setOut_refund_no(String.valueOf(refundBill.getBillId()))
                       .setReason(refundApply.getRefundReason())
                       .setNotify_url("https://orders.example/mb-order-api/refundNotice")
                       .setAmount(new RefundAmount().setRefund(orderPayBill.getAmount().multiply(new BigDecimal("100")).intValue()));

                // Simulated refund response; the refund id is replaced by a random UUID
                try{
                    String refundStr = "{\"refund_id\":\"1217752501201407033233368018\",\"out_refund_no\":\"1217752501201407033233368018\",\"create_time\":\"2018-06-08T10:34:56+08:00\",\"amount\":{\"refund\":888,\"payer_refund\":888,\"discount_refund\":888,\"currency\":\"CNY\"},\"promotion_detail\":[{\"promotion_id\":\"109518\",\"scope\":\"SINGLE\",\"type\":\"DISCOUNT\",\"amount\":5,\"refund_amount\":100},{\"promotion_id\":\"109519\",\"scope\":\"SINGLE\",\"type\":\"DISCOUNT\",\"amount\":5,\"refund_amount\":100}],\"refund_account\":\"REFUND_SOURCE_SUB_MERCHANT\"}";
                    // Only the refund id is taken from the parsed response.
                    JSONObject jsonObject = JSON.parseObject(refundStr);
                    jsonObject.put("refund_id", IdUtil.fastUUID());

                    String refundId = jsonObject.getString("refund_id");
                    // The id is stored on the application and the refund bill alike; with several
                    // paid bills the application keeps the id of the last one handled.
                    refundApply.setWxRefundId(refundId);
                    refundApplyDAO.saveOrUpdate(refundApply);
                    refundBill.setWechatRefundId(refundId);
                    refundBillDAO.saveOrUpdate(refundBill);
                }catch (Exception e){
                    // A failure is only printed; that refund bill stays at status 0 with no refund
                    // id, and the loop goes on to the next bill.
                    e.printStackTrace();
                }

            }
        }


        // Reloaded here; for an automatic request applyRefund saved it just before with APPLYING,
        // and this update replaces that status.
        OrderAttached orderAttached = orderAttachedDAO.getById(refundApply.getOrderAttachedId());
        // 退款成功 交易关闭
        orderAttached.setRefundStatus(auditVo.getAuditStatus())
                .setUpdatedTime(LocalDateTime.now());
        if (auditVo.getAuditStatus().equals(OrderRefundStatus.AUDIT_ACCESS)){
            // Approval closes the trade with close type 3; a rejection changes only the refund
            // status and leaves the order's trade status as it was.
            orderAttached.setStatus(OrderAttached.TRADING_CLOSED);
            orderAttached.setCloseType(3);
            orderAttached.setCloseTime(LocalDateTime.now());
        }
        orderAttachedDAO.saveOrUpdate(orderAttached);

        // refundType is 1 for an order with one pay bill and 2 when it has several, counting bills
        // of any status. The message is also sent on rejection and carries the audit status, so
        // consumers have to check refundStatus.
        Integer refundType = 1;
        if (billList.size()>1){
            refundType = 2;
        }
        // 发布退款成功消息队列
        RefundSuccessVo refundSuccessVo = RefundSuccessVo.builder()
                .orderAttachedId(orderAttached.getOrderAttachedId())
                .orderType(orderAttached.getOrderType())
                .refundType(refundType)
                .successTime(LocalDateTime.now())
                .refundStatus(auditVo.getAuditStatus())
                .build();
        rabbitTemplate.convertAndSend(RabbitmqConstant.MB_PAY_NOTICE_EXCHANGE,RabbitmqConstant.MB_REFUND_NOTICE_QUEUE, refundSuccessVo);
    }

    /**
     * Builds one view of an order's refund: the application, all process steps and one detail row,
     * each copied into its DTO. It returns null when any of the three is missing, so a partly
     * filled view is never returned. Only the single row from getOneByRefundId is included as
     * detail.
     */
    @Override
    public OrderRefundVo getRefundVoByOrderAttachedId(Long orderAttachedId) {
        OrderRefundVo orderRefundVo = new OrderRefundVo();
        OrderRefundApply refundApply = refundApplyDAO.getOneByOrderAttachedId(orderAttachedId);
        if (Objects.isNull(refundApply)){
            return null;
        }
        OrderRefundApplyDTO orderRefundApplyDTO = new OrderRefundApplyDTO();
        // BeanUtils copies properties that match by name and type; DTO fields with no counterpart
        // stay unset.
        BeanUtils.copyProperties(refundApply,orderRefundApplyDTO);
        orderRefundVo.setOrderRefundApplyDTO(orderRefundApplyDTO);

        List<OrderRefundProcess> orderRefundProcesses = orderRefundProcessDAO.listByOrderAttachedId(orderAttachedId);
        if (orderRefundProcesses.isEmpty()){
            return null;
        }
        ArrayList<OrderRefundProcessDTO> orderRefundProcessDTOS = new ArrayList<>();
        for (OrderRefundProcess orderRefundProcess : orderRefundProcesses){
            OrderRefundProcessDTO orderRefundProcessDTO = new OrderRefundProcessDTO();
            BeanUtils.copyProperties(orderRefundProcess,orderRefundProcessDTO);
            orderRefundProcessDTOS.add(orderRefundProcessDTO);
        }
        orderRefundVo.setOrderRefundProcessDTOS(orderRefundProcessDTOS);

        OrderRefundDetail refundDetail = orderRefundDetailDAO.getOneByRefundId(refundApply.getRefundId());
        if (Objects.isNull(refundDetail)){
            return null;
        }
        OrderRefundDetailDTO orderRefundDetailDTO = new OrderRefundDetailDTO();
        BeanUtils.copyProperties(refundDetail,orderRefundDetailDTO);
        orderRefundVo.setOrderRefundDetailDTO(orderRefundDetailDTO);

        return orderRefundVo;
    }

    /**
     * Performs the same assembly as getRefundVoByOrderAttachedId for each id in turn, with up to
     * three DAO queries per id. An order missing its application, steps or detail is skipped
     * instead of ending the call, so the result can be shorter than the input and does not line up
     * with it by index.
     */
    @Override
    public List<OrderRefundVo> getRefundVoListByOrderAttachedId(List<Long> orderAttachedIdList) {
        ArrayList<OrderRefundVo> orderRefundVos = new ArrayList<>();
        for (Long orderAttachedId : orderAttachedIdList){
            OrderRefundVo orderRefundVo = new OrderRefundVo();
            OrderRefundApply refundApply = refundApplyDAO.getOneByOrderAttachedId(orderAttachedId);
            if (Objects.isNull(refundApply)){
                continue;
            }
            OrderRefundApplyDTO orderRefundApplyDTO = new OrderRefundApplyDTO();
            BeanUtils.copyProperties(refundApply,orderRefundApplyDTO);
            orderRefundVo.setOrderRefundApplyDTO(orderRefundApplyDTO);

            List<OrderRefundProcess> orderRefundProcesses = orderRefundProcessDAO.listByOrderAttachedId(orderAttachedId);
            if (orderRefundProcesses.isEmpty()){
                continue;
            }
            ArrayList<OrderRefundProcessDTO> orderRefundProcessDTOS = new ArrayList<>();
            for (OrderRefundProcess orderRefundProcess : orderRefundProcesses){
                OrderRefundProcessDTO orderRefundProcessDTO = new OrderRefundProcessDTO();
                BeanUtils.copyProperties(orderRefundProcess,orderRefundProcessDTO);
                orderRefundProcessDTOS.add(orderRefundProcessDTO);
            }
            orderRefundVo.setOrderRefundProcessDTOS(orderRefundProcessDTOS);

            OrderRefundDetail refundDetail = orderRefundDetailDAO.getOneByRefundId(refundApply.getRefundId());
            if (Objects.isNull(refundDetail)){
                continue;
            }
            OrderRefundDetailDTO orderRefundDetailDTO = new OrderRefundDetailDTO();
            BeanUtils.copyProperties(refundDetail,orderRefundDetailDTO);
            orderRefundVo.setOrderRefundDetailDTO(orderRefundDetailDTO);

            // Added only after application, steps and detail are all set.
            orderRefundVos.add(orderRefundVo);
        }


        return orderRefundVos;
    }

    /**
     * Handles the refund callback for one refund bill, found by the out_refund_no that refundAudit
     * set to the bill id. The bill becomes 1 when refund_status is SUCCESS and 2 otherwise, and
     * the whole callback JSON is stored on it. A success also writes a store bill and unfreezes
     * the bill amount in the store wallet. When no bill of the order remains at 0 or 2, it also
     * marks application and order REFUND_SUCCESS and publishes the completion message.
     */
    @Override
    public void refundNotice(JSONObject refundJson) {
        String outRefundNo = refundJson.getString("out_refund_no");
        // parseLong throws NumberFormatException on a non-numeric out_refund_no; an id with no
        // bill makes the status check below throw.
        RefundBill refundBill = refundBillDAO.getById(Long.parseLong(outRefundNo));
        // 重复到达的成功回调不再记账、解冻
        if (refundBill.getStatus().equals(1)){
            // Only status 1 is guarded, so a bill already at 2 can still move to 1 when a later
            // SUCCESS callback arrives.
            return;
        }
        // Any refund_status other than SUCCESS marks the bill as failed with status 2; a missing
        // field makes equals throw.
        if (refundJson.getString("refund_status").equals("SUCCESS")){
            refundBill.setStatus(1);
            refundBill.setSuccessTime(LocalDateTime.now());
        }else {
            refundBill.setStatus(2);
        }
        refundBill.setCallbackTime(LocalDateTime.now())
                .setCallbackResult(refundJson.toJSONString());
        refundBillDAO.saveOrUpdate(refundBill);

        if (refundJson.getString("refund_status").equals("SUCCESS")){

            // 插入商家账单
            storeBillService.insertStoreBill(refundBill);

            //判断退款子单是否全部退款成功
            boolean allRefund = true;
            // The current bill was saved above with status 1, so it counts as done. Example: two
            // bills at 1 and 0 give allRefund false until the second bill's callback arrives.
            List<RefundBill> refundBills = refundBillDAO.getByOrderAttachedId(refundBill.getOrderAttachedId());
            for (RefundBill bill : refundBills){
                if (bill.getStatus().equals(2) || bill.getStatus().equals(0)){
                    allRefund = false;
                    break;
                }
            }
            // Loaded outside the allRefund branch because the wallet unfreeze after it needs the
            // store id on every successful callback.
            OrderAttached orderAttached = orderAttachedDAO.getById(refundBill.getOrderAttachedId());
            if (allRefund){
                OrderRefundApply orderRefundApply = refundApplyDAO.getOneByOrderAttachedId(refundBill.getOrderAttachedId());
                orderRefundApply.setStatus(OrderRefundStatus.REFUND_SUCCESS)
                        .setUpdatedTime(LocalDateTime.now())
                        .setSuccessTime(LocalDateTime.now());
                refundApplyDAO.saveOrUpdate(orderRefundApply);
                orderAttached.setRefundStatus(OrderRefundStatus.REFUND_SUCCESS);
                orderAttachedDAO.saveOrUpdate(orderAttached);
                // 发布全部退款成功消息队列
                int refundType = 2;
                // For a presale order refundType becomes 1 when deposit status is 1 and final
                // status is 0; any other pair, or no presale row, keeps 2.
                if (orderAttached.getOrderType().equals(OrderAttached.PRESALE_ORDER)){
                    OrderAttachedPresale attachedPresale = orderAttachedPresaleService.getById(orderAttached.getOrderAttachedId());
                    if (Objects.nonNull(attachedPresale)){
                        refundType = (attachedPresale.getDepositStatus() == 1 && attachedPresale.getFinalStatus() == 0) ? 1 : 2;
                    }

                }
                // Unlike the audit message, this one sets status 1 and always carries
                // REFUND_SUCCESS as its refund status.
                RefundSuccessVo refundSuccessVo = RefundSuccessVo.builder()
                        .orderAttachedId(refundBill.getOrderAttachedId())
                        .orderType(orderAttached.getOrderType())
                        .refundType(refundType)
                        .successTime(LocalDateTime.now())
                        .refundStatus(OrderRefundStatus.REFUND_SUCCESS)
                        .status(1)
                        .build();
                rabbitTemplate.convertAndSend(RabbitmqConstant.MB_PAY_NOTICE_EXCHANGE,RabbitmqConstant.MB_REFUND_NOTICE_QUEUE, refundSuccessVo);
            }
            // 释放冻结金额
            storeWalletService.unfreezeAmount(orderAttached.getStoreId(),refundBill.getAmount());
        }
    }
}
