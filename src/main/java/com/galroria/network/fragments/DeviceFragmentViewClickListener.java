/*
 * Shares one click listener type between two groups of views on the device page. It captures two
 * image views and two text views at construction and, on each click, hands them with the clicked
 * view to a DeviceFragment handler. which 0 selects the DSP mode handler, and every other value
 * selects the general mode handler. The same four views are passed on every click.
 */
package com.galroria.network.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Click listener handing two image and two text views to a handler chosen by {@code which}. */
public final class DeviceFragmentViewClickListener implements View.OnClickListener {
    public final int which;
    public final DeviceFragment fragment;
    /**
     * Arguments reach the handlers in constructor order: first image, second image, first text,
     * second text, then the clicked view.
     */
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView firstText;
    public final TextView secondText;

    public DeviceFragmentViewClickListener(DeviceFragment deviceFragment, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, int which) {
        this.which = which;
        this.fragment = deviceFragment;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.firstText = textView;
        this.secondText = textView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                DeviceFragment.onDspModeViewsClick(this.fragment, this.firstImage, this.secondImage, this.firstText, this.secondText, view);
                return;
            default:
                DeviceFragment.onModeViewsClick(this.fragment, this.firstImage, this.secondImage, this.firstText, this.secondText, view);
                return;
        }
    }
}
