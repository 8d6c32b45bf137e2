/*
 * Loads pages of chat history into the fragment's history list and finishes the refresh and
 * load-more indicators. historyDataPage decides the mode: when it is 1 the list is replaced,
 * otherwise the page is appended, and the counter moves on after each page that has data.
 * Responses are parsed on the OkHttp thread, and the list and view work is handed to
 * fragment.handler through AiChatHistoryPageRunnable or ArgsRunnable. Answers holding embedded
 * music-result JSON are rewritten as readable text before they are stored.
 */
package com.galroria.network.fragments;
import io.flutter.adapter.LogUtils;

import android.util.Log;
import android.view.View;

import com.galroria.network.beans.AiChatHistoryBean;
import com.galroria.network.beans.AiMusicResultBean;
import com.galroria.network.beans.ResopneBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class AiChatHistoryPageCallback implements Callback {
    final AiChatFragment fragment;

    public AiChatHistoryPageCallback(AiChatFragment fragment) {
        this.fragment = fragment;
    }

    // Entry points for the runnables posted to the handler
    public static void runApplyEmptyHistoryPage(AiChatHistoryPageCallback callback) {
        callback.applyEmptyHistoryPage();
    }

    public static void runAppendHistoryPage(AiChatHistoryPageCallback callback, AiChatHistoryBean aiChatHistoryBean, ResopneBean resopneBean) {
        callback.appendHistoryPage(aiChatHistoryBean, resopneBean);
    }

    public static void runResetHistoryRefreshUi(AiChatHistoryPageCallback callback) {
        callback.resetHistoryRefreshUi();
    }
    
    /**
     * Used after a request failure or an error response. It stops both the refresh and load-more indicators and rewinds
     * the header animation, leaving the list and historyDataPage unchanged.
     */
    private void resetHistoryRefreshUi() {
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.refreshLayout.finishLoadMore();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
    }
    
    /**
     * On page 1 the old rows are cleared before the new ones are added, so a pull-to-refresh
     * replaces the list instead of duplicating it.
     */
    private void appendHistoryPage(final AiChatHistoryBean aiChatHistoryBean, final ResopneBean resopneBean) {
        if (this.fragment.historyDataPage == 1) {
            this.fragment.historyAiChatBeanList.clear();
        }
        for (final AiChatHistoryBean.DataDTO.ListDTO listDTO : aiChatHistoryBean.getData().getList()) {
            // A row with a null answer is kept unchanged and still added.
            if (listDTO.getMessageAnswer() != null) {
                // Music results arrive as embedded JSON; show them as "song-singer", or their message when they have no song
                if (listDTO.getMessageAnswer().startsWith("{\"code\":")) {
                    // Checks the raw text for ":200," rather than reading the code field. For
                    // example, {"code":200,"data":{...}} shows song_name-singer_name, or the
                    // message when data is null.
                    if (listDTO.getMessageAnswer().contains(":200,")) {
                        final AiMusicResultBean aiMusicResultBean = this.fragment.gson.fromJson(listDTO.getMessageAnswer(), AiMusicResultBean.class);
                        listDTO.setMessageAnswer(aiMusicResultBean.getData() == null ? aiMusicResultBean.getMessage() : aiMusicResultBean.getData().getSong_name() + "-" + aiMusicResultBean.getData().getSinger_name());
                    }
                    else {
                        // Any other code shows only the server message.
                        listDTO.setMessageAnswer(this.fragment.gson.fromJson(listDTO.getMessageAnswer(), AiMusicResultBean.class).getMessage());
                    }
                }
                else if (listDTO.getMessageAnswer().contains("{\"code\":")) {
                    final int index = listDTO.getMessageAnswer().indexOf("{\"code\":");
                    final String substring = listDTO.getMessageAnswer().substring(index);
                    // The JSON tail runs to the end of the answer, so removing it leaves the
                    // leading text.
                    final String replace = listDTO.getMessageAnswer().replace(substring, "");
                    final AiMusicResultBean aiMusicResultBean2 = this.fragment.gson.fromJson(substring.trim(), AiMusicResultBean.class);
                    if (aiMusicResultBean2.getData() == null) {
                        listDTO.setMessageAnswer(replace);
                    }
                    else {
                        listDTO.setMessageAnswer(new StringBuilder().append(replace).append(aiMusicResultBean2.getData().getSong_name()).append("-").append(aiMusicResultBean2.getData().getSinger_name()).toString());
                    }
                }
            }
            this.fragment.historyAiChatBeanList.add(listDTO);
        }
        this.fragment.historyAiChatAdapter.notifyDataSetChanged();
        // After the append, an empty list hides the list and shows the empty-history layout; a
        // non-empty list does the opposite.
        int n = View.GONE;
        this.fragment.binding.refreshLayout.setVisibility(this.fragment.historyAiChatBeanList.size() == 0 ? View.GONE : View.VISIBLE);
        if (this.fragment.historyAiChatBeanList.size() == 0) {
            n = View.VISIBLE;
        }
        this.fragment.binding.noHistoryLayout.setVisibility(n);
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.refreshLayout.finishLoadMore();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
        // The page counter advances only here, so failures and empty replies make the next request
        // ask for the same page again.
        ++this.fragment.historyDataPage;
    }
    
    /**
     * A reply without data ends paging: on page 1 the list is emptied, load-more is marked as
     * having no more data, and historyDataPage stays where it is.
     */
    private void applyEmptyHistoryPage() {
        if (this.fragment.historyDataPage == 1) {
            this.fragment.historyAiChatBeanList.clear();
            this.fragment.historyAiChatAdapter.notifyDataSetChanged();
        }
        this.fragment.binding.refreshLayout.finishRefresh();
        this.fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        this.fragment.binding.hearderView.cancelAnimation();
        this.fragment.binding.hearderView.setProgress(0.0f);
    }
    
    @Override
    public void onFailure(final Call call, final IOException ex) {
        Log.e("test", "getHistoryDatasf:" + ex.getMessage());
        // A failure or an error response posts variant 0 of AiChatHistoryPageRunnable, and a response without
        // data posts variant 1.
        this.fragment.handler.post(new AiChatHistoryPageRunnable(this, 0));
    }
    
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        final String string = response.body().string();
        LogUtils.e("test", "getHistoryDatas:" + string);
        final ResopneBean resopneBean = this.fragment.gson.fromJson(string, ResopneBean.class);
        // A true result from showErrorMsg lets the body be parsed as a history page; a false
        // result is handled like a network failure.
        if (resopneBean.showErrorMsg(this.fragment.mainService.mainActivity, false)) {
            final AiChatHistoryBean aiChatHistoryBean = this.fragment.gson.fromJson(string, AiChatHistoryBean.class);
            // A page is appended only when both the bean and its data are present.
            if (aiChatHistoryBean != null && aiChatHistoryBean.getData() != null) {
                this.fragment.handler.post(new ArgsRunnable(this, 0, aiChatHistoryBean, resopneBean));
            }
            else {
                this.fragment.handler.post(new AiChatHistoryPageRunnable(this, 1));
            }
        }
        else {
            this.fragment.handler.post(new AiChatHistoryPageRunnable(this, 0));
        }
    }
}
