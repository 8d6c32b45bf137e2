/*
 * Handles the server reply to a request for another page of chat history for a DeviceFragment. It
 * appends the items to the fragment's historyAiChatBeanList and advances its historyDataPage.
 * onResponse runs on the OkHttp thread, so view work is handed to the main activity with
 * runOnUiThread. Answers that embed a music-result JSON are rewritten into readable text before
 * they are added. The public static methods take the callback as an explicit argument and forward
 * to the private bodies, which read the fragment's shared list and page counter.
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

/**
 * Load-more response callback. Unlike the refresh path it appends to historyAiChatBeanList without
 * clearing it first.
 */
class AiChatHistoryLoadMoreCallback implements Callback {
    /**
     * The target fragment, whose gson, list, page counter and mainService are used. The other
     * three fields are the views this reply updates.
     */
    final DeviceFragment fragment;
    final HistoryAiChatAdapter historyAiChatAdapter;
    final LinearLayout noDataLayout;
    final SmartRefreshLayout smartRefreshLayout;

    public AiChatHistoryLoadMoreCallback(DeviceFragment fragment, SmartRefreshLayout smartRefreshLayout, HistoryAiChatAdapter historyAiChatAdapter, LinearLayout linearLayout) {
        this.fragment = fragment;
        this.smartRefreshLayout = smartRefreshLayout;
        this.historyAiChatAdapter =historyAiChatAdapter;
        this.noDataLayout = linearLayout;
    }


    public static void applyHistoryAnswers(AiChatHistoryLoadMoreCallback o, AiChatHistoryBean aiChatHistoryBean, ResopneBean resopneBean, HistoryAiChatAdapter historyAiChatAdapter, SmartRefreshLayout smartRefreshLayout) {
        o.applyHistoryAnswersBody(aiChatHistoryBean, resopneBean, historyAiChatAdapter, smartRefreshLayout);
    }

    public static void finishRefreshNoMoreData(SmartRefreshLayout smartRefreshLayout) {
        finishRefreshNoMoreDataBody(smartRefreshLayout);
    }

    public static void updateEmptyVisibility(AiChatHistoryLoadMoreCallback o, SmartRefreshLayout smartRefreshLayout, LinearLayout linearLayout) {
        o.updateEmptyVisibilityBody(smartRefreshLayout, linearLayout);
    }

    /**
     * Only messageAnswer is rewritten here, and null answers are added unchanged. Page moves on by
     * one on success, so the next load-more asks for the following start.
     */
    private void applyHistoryAnswersBody(AiChatHistoryBean aiChatHistoryBean, ResopneBean resopneBean, HistoryAiChatAdapter historyAiChatAdapter, SmartRefreshLayout smartRefreshLayout) {
        // Assumes getData() and getList() are non-null.
        for (AiChatHistoryBean.DataDTO.ListDTO historyAiChatBean : aiChatHistoryBean.getData().getList()) {
            if (historyAiChatBean.getMessageAnswer() != null) {
                // A whole-JSON answer becomes "song-singer" when it holds ":200," and its data.
                // Otherwise it becomes the embedded result's own message.
                if (historyAiChatBean.getMessageAnswer().startsWith("{\"code\":")) {
                    if (historyAiChatBean.getMessageAnswer().contains(":200,")) {
                        AiMusicResultBean aiMusicResultBean = this.fragment.gson.fromJson(historyAiChatBean.getMessageAnswer(), AiMusicResultBean.class);
                        // Example: with data present, song name A and singer B give "A-B". With
                        // data null, the message is used instead.
                        historyAiChatBean.setMessageAnswer(aiMusicResultBean.getData() == null ? aiMusicResultBean.getMessage() : aiMusicResultBean.getData().getSong_name() + "-" + aiMusicResultBean.getData().getSinger_name());
                    } else {
                        historyAiChatBean.setMessageAnswer(this.fragment.gson.fromJson(historyAiChatBean.getMessageAnswer(), AiMusicResultBean.class).getMessage());
                    }
                } else if (historyAiChatBean.getMessageAnswer().contains("{\"code\":")) {
                    // For text followed by JSON, such as "Now playing {\"code\":...}", the JSON
                    // part is cut from its first marker to the end, and replace leaves "Now
                    // playing ". The song and singer are appended when data is present, giving
                    // "Now playing A-B".
                    int indexOf = historyAiChatBean.getMessageAnswer().indexOf("{\"code\":");
                    String substring = historyAiChatBean.getMessageAnswer().substring(indexOf);
                    String replace = historyAiChatBean.getMessageAnswer().replace(substring, "");
                    // trim drops spaces around the JSON before parsing.
                    AiMusicResultBean aiMusicResultBean2 = this.fragment.gson.fromJson(substring.trim(), AiMusicResultBean.class);
                    historyAiChatBean.setMessageAnswer(aiMusicResultBean2.getData() == null ? replace : new StringBuilder(replace).append(aiMusicResultBean2.getData().getSong_name()).append("-")
                            .append(aiMusicResultBean2.getData().getSinger_name()).toString());
                }
            }
            // Each item is appended in server order, changed or not, so rows from earlier pages
            // stay ahead of it.
            this.fragment.historyAiChatBeanList.add(historyAiChatBean);
        }
        historyAiChatAdapter.notifyDataSetChanged();
        // Both indicators are stopped, whichever one started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        this.fragment.historyDataPage++;
    }

