package com.galroria.hiviswans.fragments;

// Inner class for the touch-hold increment runnable inside PhaseUpTouchListener
class PhaseUpStepThread extends Thread {

    final PhaseUpTouchListener listener;

    public PhaseUpStepThread(PhaseUpTouchListener holdListener) {
        listener = holdListener;
        listener.fragment.stepThread = this;
    }

    @Override
    public void run() {
        // The first step runs at once, then one every 500 ms, until ACTION_UP on the right image
        // clears canChangeValue or a newer hold thread takes over.
        while (listener.fragment.canChangeValue && listener.fragment.stepThread == this) {
            // Posted to the UI thread. Index 10 falls to the default branch of
            // FragmentActionRunnable, which calls incrementProgress.
            listener.fragment.getActivity().runOnUiThread(new FragmentActionRunnable(this, 10));
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static void incrementProgress(PhaseUpStepThread thread) {
        thread.stepUp();
    }

    private void stepUp() {
        if (listener.fragment.binding
                .hzSeekbarProgress.getProgress() != 180) {
            listener.fragment.binding.hzSeekbarProgress
                    .setProgress(listener.fragment.binding
                            .hzSeekbarProgress.getProgress() + 1);
            listener.fragment.resetValueButtons();
            if (listener.fragment.mainActivity.getConnectBleService() != null) {
                listener.fragment.mainActivity.getConnectBleService()
                        .writeDatas(("@PH:" + listener.fragment
                                .binding.hzSeekbarProgress.getProgress() + ",aa")
                                .getBytes());
            }
        }
    }
}
