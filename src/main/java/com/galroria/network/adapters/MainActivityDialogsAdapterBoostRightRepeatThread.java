package com.galroria.network.adapters;

import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterBoostRightRepeatThread extends Thread {
    final MainActivityDialogsAdapterBoostRightTouchListener this$1;

    public MainActivityDialogsAdapterBoostRightRepeatThread(MainActivityDialogsAdapterBoostRightTouchListener listener) {
        this.this$1 = listener;
        listener.this$0.stepThread = this;
    }

    @Override
    public void run() {
        // Steps up by one every 500 ms while canChangeValue is true and this is the adapter's
        // newest repeat thread; the ceiling check runs on the
        // UI thread, so at 180 nothing changes and nothing is sent.
        while (this.this$1.this$0.canChangeValue && this.this$1.this$0.stepThread == this) {
            SeekBar bar = this.this$1.bseekbar;
            ChangeVoiceBean bean = this.this$1.item;
            this.this$1.this$0.mainActivity.runOnUiThread(() -> {
                if (bar.getProgress() != 180) {
                    bar.setProgress(bar.getProgress() + 1);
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
