package com.galroria.hiviswans.fragments;

import android.widget.SeekBar;

class ParametricEqFragment_2_1 extends Thread {
    final ParametricEqFragment_2 this$1;

    public ParametricEqFragment_2_1(ParametricEqFragment_2 this$1) {
        this.this$1 = this$1;
        this.this$1.this$0.stepThread = this;
    }

    @Override
    public void run() {
        // Steps the seek bar up every 500 ms while the button is held
        while (this.this$1.this$0.canChangeValue && this.this$1.this$0.stepThread == this) {
            SeekBar seekBar = this.this$1.val$seekBar;
            int eqIndex = this.this$1.val$eqIndex;
            this.this$1.this$0.getActivity().runOnUiThread(() -> {
                // Upper stop is progress 320. It is checked on the UI thread next to the step, so
                // writeDatas runs only on a real change: once at 319, never at 320.
                if (seekBar.getProgress() != 320) {
                    seekBar.setProgress(seekBar.getProgress() + 1);
                    this.this$1.this$0.writeDatas(eqIndex);
                }
            });
            try {
                // The flag is rechecked after each wait, so release stops further steps.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // Static entry point for EqSeekBarRunnable: sets one step and sends the band.
    static void updateSeekBar(ParametricEqFragment_2_1 thread, SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        thread.this$1.this$0.writeDatas(thread.this$1.val$eqIndex);
    }
}
