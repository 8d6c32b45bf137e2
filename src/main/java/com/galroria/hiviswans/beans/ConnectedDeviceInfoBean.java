/*
 * Holds the per-connection state of one BLE device: the device, the service and characteristic
 * UUIDs, two progress flags, and a notify callback created with this bean as its owner so that
 * notifications can update the flags. Two static helpers turn notification bytes into upper-case
 * hex and turn hex back into UTF-8 text, and DeviceNotifyCallback chains them to read a reply as
 * text.
 */
package com.galroria.hiviswans.beans;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;

import java.util.UUID;

public class ConnectedDeviceInfoBean {
    /**
     * Each byte becomes two upper-case hex digits with no separator, and negative bytes print as
     * their unsigned value; for example, {0x23, -1} gives "23FF". Null or empty input gives an
     * empty string.
     */
    public static String byteToString(byte[] data) {
        StringBuilder text = new StringBuilder();
        if (!isEmpty(data)) {
            for (int i = 0; i < data.length; i++) {
                text.append(String.format("%02X", data[i]));
            }
        }
        return text.toString();
    }

    public static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    UUID cCharacter, cbleGattService;
    BleDevice mClient;
    boolean hasGetInitDatas = false, hasNotify = false;

    /**
     * Null or empty input returns null. Spaces are stripped, then each pair of hex digits becomes
     * one byte. An odd trailing digit is dropped, and a pair that fails to parse stays 0 after its
     * stack trace is printed. The bytes are then decoded as UTF-8; for example, "23 41" gives
     * "#A".
     */
    public static String hexStringToString(String s) {
        if (s == null || s.equals("")) {
            return null;
        }
        s = s.replace(" ", "");
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16));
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

    public UUID getCbleGattService() {
        return cbleGattService;
    }

    public UUID getcCharacter() {
        return cCharacter;
    }

    public BleDevice getmClient() {
        return mClient;
    }

    public boolean isHasGetInitDatas() {
        return hasGetInitDatas;
    }

    public void setCbleGattService(UUID cbleGattService) {
        this.cbleGattService = cbleGattService;
    }

    public void setHasGetInitDatas(boolean hasGetInitDatas) {
        this.hasGetInitDatas = hasGetInitDatas;
    }

    public void setcCharacter(UUID cCharacter) {
        this.cCharacter = cCharacter;
    }

    public void setmClient(BleDevice mClient) {
        this.mClient = mClient;
    }

    public boolean isHasNotify() {
        return hasNotify;
    }

    public void setHasNotify(boolean hasNotify) {
        this.hasNotify = hasNotify;
    }

    /**
     * Created once per bean with this bean as owner, so onNotifySuccess sets the flags of this
     * bean.
     */
    public BleNotifyCallback mNotifyRsp = new DeviceNotifyCallback(this);


}
