/*
 * Handles long presses on pages of two pager adapters, carrying the page position and the page's
 * own view so the handler knows which page was pressed. The static handler's result is returned
 * unchanged, so that handler decides whether the long press is consumed.
 */
package com.galroria.network.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

// Routes a long click to the pager adapter selected by type.
public final class PagerViewLongClickListener implements View.OnLongClickListener {
    public final PagerAdapter pagerAdapter;
    public final int position;
    public final View targetView;
    public final int type;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                return AiRoleUltraPagerAdapter.onRoleLongClick((AiRoleUltraPagerAdapter) this.pagerAdapter, this.position, (RelativeLayout) this.targetView, view);
            // Any type but 0 goes to VisionContentUltraPagerAdapter, with targetView cast to
            // ImageView instead of RelativeLayout.
            default:
                return VisionContentUltraPagerAdapter.onContentLongClick((VisionContentUltraPagerAdapter) this.pagerAdapter, this.position, (ImageView) this.targetView, view);
        }
    }

    public PagerViewLongClickListener(PagerAdapter pagerAdapter, int position, View view, int type) {
        this.type = type;
        this.pagerAdapter = pagerAdapter;
        this.position = position;
        this.targetView = view;
    }
}
