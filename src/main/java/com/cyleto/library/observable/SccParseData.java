/*
 * Decodes notification frames from a Bluetooth device and republishes each one as a local
 * broadcast Intent. The constructor registers the instance as an observer of the given
 * SccNotifySubject. notifyMessage filters notifications by channel and, when the context is the
 * SCCCommunication service, schedules resolve on that service's timeHandler 300 ms later. resolve
 * reads the first byte as a CyletoProtocol.Protocol opcode, drops frames shorter than minLength
 * for that opcode, and sends an Intent whose action and extra key usually match, most of them
 * wrapping the decoded value and the sender device in a ScancochipMsg. Multi-packet music and FM
 * lists are assembled through MusicParse and FmParse and broadcast only on their closing packet,
 * frames with an unknown opcode are forwarded raw, and within this class the hex helpers only feed
 * log lines.
 */
package com.cyleto.library.observable;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyleto.library.bean.MusicNameInfo;
import com.cyleto.library.bean.RadioInfo;
import com.cyleto.library.bean.ScancochipMsg;
import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.ctrl.FmParse;
import com.cyleto.library.ctrl.MusicParse;
import com.cyleto.library.service.SCCCommunication;
import io.flutter.adapter.LogUtils;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Description:设备指令解析类
 */
public class SccParseData implements SccNotifyObserver {

    /**
     * Subject that delivers the raw notifications; the constructor registers this object with it,
     * and it is not used anywhere else in this class.
     */
    private SccNotifySubject manage;
    Context context;
    /**
     * Every decoded result leaves this class through this in-process manager, so a receiver must
     * register with LocalBroadcastManager for the same application context to see the Intents.
     */
    private LocalBroadcastManager localBroadcast;

    /**
     * Registers itself with the subject right away, so later notifications from manage reach
     * notifyMessage; context is used both to obtain the broadcast manager and, when it is the
     * SCCCommunication service, to reach that service's handler.
     */
    public SccParseData(SccNotifySubject manage, Context context) {
        this.manage = manage;
        this.manage.registerObserver(this);
        this.context = context;
        localBroadcast = LocalBroadcastManager.getInstance(context);
    }

    /**
     * Widens each byte to its unsigned value in 0..255 instead of Java's signed -128..127; for
     * example the byte 0xFF becomes 255 rather than -1. The output has the same length as the
     * input, so an empty payload gives an empty int array.
     */
    private int[] byteToIntArray(byte[] byte_arr) {
        int[] int_arr = new int[byte_arr.length];
        for (int i = 0; i < byte_arr.length; i++) {
            int_arr[i] = byte_arr[i] & 0xFF;
        }
        return int_arr;
    }

    /**
     * Returns "" for null or empty input; otherwise each byte becomes two uppercase hex digits,
     * with negative bytes printed as their unsigned value, so {0x1A, -1} gives "1AFF".
     */
    public static String byteToString(byte[] bts) {
        StringBuilder result = new StringBuilder();
        if (!isEmpty(bts)) {
            for (int i = 0; i < bts.length; i++) {
                String hex = String.format("%02X", bts[i]);
                result.append(hex);
            }
        }
        return result.toString();
    }

