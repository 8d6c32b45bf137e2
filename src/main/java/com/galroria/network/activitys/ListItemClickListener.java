/*
 * Handles list item clicks for two unrelated owners, passing along a captured ArrayList with the
 * adapter, view and position; the tag selects both the handler and the type the owner is cast to.
 */
package com.galroria.network.activitys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.adapters.SelectMusicQualityAdapter;

import java.util.ArrayList;

public final class ListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int type;
    public final Object owner;
    public final ArrayList list;

    public ListItemClickListener(Object obj, ArrayList arrayList, int i) {
        this.type = i;
        this.owner = obj;
        this.list = arrayList;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.type) {
            case 0:
                BulkOperateActivity.onTerraceTypeSelected((BulkOperateActivity) this.owner, this.list, baseQuickAdapter, view, i);
                return;
            // Every tag except 0 casts the owner to SelectMusicQualityAdapter, so it must be one
            // or the click throws ClassCastException.
            default:
                FeedbackActivity.onQualityItemClicked((SelectMusicQualityAdapter) this.owner, this.list, baseQuickAdapter, view, i);
                return;
        }
    }
}
