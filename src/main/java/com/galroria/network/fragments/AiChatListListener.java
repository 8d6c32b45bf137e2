/*
 * Routes list events of the chat page to static handlers on AiChatFragment, each getting the
 * fragment itself as its first argument. Only item clicks depend on which: 0 goes to the model
 * list handler and any other value goes to the history handler. Long clicks and load-more requests
 * go to the history handlers whatever which holds, so one instance can serve the history list for
 * all three events.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/** List listener for the chat page; item clicks are chosen by {@code which}. */
public final class AiChatListListener implements BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Fixed at construction and read only by onItemClick.
     */
    public final int which;
    public final AiChatFragment fragment;

    public AiChatListListener(AiChatFragment aiChatFragment, int which) {
        this.which = which;
        this.fragment = aiChatFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (this.which == 0) {
            AiChatFragment.onLlmItemClick(this.fragment, baseQuickAdapter, view, i);
        } else {
            AiChatFragment.onHistoryItemClick(this.fragment, baseQuickAdapter, view, i);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The handler's boolean is passed back to the adapter unchanged.
        return AiChatFragment.onHistoryLongClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout refreshLayout) {
        AiChatFragment.onLoadMoreHistory(this.fragment, refreshLayout);
    }
}
