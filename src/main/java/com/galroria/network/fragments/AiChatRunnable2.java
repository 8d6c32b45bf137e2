package com.galroria.network.fragments;

/** AiChatFragment_13 的 Runnable，action 区分。 */
public final class AiChatRunnable2 implements Runnable {
    public AiChatRunnable2(AiChatFragment_13 owner, int pos) {
        this.action = pos;
        this.owner = owner;
    }

    public final int action;
    public final AiChatFragment_13 owner;

    @Override
    public final void run() {
        // Only action 0 is explicit; every other value, not just 1, reaches the second method.
        switch (action) {
            case 0: AiChatFragment_13.runResetHistoryRefreshUi(owner);   return;
            default: AiChatFragment_13.runApplyEmptyHistoryPage(owner);   return;
        }
    }
}
