/*
 * Converts between bytes, hex text and plain strings. Two methods pass straight to HexUtil.
 * str2HexStr writes each byte of the string as two uppercase hex digits, and gives "" for null or
 * empty input.
 */
package com.zentalia.core.utils;

import android.text.TextUtils;

import com.android.wiimu.util.HexUtil;

public class LPBytesUtils {
    public static String bytesToHexString(byte[] src) {
        return HexUtil.bytesToHex(src);
    }

    public static String hex2Str(String hex) {
        return HexUtil.hexToString(hex);
    }

    /**
     * 将字符串转换成十六进制
     */
    public static String str2HexStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder();
        byte[] bs = str.getBytes();
        int bit;
        for (byte b : bs) {
            // Masking with 0xF0 before the shift drops the sign extension of negative bytes: byte
            // 0xC3 (-61) gives 0xC0 >> 4 = 12, which is digit 'C'.
            bit = (b & 0x0f0) >> 4;
            sb.append(chars[bit]);
            //组成字节 取后 4 位
            bit = b & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString().trim();
    }
}
