package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.PaySubStoreApply;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * <p>
 * 微信进件信息 服务类
 * </p>
 *
 */
public interface IPaySubStoreApplyDAO extends IService<PaySubStoreApply> {

}
