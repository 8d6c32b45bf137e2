/*
 * Defers one call to a static handler on an activity or one of its callback objects, so the call
 * can be posted as a Runnable. The caller picks the handler with the code n and supplies the
 * receiving object and one argument. run() casts both to the types that handler takes and calls
 * it. Codes 0 to 16 each name one handler, and any other code, negative ones included, runs the
 * SbcDataActivity failure handler.
 */
package com.galroria.network.activitys;

import android.view.SurfaceHolder;
import android.view.View;

import com.clj.fastble.data.BleDevice;

import io.flutter.adapter.MusicDataBean;
import io.flutter.embedding.android.FlutterFragment;

import java.io.IOException;
import java.util.List;

public final class ActivityActionRunnable implements Runnable {
    /**
     * Selects the handler in run(). It is fixed at construction, so one instance makes the same
     * call every time it runs.
     */
    public final int n;
    /**
     * Held as Object and cast only inside run(), so a target of the wrong class is not caught
     * here; it fails with ClassCastException when the task runs.
     */
    public final Object target;
    /**
     * The single value handed on to the handler; a null passes every cast and reaches the handler
     * as null.
     */
    public final Object argument;

    @Override
    public final void run() {
        // Example: code 8 with a BaseActivity and a View calls
        // BaseActivity.lambda$hideSoftInput$2(activity, view), while code 11 needs a MainActivity
        // and a MusicDataBean.DataBean.
        switch (n) {
            case 0 : {
                DeviceNetworkSettingActivity$1.lambda$setupSuccess$1((DeviceNetworkSettingActivity$1)target, (String)argument);
                return;
            }
            case 1 : {
                DeviceNetworkSettingActivity$4.lambda$onSuccess$1((DeviceNetworkSettingActivity$4)target, (List)argument);
                return;
            }
            case 2 : {
                DeviceParamsSettingActivity$10.lambda$updateDeviceFirmware$1((DeviceParamsSettingActivity$10)target, (String)argument);
                return;
            }
            case 3 : {
                DeviceParamsSettingActivity$4$1.lambda$onAccept$0((DeviceParamsSettingActivity$4$1)target, (String)argument);
                return;
            }
            case 4 : {
                SetNetworkByBluetoothActivity$2.lambda$onConnectSuccess$2((SetNetworkByBluetoothActivity$2)target, (BleDevice)argument);
                return;
            }
            case 5 : {
                SetNetworkByBluetoothActivity$9.lambda$onResponse$0((SetNetworkByBluetoothActivity$9)target, (String)argument);
                return;
            }
            case 6 : {
                SetNetworkByBluetoothActivity$9.lambda$onFailure$1((SetNetworkByBluetoothActivity$9)target, (IOException)argument);
                return;
            }
            case 7 : {
                VideoPlayActivity$8$2.lambda$onResult$0((VideoPlayActivity$8$2)target, (String)argument);
                return;
            }
            case 8 : {
                BaseActivity.lambda$hideSoftInput$2((BaseActivity)target, (View)argument);
                return;
            }
            case 9 : {
                DeviceNetworkSettingActivity.lambda$setupSuccess$0((DeviceNetworkSettingActivity)target, (String)argument);
                return;
            }
            case 10 : {
                DeviceParamsSettingActivity.lambda$showMultiroomDialog$3((DeviceParamsSettingActivity)target, (String)argument);
                return;
            }
            case 11 : {
                MainActivity.lambda$mqttOpen$6((MainActivity)target, (MusicDataBean.DataBean)argument);
                return;
            }
            case 12 : {
                MainActivity.lambda$onPause$0((MainActivity)target, (FlutterFragment)argument);
                return;
            }
            case 13 : {
                MipcaActivityCapture.lambda$initCamera$0((MipcaActivityCapture)target, (SurfaceHolder)argument);
                return;
            }
            case 14 : {
                ReChargeActivity.lambda$handler$0((ReChargeActivity)target, (String)argument);
                return;
            }
            case 15 : {
                RechargeRecordActivity.lambda$lambda$7$0((RechargeRecordActivity)target, (String)argument);
                return;
            }
            case 16 : {
                RechargeRecordDetailActivity.lambda$lambda$3$0((RechargeRecordDetailActivity)target, (String)argument);
                return;
            }
        }
        // Reached for every code outside 0 to 16, such as 17 or -1; target must then be a
        // SbcDataActivity and argument an IOException or null.
        SbcDataActivity.lambda$setFailureUi$9((SbcDataActivity)target, (IOException)argument);
    }

    /**
     * Arguments come as target, argument, code; the three values are stored as given and nothing
     * is checked until run().
     */
    public ActivityActionRunnable(Object target, Object argument, int n) {
        this.n = n;
        this.target = target;
        this.argument = argument;
    }
}
