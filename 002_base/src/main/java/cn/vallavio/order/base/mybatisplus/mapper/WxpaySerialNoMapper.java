package cn.vallavio.order.base.mybatisplus.mapper;

import cn.vallavio.order.base.mybatisplus.entity.WxpaySerialNo;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 微信支付平台证书序列号 Mapper 接口
 * </p>
 *
 */
public interface WxpaySerialNoMapper extends BaseMapper<WxpaySerialNo> {

}
