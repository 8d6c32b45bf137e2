/*
 * Implements four callback interfaces on one object, so AboutUsFragment can give the same kind of
 * instance to a popup menu, a permission request and a list adapter. Each callback forwards its
 * arguments to a static fragment method. Only onMenuItemClick reads index: 1 selects the image
 * menu handler and any other value selects the type menu handler. Dismiss, the permission action
 * and item-child clicks go to the same method whatever the index.
 */
package com.galroria.hiviswans.fragments;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.permission.Action;

import java.util.List;

public final class AboutUsPopupListener implements PopupMenu.OnDismissListener, PopupMenu.OnMenuItemClickListener, Action, BaseQuickAdapter.OnItemChildClickListener {
    public final int index;
    public final AboutUsFragment fragment;

    public AboutUsPopupListener(AboutUsFragment aboutUsFragment, int index) {
        this.index = index;
        this.fragment = aboutUsFragment;
    }

    @Override
    public void onAction(Object result) {
        // result is cast to a raw List, so its element type is whatever the Action caller passes.
        AboutUsFragment.openGallery(this.fragment, (List) result);
    }

    @Override
    public void onDismiss(PopupMenu popupMenu) {
        AboutUsFragment.resetPopupState(this.fragment, popupMenu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.index) {
            case 1:
                return AboutUsFragment.onImageMenuItemSelected(this.fragment, menuItem);
            default:
                return AboutUsFragment.onTypeMenuItemSelected(this.fragment, menuItem);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AboutUsFragment.onImageRemoved(this.fragment, baseQuickAdapter, view, position);
    }
}
