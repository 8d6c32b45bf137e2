/*
 * Handles the reply to the Play command sent before a seek. On "success" it publishes a Seek
 * control message whose Target is "00:" plus Utils.getStringTime2 of the saved position cast to
 * int. SlidingSeekReplyListener handles that message's reply. Other replies, or an exception while
 * building or publishing, end the sequence with no seek.
 */
package com.galroria.network.fragments;

import android.widget.SeekBar;

import com.google.gson.JsonObject;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.Utils;

class SlidingSeekPlayReplyListener extends SWDeviceManager.MqttCallBackListener {
    final SlidingSeekBarListener parent;
    final long currentProgress;
    final SeekBar seekBar;

    public SlidingSeekPlayReplyListener(SlidingSeekBarListener listener, long currentProgress, SeekBar seekBar) {
        this.parent = listener;
        this.currentProgress = currentProgress;
        this.seekBar = seekBar;
    }

    @Override
    public void onRespone(String result) {
        super.onRespone(result);
        if (result.equals("success")) {
            try {
                JsonObject data = new JsonObject();
                data.addProperty("Target", "00:" + Utils.getStringTime2((int)this.currentProgress));
                SWDeviceManager.getInstance().publishMessageToDeviceWithData(SWDeviceManager.getInstance().getSelectedDevice().getUuid(), "control", "Seek", data, new SlidingSeekReplyListener(this));
            } catch (Exception e) {
            }
        }

    }
}
