/*
 * Describes a discovered Bluetooth device together with fields decoded from a raw payload. The
 * Builder gathers an identification string, the Android BluetoothDevice, an IP, a UUID and the
 * payload bytes. build() copies the first four and passes the payload to setSpecificData, which
 * fills tag, platform, version, pid, mac and oobe. match() then checks the decoded tag and
 * platform, and toString() prints either the decoded fields or only the identification depending
 * on that check.
 */
package com.lp.ble.entity;

import android.bluetooth.BluetoothDevice;

import com.lp.ble.utils.BLEUtil;

import java.util.Arrays;

public class LPBluetoothDevice {
    /**
     * Named values for comparison with the result of getPlatform().
     */
    public static final int PLATFORM_A88 = 0x10;
    public static final int PLATFORM_A98L = 0x21;
    public static final int PLATFORM_A98 = 0x20;
    public static final int PLATFORM_WALNUT = 0x40;
    public static final int PLATFORM_A118 = 0x30;

    //'L', 'P' ASCII
    private static final int BLE_PROTOCOL_TAG = 0x4C50;

    private String identification;
    private String uuid;
    private String ip;

    private BluetoothDevice bluetoothDevice;

    private int tag;
    private int platform;
    private int version = 0;
    private int pid = 0;
    private byte[] mac;
    /**
     * Stays -1 when the payload is shorter than 15 bytes, so -1 means no oobe byte was present.
     */
    private int oobe = -1;

    /**
     * Reads fixed offsets: two bytes each for tag at 0, platform at 2, version at 4 and pid at 6,
     * six mac bytes at 8, and one oobe byte at 14. Each field is read only when the array is long
     * enough, so a short payload keeps the defaults. For example, an 8-byte payload sets tag
     * through pid while mac stays null and oobe stays -1.
     */
    private void setSpecificData(byte[] specificData) {
        if(specificData != null) {
            if(specificData.length >= 2) {
                this.tag = BLEUtil.byteToInt2(BLEUtil.extractBytes(specificData, 0, 2));
            }
            if(specificData.length >= 4) {
                this.platform = BLEUtil.byteToInt2(BLEUtil.extractBytes(specificData, 2, 2));
            }
            if(specificData.length >= 6) {
                this.version = BLEUtil.byteToInt2(BLEUtil.extractBytes(specificData, 4, 2));
            }
            if(specificData.length >= 8) {
                this.pid = BLEUtil.byteToInt2(BLEUtil.extractBytes(specificData, 6, 2));
            }
            if(specificData.length >= 14){
                this.mac = BLEUtil.extractBytes(specificData, 8, 6);
            }
            if(specificData.length >= 15){
                this.oobe = BLEUtil.byteToInt2(BLEUtil.extractBytes(specificData, 14, 1));
            }
        }
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public String getIdentification() {
        return identification;
    }

    public String getIp() {
        return ip;
    }

    public byte[] getMac() {
        return mac;
    }

    public int getOobe() {
        return oobe;
    }

    public int getPid() {
        return pid;
    }

    public int getPlatform() {
        return platform;
    }

    public int getTag() {
        return tag;
    }

    public String getUuid() {
        return uuid;
    }

    public int getVersion() {
        return version;
    }

    public boolean match() {
        // The tag must equal the protocol tag and the platform must be positive. A payload under 4
        // bytes therefore never matches, because platform stays 0.
        return tag == BLE_PROTOCOL_TAG && platform > 0;
    }

    @Override
    public String toString() {
        if (match()) {
            // %4x pads with spaces, which replace turns into zeros, so platform 0x10 prints as
            // 0x0010.
            return "{"
                    + "tag=" + String.format("0x%4x", tag).replace(" ", "0")
                    + ", platform=" + String.format("0x%4x", platform).replace(" ", "0")
                    + ", version=" + String.format("0x%4x", version).replace(" ", "0")
                    + ", pid=" + String.format("0x%4x", pid).replace(" ", "0")
                    + ", mac=" + Arrays.toString(mac)
                    + "}";
        }
        return "{"
                + "identification=" + getIdentification()
                + "}";
    }

    private LPBluetoothDevice() {
    }

    private LPBluetoothDevice(String identification, BluetoothDevice bluetoothDevice, String ip, String uuid) {
        this.identification = identification;
        this.bluetoothDevice = bluetoothDevice;
        this.ip = ip;
        this.uuid = uuid;
    }

    public static class Builder {
        private String identification;
        private BluetoothDevice bluetoothDevice;
        private String uuid;
        private String ip;
        private byte[] specificData;

        /**
         * The payload is parsed here rather than in the setter, so the array is read at build
         * time. A null payload leaves every decoded field at its default.
         */
        public LPBluetoothDevice build() {
            LPBluetoothDevice lpBluetoothDevice = new LPBluetoothDevice();
            lpBluetoothDevice.identification = this.identification;
            lpBluetoothDevice.bluetoothDevice = this.bluetoothDevice;
            lpBluetoothDevice.ip = this.ip;
            lpBluetoothDevice.uuid = this.uuid;
            lpBluetoothDevice.setSpecificData(this.specificData);
            return lpBluetoothDevice;
        }

        public Builder setBluetoothDevice(BluetoothDevice bluetoothDevice) {
            this.bluetoothDevice = bluetoothDevice;
            return this;
        }

        public Builder setIdentification(String identification) {
            this.identification = identification;
            return this;
        }

        public Builder setIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder setSpecificData(byte[] specificData) {
            this.specificData = specificData;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }
    }
}
