/*
 * Handles pull-to-refresh of the AI chat history for the device at index pos of uiDeivceList. It
 * resets the page to 1 and posts deviceId and uuid as JSON to the queryMessagePre endpoint.
 * HistoryResponseCallback handles the reply and reads this listener's layout, adapter and
 * empty-view fields.
 */
package com.galroria.network.fragments;

import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.galroria.network.adapters.HistoryAiChatAdapter;
import com.galroria.network.utils.OkHttp3Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

class HistoryRefreshListener implements OnRefreshListener {
    final DeviceFragment deviceFragment;
    /**
     * Index into DeviceFragment.uiDeivceList; it must still be in range when the refresh fires.
     */
    final int pos;
    final SmartRefreshLayout smartRefreshLayout;
    final HistoryAiChatAdapter historyAiChatAdapter;
    final LinearLayout noDataLayout;

    public HistoryRefreshListener(DeviceFragment deviceFragment, int pos, SmartRefreshLayout smartRefreshLayout, HistoryAiChatAdapter historyAiChatAdapter, LinearLayout noDataLayout) {
        this.deviceFragment = deviceFragment;
        this.pos = pos;
        this.smartRefreshLayout = smartRefreshLayout;
        this.historyAiChatAdapter = historyAiChatAdapter;
        this.noDataLayout = noDataLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Reset before the URL is built, so a refresh always asks for start=1&limit=20.
        deviceFragment.historyDataPage = 1;
        String url = "http://api.example/ai/app/api/queryMessagePre?start=" +
                deviceFragment.historyDataPage + "&limit=20";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId", deviceFragment.mainService.userInfoResponeBean.getData().getId());

            // When both devices are set, the Bluetooth address overwrites the swDevice uuid
            // because put replaces the existing "uuid" key.
            if (DeviceFragment.uiDeivceList.get(pos).getSwDevice() != null) {
                jsonObject.put("uuid", DeviceFragment.uiDeivceList.get(pos).getSwDevice().getUuid());
            }
            if (DeviceFragment.uiDeivceList.get(pos).getBluetoothDevice() != null) {
                jsonObject.put("uuid", DeviceFragment.uiDeivceList.get(pos).getBluetoothDevice().getAddress());
            }

            OkHttp3Util.doPost(url, jsonObject.toString(), new HistoryResponseCallback(this));
        } catch (Exception e) {
            Log.e("test", "getHistoryDatase:" + e.getMessage());

        }
    }
}
