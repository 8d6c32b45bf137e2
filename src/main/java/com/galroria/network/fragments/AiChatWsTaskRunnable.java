/*
 * Defers one of two WsListener tasks as a Runnable, both given the stored listener. Action 0 runs
 * sendPingOnOpen, and every other value runs addAssistantBubble.
 */
package com.galroria.network.fragments;

public final class AiChatWsTaskRunnable implements Runnable {
    public final int action;
    public final AiChatFragment.WsListener listener;

    public AiChatWsTaskRunnable(AiChatFragment.WsListener listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                AiChatFragment.WsListener.sendPingOnOpen(this.listener);
                return;
            }
        }
        AiChatFragment.WsListener.addAssistantBubble(this.listener);
    }
}
