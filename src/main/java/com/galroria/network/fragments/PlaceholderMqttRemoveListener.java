/*
 * Ends the MQTT placeholder flow whatever the device replies: it clears the service's playing
 * track, posts a sticky playlist-position refresh, schedules a list update after one second, and
 * resets and closes the sliding panel on the UI thread. It reaches the fragment only through the
 * parent callback.
 */
package com.galroria.network.fragments;

import android.app.Dialog;

import io.flutter.adapter.SWDeviceManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the reply to the RemoveTracksInQueue request that PlaceholderMqttPlayCallback sends after the
 * placeholder track has played.
 */
class PlaceholderMqttRemoveListener extends SWDeviceManager.MqttCallBackListener {
    final PlaceholderMqttPlayCallback parent;

    public PlaceholderMqttRemoveListener(PlaceholderMqttPlayCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRespone(String msg) {
        // The reply text is not inspected, so a failed remove takes the same path as a successful
        // one.
        super.onRespone(msg);
        parent.slidingFragment.mainService.playingMusic = null;
        EventBus.getDefault().postSticky("refreshPlaylistFragmentPos");
        parent.slidingFragment.handler.postDelayed(new NoArgDispatchRunnable(4), 1000);
        parent.slidingFragment.mainService.mainActivity.runOnUiThread(new DeferredActionRunnable(this, 15));
    }

    // Static bridge used by the posted task.
    public static void resetAndCloseAfterResponse(PlaceholderMqttRemoveListener listener) {
        listener.resetAndCloseAfterResponseImpl();
    }

    private void resetAndCloseAfterResponseImpl() {
        this.parent.slidingFragment.resetDatas();
        // Passes 7 to closeSliding, where the fallback in PlaceholderMqttPlayCallback passes 8.
        this.parent.slidingFragment.mainService.mainActivity.closeSliding(7);
        Dialog dialog = this.parent.slidingFragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    // Static bridge used by the posted task.
    public static void postBluetoothListUpdateAfterResponse() {
        postBluetoothListUpdateAfterResponseImpl();
    }

    private static void postBluetoothListUpdateAfterResponseImpl() {
        // Sticky, so subscribers that register later still receive this event.
        EventBus.getDefault().postSticky("update_bluetooth_list");
    }
}
