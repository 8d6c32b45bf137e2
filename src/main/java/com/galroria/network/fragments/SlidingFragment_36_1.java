package com.galroria.network.fragments;

import android.app.Dialog;

import com.galroria.network.activitys.MainActivity;
import io.flutter.adapter.IResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of deleting a track. Both outcomes schedule the Bluetooth list update and close the
 * panel.
 */
class SlidingFragment_36_1 implements com.pelbevia.android.cling.control.callback.ControlCallback
{
    final SlidingFragment_36 this$1;

    public SlidingFragment_36_1(final SlidingFragment_36 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void fail(final IResponse response) {
        // On failure, playingMusic is kept and no playlist-position refresh is posted.
        this$1.this$0.handler.postDelayed((Runnable)new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky((Object)"update_bluetooth_list");
            }
        }, 1000L);
        // getActivity() is used without a check, so the fragment must still be attached when this
        // runs.
        this$1.this$0.getActivity().runOnUiThread((Runnable)new Runnable() {
            @Override
            public void run() {
                this$1.this$0.resetDatas();
                ((MainActivity)this$1.this$0.getActivity()).closeSliding();
                Dialog dialog = this$1.this$0.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
    
    @Override
    public void success(final IResponse response) {
        // The playing track is cleared before the sticky refresh, so subscribers already see no
        // current track.
        this$1.this$0.mainService.playingMusic = null;
        EventBus.getDefault().postSticky((Object)"refreshPlaylistFragmentPos");
        this$1.this$0.handler.postDelayed((Runnable)new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky((Object)"update_bluetooth_list");
            }
        }, 1000L);
        this$1.this$0.getActivity().runOnUiThread((Runnable)new Runnable() {
            @Override
            public void run() {
                this$1.this$0.resetDatas();
                ((MainActivity)this$1.this$0.getActivity()).closeSliding();
                Dialog dialog = this$1.this$0.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
