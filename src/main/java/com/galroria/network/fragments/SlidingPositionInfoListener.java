/*
 * Completes the hand-off begun in SlidingMediaInfoListener. The source checks on the stored
 * MediaInfo pick where the metadata, name, artist and label come from. The result is a new
 * MusicDataBean.DataBean, stored on the parent's device when its play URL changed and sent to the
 * fragment handler as REFRESH_MEDIA_VIEW, then REFRESH_LIST_VIEW. The LPMediaInfo passed in is
 * filled here. Any exception clears the device's media info and posts FragmentCallbackRunnable.
 */
package com.galroria.network.fragments;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.utils.MediaInfo;
import com.galroria.network.utils.PositionInfo;
import com.galroria.network.utils.TrackImageCompressor;

import io.flutter.adapter.LPMediaInfo;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWDeviceUtils;
import io.flutter.adapter.Utils;

import java.util.Map;

/**
 * Handles the GetPositionInfo reply for tracks from the external sources detected in
 * SlidingMediaInfoListener. It builds a track entry for the device and pushes it to the fragment's
 * handler.
 */
class SlidingPositionInfoListener extends SWDeviceManager.MqttCallBackListener {
    /**
     * Supplies the device and fragment; this class reads parent.swDevice and
     * parent.slidingFragment directly.
     */
    final SlidingMediaInfoListener parent;
    final MediaInfo mediaInfo;
    /**
     * Arrives empty from the parent and is filled by parseMetaData below.
     */
    final LPMediaInfo lpMediaInfo;

    public SlidingPositionInfoListener(SlidingMediaInfoListener parent, MediaInfo mediaInfo, LPMediaInfo lpMediaInfo) {
        this.parent = parent;
        this.mediaInfo = mediaInfo;
        this.lpMediaInfo = lpMediaInfo;
    }

