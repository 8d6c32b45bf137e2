/*
 * Forwards a view click to one of four static handlers on AiRoleManageFragment, chosen by the
 * integer fixed at construction, so one class can serve several buttons of the same fragment.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class AiRoleManageClickListener implements View.OnClickListener {
    /**
     * 0 picks back, 1 picks add and 2 picks edit; any other value, such as 3 or -1, falls to the
     * delete handler.
     */
    public final int selector;
    public final AiRoleManageFragment fragment;

    public AiRoleManageClickListener(AiRoleManageFragment aiRoleManageFragment, int selector) {
        this.selector = selector;
        this.fragment = aiRoleManageFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                AiRoleManageFragment.onBackClick(fragment, view);
                break;
            case 1:
                AiRoleManageFragment.onAddClick(fragment, view);
                break;
            case 2:
                AiRoleManageFragment.onEditClick(fragment, view);
                break;
            default:
                AiRoleManageFragment.onDeleteClick(fragment, view);
                break;
        }
    }
}
