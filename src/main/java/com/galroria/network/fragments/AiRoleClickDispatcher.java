/*
 * Adapts four listener interfaces onto static handlers of MainAiRoleFragment: item clicks and long
 * clicks from BaseQuickAdapter lists, and role clicks and long clicks from
 * AiRoleUltraPagerAdapter. Each call passes the fragment given at construction together with the
 * event's own arguments, unchanged.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.adapters.AiRoleUltraPagerAdapter;
import com.galroria.network.beans.AiRole;

public final class AiRoleClickDispatcher implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, AiRoleUltraPagerAdapter.OnAiRoleClickListener, AiRoleUltraPagerAdapter.OnAiRoleLongClickListener {
    public final MainAiRoleFragment fragment;

    public AiRoleClickDispatcher(MainAiRoleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnAiRoleClick(AiRole.DataDTO dataDTO) {
        MainAiRoleFragment.onAiRoleClick(fragment, dataDTO);
    }

    @Override
    public void OnAiRoleLongClick(int position, View view) {
        MainAiRoleFragment.onAiRoleLongClick(fragment, position, view);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MainAiRoleFragment.onRoleItemClick(fragment, adapter, view, position);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The boolean from the fragment handler is returned as is, so that handler alone decides
        // the long-click result the adapter receives.
        return MainAiRoleFragment.onRoleItemLongClick(fragment, adapter, view, position);
    }
}
