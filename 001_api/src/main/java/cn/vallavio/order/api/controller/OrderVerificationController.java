package cn.vallavio.order.api.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * <p>
 * 订单核销表 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("/orderVerification")
public class OrderVerificationController {

}
