package com.galroria.network.adapters;

import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

/**
 * Steps the bar down by one every 500 ms while the adapter's canChangeValue flag stays true and no
 * newer repeat thread of the adapter (any of its six buttons) has started; no step is taken once
 * progress reads 20.
 */
class MainActivityDialogsAdapterFreqLeftRepeatThread extends Thread {
    final MainActivityDialogsAdapterFreqLeftTouchListener this$1;

    public MainActivityDialogsAdapterFreqLeftRepeatThread(MainActivityDialogsAdapterFreqLeftTouchListener listener) {
        this.this$1 = listener;
        listener.this$0.stepThread = this;
    }

    @Override
    public void run() {
        while (this.this$1.this$0.canChangeValue && this.this$1.this$0.stepThread == this) {
            if (this.this$1.fseekbar.getProgress() != 20) {
                SeekBar bar = this.this$1.fseekbar;
                ChangeVoiceBean bean = this.this$1.item;
                // The bar change and the send run on the UI thread; this thread only paces the
                // steps.
                this.this$1.this$0.mainActivity.runOnUiThread(() -> {
                    if (bar.getProgress() != 20) {
                        bar.setProgress(bar.getProgress() - 1);
                        this.this$1.this$0.writeDatas(bean);
                    }
                });
            }

            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
