/*
 * Handles the response to a history refresh request sent by AiChatHistoryRefreshListener, and
 * reaches that listener's fragment list, adapter and layouts through parent. onResponse runs off
 * the UI thread. It parses the body twice, once as ResopneBean for the status and message and once
 * as AiChatHistoryBean for the items, then queues the UI work with runOnUiThread. A page with data
 * reaches updateHistoryMessagesBody, which rewrites embedded music-result JSON into readable text,
 * refills historyAiChatBeanList and advances historyDataPage. After either outcome, a visibility
 * update is queued so either the list or the no-data layout is shown.
 */
package com.galroria.network.fragments;
import io.flutter.adapter.LogUtils;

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

class AiChatHistoryRefreshCallback implements Callback {
    /**
     * Gives access to the fragment that holds the list, the page counter, Gson and mainService,
     * plus the adapter, refresh layout and no-data layout passed to the listener.
     */
    final AiChatHistoryRefreshListener parent;

    public AiChatHistoryRefreshCallback(AiChatHistoryRefreshListener parent) {
        this.parent = parent;
    }


    /**
     * These three static methods only forward to the private bodies. This one needs no instance
     * because it touches only the layout passed in.
     */
    public static void finishRefreshNoMoreData(SmartRefreshLayout smartRefreshLayout) {
        finishRefreshNoMoreDataBody(smartRefreshLayout);
    }

    public static void updateEmptyVisibility(AiChatHistoryRefreshCallback o, SmartRefreshLayout smartRefreshLayout, LinearLayout linearLayout) {
        o.updateEmptyVisibilityBody(smartRefreshLayout, linearLayout);
    }

    public static void updateHistoryMessages(AiChatHistoryRefreshCallback o, AiChatHistoryBean aiChatHistoryBean, ResopneBean resopneBean, HistoryAiChatAdapter historyAiChatAdapter, SmartRefreshLayout smartRefreshLayout) {
        o.updateHistoryMessagesBody(aiChatHistoryBean, resopneBean, historyAiChatAdapter, smartRefreshLayout);
    }

