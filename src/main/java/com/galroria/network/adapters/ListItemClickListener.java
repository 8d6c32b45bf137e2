/*
 * Acts as one reusable item-click and long-click listener for several BaseQuickAdapter lists,
 * storing two context objects whose meaning depends on type. Item clicks pick a static handler by
 * type and cast owner and extra to the classes it needs. Long clicks ignore type and always go to
 * VisionAdvanceSettingAdapter. Each listener must be built with objects whose runtime classes
 * match the branch it reaches, otherwise the cast fails with ClassCastException.
 */
package com.galroria.network.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.beans.VisionAdvanceListResultBean;

import java.util.ArrayList;

// Routes item clicks and long clicks to the handler selected by type.
public final class ListItemClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    public final Object owner;
    public final Object extra;
    public final int type;

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.type) {
            case 0:
                HomePodcastAdapter.onPodcastItemClick((HomePodcastAdapter) this.owner, (BaseViewHolder) this.extra, baseQuickAdapter, view, i);
                return;
            case 1:
                // Here owner is an ArrayList rather than an adapter, and extra is the
                // SelectPlayDeviceAdapter.
                MainActivityDialogsAdapter.onPlayDeviceItemClick((ArrayList) this.owner, (SelectPlayDeviceAdapter) this.extra, baseQuickAdapter, view, i);
                return;
            case 2:
                VisionAdvanceSettingAdapter.onAdvanceItemClick((VisionAdvanceListResultBean.DataDTO) this.owner, (VisionAdvanceSettingAdapter.VisionAdvanceSettingChildAdapter) this.extra, baseQuickAdapter, view, i);
                return;
            default:
                VisionAdvanceSettingAdapter.VisionAdvanceSettingChildAdapter.onChildItemClick((VisionAdvanceSettingAdapter.VisionAdvanceSettingChildAdapter) this.owner, (BaseViewHolder) this.extra, baseQuickAdapter, view, i);
                return;
        }
    }

    /**
     * The boolean comes straight from the handler; under the listener contract, true marks the
     * long click as consumed.
     */
    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        return VisionAdvanceSettingAdapter.onAdvanceItemLongClick((VisionAdvanceSettingAdapter) this.owner, (BaseViewHolder) this.extra, baseQuickAdapter, view, i);
    }

    public ListItemClickListener(Object owner, Object extra, int type) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
    }
}
