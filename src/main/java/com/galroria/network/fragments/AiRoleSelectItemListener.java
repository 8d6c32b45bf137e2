/*
 * Adapts taps and long presses on a BaseQuickAdapter list to static handlers in
 * AiRoleSelectFragment, passing the fragment given at construction along with the adapter, the
 * tapped view and the position.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AiRoleSelectItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    public final AiRoleSelectFragment fragment;

    public AiRoleSelectItemListener(AiRoleSelectFragment aiRoleSelectFragment) {
        this.fragment = aiRoleSelectFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AiRoleSelectFragment.onItemClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The boolean comes straight from the fragment's handler, so that method alone decides
        // whether the long press counts as handled.
        return AiRoleSelectFragment.onItemLongClick(this.fragment, baseQuickAdapter, view, i);
    }
}
