/*
 * Finishes the deletion started by QueueDeleteTrackCallback and reaches the SlidingFragment
 * through that parent. Either outcome posts the sticky "update_bluetooth_list" event 1000 ms
 * later. Either outcome also resets the fragment's data on the UI thread, closes the sliding panel
 * and dismisses any open dialog. Success first clears mainService.playingMusic and posts
 * "refreshPlaylistFragmentPos".
 */
package com.galroria.network.fragments;

import android.app.Dialog;

import com.galroria.network.activitys.MainActivity;
import io.flutter.adapter.IResponse;

import org.greenrobot.eventbus.EventBus;

class QueueDeleteTrackResultCallback implements com.pelbevia.android.cling.control.callback.ControlCallback
{
    final QueueDeleteTrackCallback parent;

    public QueueDeleteTrackResultCallback(final QueueDeleteTrackCallback parent) {
        this.parent = parent;
    }

    @Override
    public void fail(final IResponse response) {
        parent.fragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky("update_bluetooth_list");
            }
        }, 1000L);
        // The cast needs the fragment's activity to be a MainActivity, and getActivity() is null
        // once the fragment is detached. runOnUiThread keeps these view changes on the UI thread
        // whichever thread delivers the callback.
        parent.fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                parent.fragment.resetDatas();
                ((MainActivity)parent.fragment.getActivity()).closeSliding();
                Dialog dialog = parent.fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
    
    @Override
    public void success(final IResponse response) {
        // Cleared before the refresh event is posted.
        parent.fragment.mainService.playingMusic = null;
        EventBus.getDefault().postSticky("refreshPlaylistFragmentPos");
        parent.fragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky("update_bluetooth_list");
            }
        }, 1000L);
        parent.fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                parent.fragment.resetDatas();
                ((MainActivity)parent.fragment.getActivity()).closeSliding();
                Dialog dialog = parent.fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
