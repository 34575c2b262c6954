package cn.vallavio.order.base.mybatisplus.mapper;

import cn.vallavio.order.base.mybatisplus.entity.StoreWallet;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 商家(店铺)钱包 mapper接口
 * </p>
 *
 */
public interface StoreWalletMapper extends BaseMapper<StoreWallet> {

}
