package com.lp.ble.entity;

import com.lp.ble.utils.BLEUtil;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds a command frame in the layout of the device's responses: header 0x4C50 ("LP"), command
 * code, sequence, a zero result, payload size, payload checksum, then the payload.
 */
public class BLECommand {
    private static final AtomicInteger SEQ = new AtomicInteger();

    /**
     * Returns null when the code does not fit two bytes or the payload is too long.
     */
    public static byte[] commandToByte(int code, String data) {
        byte[] payload = data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
        if (code < 0 || code > 0xFFFF || payload.length > 0xFFFF) {
            return null;
        }
        int sum = 0;
        for (byte b : payload) {
            sum += b & 0xFF;
        }
        byte[] frame = new byte[12 + payload.length];
        int[] fields = {0x4C50, code, SEQ.incrementAndGet() & 0xFFFF, 0, payload.length, sum & 0xFFFF};
        for (int i = 0; i < fields.length; i++) {
            System.arraycopy(BLEUtil.intToBytes(fields[i]), 0, frame, i * 2, 2);
        }
        System.arraycopy(payload, 0, frame, 12, payload.length);
        return frame;
    }
}
