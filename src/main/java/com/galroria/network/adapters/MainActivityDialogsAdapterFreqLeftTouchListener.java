package com.galroria.network.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterFreqLeftTouchListener implements View.OnTouchListener {
    final SeekBar fseekbar;
    final ChangeVoiceBean item;
    final MainActivityDialogsAdapter this$0;

    public MainActivityDialogsAdapterFreqLeftTouchListener(MainActivityDialogsAdapter this$0, SeekBar seekBar, ChangeVoiceBean item) {
        this.this$0 = this$0;
        this.fseekbar = seekBar;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL: a press starts a repeat
        // thread, a lift or cancel clears the shared flag so that thread exits after its current sleep.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.this$0.canChangeValue = true;
            (new MainActivityDialogsAdapterFreqLeftRepeatThread(this)).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.this$0.canChangeValue = false;
        }

        // Returning true consumes the gesture, which is what lets the matching ACTION_UP reach
        // this listener.
        return true;
    }
}
