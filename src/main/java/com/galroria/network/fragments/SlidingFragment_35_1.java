package com.galroria.network.fragments;

import android.app.Dialog;

import io.flutter.adapter.SWDeviceManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Reply to the remove-tracks message. It clears the playing track, refreshes the playlist position
 * and closes the panel.
 */
class SlidingFragment_35_1 extends SWDeviceManager.MqttCallBackListener
{
    final SlidingFragment_35 this$1;

    public SlidingFragment_35_1(final SlidingFragment_35 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onRespone(final String s) {
        super.onRespone(s);
        this$1.this$0.mainService.playingMusic = null;
        EventBus.getDefault().postSticky((Object)"refreshPlaylistFragmentPos");
        // The Bluetooth list update is posted sticky one second later, so a subscriber that
        // registers afterwards still receives it.
        this$1.this$0.handler.postDelayed((Runnable)new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky((Object)"update_bluetooth_list");
            }
        }, 1000L);
        // View changes go through runOnUiThread, so they are safe even if this reply arrives off
        // the main thread.
        this$1.this$0.mainService.mainActivity.runOnUiThread((Runnable)new Runnable() {
            @Override
            public void run() {
                this$1.this$0.resetDatas();
                this$1.this$0.mainService.mainActivity.closeSliding();
                Dialog dialog = this$1.this$0.dialog;
                // dialog may be null, so it is dismissed only when it exists.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
