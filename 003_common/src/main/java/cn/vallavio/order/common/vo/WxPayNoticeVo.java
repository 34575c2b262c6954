/*
 * Binds a WeChat Pay notification. Its snake_case field names match the notice's JSON keys, and
 * Resource holds the ciphertext with the algorithm, nonce and associated data used to decrypt it.
 */
package cn.vallavio.order.common.vo;

import lombok.Data;

/**
 * 微信支付通知
 */
@Data
public class WxPayNoticeVo {

    private String id;

    private String create_time;

    private String event_type;

    /**
     * 通知数据（加密）
     */
    private Resource resource;

    @Data
    public static class Resource {

        private String algorithm;

        private String ciphertext;

        private String associated_data;

        private String nonce;
    }
}
