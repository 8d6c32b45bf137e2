/*
 * Bridges five callback interfaces of the refund screen to instance methods on RefundActivity.
 * These are an activity result, popup menu dismissal and item clicks, and image list row and child
 * clicks. Only the activity result path uses the kind code; the other four callbacks ignore it.
 */
package com.galroria.network.activitys;

import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class RefundCallbackListener implements ActivityResultCallback, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, PopupMenu.OnDismissListener, PopupMenu.OnMenuItemClickListener {

    public final int kind;
    public final RefundActivity target;

    public RefundCallbackListener(RefundActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The result type depends on which launcher the instance was registered with: kind 0 expects a
     * single Uri, and kinds 1 and above expect a List. A mismatch fails as a ClassCastException.
     */
    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                this.target.onSingleMediaPicked((Uri) result);
                break;
            case 1:
                this.target.onMultiMediaPicked((List) result);
                break;
            default:
                this.target.onSecondaryMediaPicked((List) result);
                break;
        }
    }

    @Override
    public void onDismiss(PopupMenu popupMenu) {
        this.target.onSelectModePopupDismissed(popupMenu);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        this.target.onImageRemoveClicked(adapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.target.onImageItemClicked(adapter, view, position);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The returned boolean goes back to PopupMenu, where true marks the menu item click as
        // handled.
        return this.target.onSelectModeMenuItemClicked(item);
    }
}
