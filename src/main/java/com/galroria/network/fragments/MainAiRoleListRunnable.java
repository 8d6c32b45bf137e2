/*
 * Wraps one static handler of MainAiRoleFragment$7 as a Runnable so it can be posted and run
 * later. The type given to the constructor picks which handler each call to run() invokes.
 */
package com.galroria.network.fragments;

public final class MainAiRoleListRunnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final MainAiRoleFragment$7 callback;

    public MainAiRoleListRunnable(MainAiRoleFragment$7 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                MainAiRoleFragment$7.restoreEditingPosition(this.callback);
                return;
            case 1:
                MainAiRoleFragment$7.refreshRoleViews(this.callback);
                return;
            case 2:
                MainAiRoleFragment$7.refreshRoleViewsOnError(this.callback);
                return;
            // Any type other than 0, 1 or 2, negative values included, ends up here.
            default:
                MainAiRoleFragment$7.fakeDragViewPager(this.callback);
                return;
        }
    }
}
