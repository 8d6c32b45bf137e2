/*
 * Serves as both the tap and the long-press listener for a BaseQuickAdapter list in
 * AiRoleManageFragment, passing the adapter, item view and position straight to the fragment's
 * static role-item handlers.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AiRoleManageItemListener implements BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener {
    public final AiRoleManageFragment fragment;

    public AiRoleManageItemListener(AiRoleManageFragment aiRoleManageFragment) {
        this.fragment = aiRoleManageFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AiRoleManageFragment.onRoleItemClick(fragment, baseQuickAdapter, view, i);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The handler's boolean is returned unchanged, so the fragment decides whether the adapter
        // treats the long press as consumed.
        return AiRoleManageFragment.onRoleItemLongClick(fragment, baseQuickAdapter, view, i);
    }
}
