package com.galroria.network.fragments;

import android.widget.SeekBar;

import com.pelbevia.android.cling.control.callback.ControlCallback;
import io.flutter.adapter.IResponse;

/**
 * Control-path chain: when play succeeds, seek to currentProgress. If play fails, no seek is sent.
 */
class SlidingFragment_23_2 implements ControlCallback {
    final SlidingFragment_23 this$1;
    final long val$currentProgress;
    final SeekBar val$seekBar;

    public SlidingFragment_23_2(SlidingFragment_23 listener, long currentProgress, SeekBar seekBar) {
        this.this$1 = listener;
        this.val$currentProgress = currentProgress;
        this.val$seekBar = seekBar;
    }

    @Override
    public void fail(IResponse response) {
    }

    @Override
    public void success(IResponse response) {
        this.this$1.this$0.mSWPlayControl.seek((int)this.val$currentProgress, new SlidingFragment_23_2_1(this));
    }
}
