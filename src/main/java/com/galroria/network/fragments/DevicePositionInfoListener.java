/*
 * Builds the track shown for a device from a GetPositionInfo reply, together with the MediaInfo
 * and LPMediaInfo handed over by DeviceMediaInfoListener for four sources. It chooses the metadata
 * to parse by source and fills a new DataBean with title, artist, a fixed source label, play URL
 * and cover. The bean is stored on the device when the track changed, and a cover update is posted
 * through the fragment's handler. Any exception while building the bean clears the device's media
 * info and the cover instead.
 */
package com.galroria.network.fragments;

import android.text.TextUtils;
import android.util.Log;

import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.utils.MediaInfo;
import com.galroria.network.utils.PositionInfo;

import io.flutter.adapter.LPMediaInfo;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWDeviceUtils;
import io.flutter.adapter.Utils;

import java.util.Map;

class DevicePositionInfoListener extends SWDeviceManager.MqttCallBackListener {
   /**
    * Reached through parent.statusCallback.infoListener for the fragment, UI device and Gson.
    */
   final DeviceMediaInfoListener parent;
   final MediaInfo mediaInfo;
   final LPMediaInfo lpMediaInfo;

   public DevicePositionInfoListener(DeviceMediaInfoListener parent, MediaInfo mediaInfo, LPMediaInfo lpMediaInfo) {
      this.parent = parent;
      this.mediaInfo = mediaInfo;
      this.lpMediaInfo = lpMediaInfo;
   }

   /**
    * Static entries that the lambdas posted below use to reach the private cover methods.
    */
   public static void runShowCover(DevicePositionInfoListener callback, SWDevice device, MusicDataBean.DataBean bean, UIDeivce uiDeivce) {
      callback.setCoverUrlOnUi(device, bean, uiDeivce);
   }

   public static void runClearCover(DevicePositionInfoListener callback, SWDevice device, UIDeivce uiDeivce) {
      callback.clearCoverUrlFallbackOnUi(device, uiDeivce);
   }

   private void setCoverUrlOnUi(SWDevice device, MusicDataBean.DataBean bean, UIDeivce uiDeivce) {
      DeviceAdapter.urlMap.put(device.getUuid(), bean.getCoverUrl());
      DeviceFragment fragment = this.parent.statusCallback.infoListener.fragment;
      fragment.deviceAdapter.notifyItemChanged(fragment.getUiDeviceIndex(uiDeivce.getSwDevice().getUuid()));
   }

   private void clearCoverUrlOnUi(SWDevice device, UIDeivce uiDeivce) {
      DeviceAdapter.urlMap.put(device.getUuid(), "");
      DeviceFragment fragment = this.parent.statusCallback.infoListener.fragment;
      fragment.deviceAdapter.notifyItemChanged(fragment.getUiDeviceIndex(uiDeivce.getSwDevice().getUuid()));
   }

