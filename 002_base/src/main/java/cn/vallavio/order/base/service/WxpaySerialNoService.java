/*
 * Fetches WeChat Pay platform certificate serial numbers and reads the newest stored one.
 */
package cn.vallavio.order.base.service;

public interface WxpaySerialNoService {

    /***
     * 获取微信平台证书序列号
     */
    void getSerialNoForWx();

    /**
     * 从数据库中获取最近的一个序列号
     * @return
     */
    String getLatestSerialNo();
}
