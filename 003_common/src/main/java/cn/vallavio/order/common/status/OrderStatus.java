/*
 * Order lifecycle codes from awaiting payment (0) to trading closed (6). They are boxed Integer
 * constants, so compare them with another Integer using equals, not ==.
 */
package cn.vallavio.order.common.status;

public class OrderStatus {

    /**
     * 等待付款
     */
    public static final Integer ORDER_NO_PAY = 0;

    /**
     * 已付款
     */
    public static final Integer ORDER_PAY = 1;

    /**
     * 待发货
     */
    public static final Integer STAY_DELIVERY = 2;
    /**
     * 已发货
     */
    public static final Integer SHIPPED = 3;

    /**
     * 待收货
     */
    public static final Integer TO_BE_RECEIVED = 4;

    /**
     * 已完成
     */
    public static final Integer COMPLETE = 5;
    /**
     * 交易关闭
     */
    public static final Integer TRADING_CLOSED = 6;

}
