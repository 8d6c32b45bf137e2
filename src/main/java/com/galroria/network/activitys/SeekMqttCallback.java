/*
 * Starts a seek over MQTT in two steps. When the preceding request replies "success", it builds a
 * JSON object whose Target is "00:" plus Utils.getStringTime2 of currentProgress. It then
 * publishes a control/Seek message to the selected device's UUID, with SeekMqttAckCallback waiting
 * for the reply. Any other reply, or an exception while publishing, schedules a
 * MultiTargetRunnable tagged 12 after one second.
 */
package com.galroria.network.activitys;

import android.widget.SeekBar;

import com.google.gson.JsonObject;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.Utils;

        class SeekMqttCallback extends SWDeviceManager.MqttCallBackListener {

            @Override
            public void onRespone(String data) {
                super.onRespone(data);
                if (data.equals("success")) {
                    try {
                        JsonObject property = new JsonObject();
                        property.addProperty("Target", "00:" + Utils.getStringTime2((int) currentProgress));
                        SWDeviceManager.getInstance().publishMessageToDeviceWithData(SWDeviceManager.getInstance().getSelectedDevice().getUuid(), "control", "Seek", property, new SeekMqttAckCallback(this));
                    } catch (Exception e) {
                        ((BaseActivity) seekListener.owner).handler.postDelayed(new MultiTargetRunnable(this, 12), 1000);

                    }


                } else {

                    ((BaseActivity) seekListener.owner).handler.postDelayed(new MultiTargetRunnable(this, 12), 1000);

                }
            }


            final SeekBarChangeListener seekListener;

            /**
             * Seek target chosen on the bar; it is narrowed to int before formatting.
             */
            final long currentProgress;

            /**
             * Kept so that SeekMqttAckCallback can read the bar's progress when the seek is
             * acknowledged.
             */
            final SeekBar seekBar;

            public SeekMqttCallback(SeekBarChangeListener seekListener, long currentProgress, SeekBar seekBar) {
                this.seekListener = seekListener;
                this.currentProgress = currentProgress;
                this.seekBar = seekBar;
            }

            private void enableAfterPullInstance(){
                seekListener.owner.slidingFragment.notAfterPull = true;
            }

            public static void enableAfterPull(SeekMqttCallback target){
                target.enableAfterPullInstance();
            }
        }
