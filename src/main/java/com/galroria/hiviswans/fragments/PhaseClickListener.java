/*
 * Click listener for three PhaseFragment level buttons. caseId 0 and 1 pick the first two
 * handlers, and every other value goes to the level-three handler.
 */
package com.galroria.hiviswans.fragments;

import android.view.View;

public final class PhaseClickListener
        implements View.OnClickListener {
    public final int caseId;
    public final PhaseFragment fragment;

    public PhaseClickListener(PhaseFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = caseId;
        if (i == 0) {
            PhaseFragment.onLevelOneClicked(fragment, view);
        } else if (i == 1) {
            PhaseFragment.onLevelTwoClicked(fragment, view);
        } else {
            PhaseFragment.onLevelThreeClicked(fragment, view);
        }
    }
}
