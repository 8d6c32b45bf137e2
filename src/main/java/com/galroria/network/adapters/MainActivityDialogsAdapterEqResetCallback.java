/*
 * Handles the OkHttp response to a device EQ parameter request made for item. It parses the JSON
 * body with the activity's Gson into DeviceEqBean and refills the adapter's two lists with entries
 * whose param contains "EQ" or "EH". Then, on the UI thread, it updates the selected-EQ UI and
 * redraws the chart 2 s later.
 */
package com.galroria.network.adapters;

import com.galroria.network.beans.ChangeVoiceBean;
import com.galroria.network.beans.DeviceEqBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MainActivityDialogsAdapterEqResetCallback implements Callback { 
    final ChangeVoiceBean item; 
    final MainActivityDialogsAdapter adapter; 
     
    public MainActivityDialogsAdapterEqResetCallback(final MainActivityDialogsAdapter adapter, final ChangeVoiceBean item) 
    { 
		super();
        this.adapter = adapter;
        this.item = item;
    } 

    private void m_refreshChart(final ChangeVoiceBean item) 
    {
        adapter.setchartData(item,false);
    }

  	private void m_show(final ChangeVoiceBean item)
    {
        adapter.updateCurrentSelectingEqUi(item);
        // The chart is redrawn 2000 ms after the EQ UI update, via the main handler, with false as
        // the second argument.
        adapter.mainActivity.handler.postDelayed(() -> m_refreshChart(item), 2000L);
    } 
	
    @Override
    public void onFailure(final Call call, final IOException ex) {
        // A failed request only logs, leaving both lists untouched.
        io.flutter.adapter.LogUtils.e("test", "resetWifiDeviceEqf:" + ex.getMessage());
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        final ChangeVoiceBean item = this.item;
        try {
            // Runs on OkHttp's thread; a null body, bad JSON or null data throws, and the catch
            // only logs it, possibly after the lists were already cleared.
            final String gsonString = new String(response.body().bytes());
            io.flutter.adapter.LogUtils.e("test", "getDspParam:" + gsonString);
            final DeviceEqBean deviceEqBean = adapter.mainActivity.gson.fromJson(gsonString, DeviceEqBean.class);
            // Both lists are cleared before refilling, so repeated responses do not pile up
            // entries.
            adapter.deviceBeanListEq.clear();
            adapter.deviceBeanListEH.clear();
            for (final DeviceEqBean.DataDTO dataDTO : deviceEqBean.getData()) {
                if (dataDTO.getParam().contains("EQ")) {
                    adapter.deviceBeanListEq.add(dataDTO);
                }
				// Not an else: a param containing both, such as "EQ_EH1", goes into both lists.
				if (dataDTO.getParam().contains("EH")) {
                    adapter.deviceBeanListEH.add(dataDTO);
                }
            }
            adapter.mainActivity.runOnUiThread(() -> m_show(item));
        }
        catch (Exception e) {
            io.flutter.adapter.LogUtils.e("test", "getDspParamef:" + e.getMessage());
        }
    }
}
