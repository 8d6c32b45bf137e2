/*
 * Turns raw packets from a Bluetooth device into typed values and republishes each one through the
 * app's LocalBroadcastManager. Resolve reads byte 0 as the command. An unknown command is
 * forwarded raw. A known command is first checked against minPacketLength, then decoded in one of
 * four ways: a flag byte becomes a boolean, one byte becomes a signed int, byte pairs become
 * big-endian 16-bit numbers, or the remaining bytes become an unsigned int array. Music and FM
 * lists arrive in fragments that are passed across separate Resolve calls to the MusicParse and
 * FmParse getInstance() objects. Those lists are broadcast only when an end fragment or a
 * single-packet fragment arrives.
 */
package com.cyleto.library.ctrl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyleto.library.bean.MusicNameInfo;
import com.cyleto.library.bean.RadioInfo;
import com.cyleto.library.bean.ScancochipMsg;
import com.cyleto.library.constant.CyletoProtocol;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

/**
 * Decodes packets whose first byte selects a CyletoProtocol command and republishes each one as
 * a local broadcast. The action string and the extra key are the same name, except for a custom
 * EQ.
 */
public class ParseData {

    private static ParseData Oneinstance;
    /**
     * Target of every broadcast in Resolve, so the intents reach only receivers registered with
     * LocalBroadcastManager inside this app process, not system-wide receivers.
     */
    private LocalBroadcastManager localBroadcast;


    /**
     * LocalBroadcastManager.getInstance returns one shared manager per application, so any number
     * of ParseData objects built from any Context of the same app publish to the same receivers.
     */
    public ParseData(Context context) {
        localBroadcast = LocalBroadcastManager.getInstance(context);
    }

    /**
     * Java bytes are signed, so masking with 0xFF maps each one into 0..255. For example, (byte)
     * 0xC8, which is -56, becomes 200. The output has the same length as the input, and an empty
     * array gives an empty array.
     */
    private int[] byteToIntArray(byte[] datas) {
        int[] buffer = new int[datas.length];

        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (int) (datas[i] & 0xFF);
        }

