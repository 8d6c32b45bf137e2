package com.galroria.hiviswans.fragments;

import android.widget.SeekBar;

/**
 * Seekbar listener for PhaseFragment. Every change updates the value text, clears preset
 * highlights and stores the value in deviceValuesBean.
 */
class PhaseFragment_2 implements SeekBar.OnSeekBarChangeListener {
    final PhaseFragment this$0;

    public PhaseFragment_2(PhaseFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this$0.binding.hzValueTv.setText(progress + "");
        this$0.resetValueButtons();
        if (this$0.mainActivity.getConnectBleService() != null) {
            this$0.mainActivity.getConnectBleService().deviceValuesBean.setPha(this$0.binding.hzSeekbarProgress.getProgress());
        }
        if (this$0.mainActivity.getConnectBleService() != null) {
            // Sends only during a user drag. Code-driven setProgress calls send their own command,
            // so sending here as well would send it twice.
            if (this$0.isTouchingSeekbar) {
                this$0.mainActivity.getConnectBleService()
                        .writeDatas(("@PH:" +
                                this$0.binding.hzSeekbarProgress.getProgress() + ",aa").getBytes());
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this$0.isTouchingSeekbar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this$0.isTouchingSeekbar = false;
        // Re-applies and always sends the final progress 500 ms after release, whatever
        // isTouchingSeekbar is. Releasing at 120 sends "@PH:120,aa".
        this$0.handler.postDelayed(() -> applyProgress(seekBar), 500);
    }

    private void applyProgress(SeekBar seekBar) {
        this$0.binding.hzValueTv.setText(seekBar.getProgress() + "");
        this$0.resetValueButtons();
        if (this$0.mainActivity.getConnectBleService() != null) {
            this$0.mainActivity.getConnectBleService().deviceValuesBean.setPha(this$0.binding.hzSeekbarProgress.getProgress());
        }
        if (this$0.mainActivity.getConnectBleService() != null) {
            this$0.mainActivity.getConnectBleService()
                    .writeDatas(("@PH:" +
                            this$0.binding.hzSeekbarProgress.getProgress() + ",aa").getBytes());
        }
    }

    // Static entry point for EventDispatchRunnable.
    static void lambdaApplyProgress(PhaseFragment_2 listener, SeekBar seekBar) {
        listener.applyProgress(seekBar);
    }
}
