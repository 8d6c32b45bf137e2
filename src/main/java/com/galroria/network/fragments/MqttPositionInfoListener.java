/*
 * Finishes the row refresh from the device's GetPositionInfo reply, for tracks whose source is
 * recognised by DeviceFragment's isFrom checks. It parses metadata from this reply or from the
 * earlier media info, then builds a DataBean with name, artist, a source label and play and cover
 * URLs. It stores the bean on the SWDevice when the play URL changed and posts a cover update to
 * the fragment's handler. Any exception while building the bean drops the media info and clears
 * the cover.
 */
package com.galroria.network.fragments;

import android.text.TextUtils;
import android.util.Log;

import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.utils.MediaInfo;
import com.galroria.network.utils.PositionInfo;
import io.flutter.adapter.LPMediaInfo;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceUtils;
import io.flutter.adapter.Utils;

import java.util.Map;

class MqttPositionInfoListener extends SWDeviceManager.MqttCallBackListener {
   final MqttMediaInfoListener outer;
   final MediaInfo mediaInfo;
   final LPMediaInfo lpMediaInfo;

   public MqttPositionInfoListener(MqttMediaInfoListener outer, MediaInfo mediaInfo, LPMediaInfo lpMediaInfo) {
      this.outer = outer;
      this.mediaInfo = mediaInfo;
      this.lpMediaInfo = lpMediaInfo;
   }

   private void updateCoverAndRefresh(SWDevice swDevice, MusicDataBean.DataBean dataBean, UIDeivce uiDeivce) {
      DeviceAdapter.urlMap.put(swDevice.getUuid(), dataBean.getCoverUrl());
      DeviceFragment fragment = this.outer.outer.outer.fragment;
      fragment.deviceAdapter.notifyItemChanged(fragment.getUiDeviceIndex(uiDeivce.getSwDevice().getUuid()));
   }

   private void clearCoverAndNotify(SWDevice swDevice, UIDeivce uiDeivce) {
      DeviceAdapter.urlMap.put(swDevice.getUuid(), "");
      DeviceFragment fragment = this.outer.outer.outer.fragment;
      fragment.deviceAdapter.notifyItemChanged(fragment.getUiDeviceIndex(uiDeivce.getSwDevice().getUuid()));
   }

   private void clearCoverAndRefresh(SWDevice swDevice, UIDeivce uiDeivce) {
      DeviceAdapter.urlMap.put(swDevice.getUuid(), "");
      DeviceFragment fragment = this.outer.outer.outer.fragment;
      fragment.deviceAdapter.notifyItemChanged(fragment.getUiDeviceIndex(uiDeivce.getSwDevice().getUuid()));
   }

   @Override
   public void onRespone(String response) {
      super.onRespone(response);
      Log.d("MQTT", "getUiDeviceDatas3:" + response);
      Map<String, Object> dataMap = SWDeviceUtils.getDataMap(response);
      SWDevice swDevice = this.outer.outer.outer.uiDeivce.getSwDevice();
      PositionInfo positionInfo = new PositionInfo(dataMap);
      if (DeviceFragment.isFromQQPlay(this.mediaInfo)) {
         this.lpMediaInfo.setMediaType("QPLAY");
      }

      // Three source checks take track metadata from the position reply; every other source,
      // isFromKuGou included, keeps the current URI metadata from the media info reply.
      if (DeviceFragment.isFromQQPlay(this.mediaInfo) || DeviceFragment.isFromNetEasyPlay(this.mediaInfo) || DeviceFragment.isFromSpotify(this.mediaInfo)) {
         this.lpMediaInfo.parseMetaData(positionInfo.getTrackMetaData());
      } else {
         this.lpMediaInfo.parseMetaData(this.mediaInfo.getCurrentURIMetaData());
      }

      try {
         MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
         if (DeviceFragment.isFromNetEasyPlay(this.mediaInfo)) {
            // The splits need the escaped title and creator tags in the track metadata; without
            // them index 1 is out of range and the catch path clears the cover.
            dataBean.setName(this.lpMediaInfo.getTrackMetaData().split("title\\u003e")[1].split("\\u003c/dc:title")[0].replace("</dc:", ""));
            dataBean.setArtist(this.lpMediaInfo.getTrackMetaData().split("creator\\u003e")[1].split("\\u003c/dc:creator")[0].replace("</dc:", ""));
            dataBean.setName(Utils.encodeNetEaseString(this.lpMediaInfo.getTitle()));
            dataBean.setArtist(Utils.encodeNetEaseString(this.lpMediaInfo.getArtist()));
            dataBean.setMusicType("网易云音乐");
         } else {
            if (DeviceFragment.isFromKuGou(this.mediaInfo)) {
               // Takes the artist from the raw metadata and strips the CDATA wrapper:
               // <upnp:artist><![CDATA[Name]]></upnp:artist> splits to ![CDATA[Name]] and ends as
               // Name.
               dataBean.setArtist(this.mediaInfo.getCurrentURIMetaData().split("<upnp:artist><")[1].split("></upnp:artist>")[0].replace("![CDATA[", "").replace("]]", ""));
            } else {
               dataBean.setArtist(this.lpMediaInfo.getArtist());
            }

            dataBean.setName(this.lpMediaInfo.getTitle());
         }

         if (DeviceFragment.isFromQQPlay(this.mediaInfo)) {
            dataBean.setMusicType("QQ音乐");
         }

         if (DeviceFragment.isFromKuGou(this.mediaInfo)) {
            dataBean.setMusicType("酷狗音乐");
         }

         if (DeviceFragment.isFromSpotify(this.mediaInfo)) {
            dataBean.setMusicType("Spotify");
         }

         LogUtils.e("test", "setMusicType1:" + dataBean.getMusicType());
         // Fixed labels; the media type set here is replaced below by the one lpMediaInfo holds.
         dataBean.setUploadType("外部音源");
         dataBean.setMediaType("投屏播放");
         // An empty play URI becomes a fixed prefix plus the current milliseconds, so each such
         // reply gets a new URL and the check below always stores the new bean.
         dataBean.setPlayUrl(TextUtils.isEmpty(this.lpMediaInfo.getPlayUri()) ? "外部音源:" + System.currentTimeMillis() : this.lpMediaInfo.getPlayUri());
         dataBean.setCoverUrl(this.lpMediaInfo.getAlbumArtURI());
         dataBean.setAlbum(this.lpMediaInfo.getAlbum());
         dataBean.setCreator(this.lpMediaInfo.getCreator());
         dataBean.setMediaType(this.lpMediaInfo.getMediaType());

         // Only replace the device's media info when the track has changed.
         if (swDevice != null && (swDevice.getMediaInfo() == null || !swDevice.getMediaInfo().getPlayUrl().equals(dataBean.getPlayUrl()))) {
            swDevice.setMediaInfo(dataBean);
            LogUtils.e("test", "外部音源play:" + this.outer.outer.gson.toJson(dataBean));
         }

         // The cover refresh is posted even when the stored media info was kept unchanged.
         this.outer.outer.outer.fragment.handler.post(() -> {
            this.updateCoverAndRefresh(swDevice, dataBean, this.outer.outer.outer.uiDeivce);
         });
      } catch (Exception e) {
         // Any failure, such as a missing tag during the split parsing, drops the media info and
         // clears the row's cover.
         if (swDevice != null) {
            swDevice.setMediaInfo(null);
         }

         this.outer.outer.outer.fragment.handler.post(() -> {
            this.clearCoverAndRefresh(swDevice, this.outer.outer.outer.uiDeivce);
         });
      }
   }
}
