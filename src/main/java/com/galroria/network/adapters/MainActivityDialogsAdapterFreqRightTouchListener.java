/*
 * Press-and-hold handler for stepping the frequency value up. ACTION_DOWN sets the adapter's
 * shared canChangeValue flag and starts a repeat thread that makes itself the adapter's stepThread
 * and adds one every 500 ms up to 20000. ACTION_UP or ACTION_CANCEL clears the flag, so that
 * thread leaves its loop after the current sleep.
 */
package com.galroria.network.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterFreqRightTouchListener implements View.OnTouchListener {
    final SeekBar fseekbar;
    final ChangeVoiceBean item;
    final MainActivityDialogsAdapter this$0;

    public MainActivityDialogsAdapterFreqRightTouchListener(MainActivityDialogsAdapter this$0, SeekBar seekBar, ChangeVoiceBean item) {
        this.this$0 = this$0;
        this.fseekbar = seekBar;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.this$0.canChangeValue = true;
            (new MainActivityDialogsAdapterFreqRightRepeatThread(this)).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.this$0.canChangeValue = false;
        }

        // Consuming every event keeps later events, above all the lift, coming to this listener.
        return true;
    }
}
