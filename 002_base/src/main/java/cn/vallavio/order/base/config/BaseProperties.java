/*
 * Collects externally configured settings into one Spring bean: the WeChat domain and session URL,
 * credentials for the C-side and B-side official accounts, the active profile, the application
 * name and a proxy host and port. Lombok @Data generates accessors, equals, hashCode and toString
 * for every field. Most keys carry a default after the colon, so an absent key yields an empty
 * string or the stated value.
 */
package cn.vallavio.order.base.config;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
public class BaseProperties {
    /** 不同微信公众号的web页面对应的域名 **/
    @Value("${wechat.domain:}")
    private String wechatDomain;
    /** 公众号通用code换session url **/
    @Value("${wechat.url.session-url:}")
    private String wechatSessionUrl;
    /** 前端公众号（C端）配置的应用id **/
    @Value("${wechat.c-terminal.appid:}")
    private String cTerminalAppId;
    /** 前端公众号（C端）配置的应用密钥 **/
    @Value("${wechat.c-terminal.secret:}")
    private String cTerminalSecret;
    /** 前端公众号（C端）配置的token **/
    @Value("${wechat.c-terminal.token:}")
    private String cTerminalToken;
    /** 前端公众号（C端）配置的EncodingAESKey **/
    @Value("${wechat.c-terminal.encodingAESKey:}")
    private String cTerminalEncodingAESKey;
    /** 后端公众号（B端）配置的应用id **/
    @Value("${wechat.b-terminal.appid:}")
    private String bTerminalAppId;
    /** 后端公众号（B端）配置的应用密钥 **/
    @Value("${wechat.b-terminal.secret:}")
    private String bTerminalSecret;
    /** 后端公众号（B端）配置的token **/
    @Value("${wechat.b-terminal.token:}")
    private String bTerminalToken;
    /** 后端公众号（B端）配置的EncodingAESKey **/
    @Value("${wechat.b-terminal.encodingAESKey:}")
    private String bTerminalEncodingAESKey;
    /** 环境 **/
    @Value("${spring.profiles.active}")
    private String environment;
    /** 应用名称 **/
    @Value("${spring.application.name:}")
    private String applicationName;

    /**
     * spring.profiles.active above has no default, so if it is missing the placeholder cannot
     * resolve and bean creation fails.
     */
    @Value("${sys.proxy.ip:192.168.11.254}")
    private String proxyIp;
    /**
     * Spring converts the property text to int, so a non-numeric sys.proxy.port stops the bean
     * from being created.
     */
    @Value("${sys.proxy.port:8080}")
    private int proxyPort;

}
