package com.galroria.network.adapters;

import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterFactorLeftRepeatThread extends Thread {
    final MainActivityDialogsAdapterFactorLeftTouchListener this$1;
    private static volatile MainActivityDialogsAdapterFactorLeftRepeatThread current;

    public MainActivityDialogsAdapterFactorLeftRepeatThread(MainActivityDialogsAdapterFactorLeftTouchListener listener) {
        this.this$1 = listener;
        current = this;
    }

    @Override
    public void run() {
        // Steps down by one every 500 ms while canChangeValue is true and this is the latest repeat
        // thread; the floor check runs on the UI thread, so at 1 nothing changes and nothing is sent.
        while (this.this$1.this$0.canChangeValue && current == this) {
            SeekBar bar = this.this$1.val$qseekbar;
            ChangeVoiceBean bean = this.this$1.val$item;
            this.this$1.this$0.mainActivity.runOnUiThread(() -> {
                if (bar.getProgress() != 1) {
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
