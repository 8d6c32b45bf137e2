/*
 * Starts a history refresh for the device at position pos in DeviceFragment.uiDeivceList when the
 * user pulls the SmartRefreshLayout. onRefresh resets the fragment's page counter and builds a
 * POST body identifying the user and the device. It sends the body through OkHttp3Util with an
 * AiChatHistoryRefreshCallback, which reads this listener's fields to update the list and layouts.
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

class AiChatHistoryRefreshListener implements OnRefreshListener {
    final DeviceFragment fragment;
   final HistoryAiChatAdapter historyAiChatAdapter;
    final LinearLayout noDataLayout;

    /**
     * Index into the static DeviceFragment.uiDeivceList, read again on every refresh, so whatever
     * entry sits at that index when the user pulls is the one used.
     */
    final int pos;
   final SmartRefreshLayout smartRefreshLayout;

    public AiChatHistoryRefreshListener(DeviceFragment fragment, int pos, SmartRefreshLayout smartRefreshLayout, HistoryAiChatAdapter historyAiChatAdapter, LinearLayout linearLayout) {
        this.fragment = fragment;
        this.pos = pos;
        this.smartRefreshLayout = smartRefreshLayout;
        this.historyAiChatAdapter = historyAiChatAdapter;
        this.noDataLayout = linearLayout;
    }

    /**
     * A refresh always restarts at page 1 with 20 entries per request. The page-1 response
     * callback clears the list before filling it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Set before the URL is built, so the request asks for start=1 and the callback's
        // increment leaves the counter at 2.
        this.fragment.historyDataPage = 1;
        String url = new StringBuilder("http://chat-history.example/ai/app/api/queryMessagePre?start=").append(this.fragment.historyDataPage).append("&limit=20").toString();
        try {
            JSONObject jSONObject = new JSONObject();
            // The deviceId key carries the logged-in user's id from userInfoResponeBean, not a
            // value taken from the device entry.
            jSONObject.put("deviceId", this.fragment.mainService.userInfoResponeBean.getData().getId());
            // When both a SW device and a Bluetooth device are set, the Bluetooth address
            // overwrites the uuid. With neither, the body carries only deviceId.
            if (DeviceFragment.uiDeivceList.get(pos).getSwDevice() != null) {
                jSONObject.put("uuid", DeviceFragment.uiDeivceList.get(pos).getSwDevice().getUuid());
            }
            if (DeviceFragment.uiDeivceList.get(pos).getBluetoothDevice() != null) {
                jSONObject.put("uuid", DeviceFragment.uiDeivceList.get(pos).getBluetoothDevice().getAddress());
            }
            OkHttp3Util.doPost(url, jSONObject.toString(), new AiChatHistoryRefreshCallback(this));
        } catch (Exception e) {
            // Any exception while building the body, such as a JSON error or an out-of-range pos,
            // is only logged, and no request is sent.
            Log.e("test", "getHistoryDatase:" + e.getMessage());
        }
    }
}
