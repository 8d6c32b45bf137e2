package com.galroria.network.fragments;

import android.view.View;

public final class AiRoleSelectClickDispatcher implements View.OnClickListener {
    public final int actionIndex;
    public final AiRoleSelectFragment fragment;

    public AiRoleSelectClickDispatcher(AiRoleSelectFragment aiRoleSelectFragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = aiRoleSelectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 is back and 1 is save. Every other index runs onAddClick, so an unknown
        // index opens role creation instead of doing nothing.
        switch (this.actionIndex) {
            case 0:
                AiRoleSelectFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                AiRoleSelectFragment.onSaveClick(this.fragment, view);
                return;
            default:
                AiRoleSelectFragment.onAddClick(this.fragment, view);
                return;
        }
    }
}
