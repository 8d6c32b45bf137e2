/*
 * Routes a list item tap on the city selection screen to either the area handler or the city
 * handler, chosen by mode. The adapter, view and position are passed through unchanged.
 */
package com.galroria.network.activitys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SelectCityItemClickListener
        implements BaseQuickAdapter.OnItemClickListener {
    public final int mode;
    public final SelectCityActivity owner;

    public SelectCityItemClickListener(
            SelectCityActivity selectCityActivity,
            int n) {
        this.mode = n;
        this.owner = selectCityActivity;
    }

    @Override
    public final void onItemClick(
            BaseQuickAdapter baseQuickAdapter,
            View view,
            int n) {
        // Mode 0 exits the switch and reaches onAreaItemClicked; every other value goes to
        // onCityItemClicked.
        switch (this.mode) {
            default: {
                SelectCityActivity.onCityItemClicked(this.owner, baseQuickAdapter, view, n);
                return;
            }
            case 0: 
        }
        SelectCityActivity.onAreaItemClicked(this.owner, baseQuickAdapter, view, n);
    }
}
