/*
 * Item click listener for the city selection lists that passes the adapter, row view and position
 * to one of two static SelectCityActivity handlers. Kind 0 targets the primary list, and every
 * other value targets the secondary one.
 */
package com.galroria.network.activitys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SelectCityClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final int kind;
    public final SelectCityActivity target;

    public SelectCityClickListener(SelectCityActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 0:
                SelectCityActivity.onPrimaryListItemClick(this.target, adapter, view, position);
                break;
            default:
                SelectCityActivity.onSecondaryListItemClick(this.target, adapter, view, position);
                break;
        }
    }
}
