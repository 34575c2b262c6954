/*
 * Listens on the dead-letter close-notice queue, loads the sub-order by its attached id, and
 * closes it (status TRADING_CLOSED, closeType 1) only when it is a presale order whose
 * depositStatus is 0 or a common order still UNPAID. Each outcome is recorded both through
 * orderCloseMQLogService and the slf4j log. After a successful update the same payload is
 * republished for follow-up work. Every path ends in check, which turns the success flag into an
 * ack or a nack on the channel.
 */
package cn.vallavio.order.base.mq.consumer;

import cn.vallavio.nbbaby.common.utils.IpUtils;
import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;
import cn.vallavio.order.base.mybatisplus.service.impl.OrderAttachedDAO;
import cn.vallavio.order.base.service.IOrderCloseMQLogService;
import cn.vallavio.order.base.service.IOrderService;
import cn.vallavio.order.common.constant.RabbitmqConstant;
import cn.vallavio.order.common.vo.OrderVO;
import cn.vallavio.order.common.vo.mq.OrderCloseVo;

import com.rabbitmq.client.Channel;

import java.io.IOException;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.amqp.support.AmqpHeaders;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.messaging.Message;
import org.springframework.messaging.handler.annotation.Header;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.stereotype.Component;

/**
 * 订单关闭
 */
@Slf4j
@Component
public class OrderCloseConsumers {
    /**
     * Reads the order detail view used for all branch decisions; the write goes through
     * orderAttachedDAO instead.
     */
    @Autowired
    IOrderService orderService;
    @Autowired
    OrderAttachedDAO orderAttachedDAO;
    @Autowired
    RabbitTemplate rabbitTemplate;
    @Autowired
    IOrderCloseMQLogService orderCloseMQLogService;


