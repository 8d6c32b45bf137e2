package com.galroria.network.adapters;

import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapter$15$1 extends Thread {
    final MainActivityDialogsAdapter$15 this$1;

    public MainActivityDialogsAdapter$15$1(MainActivityDialogsAdapter$15 listener) {
        this.this$1 = listener;
    }

    @Override
    public void run() {
        // Steps up by one every 500 ms while canChangeValue is true; the ceiling check runs on the
        // UI thread, so at 100 nothing changes and nothing is sent.
        while (this.this$1.this$0.canChangeValue) {
            SeekBar bar = this.this$1.val$qseekbar;
            ChangeVoiceBean bean = this.this$1.val$item;
            this.this$1.this$0.mainActivity.runOnUiThread(() -> {
                if (bar.getProgress() != 100) {
                    bar.setProgress(bar.getProgress() + 1);
                    MainActivityDialogsAdapter.sendChangeVoice(this.this$1.this$0, bean);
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
