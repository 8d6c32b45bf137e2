/*
 * Serves VisonDiyImageFragment as both an activity-result callback and an item-click listener. For
 * results, the selector fixes the expected payload: 0 takes a picked image Uri, while 1 and any
 * other value take an ActivityResult for the photo handler or the camera-capture handler.
 */
package com.galroria.network.fragments;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class VisonDiyImageResultListener implements ActivityResultCallback, BaseQuickAdapter.OnItemClickListener {
    public final int selector;
    public final VisonDiyImageFragment fragment;

    public VisonDiyImageResultListener(VisonDiyImageFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.selector) {
            case 0:
                VisonDiyImageFragment.handlePickedImage(this.fragment, (Uri) obj);
                return;
            case 1:
                VisonDiyImageFragment.handlePhotoResult(this.fragment, (ActivityResult) obj);
                return;
            default:
                VisonDiyImageFragment.handleCameraCaptureResult(this.fragment, (ActivityResult) obj);
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Item clicks ignore the selector and always go to the image-item handler.
        VisonDiyImageFragment.onImageItemClick(this.fragment, baseQuickAdapter, view, i);
    }
}
