/*
 * Carries an int, a boolean and one object to one of four activity or callback handlers, and calls
 * that handler when run. Each handler takes the three values in its own order, so run() reorders
 * value, payload and flag per case. Two of the three constructors fix the code, and the third
 * takes it from the caller.
 */
package com.galroria.network.activitys;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public final class ActivityTaskRunnable implements Runnable {
    public final int n;
    public final Object target;
    public final int value;
    public final Object payload;
    public final boolean flag;

    @Override
    public final void run() {
        // Code 0 passes (device, flag, value), code 1 passes (value, flag, text), and code 2 and
        // the fallback pass (value, list, flag).
        switch (n) {
            case 0 : {
                SetNetworkByBluetoothActivity$2.lambda$onDisConnected$0((SetNetworkByBluetoothActivity$2)target, (BleDevice)payload, flag, value);
                return;
            }
            case 1 : {
                BaseActivity.lambda$showCustomToast$3((BaseActivity)target, value, flag, (String)payload);
                return;
            }
            case 2 : {
                FeedbackActivity.lambda$removeItem$6((FeedbackActivity)target, value, (List)payload, flag);
                return;
            }
        }
        RefundActivity.lambda$removeItem$5((RefundActivity)target, value, (List)payload, flag);
    }

    /**
     * General form for the list handlers. With code 2 the activity must be a FeedbackActivity, and
     * with any code other than 0, 1 or 2 it must be a RefundActivity, or run() throws
     * ClassCastException.
     */
    public ActivityTaskRunnable(BaseActivity activity, int value, List list, boolean flag, int n) {
        this.n = n;
        this.target = activity;
        this.value = value;
        this.payload = list;
        this.flag = flag;
    }

    /**
     * Always code 1, which calls BaseActivity.lambda$showCustomToast$3 with the text as payload.
     */
    public ActivityTaskRunnable(BaseActivity activity, int value, boolean flag, String text) {
        this.n = 1;
        this.target = activity;
        this.value = value;
        this.flag = flag;
        this.payload = text;
    }

    /**
     * Always code 0; the BLE device goes into payload so the disconnect handler receives it ahead
     * of flag and value.
     */
    public ActivityTaskRunnable(SetNetworkByBluetoothActivity$2 callback, BleDevice device, boolean flag, int value) {
        this.n = 0;
        this.target = callback;
        this.payload = device;
        this.flag = flag;
        this.value = value;
    }
}
