/*
 * Handles the reply to a load-more history request. It follows the same steps as the refresh
 * callback, with DeviceUpdateTask and RefreshLayoutTask in mode 1 and ArgsRunnable in mode 2. It
 * differs in three ways: it appends to historyAiChatBeanList instead of clearing it, it rewrites
 * messageAnswer (skipping nulls) instead of message, and it takes fallback text from the embedded
 * JSON's own message instead of the outer response's.
 */
package com.galroria.network.fragments;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.galroria.network.adapters.HistoryAiChatAdapter;
import com.galroria.network.beans.AiChatHistoryBean;
import com.galroria.network.beans.AiMusicResultBean;
import com.galroria.network.beans.ResopneBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LoadMoreResponseCallback implements Callback {
    final DeviceFragment deviceFragment;
    final SmartRefreshLayout smartRefreshLayout;
    final HistoryAiChatAdapter historyAiChatAdapter;
    final LinearLayout noDataLayout;

    public LoadMoreResponseCallback(DeviceFragment deviceFragment, SmartRefreshLayout smartRefreshLayout, HistoryAiChatAdapter historyAiChatAdapter, LinearLayout noDataLayout) {
        this.deviceFragment = deviceFragment;
        this.smartRefreshLayout = smartRefreshLayout;
        this.historyAiChatAdapter = historyAiChatAdapter;
        this.noDataLayout = noDataLayout;
    }

    @Override
    public void onFailure(final Call call, final IOException e) {

        Log.e("test", "getHistoryDatasf:" + e.getMessage());

        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

    }

    @Override
    public void onResponse(final Call call, Response response) throws IOException {
        String resJson = response.body().string();
        Log.e("test", "getHistoryDatas:" + resJson);

        // Parsed first only to decide whether to go on; later steps also receive this bean.
        ResopneBean resopneBeanErr = deviceFragment.gson.fromJson(resJson, ResopneBean.class);
        // Processing continues only when showErrorMsg returns true. Otherwise only the
        // indicators are stopped; the list and page stay as they were.
        if (!resopneBeanErr.showErrorMsg(deviceFragment.mainService.mainActivity, false)) {
            deviceFragment.mainService.mainActivity.runOnUiThread(() -> {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            });
            return;
        }

        final AiChatHistoryBean resopneBean = deviceFragment.gson.fromJson(resJson, AiChatHistoryBean.class);
        if (resopneBean != null && resopneBean.getData() != null) {
            // The UI thread applies the page, so the list and adapter are changed only there.
            deviceFragment.mainService.mainActivity.runOnUiThread(new DeviceUpdateTask(this,resopneBean,
                    resopneBeanErr,historyAiChatAdapter,smartRefreshLayout,1));
        } else {
            deviceFragment.mainService.mainActivity.runOnUiThread((new RefreshLayoutTask(smartRefreshLayout,1)));
        }
        // Queued after the update or no-more-data task, so the visibility check sees the list
        // after this page.
        deviceFragment.mainService.mainActivity.runOnUiThread(new ArgsRunnable(this,2,smartRefreshLayout, noDataLayout));
    }
    private static void runFinishRefreshNoMoreData(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    private void runAppendHistoryMessages(AiChatHistoryBean resopneBean, ResopneBean resopneBeanErr, HistoryAiChatAdapter historyAiChatAdapter, SmartRefreshLayout smartRefreshLayout) {
        // No clear here: each reply appends its rows after those already loaded.
        for (AiChatHistoryBean.DataDTO.ListDTO beanData : resopneBean.getData().getList()) {
            // Rows with a null answer are added unchanged.
            if (beanData.getMessageAnswer() != null) {
                if (beanData.getMessageAnswer().startsWith("{\"code\":")) {
                    // With ":200," and data,
                    // {"code":200,"data":{"song_name":"A","singer_name":"B"}} becomes "A-B".
                    // Without data, the embedded JSON's message is used.
                    if (beanData.getMessageAnswer().contains(":200,")) {
                        AiMusicResultBean musicResultBean = deviceFragment.gson.fromJson(beanData.getMessageAnswer(), AiMusicResultBean.class);
                        beanData.setMessageAnswer(musicResultBean.getData() == null ? musicResultBean.getMessage() : musicResultBean.getData().getSong_name() + "-" + musicResultBean.getData().getSinger_name());
                    } else {
                        // Any other embedded code is replaced by that JSON's own message field.
                        beanData.setMessageAnswer(deviceFragment.gson.fromJson(beanData.getMessageAnswer(), AiMusicResultBean.class).getMessage());
                    }
                } else if (beanData.getMessageAnswer().contains("{\"code\":")) {
                    // For text followed by JSON, the part from the first {"code": is parsed and
                    // removed. The remaining text keeps its prefix, with "song-singer" appended
                    // when data is present.
                    int start = beanData.getMessageAnswer().indexOf("{\"code\":");
                    String oStyle = beanData.getMessageAnswer().substring(start);
                    String replacedStr = beanData.getMessageAnswer().replace(oStyle, "");
                    AiMusicResultBean musicResultBean = deviceFragment.gson.fromJson(oStyle.trim(), AiMusicResultBean.class);
                    beanData.setMessageAnswer(musicResultBean.getData() == null ? replacedStr : replacedStr + musicResultBean.getData().getSong_name() + "-" + musicResultBean.getData().getSinger_name());
                }
            }
            deviceFragment.historyAiChatBeanList.add(beanData);
        }
        historyAiChatAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Each applied page moves the counter on by one, for example from 2 to 3 after the first
        // load-more following a refresh.
        deviceFragment.historyDataPage++;
    }

    /**
     * An empty list hides the refresh layout and shows the no-data view.
     */
    private void runUpdateListVisibility(SmartRefreshLayout smartRefreshLayout, LinearLayout noDataLayout) {
        smartRefreshLayout.setVisibility(deviceFragment.historyAiChatBeanList.size() == 0 ? View.GONE : View.VISIBLE);
        noDataLayout.setVisibility(deviceFragment.historyAiChatBeanList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    public static void appendHistoryMessages(LoadMoreResponseCallback h, AiChatHistoryBean resopneBean, ResopneBean resopneBeanErr, HistoryAiChatAdapter historyAiChatAdapter, SmartRefreshLayout smartRefreshLayout) {
        h.runAppendHistoryMessages(resopneBean, resopneBeanErr, historyAiChatAdapter, smartRefreshLayout);
    }

    public static void finishRefreshNoMoreData(SmartRefreshLayout smartRefreshLayout) {
        runFinishRefreshNoMoreData(smartRefreshLayout);

    }

    public static void updateListVisibility(LoadMoreResponseCallback h, SmartRefreshLayout refreshLayout, LinearLayout noDataLayout) {
        h.runUpdateListVisibility(refreshLayout, noDataLayout);
    }
}
