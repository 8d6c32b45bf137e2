/*
 * Handles a device's media-info reply for the sliding panel. If any of the four DeviceFragment
 * source checks matches, the work passes to a GetPositionInfo request. Otherwise the album-art URI
 * is decoded into a MusicDataBean.DataBean with the fragment's Gson. A bean is stored on the
 * device only when its play URL changed, and a posted task then sends REFRESH_MEDIA_VIEW and
 * REFRESH_LIST_VIEW and records the cover URL in DeviceAdapter.urlMap under the device UUID. A
 * null bean or any exception clears the device's media info and posts
 * SlidingMediaInfoClearRunnable instead.
 */
package com.galroria.network.fragments;

import android.os.Message;
import android.util.Log;

import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.utils.MediaInfo;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.TrackImageCompressor;

import io.flutter.adapter.LPMediaInfo;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWDeviceUtils;

import java.util.Map;

class SlidingMediaInfoListener extends SWDeviceManager.MqttCallBackListener {
    /**
     * Shared with SlidingPositionInfoListener, which reads slidingFragment and swDevice through
     * its parent reference.
     */
    final SlidingFragment slidingFragment;
    final SWDevice swDevice;

    public SlidingMediaInfoListener(SlidingFragment slidingFragment, SWDevice swDevice) {
        this.slidingFragment = slidingFragment;
        this.swDevice = swDevice;
    }

    @Override
    public void onRespone(String msg) {
        super.onRespone(msg);
        Log.d("MQTT", "SWDeviceManager.WorkMediaInfoTask4:");
        Map<String, Object> map = SWDeviceUtils.getDataMap(msg);
        MediaInfo mediaInfo = new MediaInfo(map);
        // Created empty so the hand-off path can give this same instance to
        // SlidingPositionInfoListener, which fills it from the position reply.
        LPMediaInfo track = new LPMediaInfo();
        // For these sources the work moves to SlidingPositionInfoListener, and this reply ends here.
        if (DeviceFragment.isFromQQPlay(mediaInfo) || DeviceFragment.isFromNetEasyPlay(mediaInfo) || DeviceFragment.isFromKuGou(mediaInfo) || DeviceFragment.isFromSpotify(mediaInfo)) {
            // The request data is the current time formatted by MyToolsUtil.getDateTime. The new
            // listener gets this listener, the parsed mediaInfo and the still-unparsed track.
            SWDeviceManager.getInstance().publishMessageToDeviceWithData(this.swDevice.getUuid(), "deviceinfo", "GetPositionInfo", MyToolsUtil.getDateTime(System.currentTimeMillis()), new SlidingPositionInfoListener(this, mediaInfo, track));
            return;
        }

        // On this path the metadata comes from the media-info reply's CurrentURIMetaData, not from
        // a position reply.
        track.parseMetaData(mediaInfo.getCurrentURIMetaData());

        try {
            // Any exception from decoding, JSON parsing or the setters below goes to the catch
            // block. That block clears state the same way a null bean does, but posts the clear
            // runnable with 1 instead of 0.
            String json = TrackImageCompressor.decodeAlbumArtUriToJson(track.getAlbumArtURI());
            MusicDataBean.DataBean bean = this.slidingFragment.gson.fromJson(json, MusicDataBean.DataBean.class);
            if (bean != null) {
                bean.setAlbum(track.getAlbum());
                bean.setCreator(track.getCreator());
                bean.setMediaType(track.getMediaType());
                // Replaced only when nothing is stored or the stored play URL differs, so a
                // repeated reply for the same track keeps the existing bean object.
                if (this.swDevice != null && (this.swDevice.getMediaInfo() == null || !this.swDevice.getMediaInfo().getPlayUrl().equals(bean.getPlayUrl()))) {
                    this.swDevice.setMediaInfo(bean);
                }

                // Runs from the fragment handler's queue, so the message sends and field writes
                // happen in the order that handler processes its tasks.
                this.slidingFragment.handler.post(() -> updateCoverUrlForDevice(this, bean, this.swDevice));
            } else {
                if (this.swDevice != null) {
                    this.swDevice.setMediaInfo(null);
                }

                this.slidingFragment.handler.post(new SlidingMediaInfoClearRunnable(this, this.swDevice, 0));
            }
        } catch (Exception e) {
            if (this.swDevice != null) {
                this.swDevice.setMediaInfo(null);
            }

            this.slidingFragment.handler.post(new SlidingMediaInfoClearRunnable(this, this.swDevice, 1));
        }

    }

    // Static bridge used by the posted task.
    public static void clearMediaUrlForDevice(SlidingMediaInfoListener listener, SWDevice device) {
        listener.clearMediaUrlForDeviceImpl(device);
    }

    // Static bridge used by the posted task.
    public static void updateCoverUrlForDevice(SlidingMediaInfoListener listener, MusicDataBean.DataBean bean, SWDevice device) {
        listener.updateCoverUrlForDeviceImpl(bean, device);
    }

    /**
     * Both messages go to the same handler at the same time, so REFRESH_MEDIA_VIEW carrying the
     * bean is handled before REFRESH_LIST_VIEW. The cover URL is then mapped to the device UUID
     * for the adapter.
     */
    private void updateCoverUrlForDeviceImpl(MusicDataBean.DataBean bean, SWDevice device) {
        Message message = new Message();
        message.what = SlidingFragment.REFRESH_MEDIA_VIEW;
        message.obj = bean;
        SlidingFragment.getHandler(this.slidingFragment).sendMessage(message);
        SlidingFragment.getHandler(this.slidingFragment).sendEmptyMessage(SlidingFragment.REFRESH_LIST_VIEW);
        this.slidingFragment.lastSelectedDeviceUuid = device.getUuid();
        DeviceAdapter.urlMap.put(device.getUuid(), bean.getCoverUrl());
    }

    /**
     * Same sequence as the update path but with a null obj. It also resets lastMediaUrl and stores
     * an empty cover URL for the device.
     */
    private void clearMediaUrlForDeviceImpl(SWDevice device) {
        Message message = new Message();
        message.what = SlidingFragment.REFRESH_MEDIA_VIEW;
        message.obj = null;
        SlidingFragment.getHandler(this.slidingFragment).sendMessage(message);
        SlidingFragment.getHandler(this.slidingFragment).sendEmptyMessage(SlidingFragment.REFRESH_LIST_VIEW);
        this.slidingFragment.lastSelectedDeviceUuid = device.getUuid();
        this.slidingFragment.lastMediaUrl = "";
        DeviceAdapter.urlMap.put(device.getUuid(), "");
    }

    // Static bridge used by the posted task.
    public static void clearMediaUrlOnFailure(SlidingMediaInfoListener listener, SWDevice device) {
        listener.clearMediaUrlOnFailureImpl(device);
    }

    /**
     * Same effect as clearMediaUrlForDeviceImpl; reached through the clearMediaUrlOnFailure
     * bridge.
     */
    private void clearMediaUrlOnFailureImpl(SWDevice device) {
        Message message = new Message();
        message.what = SlidingFragment.REFRESH_MEDIA_VIEW;
        message.obj = null;
        SlidingFragment.getHandler(this.slidingFragment).sendMessage(message);
        SlidingFragment.getHandler(this.slidingFragment).sendEmptyMessage(SlidingFragment.REFRESH_LIST_VIEW);
        this.slidingFragment.lastSelectedDeviceUuid = device.getUuid();
        this.slidingFragment.lastMediaUrl = "";
        DeviceAdapter.urlMap.put(device.getUuid(), "");
    }
}