    @Override
    public void onRespone(String msg) {
        super.onRespone(msg);
        Log.d("MQTT", "getUiDeviceDatas3:" + msg);
        Map<String, Object> map = SWDeviceUtils.getDataMap(msg);
        PositionInfo positionInfo = new PositionInfo(map);
        if (DeviceFragment.isFromQQPlay(mediaInfo)) {
            lpMediaInfo.setMediaType("QPLAY");
        }

        // Because the parent forwards only four sources, this first branch covers just the
        // isFromKuGou case, which reads CurrentURIMetaData. The other three read the position
        // reply's track metadata.
        if (!DeviceFragment.isFromQQPlay(mediaInfo) && !DeviceFragment.isFromNetEasyPlay(mediaInfo) && !DeviceFragment.isFromSpotify(mediaInfo)) {
            lpMediaInfo.parseMetaData(mediaInfo.getCurrentURIMetaData());
        } else {
            lpMediaInfo.parseMetaData(positionInfo.getTrackMetaData());
        }

        try {
            MusicDataBean.DataBean track = new MusicDataBean.DataBean();
            if (DeviceFragment.isFromNetEasyPlay(mediaInfo)) {
                track.setName(lpMediaInfo.getTrackMetaData().split("title\\u003e")[1].split("\\u003c/dc:title")[0].replace("</dc:", ""));
                track.setArtist(lpMediaInfo.getTrackMetaData().split("creator\\u003e")[1].split("\\u003c/dc:creator")[0].replace("</dc:", ""));
                track.setName(Utils.encodeNetEaseString(track.getName()));
                track.setArtist(Utils.encodeNetEaseString(track.getArtist()));
                track.setMusicType("网易云音乐");
            } else {
                if (DeviceFragment.isFromKuGou(mediaInfo)) {
                    // Takes the text between "<upnp:artist><" and "></upnp:artist>" and strips the
                    // CDATA wrapper. For example "<upnp:artist><![CDATA[Band]]></upnp:artist>"
                    // gives "Band".
                    track.setArtist(mediaInfo.getCurrentURIMetaData().split("<upnp:artist><")[1].split("></upnp:artist>")[0].replace("![CDATA[", "").replace("]]", ""));
                } else {
                    track.setArtist(lpMediaInfo.getArtist());
                }

                track.setName(lpMediaInfo.getTitle());
            }

            // Label checks run after the name block; the isFromNetEasyPlay branch has already set
            // its own label.
            if (DeviceFragment.isFromQQPlay(mediaInfo)) {
                track.setMusicType("QQ音乐");
            }

            if (DeviceFragment.isFromKuGou(mediaInfo)) {
                track.setMusicType("酷狗音乐");
            }

            if (DeviceFragment.isFromSpotify(mediaInfo)) {
                track.setMusicType("Spotify");
            }

            LogUtils.e("test", "setMusicType2:" + track.getMusicType());
            // These fixed labels apply to every track built here.
            track.setUploadType("外部音源");
            track.setMediaType("投屏播放");
            // With no play URI, the URL is a fixed label plus the current millis, for example
            // label + "12345". This differs on each reply, so the check below replaces the
            // device's media info every time.
            String playUrl = TextUtils.isEmpty(lpMediaInfo.getPlayUri()) ? "外部音源:" + System.currentTimeMillis() : lpMediaInfo.getPlayUri();
            track.setPlayUrl(playUrl);
            track.setCoverUrl(TrackImageCompressor.extractCoverUrl(lpMediaInfo.getAlbumArtURI()));
            track.setAlbum(lpMediaInfo.getAlbum());
            track.setCreator(lpMediaInfo.getCreator());
            // Replaces the media type set a few lines above, so the bean ends with lpMediaInfo's
            // media type.
            track.setMediaType(lpMediaInfo.getMediaType());
            // Same replace-only-on-change rule as the parent's path, comparing play URLs.
            if (parent.swDevice != null && (parent.swDevice.getMediaInfo() == null || !parent.swDevice.getMediaInfo().getPlayUrl().equals(track.getPlayUrl()))) {
                parent.swDevice.setMediaInfo(track);
                LogUtils.e("test", "外部音源play:" + parent.slidingFragment.gson.toJson(track));
            }

            // Sent directly from this callback rather than posted as a task as the parent does.
            // The media-view message still precedes the list refresh.
            Message updateMsg = new Message();
            updateMsg.what = SlidingFragment.REFRESH_MEDIA_VIEW;
            updateMsg.obj = track;
            SlidingFragment.getHandler(parent.slidingFragment).sendMessage(updateMsg);
            SlidingFragment.getHandler(parent.slidingFragment).sendEmptyMessage(SlidingFragment.REFRESH_LIST_VIEW);
            parent.slidingFragment.lastSelectedDeviceUuid = parent.swDevice.getUuid();
            DeviceAdapter.urlMap.put(parent.swDevice.getUuid(), track.getCoverUrl());
        } catch (Exception e) {
            // Reached, for example, when a metadata marker is missing. The device's stored info is
            // cleared before FragmentCallbackRunnable is posted with this listener, the device and
            // 27.
            if (parent.swDevice != null) {
                parent.swDevice.setMediaInfo(null);
            }

            parent.slidingFragment.handler.post(new FragmentCallbackRunnable(this, parent.swDevice, 27));
        }

    }

    // Static bridge used by the posted task.
    public static void clearMediaUrlForDeviceAfterResponse(SlidingPositionInfoListener listener, SWDevice device) {
        listener.clearMediaUrlForDeviceAfterResponseImpl(device);
    }

    /**
     * Clears the media view and list like the parent's clear path, resetting lastMediaUrl and
     * storing an empty cover URL for the device.
     */
    private void clearMediaUrlForDeviceAfterResponseImpl(SWDevice device) {
        Message message = new Message();
        message.what = SlidingFragment.REFRESH_MEDIA_VIEW;
        message.obj = null;
        SlidingFragment.getHandler(this.parent.slidingFragment).sendMessage(message);
        SlidingFragment.getHandler(this.parent.slidingFragment).sendEmptyMessage(SlidingFragment.REFRESH_LIST_VIEW);
        this.parent.slidingFragment.lastSelectedDeviceUuid = device.getUuid();
        this.parent.slidingFragment.lastMediaUrl = "";
        DeviceAdapter.urlMap.put(device.getUuid(), "");
    }

    private void updateCoverUrlForDeviceAfterResponseImpl(SWDevice device) {
        Message message = new Message();
        message.what = SlidingFragment.REFRESH_MEDIA_VIEW;
        message.obj = null;
        SlidingFragment.getHandler(this.parent.slidingFragment).sendMessage(message);
        SlidingFragment.getHandler(this.parent.slidingFragment).sendEmptyMessage(SlidingFragment.REFRESH_LIST_VIEW);
        this.parent.slidingFragment.lastSelectedDeviceUuid = device.getUuid();
        this.parent.slidingFragment.lastMediaUrl = "";
        DeviceAdapter.urlMap.put(device.getUuid(), "");
    }
}
