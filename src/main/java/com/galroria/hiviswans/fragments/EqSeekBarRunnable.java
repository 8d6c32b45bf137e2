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
            ParametricEqFragment$1$1.updateSeekBar((ParametricEqFragment$1$1) thread, seekBar, progress);
            return;
        }
        if (caseId == 1) {
            ParametricEqFragment$2$1.updateSeekBar((ParametricEqFragment$2$1) thread, seekBar, progress);
            return;
        }
        if (caseId == 2) {
            ParametricEqFragment$3$1.updateSeekBar((ParametricEqFragment$3$1) thread, seekBar, progress);
            return;
        }
        if (caseId == 3) {
            ParametricEqFragment$4$1.updateSeekBar((ParametricEqFragment$4$1) thread, seekBar, progress);
            return;
        }
        if (caseId == 4) {
            ParametricEqFragment$5$1.updateSeekBar((ParametricEqFragment$5$1) thread, seekBar, progress);
        } else {
            ParametricEqFragment$6$1.updateSeekBar((ParametricEqFragment$6$1) thread, seekBar, progress);
        }
    }
}
