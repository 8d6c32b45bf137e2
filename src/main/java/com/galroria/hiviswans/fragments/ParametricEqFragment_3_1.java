package com.galroria.hiviswans.fragments;

import android.widget.SeekBar;

class ParametricEqFragment_3_1 extends Thread {
    final ParametricEqFragment_3 this$1;

    public ParametricEqFragment_3_1(ParametricEqFragment_3 this$1) {
        this.this$1 = this$1;
        this.this$1.this$0.stepThread = this;
    }

    @Override
    public void run() {
        // Steps the seek bar down every 500 ms while the button is held
        while (this.this$1.this$0.canChangeValue && this.this$1.this$0.stepThread == this) {
            SeekBar seekBar = this.this$1.val$seekBar;
            int eqIndex = this.this$1.val$eqIndex;
            this.this$1.this$0.getActivity().runOnUiThread(() -> {
                // Lower stop is progress 0, checked on the UI thread with the step; e.g. from 2,
                // two ticks reach 0 and each calls writeDatas.
                if (seekBar.getProgress() != 0) {
                    seekBar.setProgress(seekBar.getProgress() - 1);
                    this.this$1.this$0.writeDatas(eqIndex);
                }
            });
            try {
                // An interrupt only cuts this wait short; the loop keeps going while the flag is
                // set.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // Static entry point for EqSeekBarRunnable: sets one step and sends the band.
    static void updateSeekBar(ParametricEqFragment_3_1 thread, SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        thread.this$1.this$0.writeDatas(thread.this$1.val$eqIndex);
    }
}
