/*
 * Runs a block-by-block OTA upgrade upload over BLE. prepareOtaData loads the whole image and its
 * CRC, then replies that notifyMessage receives on the UUID_FF8_BLE channel steer the transfer.
 * Each 0x05 reply names a packet number; checkRequest chooses whether to advance or resend and
 * starts a sendDataThread, which splits a 210-byte block into sub-packets, sends them through the
 * DataTransform, then sends a 0x05 control frame with the block CRC. Past the last block it sends
 * 0x02 with the file CRC. The upProgress handler reports percent to the callback and turns
 * 5-second silences into a stop.
 */
package com.cyleto.library.observable;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyleto.library.bean.ScancochipMsg;
import com.cyleto.library.callback.BluetoothOtaProgress;
import com.cyleto.library.callback.DataTransform;
import com.cyleto.library.service.SCCCommunication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

public class SccOtaParseData implements SccNotifyObserver {
    private static final int UP_PROGRESS = 0;
    private static final int UP_SEND_TIMEOUT = 1;
    private static final int UP_RESULT_TIMEOUT = 2;
    /**
     * Passed unchanged to every transform.sendData call; set by prepareOtaData.
     */
    private int whitchDevice;
    private byte[] fileData;
    private SccNotifySubject manage;
    private DataTransform transform;
    private LocalBroadcastManager localBroadcast;
    private BluetoothOtaProgress callback;
    /**
     * Packet number of the last 0x05 request handled. -1 means none yet, so the first request
     * always takes checkRequest's last branch, since request numbers are read as 0..255.
     */
    private int packetNumb = -1;
    /**
     * High and low bytes of the CRC over the whole file, sent with the final 0x02 control frame.
     */
    private byte[] crc = new byte[2];
    /**
     * Index of the next 210-byte block to send: sendData increments it after each block, and
     * checkRequest decrements it to resend the previous one.
     */
    private int progress = 0;
    private String sendWay = "ONE_PACK_40_BYTE";/*默认每包40*/
    private int sendDataLenght = 0;
    private int repeatCount = 0;
    private BluetoothDevice device;
    /**
     * Gate for sending: set by prepareOtaData, cleared by checkComm or a read failure; a send
     * thread started while it is false does nothing.
     */
    private boolean isStart = false;

    public SccOtaParseData(SccNotifySubject manage, Context context) {
        this.manage = manage;
        manage.registerObserver(this);
        localBroadcast = LocalBroadcastManager.getInstance(context);
    }

    /**
     * Feeds one byte into a CRC-16 with polynomial 0x1021, most significant bit first. Each step
     * compares the CRC's bit 15 (reached via >>8 and 0x80) with the current data bit, shifts left,
     * and XORs in the polynomial when they differ. Callers start from -1, that is 0xFFFF.
     */
    private short CRCtoByte(short crc, byte data) {
        for (int i = 0; i < 8; i++) {
            crc = (((crc >> 8) & 0x80) ^ ((data << i) & 0x80)) != 0 ? (short) ((crc << 1) ^ 0x1021) : (short) (crc << 1);
        }
        return crc;
    }

    /**
     * Widens signed bytes to 0..255, e.g. (byte)0xFF becomes 255 rather than -1, so packet numbers
     * above 127 compare correctly with 255.
     */
    private int[] byteToInt(byte[] buf) {
        int[] formatData = new int[buf.length];
        for (int i = 0; i < formatData.length; i++) {
            formatData[i] = buf[i] & 0xff;
        }
        return formatData;
    }

    private void checkRequest(byte[] data, BluetoothDevice device) {
        // A reply has arrived, so the 5-second block timeout is cancelled before deciding what to
        // send.
        upProgress.removeMessages(UP_SEND_TIMEOUT);
        int[] formatData = byteToInt(data);
        // Request 0 after 255 is the packet counter wrapping, so it is treated as a new block and
        // progress is left unchanged.
        if ((packetNumb == 255) && (formatData[1] == 0)) {
            packetNumb = formatData[1];
            onUpData();
            repeatCount = 0;
        } else if (packetNumb == 255 && formatData[1] != 0) {
            // Decrementing progress makes the next send repeat the block just sent; if that would
            // drop below 0, the requested number becomes the block index instead.
            if (--progress < 0) {
                progress = formatData[1];
            }
            packetNumb = formatData[1];
            onUpData();
            repeatCount = 0;
        } else if (packetNumb == 0 && formatData[1] == 0) {
            // Packet 0 requested again resends the previous block like a repeat, but the retry
            // count stays at 0.
            if (--progress < 0) {
                progress = formatData[1];
            }
            packetNumb = formatData[1];
            onUpData();
            repeatCount = 0;
        } else if (packetNumb == formatData[1]) {
            // The same number requested again means resend. repeatCount climbs 1..4 over
            // consecutive repeats, so the fifth repeat stops the upgrade with isRetry true.
            if (repeatCount > 3) {
                stopComm("DEVICE_UPGRADE_FAILED_RETRY", true);
                return;
            }
            ++repeatCount;
            if (--progress < 0) {
                progress = formatData[1];
            }
            packetNumb = formatData[1];
            onUpData();
        } else {
            // Any other number is a new block: progress is unchanged, so the block at the current
            // index goes out.
            packetNumb = formatData[1];
            onUpData();
            repeatCount = 0;
        }
    }

