package cn.vallavio.order.api.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * <p>
 * 退款明细表 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("/orderRefundDetail")
public class OrderRefundDetailController {

}
