package com.galroria.network.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.galroria.network.beans.ChangeVoiceBean;

class MainActivityDialogsAdapterFactorRightTouchListener implements View.OnTouchListener {
    final SeekBar qseekbar;
    final ChangeVoiceBean item;
    final MainActivityDialogsAdapter adapter;

    public MainActivityDialogsAdapterFactorRightTouchListener(MainActivityDialogsAdapter adapter, SeekBar seekBar, ChangeVoiceBean item) {
        this.adapter = adapter;
        this.qseekbar = seekBar;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 0 is ACTION_DOWN, 1 is ACTION_UP, 3 is ACTION_CANCEL; down starts the repeat thread, up or
        // cancel clears the shared flag it polls between 500 ms sleeps.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.adapter.canChangeValue = true;
            (new MainActivityDialogsAdapterFactorRightRepeatThread(this)).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.adapter.canChangeValue = false;
        }

        // Consuming the event keeps the gesture here, so the ACTION_UP that ends the loop is not
        // lost.
        return true;
    }
}
