/*
 * Stores a device's play status and, when playback has stopped, advances or finishes an AI audio
 * URL list kept per device UUID in the main service's audioUrlListMap. The list is consumed one
 * URL per stop: the head is removed and the next URL is sent as a play command. Once one URL is
 * left, the saved queue position is restored instead. Every status reply reaching onResponse ends
 * with a GetMediaInfo request handled by DeviceMediaInfoListener, whether or not a list exists.
 */
package com.galroria.network.fragments;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galroria.network.beans.AiAudioDataBean;
import com.galroria.network.utils.MyToolsUtil;

import io.flutter.adapter.LPPlayQueueType;
import io.flutter.adapter.PlayStatusBean;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWDeviceUtils;

import java.util.List;

class DevicePlayerStatusCallback implements SWDeviceUtils.GetDevicePlayerStatusCallback {
    /**
     * The listener that started the chain; its fragment and uiDevice are used here and by
     * DeviceMediaInfoListener.
     */
    final DeviceInfoReplyListener infoListener;
    final Gson gson;


    public DevicePlayerStatusCallback(final DeviceInfoReplyListener infoListener, final Gson gson) {
        this.infoListener = infoListener;
        this.gson = gson;
    }

    /**
     * A failed status query does nothing, so no media info request is sent for that round.
     */
    @Override
    public void onFailure(String s) {
    }

    @Override
    public void onResponse(PlayStatusBean playStatusBean) {
        this.infoListener.uiDevice.getSwDevice().setPlayStatusBean(playStatusBean);
        // Only a "stop" status with an entry for this UUID touches the list; any other status goes
        // straight to the media info request.
        if (this.infoListener.uiDevice.getSwDevice().getPlayStatusBean().getStatus().equals("stop")
        && this.infoListener.fragment.mainService.audioUrlListMap.containsKey(this.infoListener.uiDevice.getSwDevice().getUuid())) {
            AiAudioDataBean aiAudioDataBean = this.infoListener.fragment.mainService.audioUrlListMap.get(this.infoListener.uiDevice.getSwDevice().getUuid());
            List<String> audioUrlList = this.infoListener.fragment.mainService.audioUrlListMap.get(this.infoListener.uiDevice.getSwDevice().getUuid()).getAudioUrlList();
            Log.d("test", "updateTimeai：" + audioUrlList.size());
            // With one URL left the list is done. The entry is removed and, in MQTT mode, the
            // current queue resumes at the saved index, with progress and play state passed to
            // AiAudioQueueResumeListener.
            if (audioUrlList.size() == 1) {
                long progress = aiAudioDataBean.getCurrentProgress();
                int index = aiAudioDataBean.getCurrentIndex();
                boolean isPlay = aiAudioDataBean.isPlaying();
                audioUrlList.clear();
                this.infoListener.fragment.mainService.audioUrlListMap.remove(this.infoListener.uiDevice.getSwDevice().getUuid());
                if (this.infoListener.uiDevice.getSwDevice().isMqttMode()) {
                    try {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                        jsonObject.addProperty("Index", index);
                        SWDeviceManager.getInstance().publishMessageToDeviceWithData(this.infoListener.uiDevice.getSwDevice().getUuid(), "control", "PlayQueueWithIndex", jsonObject, new AiAudioQueueResumeListener(this, progress, isPlay));
                    } catch (Exception e) {

                    }
                }
            } else if (audioUrlList.size() != 0) {
                // Example: stopping with [a, b, c] removes a, plays b and puts back [b, c]. The
                // next stop plays c and leaves [c], and the stop after that resumes the saved
                // queue. An empty list matches neither branch and stays in the map as it is.
                audioUrlList.remove(0);
                try {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("Httpcmd", "setPlayerCmd:play:" + audioUrlList.get(0));
                    SWDeviceManager.getInstance().publishMessageToDeviceWithData(this.infoListener.uiDevice.getSwDevice().getUuid(), "deviceinfo", "setPlayerCmd", jsonObject, new AiAudioNextPlayListener(this));
                } catch (Exception e) {
                    Log.d("test", "httpplayf:" + e);
                }
            }
            // The bean goes back only while URLs remain. After the one-URL case the entry stays
            // removed.
            if (!audioUrlList.isEmpty()) {
                aiAudioDataBean.setAudioUrlList(audioUrlList);
                this.infoListener.fragment.mainService.audioUrlListMap.put(this.infoListener.uiDevice.getSwDevice().getUuid(), aiAudioDataBean);
            }
        }
        SWDeviceManager.getInstance().publishMessageToDeviceWithData(this.infoListener.uiDevice.getSwDevice().getUuid(), "deviceinfo", "GetMediaInfo", MyToolsUtil.getDateTime(System.currentTimeMillis()), new DeviceMediaInfoListener(this));
    }
}
