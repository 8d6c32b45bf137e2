/*
 * One object fills three listener roles for several fragment types. Child clicks go to
 * MyCollectsFragment, item clicks to DeviceFragment, and menu item clicks to one of four fragments
 * chosen by action. The position is captured when the listener is built and is passed alongside
 * the index the caller reports. Each route casts the stored BaseFragment, so the fragment given
 * must match the route this listener is registered for.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.customViews.MaskDialog;

public final class BaseFragmentMenuListener implements MaskDialog.OnMenuItemClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final BaseFragment fragment;
    public final int position;
    public final int action;

    public BaseFragmentMenuListener(BaseFragment fragment, int position, int action) {
        this.action = action;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
        // This route ignores action. A fragment that is not a MyCollectsFragment makes the cast
        // throw ClassCastException.
        MyCollectsFragment.onUnCollectClick((MyCollectsFragment) this.fragment, this.position, baseQuickAdapter, view, index);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
        DeviceFragment.onAiDatasItemClick((DeviceFragment) this.fragment, this.position, baseQuickAdapter, view, index);
    }

    @Override
    public void onMenuItemClick(int index) {
        // Any action other than 0, 1 or 2 goes to the
        // VisionOnePlatformAdvanceSettingSelectFragment handler, which casts the fragment the same
        // way.
        switch (this.action) {
            case 0: {
                AiChatFragment.onMaskMenuItemClick((AiChatFragment) this.fragment, this.position, index);
                return;
            }
            case 1: {
                AiRoleManageFragment.onRoleMenuItemClick((AiRoleManageFragment) this.fragment, this.position, index);
                return;
            }
            case 2: {
                AiRoleSelectFragment.onRoleMenuItemClick((AiRoleSelectFragment) this.fragment, this.position, index);
                return;
            }
        }
        VisionOnePlatformAdvanceSettingSelectFragment.onItemMenuClick((VisionOnePlatformAdvanceSettingSelectFragment) this.fragment, this.position, index);
    }
}
