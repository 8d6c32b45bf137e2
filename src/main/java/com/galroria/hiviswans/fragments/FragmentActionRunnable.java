package com.galroria.hiviswans.fragments;

// Runs a step of one of the phase stepper threads, selected by index
public final class FragmentActionRunnable implements Runnable {
    public final int index;

    public final Object target;

    /**
     * PhaseDownStepThread and PhaseUpStepThread build this with indexes 9 and 10 and post it with
     * runOnUiThread, so the step runs on the UI thread.
     */
    public FragmentActionRunnable(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        // target must be an instance of the class the index names, or the cast throws
        // ClassCastException. Index 9 decrements the phase, and any other value, such as 10,
        // increments it.
        switch (index) {
            case 9:
                PhaseDownStepThread.decrementProgress((PhaseDownStepThread)target);
                break;
            default:
                PhaseUpStepThread.incrementProgress((PhaseUpStepThread)target);
                break;
        }
    }
}
