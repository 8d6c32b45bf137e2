package com.galroria.network.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterFactorLeftTouchListener implements View.OnTouchListener {
    final SeekBar qseekbar;
    final ChangeVoiceBean item;
    final MainActivityDialogsAdapter adapter;

    public MainActivityDialogsAdapterFactorLeftTouchListener(MainActivityDialogsAdapter adapter, SeekBar seekBar, ChangeVoiceBean item) {
        this.adapter = adapter;
        this.qseekbar = seekBar;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; a press starts a repeat thread,
        // a lift or cancel clears the flag that all these threads share.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.adapter.canChangeValue = true;
            (new MainActivityDialogsAdapterFactorLeftRepeatThread(this)).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.adapter.canChangeValue = false;
        }

        // True consumes the gesture so ACTION_UP reaches this listener and stops the loop.
        return true;
    }
}