    /**
     * Refresh path: the list is cleared before filling, so it replaces history rather than
     * appending. Page moves on by one on success, so page 1 becomes 2 for the next load-more.
     */
    private void updateHistoryMessagesBody(AiChatHistoryBean aiChatHistoryBean, ResopneBean resopneBean, HistoryAiChatAdapter historyAiChatAdapter, SmartRefreshLayout smartRefreshLayout) {
        this.parent.fragment.historyAiChatBeanList.clear();
        for (AiChatHistoryBean.DataDTO.ListDTO historyAiChatBean : aiChatHistoryBean.getData().getList()) {
            // A message that is entirely a JSON result becomes "song-singer" when it holds
            // ":200," and its data. Otherwise it becomes the response's top-level message.
            if (historyAiChatBean.getMessage().startsWith("{\"code\":")) {
                // The ":200," test is a plain substring check on the raw text, not a parsed code.
                // For example, {"code":200,"data":{...}} with song_name and singer_name becomes
                // "song-singer", and a null data falls back to resopneBean's message.
                if (historyAiChatBean.getMessage().contains(":200,")) {
                    AiMusicResultBean aiMusicResultBean = this.parent.fragment.gson.fromJson(historyAiChatBean.getMessage(), AiMusicResultBean.class);
                    historyAiChatBean.setMessage(aiMusicResultBean.getData() == null ? resopneBean.getMessage() : aiMusicResultBean.getData().getSong_name() + "-" + aiMusicResultBean.getData().getSinger_name());
                } else {
                    historyAiChatBean.setMessage(resopneBean.getMessage());
                }
            } else if (historyAiChatBean.getMessage().contains("{\"code\":")) {
                // For mixed text, everything from the first {"code": to the end is parsed as JSON
                // and cut from the text. For "Now playing {"code":200,...}", the prefix "Now
                // playing " is kept and gets "song-singer" appended, or stays alone when data is
                // null.
                int indexOf = historyAiChatBean.getMessage().indexOf("{\"code\":");
                String substring = historyAiChatBean.getMessage().substring(indexOf);
                String replace = historyAiChatBean.getMessage().replace(substring, "");
                AiMusicResultBean aiMusicResultBean2 = this.parent.fragment.gson.fromJson(substring.trim(), AiMusicResultBean.class);
                historyAiChatBean.setMessage(aiMusicResultBean2.getData() == null ? replace : new StringBuilder(replace).append(aiMusicResultBean2.getData().getSong_name()).append("-")
                        .append(aiMusicResultBean2.getData().getSinger_name()).toString());
            }
            this.parent.fragment.historyAiChatBeanList.add(historyAiChatBean);
        }
        historyAiChatAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        this.parent.fragment.historyDataPage++;
    }
    /**
     * Stops the refresh indicator and puts the footer into SmartRefreshLayout's no-more-data
     * state, so later load-more attempts stop. The list and historyDataPage are not touched here.
     */
    private static void finishRefreshNoMoreDataBody(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * The two views always take opposite states. A list of size 0 hides the refresh layout and
     * shows linearLayout, and any other size does the reverse.
     */
    private void updateEmptyVisibilityBody(SmartRefreshLayout smartRefreshLayout, LinearLayout linearLayout) {
        smartRefreshLayout.setVisibility(this.parent.fragment.historyAiChatBeanList.size() == 0 ? View.GONE : View.VISIBLE);
        linearLayout.setVisibility(this.parent.fragment.historyAiChatBeanList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * On failure both indicators stop, and the list and page stay as they were.
     */
    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        Log.e("test", "getHistoryDatasf:" + e.getMessage());
        this.parent.smartRefreshLayout.finishRefresh();
        this.parent.smartRefreshLayout.finishLoadMore();
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once, so the same string feeds both Gson parses.
        String string = response.body().string();
        LogUtils.e("test", "getHistoryDatas:" + string);
        // Parsed first for its code and message. The message also serves as fallback text for
        // music results in updateHistoryMessagesBody.
        ResopneBean resopneBean = this.parent.fragment.gson.fromJson(string, ResopneBean.class);
        // Unless this check passes, only the indicators are stopped; the list and page stay as they were.
        if (!resopneBean.showErrorMsg(this.parent.fragment.mainService.mainActivity, false)) {
            this.parent.fragment.mainService.mainActivity.runOnUiThread(() -> {
                this.parent.smartRefreshLayout.finishRefresh();
                this.parent.smartRefreshLayout.finishLoadMore();
            });
            return;
        }

        final AiChatHistoryBean historyAiChatBean = this.parent.fragment.gson.fromJson(string, AiChatHistoryBean.class);
        // A response with no data object skips updateHistoryMessagesBody, so the list and
        // historyDataPage keep their values.
        if (historyAiChatBean == null || historyAiChatBean.getData() == null) {
            Log.e("test", "getHistoryDatas3");
            this.parent.fragment.mainService.mainActivity.runOnUiThread(new DeviceLayoutRefreshRunnable(this.parent.smartRefreshLayout, 0));
        } else {
            // getList() is assumed non-null here, because its size is logged before the update is
            // queued.
            Log.e("test", "getHistoryDatas2:" + historyAiChatBean.getData().getList().size());
            this.parent.fragment.mainService.mainActivity.runOnUiThread(new HistoryAiChatRefreshRunnable(this, historyAiChatBean, resopneBean, this.parent.historyAiChatAdapter, this.parent.smartRefreshLayout, 0));
        }
        // Queued after the list update. runOnUiThread posts from this background callback run in
        // order, so this sees the changed list.
        this.parent.fragment.mainService.mainActivity.runOnUiThread(new DispatchRunnable(this, this.parent.smartRefreshLayout, 1, this.parent.noDataLayout));
    }

}
