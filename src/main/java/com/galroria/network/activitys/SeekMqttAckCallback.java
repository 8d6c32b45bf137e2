/*
 * Handles the device's MQTT acknowledgement of the seek command sent by SeekMqttCallback. A
 * "success" reply schedules a MainTaskRunnable tagged 0 after one second and writes the new
 * current position into the selected device's play status. Any other reply schedules one tagged 1.
 * The two static entry points each set the sliding fragment's notAfterPull to true.
 */
package com.galroria.network.activitys;

import io.flutter.adapter.PlayStatusBean;
import io.flutter.adapter.SWDeviceManager;

        class SeekMqttAckCallback extends SWDeviceManager.MqttCallBackListener {

            @Override
            public void onRespone(String data) {
                // The base listener's handling runs first, before this class reads data.
                super.onRespone(data);
                if (data.equals("success")) {
                    // Posted before totlen is parsed, so an empty or non-numeric totlen cannot
                    // skip it.
                    ((BaseActivity) seekCallback.seekListener.owner).handler.postDelayed(new MainTaskRunnable(this, 0), 1000);
                    PlayStatusBean playStatusBean = SWDeviceManager.getInstance().getSelectedDevice().getPlayStatusBean();
                    int totalLenInt = Integer.parseInt(SWDeviceManager.getInstance().getSelectedDevice().getPlayStatusBean().getTotlen());

                    // The position is the seek bar progress times the total length divided by
                    // 10000, in int arithmetic: progress 5000 with totlen 300 gives 150.
                    playStatusBean.setCurpos(String.valueOf((seekCallback.seekBar.getProgress() * totalLenInt) / 10000));

                } else {
                    ((BaseActivity) seekCallback.seekListener.owner).handler.postDelayed(new MainTaskRunnable(this, 1), 1000);

                }
            }

            private void enableAfterPullInstance(){
                seekCallback.seekListener.owner.slidingFragment.notAfterPull = true;
            }

            public static void enableAfterPull(SeekMqttAckCallback target){
                target.enableAfterPullInstance();
            }

            final SeekMqttCallback seekCallback;

            public SeekMqttAckCallback(SeekMqttCallback seekCallback) {
                this.seekCallback = seekCallback;
            }

            private void enableAfterPull2Instance(){
                seekCallback.seekListener.owner.slidingFragment.notAfterPull = true;
            }

            public static void enableAfterPull2(SeekMqttAckCallback target){
                target.enableAfterPull2Instance();
            }
        }
