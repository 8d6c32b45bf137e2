/*
 * Runnable that reports a refresh outcome to a SlidingFragment$8 instance, choosing the callback
 * by selector.
 */
package com.galroria.network.fragments;

public final class SlidingRefreshTask implements Runnable {

    public final int selector;
    public final SlidingFragment$8 owner;

    public SlidingRefreshTask(SlidingFragment$8 owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int n = selector;
        switch (n) {
            // Here 0 means success and any other value means failure, the reverse of AiChatTask,
            // where 0 reports failure.
            case 0: {
                SlidingFragment$8.onRefreshSucceeded(this.owner);
                break;
            }
            default: {
                SlidingFragment$8.onRefreshFailed(this.owner);
            }
        }
    }
}
