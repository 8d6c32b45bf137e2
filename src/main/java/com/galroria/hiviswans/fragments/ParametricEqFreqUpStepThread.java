/*
 * Repeats a one-step increase of a band's frequency seek bar while its up button is held, sending
 * the band after each step.
 */
package com.galroria.hiviswans.fragments;

import android.widget.SeekBar;

class ParametricEqFreqUpStepThread extends Thread {
    final ParametricEqFreqUpTouchListener listener;

    public ParametricEqFreqUpStepThread(ParametricEqFreqUpTouchListener listener) {
        this.listener = listener;
        // The fragment keeps one current stepper; this assignment makes any earlier stepper leave
        // its loop.
        this.listener.fragment.stepThread = this;
    }

    @Override
    public void run() {
        // Steps the seek bar up every 500 ms while the button is held
        while (this.listener.fragment.canChangeValue && this.listener.fragment.stepThread == this) {
            SeekBar seekBar = this.listener.seekBar;
            int eqIndex = this.listener.eqIndex;
            this.listener.fragment.getActivity().runOnUiThread(() -> {
                // The ceiling is 320; e.g. from 319 one tick reaches 320 and sends it, and later
                // ticks do nothing until release.
                if (seekBar.getProgress() != 320) {
                    seekBar.setProgress(seekBar.getProgress() + 1);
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
    static void updateSeekBar(ParametricEqFreqUpStepThread thread, SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        thread.listener.fragment.writeDatas(thread.listener.eqIndex);
    }
}
