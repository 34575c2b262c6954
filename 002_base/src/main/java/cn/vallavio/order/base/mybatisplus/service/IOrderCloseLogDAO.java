package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.OrderCloseLog;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * <p>
 * 订单关闭mq消息通知处理日志
 * </p>
 *
 */
public interface IOrderCloseLogDAO extends IService<OrderCloseLog> {

}
