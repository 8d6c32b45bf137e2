/*
 * Combines three listener interfaces so one object can carry a fragment and an index into menu or
 * list callbacks. The type is only used for mask dialog menu clicks. Adapter item and child clicks
 * always go to fixed fragment classes.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.customViews.MaskDialog;

public final class MaskMenuItemListener implements MaskDialog.OnMenuItemClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    // Selects which handler a menu item click is forwarded to.
    public final int type;

    /**
     * Cast to a different subclass depending on the callback. Menu clicks use the class chosen by
     * type, child clicks need MyCollectsFragment, and item clicks need DeviceFragment.
     */
    public final BaseFragment fragment;

    /**
     * Fixed at construction and passed first to every handler. It tells the handler which entry
     * opened the menu, separately from the position i supplied by the callback.
     */
    public final int index;

    public MaskMenuItemListener(BaseFragment baseFragment, int index, int type) {
        this.type = type;
        this.fragment = baseFragment;
        this.index = index;
    }

    @Override // com.galroria.network.customViews.MaskDialog.OnMenuItemClickListener
    public void onMenuItemClick(int i) {
        switch (this.type) {
            case 0:
                AiChatFragment.showMaskDialogMenuAction((AiChatFragment) this.fragment, this.index, i);
                return;
            case 1:
                AiRoleManageFragment.onRoleMenuItemClick((AiRoleManageFragment) this.fragment, this.index, i);
                return;
            case 2:
                AiRoleSelectFragment.onRoleMenuItemSelected((AiRoleSelectFragment) this.fragment, this.index, i);
                return;
            // Handles type 3 and any other unmatched value.
            default:
                VisionOnePlatformAdvanceSettingSelectFragment.dispatchMenuItemClick((VisionOnePlatformAdvanceSettingSelectFragment) this.fragment, this.index, i);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MyCollectsFragment.onCollectItemChildClick((MyCollectsFragment) this.fragment, this.index, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DeviceFragment.onDeviceAiDatasItemClick((DeviceFragment) this.fragment, this.index, baseQuickAdapter, view, i);
    }
}
