package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.StoreWallet;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * <p>
 * 商家(店铺)钱包 服务类
 * </p>
 *
 */
public interface IStoreWalletDAO extends IService<StoreWallet> {

}
