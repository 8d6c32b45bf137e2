/*
 * Repeats a one-step decrease of a band's frequency seek bar while its down button is held,
 * sending the band after each step.
 */
package com.galroria.hiviswans.fragments;

import android.widget.SeekBar;

class ParametricEqFreqDownStepThread extends Thread {
    final ParametricEqFreqDownTouchListener listener;

    public ParametricEqFreqDownStepThread(ParametricEqFreqDownTouchListener listener) {
        this.listener = listener;
        // Registering as the fragment's stepper retires any older one at its next loop test.
        this.listener.fragment.stepThread = this;
    }

    @Override
    public void run() {
        // Steps the seek bar down every 500 ms while the button is held
        while (this.listener.fragment.canChangeValue && this.listener.fragment.stepThread == this) {
            // Here the floor test against 10 runs on this thread before posting, and the posted
            // step decrements without testing again; e.g. at 11 one post brings it to 10, after
            // which none are posted.
            if (this.listener.seekBar.getProgress() != 10) {
                SeekBar seekBar = this.listener.seekBar;
                int eqIndex = this.listener.eqIndex;
                this.listener.fragment.getActivity().runOnUiThread(() -> {
                    seekBar.setProgress(seekBar.getProgress() - 1);
                    this.listener.fragment.writeDatas(eqIndex);
                });
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // Static entry point for EqSeekBarRunnable: sets one step and sends the band.
    static void updateSeekBar(ParametricEqFreqDownStepThread thread, SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        thread.listener.fragment.writeDatas(thread.listener.eqIndex);
    }
}
