/*
 * Repeats a one-step decrease of a parametric EQ band's boost seek bar while its down button is
 * held, sending the band to the device after each step.
 */
package com.galroria.hiviswans.fragments;

import android.widget.SeekBar;

class ParametricEqBoostDownStepThread extends Thread {
    final ParametricEqBoostDownTouchListener listener;

    public ParametricEqBoostDownStepThread(ParametricEqBoostDownTouchListener listener) {
        this.listener = listener;
        // Registering as the fragment's current stepper makes any older stepper's loop exit on its
        // next check, so a new press replaces the previous hold.
        this.listener.fragment.stepThread = this;
    }

    @Override
    public void run() {
        // Steps the seek bar down every 500 ms while the button is held
        while (this.listener.fragment.canChangeValue && this.listener.fragment.stepThread == this) {
            SeekBar seekBar = this.listener.seekBar;
            int eqIndex = this.listener.eqIndex;
            this.listener.fragment.getActivity().runOnUiThread(() -> {
                // Progress 0 is the floor; at 0 the step is skipped, yet the loop keeps polling
                // until the button is released.
                if (seekBar.getProgress() != 0) {
                    seekBar.setProgress(seekBar.getProgress() - 1);
                    this.listener.fragment.writeDatas(eqIndex);
                }
            });
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // Static entry point for EqSeekBarRunnable: sets one step and sends the band.
    static void updateSeekBar(ParametricEqBoostDownStepThread thread, SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        thread.listener.fragment.writeDatas(thread.listener.eqIndex);
    }
}
