/*
 * Starts a phase-down stepper on a press of its button and stops it on release or cancel.
 */
package com.galroria.hiviswans.fragments;

import android.view.MotionEvent;
import android.view.View;

// Inner class for hz-left touch hold that decreases phase value
class PhaseDownTouchListener implements View.OnTouchListener {
    final PhaseFragment fragment;

    public PhaseDownTouchListener(PhaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Set before start() so the thread's first loop test passes; clearing it stops the
            // stepper of any hold button.
            fragment.canChangeValue = true;
            new PhaseDownStepThread(this).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            fragment.canChangeValue = false;
        }
        return true;
    }
}
