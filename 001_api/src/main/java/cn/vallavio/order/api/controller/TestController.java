/*
 * Offers a manual /testRabbit endpoint that publishes a newly constructed OrderCloseVo, with no
 * fields set, to the order-close exchange to exercise the RabbitMQ wiring.
 */
package cn.vallavio.order.api.controller;

import cn.vallavio.order.common.constant.RabbitmqConstant;
import cn.vallavio.order.common.vo.mq.OrderCloseVo;

import javax.servlet.http.HttpServletRequest;

import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class TestController {

    @Autowired
    RabbitTemplate rabbitTemplate;

    @RequestMapping("/testRabbit")
    @ResponseBody
    public String testrabbit(HttpServletRequest request) {
        OrderCloseVo orderCloseVo = new OrderCloseVo();

        // The routing key is the update-task queue name, so the message goes straight to that
        // queue and skips the 15-minute delay queue.
        rabbitTemplate.convertAndSend(RabbitmqConstant.MB_ORDER_CLOSE_NOTICE_EXCHANGE, RabbitmqConstant.MB_ORDER_CLOSE_UPDATE_TASK_QUEUE, orderCloseVo);
        return "success";
    }

}
