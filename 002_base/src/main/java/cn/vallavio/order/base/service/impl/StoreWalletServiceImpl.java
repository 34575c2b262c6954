/*
 * Adjusts a store's wallet balances (total, frozen and unfrozen amounts) under a per-store Redis
 * lock. Each public amount method rejects a negative amount, then passes a lambda to lockModify.
 * lockModify takes the lock, loads the wallet by store id, applies the lambda and deletes the lock
 * key. payAmount adds money as frozen and refundAmount takes it back out of frozen. unfreezeAmount
 * moves money from frozen to unfrozen, and withdrawAmount takes money out of unfrozen.
 */
package cn.vallavio.order.base.service.impl;

import cn.vallavio.nbbaby.common.redis.RedisClient;
import cn.vallavio.order.base.mybatisplus.entity.StoreWallet;
import cn.vallavio.order.base.mybatisplus.service.IStoreWalletDAO;
import cn.vallavio.order.base.service.StoreWalletService;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class StoreWalletServiceImpl extends AbstractServiceImpl<StoreWallet, IStoreWalletDAO> implements StoreWalletService {
    private static final Logger log = LoggerFactory.getLogger(StoreWalletServiceImpl.class);

    /**
     * Lock key format: storeId 7 gives MODIFY_AMOUNT_KEY:storeId-7, so calls for different stores
     * use separate keys and calls for the same store contend for one.
     */
    private static final String MODIFY_AMOUNT_KEY = "MODIFY_AMOUNT_KEY:storeId-%d";

    @Override
    public boolean payAmount(Integer storeId, BigDecimal amount) {
        // Zero passes and only negatives are rejected. A null amount throws NullPointerException
        // here, before any lock is taken. The same guard repeats in the other three methods.
        if (amount.compareTo(new BigDecimal("0.00")) == -1) {
            log.warn("金额不能是负数！");
            return false;
        }
        // Frozen receipt: with total 100 and freeze 30, a payment of 20 gives total 120 and freeze
        // 50, and the unfrozen amount is untouched. An exception in the update is caught, so the
        // lambda returns false and lockModify still deletes the lock key.
        return lockModify(storeWallet -> {
            try {
                storeWallet.setTotalAmount(storeWallet.getTotalAmount().add(amount));
                storeWallet.setFreezeAmount(storeWallet.getFreezeAmount().add(amount));
                saveOrUpdate(storeWallet);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }, storeId);
    }

    @Override
    public boolean refundAmount(Integer storeId, BigDecimal amount) {
        if (amount.compareTo(new BigDecimal("0.00")) == -1) {
            log.warn("金额不能是负数！");
            return false;
        }
        return lockModify(storeWallet -> {
            try {
                // Reverses payAmount on both fields: with total 120 and freeze 50, a refund of 20
                // gives total 100 and freeze 30.
                storeWallet.setTotalAmount(storeWallet.getTotalAmount().subtract(amount));
                storeWallet.setFreezeAmount(storeWallet.getFreezeAmount().subtract(amount));
                saveOrUpdate(storeWallet);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }, storeId);
    }

    @Override
    public boolean unfreezeAmount(Integer storeId, BigDecimal amount) {
        if (amount.compareTo(new BigDecimal("0.00")) == -1) {
            log.warn("金额不能是负数！");
            return false;
        }
        return lockModify(storeWallet -> {
            try {
                // Moves money from frozen to unfrozen and leaves total alone, since the sum stays
                // in the wallet: with freeze 50 and unfreeze 70, an amount of 50 gives freeze 0
                // and unfreeze 120.
                storeWallet.setUnfreezeAmount(storeWallet.getUnfreezeAmount().add(amount));
                storeWallet.setFreezeAmount(storeWallet.getFreezeAmount().subtract(amount));
                saveOrUpdate(storeWallet);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }, storeId);
    }

    @Override
    public boolean withdrawAmount(Integer storeId, BigDecimal amount) {
        if (amount.compareTo(new BigDecimal("0.00")) == -1) {
            log.warn("金额不能是负数！");
            return false;
        }
        return lockModify(storeWallet -> {
            try {
                // Debits total and unfrozen together, so the money is drawn from the released
                // part: with total 120 and unfreeze 120, a withdrawal of 120 leaves both at 0.
                // WithdrawServiceImpl.withdrawSelect calls this once a bill succeeds.
                storeWallet.setTotalAmount(storeWallet.getTotalAmount().subtract(amount));
                storeWallet.setUnfreezeAmount(storeWallet.getUnfreezeAmount().subtract(amount));
                saveOrUpdate(storeWallet);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }, storeId);
    }

    /**
     * Returns false without running func when the lock can't be acquired or no wallet exists for
     * storeId; otherwise it returns func's result. The key is deleted both on the missing-wallet
     * path and after func runs, so a later call for the same store can acquire it again.
     */
    public boolean lockModify(Function<StoreWallet, Boolean> func, Integer storeId) {

        String cacheKey = String.format(MODIFY_AMOUNT_KEY, storeId);

        // The formatted key serves as both the lock key and its value.
        boolean tryLock = RedisClient.tryLock(cacheKey, cacheKey, 60, 100, 100);
        if (tryLock) {
            StoreWallet storeWallet = getById(storeId);
            if (Objects.isNull(storeWallet)) {
                RedisClient.del(cacheKey);
                return false;
            }
            Boolean modified = func.apply(storeWallet);
            RedisClient.del(cacheKey);
            return modified;
        } else {
            log.warn("店铺 {} 获取锁失败，无法修改钱包信息", storeId);
            return false;
        }
    }
}
