package cn.vallavio.order.common.status;

/**
 * 订单列表页查询tab状态
 */
public class OrderQueryStatus {


    /**
     * 待付款
     */
    public static final int ORDER_TO_PAY=0;
    /**
     * 待收货
     */
    public static final int ORDER_TO_DELIVERY =1;
    /**
     * 退款
     */
    public static final int ORDER_REFUND=2;


}
