package cn.vallavio.order.base.mybatisplus.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * <p>
 * order_master扩展表 订单预售表 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("/orderAttachedPresale")
public class OrderAttachedPresaleController {

}
