package com.galroria.network.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Click listener of the AW settings dialog's noise modes (close, indoor, flying, bus, outdoor).
 * The tapped mode's layout and label come first, the icons always in mode order; index picks the
 * mode.
 */
public final class NoiseControlClickListener implements View.OnClickListener {
    final DeviceFragment fragment;
    final FrameLayout[] layouts;
    final TextView[] labels;
    final ImageView[] icons;
    final int index;

    public NoiseControlClickListener(DeviceFragment fragment, FrameLayout layout1, FrameLayout layout2,
                                     FrameLayout layout3, FrameLayout layout4, FrameLayout layout5, TextView label1,
                                     TextView label2, TextView label3, TextView label4, TextView label5,
                                     ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
                                     ImageView icon5, int index) {
        this.fragment = fragment;
        this.layouts = new FrameLayout[]{layout1, layout2, layout3, layout4, layout5};
        this.labels = new TextView[]{label1, label2, label3, label4, label5};
        this.icons = new ImageView[]{icon1, icon2, icon3, icon4, icon5};
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        DeviceFragment.onNoiseControlClick(fragment, index, layouts, labels, icons, view);
    }
}
