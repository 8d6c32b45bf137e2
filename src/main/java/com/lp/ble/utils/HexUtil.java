package com.lp.ble.utils;

import java.nio.charset.StandardCharsets;

public class HexUtil {
    /**
     * Upper-case hex of the bytes, "" for null.
     */
    public static String byte2HexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Hex of the text's UTF-8 bytes.
     */
    public static String str2HexStr(String str) {
        return str == null ? "" : byte2HexStr(str.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The UTF-8 text of a hex string; the input unchanged when it is not hex.
     */
    public static String hex2Str(String hex) {
        if (hex == null || hex.length() % 2 != 0 || !hex.matches("[0-9a-fA-F]*")) {
            return hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
