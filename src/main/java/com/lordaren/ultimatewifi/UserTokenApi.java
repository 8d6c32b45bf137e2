/*
 * Exchanges the quick-login reply for a user token by posting a signed JSON request to the
 * authorize endpoint. getKgToken fixes the service, step and app id. authorize builds the
 * parameters on a new thread, reads the device id, pid and signing key from the
 * UltimateWifiManager singleton, and reports the parsed response through EncryptCallback.
 * hashMapToJson produces the exact body string that is both signed and sent.
 */
package com.lordaren.ultimatewifi;

import com.lordaren.ultimatewifi.http.HttpClient;
import com.lordaren.ultimatewifi.util.KGLog;
import com.lordaren.ultimatewifi.util.MD5Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 酷狗用户token授权接口
 */
class UserTokenApi {
    private static final String TAG = "UserTokenApi";

    private static final String THIRD_TOKEN_URL = "https://sso.example/v2/user/app/authorize";

    public UserTokenApi() { }

    /**
     * 获取酷狗用户token
     *
     * @param encrypt         加密串
     * @param quickLoginEnc   快登参数，老版本快登没有
     * @param userId          酷狗用户id，新版本快登没有
     */
    public static void getKgToken(String encrypt, String quickLoginEnc, String userId, EncryptCallback callback) {
        // quickLoginEnc is passed into the cpuser position and userId into the userId position;
        // token and scheme are sent empty.
        authorize("KG", 1, encrypt, quickLoginEnc, "1005", userId, "", "", callback);
    }

    /**
     * 登入授权服务
     *
     * @param sp              "KG", 表示给酷狗提供的登入服务
     * @param step            请求步骤
     * @param encrypt         加密串
     * @param cpuser          以 cpuser 字段上送的参数
     * @param appid           应用id
     * @param userId          用户id
     * @param token           token
     * @param scheme          回调的第三方plugin协议名称
     * @param encryptCallback {@link EncryptCallback 回调结果}
     */
    private static void authorize(final String sp, final int step,
                                  final String encrypt, final String cpuser,
                                  final String appid, final String userId,
                                  final String token, final String scheme, final EncryptCallback encryptCallback) {

        // The network call and the callback both run on this thread, so the caller returns at once
        // and gets its result from the worker thread.
        new Thread() {
            @Override
            public void run() {
                String deviceId = UltimateWifiManager.getInstance().getUuid();
                HashMap<String, Object> params = new HashMap<>();
                params.put("pid", UltimateWifiManager.getInstance().getPid());
                params.put("sp", sp);
                params.put("device_id", deviceId);
                params.put("client_ip", "0.0.0.0");
                // Seconds here, milliseconds in the nonce: at 5123 ms since the epoch, timestamp
                // is 5 and nonce is "5123".
                params.put("timestamp", System.currentTimeMillis() / 1000);
                params.put("nonce", String.valueOf(System.currentTimeMillis()));
                params.put("step", step);
                params.put("encrypt", encrypt);
                params.put("cpuser", cpuser);
                params.put("appid", appid);
                params.put("userId", userId);
                params.put("token", token);
                // getKgToken only requests the "KG" service, so the empty scheme goes under the
                // "scheme" key.
                if ("QM".equals(sp)) {
                    params.put("callback_url", scheme);
                } else {
                    params.put("scheme", scheme);
                }
                params.put("platform", "Android");
                // The signature is the MD5 of this body followed by pkey, and the same string is
                // posted. The signed bytes and the sent bytes therefore match, whatever key order
                // HashMap iteration produces.
                String jsonStr = hashMapToJson(params);
                String signature = MD5Util.getMD5ofStr(jsonStr + UltimateWifiManager.getInstance().getPkey(), "UTF-8");

                HashMap<String, String> headParams = new HashMap<>();
                headParams.put("signature", signature);
                boolean isSuccess = false;
                int errorCode;
                String tipMessage;
                try {
                    String result = HttpClient.post(THIRD_TOKEN_URL, headParams, jsonStr);
                    KGLog.d("result", result);
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when error_code is absent, so success also needs a data
                    // object. tipMessage carries the raw response and the signature.
                    errorCode = jsonObject.optInt("error_code");
                    JSONObject data = jsonObject.optJSONObject("data");
                    tipMessage = result + ", signature: " + signature;
                    if (errorCode == 0 && data != null) {
                        isSuccess = true;
                        if (encryptCallback != null) {
                            encryptCallback.result(true, errorCode, tipMessage, data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tipMessage = e.getMessage();
                    // Network or parse failures become error code -1 with the exception message.
                    // These, and any response that is not a success, reach the single failure
                    // callback below.
                    errorCode = -1;
                }
                if (!isSuccess && encryptCallback != null) {
                    encryptCallback.result(false, errorCode, tipMessage, null);
                }
            }

        }.start();
    }

    /**
     * Builds a flat JSON object: string values are quoted, and other values such as the Integer
     * step and Long timestamp are appended by their string form, so step appears as "step":1
     * without quotes. Keys are written as they are.
     */
    private static String hashMapToJson(Map<String, Object> map) {
        StringBuilder stringBuilder = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            stringBuilder.append("\"")
                    .append(entry.getKey())
                    .append("\":");
            if (entry.getValue() instanceof String) {
                // 转义反斜杠和双引号，避免参数值破坏JSON结构
                stringBuilder.append("\"")
                        .append(((String) entry.getValue()).replace("\\", "\\\\").replace("\"", "\\\""))
                        .append("\",");
            } else {
                stringBuilder.append(entry.getValue())
                        .append(",");
            }

        }

        // Removes the comma after the last entry; authorize always fills the map, so there is a
        // comma to remove.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        stringBuilder.append("}");

        return stringBuilder.toString();
    }
}
