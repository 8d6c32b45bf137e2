/*
 * Routes a click to AiRoleSelectFragment's back, save or add handler, with the branch picked once
 * by the selector passed to the constructor.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class AiRoleSelectClickListener implements View.OnClickListener {
    /**
     * 0 means back and 1 means save; every other value, 2 included, runs the add handler.
     */
    public final int selector;
    public final AiRoleSelectFragment fragment;

    public AiRoleSelectClickListener(AiRoleSelectFragment aiRoleSelectFragment, int selector) {
        this.selector = selector;
        this.fragment = aiRoleSelectFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                AiRoleSelectFragment.onBackClick(fragment, view);
                break;
            case 1:
                AiRoleSelectFragment.onSaveClick(fragment, view);
                break;
            default:
                AiRoleSelectFragment.onAddClick(fragment, view);
                break;
        }
    }
}
