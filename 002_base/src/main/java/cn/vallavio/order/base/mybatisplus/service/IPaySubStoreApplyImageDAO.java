package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.PaySubStoreApplyImage;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * <p>
 * 微信进件资料 服务类
 * </p>
 *
 */
public interface IPaySubStoreApplyImageDAO extends IService<PaySubStoreApplyImage> {

}
