/*
 * Builds OkHttp clients with a 10 s connect timeout and a 30 s read timeout, and sends a byte
 * array as a PUT body of type application/octet-stream. httpPutFileBytes returns the Response, or
 * null on an IOException.
 */
package cn.vallavio.order.base.util;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * okhttp 请求工具
 */
public class OkHttpUtils {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * @param retryOnConnectionFailure 连接失败时是否重试
     */
    public static OkHttpClient getOkClient2(boolean retryOnConnectionFailure) {
        // Each call builds a separate client, and OkHttp gives each client its own connection pool
        // and dispatcher.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(retryOnConnectionFailure)
                .build();
    }

    /**
     * PUT 上传文件内容，失败返回 null
     */
    public static Response httpPutFileBytes(String url, byte[] bytes, OkHttpClient client) {
        Request request = new Request.Builder().url(url).put(RequestBody.create(bytes, OCTET_STREAM)).build();
        try {
            // OkHttp returns HTTP error statuses as a normal Response without throwing, so the
            // caller must check the status and close the Response.
            return client.newCall(request).execute();
        } catch (IOException e) {
            // A network failure is printed and becomes null, so callers must test for null before
            // using the result.
            e.printStackTrace();
            return null;
        }
    }
}
