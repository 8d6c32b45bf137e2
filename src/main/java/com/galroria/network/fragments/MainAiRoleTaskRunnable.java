/*
 * Defers one of two tasks on a MainAiRoleFragment$8 instance, both given the stored owner. Action
 * 0 runs runFirstUiTask and any other value runs runSecondUiTask.
 */
package com.galroria.network.fragments;

public final class MainAiRoleTaskRunnable implements Runnable {
    public final int action;
    public final MainAiRoleFragment$8 owner;

    public MainAiRoleTaskRunnable(MainAiRoleFragment$8 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                MainAiRoleFragment$8.runFirstUiTask(this.owner);
                return;
            }
        }
        MainAiRoleFragment$8.runSecondUiTask(this.owner);
    }
}
