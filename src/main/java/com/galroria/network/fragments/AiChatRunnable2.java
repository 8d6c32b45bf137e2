package com.galroria.network.fragments;

/** AiChatFragment$13 的 Runnable，action 区分。 */
public final class AiChatRunnable2 implements Runnable {
    public AiChatRunnable2(AiChatFragment$13 owner, int pos) {
        this.action = pos;
        this.owner = owner;
    }

    public final int action;
    public final AiChatFragment$13 owner;

    @Override
    public final void run() {
        // Only action 0 is explicit; every other value, not just 1, reaches the second method.
        switch (action) {
            case 0: AiChatFragment$13.c(owner);   return;
            default: AiChatFragment$13.a(owner);   return;
        }
    }
}
