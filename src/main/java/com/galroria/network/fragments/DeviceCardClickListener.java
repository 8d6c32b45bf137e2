/*
 * Captures a DeviceFragment and a card's images, texts and two CardViews at construction. On click
 * it hands all of them plus the clicked view to one of two static DeviceFragment handlers, chosen
 * by the action code. Both handlers get the same arguments in the same order, so the listener only
 * decides which handler runs, not what it sees.
 */
package com.galroria.network.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** DeviceFragment：两种卡片点击监听共享同一类，用 action 区分。 */
public final class DeviceCardClickListener implements View.OnClickListener {

    public final DeviceFragment fragment;
    public final ImageView coverImage;
    public final ImageView iconImage;
    public final TextView tvName;
    public final TextView musicCountText;
    public final TextView musicTimeText;
    public final TextView headText;
    public final CardView view;
    public final CardView view2;
    /**
     * Action 0 selects onSettingAwViewsUpdate; every other value selects onSettingAwViewsClick.
     */
    public final int action;

    public DeviceCardClickListener(DeviceFragment fragment,
                            ImageView coverImage,
                            ImageView iconImage,
                            TextView tvName,
                            TextView musicCountText,
                            TextView musicTimeText,
                            TextView headText,
                            CardView view,
                            CardView view2,
                            int pos) {
        // The trailing pos argument becomes action, while the widgets keep the order in which they
        // were passed, and onClick forwards them in that order.
        this.action = pos;
        this.fragment = fragment;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.tvName = tvName;
        this.musicCountText = musicCountText;
        this.musicTimeText = musicTimeText;
        this.headText = headText;
        this.view = view;
        this.view2 = view2;
    }

    /**
     * The clicked view is passed last as clickedView. The field view is a captured CardView, not
     * the click source.
     */
    @Override
    public final void onClick(View clickedView) {
        switch (action) {
            case 0:
                // Widgets go out in constructor order, so reordering constructor parameters
                // without changing both calls would put the wrong widget in a slot.
                DeviceFragment.onSettingAwViewsUpdate(
                        fragment,
                        coverImage,
                        iconImage,
                        tvName,
                        musicCountText,
                        musicTimeText,
                        headText,
                        view,
                        view2,
                        clickedView);
                return;
            default:
                DeviceFragment.onSettingAwViewsClick(
                        fragment,
                        coverImage,
                        iconImage,
                        tvName,
                        musicCountText,
                        musicTimeText,
                        headText,
                        view,
                        view2,
                        clickedView);
        }
    }
}
