/*
 * Holds one shared AES key string as a public static constant.
 */
package cn.vallavio.order.common.constant;

public class AesSecretConstant {

    //体现
     public static final String WITHDRAW_SECRET = "YOUR_AES_KEY_16B";
}
