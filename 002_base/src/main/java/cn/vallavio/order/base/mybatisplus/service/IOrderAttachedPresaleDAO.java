package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.OrderAttachedPresale;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * <p>
 * 预售子订单 服务类
 * </p>
 *
 */
public interface IOrderAttachedPresaleDAO extends IService<OrderAttachedPresale> {

}
