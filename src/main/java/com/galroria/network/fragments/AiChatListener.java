/*
 * Acts as an item-click, item-long-click and load-more listener at once, and sends every event to
 * a static handler on AiChatFragment along with the stored fragment. Only item clicks look at the
 * id; load-more and long-click always go to one fixed handler.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class AiChatListener implements BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener, BaseQuickAdapter.OnItemLongClickListener {
    public final int classId;
    public final AiChatFragment fragment;

    @Override // com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // The switch has only a default branch, so every instance runs the history load-more
        // handler whatever its id.
        switch (this.classId) {
            default:
                AiChatFragment.settingHistoryAdapterListeners2$lambda$6(this.fragment, refreshLayout);
                break;
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.classId) {
            case 0:
                AiChatFragment.settingLlmAdapterListeners$lambda$3(this.fragment, baseQuickAdapter, view, i);
                break;
            default:
                AiChatFragment.settingHistoryAdapterListeners$lambda$5(this.fragment, baseQuickAdapter, view, i);
                break;
        }
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The id is not checked here, and the boolean from the LLM adapter's long-click handler is
        // handed back to BaseQuickAdapter unchanged.
        return AiChatFragment.settingLlmAdapterListeners$lambda$4(this.fragment, baseQuickAdapter, view, i);
    }

    public AiChatListener(AiChatFragment aiChatFragment, int classId) {
        this.classId = classId;
        this.fragment = aiChatFragment;
    }
}
