/*
 * Builds outgoing command frames as byte arrays: one or two header bytes followed by an optional
 * payload. Each transForm overload logs which overload ran and the finished frame in hex through
 * the imported io.flutter.adapter.LogUtils, not the LogUtils in this package; byteToString does
 * the hex formatting.
 */
package com.cyleto.library.utility;

import io.flutter.adapter.LogUtils;
import java.util.Arrays;
import io.flutter.adapter.LogUtils;

public class SendDataTransform {
    public static String byteToString(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        if (!isEmpty(bytes)) {
            for (int i = 0; i < bytes.length; i++) {
                // %02X prints a Byte as two uppercase digits even when negative, so {0x0A, (byte)
                // 0xFF} becomes "0AFF".
                result.append(String.format("%02X", bytes[i]));
            }
        }
        return result.toString();
    }

    /**
     * Null and zero-length arrays both count as empty, so byteToString returns "" for either.
     */
    public static boolean isEmpty(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return true;
        }
        return false;
    }

    //双字节转换模式
    public static byte[] transForm(byte command, byte sub_command, byte data[]) {
        LogUtils.e("test", "transForm1");
        byte[] bCommand = new byte[2];
        bCommand[0] = command;
        bCommand[1] = sub_command;
        byte result[] = null;
        // A null payload returns just the two header bytes; an empty payload yields an equal
        // two-byte copy.
        if (data == null) {
            LogUtils.e("test", "command:" + SendDataTransform.byteToString(bCommand));
            return bCommand;
        } else {
            // copyOf zero-pads to the combined length, then arraycopy overwrites the tail: header
            // 0x10 0x01 with data {0x05} gives {0x10, 0x01, 0x05}.
            result = Arrays.copyOf(bCommand, bCommand.length + data.length);
            System.arraycopy(data, 0, result, bCommand.length, data.length);
            LogUtils.e("test", "command:" + SendDataTransform.byteToString(result));
            return result;
        }
    }

    //单个数据模式
    public static byte[] transForm(byte command, int data) {
        LogUtils.e("test", "transForm2");
        byte[] bCommand = new byte[2];
        bCommand[0] = command;
        // The cast keeps only the low 8 bits, so data 0x1FF becomes 0xFF.
        bCommand[1] = (byte) data;
        LogUtils.e("test", "command:" + SendDataTransform.byteToString(bCommand));
        return bCommand;
    }

    //字节模式
    public static byte[] transForm(byte command) {
        LogUtils.e("test", "transForm3");
        byte[] bCommand = new byte[1];
        bCommand[0] = command;
        LogUtils.e("test", "command:" + SendDataTransform.byteToString(bCommand));
        return bCommand;
    }

    //数组模式
    public static byte[] transForm(byte command, byte data[]) {
        LogUtils.e("test", "transForm0");
        byte[] bCommand = new byte[1];
        bCommand[0] = command;
        byte result[] = null;
        if (data == null) {
            LogUtils.e("test", "command:" + SendDataTransform.byteToString(bCommand));
            return bCommand;
        } else {
            // Same join as the two-byte version but after a one-byte header: 0x20 with {0x01,
            // 0x02} gives {0x20, 0x01, 0x02}.
            result = Arrays.copyOf(bCommand, bCommand.length + data.length);
            System.arraycopy(data, 0, result, bCommand.length, data.length);
            LogUtils.e("test", "command:" + SendDataTransform.byteToString(result));
            return result;
        }
    }
}
