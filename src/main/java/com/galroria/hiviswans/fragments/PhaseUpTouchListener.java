/*
 * Starts a phase-up stepper on a press of its button and stops it on release or cancel.
 */
package com.galroria.hiviswans.fragments;

import android.view.MotionEvent;
import android.view.View;

// Inner class for hz-right touch hold that increases phase value
class PhaseUpTouchListener implements View.OnTouchListener {
    final PhaseFragment fragment;

    public PhaseUpTouchListener(PhaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The flag must be set before start(), since the thread checks it first; returning
            // true keeps the release coming here.
            fragment.canChangeValue = true;
            new PhaseUpStepThread(this).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            fragment.canChangeValue = false;
        }
        return true;
    }
}
