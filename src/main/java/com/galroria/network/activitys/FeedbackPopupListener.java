/*
 * Gathers three callbacks for FeedbackActivity in one object: popup-menu dismissal, and item and
 * item-child clicks from a BaseQuickAdapter list. There is no kind switch, so each event type
 * always reaches the same handler, which receives the activity plus the raw event arguments. One
 * instance can fill all three listener slots at once.
 */
package com.galroria.network.activitys;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class FeedbackPopupListener implements PopupMenu.OnDismissListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public final FeedbackActivity context;

    public FeedbackPopupListener(FeedbackActivity feedbackActivity) {
        this.context = feedbackActivity;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnDismissListener
    public void onDismiss(PopupMenu popupMenu) {
        FeedbackActivity.onPopupMenuDismiss(this.context, popupMenu);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Child clicks and whole-item clicks on the same adapter go to separate handlers, so
        // registering this one object for both still keeps them apart by event type.
        FeedbackActivity.onImageItemChildClick(this.context, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        FeedbackActivity.playVideoItem(this.context, baseQuickAdapter, view, i);
    }
}
