package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.PayDictIndex;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * <p>
 * 支付字典索引表 服务类
 * </p>
 *
 */
public interface IPayDictIndexDAO extends IService<PayDictIndex> {

}
