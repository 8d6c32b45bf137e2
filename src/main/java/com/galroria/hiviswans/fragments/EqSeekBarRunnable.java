package com.galroria.hiviswans.fragments;

import android.widget.SeekBar;

/**
 * Runs the seek bar update for one of six thread types. caseId must match the concrete type of
 * thread, or the cast throws ClassCastException when run() executes, not at construction.
 */
public final class EqSeekBarRunnable
        implements Runnable {
    public final int caseId;
    public final SeekBar seekBar;
    public final Thread thread;
    public final int progress;

    public EqSeekBarRunnable(Thread thread, SeekBar seekBar, int progress, int caseId) {
        this.caseId = caseId;
        this.thread = thread;
        this.seekBar = seekBar;
        this.progress = progress;
    }

    @Override
    public final void run() {
        if (caseId == 0) {
            ParametricEqFragment_1_1.updateSeekBar((ParametricEqFragment_1_1) thread, seekBar, progress);
            return;
        }
        if (caseId == 1) {
            ParametricEqFragment_2_1.updateSeekBar((ParametricEqFragment_2_1) thread, seekBar, progress);
            return;
        }
        if (caseId == 2) {
            ParametricEqFragment_3_1.updateSeekBar((ParametricEqFragment_3_1) thread, seekBar, progress);
            return;
        }
        if (caseId == 3) {
            ParametricEqFragment_4_1.updateSeekBar((ParametricEqFragment_4_1) thread, seekBar, progress);
            return;
        }
        if (caseId == 4) {
            ParametricEqFragment_5_1.updateSeekBar((ParametricEqFragment_5_1) thread, seekBar, progress);
        } else {
            ParametricEqFragment_6_1.updateSeekBar((ParametricEqFragment_6_1) thread, seekBar, progress);
        }
    }
}
