/*
 * Hands a long press on a pager page to a static handler on the owning pager adapter, picking the
 * adapter type by kind and passing along the page position and that page's view.
 */
package com.galroria.network.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

public final class PagerLongClickListener implements View.OnLongClickListener {
    /**
     * 0 means AiRoleUltraPagerAdapter with a RelativeLayout item, and any other value means
     * VisionContentUltraPagerAdapter with an ImageView item; adapter and itemView must match the
     * kind, or the casts in onLongClick throw ClassCastException.
     */
    public final int kind;
    public final PagerAdapter adapter;
    public final int position;
    public final View itemView;

    public PagerLongClickListener(PagerAdapter pagerAdapter, int position, View view, int kind) {
        this.kind = kind;
        this.adapter = pagerAdapter;
        this.position = position;
        this.itemView = view;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The handler's result is returned unchanged, and it tells Android whether the long press
        // was consumed.
        if (this.kind != 0) {
            return VisionContentUltraPagerAdapter.handleLongClick((VisionContentUltraPagerAdapter) this.adapter, this.position, (ImageView) this.itemView, view);
        }
        return AiRoleUltraPagerAdapter.handleLongClick((AiRoleUltraPagerAdapter) this.adapter, this.position, (RelativeLayout) this.itemView, view);
    }
}
