package com.galroria.network.fragments;

/**
 * Runnable that reports the outcome of a request to the AiChatFragment$13 owner.
 */
public final class AiChatTask implements Runnable {

    public final int selector;
    public final AiChatFragment$13 owner;

    public AiChatTask(AiChatFragment$13 owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Selector 0 means failure. Every other value is treated as finished.
        int n = selector;
        switch (n) {
            case 0: {
                AiChatFragment$13.onRequestFailed(this.owner);
                break;
            }
            default: {
                AiChatFragment$13.onRequestFinished(this.owner);
            }
        }
    }
}