        return buffer;
    }

    /**
     * The returned length counts the command byte. A value of 2 means one value byte at index 1. A
     * value of 3 means one big-endian pair at indexes 1-2. A value of 7 covers the six payload
     * bytes read by BT_SOFTWARE_VER, and 9 covers the four 16-bit fields of BT_MUSIC_INFO. The
     * default of 1 applies to commands that copy whatever payload follows, so an empty payload is
     * accepted for them.
     */
    private static int minPacketLength(CyletoProtocol.Protocol protocol) {
        switch (protocol) {
            case BT_ACK:
            case BT_DC_STATUS:
            case BT_DEV_VOLTAGE:
            case BT_DEV_RSSI:
            case BT_ALARM_STATUS:
            case BT_LAMP_STATUS:
            case BT_RGB_MODE:
            case BT_RHYTHM_STATUS:
            case BT_SCENE_MODE:
            case BT_A2DP_STATUS:
            case BT_MUTE_STATUS:
            case BT_MUSIC_LIST:
            case BT_MUSIC_NAME:
            case BT_EQ_MODE:
            case BT_REP_MODE:
            case BT_FM_TOTAL_CH:
            case BT_FM_CUR_CH:
            case BT_FM_LIST:
            case BT_FM_SEEK_STATUS:
            case BT_SHAKE:
                return 2;
            case BT_PLAY_MUSICID:
            case BT_PLAY_MUSIC_TOTAL:
            case BT_PLAY_CUR_TIME:
            case BT_PLAY_TOTAL_TIME:
            case BT_FM_FREQ:
                return 3;
            case BT_SOFTWARE_VER:
                return 7;
            case BT_MUSIC_INFO:
                return 9;
            default:
                return 1;
        }
    }


    /**
     * Replaces the static Oneinstance with the given object; passing null clears it.
     */
    public static void setInstance(ParseData parseData) {
        Oneinstance = parseData;
    }


    /**
     * Decodes one packet and sends at most one broadcast, or none when the packet is dropped or is
     * a non-final list fragment. A null array throws NullPointerException at the length check.
     */
    public void Resolve(byte[] wishdata, BluetoothDevice device) throws UnsupportedEncodingException {

        // An empty packet has no command byte. It also has to stop here because the payload array
        // below would otherwise get length -1 and throw NegativeArraySizeException.
        if (wishdata.length == 0) {
            return;
        }

        // Payload buffer that excludes the command byte. It is allocated on every path but filled
        // only by the cases that call System.arraycopy into it.
        byte[] data = new byte[wishdata.length - 1];

        Intent intent = new Intent();

        // A null result is treated as an unknown command by the branch below.
        CyletoProtocol.Protocol protocol = CyletoProtocol.Protocol.getByValue(wishdata[0]);


        // Unknown commands skip the length check and are sent as the whole packet, including byte
        // 0, so receivers can decode them themselves.
        if (protocol == null) {
            intent.setAction("DEVICE_CUSTOM_CTRL");
            intent.putExtra("DEVICE_CUSTOM_CTRL", new ScancochipMsg(wishdata, device));
            localBroadcast.sendBroadcast(intent);
            return;
        }

        // Too-short packets are dropped without a broadcast. For example, a 2-byte BT_FM_FREQ
        // packet stops here instead of reading wishdata[2] out of bounds.
        if (wishdata.length < minPacketLength(protocol)) {
            return;
        }

        switch (protocol) {
            case BT_HANDSHAKE:

                intent.setAction("DEVICE_HANDSHAKE");
                // Copies bytes 1..end; the handshake payload is published as unsigned ints.
                System.arraycopy(wishdata, 1, data, 0, data.length);
                intent.putExtra("DEVICE_HANDSHAKE", new ScancochipMsg(byteToIntArray(data), device));
                localBroadcast.sendBroadcast(intent);

                break;

            case BT_ACK:

                intent.setAction("DEVICE_ACK");
                // Only an exact 0x55 counts as true; every other byte value publishes false.
                if (wishdata[1] == 0x55) {
                    intent.putExtra("DEVICE_ACK", new ScancochipMsg(true, device));
                } else {
                    intent.putExtra("DEVICE_ACK", new ScancochipMsg(false, device));
                }
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_CFG:
                intent.setAction("DEVICE_CONFIGRATION");
                System.arraycopy(wishdata, 1, data, 0, data.length);
                intent.putExtra("DEVICE_CONFIGRATION", new ScancochipMsg(byteToIntArray(data), device));
                localBroadcast.sendBroadcast(intent);


                break;

            case BT_HEARTBEAT:
                System.arraycopy(wishdata, 1, data, 0, data.length);
                intent.setAction("DEVICE_HEARTBEAT");
                intent.putExtra("DEVICE_HEARTBEAT", new ScancochipMsg(byteToIntArray(data), device));
                localBroadcast.sendBroadcast(intent);

                break;

            case BT_PRODUCE_NAME:
                System.arraycopy(wishdata, 1, data, 0, data.length);
                // new String(byte[]) decodes with the platform default charset; an empty payload
                // gives an empty name.
                String ssFlag = new String(data);
                intent.setAction("DEVICE_PRODUCE_NAME");
                intent.putExtra("DEVICE_PRODUCE_NAME", new ScancochipMsg(ssFlag, device));
                localBroadcast.sendBroadcast(intent);

                break;

            case BT_SOFTWARE_VER:
                System.arraycopy(wishdata, 1, data, 0, data.length);
                // The map's values have mixed types. "company" and "chip" are boxed signed Byte
                // values, "sdk_version_value" is a Float, "version_value" is an Integer, and both
                // "_string" entries are Strings.
                HashMap<String, Object> mapResult = new HashMap<>();

                mapResult.put("company", data[0]);
                mapResult.put("chip", data[1]);
                // The two bytes are concatenated as decimal text before parsing. Bytes 2 and 5
                // give "2.5" and 2.5f. Bytes 2 and 10 give the string "2.10" but the float 2.1f,
                // because the string keeps the trailing zero.
                mapResult.put("sdk_version_value", Float.parseFloat(data[2] + "." + data[3]));
                mapResult.put("sdk_version_string", data[2] + "." + data[3]);
                // Big-endian unsigned 16-bit value. Bytes 0x01 and 0x2C give 256 + 44 = 300, so
                // with SDK bytes 2 and 5 the version string is "2.5.300".
                int softVer = ((data[4] & 0xFF) << 8) + (data[5] & 0xFF);
                mapResult.put("version_value", softVer);
                mapResult.put("version_string", data[2] + "." + data[3] + "." + softVer);

                intent.setAction("DEVICE_SOFTWARE_VERSION");
                intent.putExtra("DEVICE_SOFTWARE_VERSION", new ScancochipMsg(mapResult, device));
                localBroadcast.sendBroadcast(intent);

                break;

            case BT_DC_STATUS:
                intent.setAction("DEVICE_DC_STATUS");
                // Only 0x01 means true here. Any other value, including 0x02, publishes false; the
                // alarm, lamp, RGB, rhythm, A2DP and mute cases below follow the same rule.
                if (wishdata[1] == 0x01) {
                    intent.putExtra("DEVICE_DC_STATUS", new ScancochipMsg(true, device));
                } else {
                    intent.putExtra("DEVICE_DC_STATUS", new ScancochipMsg(false, device));
                }
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_DEV_VOLTAGE:
                intent.setAction("DEVICE_VOLTAGE");
                // A plain cast keeps the byte's sign, unlike byteToIntArray, so 0xC8 is published
                // as -56 rather than 200.
                intent.putExtra("DEVICE_VOLTAGE", new ScancochipMsg((int) wishdata[1], device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_DEV_RSSI:
                intent.setAction("DEVICE_RSSI");
                // Same signed conversion as the voltage case.
                intent.putExtra("DEVICE_RSSI", new ScancochipMsg((int) wishdata[1], device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_SYSTEM_TIME:
                System.arraycopy(wishdata, 1, data, 0, data.length);
                // Every payload byte is published unsigned in packet order, with no fixed field
                // count; receivers interpret the positions.
                int[] sTime = byteToIntArray(data);
                intent.setAction("DEVICE_SYSTEM_TIME");
                intent.putExtra("DEVICE_SYSTEM_TIME", new ScancochipMsg(sTime, device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_ALARM_TIME:
                System.arraycopy(wishdata, 1, data, 0, data.length);
                // Same unsigned array decode as the system time case.
                int[] aTime = byteToIntArray(data);

                intent.setAction("DEVICE_ALARM_TIME");
                intent.putExtra("DEVICE_ALARM_TIME", new ScancochipMsg(aTime, device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_ALARM_STATUS:
                intent.setAction("DEVICE_ALARM_STATUS");
                if (wishdata[1] == 0x01) {
                    intent.putExtra("DEVICE_ALARM_STATUS", new ScancochipMsg(true, device));
                } else {
                    intent.putExtra("DEVICE_ALARM_STATUS", new ScancochipMsg(false, device));
                }
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_LAMP_STATUS:
                intent.setAction("DEVICE_LAMP_STATUS");
                if (wishdata[1] == 0x01) {
                    intent.putExtra("DEVICE_LAMP_STATUS", new ScancochipMsg(true, device));
                } else {
                    intent.putExtra("DEVICE_LAMP_STATUS", new ScancochipMsg(false, device));
                }
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_RGB_MODE:
                intent.setAction("DEVICE_LAMP_RGB_MODE");
                if (wishdata[1] == 0x01) {
                    intent.putExtra("DEVICE_LAMP_RGB_MODE", new ScancochipMsg(true, device));
                } else {
                    intent.putExtra("DEVICE_LAMP_RGB_MODE", new ScancochipMsg(false, device));
                }
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_RGBW_VAL:
                System.arraycopy(wishdata, 1, data, 0, data.length);
                // The payload length is not checked, so receivers get however many bytes the
                // packet carried.
                int[] rgbwVal = byteToIntArray(data);

                intent.setAction("DEVICE_LAMP_RGBW_VAL");
                intent.putExtra("DEVICE_LAMP_RGBW_VAL", new ScancochipMsg(rgbwVal, device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_RHYTHM_STATUS:
                intent.setAction("DEVICE_RHYTHM_STATUS");
                if (wishdata[1] == 0x01) {
                    intent.putExtra("DEVICE_RHYTHM_STATUS", new ScancochipMsg(true, device));
                } else {
                    intent.putExtra("DEVICE_RHYTHM_STATUS", new ScancochipMsg(false, device));
                }
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_SCENE_MODE:
                intent.setAction("DEVICE_LAMP_SCENE_MODE");
                // Signed single-byte value, as in the voltage case.
                intent.putExtra("DEVICE_LAMP_SCENE_MODE", new ScancochipMsg((int) wishdata[1], device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_A2DP_STATUS:
                intent.setAction("DEVICE_A2DP_STATUS");
                if (wishdata[1] == 0x01) {
                    intent.putExtra("DEVICE_A2DP_STATUS", new ScancochipMsg(true, device));
                } else {
                    intent.putExtra("DEVICE_A2DP_STATUS", new ScancochipMsg(false, device));
                }
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_DEVICE_STATUS:
                System.arraycopy(wishdata, 1, data, 0, data.length);
                int[] deviceStatus = byteToIntArray(data);

                // The action string differs from the command name, so receivers must listen for
                // DEVICE_MODE_ONLINE to get BT_DEVICE_STATUS data.
                intent.setAction("DEVICE_MODE_ONLINE");
                intent.putExtra("DEVICE_MODE_ONLINE", new ScancochipMsg(deviceStatus, device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_WORK_MODE:
                System.arraycopy(wishdata, 1, data, 0, data.length);
                // Whole payload as unsigned ints, like the other array cases.
                int[] mode = byteToIntArray(data);
                intent.setAction("DEVICE_WORK_MODE");
                intent.putExtra("DEVICE_WORK_MODE", new ScancochipMsg(mode, device));
                localBroadcast.sendBroadcast(intent);
                break;


            case BT_VOLUME:
                System.arraycopy(wishdata, 1, data, 0, data.length);
                // The volume is published as an array of every payload byte, not as a single
                // value.
                int[] volume = byteToIntArray(data);
                intent.setAction("DEVICE_VOLUME");
                intent.putExtra("DEVICE_VOLUME", new ScancochipMsg(volume, device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_MUTE_STATUS:
                intent.setAction("DEVICE_MUTE_STATUS");
                if (wishdata[1] == 0x01) {
                    intent.putExtra("DEVICE_MUTE_STATUS", new ScancochipMsg(true, device));
                } else {
                    intent.putExtra("DEVICE_MUTE_STATUS", new ScancochipMsg(false, device));
                }
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_SET_KEY_VAL:
                System.arraycopy(wishdata, 1, data, 0, data.length);
                // Unsigned array of the payload bytes.
                int[] keyVal = byteToIntArray(data);
                intent.setAction("DEVICE_SET_KEY_VAL");
                intent.putExtra("DEVICE_SET_KEY_VAL", new ScancochipMsg(keyVal, device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_MUSIC_LIST:
                intent.setAction("DEVICE_MUSIC_LIST");
                // Byte 1 is the fragment position and the rest is list data. The minimum length of
                // 2 makes this array length zero or more.
                byte[] musicListData = new byte[wishdata.length - 2];
                System.arraycopy(wishdata, 2, musicListData, 0, musicListData.length);
                MusicParse mp = null;
                MusicNameInfo musicNameInfo = null;

                // Packet position: 1 = start, 2 = middle, 4 = end, 5 = single packet
                switch (wishdata[1]) {
                    // Fragment positions 1 and 2 only feed the parser and send nothing. Values 0,
                    // 3 and any value above 5 match no case, so the packet is dropped with no
                    // broadcast.
                    case 1:
                        mp = MusicParse.getInstance();
                        mp.parseStart(musicListData);
                        break;
                    case 2:
                        mp = MusicParse.getInstance();
                        mp.parseMiddle(musicListData);
                        break;
                    case 4:
                        mp = MusicParse.getInstance();
                        // The end fragment returns the assembled result from the same
                        // getInstance() object that received the earlier fragments; only this case
                        // and the single-packet case broadcast.
                        musicNameInfo = mp.paresFinish(musicListData);
                        intent.putExtra("DEVICE_MUSIC_LIST", new ScancochipMsg(musicNameInfo, device));
                        localBroadcast.sendBroadcast(intent);
                        break;
                    case 5:
                        mp = MusicParse.getInstance();
                        musicNameInfo = mp.onePacketData(musicListData);
                        intent.putExtra("DEVICE_MUSIC_LIST", new ScancochipMsg(musicNameInfo, device));
                        localBroadcast.sendBroadcast(intent);
                        break;
                }
                break;

            case BT_MUSIC_NAME:
                intent.setAction("DEVICE_MUSIC_NAME");
                byte[] musicNameData = new byte[wishdata.length - 2];
                System.arraycopy(wishdata, 2, musicNameData, 0, musicNameData.length);
                // mp and musicNameInfo were declared in the BT_MUSIC_LIST case. Locals declared in
                // a switch block stay in scope for later cases but are not initialised on this
                // path, so they must be assigned before use. The same MusicParse object also
                // handles music-list fragments.
                mp = null;
                musicNameInfo = null;

                // Uses the same fragment-position rule as BT_MUSIC_LIST: only 4 and 5 broadcast.
                switch (wishdata[1]) {
                    case 1:
                        mp = MusicParse.getInstance();
                        mp.parseStart(musicNameData);
                        break;
                    case 2:
                        mp = MusicParse.getInstance();
                        mp.parseMiddle(musicNameData);
                        break;
                    case 4:
                        mp = MusicParse.getInstance();
                        musicNameInfo = mp.paresFinish(musicNameData);
                        intent.putExtra("DEVICE_MUSIC_NAME", new ScancochipMsg(musicNameInfo, device));
                        localBroadcast.sendBroadcast(intent);
                        break;
                    case 5:
                        mp = MusicParse.getInstance();
                        musicNameInfo = mp.onePacketData(musicNameData);
                        intent.putExtra("DEVICE_MUSIC_NAME", new ScancochipMsg(musicNameInfo, device));
                        localBroadcast.sendBroadcast(intent);
                        break;
                }
                break;

            case BT_MUSIC_INFO:
                intent.setAction("DEVICE_MUSIC_INFO");
                // Four big-endian unsigned 16-bit fields sit at bytes 1-2, 3-4, 5-6 and 7-8. For
                // example, 0x00 0x0A gives 10. The array order is total, index, play model, play
                // status.
                int musicTotal = ((wishdata[1] & 0xFF) << 8) + (wishdata[2] & 0xFF);
                int musicIndex = ((wishdata[3] & 0xFF) << 8) + (wishdata[4] & 0xFF);
                int musicPlayModel = ((wishdata[5] & 0xFF) << 8) + (wishdata[6] & 0xFF);
                int musicPlayStatus = ((wishdata[7] & 0xFF) << 8) + (wishdata[8] & 0xFF);
                int[] musicInfo = new int[4];
                musicInfo[0] = musicTotal;
                musicInfo[1] = musicIndex;
                musicInfo[2] = musicPlayModel;
                musicInfo[3] = musicPlayStatus;
                intent.putExtra("DEVICE_MUSIC_INFO", new ScancochipMsg(musicInfo, device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_PLAY_MUSICID:
                intent.setAction("DEVICE_PLAY_MUSICID");
                // Big-endian pair; bytes 0x01 0x02 give 258.
                int playId = ((wishdata[1] & 0xFF) << 8) + (wishdata[2] & 0xFF);
                intent.putExtra("DEVICE_PLAY_MUSICID", new ScancochipMsg(playId, device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_PLAY_MUSIC_TOTAL:
                // Same two-byte unsigned decode as the play ID case.
                int totalNumber = ((wishdata[1] & 0xFF) << 8) + (wishdata[2] & 0xFF);
                intent.setAction("DEVICE_PLAY_MUSIC_TOTAL");
                intent.putExtra("DEVICE_PLAY_MUSIC_TOTAL", new ScancochipMsg(totalNumber, device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_PLAY_CUR_TIME:
                // Same two-byte decode; the value is passed on without any unit conversion.
                int curPlay = ((wishdata[1] & 0xFF) << 8) + (wishdata[2] & 0xFF);
                intent.setAction("DEVICE_PLAY_CUR_TIME");
                intent.putExtra("DEVICE_PLAY_CUR_TIME", new ScancochipMsg(curPlay, device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_PLAY_TOTAL_TIME:
                int timePlay = ((wishdata[1] & 0xFF) << 8) + (wishdata[2] & 0xFF);
                intent.setAction("DEVICE_PLAY_TOTAL_TIME");
                intent.putExtra("DEVICE_PLAY_TOTAL_TIME", new ScancochipMsg(timePlay, device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_PLAY_STATUS:
                // Unlike the other play fields, the status is published as the whole unsigned
                // payload array.
                System.arraycopy(wishdata, 1, data, 0, data.length);
                intent.setAction("DEVICE_PLAY_STATUS");
                intent.putExtra("DEVICE_PLAY_STATUS", new ScancochipMsg(byteToIntArray(data), device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_EQ_MODE:
                intent.setAction("DEVICE_EQ_MODE");
                // A 0xFF in byte 1 marks a custom EQ. The copied array starts at byte 1, so
                // element 0 is that 0xFF marker. The action stays DEVICE_EQ_MODE but the extra key
                // changes, so receivers must check both keys.
                if ((wishdata[1] & 0xFF) == 0xFF) {
                    System.arraycopy(wishdata, 1, data, 0, data.length);
                    intent.putExtra("DEVICE_EQ_CUSTOM_MODE", new ScancochipMsg(byteToIntArray(data), device));
                } else {
                    // Preset EQ values use a signed cast, so a 0xFF here could not occur anyway
                    // because it was caught above.
                    intent.putExtra("DEVICE_EQ_MODE", new ScancochipMsg((int) wishdata[1], device));
                }
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_REP_MODE:
                intent.setAction("DEVICE_REP_MODE");
                // Signed single byte, like the other one-byte mode values.
                intent.putExtra("DEVICE_REP_MODE", new ScancochipMsg((int) wishdata[1], device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_FM_TOTAL_CH:
                intent.setAction("DEVICE_FM_TOTAL_CH");
                // Signed single byte; values at or above 0x80 arrive as negative counts.
                intent.putExtra("DEVICE_FM_TOTAL_CH", new ScancochipMsg((int) wishdata[1], device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_FM_CUR_CH:
                intent.setAction("DEVICE_FM_CUR_CH");
                intent.putExtra("DEVICE_FM_CUR_CH", new ScancochipMsg((int) wishdata[1], device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_FM_FREQ:
                // Big-endian unsigned pair; bytes 0x03 0xF7 give 1015, which the lines below turn
                // into 101.5f.
                int fmFreq = ((wishdata[1] & 0xFF) << 8) + (wishdata[2] & 0xFF);
                // US symbols force '.' as the decimal separator. Float.parseFloat accepts only
                // '.', so under a locale that formats "101,5" the parse below would throw.
                DecimalFormat fnum = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
                fnum.setRoundingMode(RoundingMode.HALF_UP);
                // The frequency arrives in tenths. Dividing by 10, then formatting with "#0.0" and
                // HALF_UP, keeps the tenths digit. For example, 1015 becomes 101.5, then "101.5",
                // then 101.5f.
                float fmF = Float.parseFloat(fnum.format((float) fmFreq / 10));
                // Like the device-status case, the action name differs from the command name.
                intent.setAction("DEVICE_FM_CURRENT_FREQ");
                intent.putExtra("DEVICE_FM_CURRENT_FREQ", new ScancochipMsg(fmF, device));
                localBroadcast.sendBroadcast(intent);
                break;

            case BT_FM_LIST:
                // Same layout as the music lists: byte 1 is the fragment position and the rest is
                // data for the FmParse getInstance() object.
                byte[] dataList = new byte[wishdata.length - 2];
                System.arraycopy(wishdata, 2, dataList, 0, dataList.length);

                intent.setAction("DEVICE_FM_LIST");

                // Positions 1 and 2 accumulate with no broadcast, 4 and 5 return a RadioInfo and
                // broadcast it, and any other value is dropped.
                switch (wishdata[1]) {
                    case 1:
                        FmParse.getInstance().parseStart(dataList);
                        break;

                    case 2:
                        FmParse.getInstance().paresMid(dataList);
                        break;

                    case 4:
                        RadioInfo radioInfo = FmParse.getInstance().paresEnd(dataList);
                        intent.putExtra("DEVICE_FM_LIST", new ScancochipMsg(radioInfo, device));
                        localBroadcast.sendBroadcast(intent);
                        break;

                    case 5:
                        // radioInfo is the local declared in case 4, reused under the switch-block
                        // scope rule and assigned here before use.
                        radioInfo = FmParse.getInstance().paresStartAndEnd(dataList);
                        intent.putExtra("DEVICE_FM_LIST", new ScancochipMsg(radioInfo, device));
                        localBroadcast.sendBroadcast(intent);
                        break;
                }

                break;

            case BT_FM_SEEK_STATUS:
                // Uses its own Intent instead of the shared one; the value is the signed byte at
                // index 1.
                Intent fmSearch = new Intent();
                fmSearch.setAction("DEVICE_FM_SEARCH");
                fmSearch.putExtra("DEVICE_FM_SEARCH", new ScancochipMsg((int) wishdata[1], device));
                localBroadcast.sendBroadcast(fmSearch);
                break;

            case BT_LIST_OVER:
                Intent listOver = new Intent();
                listOver.setAction("DEVICE_LIST_OVER");
                // Carries only the device and no payload, which is why a 1-byte packet is enough
                // for this command.
                listOver.putExtra("DEVICE_LIST_OVER", new ScancochipMsg(device));
                localBroadcast.sendBroadcast(listOver);
                break;

            case BT_SHAKE:
                Intent shake = new Intent();
                shake.setAction("DEVICE_SHAKE");
                // Signed single-byte value sent on its own Intent, as in the FM seek case.
                shake.putExtra("DEVICE_SHAKE", new ScancochipMsg((int) wishdata[1], device));
                localBroadcast.sendBroadcast(shake);
                break;

            // Recognised commands that have no case here are dropped silently. Only commands that
            // getByValue does not recognise reach DEVICE_CUSTOM_CTRL.
            default:

                break;
        }


    }


}
