/*
 * One listener object serving three callbacks of a VisionMusicLowSettingFragment: delete-button
 * clicks and item clicks from the content pager, and item clicks from a BaseQuickAdapter list of
 * classifications. It has no mode, so each callback always reaches the same handler.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.adapters.VisionContentUltraPagerAdapter;

public final class VisionMusicLowItemListener implements BaseQuickAdapter.OnItemClickListener, VisionContentUltraPagerAdapter.OnItemClickListener, VisionContentUltraPagerAdapter.OnDeleteBtnClickListener {
    public final VisionMusicLowSettingFragment fragment;

    public VisionMusicLowItemListener(VisionMusicLowSettingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the position reaches the handler, which shows the delete confirmation.
     */
    @Override public void OnDeleteBtnClick(int position) {
        VisionMusicLowSettingFragment.showDeleteConfirm(fragment, position);
    }

    @Override public void OnItemClick(int position) {
        VisionMusicLowSettingFragment.onContentPagerItemClick(fragment, position);
    }

    /**
     * The capitalised OnItemClick above is the pager's callback, and this lower-case one is the
     * adapter's. Keep the two apart when changing either one.
     */
    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VisionMusicLowSettingFragment.onClassifySelected(fragment, adapter, view, position);
    }
}
