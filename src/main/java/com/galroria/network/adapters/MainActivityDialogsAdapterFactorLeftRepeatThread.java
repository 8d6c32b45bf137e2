package com.galroria.network.adapters;

import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterFactorLeftRepeatThread extends Thread {
    final MainActivityDialogsAdapterFactorLeftTouchListener parent;

    public MainActivityDialogsAdapterFactorLeftRepeatThread(MainActivityDialogsAdapterFactorLeftTouchListener listener) {
        this.parent = listener;
        listener.adapter.stepThread = this;
    }

    @Override
    public void run() {
        // Steps down by one every 500 ms while canChangeValue is true and this is the adapter's latest
        // repeat thread; the floor check runs on the UI thread, so at 1 nothing changes and nothing is sent.
        while (this.parent.adapter.canChangeValue && this.parent.adapter.stepThread == this) {
            SeekBar bar = this.parent.qseekbar;
            ChangeVoiceBean bean = this.parent.item;
            this.parent.adapter.mainActivity.runOnUiThread(() -> {
                if (bar.getProgress() != 1) {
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
