/*
 * Forwards both plain item clicks and clicks on child views inside an item of an image list to two
 * static handlers on AiImageSelectFragment. Each handler gets the fragment, adapter, clicked view
 * and position unchanged, so one instance can be registered for both kinds of click.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AiImageSelectItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final AiImageSelectFragment fragment;

    public AiImageSelectItemListener(AiImageSelectFragment aiImageSelectFragment) {
        this.fragment = aiImageSelectFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AiImageSelectFragment.onImageItemChildClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AiImageSelectFragment.onImageItemClick(this.fragment, baseQuickAdapter, view, i);
    }
}
