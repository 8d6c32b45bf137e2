/*
 * Keeps the phase seek bar, its text label and the stored phase value in step, and sends the phase
 * to the device as "@PH:<n>,aa". Live drags send on each change, and a final send follows 500 ms
 * after the finger lifts.
 */
package com.galroria.hiviswans.fragments;

import android.widget.SeekBar;

class PhaseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PhaseFragment fragment;

    public PhaseSeekBarListener(PhaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for changes made in code too, such as the hold steppers'; those update the label
        // and stored value here and send only while isTouchingSeekbar is set.
        fragment.binding.hzValueTv.setText(progress + "");
        fragment.resetValueButtons();
        // Both the stored value and the send are skipped when no BLE service is connected.
        if (fragment.mainActivity.getConnectBleService() != null) {
            fragment.mainActivity.getConnectBleService().deviceValuesBean.setPha(fragment.binding.hzSeekbarProgress.getProgress());
        }
        if (fragment.mainActivity.getConnectBleService() != null) {
            if (fragment.isTouchingSeekbar) {
                fragment.mainActivity.getConnectBleService()
                        .writeDatas(("@PH:" +
                                fragment.binding.hzSeekbarProgress.getProgress() + ",aa").getBytes());
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        fragment.isTouchingSeekbar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.isTouchingSeekbar = false;
        // The delayed re-apply sends the settled value once more after the drag; e.g. a drag
        // ending at 90 sends "@PH:90,aa" again 500 ms later.
        fragment.handler.postDelayed(() -> applyProgress(seekBar), 500);
    }

    private void applyProgress(SeekBar seekBar) {
        fragment.binding.hzValueTv.setText(seekBar.getProgress() + "");
        fragment.resetValueButtons();
        if (fragment.mainActivity.getConnectBleService() != null) {
            fragment.mainActivity.getConnectBleService().deviceValuesBean.setPha(fragment.binding.hzSeekbarProgress.getProgress());
        }
        if (fragment.mainActivity.getConnectBleService() != null) {
            fragment.mainActivity.getConnectBleService()
                    .writeDatas(("@PH:" +
                            fragment.binding.hzSeekbarProgress.getProgress() + ",aa").getBytes());
        }
    }

    // Static entry point for EventDispatchRunnable.
    static void lambdaApplyProgress(PhaseSeekBarListener listener, SeekBar seekBar) {
        listener.applyProgress(seekBar);
    }
}
