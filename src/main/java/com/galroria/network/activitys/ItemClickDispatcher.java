/*
 * Item-click listener that stores one extra argument alongside its context. It forwards both, with
 * the adapter, clicked view and position, to a static handler chosen by kind. Both stored objects
 * are typed Object and cast per branch, so the caller must pair them correctly for the kind. Kinds
 * 0 and 1 expect an ArrayList as the argument, and any other kind expects a DeviceTabAdapter.
 */
package com.galroria.network.activitys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.adapters.DeviceTabAdapter;
import com.galroria.network.adapters.SelectMusicQualityAdapter;

import java.util.ArrayList;

public final class ItemClickDispatcher implements BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public final Object val$arg;
    public final Object val$context;

    public ItemClickDispatcher(Object context, Object arg, int i) {
        this.kind = i;
        this.val$context = context;
        this.val$arg = arg;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.kind) {
            case 0:
                BulkOperateActivity.onTerraceTypeItemClick((BulkOperateActivity) this.val$context, (ArrayList) this.val$arg, baseQuickAdapter, view, i);
                return;
            case 1:
                // Here the context is cast to SelectMusicQualityAdapter, not to FeedbackActivity,
                // even though the handler is declared on FeedbackActivity.
                FeedbackActivity.onFeedbackTypeItemClick((SelectMusicQualityAdapter) this.val$context, (ArrayList) this.val$arg, baseQuickAdapter, view, i);
                return;
            default:
                HelpNetworkActivity.onTabClick((HelpNetworkActivity) this.val$context, (DeviceTabAdapter) this.val$arg, baseQuickAdapter, view, i);
                return;
        }
    }
}
