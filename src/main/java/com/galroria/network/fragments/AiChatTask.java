/*
 * Defers one of two static callbacks on the owner so the call can be posted as a Runnable. The
 * selector is fixed at construction, so an instance runs the same branch every time it is run.
 */
package com.galroria.network.fragments;

/**
 * Runnable that reports the outcome of a request to the AiChatHistoryPageCallback owner.
 */
public final class AiChatTask implements Runnable {

    public final int selector;
    public final AiChatHistoryPageCallback owner;

    public AiChatTask(AiChatHistoryPageCallback owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int n = selector;
        // Selector 0 reports failure, and every other value, including negatives, reports
        // completion.
        switch (n) {
            case 0: {
                AiChatHistoryPageCallback.onRequestFailed(this.owner);
                break;
            }
            default: {
                AiChatHistoryPageCallback.onRequestFinished(this.owner);
            }
        }
    }
}
