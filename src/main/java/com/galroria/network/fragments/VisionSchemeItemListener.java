/*
 * One object fills three listener roles for VisionAdvanceSettingSchemeCreateOrEditFragment:
 * delete-button clicks and item clicks from the content pager adapter, and item clicks from a
 * BaseQuickAdapter list. Only the BaseQuickAdapter path reads type, picking the platform handler
 * for 0 and the classify handler otherwise. The two pager callbacks ignore type and pass the
 * position straight through.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.adapters.VisionContentUltraPagerAdapter;

// Adapter and content pager listener that forwards to VisionAdvanceSettingSchemeCreateOrEditFragment handlers.
public final class VisionSchemeItemListener
        implements BaseQuickAdapter.OnItemClickListener,
        VisionContentUltraPagerAdapter.OnItemClickListener,
        VisionContentUltraPagerAdapter.OnDeleteBtnClickListener {

    /**
     * Read only by the BaseQuickAdapter callback; the pager callbacks behave the same for any
     * value.
     */
    public final int type;
    public final VisionAdvanceSettingSchemeCreateOrEditFragment fragment;

    public VisionSchemeItemListener(VisionAdvanceSettingSchemeCreateOrEditFragment target, int type) {
        this.type = type;
        this.fragment = target;
    }

    @Override
    public void OnDeleteBtnClick(int position) {
        // Receives only the pager position, unlike the BaseQuickAdapter callback, which also gets
        // the adapter and the view.
        VisionAdvanceSettingSchemeCreateOrEditFragment.confirmDeleteAiImage(fragment, position);
    }

    @Override
    public void OnItemClick(int position) {
        VisionAdvanceSettingSchemeCreateOrEditFragment.onContentPagerItemSelected(fragment, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (type) {
            case 0:
                VisionAdvanceSettingSchemeCreateOrEditFragment.onPlatformItemClick(fragment, baseQuickAdapter, view, i);
                break;
            default:
                // Any nonzero code, not only 1, treats the click as a classify item click.
                VisionAdvanceSettingSchemeCreateOrEditFragment.onClassifyItemClick(fragment, baseQuickAdapter, view, i);
                break;
        }
    }
}
