package com.galroria.hiviswans.fragments;

// Runs a step or stop-tracking action of one of the fragment helper classes, selected by index
public final class FragmentActionRunnable implements Runnable {
    public final int index;

    public final Object target;

    /**
     * PhaseFragment$3$1 and PhaseFragment$4$1 build this with indexes 9 and 10 and post it with
     * runOnUiThread, so the step runs on the UI thread.
     */
    public FragmentActionRunnable(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        // target must be an instance of the class the index names, or the cast throws
        // ClassCastException. Indexes 0 to 9 are fixed, and any other value, such as 10,
        // increments the phase.
        switch (index) {
            case 0:
                HighPassFilterFragment$2$1.runProgressDecrementTask((HighPassFilterFragment$2$1)target);
                break;
            case 1:
                HighPassFilterFragment$3$1.runProgressIncrementTask((HighPassFilterFragment$3$1)target);
                break;
            case 2:
                HighPassFilterFragment$4.runStopTrackingUpdate((HighPassFilterFragment$4)target);
                break;
            case 3:
                HomeVolumeFragment$2.applyStopTracking((HomeVolumeFragment$2)target);
                break;
            case 4:
                HomeVolumeFragment$3$1.applyIncrementStep((HomeVolumeFragment$3$1)target);
                break;
            case 5:
                HomeVolumeFragment$4$1.applyDecrementStep((HomeVolumeFragment$4$1)target);
                break;
            case 6:
                LowPassFilterFragment$2$1.runDecrementStep((LowPassFilterFragment$2$1)target);
                break;
            case 7:
                LowPassFilterFragment$3$1.runIncrementStep((LowPassFilterFragment$3$1)target);
                break;
            case 8:
                LowPassFilterFragment$4.handleSeekbarStopTouch((LowPassFilterFragment$4)target);
                break;
            case 9:
                PhaseFragment$3$1.decrementProgress((PhaseFragment$3$1)target);
                break;
            default:
                PhaseFragment$4$1.incrementProgress((PhaseFragment$4$1)target);
                break;
        }
    }
}
