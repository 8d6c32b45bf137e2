/*
 * Forwards a view click to one of five static handlers on AiRoleCreateOrEditFragment. The handler
 * is chosen by the index fixed at construction, and it receives the fragment and the clicked view.
 * Building one instance per click target lets several views share this class.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class AiRoleEditClickListener implements View.OnClickListener {
    public final int index;
    public final AiRoleCreateOrEditFragment fragment;

    public AiRoleEditClickListener(AiRoleCreateOrEditFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 3 each map to their own handler. Index 4 and any other value, including
        // negatives, reach onSubmitClick.
        switch (this.index) {
            case 0: {
                AiRoleCreateOrEditFragment.onBackClick(this.fragment, view);
                return;
            }
            case 1: {
                AiRoleCreateOrEditFragment.fillPromptExample(this.fragment, view);
                return;
            }
            case 2: {
                AiRoleCreateOrEditFragment.openImageSelect(this.fragment, view);
                return;
            }
            case 3: {
                AiRoleCreateOrEditFragment.openManagePlatform(this.fragment, view);
                return;
            }
            default: {
                AiRoleCreateOrEditFragment.onSubmitClick(this.fragment, view);
            }
        }
    }
}