    /**
     * On failure both indicators stop, and the list and page stay unchanged.
     */
    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        Log.e("test", "getHistoryDatasf:" + e.getMessage());
        this.smartRefreshLayout.finishRefresh();
        this.smartRefreshLayout.finishLoadMore();
    }

    private static void finishRefreshNoMoreDataBody(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.finishRefresh();
        // Stops loading and marks that there is no more data, so the layout stops offering
        // load-more.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    private void updateEmptyVisibilityBody(SmartRefreshLayout smartRefreshLayout, LinearLayout linearLayout) {
        // The list shows only when it holds items, and the empty layout only when it holds none.
        // With 0 items, the refresh layout is GONE and linearLayout is VISIBLE.
        smartRefreshLayout.setVisibility(this.fragment.historyAiChatBeanList.size() == 0 ? View.GONE : View.VISIBLE);
        linearLayout.setVisibility(this.fragment.historyAiChatBeanList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once, so one string feeds both parses.
        String string = response.body().string();
        LogUtils.e("test", "getHistoryDatas:" + string);
        // The body is read as a generic reply first, so the error check runs before the page type
        // is parsed.
        ResopneBean resopneBean = this.fragment.gson.fromJson(string, ResopneBean.class);
        // Unless this check passes, only the indicators are stopped; the list and page stay unchanged.
        if (!resopneBean.showErrorMsg(this.fragment.mainService.mainActivity, false)) {
            // View calls must run on the main thread, so even the early exit posts them.
            this.fragment.mainService.mainActivity.runOnUiThread(() -> {
                this.smartRefreshLayout.finishRefresh();
                this.smartRefreshLayout.finishLoadMore();
            });
            return;
        }

        final AiChatHistoryBean historyAiChatBean = this.fragment.gson.fromJson(string, AiChatHistoryBean.class);
        // Gson returns null for an empty body, so both a null result and missing data choose the
        // type-1 layout runnable instead of the list update.
        if (historyAiChatBean == null || historyAiChatBean.getData() == null) {
            this.fragment.mainService.mainActivity.runOnUiThread(new DeviceLayoutRefreshRunnable(this.smartRefreshLayout, 1));
        } else {
            this.fragment.mainService.mainActivity.runOnUiThread(new HistoryAiChatRefreshRunnable(this, historyAiChatBean, resopneBean, this.historyAiChatAdapter, this.smartRefreshLayout, 1));
        }
        // Queued after the list update. Posts from this thread run in order, so this sees the
        // appended list.
        this.fragment.mainService.mainActivity.runOnUiThread(new DispatchRunnable(this, this.smartRefreshLayout, 2, this.noDataLayout));
    }

}
