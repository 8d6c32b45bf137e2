/*
 * Seek-bar listener for the sliding panel. In mode 0 a user drag clears notAfterPull. Releasing
 * the bar turns its position into a time and first sends Play, over MQTT or through
 * mSWPlayControl, carrying that time to the reply handler that issues the seek. In mode 1 the
 * release calls blePlayMusicAdapter.seedTo directly.
 */
package com.galroria.network.fragments;

import android.widget.SeekBar;

import com.galroria.network.UIApplication;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.Utils;

class SlidingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SlidingFragment fragment;

    public SlidingSeekBarListener(SlidingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            LogUtils.e("test", "OnSeekBarChange:onProgressChanged");
            if (UIApplication.deviceModeIndex == 0) {
                this.fragment.notAfterPull = false;
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogUtils.e("test", "OnSeekBarChange:onStartTrackingTouch");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (UIApplication.deviceModeIndex == 0) {
            // Drops every pending task and message on the fragment's handler before the seek
            // sequence starts.
            this.fragment.handler.removeCallbacksAndMessages(null);
            // The end-time label gets "00:" prepended, so "mm:ss" becomes "00:mm:ss" for
            // getIntTime.
            int totalTime = Utils.getIntTime("00:" + this.fragment.binding.endTimeTv.getText().toString());
            // Progress is on a 0..10000 scale
            long currentProgress = (long)seekBar.getProgress() * totalTime / 10000L;
            LogUtils.e("test", "currentProgress:" + currentProgress + " Progress:" + seekBar.getProgress() + " getIntTime:" + totalTime);
            if (SWDeviceManager.getInstance().getSelectedDevice().isMqttMode()) {
                SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(SWDeviceManager.getInstance().getSelectedDevice().getUuid(), "control", "Play", new SlidingSeekPlayReplyListener(this, currentProgress, seekBar));
            } else {
                this.fragment.mSWPlayControl.play(new SlidingSeekPlayControlCallback(this, currentProgress, seekBar));
            }
        } else if (UIApplication.deviceModeIndex == 1) {
            // Mode 1 skips the Play step and notAfterPull handling and passes progress times 1000
            // to seedTo.
            this.fragment.mainService.mainActivity.blePlayMusicAdapter.seedTo(seekBar.getProgress() * 1000);
        }

    }
}
