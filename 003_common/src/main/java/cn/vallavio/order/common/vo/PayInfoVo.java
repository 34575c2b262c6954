/*
 * Carries the parameters a mini program needs to start a payment. package is a Java keyword, so
 * that field is named payPackage.
 */
package cn.vallavio.order.common.vo;

import lombok.Data;

/**
 * 小程序调起支付的参数
 */
@Data
public class PayInfoVo {

    private String appId;

    private String timeStamp;

    private String nonceStr;

    /**
     * 支付参数 package（prepay_id=...）
     */
    private String payPackage;

    private String signType;

    private String paySign;
}
