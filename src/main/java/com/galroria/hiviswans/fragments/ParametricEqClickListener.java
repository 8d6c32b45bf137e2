/*
 * One click listener class serves eight ParametricEqFragment controls. The caseId stored at
 * construction picks which static fragment method receives the fragment and the clicked view.
 */
package com.galroria.hiviswans.fragments;

import android.view.View;

public final class ParametricEqClickListener
        implements View.OnClickListener {
    public final int caseId;
    public final ParametricEqFragment fragment;

    public ParametricEqClickListener(ParametricEqFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The ids do not follow band order. 0 and 1 select bands 4 and 5, 2 resets, 3 imports, and
        // 4 to 6 select bands 0 to 2.
        int i = caseId;
        if (i == 0) {
            ParametricEqFragment.selectEqIndex4(fragment, view);
        } else if (i == 1) {
            ParametricEqFragment.selectEqIndex5(fragment, view);
        } else if (i == 2) {
            ParametricEqFragment.showResetEqDialog(fragment, view);
        } else if (i == 3) {
            ParametricEqFragment.importEqFile(fragment, view);
        } else if (i == 4) {
            ParametricEqFragment.selectEqIndex0(fragment, view);
        } else if (i == 5) {
            ParametricEqFragment.selectEqIndex1(fragment, view);
        } else if (i == 6) {
            ParametricEqFragment.selectEqIndex2(fragment, view);
        } else {
            ParametricEqFragment.selectEqIndex3(fragment, view);
        }
    }
}
