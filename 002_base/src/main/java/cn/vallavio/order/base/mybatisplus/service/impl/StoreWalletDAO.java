package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.StoreWallet;
import cn.vallavio.order.base.mybatisplus.mapper.StoreWalletMapper;
import cn.vallavio.order.base.mybatisplus.service.IStoreWalletDAO;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 商户钱包 服务实现类
 * </p>
 */
@Service
public class StoreWalletDAO extends ServiceImpl<StoreWalletMapper, StoreWallet> implements IStoreWalletDAO {

}
