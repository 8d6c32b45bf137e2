/*
 * Click listener for MainAiRoleFragment's buttons: the constructor fixes a fragment and a type,
 * and onClick passes the view with that fragment to one of five static handlers.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class MainAiRoleClickListener implements View.OnClickListener {
    public final MainAiRoleFragment fragment;
    // Selects which handler onClick() calls.
    public final int type;

    public MainAiRoleClickListener(MainAiRoleFragment mainAiRoleFragment, int type) {
        this.type = type;
        this.fragment = mainAiRoleFragment;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 3 map to create, manage, history and search; 4 or any other value runs the
        // 'more' handler.
        switch (this.type) {
            case 0:
                MainAiRoleFragment.onCreateRoleClick(this.fragment, view);
                return;
            case 1:
                MainAiRoleFragment.onManageRoleClick(this.fragment, view);
                return;
            case 2:
                MainAiRoleFragment.onHistoryClick(this.fragment, view);
                return;
            case 3:
                MainAiRoleFragment.onSearchClick(this.fragment, view);
                return;
            default:
                MainAiRoleFragment.onMoreClick(this.fragment, view);
                return;
        }
    }
}
