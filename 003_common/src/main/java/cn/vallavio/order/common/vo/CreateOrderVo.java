/*
 * Holds the input for creating an order: store, user and account identifiers, the payment and
 * discount amounts, the order type, a close time and the item list. Callers fill it through the
 * setters and then call check, which runs one Checker chain over the required fields and returns
 * that chain's result string. No setter validates its argument, so check is the only validation
 * step here, and values can change after it runs.
 */
package cn.vallavio.order.common.vo;

import cn.vallavio.nbbaby.common.rest.Checker;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

public class CreateOrderVo {
    /**
     * 关联订单ID
     */
    private Long orderAttachedId;

    /**
     * 门店ID
     */
    private Integer storeId;

    /**
     * 用户ID
     */
    private Integer userId;

    /**
     * openId
     */
    private String openId;

    /**
     * APPID
     */
    private String appId;

    /**
     * 支付金额
     */
    private BigDecimal payment;

    /**
     * 订单类型
     */
    private Integer orderType;

    /**
     * 主订单ID
     */
    private String masterId;

    /**
     * 关闭时间
     */
    private LocalDateTime closeTime;

    /**
     * 优惠金额
     */
    private BigDecimal discount;

    /**
     * 订单项
     */
    private List<OrderItemVo> itemDetails;

    /**
     * 再付一次，默认0
     */
    private Integer againPay = 0;

    /**
     * The chain covers orderAttachedId, userId, storeId, openId, appId, payment, orderType and
     * itemDetails; masterId, closeTime, discount and againPay are never validated. payment is
     * checked for presence before the isAmount check, and itemDetails goes through notEmptyTip
     * rather than notNull.
     */
    public String check() {
        return Checker.build()
                .notNull("订单号", orderAttachedId)
                .notNull("userId", this.userId)
                .notNull("storeId", this.storeId)
                .notNull("openId", this.openId)
                .notNull("appId", this.appId)
                .notNull("支付金额", this.payment)
                .notNull("订单类型", this.orderType)
                .isAmount("支付金额", this.payment)
                .notEmptyTip("订单明细", this.itemDetails)
                .result();
    }

    /**
     * check reports this value under the order-number label rather than under the field name.
     */
    public void setOrderAttachedId(Long orderAttachedId) {
        this.orderAttachedId = orderAttachedId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public void setCloseTime(LocalDateTime closeTime) {
        this.closeTime = closeTime;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    /**
     * The caller's list is stored by reference, so adding items to it after this call also changes
     * what check and getItemDetails see.
     */
    public void setItemDetails(List<OrderItemVo> itemDetails) {
        this.itemDetails = itemDetails;
    }

    /**
     * Passing null replaces the default of 0, and getAgainPay then returns null.
     */
    public void setAgainPay(Integer againPay) {
        this.againPay = againPay;
    }

    public Long getOrderAttachedId() {
        return orderAttachedId;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAppId() {
        return appId;
    }

    public BigDecimal getPayment() {
        return payment;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public String getMasterId() {
        return masterId;
    }

    public LocalDateTime getCloseTime() {
        return closeTime;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public List<OrderItemVo> getItemDetails() {
        return itemDetails;
    }

    public Integer getAgainPay() {
        return againPay;
    }
}
