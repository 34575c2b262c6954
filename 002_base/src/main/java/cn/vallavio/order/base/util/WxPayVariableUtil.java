/*
 * Locates the WeChat Pay client certificate and key PEM files on the classpath once, at class
 * initialization, and exposes them as shared static File and InputStream fields.
 */
package cn.vallavio.order.base.util;

import cn.hutool.core.io.FileUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class WxPayVariableUtil {

    public static File apiCertFile = null;

    public static InputStream apiCertInputStream = null;

    public static File apiKeyFile = null;

    public static InputStream apiKeyInputStream = null;

    static {
        // Both PEM resources must exist; a missing one makes getResource return null and class
        // initialization fail.
        URL keypath = WxPayVariableUtil.class.getClassLoader().getResource("paypem/apiclient_cert.pem");
        apiCertFile = new File(keypath.getFile());
        keypath = WxPayVariableUtil.class.getClassLoader().getResource("paypem/apiclient_key.pem");
        apiKeyFile = new File(keypath.getFile());
        // Each stream is opened once and shared by every caller.
        apiCertInputStream = FileUtil.getInputStream(apiCertFile);
        apiKeyInputStream = FileUtil.getInputStream(apiKeyFile);
    }
}