    private void onUpData() {
        // Each request gets its own thread, because sendData sleeps between sub-packets.
        new Thread(new sendDataThread()).start();
    }

    //终止通信
    private void stopComm(String action, boolean flag) {
        // Sends control byte 0x02 to the device, then broadcasts the given action with isRetry and
        // the device that last replied.
        Intent intent = new Intent();
        transform.sendData("BT_OTA_CTRL", new byte[]{0x02}, whitchDevice);
        intent.setAction(action);
        intent.putExtra("isRetry", flag);
        intent.putExtra("device", device);
        localBroadcast.sendBroadcast(intent);
    }

    /**
     * 是否检测返回结果
     *
     * @param b
     * @param whitchDevice
     */
    public void checkComm(byte[] b, int whitchDevice) {
        // Only a 0x02 frame has an effect. It cancels the block timeout, clears isStart so send
        // threads started afterwards return at once, and drops the callback so progress is no
        // longer reported.
        if (b[0] == 0x02) {
            // 取消定时器
            upProgress.removeMessages(UP_SEND_TIMEOUT);
            isStart = false;
            callback = null;
        }
    }

    @Override
    public void notifyMessage(Map map) {
        // The map must carry "channl", "device" and "data" entries; only the UUID_FF8_BLE channel
        // is handled.
        if (map.get("channl").equals(SCCCommunication.UUID_FF8_BLE)) {
            BluetoothDevice device = (BluetoothDevice) map.get("device");
            byte[] data = (byte[]) map.get("data");
            otaRetroaction(data,device);
        }
    }

    public void otaRetroaction(byte[] data, BluetoothDevice device) {
        Intent intent = new Intent();
        this.device = device;
        // data[0] is the reply code. 0x03 and 0x04 are broadcast, and 0x05 is a block request
        // handled without a broadcast.
        switch (data[0]) {
            case (byte) 0x03:
                if (data[1] == 0x00) {
                    intent.setAction("DEVICE_UPGRADE_FAILED");
                } else if (data[1] == 0x01) {
                    intent.setAction("DEVICE_UPGRADE_SUCC");
                }
                break;
            case (byte) 0x04:
                // The final result arrived, so the result timeout set after the end frame is
                // cancelled.
                upProgress.removeMessages(UP_RESULT_TIMEOUT);
                intent.setAction("DEVICE_UPGRADE_FINAL_RESULT");
                if (data[1] == 0x00) {
                    intent.putExtra("DEVICE_UPGRADE_FINAL_RESULT", new ScancochipMsg(false, device));
                } else if (data[1] == 0x01) {
                    intent.putExtra("DEVICE_UPGRADE_FINAL_RESULT", new ScancochipMsg(true, device));
                }
                break;
            case (byte) 0x05:
                checkRequest(data, device);
                break;
            default:
                break;
        }
        if (data[0] != 0x05) {
            localBroadcast.sendBroadcast(intent);
        }
    }

