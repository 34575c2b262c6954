package cn.vallavio.order.base.constant;

/**
 * redis 常量类
 *
 */
public final class RedisConstant {

	// ############  订单业务redis常量 #############
	/**
	 * 提现锁 <br/>
	 * 参数 storeId（门店ID）
	 */
	public static final String WITHDRAW_LOCK_KEY ="withdrawLock:storeId-%d";
}
