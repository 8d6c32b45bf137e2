package com.galroria.network.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterBoostLeftTouchListener implements View.OnTouchListener {
    final SeekBar bseekbar;
    final ChangeVoiceBean item;
    final MainActivityDialogsAdapter adapter;

    public MainActivityDialogsAdapterBoostLeftTouchListener(MainActivityDialogsAdapter adapter, SeekBar seekBar, ChangeVoiceBean item) {
        this.adapter = adapter;
        this.bseekbar = seekBar;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; the press starts a thread, and
        // only the lift or a cancel, via the shared flag, ends it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.adapter.canChangeValue = true;
            (new MainActivityDialogsAdapterBoostLeftRepeatThread(this)).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.adapter.canChangeValue = false;
        }

        // Returning true claims the whole gesture, so the ACTION_UP that stops the loop is
        // delivered here.
        return true;
    }
}
