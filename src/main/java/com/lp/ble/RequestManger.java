/*
 * Serializes writes to one characteristic of one BLE device so that only one FastBle write is in
 * flight at a time. Callers hand data to write(), which stores the optional callback and posts the
 * bytes to a private HandlerThread; every queue change happens in that thread's handleMessage.
 * Each item is sent by writeRequest, and its failure or finished callback schedules the next
 * writeRequest after a short delay, until a poll finds the queue empty and clears mWriting. After
 * release() ends the thread, queued items are not sent.
 */
package com.lp.ble;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.OtherException;
import com.lp.ble.utils.BLELog;
import com.lp.ble.utils.HexUtil;

import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理每次请求的队列的类
 * main2queue:请求
 * queue2main:回调
 */
public class RequestManger {

    private static final int MSG_SPLIT_WRITE_NEXT = 51;
    private static final int MSG_ADD_DATA = 52;
    private static final String TAG = "RequestManger";
    /**
     * Delay in milliseconds before the next writeRequest runs, used both when a run starts and
     * after each item ends.
     */
    private static final int INTERVAL_BETWEEN_TWO_RESPONSE = 5;

    private String mServiceUUID;
    private String mCharacteristicUUID;
    private BleDevice mDevice;

    /**
     * Offered and polled only from messages handled on mHandlerThread, so it needs no locking of
     * its own.
     */
    private Queue<byte[]> mDataQueue;

    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private int mTotalNum;
    /**
     * True from the message that starts a run until writeRequest polls an empty queue; while it is
     * true, new items only join the queue.
     */
    private boolean mWriting;

    /**
     * Keyed by the decimal hashCode of the data array. write() may run on any thread while the
     * handler thread removes entries, hence the concurrent map. Writing the same array again
     * before it is sent replaces its stored callback, so the first send reports to the newer
     * callback and the later send reports to none.
     */
    private Map<String,BleWriteCallback> mWriteCallbacks = new ConcurrentHashMap<>();

    /**
     * Each instance starts its own HandlerThread here, and that thread runs until release().
     */
    public RequestManger(BleDevice device, String serviceUUID, String characteristicUUID) {
        mDevice = device;
        mServiceUUID = serviceUUID;
        mCharacteristicUUID = characteristicUUID;
        mDataQueue = new LinkedList<>();
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        Looper looper = mHandlerThread.getLooper();
        mHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_SPLIT_WRITE_NEXT:
                        writeRequest();
                        break;
                    case MSG_ADD_DATA:
                        byte[] bytes = (byte[])msg.obj;
                        // The write loop runs until it finds the queue empty after a write has
                        // ended. If no loop is active, this item starts it; otherwise it is
                        // picked up after the current write ends.
                        if (!mWriting && mDataQueue.size() == 0) {
                            mDataQueue.offer(bytes);
                            mWriting = true;
                            Message message = mHandler.obtainMessage(MSG_SPLIT_WRITE_NEXT);
                            mHandler.sendMessageDelayed(message,INTERVAL_BETWEEN_TWO_RESPONSE);
                        } else {
                            mDataQueue.offer(bytes);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private String getDeviceName() {
        if (mDevice == null) {
            return TAG;
        }
        return TAG+" ["+mDevice.getName()+"] ";
    }

    /**
     * A null device or an empty UUID returns without invoking any callback, a null callback
     * throws, and null data is reported through callback.onWriteFailure.
     */
    private void writeCharacteristic(byte[] data, boolean split, boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage, BleWriteCallback callback) {
        if (mDevice == null || TextUtils.isEmpty(mServiceUUID) || TextUtils.isEmpty(mCharacteristicUUID)) {
            BLELog.e(getDeviceName(),"writeCharacteristic return");
            return;
        }
        if (callback == null) {
            throw new IllegalArgumentException("BleWriteCallback can not be Null!");
        }
        if (data == null){
            BLELog.e(getDeviceName(),"data is Null!");
            callback.onWriteFailure(new OtherException("data is Null!"));
            return;
        }

        BleManager.getInstance().write(mDevice,mServiceUUID,mCharacteristicUUID,data,
                split,sendNextWhenLastSuccess,intervalBetweenTwoPackage,callback);
    }


    private void writeRequest() {
        if (mDataQueue == null) {
            return;
        }
        BLELog.i(getDeviceName(), "writeRequest  mDataQueue: " + mDataQueue);
        // The item leaves the queue before it is written, so an item that fails is not retried.
        final byte[] data = mDataQueue.poll();
        if (data == null) {
            BLELog.e(getDeviceName(), "writeRequest data is empty");
            mWriting = false;
            return;
        }
        // Removing the entry ties the caller's callback to this one send; null means the caller
        // passed no callback.
        final BleWriteCallback writeCallback = mWriteCallbacks.remove(String.valueOf(data.hashCode()));
        boolean split = true;
        boolean sendNextWhenLastSuccess = false;
        // Data goes to FastBle in split mode, using the packet interval from BLEManager, and the
        // caller sees per-packet progress through onWriteSuccess.
        long intervalBetweenTwoPackage =  BLEManager.getInstance().getIntervalBetweenTwoPackage();
        writeCharacteristic(data, split, sendNextWhenLastSuccess, intervalBetweenTwoPackage, new BleWriteCallback() {
            @Override
            public void onWriteFailure(BleException exception) {
                BLELog.e(getDeviceName(), data + " onWriteFailure:" + exception.getDescription());

                if (writeCallback != null) {
                    writeCallback.onWriteFailure(exception);
                }
                // A failure also schedules the next item, so the rest of the queue still gets
                // written.
                Message message = mHandler.obtainMessage(MSG_SPLIT_WRITE_NEXT);
                mHandler.sendMessageDelayed(message, INTERVAL_BETWEEN_TWO_RESPONSE);
            }

            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                BLELog.i(getDeviceName(), data + " onWriteSuccess current:" + current
                        + "  total:" + total + "  justWrite:" + HexUtil.byte2HexStr(justWrite));
                if (writeCallback != null) {
                    writeCallback.onWriteSuccess(current, total, justWrite);
                }

            }

            @Override
            public void onWriteFinished(int current) {
                BLELog.i(getDeviceName(), "onWriteFinished   " + data + "   mDataQueue: " + mDataQueue);
                // 继续写队列里的下一条，队列为空时写入结束
                Message message = mHandler.obtainMessage(MSG_SPLIT_WRITE_NEXT);
                mHandler.sendMessageDelayed(message, INTERVAL_BETWEEN_TWO_RESPONSE);
            }
        });
    }

    /**
     * Quits the looper and drops pending messages, leaving any queued data and stored callbacks
     * without a send.
     */
    public void release() {
        mHandlerThread.quit();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Data must be non-null when a callback is given, because its hashCode is taken. The message
     * carries this same array, which writeRequest later matches back to the callback.
     */
    public void write(byte[] data,BleWriteCallback callback) {
        if (callback != null) {
            mWriteCallbacks.put(String.valueOf(data.hashCode()), callback);
        }
        Message message = mHandler.obtainMessage(MSG_ADD_DATA);
        message.obj = data;
        mHandler.sendMessage(message);
    }
}
