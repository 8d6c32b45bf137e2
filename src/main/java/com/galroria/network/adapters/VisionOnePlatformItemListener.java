/*
 * Item and long-click listener that keeps a VisionOnePlatformAdvanceSettingAdapter and the outer
 * row's BaseViewHolder. Clicks in the list this listener is attached to can therefore be handled
 * with that row at hand.
 */
package com.galroria.network.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Click/long-click listener for VisionOnePlatformAdvanceSettingAdapter items,
 * carrying the outer BaseViewHolder context.
 */
public final class VisionOnePlatformItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Shares its name with the callbacks' parameter: this.adapter is the captured adapter, and the
     * bare adapter is the one that was clicked.
     */
    public final VisionOnePlatformAdvanceSettingAdapter adapter;
    public final BaseViewHolder holder;

    public VisionOnePlatformItemListener(VisionOnePlatformAdvanceSettingAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VisionOnePlatformAdvanceSettingAdapter.handleItemClick(this.adapter, this.holder, adapter, view, position);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The handler's boolean is returned unchanged and tells BaseQuickAdapter whether the long
        // click was consumed.
        return VisionOnePlatformAdvanceSettingAdapter.handleItemLongClick(this.adapter, this.holder, adapter, view, position);
    }
}
