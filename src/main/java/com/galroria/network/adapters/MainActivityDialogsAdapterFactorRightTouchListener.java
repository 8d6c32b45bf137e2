package com.galroria.network.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterFactorRightTouchListener implements View.OnTouchListener {
    final SeekBar val$qseekbar;
    final ChangeVoiceBean val$item;
    final MainActivityDialogsAdapter this$0;

    public MainActivityDialogsAdapterFactorRightTouchListener(MainActivityDialogsAdapter this$0, SeekBar seekBar, ChangeVoiceBean item) {
        this.this$0 = this$0;
        this.val$qseekbar = seekBar;
        this.val$item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 0 is ACTION_DOWN, 1 is ACTION_UP, 3 is ACTION_CANCEL; down starts the repeat thread, up or
        // cancel clears the shared flag it polls between 500 ms sleeps.
        if (event.getAction() == 0) {
            this.this$0.canChangeValue = true;
            (new MainActivityDialogsAdapterFactorRightRepeatThread(this)).start();
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            this.this$0.canChangeValue = false;
        }

        // Consuming the event keeps the gesture here, so the ACTION_UP that ends the loop is not
        // lost.
        return true;
    }
}
