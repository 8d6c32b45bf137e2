/*
 * Routes taps and long presses on the role list of AiRoleManageFragment to that fragment's static
 * handlers. Each call hands over the fragment kept from construction together with the adapter,
 * view and position.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RoleItemClickListener implements BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener {
    public final AiRoleManageFragment fragment;

    public RoleItemClickListener(AiRoleManageFragment aiRoleManageFragment) {
        this.fragment = aiRoleManageFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AiRoleManageFragment.onRoleManageItemClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The handler's return value is passed back as is, so it alone decides whether the long
        // press is reported as handled.
        return AiRoleManageFragment.onRoleManageItemLongClick(this.fragment, baseQuickAdapter, view, i);
    }
}
