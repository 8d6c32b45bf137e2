/*
 * Runs one of two static MainAiRoleFragment tasks against the captured fragment, chosen by type.
 * Type 0 loads history on connect, and anything else clears the view pager background.
 */
package com.galroria.network.fragments;

public final class MainAiRoleRunnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final MainAiRoleFragment fragment;

    public MainAiRoleRunnable(MainAiRoleFragment mainAiRoleFragment, int type) {
        this.type = type;
        this.fragment = mainAiRoleFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                MainAiRoleFragment.loadHistoryOnConnect(this.fragment);
                return;
            // Every nonzero type lands here, including negative ones.
            default:
                MainAiRoleFragment.clearViewPagerBackground(this.fragment);
                return;
        }
    }
}
