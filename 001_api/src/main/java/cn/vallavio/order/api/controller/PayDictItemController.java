package cn.vallavio.order.api.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * <p>
 * 稻草人字典详情 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("/payDictItem")
public class PayDictItemController {

}
