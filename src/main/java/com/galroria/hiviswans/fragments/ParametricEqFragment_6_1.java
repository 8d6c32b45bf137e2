package com.galroria.hiviswans.fragments;

import android.widget.SeekBar;

class ParametricEqFragment_6_1 extends Thread {
    final ParametricEqFragment_6 this$1;

    public ParametricEqFragment_6_1(ParametricEqFragment_6 this$1) {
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
                // Upper stop is progress 100, checked on the UI thread beside the step, so
                // writeDatas runs only when progress actually rises.
                if (seekBar.getProgress() != 100) {
                    seekBar.setProgress(seekBar.getProgress() + 1);
                    this.this$1.this$0.writeDatas(eqIndex);
                }
            });
            try {
                // An interrupt only shortens this wait; the loop continues while the flag is set.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // Static entry point for EqSeekBarRunnable: sets one step and sends the band.
    static void updateSeekBar(ParametricEqFragment_6_1 thread, SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        thread.this$1.this$0.writeDatas(thread.this$1.val$eqIndex);
    }
}
