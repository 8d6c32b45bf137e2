/*
 * Press-and-hold handler for stepping the boost value up. A press sets the adapter's shared
 * canChangeValue flag and starts a repeat thread, which registers itself as the adapter's
 * stepThread and raises the bar by one every 500 ms up to 180. A lift or cancel clears the flag,
 * so the thread stops at its next loop check.
 */
package com.galroria.network.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterBoostRightTouchListener implements View.OnTouchListener {
    final SeekBar bseekbar;
    final ChangeVoiceBean item;
    final MainActivityDialogsAdapter this$0;

    public MainActivityDialogsAdapterBoostRightTouchListener(MainActivityDialogsAdapter this$0, SeekBar seekBar, ChangeVoiceBean item) {
        this.this$0 = this$0;
        this.bseekbar = seekBar;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.this$0.canChangeValue = true;
            (new MainActivityDialogsAdapterBoostRightRepeatThread(this)).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.this$0.canChangeValue = false;
        }

        // Returning true claims the touch stream, so the up or cancel that ends the repeat is
        // delivered to this listener.
        return true;
    }
}
