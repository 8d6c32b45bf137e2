/*
 * Receives BLE notifications for one ConnectedDeviceInfoBean, turns each payload into
 * '#'-separated text, and spreads its fields over several EventBus events through a chain of
 * handler posts. onNotifySuccess marks the owner as notifying. onCharacteristicChanged starts the
 * chain with a DelayedNotifyTask, and each static post method sends one event and schedules the
 * next task, ending in EqPostTask and postEq.
 */
package com.galroria.hiviswans.beans;

import android.os.Handler;
import android.util.Log;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.EventBus;

class DeviceNotifyCallback extends BleNotifyCallback {
    final ConnectedDeviceInfoBean owner;

    public DeviceNotifyCallback(ConnectedDeviceInfoBean owner2) {
        super();
        owner = owner2;
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        LogUtils.e("test", "writeDatasonNotifys：");
        try {
            // The bytes go to hex and back to text, so the net result is the payload read as
            // UTF-8. An empty payload gives null, the equals call below then throws, and the catch
            // only logs it.
            String dataS = ConnectedDeviceInfoBean.hexStringToString("" + ConnectedDeviceInfoBean.byteToString(data));
            LogUtils.e("test", "onNotify：" + dataS);
            if (dataS.equals("#")) return;
            // Each step posts its field only if the reply holds it, so the chain stops at the first
            // missing field.
            final String[] s = dataS.split("#");
            // The no-argument Handler binds to the looper of the thread that delivers the
            // notification, and each reply gets its own handler and chain.
            Handler handler = new Handler();

            // Events are posted one after another, 100 ms apart: volume, low pass, high pass, phase, EQ
            handler.postDelayed(new DelayedNotifyTask(s, handler, dataS, 3), 100);
        } catch (Exception e) {
            LogUtils.e("test", "onNotifye：" + e.getMessage());
        }
    }

    @Override
    public void onNotifyFailure(BleException bleException) {
        Log.w("test", "writeDatasonNotifyrf：");
    }

    @Override
    public void onNotifySuccess() {
        Log.w("test", "writeDatasonNotifyrs：");
        owner.setHasNotify(true);
        // After this method both flags are true, whatever their previous values.
        if (!owner.hasGetInitDatas) {
            owner.hasGetInitDatas = true;
        }
    }

    public static void postHomeVolume(String[] s, Handler handler, String data) {
        EventBus.getDefault().post(new HomeVolumeEvent(s[0]));
        LogUtils.e("test", "onNotify：postStickyHomeVolumeEvent：");
        handler.postDelayed(new DelayedNotifyTask(s, handler, data, 2), 100);

    }

    public static void postLowPass(String[] s, Handler handler, String data) {
        // For example, the reply "30#80#40" splits into 3 fields. Volume, low pass and high pass
        // are posted, then postPhase stops at its length check, so no phase or EQ event follows.
        if (s.length < 2) return;
        EventBus.getDefault().post(new LowPassEvent(s[1]));
        handler.postDelayed(new DelayedNotifyTask(s, handler, data, 1), 100);
    }

    public static void postEq(String data, String[] s) {
        if (s.length < 10) return;
        // Fields 4 to 9 and the whole reply text go into one event. It is posted sticky, so a
        // subscriber that registers later still receives the last EQ values.
        EventBus.getDefault().postSticky(new EqEvent(s[4], s[5], s[6], s[7], s[8], s[9], data));
    }

    public static void postPhase(String[] s, Handler handler, String data) {
        if (s.length < 4) return;
        EventBus.getDefault().post(new PhaseEvent(s[3]));
        handler.postDelayed(new EqPostTask(s, data), 100);
    }

    public static void postHighPass(String[] s, Handler handler, String data) {
        if (s.length < 3) return;
        EventBus.getDefault().post(new HighPassEvent(s[2]));
        handler.postDelayed(new DelayedNotifyTask(s, handler, data, 0), 100);
    }
}
