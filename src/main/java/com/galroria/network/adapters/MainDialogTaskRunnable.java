/*
 * Task holding one MainActivityDialogsAdapter$6 and an action code; each run passes that object to
 * either the failure handler or the response handler.
 */
package com.galroria.network.adapters;

/**
 * Runnable that forwards to one of two MainActivityDialogsAdapter$6 callbacks, chosen by action.
 */
public final class MainDialogTaskRunnable implements Runnable {

    public final MainActivityDialogsAdapter$6 dialogAdapter;
    public final int action;

    public MainDialogTaskRunnable(MainActivityDialogsAdapter$6 dialogAdapter, int action) {
        this.action = action;
        this.dialogAdapter = dialogAdapter;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                MainActivityDialogsAdapter$6.hideLoadingOnFailure(this.dialogAdapter);
                break;
            // Every action except 0 selects the response handler.
            default:
                MainActivityDialogsAdapter$6.hideLoadingOnResponse(this.dialogAdapter);
                break;
        }
    }
}
