/*
 * Forwards a saved progress value to one of six static updateSeekBar helpers, chosen by caseId.
 * The stored Thread is cast to the step-thread type of the chosen branch, so a caller must pair
 * caseId with the matching thread subclass or run throws ClassCastException. All fields are final,
 * so posting the same instance again repeats the same update.
 */
package com.galroria.hiviswans.fragments;

import android.widget.SeekBar;

public final class EqSeekBarRunnable
        implements Runnable {
    /**
     * Values 0 to 4 pick a specific handler; every other value, including 5 or -1, reaches the
     * factor-up branch.
     */
    public final int caseId;
    public final SeekBar seekBar;
    /**
     * Passed as the first argument of the chosen helper after a downcast, so its runtime type has
     * to match caseId.
     */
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
            ParametricEqFreqDownStepThread.updateSeekBar((ParametricEqFreqDownStepThread) thread, seekBar, progress);
            return;
        }
        if (caseId == 1) {
            ParametricEqFreqUpStepThread.updateSeekBar((ParametricEqFreqUpStepThread) thread, seekBar, progress);
            return;
        }
        if (caseId == 2) {
            ParametricEqBoostDownStepThread.updateSeekBar((ParametricEqBoostDownStepThread) thread, seekBar, progress);
            return;
        }
        if (caseId == 3) {
            ParametricEqBoostUpStepThread.updateSeekBar((ParametricEqBoostUpStepThread) thread, seekBar, progress);
            return;
        }
        // Values 0 to 3 have already returned, so only 4 and the catch-all remain at this point.
        if (caseId == 4) {
            ParametricEqFactorDownStepThread.updateSeekBar((ParametricEqFactorDownStepThread) thread, seekBar, progress);
        } else {
            ParametricEqFactorUpStepThread.updateSeekBar((ParametricEqFactorUpStepThread) thread, seekBar, progress);
        }
    }
}
