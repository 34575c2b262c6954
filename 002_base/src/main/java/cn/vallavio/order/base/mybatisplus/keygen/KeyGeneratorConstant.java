/*
 * Holds the cache key prefix for machine numbers as a shared constant; the class keeps no state.
 */
package cn.vallavio.order.base.mybatisplus.keygen;

import org.springframework.stereotype.Component;

@Component
public final class KeyGeneratorConstant {
    /**
     * OPLOG 机器编号缓存Key
     */
    public static final String OPLOG_MACHINE_ID_KEY = "mbo:machine-id-key:";

}
