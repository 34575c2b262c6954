/*
 * Declares the order operations: paged user and store listings, detail lookups, order creation,
 * final payment and repayment, payment notifications, verification and status updates. Create,
 * final-payment and repay calls all return a CreateOrderResponseVo. A payment notification arrives
 * either as a typed WxPayNoticeVo or as a raw JSONObject.
 */
package cn.vallavio.order.base.service;

import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;
import cn.vallavio.order.base.pojo.dto.CreateOrderDto;
import cn.vallavio.order.common.vo.CreateOrderResponseVo;
import cn.vallavio.order.common.vo.FinalPaymentVo;
import cn.vallavio.order.common.vo.OrderVO;
import cn.vallavio.order.common.vo.WxPayNoticeVo;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

/**
 * The two payNoticeCallback overloads take unrelated parameter types, so a call with a bare null
 * is ambiguous and does not compile unless it is cast. pageStoreOrderByStatus returns a raw List,
 * so callers get no element type checks.
 */
public interface IOrderService {

    /**
     * 根据附属表id获取订单详情
     */
    List<OrderVO> getOrderListByOrderAttachedId(List<Long> orderAttachedId);

    /**
     * 门店订单
     */
    public List pageStoreOrderByStatus(IPage ipPage, Integer storeId, Integer status);


    /**
     * 我的商品订单列表 请注意在此将团购商品和普通商品的数据组装成相同的数据格式。
     * @param ipPage 分页
     * @param userId 用户Id
     * @param status 查询的状态
     * @return 组装好的数据
     */
    List<OrderVO> pageUserOrderByStatus(IPage ipPage, Integer userId, Integer status);

    /**
     * 根据订单id获取商品订单详情
     * @param orderAttachedId 订单id
     */
    OrderVO getOrderDetailByAttachedId(Long orderAttachedId);

    /**
     * 创建订单
     */
    CreateOrderResponseVo createOrder(CreateOrderDto dto);

    /**
     * 尾款支付
     */
    public CreateOrderResponseVo finalPayment(FinalPaymentVo vo);

    /**
     * 支付回调
     */
    void payNoticeCallback(WxPayNoticeVo noticeVo);

    /**
     * 微信支付通知
     */
    void payNoticeCallback(JSONObject notice);

    /**
     * 根据ID查询订单信息
     */
    OrderAttached getOrderAttachedById(Long id);

    /**
     * 订单核销
     */
    void verificateOrder(OrderAttached orderAttached, Integer verificationById);

    /**
     * 重新支付
     */
    CreateOrderResponseVo againPay(CreateOrderDto vo);

    /**
     * 更新订单状态
     */
    void updateOrderStatus(OrderVO orderVo);
}
