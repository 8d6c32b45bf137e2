package com.galroria.network.fragments;

import com.galroria.network.adapters.HistoryAiChatAdapter;
import com.galroria.network.beans.AiChatHistoryBean;
import com.galroria.network.beans.ResopneBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.Callback;

/**
 * One runnable serves two history callbacks. Action picks which one, and the other fields go to
 * that handler unchanged.
 */
public final class HistoryAiChatRefreshRunnable implements Runnable {
    public final int action;
    public final Callback callback;
    public final AiChatHistoryBean history;
    public final ResopneBean response;
    public final HistoryAiChatAdapter adapter;
    public final SmartRefreshLayout layout;

    public HistoryAiChatRefreshRunnable(Callback callback, AiChatHistoryBean history, ResopneBean response, HistoryAiChatAdapter adapter, SmartRefreshLayout layout, int action) {
        this.action = action;
        this.callback = callback;
        this.history = history;
        this.response = response;
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Only 0 goes to the first handler. Any other value, negative included, falls through to
        // applyHistoryAnswers, so callback must then be a AiChatHistoryLoadMoreCallback.
        switch (this.action) {
            case 0: {
                // The cast throws ClassCastException if callback is not a AiChatHistoryRefreshCallback.
                AiChatHistoryRefreshCallback.updateHistoryMessages((AiChatHistoryRefreshCallback) this.callback, this.history, this.response, this.adapter, this.layout);
                return;
            }
        }
        AiChatHistoryLoadMoreCallback.applyHistoryAnswers((AiChatHistoryLoadMoreCallback) this.callback, this.history, this.response, this.adapter, this.layout);
    }
}
