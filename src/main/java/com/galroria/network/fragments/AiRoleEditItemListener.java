/*
 * Acts as both a list item click listener and a pager page-selection listener for
 * AiRoleCreateOrEditFragment. Each event is forwarded, with the fragment, to a static handler
 * there.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.customViews.PagerSnapHelper;

public final class AiRoleEditItemListener implements BaseQuickAdapter.OnItemClickListener, PagerSnapHelper.OnSelectedPageListener {
    public final int index;
    public final AiRoleCreateOrEditFragment fragment;

    public AiRoleEditItemListener(AiRoleCreateOrEditFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        // Index 0 sends the click to onPlatformItemClick, and any other index sends it to
        // onVoiceItemClick.
        switch (this.index) {
            case 0: {
                AiRoleCreateOrEditFragment.onPlatformItemClick(this.fragment, baseQuickAdapter, view, n);
                return;
            }
        }
        AiRoleCreateOrEditFragment.onVoiceItemClick(this.fragment, baseQuickAdapter, view, n);
    }

    @Override
    public void onSelectedPage(int n) {
        AiRoleCreateOrEditFragment.onVoicePageSelected(this.fragment, n);
    }
}
