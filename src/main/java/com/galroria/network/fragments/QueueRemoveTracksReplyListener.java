/*
 * Handles the device's reply to the RemoveTracksInQueue message sent by QueueRemoveTracksCallback.
 * The reply text goes to the superclass but is not inspected, so any reply counts as success. It
 * then clears playingMusic, posts "refreshPlaylistFragmentPos", posts "update_bluetooth_list" 1000
 * ms later, and on the UI thread resets the fragment, closes the sliding panel and dismisses any
 * dialog.
 */
package com.galroria.network.fragments;

import android.app.Dialog;

import io.flutter.adapter.SWDeviceManager;

import org.greenrobot.eventbus.EventBus;

class QueueRemoveTracksReplyListener extends SWDeviceManager.MqttCallBackListener
{
    final QueueRemoveTracksCallback parent;

    public QueueRemoveTracksReplyListener(final QueueRemoveTracksCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRespone(final String s) {
        super.onRespone(s);
        parent.fragment.mainService.playingMusic = null;
        EventBus.getDefault().postSticky("refreshPlaylistFragmentPos");
        parent.fragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky("update_bluetooth_list");
            }
        }, 1000L);
        parent.fragment.mainService.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                parent.fragment.resetDatas();
                parent.fragment.mainService.mainActivity.closeSliding();
                Dialog dialog = parent.fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
