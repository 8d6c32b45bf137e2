/*
 * Runs one of two ParametricEqFragment routines on the stored fragment. caseId 0 restores the
 * enabled state of the views, and any other value refreshes the chart data.
 */
package com.galroria.hiviswans.fragments;

public final class ParametricEqRunnable
        implements Runnable {
    public final int caseId;
    public final ParametricEqFragment fragment;

    public ParametricEqRunnable(ParametricEqFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (caseId == 0) {
            ParametricEqFragment.restoreViewsEnable(fragment);
        } else {
            ParametricEqFragment.refreshChartData(fragment);
        }
    }
}
