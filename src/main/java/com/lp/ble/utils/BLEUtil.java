package com.lp.ble.utils;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class BLEUtil {
    private static final int AD_LOCAL_NAME_SHORT = 0x08;
    private static final int AD_LOCAL_NAME = 0x09;
    private static final int AD_MANUFACTURER_DATA = 0xFF;

    /**
     * length bytes from start, cut short at the end of data.
     */
    public static byte[] extractBytes(byte[] data, int start, int length) {
        int n = Math.max(0, Math.min(length, data.length - start));
        byte[] out = new byte[n];
        System.arraycopy(data, start, out, 0, n);
        return out;
    }

    /**
     * Big-endian unsigned value of up to four bytes.
     */
    public static int byteToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /**
     * Reads advertisement fields, in the same byte order as byteToInt.
     */
    public static int byteToInt2(byte[] bytes) {
        return byteToInt(bytes);
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static String bytesToHexString(byte[] data) {
        return HexUtil.byte2HexStr(data);
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    /**
     * The 1.0 protocol's one-line network command, plain text in the form of its replies
     * ("LP0.1:NETRES:...").
     */
    public static String getBleConnCmd(String ssid, String password) {
        return "LP0.1:NETCFG:SSID:" + ssid + ":PWD:" + password;
    }

    public static byte[] getManufacturerSpecificData(byte[] scanRecord) {
        return findAdField(scanRecord, AD_MANUFACTURER_DATA, -1);
    }

    /**
     * The advertised local name, "" when there is none.
     */
    public static String getBLEBrandName(byte[] scanRecord) {
        byte[] name = findAdField(scanRecord, AD_LOCAL_NAME, AD_LOCAL_NAME_SHORT);
        return name == null ? "" : new String(name, StandardCharsets.UTF_8);
    }

    /**
     * The data of the first advertisement structure of either type, or null.
     */
    private static byte[] findAdField(byte[] record, int type, int otherType) {
        if (record == null) {
            return null;
        }
        int i = 0;
        while (i < record.length) {
            int len = record[i] & 0xFF;
            if (len == 0 || i + len >= record.length) {
                break;
            }
            int t = record[i + 1] & 0xFF;
            if (t == type || t == otherType) {
                return extractBytes(record, i + 2, len - 1);
            }
            i += len + 1;
        }
        return null;
    }
}
