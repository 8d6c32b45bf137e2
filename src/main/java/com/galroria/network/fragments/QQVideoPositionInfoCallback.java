/*
 * Second step of the casting poll: turns the position map reported by the device into a
 * PositionInfo, stores its URL and title on the fragment as the projecting video, and then queries
 * the device's transport state, handing the PositionInfo to QQVideoTransportInfoCallback. Missing
 * or unparsable fields fall back to fixed defaults, so the later step always receives a duration
 * string.
 */
package com.galroria.network.fragments;

import com.galroria.network.utils.ModelUtil;
import com.galroria.network.utils.PositionInfo;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;

import java.util.HashMap;
import java.util.Map;

class QQVideoPositionInfoCallback implements FlutterPlayControlAdapter.ControlReceiveCallback {
   final QQVideoPositionTimerTask owner;
   /**
    * Captured when the poll started, so the follow-up transport query targets the same device even
    * if the selection changes in between.
    */
   final SWDevice selectedDevice;

   public QQVideoPositionInfoCallback(QQVideoPositionTimerTask owner, SWDevice selectedDevice) {
      this.owner = owner;
      this.selectedDevice = selectedDevice;
   }

   @Override
   public void receive(Object arguments) {
      // A result that is not a Map is ignored and the chain stops here, leaving the floating bar
      // as it was.
      if (arguments instanceof Map) {
         Map<String, Object> stringObjectMap = (Map)arguments;
         HashMap<String, String> deviceEventData = new HashMap<>();
         Object curpos = stringObjectMap.get("curpos");
         if (curpos != null) {
            try {
               // The value is divided by 1000 with integer division before formatting, so 83500
               // becomes 83; a value that is not a number falls back to 00:00:00.
               deviceEventData.put("RelTime", ModelUtil.toTimeString(Long.parseLong(curpos.toString()) / 1000L));
            } catch (Exception e) {
               deviceEventData.put("RelTime", "00:00:00");
            }
         } else {
            deviceEventData.put("RelTime", "00:00:00");
         }

         Object totLen = stringObjectMap.get("totlen");
         if (totLen != null) {
            try {
               deviceEventData.put("TrackDuration", ModelUtil.toTimeString(Long.parseLong(totLen.toString()) / 1000L));
            } catch (Exception e) {
               deviceEventData.put("TrackDuration", "00:00:00");
            }
         } else {
            deviceEventData.put("TrackDuration", "00:00:00");
         }

         Object playUrl = stringObjectMap.get("trackMetaData");
         if (playUrl != null) {
            deviceEventData.put("TrackMetaData", playUrl.toString());
         } else {
            // When trackMetaData is absent, the title stored on the fragment becomes the text
            // NOT_IMPLEMENTED.
            deviceEventData.put("TrackMetaData", "NOT_IMPLEMENTED");
         }

         Object trackURI = stringObjectMap.get("trackURI");
         if (trackURI != null) {
            deviceEventData.put("TrackURI", trackURI.toString());
         } else {
            deviceEventData.put("TrackURI", "");
         }

         // Track, AbsTime and the two counts are filled with fixed values, with AbsTime copying
         // RelTime; 2147483647 is Integer.MAX_VALUE.
         deviceEventData.put("Track", "1");
         deviceEventData.put("AbsTime", deviceEventData.get("RelTime"));
         deviceEventData.put("RelCount", "2147483647");
         deviceEventData.put("AbsCount", "2147483647");
         PositionInfo positionInfo = new PositionInfo(deviceEventData);
         LogUtils.e("taskGetPositionInfoExTimerTask2:" + this.owner.fragment.gson.toJson(arguments));
         LogUtils.e("PositionInfo:" + positionInfo.getRelTime() + " getTrackDuration:" + positionInfo.getTrackDuration() + " getTrackURI:" + positionInfo.getTrackURI() + " getTrackMetaData:" + positionInfo.getTrackMetaData());
         // Overwritten on every poll, so the fragment follows what the device reports rather than
         // what this app last sent.
         this.owner.fragment.projectingVideoTitle = positionInfo.getTrackMetaData();
         this.owner.fragment.projectingVideoUrl = positionInfo.getTrackURI();
         this.owner.fragment.mSWPlayControl.getTransportInfoOnDevice(selectedDevice.getUuid(), new QQVideoTransportInfoCallback(this, positionInfo));
      }

   }

   @Override
   public void success(Object object) {
   }

   @Override
   public void fail(Object O) {
   }


}
