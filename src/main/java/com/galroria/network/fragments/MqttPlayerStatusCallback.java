/*
 * Receives a device's player status during the row refresh and stores it on the SWDevice. When the
 * status is stop and the fragment's mainService holds a queued AiAudioDataBean for that device, it
 * moves on. The last remaining URL ends the queue, and MQTT-mode devices then resume their current
 * queue at the saved index, while a longer list drops its head and plays the next URL. Either way
 * it then requests GetMediaInfo, handing over to MqttMediaInfoListener.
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

class MqttPlayerStatusCallback implements SWDeviceUtils.GetDevicePlayerStatusCallback {
   final MqttDeviceInfoListener outer;
   final Gson gson;

   public MqttPlayerStatusCallback(MqttDeviceInfoListener outer, Gson gson) {
      this.outer = outer;
      this.gson = gson;
   }

   /**
    * The empty failure handler ends the refresh chain here, so no media info is requested.
    */
   @Override
   public void onFailure(String message) {
   }

   @Override
   public void onResponse(PlayStatusBean playStatusBean) {
      this.outer.uiDeivce.getSwDevice().setPlayStatusBean(playStatusBean);
      // Once the player stops, move on in the queued audio list of this device.
      if (this.outer.uiDeivce.getSwDevice().getPlayStatusBean().getStatus().equals("stop") && this.outer.fragment.mainService.audioUrlListMap.containsKey(this.outer.uiDeivce.getSwDevice().getUuid())) {
         AiAudioDataBean audioDataBean = this.outer.fragment.mainService.audioUrlListMap.get(this.outer.uiDeivce.getSwDevice().getUuid());
         List audioUrlList = this.outer.fragment.mainService.audioUrlListMap.get(this.outer.uiDeivce.getSwDevice().getUuid()).getAudioUrlList();
         Log.d("test", "updateTimeai：" + audioUrlList.size());
         // A single entry means the last queued URL has just finished; its saved progress, index
         // and playing flag are kept before the list is cleared.
         if (audioUrlList.size() == 1) {
            long currentProgress = audioDataBean.getCurrentProgress();
            int currentIndex = audioDataBean.getCurrentIndex();
            boolean playing = audioDataBean.isPlaying();
            audioUrlList.clear();
            this.outer.fragment.mainService.audioUrlListMap.remove(this.outer.uiDeivce.getSwDevice().getUuid());
            if (this.outer.uiDeivce.getSwDevice().isMqttMode()) {
               try {
                  JsonObject params = new JsonObject();
                  params.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                  params.addProperty("Index", currentIndex);
                  // Plays the device's current queue at the saved index; once any reply arrives,
                  // the saved position is sought and the saved play state applied.
                  SWDeviceManager.getInstance().publishMessageToDeviceWithData(this.outer.uiDeivce.getSwDevice().getUuid(), "control", "PlayQueueWithIndex", params, new SWDeviceManager.MqttCallBackListener() {
                     @Override
                     public void onRespone(String response) {
                        Log.e("test", "playf:" + response);
                        MqttPlayerStatusCallback.this.outer.uiDeivce.getSwDevice().setSeek(currentProgress);
                        MqttPlayerStatusCallback.this.outer.fragment.setPlayStatus(MqttPlayerStatusCallback.this.outer.uiDeivce.getSwDevice(), playing);
                     }
                  });
               } catch (Exception e) {
                  // Failures to resume the previous queue are ignored.
               }
            }
         } else if (audioUrlList.size() != 0) {
            // Removes the finished URL; for example [a, b, c] becomes [b, c] and b is played next.
            audioUrlList.remove(0);

            try {
               JsonObject params = new JsonObject();
               // The next URL travels inside an Httpcmd string, setPlayerCmd:play: followed by the
               // URL.
               params.addProperty("Httpcmd", "setPlayerCmd:play:" + (String) audioUrlList.get(0));
               SWDeviceManager.getInstance().publishMessageToDeviceWithData(this.outer.uiDeivce.getSwDevice().getUuid(), "deviceinfo", "setPlayerCmd", params, new SWDeviceManager.MqttCallBackListener() {
                  @Override
                  public void onRespone(String response) {
                     Log.e("test", "httpplayt:" + response);
                  }
               });
            } catch (Exception e) {
               Log.e("test", "httpplayf:" + e.getMessage());
            }
         }

         // The bean goes back only while URLs remain. After the single-URL case the entry stays
         // removed.
         if (!audioUrlList.isEmpty()) {
            audioDataBean.setAudioUrlList(audioUrlList);
            this.outer.fragment.mainService.audioUrlListMap.put(this.outer.uiDeivce.getSwDevice().getUuid(), audioDataBean);
         }
      }

      // Requested on every status response, whether or not a queue step ran.
      SWDeviceManager.getInstance().publishMessageToDeviceWithData(this.outer.uiDeivce.getSwDevice().getUuid(), "deviceinfo", "GetMediaInfo", MyToolsUtil.getDateTime(System.currentTimeMillis()), new MqttMediaInfoListener(this));
   }
}
