/*
 * Listener for both item clicks and long clicks that stores two untyped values. On an item click
 * it casts them by type code and passes them, with the reporting adapter, view and position, to a
 * static handler. The same instance can be registered for both events, but its long-click path
 * ignores the type code.
 */
package com.galroria.network.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.beans.VisionAdvanceListResultBean;

import java.util.ArrayList;

/**
 * OnItemClickListener that dispatches to different adapter methods based on a type discriminator;
 * long clicks always go to VisionAdvanceSettingAdapter.
 */
public final class ItemClickDispatcher implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    public final int type;
    public final Object target;
    /**
     * What target and extra hold depends on type: type 1 a list and a SelectPlayDeviceAdapter,
     * type 2 a scheme DataDTO and a child adapter, and the others an adapter and a view holder.
     */
    public final Object extra;

    public ItemClickDispatcher(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.type) {
            case 0:
                HomePodcastAdapter.dispatchItemClick((HomePodcastAdapter) target, (BaseViewHolder) extra, adapter, view, position);
                break;
            case 1:
                MainActivityDialogsAdapter.runSelectPlayDeviceItemClick((ArrayList) target, (SelectPlayDeviceAdapter) extra, adapter, view, position);
                break;
            case 2:
                VisionAdvanceSettingAdapter.onSchemeClick((VisionAdvanceListResultBean.DataDTO) target, (VisionAdvanceSettingAdapter.VisionAdvanceSettingChildAdapter) extra, adapter, view, position);
                break;
            // Types other than 0, 1 and 2 go to the child adapter's own handler.
            default:
                VisionAdvanceSettingAdapter.VisionAdvanceSettingChildAdapter.dispatchItemClick((VisionAdvanceSettingAdapter.VisionAdvanceSettingChildAdapter) target, (BaseViewHolder) extra, adapter, view, position);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The long-click path casts target to VisionAdvanceSettingAdapter and extra to
        // BaseViewHolder whatever the type, so only instances holding those types may be used for
        // long clicks. The handler's boolean is returned as the consumed flag.
        return VisionAdvanceSettingAdapter.onItemLongClick((VisionAdvanceSettingAdapter) target, (BaseViewHolder) extra, adapter, view, position);
    }
}
