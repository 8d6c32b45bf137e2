/*
 * Builds the header list for a signed cloud request. A fresh timestamp and nonce are joined with
 * the caller's keys into a sign string, and that string is hashed with SHA-256 into uppercase hex.
 * The two private helpers supply the random nonce and the hex digests, and the returned list is
 * the only output.
 */
package com.zentalia.lpmdpkit.utils;

import android.text.TextUtils;

import com.zentalia.lpmdpkit.okhttp.HttpRequestUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LPCloudUtil {
    /**
     * 获取 请求的头信息
     * @param clientId
     * @param accessKey
     * @param appId
     * @param secretKey
     * @return
     */
    public static List<HttpRequestUtils.Param> getHeaders(String clientId,String accessKey,String appId,String secretKey){
        // The list order is clientId (added only when non-empty), accessKey, timestamp, nonce,
        // sign, appId; accessKey is added even when it is empty.
        List<HttpRequestUtils.Param> list = new ArrayList<>();
        if(!TextUtils.isEmpty(clientId)) list.add(new HttpRequestUtils.Param("clientId", clientId));

        String timeStamp = System.currentTimeMillis() + "";
        String nonce = generateNonce();
        // The appId header carries this lowercase hex hash of accessKey followed by appId, not the
        // raw appId.
        String appIdEncoded = sha256Hex(accessKey + appId);
        String sign = "";
        // The nonce and timestamp are always set, so only an empty appId skips signing; sign then
        // stays empty.
        if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(nonce) && !TextUtils.isEmpty(timeStamp)){
            // With accessKey "A", appId "B", clientId "C" and secretKey "S" the string becomes
            // "accessKey=A&appId=B&clientId=C&nonce=…&timestamp=…&secretKey=S"; an empty accessKey
            // leaves it starting with "&appId=".
            if(!TextUtils.isEmpty(accessKey)) sign += "accessKey=" + accessKey;
            if(!TextUtils.isEmpty(appId))sign += "&appId=" + appId;
            if(!TextUtils.isEmpty(clientId)) sign += "&clientId=" + clientId;
            sign += "&nonce=" + nonce;
            sign += "&timestamp=" + timeStamp;
            if(!TextUtils.isEmpty(secretKey)) sign += "&secretKey=" + secretKey;
            // the secret key is prefixed to the sign string before hashing
            sign = sha256Hex(secretKey + sign).toUpperCase();
        }
        list.add(new HttpRequestUtils.Param("accessKey", accessKey));
        list.add(new HttpRequestUtils.Param("timestamp", timeStamp));
        list.add(new HttpRequestUtils.Param("nonce", nonce));
        list.add(new HttpRequestUtils.Param("sign", sign));
        list.add(new HttpRequestUtils.Param("appId", appIdEncoded));
        return list;
    }

    /**
     * Returns 16 characters, each drawn independently from the 36 lowercase letters and digits;
     * nextInt(36) yields 0 to 35, so the one-character substring is always in range.
     */
    private static String generateNonce() {
        String SeedStr = "abcdefghijklmnopqrstuvwxyz1234567890";
        int length = 16;
        StringBuffer nonceStrBuf = new StringBuffer();
        for (int i = 1; i <= length; i++) {
            int index = new Random().nextInt(36);
            nonceStrBuf.append(SeedStr.substring(index, index + 1));
        }
        return nonceStrBuf.toString();
    }

    /**
     * Returns the digest as lowercase hex with two characters per byte, so a SHA-256 result is 64
     * characters long.
     */
    private static String sha256Hex(String s) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] d = md.digest(s.getBytes());
        StringBuilder secpwd = new StringBuilder("");
        if (d == null) {
            return "";
        }
        int len = d.length;
        if (len <= 0) {
            return "";
        }
        for (int i = 0; i < len; i++) {
            int num = d[i] & 0xFF;
            String tmpStr = Integer.toHexString(num);
            // A byte below 16 gives a single hex digit (0x0A gives "a"), so a leading 0 is added
            // to make "0a".
            if (tmpStr.length() < 2) {
                secpwd.append(0);
            }
            secpwd.append(tmpStr);

        }
        return secpwd.toString();
    }
}
