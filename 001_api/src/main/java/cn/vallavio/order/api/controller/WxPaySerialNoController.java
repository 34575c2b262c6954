/*
 * Triggers a refresh of the WeChat Pay certificate serial number, guarded by a Redis key so that
 * overlapping calls do nothing.
 */
package cn.vallavio.order.api.controller;

import cn.vallavio.nbbaby.common.redis.RedisClient;
import cn.vallavio.order.base.service.WxpaySerialNoService;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 微信交易证书序列号控制层
 */
@RestController
@RequestMapping("/wxpaySerialNo")
public class WxPaySerialNoController {

	@Autowired
	private WxpaySerialNoService wxpaySerialNoService;

	/**
	 * The key is set with a 30-minute expiry, so it lapses on its own if it is never deleted.
	 */
	private static final String GET_SERIAL_LOCK = "mbo:getSerialNoLock";

	/**
	 * 获取微信证书序列号
	 */
	@RequestMapping(value = "/getSerial")
	public void getSerialNoForHalfDay() {
		//获取redis锁
		boolean status = RedisClient.setIfAbsent(GET_SERIAL_LOCK,"hold",30, TimeUnit.MINUTES);
		// A caller that fails to take the key returns at once; the key is deleted in finally even
		// when the refresh throws.
		if(status){
			try {
				wxpaySerialNoService.getSerialNoForWx();
			} finally {
				//删除锁
				RedisClient.del(GET_SERIAL_LOCK);
			}
		}
	}

}
