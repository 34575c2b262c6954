package cn.vallavio.order.base.mybatisplus.mapper;

import cn.vallavio.order.base.mybatisplus.entity.OrderCloseLog;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 订单关闭mq消息通知处理日志
 * </p>
 *
 */
public interface OrderCloseLogMapper extends BaseMapper<OrderCloseLog> {

}
