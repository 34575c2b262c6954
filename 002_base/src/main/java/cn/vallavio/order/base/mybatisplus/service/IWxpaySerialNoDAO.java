/*
 * MyBatis-Plus service for WxpaySerialNo rows, adding a lookup by serial number and one for the
 * latest record.
 */
package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.WxpaySerialNo;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * <p>
 * 微信支付平台证书序列号 服务类
 * </p>
 *
 */
public interface IWxpaySerialNoDAO extends IService<WxpaySerialNo> {

    WxpaySerialNo getBySerialNo(String serialNo);

    WxpaySerialNo getLatestSerialNo();
}
