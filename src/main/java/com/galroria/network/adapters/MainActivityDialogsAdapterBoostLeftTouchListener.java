package com.galroria.network.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterBoostLeftTouchListener implements View.OnTouchListener {
    final SeekBar val$bseekbar;
    final ChangeVoiceBean val$item;
    final MainActivityDialogsAdapter this$0;

    public MainActivityDialogsAdapterBoostLeftTouchListener(MainActivityDialogsAdapter this$0, SeekBar seekBar, ChangeVoiceBean item) {
        this.this$0 = this$0;
        this.val$bseekbar = seekBar;
        this.val$item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; the press starts a thread, and
        // only the lift or a cancel, via the shared flag, ends it.
        if (event.getAction() == 0) {
            this.this$0.canChangeValue = true;
            (new MainActivityDialogsAdapterBoostLeftRepeatThread(this)).start();
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            this.this$0.canChangeValue = false;
        }

        // Returning true claims the whole gesture, so the ACTION_UP that stops the loop is
        // delivered here.
        return true;
    }
}
