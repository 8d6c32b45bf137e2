/*
 * Handles the result of a placeholder play on an empty queue for a device reached over MQTT. On
 * success it asks the captured device to remove one track from its current queue, and
 * PlaceholderMqttRemoveListener carries on from the reply. If building or publishing that request
 * throws, it instead schedules a list update after one second and resets and closes the sliding
 * panel on the UI thread. The bridge methods hold that deferred work: a sticky
 * "update_bluetooth_list" event, and the reset, closeSliding(8) and dialog dismissal.
 */
package com.galroria.network.fragments;

import android.app.Dialog;

import com.google.gson.JsonObject;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LPPlayQueueType;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import org.greenrobot.eventbus.EventBus;

class PlaceholderMqttPlayCallback implements FlutterPlayControlAdapter.ControlCallback {
    final SlidingFragment slidingFragment;
    final SWDevice selectedDevice;

    public PlaceholderMqttPlayCallback(SlidingFragment slidingFragment, SWDevice selectedDevice) {
        this.slidingFragment = slidingFragment;
        this.selectedDevice = selectedDevice;
    }

    @Override
    public void success(Object data) {
        LogUtils.e("playlistDebug", "empty queue mqtt placeholder play success, response=" + data);
        // Start and end are both 2, so the request names exactly one queue position.
        int rangeIndex = 2;
        SWDevice device = this.selectedDevice;
        // Nothing is sent when no device was captured. The UUID sent comes from selectedDevice,
        // not from the manager's current selection.
        if (device != null) {
            try {
                JsonObject params = new JsonObject();
                params.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                params.addProperty("RangStart", rangeIndex);
                params.addProperty("RangEnd", rangeIndex);
                SWDeviceManager.getInstance().publishMessageToDeviceWithData(device.getUuid(), "control", "RemoveTracksInQueue", params, new PlaceholderMqttRemoveListener(this));
            } catch (Exception e) {
                // The reset-and-close is queued on the UI thread at once, while the other task
                // waits 1000 ms on the fragment's handler.
                this.slidingFragment.handler.postDelayed(new NoArgDispatchRunnable(3), 1000);
                this.slidingFragment.mainService.mainActivity.runOnUiThread(new DeferredActionRunnable(this, 14));
            }
        }

    }

    @Override
    public void fail(Object msg) {
        // A failed play only logs; the panel is neither reset nor closed.
        LogUtils.e("playlistDebug", "empty queue mqtt placeholder play fail, response=" + msg);
    }

    // Static bridge used by the posted task.
    public static void postBluetoothListUpdateOnSuccess() {
        postBluetoothListUpdateOnSuccessImpl();
    }

    // Static bridge used by the posted task.
    public static void resetAndCloseAfterSuccess(PlaceholderMqttPlayCallback callback) {
        callback.resetAndCloseAfterSuccessImpl();
    }

    private void resetAndCloseAfterSuccessImpl() {
        this.slidingFragment.resetDatas();
        this.slidingFragment.mainService.mainActivity.closeSliding(8);
        Dialog dialog = this.slidingFragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    private static void postBluetoothListUpdateOnSuccessImpl() {
        EventBus.getDefault().postSticky("update_bluetooth_list");
    }
}
