/*
 * Callback for an EQ reset request: the reply carries the device's DSP parameters, which replace
 * adapter.deviceBeanListEq and adapter.deviceBeanListEH. It then refreshes the open EQ dialog on
 * the UI thread without touching the selected tab or level. The lists are sorted by whether each
 * entry's param contains "EQ" or "EH", as when the dialog is first opened. A failed request or an
 * unreadable reply only logs, so the dialog keeps showing the previous values.
 */
package com.galroria.network.adapters;

import android.app.Activity;

import com.galroria.network.beans.ChangeVoiceBean;
import com.galroria.network.beans.DeviceEqBean;

import io.flutter.adapter.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MainActivityDialogsAdapterRestoreDspCallback implements Callback {
    final MainActivityDialogsAdapter adapter;
    final ChangeVoiceBean item;

    /**
     * Redraws the level selector at once and the chart two seconds later, the same order used when
     * the dialog is first shown.
     */
    private void updateEqUi(ChangeVoiceBean item) {
        adapter.updateCurrentSelectingEqUi(item);
        adapter.mainActivity.handler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                refreshChart(item);
            }
        }, 2000L);
    }

    private void refreshChart(ChangeVoiceBean item) {
        adapter.setchartData(item, false);
    }

    public MainActivityDialogsAdapterRestoreDspCallback(MainActivityDialogsAdapter adapter, ChangeVoiceBean changeVoiceBean) {
        this.adapter = adapter;
        this.item = changeVoiceBean;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        LogUtils.e("test", "resetWifiDeviceEqf:" + e.getMessage());
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        try {
            String responseStr = new String(response.body().bytes());
            LogUtils.e("test", "getDspParam:" + responseStr);
            // A reply Gson cannot parse, or one with a null data list or param, throws before the
            // lists are touched and is caught below.
            DeviceEqBean deviceEqBean = adapter.mainActivity.gson.fromJson(responseStr, DeviceEqBean.class);
            // The lists are replaced only after the whole reply has been read, so an unparsable or
            // incomplete reply leaves the old values.
            List<DeviceEqBean.DataDTO> eqList = new ArrayList<>();
            List<DeviceEqBean.DataDTO> ehList = new ArrayList<>();
            // An entry whose param contains both "EQ" and "EH" goes into both lists; one with
            // neither is dropped.
            for (DeviceEqBean.DataDTO datum : deviceEqBean.getData()) {
                if (datum.getParam().contains("EQ")) {
                    eqList.add(datum);
                }
                if (datum.getParam().contains("EH")) {
                    ehList.add(datum);
                }
            }
            adapter.deviceBeanListEq.clear();
            adapter.deviceBeanListEq.addAll(eqList);
            adapter.deviceBeanListEH.clear();
            adapter.deviceBeanListEH.addAll(ehList);
            Activity mainActivity = adapter.mainActivity;
            final ChangeVoiceBean changeVoiceBean = this.item;
            // OkHttp delivers the reply off the main thread, so the UI refresh is posted with
            // runOnUiThread.
            mainActivity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    updateEqUi(changeVoiceBean);
                }
            });
        } catch (Exception e) {
            LogUtils.e("test", new StringBuilder("getDspParamef:").append(e.getMessage()).toString());
        }
    }
}
