/*
 * Binds one RechargeRecordActivity to three list events at once, namely load-more from the refresh
 * layout and item and item-child clicks from the quick adapter, so a single instance can be
 * registered for all three. Each method forwards its arguments, with the activity first, to the
 * matching static handler.
 */
package com.galroria.network.activitys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class RechargeRecordListListener implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final RechargeRecordActivity activity;

    public RechargeRecordListListener(RechargeRecordActivity rechargeRecordActivity) {
        this.activity = rechargeRecordActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        RechargeRecordActivity.onRecordItemChildClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        RechargeRecordActivity.onRecordItemClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        RechargeRecordActivity.onRecordLoadMore(this.activity, refreshLayout);
    }
}
