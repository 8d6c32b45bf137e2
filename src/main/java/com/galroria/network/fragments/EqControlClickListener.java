package com.galroria.network.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Click listener of the AW settings dialog's EQ items 1 to 5 (listen, pop, HiVi, rock, jazz). The
 * tapped item's layout and label come first, the icons always in item order; index picks the item.
 */
public final class EqControlClickListener implements View.OnClickListener {
    final DeviceFragment fragment;
    final FrameLayout[] layouts;
    final TextView[] labels;
    final ImageView[] icons;
    final int index;

    public EqControlClickListener(DeviceFragment fragment, FrameLayout layout1, FrameLayout layout2, FrameLayout layout3,
                                  FrameLayout layout4, FrameLayout layout5, FrameLayout layout6, TextView label1,
                                  TextView label2, TextView label3, TextView label4, TextView label5, TextView label6,
                                  ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5,
                                  ImageView icon6, int index) {
        this.fragment = fragment;
        this.layouts = new FrameLayout[]{layout1, layout2, layout3, layout4, layout5, layout6};
        this.labels = new TextView[]{label1, label2, label3, label4, label5, label6};
        this.icons = new ImageView[]{icon1, icon2, icon3, icon4, icon5, icon6};
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        DeviceFragment.onEqControlClick(fragment, index, layouts, labels, icons, view);
    }
}
