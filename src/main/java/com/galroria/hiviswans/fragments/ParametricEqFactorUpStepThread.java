/*
 * Repeats a one-step increase of a band's factor seek bar while its up button is held, sending the
 * band after each step.
 */
package com.galroria.hiviswans.fragments;

import android.widget.SeekBar;

class ParametricEqFactorUpStepThread extends Thread {
    final ParametricEqFactorUpTouchListener listener;

    public ParametricEqFactorUpStepThread(ParametricEqFactorUpTouchListener listener) {
        this.listener = listener;
        // The fragment holds one current stepper; setting it here makes an earlier one drop out of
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
                // The ceiling is 100; e.g. from 98 two ticks reach 100, after which ticks change
                // and send nothing until the button is released.
                if (seekBar.getProgress() != 100) {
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
    static void updateSeekBar(ParametricEqFactorUpStepThread thread, SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        thread.listener.fragment.writeDatas(thread.listener.eqIndex);
    }
}
