package cn.vallavio.nbbaby.common.api.upc;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;
import org.springframework.beans.factory.annotation.Value;

import java.util.UUID;

/**
 * Stand-in for the maker's shared library (no registry serves it): issues an image upload URL and the
 * public URL it will have, under the storage URL setting upc.storage-url. Registered by this library's
 * own auto-configuration (META-INF/spring.factories).
 */
public class UpcExclusiveApi {

    @Value("${upc.storage-url:http://localhost:9000/images}")
    private String storageUrl;

    public JSONObject getImageSignForManager(ImageSignReq req) {
        String url = storageUrl + "/" + UUID.randomUUID() + "." + req.getFileExt();
        JSONObject sign = new JSONObject();
        sign.put("signedUrl", url);
        sign.put("publicUrl", url);
        return sign;
    }

    @Data
    public static class ImageSignReq {
        private String fileExt;
        private String clientIp;
    }
}
