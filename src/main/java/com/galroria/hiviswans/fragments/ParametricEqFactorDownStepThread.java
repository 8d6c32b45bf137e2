/*
 * Repeats a one-step decrease of a band's factor seek bar while its down button is held, sending
 * the band after each step.
 */
package com.galroria.hiviswans.fragments;

import android.widget.SeekBar;

class ParametricEqFactorDownStepThread extends Thread {
    final ParametricEqFactorDownTouchListener listener;

    public ParametricEqFactorDownStepThread(ParametricEqFactorDownTouchListener listener) {
        this.listener = listener;
        // Takes over as the fragment's stepper, so any earlier stepper sees the mismatch and ends.
        this.listener.fragment.stepThread = this;
    }

    @Override
    public void run() {
        // Steps the seek bar down every 500 ms while the button is held
        while (this.listener.fragment.canChangeValue && this.listener.fragment.stepThread == this) {
            SeekBar seekBar = this.listener.seekBar;
            int eqIndex = this.listener.eqIndex;
            this.listener.fragment.getActivity().runOnUiThread(() -> {
                // The floor here is 1, not 0; e.g. at progress 2 one more tick gives 1, and later
                // ticks do nothing until release.
                if (seekBar.getProgress() != 1) {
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
    static void updateSeekBar(ParametricEqFactorDownStepThread thread, SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        thread.listener.fragment.writeDatas(thread.listener.eqIndex);
    }
}
