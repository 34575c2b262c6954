package cn.vallavio.stubs.wxpay;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

/**
 * Stand-in for WeChat Pay (a billing service, not rebuilt): a small HTTP server that answers
 * GET /v3/certificates, for a request whose Authorization header is a WECHATPAY2-SHA256-RSA2048 token,
 * with the serial number and validity of each certificate file it was started with.
 * Start: java -cp stubs/target/classes cn.vallavio.stubs.wxpay.WxPayStandIn PORT CERT_FILE...
 */
public class WxPayStandIn {

    private static final String AUTH_SCHEMA = "WECHATPAY2-SHA256-RSA2048 ";

    public static void main(String[] args) throws Exception {
        List<Path> certFiles = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            certFiles.add(Paths.get(args[i]));
        }
        start(Integer.parseInt(args[0]), certFiles);
    }

    public static HttpServer start(int port, List<Path> certFiles) throws Exception {
        StringJoiner data = new StringJoiner(",", "{\"data\":[", "]}");
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        for (Path certFile : certFiles) {
            try (InputStream in = Files.newInputStream(certFile)) {
                X509Certificate cert = (X509Certificate) factory.generateCertificate(in);
                // Each entry carries only these three fields, without the encrypted certificate
                // that WeChat Pay returns beside them.
                data.add(String.format("{\"serial_no\":\"%s\",\"effective_time\":\"%s\",\"expire_time\":\"%s\"}",
                        cert.getSerialNumber().toString(16).toUpperCase(), cert.getNotBefore().toInstant(), cert.getNotAfter().toInstant()));
            }
        }
        byte[] ok = data.toString().getBytes(StandardCharsets.UTF_8);
        byte[] refused = "{\"code\":\"SIGN_ERROR\",\"message\":\"签名错误\"}".getBytes(StandardCharsets.UTF_8);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v3/certificates", exchange -> {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            // Only the method and the scheme prefix are checked, so any token after the prefix
            // passes, unlike WeChat Pay, which verifies the token's signature and rejects a bad
            // one.
            boolean signed = "GET".equals(exchange.getRequestMethod())
                    && authorization != null && authorization.startsWith(AUTH_SCHEMA);
            byte[] body = signed ? ok : refused;
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(signed ? 200 : 401, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
