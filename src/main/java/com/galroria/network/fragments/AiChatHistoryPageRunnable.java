/*
 * Lets one Runnable class carry two UI actions for AiChatHistoryPageCallback: action 0 resets the
 * refresh indicators, and any other value applies an empty history page.
 */
package com.galroria.network.fragments;

/** AiChatHistoryPageCallback 的 Runnable，action 区分。 */
public final class AiChatHistoryPageRunnable implements Runnable {
    public AiChatHistoryPageRunnable(AiChatHistoryPageCallback owner, int pos) {
        this.action = pos;
        this.owner = owner;
    }

    public final int action;
    public final AiChatHistoryPageCallback owner;

    @Override
    public final void run() {
        switch (action) {
            case 0: AiChatHistoryPageCallback.runResetHistoryRefreshUi(owner);   return;
            default: AiChatHistoryPageCallback.runApplyEmptyHistoryPage(owner);   return;
        }
    }
}
