/*
 * Bridges a MaskDialog menu choice to MainAiRoleFragment. It combines the list position captured
 * at construction with the menu item value n that the dialog supplies.
 */
package com.galroria.network.fragments;

import com.galroria.network.customViews.MaskDialog;

public final class MaskDialogMenuListener implements MaskDialog.OnMenuItemClickListener {

    public final int selector;
    public final MainAiRoleFragment fragment;
    public final int position;

    public MaskDialogMenuListener(MainAiRoleFragment fragment, int position, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onMenuItemClick(int n) {
        int n2 = selector;
        // Selector 0 exits the switch to the role-menu handler. Any other selector calls the
        // record-menu handler and returns before reaching it.
        switch (n2) {
            default: {
                MainAiRoleFragment.onRecordMenuItemClick(this.fragment, this.position, n);
                return;
            }
            case 0: 
        }
        MainAiRoleFragment.onRoleMenuItemClick(this.fragment, this.position, n);
    }
}
