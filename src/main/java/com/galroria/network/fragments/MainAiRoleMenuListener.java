package com.galroria.network.fragments;

import com.galroria.network.customViews.MaskDialog;

/** MainAiRoleFragment：按 action 分发携带索引的蒙层菜单项点击。 */
public final class MainAiRoleMenuListener implements MaskDialog.OnMenuItemClickListener {
    public final MainAiRoleFragment fragment;
    public final int i;
    public final int action;

    public MainAiRoleMenuListener(MainAiRoleFragment fragment, int i, int pos) {
        this.action = pos;
        this.fragment = fragment;
        this.i = i;
    }

    /**
     * i is the index fixed at construction; position is the dialog menu position. Both are
     * passed in that order.
     */
    @Override
    public final void onMenuItemClick(int position) {
        // Only action 0 is explicit; every other value goes to the second method.
        switch (action) {
            case 0: MainAiRoleFragment.k(fragment, i, position); return;
            default: MainAiRoleFragment.f(fragment, i, position); return;
        }
    }
}