    /**
     * Lookup table indexed by a 4-bit nibble, so any index from 0 to 15 maps to its hex digit.
     */
    final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Gives the same text as byteToString for a non-empty array but fills a char array through the
     * nibble table. Unlike byteToString it has no null guard, and an empty array yields "".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF removes sign extension, which keeps v >>> 4 within 0..15; without
            // it a byte such as 0xA5 would give a negative index. With the mask, 0xA5 gives v =
            // 165, high nibble 10 ('A') and low nibble 5 ('5').
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Treats null and zero length alike; resolve relies on this check as its only guard before it
     * sizes intData and reads index 0.
     */
    public static boolean isEmpty(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return true;
        }
        return false;
    }

    /**
     * Minimum total frame length, counting the opcode byte, for each opcode whose case reads fixed
     * offsets. A value of 2 allows an opcode plus one value byte, 3 an opcode plus a two-byte
     * big-endian value, 7 the opcode plus six version bytes, and 9 the opcode plus four two-byte
     * values.
     */
    private static int minLength(CyletoProtocol.Protocol protocol) {
        switch (protocol) {
            case BT_MUSIC_INFO:
                return 9;
            case BT_SOFTWARE_VER:
                return 7;
            case BT_PLAY_MUSICID:
            case BT_PLAY_MUSIC_TOTAL:
            case BT_PLAY_CUR_TIME:
            case BT_PLAY_TOTAL_TIME:
            case BT_FM_FREQ:
                return 3;
            case BT_ACK:
            case BT_DC_STATUS:
            case BT_DEV_VOLTAGE:
            case BT_DEV_RSSI:
            case BT_A2DP_STATUS:
            case BT_LAMP_STATUS:
            case BT_RGB_MODE:
            case BT_MUTE_STATUS:
            case BT_RHYTHM_STATUS:
            case BT_ALARM_STATUS:
            case BT_SCENE_MODE:
            case BT_MUSIC_LIST:
            case BT_MUSIC_NAME:
            case BT_REP_MODE:
            case BT_FM_TOTAL_CH:
            case BT_FM_CUR_CH:
            case BT_FM_LIST:
            case BT_FM_SEEK_STATUS:
            case BT_SHAKE:
                return 2;
            // The default of 1 lets any non-empty frame through, so cases that copy "the rest of
            // the frame" must cope with an empty payload when only the opcode arrives.
            default:
                return 1;
        }
    }

    /**
     * Reads the keys "channl", "device" and "data" from the map. A notification on any other
     * channel is only logged, and nothing is parsed when the context is not the SCCCommunication
     * service.
     */
    @SuppressLint("NewApi")
    @Override
    public void notifyMessage(Map map) {
        LogUtils.e("TAG", "notifyMessage: " + "channl " + map.get("channl"));
        if (map.get("channl").equals(SCCCommunication.UUID_FF2_BLE)) {
            // Copied into a final local so the delayed runnable below can use the same device the
            // notification came from.
            final BluetoothDevice device = (BluetoothDevice) map.get("device");
            LogUtils.e("TAG", "notifyMessage: " + "data " + Arrays.toString((byte[]) map.get("data")));
            // 延时300ms后在service的handler里解析
            if (context instanceof SCCCommunication) {
                ((SCCCommunication) context).timeHandler.postDelayed(new Runnable() {
                    // The runnable runs on the thread of the service's timeHandler about 300 ms
                    // after posting. It reads "data" from the map at that moment rather than when
                    // the notification arrived.
                    @Override
                    public void run() {
                        // resolve declares UnsupportedEncodingException; the runnable cannot
                        // rethrow a checked exception, so it is caught and printed here.
                        try {
                            resolve((byte[]) map.get("data"), device);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }, 300);
            }
        }
    }

    /**
     * 解析返回数据
     *
     * @param dataArray
     * @param bluetoothDevice
     */
    public void resolve(byte[] dataArray, BluetoothDevice bluetoothDevice) throws UnsupportedEncodingException {
        // Nothing is broadcast for null or empty input. Past this point the frame has at least one
        // byte, so the opcode read below and the dataArray.length - 1 sizing are in range.
        if (isEmpty(dataArray)) {
            return;
        }
        // Payload buffer for everything after the opcode, so its size is length - 1 and at least
        // 0. It is allocated for every frame, but only the cases that call System.arraycopy fill
        // it.
        byte[] intData = new byte[dataArray.length - 1];
        Intent intent = new Intent();
        // Used only in the log line below.
        String dataStr = byteToString(dataArray);
        // The first byte selects the opcode. A null result means the byte matches no known
        // Protocol, and the frame then skips both the length check and the switch and goes to the
        // custom-control branch at the end.
        CyletoProtocol.Protocol protocol = CyletoProtocol.Protocol.getByValue(dataArray[0]);
        LogUtils.e("TAG", bluetoothDevice.getAddress() + "接收到的数据: " + bytesToHex(dataArray) + " pro:" + protocol + " datastr:" + dataStr);
        // The length check applies only to known opcodes. Because of it, the fixed-offset reads in
        // the cases below (dataArray[1] up to dataArray[8]) stay within the array.
        if (protocol != null && dataArray.length < minLength(protocol)) {
            return;
        }
        if (protocol != null) {
            switch (protocol) {
                // Only a second byte equal to 0x55 produces true; any other value produces false.
                case BT_ACK:
                    intent.setAction("DEVICE_ACK");
                    if (dataArray[1] == 0x55) {
                        intent.putExtra("DEVICE_ACK", new ScancochipMsg(true, bluetoothDevice));
                    } else {
                        intent.putExtra("DEVICE_ACK", new ScancochipMsg(false, bluetoothDevice));
                    }
                    localBroadcast.sendBroadcast(intent);
                    break;
                // Sends every byte after the opcode as unsigned ints; for example the frame
                // {opcode, 0x01, 0xFF} yields [1, 255]. The payload length is whatever the frame
                // carries.
                case BT_CFG:
                    intent.setAction("DEVICE_CONFIGRATION");
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.putExtra("DEVICE_CONFIGRATION", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                // minLength 7 guarantees that intData holds at least six bytes, indices 0 to 5,
                // which is all this case reads. The company and chip entries are stored as signed
                // Byte values, not widened ints.
                case BT_SOFTWARE_VER:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    Map<String, Object> versionMap = new HashMap<>();
                    versionMap.put("company", intData[0]);
                    versionMap.put("chip", intData[1]);
                    // Builds the SDK version from two signed bytes joined with a dot; bytes 1 and
                    // 2 give the string "1.2" and the float 1.2f, both stored in the map.
                    versionMap.put("sdk_version_value", Float.parseFloat(intData[2] + "." + intData[3]));
                    versionMap.put("sdk_version_string", intData[2] + "." + intData[3]);
                    // Unsigned big-endian 16-bit value from payload bytes 4 and 5. For example
                    // 0x01, 0x02 gives 258, so version_string becomes "1.2.258".
                    int version_value = (((intData[4]) & 0xFF) << 8) + (intData[5] & 0xFF);
                    versionMap.put("version_value", version_value);
                    versionMap.put("version_string", intData[2] + "." + intData[3] + "." + version_value);

                    intent.setAction("DEVICE_SOFTWARE_VERSION");
                    intent.putExtra("DEVICE_SOFTWARE_VERSION", new ScancochipMsg(versionMap, bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_HEARTBEAT:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_HEARTBEAT");
                    intent.putExtra("DEVICE_HEARTBEAT", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                // Decodes all bytes after the opcode with the platform default charset, including
                // any trailing padding bytes the device sends. An opcode-only frame gives an empty
                // name.
                case BT_PRODUCE_NAME:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    String name = new String(intData);
                    intent.setAction("DEVICE_PRODUCE_NAME");
                    intent.putExtra("DEVICE_PRODUCE_NAME", new ScancochipMsg(name, bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_SUB_CFG:
                    intent.setAction("DEVICE_SUB_CFG");
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.putExtra("DEVICE_SUB_CFG", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                // Only 0x01 maps to true; every other byte value, including 0x02 or 0xFF, maps to
                // false. The lamp, RGB mode, mute, rhythm, alarm and A2DP cases below use the same
                // pattern.
                case BT_DC_STATUS:
                    intent.setAction("DEVICE_DC_STATUS");
                    if (dataArray[1] == 0x01) {
                        intent.putExtra("DEVICE_DC_STATUS", new ScancochipMsg(true, bluetoothDevice));
                    } else {
                        intent.putExtra("DEVICE_DC_STATUS", new ScancochipMsg(false, bluetoothDevice));
                    }
                    localBroadcast.sendBroadcast(intent);
                    break;
                // Casting a byte to int keeps its sign, so values above 0x7F arrive negative;
                // 0xC8, for example, becomes -56. The RSSI, scene, repeat, FM channel, seek and
                // shake cases cast the same way.
                case BT_DEV_VOLTAGE:
                    intent.setAction("DEVICE_VOLTAGE");
                    intent.putExtra("DEVICE_VOLTAGE", new ScancochipMsg((int) dataArray[1], bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_DEV_RSSI:
                    intent.setAction("DEVICE_RSSI");
                    intent.putExtra("DEVICE_RSSI", new ScancochipMsg((int) dataArray[1], bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;

                // The action name here is DEVICE_MODE_ONLINE, not a name derived from the opcode,
                // so receivers must filter on this string.
                case BT_DEVICE_STATUS:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_MODE_ONLINE");
                    intent.putExtra("DEVICE_MODE_ONLINE", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_WORK_MODE:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_WORK_MODE");
                    intent.putExtra("DEVICE_WORK_MODE", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_A2DP_STATUS:
                    intent.setAction("DEVICE_A2DP_STATUS");
                    if (dataArray[1] == 0x01) {
                        intent.putExtra("DEVICE_A2DP_STATUS", new ScancochipMsg(true, bluetoothDevice));
                    } else {
                        intent.putExtra("DEVICE_A2DP_STATUS", new ScancochipMsg(false, bluetoothDevice));
                    }
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_LAMP_STATUS:
                    intent.setAction("DEVICE_LAMP_STATUS");
                    if (dataArray[1] == 0x01) {
                        intent.putExtra("DEVICE_LAMP_STATUS", new ScancochipMsg(true, bluetoothDevice));
                    } else {
                        intent.putExtra("DEVICE_LAMP_STATUS", new ScancochipMsg(false, bluetoothDevice));
                    }
                    localBroadcast.sendBroadcast(intent);
                    break;
                // Although the action mentions an RGB mode, the value sent is a boolean from the
                // 0x01 test, not a mode number.
                case BT_RGB_MODE:
                    intent.setAction("DEVICE_LAMP_RGB_MODE");
                    if (dataArray[1] == 0x01) {
                        intent.putExtra("DEVICE_LAMP_RGB_MODE", new ScancochipMsg(true, bluetoothDevice));
                    } else {
                        intent.putExtra("DEVICE_LAMP_RGB_MODE", new ScancochipMsg(false, bluetoothDevice));
                    }
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_MUTE_STATUS:
                    intent.setAction("DEVICE_MUTE_STATUS");
                    if (dataArray[1] == 0x01) {
                        intent.putExtra("DEVICE_MUTE_STATUS", new ScancochipMsg(true, bluetoothDevice));
                    } else {
                        intent.putExtra("DEVICE_MUTE_STATUS", new ScancochipMsg(false, bluetoothDevice));
                    }
                    localBroadcast.sendBroadcast(intent);
                    break;
                // Like the other array cases, this forwards every payload byte as an unsigned int
                // without checking how many bytes there are.
                case BT_SET_KEY_VAL:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_SET_KEY_VAL");
                    intent.putExtra("DEVICE_SET_KEY_VAL", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_RHYTHM_STATUS:
                    intent.setAction("DEVICE_RHYTHM_STATUS");
                    if (dataArray[1] == 0x01) {
                        intent.putExtra("DEVICE_RHYTHM_STATUS", new ScancochipMsg(true, bluetoothDevice));
                    } else {
                        intent.putExtra("DEVICE_RHYTHM_STATUS", new ScancochipMsg(false, bluetoothDevice));
                    }
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_ALARM_STATUS:
                    intent.setAction("DEVICE_ALARM_STATUS");
                    if (dataArray[1] == 0x01) {
                        intent.putExtra("DEVICE_ALARM_STATUS", new ScancochipMsg(true, bluetoothDevice));
                    } else {
                        intent.putExtra("DEVICE_ALARM_STATUS", new ScancochipMsg(false, bluetoothDevice));
                    }
                    localBroadcast.sendBroadcast(intent);
                    break;
                // Sent as a signed int from one byte, unlike the RGBW and time cases below, which
                // send unsigned int arrays.
                case BT_SCENE_MODE:
                    intent.setAction("DEVICE_LAMP_SCENE_MODE");
                    intent.putExtra("DEVICE_LAMP_SCENE_MODE", new ScancochipMsg((int) dataArray[1], bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_RGBW_VAL:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_LAMP_RGBW_VAL");
                    intent.putExtra("DEVICE_LAMP_RGBW_VAL", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_SYSTEM_TIME:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_SYSTEM_TIME");
                    intent.putExtra("DEVICE_SYSTEM_TIME", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_ALARM_TIME:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_ALARM_TIME");
                    intent.putExtra("DEVICE_ALARM_TIME", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;

                // 分包上传: 1 开始, 2 中间, 4 结束, 5 单包
                case BT_MUSIC_LIST:
                    intent.setAction("DEVICE_MUSIC_LIST");
                    // Byte 1 is the packet sub-type and the payload starts at byte 2. minLength 2
                    // guarantees this array has a length of at least 0.
                    byte[] data_par = new byte[dataArray.length - 2];
                    MusicNameInfo musicNameInfo;
                    System.arraycopy(dataArray, 2, data_par, 0, dataArray.length - 2);
                    // Sub-types 1 and 2 only feed MusicParse and send nothing; only 4 and 5
                    // produce a broadcast, and any other sub-type value is ignored. A list split
                    // into a start, one middle and an end packet therefore yields a single Intent,
                    // sent when the end packet arrives.
                    switch (dataArray[1]) {
                        case 1:
                            MusicParse.getInstance().parseStart(data_par);
                            break;
                        case 2:
                            MusicParse.getInstance().parseMiddle(data_par);
                            break;
                        case 4:
                            // The result returned by the finishing call is what goes into the
                            // broadcast; the earlier start and middle calls return nothing that
                            // this class uses.
                            musicNameInfo = MusicParse.getInstance().paresFinish(data_par);
                            intent.putExtra("DEVICE_MUSIC_LIST", new ScancochipMsg(musicNameInfo, bluetoothDevice));
                            localBroadcast.sendBroadcast(intent);
                            break;
                        case 5:
                            musicNameInfo = MusicParse.getInstance().onePacketData(data_par);
                            intent.putExtra("DEVICE_MUSIC_LIST", new ScancochipMsg(musicNameInfo, bluetoothDevice));
                            localBroadcast.sendBroadcast(intent);
                            break;
                    }
                    break;
                // Uses the same packet scheme and the same MusicParse calls as BT_MUSIC_LIST; only
                // the action and extra key differ.
                case BT_MUSIC_NAME:
                    intent.setAction("DEVICE_MUSIC_NAME");
                    byte[] data_allmusicName = new byte[dataArray.length - 2];
                    MusicNameInfo musicAllNameInfo;
                    System.arraycopy(dataArray, 2, data_allmusicName, 0, dataArray.length - 2);
                    switch (dataArray[1]) {
                        case 1:
                            MusicParse.getInstance().parseStart(data_allmusicName);
                            break;
                        case 2:
                            MusicParse.getInstance().parseMiddle(data_allmusicName);
                            break;
                        case 4:
                            musicAllNameInfo = MusicParse.getInstance().paresFinish(data_allmusicName);
                            intent.putExtra("DEVICE_MUSIC_NAME", new ScancochipMsg(musicAllNameInfo, bluetoothDevice));
                            localBroadcast.sendBroadcast(intent);
                            break;
                        case 5:
                            musicAllNameInfo = MusicParse.getInstance().onePacketData(data_allmusicName);
                            intent.putExtra("DEVICE_MUSIC_NAME", new ScancochipMsg(musicAllNameInfo, bluetoothDevice));
                            localBroadcast.sendBroadcast(intent);
                            break;
                    }
                    break;
                // Four unsigned big-endian 16-bit values from bytes 1 to 8, which minLength 9
                // guarantees exist. For example bytes 0x01, 0x2C give 300, and each value lies in
                // 0..65535.
                case BT_MUSIC_INFO:
                    intent.setAction("DEVICE_MUSIC_INFO");
                    int musicInfo[] = {((dataArray[1] & 0xff) << 8) + (dataArray[2] & 0xff),
                            ((dataArray[3] & 0xff) << 8) + (dataArray[4] & 0xff),
                            ((dataArray[5] & 0xff) << 8) + (dataArray[6] & 0xff),
                            ((dataArray[7] & 0xff) << 8) + (dataArray[8] & 0xff)};

                    intent.putExtra("DEVICE_MUSIC_INFO", new ScancochipMsg(musicInfo, bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_PLAY_MUSICID:
                    intent.setAction("DEVICE_PLAY_MUSICID");
                    // Unsigned big-endian value from bytes 1 and 2; 0x00, 0x0A gives 10. The
                    // total, current time and total time cases below decode the same way.
                    int id = ((dataArray[1] & 0xff) << 8) + (dataArray[2] & 0xff);
                    intent.putExtra("DEVICE_PLAY_MUSICID", new ScancochipMsg(id, bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;

                case BT_PLAY_MUSIC_TOTAL:
                    int total = ((dataArray[1] & 0xff) << 8) + (dataArray[2] & 0xff);
                    intent.setAction("DEVICE_PLAY_MUSIC_TOTAL");
                    intent.putExtra("DEVICE_PLAY_MUSIC_TOTAL", new ScancochipMsg(total, bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;

                case BT_PLAY_CUR_TIME:
                    int pastTime = ((dataArray[1] & 0xff) << 8) + (dataArray[2] & 0xff);
                    intent.setAction("DEVICE_PLAY_CUR_TIME");
                    intent.putExtra("DEVICE_PLAY_CUR_TIME", new ScancochipMsg(pastTime, bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_PLAY_TOTAL_TIME:
                    int totalTime = ((dataArray[1] & 0xff) << 8) + (dataArray[2] & 0xff);
                    intent.setAction("DEVICE_PLAY_TOTAL_TIME");
                    intent.putExtra("DEVICE_PLAY_TOTAL_TIME", new ScancochipMsg(totalTime, bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;

                // The same unsigned payload array is both broadcast and logged.
                case BT_PLAY_STATUS:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_PLAY_STATUS");
                    intent.putExtra("DEVICE_PLAY_STATUS", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    LogUtils.e("TAG", "resolve BT_PLAY_STATUS : " + Arrays.toString(byteToIntArray(intData)));
                    break;

                // The payload is forwarded unsigned, and an opcode-only frame sends an empty
                // array.
                case BT_EQ_MODE:
                    LogUtils.e("TAG", "接收到的数据: " + "BT_EQ_MODE");
                    intent.setAction("DEVICE_EQ_MODE");
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.putExtra("DEVICE_EQ_MODE", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                // One signed byte; no check limits the value to a set of modes.
                case BT_REP_MODE:
                    intent.setAction("DEVICE_REP_MODE");
                    intent.putExtra("DEVICE_REP_MODE", new ScancochipMsg((int) dataArray[1], bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;

                case BT_FM_TOTAL_CH:
                    intent.setAction("DEVICE_FM_TOTAL_CH");
                    intent.putExtra("DEVICE_FM_TOTAL_CH", new ScancochipMsg((int) dataArray[1], bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_FM_CUR_CH:
                    intent.setAction("DEVICE_FM_CUR_CH");
                    intent.putExtra("DEVICE_FM_CUR_CH", new ScancochipMsg((int) dataArray[1], bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_FM_FREQ:
                    // Big-endian raw frequency from bytes 1 and 2; for example 0x03, 0xF7 gives
                    // 1015.
                    int fmfreq = ((dataArray[1] & 0xff) << 8) + (dataArray[2] & 0xff);
                    // The pattern "#0.0" has one fraction digit and no grouping, and the US symbols
                    // keep the decimal separator a dot that Float.parseFloat accepts.
                    DecimalFormat decimalFormat = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    // Keeps the tenth before parsing. A raw value of 1015 gives 101.5, formats as
                    // "101.5" and is sent as 101.5f.
                    float fmCurrentFreq = Float.parseFloat(decimalFormat.format(fmfreq / 10f));
                    intent.setAction("DEVICE_FM_CURRENT_FREQ");
                    intent.putExtra("DEVICE_FM_CURRENT_FREQ", new ScancochipMsg(fmCurrentFreq, bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                // Uses the same 1, 2, 4, 5 sub-type scheme as the music lists but goes through
                // FmParse. Only sub-types 4 and 5 broadcast a RadioInfo, and any other sub-type is
                // ignored.
                case BT_FM_LIST:
                    byte[] data_fm_par = new byte[dataArray.length - 2];
                    System.arraycopy(dataArray, 2, data_fm_par, 0, dataArray.length - 2);
                    intent.setAction("DEVICE_FM_LIST");
                    RadioInfo radioInfo;
                    switch (dataArray[1]) {
                        case 1:
                            FmParse.getInstance().parseStart(data_fm_par);
                            break;
                        case 2:
                            FmParse.getInstance().paresMid(data_fm_par);
                            break;
                        case 4:
                            radioInfo = FmParse.getInstance().paresEnd(data_fm_par);
                            intent.putExtra("DEVICE_FM_LIST", new ScancochipMsg(radioInfo, bluetoothDevice));
                            localBroadcast.sendBroadcast(intent);
                            break;
                        case 5:
                            radioInfo = FmParse.getInstance().paresStartAndEnd(data_fm_par);
                            intent.putExtra("DEVICE_FM_LIST", new ScancochipMsg(radioInfo, bluetoothDevice));
                            localBroadcast.sendBroadcast(intent);
                            break;
                    }
                    break;
                case BT_FM_SEEK_STATUS:
                    intent.setAction("DEVICE_FM_SEARCH");
                    intent.putExtra("DEVICE_FM_SEARCH", new ScancochipMsg((int) dataArray[1], bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                // Carries no payload, only the device, so the default minLength of 1 is enough.
                case BT_LIST_OVER:
                    intent.setAction("DEVICE_LIST_OVER");
                    intent.putExtra("DEVICE_LIST_OVER", new ScancochipMsg(bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_SHAKE:
                    intent.setAction("DEVICE_SHAKE");
                    intent.putExtra("DEVICE_SHAKE", new ScancochipMsg((int) dataArray[1], bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                // The volume cases below all forward the payload as an unsigned int array under
                // their own action name.
                case BT_VOLUME:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_VOLUME");
                    intent.putExtra("DEVICE_VOLUME", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_VOLUME_TREBLE:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_VOLUME_TREBLE");
                    intent.putExtra("DEVICE_VOLUME_TREBLE", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_VOLUME_BASS:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_VOLUME_BASS");
                    intent.putExtra("DEVICE_VOLUME_BASS", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                // The microphone settings, echo, repeat count, delay, treble and bass, all follow
                // the same unsigned-array pattern; only the action name and extra key change.
                case BT_MIC_VOLUME:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_MIC_VOLUME");
                    intent.putExtra("DEVICE_MIC_VOLUME", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_MIC_ECHO:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_MIC_ECHO");
                    intent.putExtra("DEVICE_MIC_ECHO", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_MIC_REPEAT_CNT:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_MIC_REPEAT_CNT");
                    intent.putExtra("DEVICE_MIC_REPEAT_CNT", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_MIC_DELAY_TIME:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_MIC_DELAY_TIME");
                    intent.putExtra("DEVICE_MIC_DELAY_TIME", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;

                case BT_MIC_TREBLE:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_MIC_TREBLE");
                    intent.putExtra("DEVICE_MIC_TREBLE", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                case BT_MIC_BASS:
                    System.arraycopy(dataArray, 1, intData, 0, dataArray.length - 1);
                    intent.setAction("DEVICE_MIC_BASS");
                    intent.putExtra("DEVICE_MIC_BASS", new ScancochipMsg(byteToIntArray(intData), bluetoothDevice));
                    localBroadcast.sendBroadcast(intent);
                    break;
                // Unlike every other case, the extra is the BluetoothDevice itself rather than a
                // ScancochipMsg, and the action lacks the DEVICE_ prefix, so receivers must read
                // it as a Parcelable.
                case BT_AI_ENTER:
                    intent.setAction("BT_AI_ENTER");
                    intent.putExtra("BT_AI_ENTER", bluetoothDevice);
                    localBroadcast.sendBroadcast(intent);
                    break;
                // These opcodes, and any known opcode without a case here, are accepted but
                // produce no broadcast.
                case BT_HANDSHAKE:
                case BT_AI_FINISH:
                case BT_AI_CANCEL:
                default:
                    break;
            }
        } else {
            // Frames with an unknown opcode are forwarded whole, with the first byte included and
            // no length check, so receivers can interpret them on their own.
            intent.setAction("DEVICE_CUSTOM_CTRL");
            intent.putExtra("DEVICE_CUSTOM_CTRL", new ScancochipMsg(dataArray, bluetoothDevice));
            localBroadcast.sendBroadcast(intent);
        }
    }
}
