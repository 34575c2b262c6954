/*
 * Stores WeChat Pay platform certificate serial numbers and looks them up. At startup it can also
 * route the payment library's HTTP client through a proxy. Both lookups append a raw limit clause,
 * so at most one row comes back.
 */
package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.WxpaySerialNo;
import cn.vallavio.order.base.mybatisplus.mapper.WxpaySerialNoMapper;
import cn.vallavio.order.base.mybatisplus.service.IWxpaySerialNoDAO;
import cn.vallavio.order.base.util.ProxyHttpKit;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ijpay.core.kit.HttpKit;

import java.net.InetSocketAddress;
import java.net.Proxy;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description: WxpaySerialNo dao服务类
 */
@Service
public class WxpaySerialNoDAO extends ServiceImpl<WxpaySerialNoMapper, WxpaySerialNo> implements IWxpaySerialNoDAO{

    private static final Logger log = LoggerFactory.getLogger(WxpaySerialNoDAO.class);
    @Value("${proxy.enable:false}")
    private boolean proxy;
    @Value("${proxy.host:192.168.11.254}")
    private String proxyHost;
    @Value("${proxy.port:8080}")
    private int proxyPort;

    /**
     * Runs once after the properties are injected, and when proxy.enable is false nothing changes.
     * HttpKit.setDelegate is static, so the proxy applies to every HttpKit call in the process,
     * not only to this class.
     */
    @PostConstruct
    public void init(){
        if(proxy){
            log.info("------ init WxPay Proxy -------");
            HttpKit.setDelegate(new ProxyHttpKit(true, new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort))));
        }
    }
    @Override
    public WxpaySerialNo getBySerialNo(String serialNo) {
        LambdaQueryWrapper<WxpaySerialNo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WxpaySerialNo::getSerialNo, serialNo);
        // The limit is appended verbatim to the SQL. With it, getOne returns the first match
        // instead of failing on duplicate serial numbers, and null when none match.
        queryWrapper.last(" limit 1");
        return getOne(queryWrapper);
    }

    @Override
    public WxpaySerialNo getLatestSerialNo() {
        LambdaQueryWrapper<WxpaySerialNo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.orderByDesc(WxpaySerialNo::getCreatedTime);
        queryWrapper.last(" limit 1");
        return getOne(queryWrapper);
    }
}
