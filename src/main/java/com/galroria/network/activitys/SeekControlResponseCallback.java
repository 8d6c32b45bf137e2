/*
 * Handles the device's answer to a direct seek. On success it schedules a MainNotifyRunnable
 * tagged 1 after one second and stores a new current position in the selected device's play
 * status. On failure it schedules one tagged 0. The static enableAfterPull entry points set
 * slidingFragment.notAfterPull to true.
 */
package com.galroria.network.activitys;

import com.pelbevia.android.cling.control.callback.ControlCallback;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.PlayStatusBean;
import io.flutter.adapter.SWDeviceManager;

        class SeekControlResponseCallback implements ControlCallback {

            @Override
            public void success(IResponse response) {
                // Posted before totlen is parsed, so an empty or non-numeric totlen cannot skip it.
                ((BaseActivity) seekControl.seekListener.owner).handler.postDelayed(new MainNotifyRunnable(this, 1), 1000);
                PlayStatusBean playStatusBean = SWDeviceManager.getInstance().getSelectedDevice().getPlayStatusBean();
                // A totlen that is not an integer throws NumberFormatException here, and curpos
                // keeps its old value.
                int totalLenInt = Integer.parseInt(SWDeviceManager.getInstance().getSelectedDevice().getPlayStatusBean().getTotlen());
                // Scales the seek bar progress by the total length over 10000: progress 2500 with
                // totlen 200 gives 2500*200/10000 = 50, stored as "50".
                playStatusBean.setCurpos(String.valueOf((seekControl.seekBar.getProgress() * totalLenInt) / 10000));
            }

            private void enableAfterPullOnSuccess(){
                seekControl.seekListener.owner.slidingFragment.notAfterPull = true;
            }

            public static void enableAfterPull2(SeekControlResponseCallback target){
                target.enableAfterPullOnSuccess();
            }

            @Override
            public void fail(IResponse response) {
                ((BaseActivity) seekControl.seekListener.owner).handler.postDelayed(new MainNotifyRunnable(this, 0), 1000);
            }

            private void enableAfterPullOnFail(){
                seekControl.seekListener.owner.slidingFragment.notAfterPull = true;
            }

            public static void enableAfterPull(SeekControlResponseCallback target){
                target.enableAfterPullOnFail();
            }

            final SeekControlCallback seekControl;

            public SeekControlResponseCallback(SeekControlCallback seekControl) {
                this.seekControl = seekControl;
            }
        }
