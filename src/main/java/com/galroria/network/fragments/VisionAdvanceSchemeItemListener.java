/*
 * Attaches to two kinds of adapter on VisionAdvanceSettingSchemeCreateOrEditFragment: a
 * BaseQuickAdapter list and a VisionContentUltraPagerAdapter pager. Pager item and delete-button
 * callbacks receive only a position and ignore which. For list clicks, which 0 routes to
 * onSchemeItemClick and any other value to onImageItemClick, so the scheme list and the image list
 * each need their own instance.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.adapters.VisionContentUltraPagerAdapter;

/** List and pager listener for the scheme editor; list clicks are chosen by {@code which}. */
public final class VisionAdvanceSchemeItemListener implements BaseQuickAdapter.OnItemClickListener, VisionContentUltraPagerAdapter.OnItemClickListener, VisionContentUltraPagerAdapter.OnDeleteBtnClickListener {
    public final int which;
    public final VisionAdvanceSettingSchemeCreateOrEditFragment fragment;

    public VisionAdvanceSchemeItemListener(VisionAdvanceSettingSchemeCreateOrEditFragment visionAdvanceSettingSchemeCreateOrEditFragment, int which) {
        this.which = which;
        this.fragment = visionAdvanceSettingSchemeCreateOrEditFragment;
    }

    @Override // com.galroria.network.adapters.VisionContentUltraPagerAdapter.OnDeleteBtnClickListener
    public void OnDeleteBtnClick(int i) {
        // The pager reports only an index, so the handler gets no view or adapter.
        VisionAdvanceSettingSchemeCreateOrEditFragment.onDeleteBtnClick(this.fragment, i);
    }

    @Override // com.galroria.network.adapters.VisionContentUltraPagerAdapter.OnItemClickListener
    public void OnItemClick(int i) {
        // Uses the same index-only form as the delete callback, again with no view or adapter.
        VisionAdvanceSettingSchemeCreateOrEditFragment.onPagerItemClick(this.fragment, i);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (this.which == 0) {
            VisionAdvanceSettingSchemeCreateOrEditFragment.onSchemeItemClick(this.fragment, baseQuickAdapter, view, i);
        } else {
            VisionAdvanceSettingSchemeCreateOrEditFragment.onImageItemClick(this.fragment, baseQuickAdapter, view, i);
        }
    }
}
