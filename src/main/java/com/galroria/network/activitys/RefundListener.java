/*
 * Acts as a single listener for the refund screen's list and its popup menu. It handles item taps,
 * taps on an item's child views, menu item selection and menu dismissal. Each callback passes its
 * arguments to a RefundActivity method along with the stored activity.
 */
package com.galroria.network.activitys;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RefundListener
        implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener,
        PopupMenu.OnDismissListener,
        PopupMenu.OnMenuItemClickListener {
    /**
     * The activity that every callback forwards to.
     */
    public final RefundActivity owner;

    public RefundListener(
            RefundActivity refundActivity) {
        this.owner = refundActivity;
    }

    @Override
    public final void onDismiss(PopupMenu popupMenu) {
        RefundActivity.onPopupMenuDismissed(this.owner, popupMenu);
    }

    @Override
    public final void onItemChildClick(
            BaseQuickAdapter baseQuickAdapter,
            View view,
            int n) {
        // The adapter position n is passed along unchanged, together with the adapter and the
        // tapped child view.
        RefundActivity.onImageChildClicked(this.owner, baseQuickAdapter, view, n);
    }

    @Override
    public final void onItemClick(
            BaseQuickAdapter baseQuickAdapter,
            View view,
            int n) {
        ((RefundActivity) this.owner).onImageItemClicked(baseQuickAdapter, view, n);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The boolean returned by onPopupMenuItemSelected goes back to PopupMenu, which reads it
        // as whether the selection was handled.
        return RefundActivity.onPopupMenuItemSelected(this.owner, menuItem);
    }
}
