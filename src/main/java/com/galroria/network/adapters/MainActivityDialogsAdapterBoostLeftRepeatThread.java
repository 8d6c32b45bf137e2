package com.galroria.network.adapters;

import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterBoostLeftRepeatThread extends Thread {
    final MainActivityDialogsAdapterBoostLeftTouchListener this$1;
    private static volatile MainActivityDialogsAdapterBoostLeftRepeatThread active;

    public MainActivityDialogsAdapterBoostLeftRepeatThread(MainActivityDialogsAdapterBoostLeftTouchListener listener) {
        this.this$1 = listener;
        active = this;
    }

    @Override
    public void run() {
        // Steps down by one every 500 ms while canChangeValue is true and no newer thread has been
        // created; the floor check runs on the
        // UI thread, so at 0 nothing changes and nothing is sent.
        while (active == this && this.this$1.this$0.canChangeValue) {
            SeekBar bar = this.this$1.val$bseekbar;
            ChangeVoiceBean bean = this.this$1.val$item;
            this.this$1.this$0.mainActivity.runOnUiThread(() -> {
                if (bar.getProgress() != 0) {
                    bar.setProgress(bar.getProgress() - 1);
                    this.this$1.this$0.writeDatas(bean);
                }
            });

            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