    /**
     * Consumes MB_ORDER_CLOSE_NOTICE_DLX_QUEUE with manual acknowledgement. Every outcome is acked
     * except an order type other than 1 or 2, which is rejected. An exception thrown here leaves the
     * delivery unacknowledged.
     */
    @RabbitListener(queues = RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_DLX_QUEUE)
    public void orderCloseNoticeConsumer(@Payload OrderCloseVo orderCloseVo,
                                         @Header(AmqpHeaders.DELIVERY_TAG) long deliveryTag,
                                         Channel channel, Message message) throws IOException {
        // Starts false and stays false only when the order type matches neither branch below.
        boolean success = false;
        Long orderAttachedId = orderCloseVo.getOrderAttachedId();
        // A null result means no sub-order row exists; the message is still acked, so it is not
        // redelivered for an id that cannot be closed.
        OrderVO orderVO = orderService.getOrderDetailByAttachedId(orderAttachedId);
        if (Objects.isNull(orderVO)) {
            success = true;
            orderCloseMQLogService.insertLog("error", "子订单表中查无此订单id的数据", String.valueOf(orderAttachedId), "子订单号orderAttachedId", IpUtils.getIp(), getClass().getName());
            log.error("子订单表中查无此订单id的数据,orderAttachedId:{}", orderAttachedId);
        } else {
            if (orderVO.getOrderAttached().getOrderType().equals(OrderAttached.PRESALE_ORDER)) {
                // Any depositStatus other than 0 takes the else branch and is logged as deposit
                // already paid.
                if (orderVO.getOrderAttachedPresale().getDepositStatus() == 0) {
                    // Reloads the entity before writing, so the update is applied to a fresh copy
                    // rather than to the detail view the status check was made on.
                    OrderAttached orderAttached = orderAttachedDAO.getOneByAttachedId(orderAttachedId);
                    orderAttached.setStatus(OrderAttached.TRADING_CLOSED).setCloseType(1);
                    // A false result is logged as a repeat close and no follow-up message is sent.
                    success = orderAttachedDAO.saveOrUpdate(orderAttached);
                    if (success) {
                        log.info("关闭订单成功,orderAttachedId:{}", orderAttachedId);
                        orderCloseMQLogService.insertLog("success", "修改订单状态，关闭订单成功", String.valueOf(orderAttachedId), "子订单号orderAttachedId", IpUtils.getIp(), getClass().getName());
                        // Sends to the close-notice exchange with the update-task queue name as
                        // the routing key; this happens only after the save returned true.
                        rabbitTemplate.convertAndSend(RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_EXCHANGE, RabbitmqConstant.MB_ORDER_CLOSE_UPDATE_TASK_QUEUE, orderCloseVo);
                    } else {
                        log.info("订单已关闭，请勿重复关单,orderAttachedId:{}", orderAttachedId);
                        orderCloseMQLogService.insertLog("warn", "订单已关闭，请勿重复关单", String.valueOf(orderAttachedId), "子订单号orderAttachedId", IpUtils.getIp(), getClass().getName());
                    }
                    // Forced true so that both save outcomes are acked; a failed save is not
                    // retried through redelivery.
                    success = true;
                } else {
                    // Nothing is changed for a paid deposit, but the message is consumed.
                    success = true;
                    orderCloseMQLogService.insertLog("warn", "订单定金已支付，无法关闭订单", String.valueOf(orderAttachedId), "子订单号orderAttachedId", IpUtils.getIp(), getClass().getName());
                    log.warn("用户已支付定金，无法关闭订单,orderAttachedId:{}", orderAttachedId);
                }
            } else if (orderVO.getOrderAttached().getOrderType().equals(OrderAttached.COMMON_ORDER)) {
                // The UNPAID check is made on the detail view's status; any other status leaves
                // the order as it is.
                if (orderVO.getOrderAttached().getStatus().equals(OrderAttached.UNPAID)) {
                    OrderAttached orderAttached = orderAttachedDAO.getOneByAttachedId(orderAttachedId);
                    orderAttached.setStatus(OrderAttached.TRADING_CLOSED).setCloseType(1);
                    success = orderAttachedDAO.saveOrUpdate(orderAttached);
                    if (success) {
                        log.info("关闭订单成功,orderAttachedId:{}", orderAttachedId);
                        orderCloseMQLogService.insertLog("success", "修改订单状态，关闭订单成功", String.valueOf(orderAttachedId), "普通订单子订单号orderAttachedId", IpUtils.getIp(), getClass().getName());
                        rabbitTemplate.convertAndSend(RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_EXCHANGE, RabbitmqConstant.MB_ORDER_CLOSE_UPDATE_TASK_QUEUE, orderCloseVo);
                    } else {
                        log.info("订单已关闭，请勿重复关单,orderAttachedId:{}", orderAttachedId);
                        orderCloseMQLogService.insertLog("warn", "订单已关闭，请勿重复关单", String.valueOf(orderAttachedId), "普通订单子订单号orderAttachedId", IpUtils.getIp(), getClass().getName());
                    }
                    success = true;
                } else {
                    // A common order that is no longer unpaid is acked without change.
                    success = true;
                    orderCloseMQLogService.insertLog("warn", "订单已支付，无法关闭订单", String.valueOf(orderAttachedId), "普通订单子订单号orderAttachedId", IpUtils.getIp(), getClass().getName());
                    log.warn("用户已支付定金，无法关闭订单,orderAttachedId:{}", orderAttachedId);
                }
            }
        }
        // A false result here means an unmatched order type, and the message is dropped.
        check(success, deliveryTag, channel);
    }

    /**
     * multiple=false acts on this delivery tag alone. Nack with requeue=false drops the message:
     * requeued, it would come back to this consumer without end.
     */
    private void check(boolean success, long deliveryTag, Channel channel) throws IOException {
        // Both calls act only on the given delivery tag, which must come from the same channel
        // that delivered the message.
        if (success) {
            // 1.手动ack，还是删除消息了
            channel.basicAck(deliveryTag, false);
        } else {
            // 2.拒绝消息，不重新入队
            channel.basicNack(deliveryTag, false, false);
        }
    }
}
