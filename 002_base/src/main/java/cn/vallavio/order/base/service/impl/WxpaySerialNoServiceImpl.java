/*
 * Downloads the payment platform's certificate list from the WeChat Pay API, stores each serial
 * number not seen before, and serves the most recent stored one. getSerialNoForWx signs a GET
 * request with the merchant key file and parses the data array of the response. It inserts a
 * status-1 row for each new serial_no, keeping the raw entry as its result. getLatestSerialNo
 * reads back whichever row the DAO returns as latest, and any failure during download or saving
 * surfaces as AppRuntimeException.
 */
package cn.vallavio.order.base.service.impl;

import cn.vallavio.nbbaby.common.exception.AppRuntimeException;
import cn.vallavio.order.base.mybatisplus.entity.WxpaySerialNo;
import cn.vallavio.order.base.mybatisplus.service.IWxpaySerialNoDAO;
import cn.vallavio.order.base.service.WxpaySerialNoService;
import cn.vallavio.order.base.util.WxPayVariableUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ijpay.core.IJPayHttpResponse;
import com.ijpay.core.enums.RequestMethod;
import com.ijpay.core.kit.WxPayKit;
import com.ijpay.wxpay.WxPayApi;
import com.ijpay.wxpay.enums.WxApiType;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class WxpaySerialNoServiceImpl implements WxpaySerialNoService {

    @Autowired
    private IWxpaySerialNoDAO serialNoDAO;

    /**
     * 微信支付域名
     */
    @Value("${wxpay.domain:#{T(com.ijpay.wxpay.enums.WxDomain).CHINA.toString()}}")
    private String wxpayDomain;

    @Override
    public void getSerialNoForWx() {
        // The Authorization value is signed for a GET of the certificates path with an empty body,
        // using the key file from WxPayVariableUtil. Any exception from signing, the request or
        // parsing is turned into AppRuntimeException by the catch below.
        try {
            // 获取证书
            // 存到数据库
            String authorization = WxPayKit.buildAuthorization(
                    RequestMethod.GET,
                    WxApiType.GET_CERTIFICATES.toString(),
                    "YOUR_MCH_ID",
                    "YOUR_CERT_SERIAL_NO",
                    WxPayVariableUtil.apiKeyFile.getPath(),
                    ""
            );
            // The headers carry the signature, a JSON Accept type and a fixed browser User-Agent
            // string.
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", authorization);
            headers.put("Accept", "application/json");
            headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.159 Safari/537.36");
            // The URL is the configured domain, defaulting to WxDomain.CHINA, joined with the
            // certificates path, and no query parameters are sent.
            IJPayHttpResponse response = WxPayApi.get(
                    wxpayDomain + WxApiType.GET_CERTIFICATES.toString(),
                    new HashMap<>(0),
                    headers
            );
            JSONObject jsonObject = JSON.parseObject(response.getBody());
            // If the response has no data array, getJSONArray returns null and this line throws,
            // which the catch turns into AppRuntimeException.
            List<JSONObject> datas = jsonObject.getJSONArray("data").toJavaList(JSONObject.class);
            for (JSONObject data : datas) {
                String serialNo = data.getString("serial_no");
                // Looking up by serial_no stops repeated calls from inserting a known serial
                // again; an existing row is skipped, not updated.
                WxpaySerialNo wxpaySerialNo = serialNoDAO.getBySerialNo(serialNo);
                // 对比数据库，判断是否是新的
                // 落库数据
                if (Objects.isNull(wxpaySerialNo)) {
                    wxpaySerialNo = new WxpaySerialNo();
                    wxpaySerialNo
                            .setSerialNo(serialNo)
                            .setCreatedTime(LocalDateTime.now())
                            .setResult(data.toString())
                            .setStatus(1);
                    // A new row gets status 1 and the whole certificate entry, as JSON text, in
                    // result.
                    serialNoDAO.saveOrUpdate(wxpaySerialNo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Callers see only this message, and the underlying exception is printed to stderr.
            throw new AppRuntimeException("获取微信平台证书失败");
        }
    }

    @Override
    public String getLatestSerialNo() {
        // Returns null when the DAO finds no row, so callers must handle a missing serial number.
        WxpaySerialNo serialNo = serialNoDAO.getLatestSerialNo();
        if (Objects.nonNull(serialNo)){
            return serialNo.getSerialNo();
        } else {
            return null;
        }
    }
}
