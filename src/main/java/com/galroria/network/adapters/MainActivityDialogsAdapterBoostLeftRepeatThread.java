package com.galroria.network.adapters;

import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterBoostLeftRepeatThread extends Thread {
    final MainActivityDialogsAdapterBoostLeftTouchListener parent;

    public MainActivityDialogsAdapterBoostLeftRepeatThread(MainActivityDialogsAdapterBoostLeftTouchListener listener) {
        this.parent = listener;
        listener.adapter.stepThread = this;
    }

    @Override
    public void run() {
        // Steps down by one every 500 ms while canChangeValue is true and no newer repeat thread of the
        // adapter has been created; the floor check runs on the
        // UI thread, so at 0 nothing changes and nothing is sent.
        while (this.parent.adapter.stepThread == this && this.parent.adapter.canChangeValue) {
            SeekBar bar = this.parent.bseekbar;
            ChangeVoiceBean bean = this.parent.item;
            this.parent.adapter.mainActivity.runOnUiThread(() -> {
                if (bar.getProgress() != 0) {
                    bar.setProgress(bar.getProgress() - 1);
                    this.parent.adapter.writeDatas(bean);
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
