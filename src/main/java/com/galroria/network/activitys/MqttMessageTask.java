/*
 * Defers a two-argument call to an activity or a callback object so it can run later as a
 * Runnable. The code n picks one of seven static handlers, and run() casts target, first and
 * second to the types that handler takes. The handlers differ in which stored value comes first,
 * so callers must fill first and second to suit the code they pass.
 */
package com.galroria.network.activitys;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import io.flutter.adapter.SWDevice;

import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public final class MqttMessageTask implements Runnable {
    public final int n;
    public final Object target;
    public final Object second;
    public final Object first;

    /**
     * Always code 1: the MQTT message is stored in second and the text in first, which is the
     * order case 1 reads them in.
     */
    public MqttMessageTask(MainActivityMqttCallback callback, MqttMessage message, String text) {
        this.n = 1;
        this.target = callback;
        this.second = message;
        this.first = text;
    }

    @Override
    public final void run() {
        // Case 1 and the fallback pass second before first, while the other cases pass first then
        // second.
        switch (n) {
            case 0 : {
                DeviceNetworkSettingActivity$4.lambda$onError$0((DeviceNetworkSettingActivity$4)target, (String)first, (String)second);
                return;
            }
            case 1 : {
                MainActivityMqttCallback.lambda$messageArrived$0((MainActivityMqttCallback)target, (MqttMessage)second, (String)first);
                return;
            }
            case 2 : {
                SetNetworkByBluetoothActivity$5.lambda$onTempConnectFail$1((SetNetworkByBluetoothActivity$5)target, (BleException)first, (BleDevice)second);
                return;
            }
            case 3 : {
                VideoPlayActivity$8$1.lambda$onSeekComplete$0((VideoPlayActivity$8$1)target, (String)first, (String)second);
                return;
            }
            case 4 : {
                BaseActivity.lambda$changeUpdateProgress$4((BaseActivity)target, (String)first, (String)second);
                return;
            }
            case 5 : {
                DeviceParamsSettingActivity.lambda$showMultiroomDialog$2((DeviceParamsSettingActivity)target, (SWDevice)first, (List)second);
                return;
            }
        }
        // Used for code 6 and any other unlisted code. Target must be a MainActivity, second an
        // SWDevice or null, and first a String or null.
        MainActivity.lambda$mqttOpen$5((MainActivity)target, (SWDevice)second, (String)first);
    }

    /**
     * Takes first before second, the reverse of the other constructor's message-then-text order.
     */
    public MqttMessageTask(Object target, int n, Object first, Object second) {
        this.n = n;
        this.target = target;
        this.first = first;
        this.second = second;
    }
}
