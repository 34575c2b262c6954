package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.PayDictItem;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * <p>
 * 支付字典详情表 服务类
 * </p>
 *
 */
public interface IPayDictItemDAO extends IService<PayDictItem> {

}
