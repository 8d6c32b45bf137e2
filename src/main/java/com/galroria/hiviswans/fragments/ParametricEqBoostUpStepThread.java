/*
 * Repeats a one-step increase of a parametric EQ band's boost seek bar while its up button is
 * held, sending the band after each step.
 */
package com.galroria.hiviswans.fragments;

import android.widget.SeekBar;

class ParametricEqBoostUpStepThread extends Thread {
    final ParametricEqBoostUpTouchListener listener;

    public ParametricEqBoostUpStepThread(ParametricEqBoostUpTouchListener listener) {
        this.listener = listener;
        // Becoming the fragment's current stepper ends any older stepper's loop at its next check.
        this.listener.fragment.stepThread = this;
    }

    @Override
    public void run() {
        // Steps the seek bar up every 500 ms while the button is held
        while (this.listener.fragment.canChangeValue && this.listener.fragment.stepThread == this) {
            SeekBar seekBar = this.listener.seekBar;
            int eqIndex = this.listener.eqIndex;
            this.listener.fragment.getActivity().runOnUiThread(() -> {
                // 180 is the ceiling checked here; at 180 nothing changes or is sent, yet the
                // thread keeps waking until release.
                if (seekBar.getProgress() != 180) {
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
    static void updateSeekBar(ParametricEqBoostUpStepThread thread, SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        thread.listener.fragment.writeDatas(thread.listener.eqIndex);
    }
}
