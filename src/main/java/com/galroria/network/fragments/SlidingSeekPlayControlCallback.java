/*
 * Second step of the non-MQTT seek path started by SlidingSeekBarListener: it holds the progress
 * computed there and, on the play reply, hands it to mSWPlayControl.seek with a result callback.
 */
package com.galroria.network.fragments;

import android.widget.SeekBar;

import com.pelbevia.android.cling.control.callback.ControlCallback;
import io.flutter.adapter.IResponse;

/**
 * Control-path chain: when play succeeds, seek to currentProgress. If play fails, no seek is sent.
 */
class SlidingSeekPlayControlCallback implements ControlCallback {
    final SlidingSeekBarListener parent;
    final long currentProgress;
    final SeekBar seekBar;

    public SlidingSeekPlayControlCallback(SlidingSeekBarListener listener, long currentProgress, SeekBar seekBar) {
        this.parent = listener;
        this.currentProgress = currentProgress;
        this.seekBar = seekBar;
    }

    @Override
    public void fail(IResponse response) {
    }

    @Override
    public void success(IResponse response) {
        // The long is narrowed to int; with progress 5000 and total 240, the seek target is 120.
        this.parent.fragment.mSWPlayControl.seek((int)this.currentProgress, new SlidingSeekResultCallback(this));
    }
}
