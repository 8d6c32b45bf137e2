package com.galroria.network.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterFactorLeftTouchListener implements View.OnTouchListener {
    final SeekBar val$qseekbar;
    final ChangeVoiceBean val$item;
    final MainActivityDialogsAdapter this$0;

    public MainActivityDialogsAdapterFactorLeftTouchListener(MainActivityDialogsAdapter this$0, SeekBar seekBar, ChangeVoiceBean item) {
        this.this$0 = this$0;
        this.val$qseekbar = seekBar;
        this.val$item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; a press starts a repeat thread,
        // a lift or cancel clears the flag that all these threads share.
        if (event.getAction() == 0) {
            this.this$0.canChangeValue = true;
            (new MainActivityDialogsAdapterFactorLeftRepeatThread(this)).start();
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            this.this$0.canChangeValue = false;
        }

        // True consumes the gesture so ACTION_UP reaches this listener and stops the loop.
        return true;
    }
}
