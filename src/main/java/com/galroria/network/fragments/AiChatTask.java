package com.galroria.network.fragments;

/**
 * Runnable that reports the outcome of a request to the AiChatFragment_13 owner.
 */
public final class AiChatTask implements Runnable {

    public final int selector;
    public final AiChatFragment_13 owner;

    public AiChatTask(AiChatFragment_13 owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Selector 0 means failure. Every other value is treated as finished.
        int n = selector;
        switch (n) {
            case 0: {
                AiChatFragment_13.onRequestFailed(this.owner);
                break;
            }
            default: {
                AiChatFragment_13.onRequestFinished(this.owner);
            }
        }
    }
}
