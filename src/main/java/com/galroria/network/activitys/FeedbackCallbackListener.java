/*
 * Bundles the non-button callbacks of a FeedbackActivity: media-picker results, popup menu
 * dismissal, and item and child clicks in an image list. Only onActivityResult reads the tag; the
 * other three methods forward straight to one FeedbackActivity handler each, so one instance may
 * be registered for several roles.
 */
package com.galroria.network.activitys;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class FeedbackCallbackListener implements ActivityResultCallback, PopupMenu.OnDismissListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public final int type;
    public final FeedbackActivity activity;

    public FeedbackCallbackListener(FeedbackActivity feedbackActivity, int i) {
        this.type = i;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Tag 0 expects a single Uri; any other tag expects a List, so the result contract
        // registered with this tag must produce that type or the cast fails.
        switch (this.type) {
            case 0:
                FeedbackActivity.onSingleMediaPicked(this.activity, (Uri) obj);
                return;
            case 1:
                FeedbackActivity.onTwoMediaPicked(this.activity, (List) obj);
                return;
            default:
                FeedbackActivity.onThreeMediaPicked(this.activity, (List) obj);
                return;
        }
    }

    @Override
    public final void onDismiss(PopupMenu popupMenu) {
        FeedbackActivity.onPopupMenuDismissed(this.activity, popupMenu);
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        FeedbackActivity.onImageItemRemoved(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        FeedbackActivity.onImageItemClicked(this.activity, baseQuickAdapter, view, i);
    }
}
