/*
 * Wraps one of two static MainAiRoleFragment$8 handlers as a Runnable, chosen by the type given to
 * the constructor.
 */
package com.galroria.network.fragments;

public final class MainAiRoleRefreshFinishRunnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final MainAiRoleFragment$8 callback;

    public MainAiRoleRefreshFinishRunnable(MainAiRoleFragment$8 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                MainAiRoleFragment$8.finishRefreshWithError(this.callback);
                return;
            // Only 0 selects the error handler. Every other value, 1 included, runs the success
            // handler.
            default:
                MainAiRoleFragment$8.finishRefreshSuccess(this.callback);
                return;
        }
    }
}
