/*
 * Starts a factor-down stepper on press and stops it on release or cancel for one band's seek bar.
 */
package com.galroria.hiviswans.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

class ParametricEqFactorDownTouchListener implements View.OnTouchListener {
    final SeekBar seekBar;
    final int eqIndex;
    final ParametricEqFragment fragment;

    public ParametricEqFactorDownTouchListener(ParametricEqFragment fragment, SeekBar seekBar, int eqIndex) {
        this.fragment = fragment;
        this.seekBar = seekBar;
        this.eqIndex = eqIndex;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN (0) starts a stepper thread. ACTION_UP (1) or ACTION_CANCEL (3) clears the
        // fragment-wide flag, which ends that thread's loop.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The flag must be true before start(), or the new thread's first loop check would
            // fail and it would exit at once.
            this.fragment.canChangeValue = true;
            new ParametricEqFactorDownStepThread(this).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.fragment.canChangeValue = false;
        }
        // Consuming the DOWN event keeps later events of the gesture coming here.
        return true;
    }
}
