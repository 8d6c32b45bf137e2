/*
 * Handles the reply to the first-page history request. A network failure only stops the refresh
 * and load-more indicators. A response body is parsed twice: as ResopneBean for the error check,
 * then as AiChatHistoryBean for the rows. UI work is posted to the main activity's UI thread:
 * DeviceUpdateTask or RefreshLayoutTask in mode 0, then ArgsRunnable in mode 1.
 * runAppendHistoryMessages replaces the shared history list, turns embedded result JSON into
 * "song-singer" text, notifies the adapter and advances historyDataPage.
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

class HistoryResponseCallback implements Callback {
    final HistoryRefreshListener parent;

    public HistoryResponseCallback(HistoryRefreshListener parent) {
        this.parent = parent;
    }

    /**
     * An empty list hides the refresh layout and shows the no-data view; otherwise the reverse.
     */
    private void runUpdateListVisibility(SmartRefreshLayout refreshLayout, LinearLayout noDataLayout) {
        refreshLayout.setVisibility(parent.deviceFragment.historyAiChatBeanList.size() == 0 ? View.GONE : View.VISIBLE);
        noDataLayout.setVisibility(parent.deviceFragment.historyAiChatBeanList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    public static void updateListVisibility(HistoryResponseCallback h, SmartRefreshLayout refreshLayout, LinearLayout noDataLayout) {
        h.runUpdateListVisibility(refreshLayout, noDataLayout);
    }

    @Override
    public void onFailure(final Call call, final IOException e) {

        Log.e("test", "getHistoryDatasf:" + e.getMessage());

        parent.smartRefreshLayout.finishRefresh();
        parent.smartRefreshLayout.finishLoadMore();

    }

    @Override
    public void onResponse(final Call call, Response response) throws IOException {
        // The body is read once into a string and then parsed twice.
        String resJson = response.body().string();
        Log.e("test", "getHistoryDatas:" + resJson);

        ResopneBean resopneBeanErr = parent.deviceFragment.gson.fromJson(resJson, ResopneBean.class);
        // Work continues only when showErrorMsg returns true. Otherwise the list is left as it is
        // and only the refresh and load-more indicators are stopped.
        if (!resopneBeanErr.showErrorMsg(parent.deviceFragment.mainService.mainActivity, false)) {
            parent.deviceFragment.mainService.mainActivity.runOnUiThread(() -> {
                parent.smartRefreshLayout.finishRefresh();
                parent.smartRefreshLayout.finishLoadMore();
            });
            return;
        }
        final AiChatHistoryBean resopneBean = parent.deviceFragment.gson.fromJson(resJson, AiChatHistoryBean.class);
        // A null bean or null data takes the RefreshLayoutTask path instead of touching the list.
        if (resopneBean != null && resopneBean.getData() != null) {

            Log.e("test", "getHistoryDatas2:" + resopneBean.getData().getList().size());

            parent.deviceFragment.mainService.mainActivity.runOnUiThread(new DeviceUpdateTask(this,resopneBean,
                    resopneBeanErr,parent.historyAiChatAdapter,parent.smartRefreshLayout,0));

        } else {
            Log.e("test", "getHistoryDatas3:0");

            parent.deviceFragment.mainService.mainActivity.runOnUiThread(new RefreshLayoutTask(parent.smartRefreshLayout,0));
        }
        // Queued after the data task on the same UI thread, so it runs after that task.
        parent.deviceFragment.mainService.mainActivity.runOnUiThread(new ArgsRunnable(this,1,parent.smartRefreshLayout, parent.noDataLayout));
    }

    private void runAppendHistoryMessages(AiChatHistoryBean resopneBean, ResopneBean resopneBeanErr, HistoryAiChatAdapter historyAiChatAdapter, SmartRefreshLayout smartRefreshLayout) {
        // Clearing first makes a refresh replace the list instead of appending to it.
        parent.deviceFragment.historyAiChatBeanList.clear();
        for (AiChatHistoryBean.DataDTO.ListDTO beanData : resopneBean.getData().getList()) {
            // A message that is itself a result JSON becomes "song-singer" when it holds ":200,"
            // and its data. Otherwise it is shown as the outer response message.
            if (beanData.getMessage().startsWith("{\"code\":")) {
                // A message that is itself the result JSON with ":200,", such as
                // {"code":200,"data":{"song_name":"A","singer_name":"B"}}, becomes "A-B". With
                // null data it takes the outer response's message.
                if (beanData.getMessage().contains(":200,")) {
                    AiMusicResultBean musicResultBean = parent.deviceFragment.gson.fromJson(beanData.getMessage(), AiMusicResultBean.class);
                    beanData.setMessage(musicResultBean.getData() == null ? resopneBeanErr.getMessage() : musicResultBean.getData().getSong_name() + "-" + musicResultBean.getData().getSinger_name());
                } else {
                    beanData.setMessage(resopneBeanErr.getMessage());
                }
            } else if (beanData.getMessage().contains("{\"code\":")) {
                // For text followed by JSON, such as Hi {"code":200,...}, the JSON is cut from its
                // first {"code": and parsed. The text before it, "Hi ", then gets "A-B" appended.
                // This branch does not check for ":200,".
                int start = beanData.getMessage().indexOf("{\"code\":");
                String oStyle = beanData.getMessage().substring(start);
                String replacedStr = beanData.getMessage().replace(oStyle, "");
                AiMusicResultBean musicResultBean = parent.deviceFragment.gson.fromJson(oStyle.trim(), AiMusicResultBean.class);
                beanData.setMessage(musicResultBean.getData() == null ? replacedStr : replacedStr + musicResultBean.getData().getSong_name() + "-" + musicResultBean.getData().getSinger_name());
            }

            parent.deviceFragment.historyAiChatBeanList.add(beanData);
        }
        historyAiChatAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        // Advances from 1 to 2 after a refresh, so the next load-more continues from the second
        // page.
        parent.deviceFragment.historyDataPage++;
    }

    /**
     * Static because it needs only the layout; it marks that no further pages exist.
     */
    private static void runFinishRefreshNoMoreData(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    public static void appendHistoryMessages(HistoryResponseCallback h, AiChatHistoryBean resopneBean, ResopneBean resopneBeanErr, HistoryAiChatAdapter historyAiChatAdapter, SmartRefreshLayout smartRefreshLayout) {
        h.runAppendHistoryMessages(resopneBean, resopneBeanErr, historyAiChatAdapter, smartRefreshLayout);
    }
    public static void finishRefreshNoMoreData(SmartRefreshLayout smartRefreshLayout) {
        runFinishRefreshNoMoreData(smartRefreshLayout);
    }
}
