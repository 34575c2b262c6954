/*
 * Declares the RabbitMQ topology for payment notices and for closing expired orders. Every binding
 * uses the target queue's own name constant as its routing key, so publishers address a queue by
 * sending to its exchange with that queue's name. The pay-notice exchange feeds both the pay and
 * the refund notice queues. The order-close exchange feeds a delay queue and an update-task queue.
 * Messages left unconsumed in the delay queue expire, pass through the dead-letter exchange, and
 * arrive in the forwarding queue.
 */
package cn.vallavio.order.api.config;

import cn.vallavio.order.common.constant.RabbitmqConstant;

import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.QueueBuilder;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.support.converter.Jackson2JsonMessageConverter;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RabbitmqConfig {

    /**
     * 消息体以 JSON 收发
     */
    @Bean
    public Jackson2JsonMessageConverter jsonMessageConverter() {
        // Spring Boot applies a single MessageConverter bean to RabbitTemplate and to listener
        // containers, so payloads are sent and received as JSON instead of serialized Java
        // objects.
        return new Jackson2JsonMessageConverter();
    }

    /**
     * 支付通知交换机
     */
    @Bean
    public TopicExchange mbpPayNoticeExchange() {
        return new TopicExchange(RabbitmqConstant.MB_PAY_NOTICE_EXCHANGE);
    }

    /**
     * 过期订单关闭交换机
     */
    @Bean
    public TopicExchange mbpOrderCloseExchange() {
        return new TopicExchange(RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_EXCHANGE);
    }

    /**
     * 延迟队列转发交换机
     */
    @Bean
    public TopicExchange mbpOrderCloseDLX() {
        return new TopicExchange(RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_DLX);
    }


    /**
     * 支付通知
     */
    @Bean
    public Queue payNoticeQueue() {
        // The flags are durable true, exclusive false and autoDelete false, so the queue survives
        // broker restarts and is not tied to one connection or consumer.
        return new Queue(RabbitmqConstant.MB_PAY_NOTICE_QUEUE, true,
                false, false);
    }

    /**
     * 退款通知
     */
    @Bean
    public Queue refundNoticeQueue() {
        return new Queue(RabbitmqConstant.MB_REFUND_NOTICE_QUEUE, true,
                false, false);
    }

    /**
     * 支付通知绑定到交换机
     */
    @Bean
    public Binding payNoticeBindPayNoticeExchange() {
        // Publishers must send to the pay-notice exchange with the pay-notice queue name as the
        // routing key for a message to land here.
        return new Binding(RabbitmqConstant.MB_PAY_NOTICE_QUEUE, Binding.DestinationType.QUEUE,
                RabbitmqConstant.MB_PAY_NOTICE_EXCHANGE,
                RabbitmqConstant.MB_PAY_NOTICE_QUEUE,
                null);
    }

    /**
     * 退款绑定到支付通知交换机
     */
    @Bean
    public Binding refundNoticeBindPayNoticeExchange() {
        return new Binding(RabbitmqConstant.MB_REFUND_NOTICE_QUEUE, Binding.DestinationType.QUEUE,
                RabbitmqConstant.MB_PAY_NOTICE_EXCHANGE,
                RabbitmqConstant.MB_REFUND_NOTICE_QUEUE,
                null);
    }


    /**
     * 延迟队列
     */
    @Bean
    public Queue OrderCloseDelayQueue() {
        // 900000 ms is 15 minutes. A message that waits that long is dead-lettered to the DLX
        // exchange with the forwarding queue's name as its key. RabbitMQ refuses to redeclare an
        // existing queue with different arguments, so changing the TTL requires removing the queue
        // on the broker first.
        return QueueBuilder.durable(RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_QUEUE)
                .withArgument("x-message-ttl", 900000)
                .withArgument("x-dead-letter-exchange", RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_DLX)
                .withArgument("x-dead-letter-routing-key", RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_DLX_QUEUE)
                .build();
    }

    /**
     * 超时订单回滚锁定数量任务队列
     */
    @Bean
    public Queue orderCloseUpdateTaskQueue() {
        return new Queue(RabbitmqConstant.MB_ORDER_CLOSE_UPDATE_TASK_QUEUE, true, false, false);
    }

    /**
     * 延迟队列绑定到订单关闭交换机
     */
    @Bean
    public Binding orderCloseNoticeBindOrderCloseExchange() {
        // Sending to the order-close exchange with this queue's name starts the 15-minute
        // countdown for that message.
        return new Binding(RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_QUEUE, Binding.DestinationType.QUEUE,
                RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_EXCHANGE,
                RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_QUEUE,
                null);
    }

    /**
     * 超时订单回滚锁定数量任务队列绑定到订单关闭交换机
     */
    @Bean
    public Binding orderCloseUpdateTaskBindOrderCloseExchange() {
        // Shares the order-close exchange with the delay queue; only the routing key decides
        // whether a message waits or goes straight to this task queue.
        return new Binding(RabbitmqConstant.MB_ORDER_CLOSE_UPDATE_TASK_QUEUE, Binding.DestinationType.QUEUE,
                RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_EXCHANGE,
                RabbitmqConstant.MB_ORDER_CLOSE_UPDATE_TASK_QUEUE,
                null);
    }

    /**
     * 转发队列
     */
    @Bean
    public Queue orderCloseNoticeQueue() {
        return new Queue(RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_DLX_QUEUE, true,
                false, false);
    }

    /**
     * 转发队列绑定到转发交换机
     */
    @Bean
    public Binding orderCloseBindDLXExchange() {
        // This key must equal the x-dead-letter-routing-key set on the delay queue, otherwise
        // expired messages reach the DLX exchange and match no queue.
        return new Binding(RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_DLX_QUEUE, Binding.DestinationType.QUEUE,
                RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_DLX,
                RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_DLX_QUEUE,
                null);
    }
}
