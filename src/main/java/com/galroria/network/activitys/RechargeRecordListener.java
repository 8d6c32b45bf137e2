/*
 * Adapts three callbacks of the recharge record screen to static RechargeRecordActivity handlers:
 * a load-more request from the refresh layout, a row click and a row child view click. It has no
 * kind code, so one instance can be registered for all three roles, and each callback always
 * reaches the same handler.
 */
package com.galroria.network.activitys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class RechargeRecordListener implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public final RechargeRecordActivity target;

    public RechargeRecordListener(RechargeRecordActivity target) {
        this.target = target;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RechargeRecordActivity.onRecordItemChildClick(this.target, adapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RechargeRecordActivity.onRecordItemClick(this.target, adapter, view, position);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        RechargeRecordActivity.onRecordLoadMore(this.target, refreshLayout);
    }
}