    /**
     * Must run before the device's first 0x05 request: it stores the mode, callback and transform
     * used by every later send, resets progress to block 0 and sets isStart. On a read error,
     * isStart and fileData are cleared and DEVICE_UPGRADE_FAILED is broadcast. The stream is
     * closed in either case.
     */
    public void prepareOtaData(InputStream is, String way, BluetoothOtaProgress callback, int whitchDevice, DataTransform transform) {
        /*从流中取出数据*/
        this.callback = callback;
        this.sendWay = way;
        this.transform = transform;
        progress = 0;
        isStart = true;
        try {
            // The whole image stays in memory; sendData slices it by offset progress × 210.
            fileData = new byte[is.available()];
            is.read(fileData);
            this.whitchDevice = whitchDevice;
            //CRC检查码验证
            short lastCRC = -1;
            for (int i = 0; i < fileData.length; i++) {
                lastCRC = CRCtoByte(lastCRC, fileData[i]);
            }
            crc[0] = (byte) ((lastCRC >> 8) & 0xff);      // CRCH
            crc[1] = (byte) (lastCRC & 0xff);
        } catch (IOException e) {
            e.printStackTrace();
            isStart = false;
            fileData = null;
            localBroadcast.sendBroadcast(new Intent("DEVICE_UPGRADE_FAILED"));
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends one block. Each listed mode uses 210-byte blocks and picks its sub-packet size and its
     * pause in ms; ONE_PACK_70_BYTE and unknown modes send nothing.
     */
    public class sendDataThread implements Runnable {
        private sendDataThread() {
        }

        @Override
        public void run() {
            if (!isStart) {
                return;
            }
            switch (sendWay) {
                case "ONE_PACK_20_BYTE":
                    // sendDataLenght is shared with the handler, which multiplies it by progress
                    // to compute the percent.
                    sendDataLenght = 210;
                    sendData(sendDataLenght, 20, 25);
                    break;
                case "ONE_PACK_30_BYTE":
                    sendDataLenght = 210;
                    sendData(sendDataLenght, 30, 50);
                    break;
                case "ONE_PACK_40_BYTE":
                    sendDataLenght = 210;
                    sendData(sendDataLenght, 40, 50);
                    break;
                case "ONE_PACK_50_BYTE":
                    sendDataLenght = 210;
                    sendData(sendDataLenght, 50, 65);
                    break;
                case "ONE_PACK_60_BYTE":
                    sendDataLenght = 210;
                    sendData(sendDataLenght, 60, 80);
                    break;
                case "ONE_PACK_70_BYTE":

                    break;
            }
        }

        /**
         * data_size is the block length, under_data_size the sub-packet length, and time the pause
         * after each sub-packet.
         */
        private void sendData(int data_size, int under_data_size, int time) {
            if (fileData == null || (progress * data_size) < 0) {
                return;
            }
            // For a 500-byte file: progress 0 and 1 each give 210 bytes (500-0-80 and 500-210-80
            // are at least 210), progress 2 gives the 80-byte tail (500%210), and progress 3
            // leaves -130, so the end frame is sent.
            if ((fileData.length - progress * data_size) >= 0) {
                byte[] new_data = (fileData.length - progress * data_size - fileData.length % data_size) >= data_size ? new byte[data_size] : new byte[fileData.length % data_size];
                //数据拷贝
                System.arraycopy(fileData, progress * data_size, new_data, 0, new_data.length);
                short lastCRC = -1;
                for (int i = 0; i < new_data.length; i++) {
                    lastCRC = CRCtoByte(lastCRC, new_data[i]);
                }
                byte[] new_crc = new byte[2];
                new_crc[0] = (byte) ((lastCRC >> 8) & 0xff);      // CRCH
                new_crc[1] = (byte) (lastCRC & 0xff);

                // A 210-byte block with 40-byte sub-packets goes out as five 40-byte pieces and
                // then a 10-byte piece from offset 200.
                for (int i = 0; i < new_data.length; i += under_data_size) {
                    if ((i + under_data_size) < new_data.length) {
                        byte[] byte_2 = Arrays.copyOfRange(new_data, i, i + under_data_size);
                        transform.sendData("BT_OTA_SEND", byte_2, whitchDevice);
                    } else {
                        byte[] byte_2 = Arrays.copyOfRange(new_data, i, new_data.length);
                        transform.sendData("BT_OTA_SEND", byte_2, whitchDevice);
                    }
                    try {
                        Thread.sleep(time);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                /*发送CRC检查码*/
                transform.sendData("BT_OTA_CTRL", new byte[]{0x05, (byte) packetNumb, new_crc[0], new_crc[1]}, whitchDevice);
                // After this step, a request for the next number sends the following block, while
                // a repeated number makes checkRequest step back one.
                progress += 1;
                /*定时器*/
                upProgress.sendEmptyMessageDelayed(UP_SEND_TIMEOUT, 5*1000);
                /*包接收结束*/
            } else {
                // Past the end: the 0x02 frame carries the whole-file CRC, and the 5-second wait
                // switches from a block reply to the final 0x04 result.
                transform.sendData("BT_OTA_CTRL", new byte[]{0x02, crc[0], crc[1]}, whitchDevice);
                //取消上一个定时器
                upProgress.removeMessages(UP_SEND_TIMEOUT);
                //发送结果定时器
                upProgress.sendEmptyMessageDelayed(UP_RESULT_TIMEOUT, 5*1000);
            }
            // Every pass reports progress.
            upProgress.sendEmptyMessage(UP_PROGRESS);
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds this
     * object, so timeouts and progress callbacks run there.
     */
    private Handler upProgress = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UP_PROGRESS:
                    if (callback != null) {
                        // Percent is 210 × progress ÷ file length × 100; e.g. a 500-byte file
                        // after one block gives 210/500×100 = 42.
                        callback.onProgress((int) ((sendDataLenght * progress) / (fileData.length * 1.0f) * 100));
                    }
                    break;
                case UP_SEND_TIMEOUT:
                // No reply within 5 seconds of a block or of the end frame stops the upgrade and
                // broadcasts a final result with isRetry false.
                case UP_RESULT_TIMEOUT:
                    stopComm("DEVICE_UPGRADE_FINAL_RESULT", false);
                    break;
            }
        }
    };
}
