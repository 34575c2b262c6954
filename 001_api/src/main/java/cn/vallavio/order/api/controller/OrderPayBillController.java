/*
 * Exposes a GET endpoint that runs the bill service's timed-out bill clean-up, guarded by a Redis
 * set-if-absent lock so that overlapping calls do not run it at the same time.
 */
package cn.vallavio.order.api.controller;

import cn.vallavio.nbbaby.common.redis.RedisClient;
import cn.vallavio.order.base.service.OrderPayBillService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 订单支付账单表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/orderPayBill")
public class OrderPayBillController {

    @Autowired
    private OrderPayBillService orderPayBillService;

    private final static String CLEAR_OUT_TIME_BILL = "clearOutTimeBillLock";

    @GetMapping("/clearOutTimeBill")
    public String clearOutTimeBill(){
        // The key doubles as its own value. The 360 expiry frees the lock even if the process dies
        // before the finally block runs.
        boolean lock =  RedisClient.setIfAbsent(CLEAR_OUT_TIME_BILL,CLEAR_OUT_TIME_BILL,360);
        if (lock){
            try {
                orderPayBillService.clearOutTimeBill();
            } finally {
                RedisClient.del(CLEAR_OUT_TIME_BILL);
            }
            return "true";
        }
        // A caller that loses the lock also gets "true", so the response does not show whether the
        // clean-up ran.
        return "true";


    }
}
