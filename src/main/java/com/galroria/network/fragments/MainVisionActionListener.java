/*
 * Carries a MainVisionFragment and a fixed position into two callbacks, so a service action and a
 * mask-dialog menu click both act on the same entry.
 */
package com.galroria.network.fragments;

import com.galroria.network.MainService;
import com.galroria.network.customViews.MaskDialog;

public final class MainVisionActionListener implements MainService.OnWatingAuthActionListener,
                                                    MaskDialog.OnMenuItemClickListener {
    public final MainVisionFragment fragment;
    /**
     * The position is passed unchanged to both handlers, and nothing here branches on it.
     */
    public final int position;

    public MainVisionActionListener(MainVisionFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void doAction() {
        MainVisionFragment.openOnePlatformAdvanceSetting(this.fragment, this.position);
    }

    @Override
    public void onMenuItemClick(int n) {
        // The clicked menu item number n is passed together with the stored position, so the
        // handler knows which item was chosen for which entry.
        MainVisionFragment.onAdvanceMenuItem(this.fragment, this.position, n);
    }
}
