package com.galroria.network.fragments;

/**
 * Runnable that passes a stored position to one of several handlers, chosen by selector. The
 * target is cast to the class its case expects, so a mismatched pair fails with ClassCastException
 * only when run, not when built.
 */
public final class MultiFragmentTaskRunnable implements Runnable {
    public final int selector;
    public final Object target;
    public final int position;

    /**
     * Argument order differs from field order: the second argument is the position and the third
     * is the selector.
     */
    public MultiFragmentTaskRunnable(Object obj, int i, int i2) {
        this.selector = i2;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                AiChatFragment$10.removeHistoryItem((AiChatFragment$10) target, position);
                break;
            case 1:
                AiRoleManageFragment$2.handleResultAt((AiRoleManageFragment$2) target, position);
                break;
            case 2:
                AiRoleDeleteCallback.removeDeletedRole((AiRoleDeleteCallback) target, position);
                break;
            case 3:
                MainAiRoleFragment$3.runRemoveRoleSuccess((MainAiRoleFragment$3) target, position);
                break;
            case 4:
                MainAiRoleFragment$5.removeHistoryItem((MainAiRoleFragment$5) target, position);
                break;
            case 5:
                PlayHistoryDataFragment$12.dispatchSuccessRefresh((PlayHistoryDataFragment$12) target, position);
                break;
            case 6:
                PlayHistoryDataFragment$15.dispatchArtistRefresh((PlayHistoryDataFragment$15) target, position);
                break;
            case 7:
                PlayHistoryDataFragment$18.dispatchSongRefresh((PlayHistoryDataFragment$18) target, position);
                break;
            case 8:
                PlayHistoryDataFragment$4.callSuccessLambda((PlayHistoryDataFragment$4) target, position);
                break;
            case 9:
                PlayHistoryDataFragment$9.callSuccessLambda((PlayHistoryDataFragment$9) target, position);
                break;
            case 10:
                SlidingFragment$26.updateCurrentIndex((SlidingFragment$26) target, position);
                break;
            case 11:
                SlidingFragment$27.updateCurrentIndex((SlidingFragment$27) target, position);
                break;
            case 12:
                DeviceFragment.onEqModeWritten((DeviceFragment) target, position);
                break;
            case 13:
                MainFragment.showGroupRoleForm((MainFragment) target, position);
                break;
            // Selector 14, any larger value and any negative value reach
            // SlidingFragment.onPositionSelected.
            default:
                SlidingFragment.onPositionSelected((SlidingFragment) target, position);
                break;
        }
    }
}
