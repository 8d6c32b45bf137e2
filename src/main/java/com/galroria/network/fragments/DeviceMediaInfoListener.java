/*
 * Every path ends in a cover update posted through the fragment's handler, except the four
 * handed-off sources, which follow the position path instead. A decoded track bean sets the cover
 * URL, while a null bean or any exception clears both the cover and the device's media info. The
 * fragment and UI device are reached through statusCallback.infoListener, and the Gson comes from
 * the same callback.
 */
package com.galroria.network.fragments;

import android.util.Log;

import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.utils.MediaInfo;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.TrackImageCompressor;

import io.flutter.adapter.LPMediaInfo;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWDeviceUtils;

import java.util.Map;
import java.util.Objects;

/**
 * Handles the reply to the GetMediaInfo request sent from DevicePlayerStatusCallback. It turns that reply
 * into the device's media info and the cover URL shown in the device list.
 */
class DeviceMediaInfoListener extends SWDeviceManager.MqttCallBackListener {
    /**
     * The callback that sent the request; its gson and infoListener supply the parser, fragment
     * and UI device.
     */
    final DevicePlayerStatusCallback statusCallback;

    public DeviceMediaInfoListener(DevicePlayerStatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    /**
     * Stores the cover URL under the device UUID in DeviceAdapter's static map, then redraws the
     * row whose index getUiDeviceIndex returns.
     */
    private void setCoverUrlOnUi(final SWDevice device, MusicDataBean.DataBean dataBean, UIDeivce uiDeivce) {
        DeviceAdapter.urlMap.put(device.getUuid(), dataBean.getCoverUrl());
        DeviceFragment fragment = this.statusCallback.infoListener.fragment;
        fragment.deviceAdapter.notifyItemChanged(fragment.getUiDeviceIndex(uiDeivce.getSwDevice().getUuid()));
    }

    /**
     * Stores an empty URL for this device and redraws its row.
     */
    private void clearCoverUrlOnUi(final SWDevice device, UIDeivce uiDeivce) {
        DeviceAdapter.urlMap.put(device.getUuid(), "");
        DeviceFragment fragment = this.statusCallback.infoListener.fragment;
        fragment.deviceAdapter.notifyItemChanged(fragment.getUiDeviceIndex(uiDeivce.getSwDevice().getUuid()));
    }

    /**
     * Same effect as clearCoverUrlOnUi; this one is posted from the catch block.
     */
    private void clearCoverUrlFallbackOnUi(final SWDevice device, UIDeivce uiDeivce) {
        DeviceAdapter.urlMap.put(device.getUuid(), "");
        DeviceFragment fragment = this.statusCallback.infoListener.fragment;
        fragment.deviceAdapter.notifyItemChanged(fragment.getUiDeviceIndex(uiDeivce.getSwDevice().getUuid()));
    }

    @Override
    public void onRespone(String response) {
        super.onRespone(response);
        Log.d("MQTT", "getUiDeviceDatas2:" + response);
        Map dataMap = SWDeviceUtils.getDataMap(response);
        MediaInfo mediaInfo = new MediaInfo(dataMap);
        // Created before the source check so the same empty instance can go to
        // DevicePositionInfoListener, which parses metadata into it.
        LPMediaInfo lpMediaInfo = new LPMediaInfo();
        // For these four sources the metadata below is not used. Position info is requested
        // instead and DevicePositionInfoListener takes over, so nothing after the return runs.
        if (DeviceFragment.isFromQQPlay(mediaInfo) || DeviceFragment.isFromNetEasyPlay(mediaInfo) || DeviceFragment.isFromKuGou(mediaInfo) || DeviceFragment.isFromSpotify(mediaInfo)) {
            SWDeviceManager.getInstance().publishMessageToDeviceWithData(this.statusCallback.infoListener.uiDevice.getSwDevice().getUuid(), "deviceinfo", "GetPositionInfo", MyToolsUtil.getDateTime(System.currentTimeMillis()), new DevicePositionInfoListener(this, mediaInfo, lpMediaInfo));
            return;
        }
        lpMediaInfo.parseMetaData(mediaInfo.getCurrentURIMetaData());
        SWDevice swDevice = this.statusCallback.infoListener.uiDevice.getSwDevice();
        DeviceFragment fragment = this.statusCallback.infoListener.fragment;
        UIDeivce uiDevice = this.statusCallback.infoListener.uiDevice;
        try {
            // The album art URI is decoded into track JSON, and a failure here or in Gson parsing
            // jumps to the catch block.
            String trackJson = TrackImageCompressor.decodeAlbumArtUriToJson(lpMediaInfo.getAlbumArtURI());
            MusicDataBean.DataBean dataBean = this.statusCallback.gson.fromJson(trackJson, MusicDataBean.DataBean.class);
            if (dataBean != null) {
                dataBean.setAlbum(lpMediaInfo.getAlbum());
                dataBean.setCreator(lpMediaInfo.getCreator());
                dataBean.setMediaType(lpMediaInfo.getMediaType());
                if (Objects.nonNull(swDevice)) {
                    // Replaced only when no media info is stored or the play URL differs, so a
                    // repeat reply for the same track keeps the stored bean.
                    if (swDevice.getMediaInfo() == null || !swDevice.getMediaInfo().getPlayUrl().equals(dataBean.getPlayUrl())) {
                        swDevice.setMediaInfo(dataBean);
                    }
                }
                fragment.handler.post(() -> setCoverUrlOnUi(swDevice, dataBean, uiDevice));
            } else {
                // Gson returns null for null input, which lands here and clears both the media
                // info and the cover.
                if (swDevice != null) {
                    swDevice.setMediaInfo(null);
                }
                fragment.handler.post(() -> clearCoverUrlOnUi(swDevice, uiDevice));
            }
        } catch (Exception e) {
            if (swDevice != null) {
                swDevice.setMediaInfo(null);
            }
            fragment.handler.post(() -> clearCoverUrlFallbackOnUi(swDevice, uiDevice));
        }
    }
}
