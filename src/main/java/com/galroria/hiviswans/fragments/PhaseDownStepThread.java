package com.galroria.hiviswans.fragments;

// Steps the phase value down every 500 ms while the left button of PhaseDownTouchListener is held
class PhaseDownStepThread extends Thread {

    final PhaseDownTouchListener listener;

    public PhaseDownStepThread(PhaseDownTouchListener holdListener) {
        listener = holdListener;
        listener.fragment.stepThread = this;
    }

    @Override
    public void run() {
        // The first step runs at once, then one every 500 ms, until ACTION_UP on the left image
        // clears canChangeValue or a newer hold thread takes over.
        while (listener.fragment.canChangeValue && listener.fragment.stepThread == this) {
            // Seekbar changes must run on the UI thread, so each step is posted. Index 9 makes
            // FragmentActionRunnable call decrementProgress.
            listener.fragment.getActivity().runOnUiThread(new FragmentActionRunnable(this, 9));
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static void decrementProgress(PhaseDownStepThread thread) {
        thread.stepDown();
    }

    private void stepDown() {
        if (listener.fragment.binding
                .hzSeekbarProgress.getProgress() != 0) {
            listener.fragment.binding.hzSeekbarProgress
                    .setProgress(listener.fragment.binding
                            .hzSeekbarProgress.getProgress() - 1);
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
