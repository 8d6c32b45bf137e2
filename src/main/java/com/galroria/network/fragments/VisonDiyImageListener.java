/*
 * Serves VisonDiyImageFragment as both an activity-result callback and an adapter item click
 * listener.
 */
package com.galroria.network.fragments;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class VisonDiyImageListener implements ActivityResultCallback,
                                                    BaseQuickAdapter.OnItemClickListener {
    public final int index;
    public final VisonDiyImageFragment fragment;

    public VisonDiyImageListener(VisonDiyImageFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * The raw ActivityResultCallback delivers Object, which is cast to ActivityResult. Index 0
     * routes it to onCropResult, and any other index routes it to onCameraResult. A launcher
     * registered for a different result type would throw ClassCastException.
     */
    @Override
    public void onActivityResult(Object object) {
        switch (this.index) {
            case 0: {
                VisonDiyImageFragment.onCropResult(this.fragment, (ActivityResult)object);
                return;
            }
        }
        VisonDiyImageFragment.onCameraResult(this.fragment, (ActivityResult)object);
    }

    /**
     * Item clicks ignore the index, so every instance sends them to onItemSelected.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        VisonDiyImageFragment.onItemSelected(this.fragment, baseQuickAdapter, view, n);
    }
}
