package com.galroria.hiviswans.fragments;

// Inner class for the touch-hold increment runnable inside PhaseFragment_4
class PhaseFragment_4_1 extends Thread {

    final PhaseFragment_4 listener;

    public PhaseFragment_4_1(PhaseFragment_4 holdListener) {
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

    public static void incrementProgress(PhaseFragment_4_1 thread) {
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