   private void clearCoverUrlFallbackOnUi(SWDevice device, UIDeivce uiDeivce) {
      DeviceAdapter.urlMap.put(device.getUuid(), "");
      DeviceFragment fragment = this.parent.statusCallback.infoListener.fragment;
      fragment.deviceAdapter.notifyItemChanged(fragment.getUiDeviceIndex(uiDeivce.getSwDevice().getUuid()));
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      Log.d("MQTT", "getUiDeviceDatas3:" + response);
      Map<String, Object> dataMap = SWDeviceUtils.getDataMap(response);
      SWDevice swDevice = this.parent.statusCallback.infoListener.uiDevice.getSwDevice();
      PositionInfo positionInfo = new PositionInfo(dataMap);
      // QQ sources are tagged with media type QPLAY on the shared LPMediaInfo before its metadata
      // is parsed, and the bean copies that type at the end.
      if (DeviceFragment.isFromQQPlay(this.mediaInfo)) {
         this.lpMediaInfo.setMediaType("QPLAY");
      }

      // QQ, NetEase and Spotify take track metadata from the position reply, while any other
      // source, such as KuGou, parses the current URI metadata.
      if (!DeviceFragment.isFromQQPlay(this.mediaInfo) && !DeviceFragment.isFromNetEasyPlay(this.mediaInfo) && !DeviceFragment.isFromSpotify(this.mediaInfo)) {
         this.lpMediaInfo.parseMetaData(this.mediaInfo.getCurrentURIMetaData());
      } else {
         this.lpMediaInfo.parseMetaData(positionInfo.getTrackMetaData());
      }

      try {
         MusicDataBean.DataBean bean = new MusicDataBean.DataBean();
         // NetEase name and artist end up as the parsed title and artist passed through
         // Utils.encodeNetEaseString. The split calls before them throw when their markers are
         // absent, which sends the reply to the catch block.
         if (DeviceFragment.isFromNetEasyPlay(this.mediaInfo)) {
            bean.setName(this.lpMediaInfo.getTrackMetaData().split("title\\u003e")[1].split("\\u003c/dc:title")[0].replace("</dc:", ""));
            bean.setArtist(this.lpMediaInfo.getTrackMetaData().split("creator\\u003e")[1].split("\\u003c/dc:creator")[0].replace("</dc:", ""));
            bean.setName(Utils.encodeNetEaseString(this.lpMediaInfo.getTitle()));
            bean.setArtist(Utils.encodeNetEaseString(this.lpMediaInfo.getArtist()));
            bean.setMusicType("网易云音乐");
         } else {
            if (DeviceFragment.isFromKuGou(this.mediaInfo)) {
               // The KuGou artist is cut from the upnp:artist element with its CDATA wrapper
               // removed, and a missing element makes index [1] throw into the catch block.
               bean.setArtist(this.mediaInfo.getCurrentURIMetaData().split("<upnp:artist><")[1].split("></upnp:artist>")[0].replace("![CDATA[", "").replace("]]", ""));
            } else {
               bean.setArtist(this.lpMediaInfo.getArtist());
            }

            bean.setName(this.lpMediaInfo.getTitle());
         }

         if (DeviceFragment.isFromQQPlay(this.mediaInfo)) {
            bean.setMusicType("QQ音乐");
         }

         if (DeviceFragment.isFromKuGou(this.mediaInfo)) {
            bean.setMusicType("酷狗音乐");
         }

         if (DeviceFragment.isFromSpotify(this.mediaInfo)) {
            bean.setMusicType("Spotify");
         }

         LogUtils.e("test", "setMusicType1:" + bean.getMusicType());
         // The media type set here is replaced further down by the one from LPMediaInfo.
         bean.setUploadType("外部音源");
         bean.setMediaType("投屏播放");
         // Without a play URI, the URL becomes a fixed label, a colon and the current time in
         // milliseconds. That value differs on practically every reply, so the stored media info
         // is replaced each time.
         if (TextUtils.isEmpty(this.lpMediaInfo.getPlayUri())) {
            bean.setPlayUrl("外部音源:" + System.currentTimeMillis());
         } else {
            bean.setPlayUrl(this.lpMediaInfo.getPlayUri());
         }

         bean.setCoverUrl(this.lpMediaInfo.getAlbumArtURI());
         bean.setAlbum(this.lpMediaInfo.getAlbum());
         bean.setCreator(this.lpMediaInfo.getCreator());
         bean.setMediaType(this.lpMediaInfo.getMediaType());
         // Stored only when the device has no media info or a different play URL.
         if (swDevice != null && (swDevice.getMediaInfo() == null || swDevice.getMediaInfo() != null && !swDevice.getMediaInfo().getPlayUrl().equals(bean.getPlayUrl()))) {
            swDevice.setMediaInfo(bean);
            LogUtils.e("test", "外部音源play:" + this.parent.statusCallback.gson.toJson(bean));
         }

         UIDeivce uiDeivce = this.parent.statusCallback.infoListener.uiDevice;
         this.parent.statusCallback.infoListener.fragment.handler.post(() -> runShowCover(this, swDevice, bean, uiDeivce));
      } catch (Exception e) {
         if (swDevice != null) {
            swDevice.setMediaInfo(null);
         }

         UIDeivce uiDeivce = this.parent.statusCallback.infoListener.uiDevice;
         this.parent.statusCallback.infoListener.fragment.handler.post(() -> runClearCover(this, swDevice, uiDeivce));
      }

   }
}
