/*
 * Exposes HTTP endpoints under /orderRefund for reading refund details, submitting a refund
 * application, auditing it and simulating a refund notification. Each endpoint checks what it can
 * locally and then hands the work to the refund application service. The apply, audit and test
 * endpoints catch any exception, print its stack trace and return a generic error response, so
 * callers see only success or failure. Auditing requires the application to be in the APPLYING
 * state and the requested outcome to be one of the two audit statuses before the service is
 * called.
 */
package cn.vallavio.order.api.controller;

import cn.vallavio.nbbaby.common.rest.RespCode;
import cn.vallavio.nbbaby.common.rest.RespResult;
import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;
import cn.vallavio.order.base.mybatisplus.entity.OrderRefundApply;
import cn.vallavio.order.base.service.IOrderService;
import cn.vallavio.order.base.service.OrderRefundApplyService;
import cn.vallavio.order.common.status.OrderRefundStatus;
import cn.vallavio.order.common.vo.ApplyRefundVo;
import cn.vallavio.order.common.vo.OrderIdListVo;
import cn.vallavio.order.common.vo.OrderRefundAuditVo;
import cn.vallavio.order.common.vo.OrderRefundVo;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 售后控制层
 */
@RestController
@RequestMapping("/orderRefund")
public class OrderRefundController {

    /**
     * Owns refund applications: the lookups, the apply and audit operations, and the refund notice
     * handler.
     */
    @Autowired
    OrderRefundApplyService refundApplyService;

    /**
     * Used only to confirm that the attached order exists before a refund is applied for.
     */
    @Autowired
    private IOrderService orderService;

    /**
     * 测试退款回调接口开关，默认关闭（application.yml 只在 dev 环境打开）
     */
    @Value("${refund.notice-test.enable:false}")
    private boolean noticeTestEnable;

    /**
     * Whatever the service returns for this attached order id, including null, is wrapped in a
     * success response.
     */
    @GetMapping(value = "/refundDetail")
    public RespResult<OrderRefundVo> getRefundDetail(@RequestParam("orderAttachedId") Long orderAttachedId) {
        OrderRefundVo orderRefundVo = refundApplyService.getRefundVoByOrderAttachedId(orderAttachedId);
        return RespResult.success(orderRefundVo, "退款详情");
    }

    /**
     * Batch form of the detail lookup, taking the attached order ids from the list in the request
     * body.
     */
    @PostMapping(value = "/refundDetailList")
    public RespResult<List<OrderRefundVo>> getRefundDetailList(@RequestBody OrderIdListVo orderIdListVo) {
        List<OrderRefundVo> orderRefundVos = refundApplyService.getRefundVoListByOrderAttachedId(orderIdListVo.getOrderIdList());
        return RespResult.success(orderRefundVos, "退款详情列表");
    }

    @PostMapping(value = "/applyRefund")
    public RespResult applyRefund(@RequestBody ApplyRefundVo applyRefundVo) {
        OrderAttached attached = orderService.getOrderAttachedById(applyRefundVo.getOrderAttachedId());
        // An unknown attached order id is rejected with BAD_REQUEST before the service is asked to
        // create anything.
        if (Objects.isNull(attached)) {
            return RespResult.error(RespCode.BAD_REQUEST, "订单不存在");
        }
        // Any failure inside the service becomes a generic error; the exception is only printed.
        try {
            refundApplyService.applyRefund(applyRefundVo);
        } catch (Exception e) {
            e.printStackTrace();
            return RespResult.error();
        }
        return RespResult.success();
    }

    @PostMapping(value = "/refundAudit")
    public RespResult refundAudit(@RequestBody OrderRefundAuditVo auditVo) {
        try {
            OrderRefundApply refundApply = refundApplyService.getById(auditVo.getRefundId());
            if (Objects.isNull(refundApply)) {
                return RespResult.error(RespCode.SC_NOT_FOUND, "不存在该申请单");
            }
            // Only applications still in APPLYING can be audited, so one that was already decided
            // cannot be audited again.
            if (!refundApply.getStatus().equals(OrderRefundStatus.APPLYING)) {
                return RespResult.error(RespCode.FORBIDDEN, "该申请单不属于可审核状态");
            }
            // The requested outcome must be AUDIT_ACCESS or AUDIT_NO_PASS; any other status is
            // refused before the service sees it.
            if (!auditVo.getAuditStatus().equals(OrderRefundStatus.AUDIT_ACCESS) && !auditVo.getAuditStatus().equals(OrderRefundStatus.AUDIT_NO_PASS)) {
                return RespResult.error(RespCode.FORBIDDEN, "审核状态不合法");
            }
            refundApplyService.refundAudit(auditVo);
        } catch (Exception e) {
            e.printStackTrace();
            return RespResult.error();
        }
        return RespResult.success();
    }

    @PostMapping(value = "/refundNoticeTest")
    public RespResult refundNoticeTest(@RequestParam("outRefundNo") Long outRefundNo) {
        // The property defaults to false, and in that case FORBIDDEN is returned without touching
        // any refund.
        if (!noticeTestEnable) {
            return RespResult.error(RespCode.FORBIDDEN, "测试接口未开启");
        }
        try {
            // Builds a notice with out_refund_no as a string and refund_status SUCCESS, then feeds
            // it to refundNotice as if that refund had succeeded.
            JSONObject object = new JSONObject();
            object.put("out_refund_no", String.valueOf(outRefundNo));
            object.put("refund_status", "SUCCESS");
            refundApplyService.refundNotice(object);
        } catch (Exception e) {
            e.printStackTrace();
            return RespResult.error();
        }
        return RespResult.success();
    }

}
