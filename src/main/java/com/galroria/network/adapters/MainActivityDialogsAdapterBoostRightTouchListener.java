package com.galroria.network.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterBoostRightTouchListener implements View.OnTouchListener {
    final SeekBar val$bseekbar;
    final ChangeVoiceBean val$item;
    final MainActivityDialogsAdapter this$0;

    public MainActivityDialogsAdapterBoostRightTouchListener(MainActivityDialogsAdapter this$0, SeekBar seekBar, ChangeVoiceBean item) {
        this.this$0 = this$0;
        this.val$bseekbar = seekBar;
        this.val$item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 0 is ACTION_DOWN, 1 is ACTION_UP; down starts a repeat thread, up clears the
        // adapter-wide flag that every such thread polls.
        if (event.getAction() == 0) {
            this.this$0.canChangeValue = true;
            (new MainActivityDialogsAdapterBoostRightRepeatThread(this)).start();
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            this.this$0.canChangeValue = false;
        }

        // Consuming the gesture is needed for ACTION_UP to arrive and end the repeat loop.
        return true;
    }
}
