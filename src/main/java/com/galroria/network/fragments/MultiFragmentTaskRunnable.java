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
                AiChatFragment_10.removeHistoryItem((AiChatFragment_10) target, position);
                break;
            case 1:
                AiRoleManageFragment$2.handleResultAt((AiRoleManageFragment$2) target, position);
                break;
            case 2:
                AiRoleSelectFragment_1.removeDeletedRole((AiRoleSelectFragment_1) target, position);
                break;
            case 3:
                MainAiRoleFragment$3.runRemoveRoleSuccess((MainAiRoleFragment$3) target, position);
                break;
            case 4:
                MainAiRoleFragment$5.removeHistoryItem((MainAiRoleFragment$5) target, position);
                break;
            case 5:
                PlayHistoryDataFragment_12.dispatchSuccessRefresh((PlayHistoryDataFragment_12) target, position);
                break;
            case 6:
                PlayHistoryDataFragment_15.dispatchArtistRefresh((PlayHistoryDataFragment_15) target, position);
                break;
            case 7:
                PlayHistoryDataFragment_18.dispatchSongRefresh((PlayHistoryDataFragment_18) target, position);
                break;
            case 8:
                PlayHistoryDataFragment_4.callSuccessLambda((PlayHistoryDataFragment_4) target, position);
                break;
            case 9:
                PlayHistoryDataFragment_9.callSuccessLambda((PlayHistoryDataFragment_9) target, position);
                break;
            case 10:
                SlidingFragment_26.updateCurrentIndex((SlidingFragment_26) target, position);
                break;
            case 11:
                SlidingFragment_27.updateCurrentIndex((SlidingFragment_27) target, position);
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
