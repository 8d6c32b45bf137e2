/*
 * Handles the result of deleting the placeholder track from a Wi-Fi device's queue, the step
 * PlaceholderWifiPlayCallback starts once the placeholder has played. Success clears the service's
 * playing track and posts a sticky playlist-position refresh. Both outcomes then schedule a list
 * update after one second and reset and close the sliding panel on the UI thread, passing 9 to
 * closeSliding on success and 10 on failure. Unlike the MQTT classes, it reaches the activity
 * through getActivity().
 */
package com.galroria.network.fragments;

import android.app.Dialog;

import com.galroria.network.activitys.MainActivity;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.EventBus;

class PlaceholderWifiDeleteCallback implements FlutterPlayControlAdapter.ControlCallback {
    final PlaceholderWifiPlayCallback parent;

    public PlaceholderWifiDeleteCallback(PlaceholderWifiPlayCallback parent) {
        this.parent = parent;
    }

    @Override
    public void success(Object msg) {
        LogUtils.e("playlistDebug", "empty queue wifi delete placeholder success, response=" + msg);
        this.parent.slidingFragment.mainService.playingMusic = null;
        EventBus.getDefault().postSticky("refreshPlaylistFragmentPos");
        this.parent.slidingFragment.handler.postDelayed(new NoArgDispatchRunnable(5), 1000);
        // getActivity() is called from this callback, so the fragment must still be attached when
        // the reply arrives.
        this.parent.slidingFragment.getActivity().runOnUiThread(new SlidingFragmentRunnable(this, 0));
    }

    // Static bridge used by the posted task.
    public static void resetAndCloseAfterSuccess(PlaceholderWifiDeleteCallback callback) {
        callback.resetAndCloseAfterSuccessImpl();
    }

    // Static bridge used by the posted task.
    public static void postBluetoothListUpdateOnSuccess() {
        postBluetoothListUpdateOnSuccessImpl();
    }

    private void resetAndCloseAfterSuccessImpl() {
        this.parent.slidingFragment.resetDatas();
        ((MainActivity)this.parent.slidingFragment.getActivity()).closeSliding(9);
        Dialog dialog = this.parent.slidingFragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void fail(Object msg) {
        LogUtils.e("playlistDebug", "empty queue wifi delete placeholder fail, response=" + msg);
        // Failure still resets and closes the panel, but it leaves playingMusic as it was and
        // posts no playlist refresh.
        this.parent.slidingFragment.handler.postDelayed(new NoArgDispatchRunnable(6), 1000);
        this.parent.slidingFragment.getActivity().runOnUiThread(new SlidingFragmentRunnable(this, 1));
    }

    // Static bridge used by the posted task.
    public static void resetAndCloseAfterFailure(PlaceholderWifiDeleteCallback callback) {
        callback.resetAndCloseAfterFailureImpl();
    }

    // Static bridge used by the posted task.
    public static void postBluetoothListUpdateOnFailure() {
        postBluetoothListUpdateOnFailureImpl();
    }

    private static void postBluetoothListUpdateOnFailureImpl() {
        // Same sticky event as the success path.
        EventBus.getDefault().postSticky("update_bluetooth_list");
    }

    private static void postBluetoothListUpdateOnSuccessImpl() {
        EventBus.getDefault().postSticky("update_bluetooth_list");
    }

    private void resetAndCloseAfterFailureImpl() {
        this.parent.slidingFragment.resetDatas();
        ((MainActivity)this.parent.slidingFragment.getActivity()).closeSliding(10);
        Dialog dialog = this.parent.slidingFragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }
}
