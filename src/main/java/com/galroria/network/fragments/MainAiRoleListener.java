/*
 * Bridges four listener interfaces from BaseQuickAdapter and AiRoleUltraPagerAdapter to static
 * MainAiRoleFragment methods, so one instance can serve both the role pager and the role list of
 * the same fragment. Unlike the type-switched listeners nearby it holds no type: each callback
 * maps to exactly one handler.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.adapters.AiRoleUltraPagerAdapter;
import com.galroria.network.beans.AiRole;

public final class MainAiRoleListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, AiRoleUltraPagerAdapter.OnAiRoleClickListener, AiRoleUltraPagerAdapter.OnAiRoleLongClickListener {
    public final MainAiRoleFragment fragment;

    public MainAiRoleListener(MainAiRoleFragment mainAiRoleFragment) {
        this.fragment = mainAiRoleFragment;
    }

    @Override
    public final void OnAiRoleClick(AiRole.DataDTO dataDTO) {
        MainAiRoleFragment.onAiRoleClick(this.fragment, dataDTO);
    }

    @Override
    public final void OnAiRoleLongClick(int i, View view) {
        MainAiRoleFragment.onAiRoleLongClick(this.fragment, i, view);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MainAiRoleFragment.onRecycleViewItemClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The returned boolean is the fragment's answer, which BaseQuickAdapter takes as whether
        // the long press was consumed.
        return MainAiRoleFragment.onRecycleViewItemLongClick(this.fragment, baseQuickAdapter, view, i);
    }
}
