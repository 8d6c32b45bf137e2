/*
 * Handles the device's GetMediaInfo reply while refreshing one device row. For sources that none
 * of DeviceFragment's isFromQQPlay, isFromNetEasyPlay, isFromKuGou and isFromSpotify checks match,
 * it decodes the track data carried in the album art URI, stores it on the SWDevice and posts a
 * cover update for the row; a missing or unparsable bean clears the cover instead. For matching
 * sources it asks for GetPositionInfo and hands the parsed media info to MqttPositionInfoListener.
 */
package com.galroria.network.fragments;

import android.util.Log;

import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.utils.MediaInfo;
import com.galroria.network.utils.MyToolsUtil;
import io.flutter.adapter.LPMediaInfo;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWDeviceUtils;

import java.net.URLDecoder;
import java.util.Map;

class MqttMediaInfoListener extends SWDeviceManager.MqttCallBackListener {
   final MqttPlayerStatusCallback outer;

   public MqttMediaInfoListener(MqttPlayerStatusCallback outer) {
      this.outer = outer;
   }

   /**
    * Runs on the fragment's handler: records the cover URL under the device uuid in
    * DeviceAdapter's shared urlMap and redraws that device's row.
    */
   private void updateCoverAndRefresh(SWDevice swDevice, MusicDataBean.DataBean dataBean, UIDeivce uiDeivce) {
      DeviceAdapter.urlMap.put(swDevice.getUuid(), dataBean.getCoverUrl());
      DeviceFragment fragment = this.outer.outer.fragment;
      fragment.deviceAdapter.notifyItemChanged(fragment.getUiDeviceIndex(uiDeivce.getSwDevice().getUuid()));
   }

   /**
    * Stores an empty cover URL for the device and redraws its row, with the same body as
    * clearCoverAndRefresh.
    */
   private void clearCoverAndNotify(SWDevice swDevice, UIDeivce uiDeivce) {
      DeviceAdapter.urlMap.put(swDevice.getUuid(), "");
      DeviceFragment fragment = this.outer.outer.fragment;
      fragment.deviceAdapter.notifyItemChanged(fragment.getUiDeviceIndex(uiDeivce.getSwDevice().getUuid()));
   }

   private void clearCoverAndRefresh(SWDevice swDevice, UIDeivce uiDeivce) {
      DeviceAdapter.urlMap.put(swDevice.getUuid(), "");
      DeviceFragment fragment = this.outer.outer.fragment;
      fragment.deviceAdapter.notifyItemChanged(fragment.getUiDeviceIndex(uiDeivce.getSwDevice().getUuid()));
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      Log.d("MQTT", "getUiDeviceDatas2:" + response);
      Map<String, Object> dataMap = SWDeviceUtils.getDataMap(response);
      MediaInfo mediaInfo = new MediaInfo(dataMap);
      LPMediaInfo lpMediaInfo = new LPMediaInfo();
      if (!DeviceFragment.isFromQQPlay(mediaInfo) && !DeviceFragment.isFromNetEasyPlay(mediaInfo) && !DeviceFragment.isFromKuGou(mediaInfo) && !DeviceFragment.isFromSpotify(mediaInfo)) {
         lpMediaInfo.parseMetaData(mediaInfo.getCurrentURIMetaData());
         SWDevice swDevice = this.outer.outer.uiDeivce.getSwDevice();
         try {
            // The album art URI carries the track data as URL-encoded JSON.
            MusicDataBean.DataBean dataBean = this.outer.gson.fromJson(URLDecoder.decode(lpMediaInfo.getAlbumArtURI(), "UTF-8"), MusicDataBean.DataBean.class);
            if (dataBean != null) {
               dataBean.setAlbum(lpMediaInfo.getAlbum());
               dataBean.setCreator(lpMediaInfo.getCreator());
               dataBean.setMediaType(lpMediaInfo.getMediaType());
               // The device's media info is replaced only when it has none or the play URL
               // differs, so a repeat report of the same track keeps the existing object.
               if (swDevice != null && (swDevice.getMediaInfo() == null || !swDevice.getMediaInfo().getPlayUrl().equals(dataBean.getPlayUrl()))) {
                  swDevice.setMediaInfo(dataBean);
               }

               this.outer.outer.fragment.handler.post(() -> {
                  this.updateCoverAndRefresh(swDevice, dataBean, this.outer.outer.uiDeivce);
               });
               // Returns here so the clearing steps below run only when Gson yields no bean, for
               // example from an empty decoded string.
               return;
            }

            if (swDevice != null) {
               swDevice.setMediaInfo(null);
            }

            this.outer.outer.fragment.handler.post(() -> {
               this.clearCoverAndNotify(swDevice, this.outer.outer.uiDeivce);
            });
         } catch (Exception e) {
            if (swDevice != null) {
               swDevice.setMediaInfo(null);
            }

            this.outer.outer.fragment.handler.post(() -> {
               this.clearCoverAndRefresh(swDevice, this.outer.outer.uiDeivce);
            });
         }
      } else {
         // The request data is the current time formatted by MyToolsUtil.getDateTime; both parsed
         // media objects travel to the next listener, which finishes the row.
         SWDeviceManager.getInstance().publishMessageToDeviceWithData(this.outer.outer.uiDeivce.getSwDevice().getUuid(), "deviceinfo", "GetPositionInfo", MyToolsUtil.getDateTime(System.currentTimeMillis()), new MqttPositionInfoListener(this, mediaInfo, lpMediaInfo));
      }
   }
}
