/*
 * Declares the refund-application operations over OrderRefundApply records. A user applies, the
 * merchant audits, callers read applications per order singly or in batch, and a WeChat refund
 * notification arrives as parsed JSON. Generic persistence comes from AbstractService bound to the
 * refund application DAO.
 */
package cn.vallavio.order.base.service;

import cn.vallavio.order.base.mybatisplus.entity.OrderRefundApply;
import cn.vallavio.order.base.mybatisplus.service.IOrderRefundApplyDAO;
import cn.vallavio.order.common.vo.ApplyRefundVo;
import cn.vallavio.order.common.vo.OrderRefundAuditVo;
import cn.vallavio.order.common.vo.OrderRefundVo;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface OrderRefundApplyService extends AbstractService<OrderRefundApply, IOrderRefundApplyDAO> {

    /**
     * 申请退款
     *
     * @param applyRefundVo
     */
    void applyRefund(ApplyRefundVo applyRefundVo);

    /**
     * 商家审单
     *
     * @param orderRefundAuditVo
     */
    void refundAudit(OrderRefundAuditVo orderRefundAuditVo);

    /**
     * 根据订单获取申请信息
     *
     * @param orderAttachedId
     * @return
     */
    OrderRefundVo getRefundVoByOrderAttachedId(Long orderAttachedId);

    /**
     * 批量根据订单获取申请信息
     *
     * @param orderAttachedIds
     * @return
     */
    List<OrderRefundVo> getRefundVoListByOrderAttachedId(List<Long> orderAttachedIds);

    /**
     * 微信退款通知
     */
    void refundNotice(JSONObject jsonObject);


}
