/*
 * Click listener that hands a DeviceFragment two image views and two text views captured at
 * construction, together with the clicked view, to one of two static DSP setting handlers. The
 * handler receives the captured views in the constructor's order, image views first, then text
 * views, then the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class DeviceViewClickListener implements View.OnClickListener {
    public final int mode;
    public final DeviceFragment fragment;
    public final ImageView imageView;
    public final ImageView secondImageView;
    public final TextView textView;
    public final TextView secondTextView;

    public DeviceViewClickListener(DeviceFragment fragment, ImageView imageView, ImageView secondImageView, TextView textView, TextView secondTextView, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

    /**
     * Mode 0 binds the DSP setting view; every other mode, not only 1, runs the item-click
     * handler.
     */
    @Override public final void onClick(View view) {
        switch (mode) {
            case 0:
                DeviceFragment.bindDspSettingView(fragment, imageView, secondImageView, textView, secondTextView, view);
                break;
            default:
                DeviceFragment.onSettingDspItemClick(fragment, imageView, secondImageView, textView, secondTextView, view);
                break;
        }
    }
}
