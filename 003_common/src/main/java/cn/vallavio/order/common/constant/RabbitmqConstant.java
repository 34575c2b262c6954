/*
 * Holds RabbitMQ exchange and queue names as string constants whose values equal their field
 * names, so the code that declares these resources and the code that sends to or listens on them
 * use identical names.
 */
package cn.vallavio.order.common.constant;

/**
 * rabbitmq相关常量
 */
public final class RabbitmqConstant {

    public static final String MB_PAY_NOTICE_EXCHANGE = "MB_PAY_NOTICE_EXCHANGE";

    public static final String MB_PAY_NOTICE_QUEUE = "MB_PAY_NOTICE_QUEUE";

    public static final String MB_REFUND_NOTICE_QUEUE = "MB_REFUND_NOTICE_QUEUE";

    /**
     * Exchange for order close notices; the dead-letter exchange and queue names below belong to
     * the same close flow.
     */
    public static final String MB_ORDER_CLOSE_NOTICE_EXCHANGE = "MB_ORDER_CLOSE_NOTICE_EXCHANGE";
    // 订单关闭通知的死信交换机
    public static final String MB_ORDER_CLOSE_NOTICE_DLX = "MB_ORDER_CLOSE_NOTICE_DLX";

    public static final String MB_ORDER_CLOSE_NOTICE_QUEUE = "MB_ORDER_CLOSE_NOTICE_QUEUE";

    // 订单关闭通知的死信队列
    public static final String MB_ORDER_CLOSE_NOTICE_DLX_QUEUE = "MB_ORDER_CLOSE_NOTICE_DLX_QUEUE";

    public static final String MB_ORDER_CLOSE_UPDATE_TASK_QUEUE = "MB_ORDER_CLOSE_UPDATE_TASK_QUEUE";
}
