/*
 * Sends IJPay's GET and POST calls through Hutool's HttpRequest. The request goes through the
 * given proxy only when enable is true. Each Hutool response is copied into an IJPayHttpResponse
 * with the same body, status and headers.
 */
package cn.vallavio.order.base.util;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import com.ijpay.core.IJPayHttpResponse;
import com.ijpay.core.http.AbstractHttpDelegate;

import java.net.Proxy;
import java.util.Map;

/**
 * IJPay 的 http 代理：enable 为 true 时请求经由 proxy 发出
 */
public class ProxyHttpKit extends AbstractHttpDelegate {

    private final boolean enable;

    private final Proxy proxy;

    public ProxyHttpKit(boolean enable, Proxy proxy) {
        this.enable = enable;
        this.proxy = proxy;
    }

    @Override
    public IJPayHttpResponse get(String url, Map<String, Object> paramMap, Map<String, String> headers) {
        // For a GET, paramMap is added as form parameters and headers are added before the request
        // is executed.
        return toResponse(withProxy(HttpRequest.get(url)).addHeaders(headers).form(paramMap).execute());
    }

    @Override
    public IJPayHttpResponse post(String url, String data, Map<String, String> headers) {
        // The POST body is the raw string data, sent exactly as given.
        return toResponse(withProxy(HttpRequest.post(url)).addHeaders(headers).body(data).execute());
    }

    private HttpRequest withProxy(HttpRequest request) {
        // When enable is false the proxy is never used, so it may then be null.
        return enable ? request.setProxy(proxy) : request;
    }

    private IJPayHttpResponse toResponse(HttpResponse httpResponse) {
        IJPayHttpResponse response = new IJPayHttpResponse();
        // body() reads the whole reply as a string before the status and headers are copied.
        response.setBody(httpResponse.body());
        response.setStatus(httpResponse.getStatus());
        response.setHeaders(httpResponse.headers());
        return response;
    }
}
