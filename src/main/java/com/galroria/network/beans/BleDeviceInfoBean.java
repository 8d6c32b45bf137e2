/*
 * Keeps per-connection state for a connected device (name, MAC, signal strength, GATT service and
 * characteristic UUIDs, flags) and offers helpers that turn raw device bytes into app values.
 * GetReceivedCommand checks a frame's length and reports its last byte as the command,
 * ParseStatusData reads six status bytes from a given index, and the *FromDevice methods scale or
 * clamp single values.
 */
package com.galroria.network.beans;

import io.flutter.adapter.LogUtils;

import java.util.UUID;

public class BleDeviceInfoBean {
    public String connectedDeviceName;
    public String connectedMac = "";
    public int rssi = 0;
    boolean hasGetInitDatas = false;
    boolean hasNotify = false;
    int envMode = EnvMode.Amp;
    float ancValue = 0;
    float ampValue = 0;

    UUID cbleGattService;
    UUID cCharacter;

    /**
     * Inner class used only to hold int constants; values 0 to 5 line up with what EnvFromDevice
     * can return for non-negative input.
     */
    public class EnvMode {
        public static final int AncMax = 0;
        public static final int AncSubway = 0x01;
        public static final int AncStreet = 0x02;
        public static final int AncOffice = 0x03;
        public static final int AncOff = 0x04;
        public static final int Amp = 0x05;
    }

    /**
     * Maps a device level onto a falling scale with no clamping: 0 gives 1, 3 gives about 0.571, 7
     * gives 0 and 14 gives -1.
     */
    public float AmpFromDevice(int value) {
        return 1 - value / 7f;
    }

    /**
     * Levels of 4 and up give 0. Below that the result falls in quarters, so 0 gives 1, 1 gives
     * 0.75 and 3 gives 0.25, and a negative value gives more than 1.
     */
    public float AncFromDeviceEnvMode(int value) {
        if (value >= 4) {
            return 0;
        } else {
            return 1 - value / 4f;
        }
    }

    /**
     * Caps the value at 5, the Amp constant; anything lower, negatives included, passes through
     * unchanged.
     */
    public int EnvFromDevice(int value) {
        if (value < 5) {
            return value;
        } else {
            return 5;
        }
    }

    /**
     * A frame needs at least 4 bytes and, with byte 3 read as payload length n, at least n + 8
     * bytes in all. With 10 bytes and n = 2, the test 6 < 6 fails, so the method returns command
     * data[9], offset 8 and length 10; with n = 3, 6 < 7 holds and it fails. Byte 3 is signed, so
     * 0x80 and above become negative. Any exception, including one from a null array, yields
     * command -1.
     */
    public CommandParseResult GetReceivedCommand(byte[] data) {
        try {
            if (data.length < 4) {
                throw new Exception("data too short for spp prefix");
            }

            int dataLen = data[3];
            if (data.length - 4 < dataLen + 4) {
                throw new Exception("data too short for payload");
            }

            return new CommandParseResult(data[data.length - 1], data.length - 2, data.length);
        } catch (Exception e) {
            LogUtils.e("test","Parse received data failed: " + e.getMessage());
            return new CommandParseResult(-1);
        }
    }




    /**
     * Reads six consecutive signed bytes starting at i. Because i is a local copy, the caller's
     * index does not move. The array must hold index i + 5, or an uncaught
     * ArrayIndexOutOfBoundsException escapes.
     */
    public StatusData ParseStatusData(byte[] data, int i) {
        StatusData obj = new StatusData();
        obj.eqMode = data[i];
        i++;
        obj.envMode = data[i];
        i++;
        obj.ampLeft = data[i];
        i++;
        obj.ampRight = data[i];
        i++;
        obj.ancLeft = data[i];
        i++;
        obj.ancRight = data[i];
        return obj;
    }
    public class StatusData
    {
        public int eqMode;
        public int envMode;
        public int ampLeft;
        public int ampRight;
        public int ancLeft;
        public int ancRight;

        public String ToString()
        {
            return "eqMode = {0}, envMode = {1}, ancValue = ({2}, {3}), ampValue = ({4}, {5})";
        }
    }

    /**
     * Inner, non-static class, so creating one outside this bean's methods needs an enclosing
     * bean, as in bean.new CommandParseResult(...).
     */
    public class CommandParseResult {
        public int command;
        public int offset;
        public int length;
        public CommandParseResult(int command, int offset, int length) {
            this.command = command;
            this.offset = offset;
            this.length = length;
        }

        /**
         * Failure form: only command is set, so offset and length stay 0.
         */
        public CommandParseResult(int invalid) {
            this.command = invalid;
        }
    }
    public UUID getCbleGattService() {
        return cbleGattService;
    }

    public String getConnectedDeviceName() {
        return connectedDeviceName;
    }

    public String getConnectedMac() {
        return connectedMac;
    }

    public int getRssi() {
        return rssi;
    }
    public UUID getcCharacter() {
        return cCharacter;
    }
    public boolean isHasGetInitDatas() {
        return hasGetInitDatas;
    }

    public boolean isHasNotify() {
        return hasNotify;
    }


    public void setCbleGattService(UUID cbleGattService) {
        this.cbleGattService = cbleGattService;
    }

    public void setConnectedDeviceName(String connectedDeviceName) {
        this.connectedDeviceName = connectedDeviceName;
    }

    public void setConnectedMac(String connectedMac) {
        this.connectedMac = connectedMac;
    }

    public void setHasGetInitDatas(boolean hasGetInitDatas) {
        this.hasGetInitDatas = hasGetInitDatas;
    }

    public void setHasNotify(boolean hasNotify) {
        this.hasNotify = hasNotify;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setcCharacter(UUID cCharacter) {
        this.cCharacter = cCharacter;
    }

    /**
     * Returns null for null or empty input. Otherwise it strips spaces, turns each pair of hex
     * digits into one byte and decodes the bytes as UTF-8, so "48 69" becomes "Hi". An odd
     * trailing digit is dropped, and a pair that fails to parse is logged and left as byte 0.
     */
    public static String hexStringToString(String s) {
        if (s == null || s.equals("")) {
            return null;
        }
        s = s.replace(" ", "");
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(
                        s.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            s = new String(baKeyword, "UTF-8");
            new String();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return s;
    }
}
