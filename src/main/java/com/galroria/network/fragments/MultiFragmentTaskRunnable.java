/*
 * Packs a target object, an index and a selector into a Runnable that hands the position to one of
 * five callback methods, such as removing a history item or a deleted role.
 */
package com.galroria.network.fragments;

public final class MultiFragmentTaskRunnable implements Runnable {
    public final int selector;
    public final Object target;
    public final int position;

    /**
     * The constructor takes target, position and selector in that order, unlike the selector-first
     * order of MultiArgRunnable.
     */
    public MultiFragmentTaskRunnable(Object target, int position, int selector) {
        this.selector = selector;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        // There is no default branch, so a selector outside 0 to 4 makes run do nothing. A target
        // that is not the case's type throws ClassCastException.
        switch (selector) {
            case 0:
                AiChatHistoryDeleteCallback.removeHistoryItem((AiChatHistoryDeleteCallback) target, position);
                break;
            case 1:
                AiRoleManageFragment$2.handleResultAt((AiRoleManageFragment$2) target, position);
                break;
            case 2:
                AiRoleSelectDeleteCallback.removeDeletedRole((AiRoleSelectDeleteCallback) target, position);
                break;
            case 3:
                MainAiRoleFragment$3.runRemoveRoleSuccess((MainAiRoleFragment$3) target, position);
                break;
            case 4:
                MainAiRoleFragment$5.removeHistoryItem((MainAiRoleFragment$5) target, position);
                break;
        }
    }
}
