/*
 * Runnable that calls one of two AiChatFragment.WsListener methods: kind 0 sends a ping when the
 * socket opens, and any other kind adds an assistant placeholder.
 */
package com.galroria.network.fragments;

public final class WsListenerTask implements Runnable {
    public final int kind;
    public final AiChatFragment.WsListener listener;

    public WsListenerTask(AiChatFragment.WsListener wsListener, int kind) {
        this.kind = kind;
        this.listener = wsListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AiChatFragment.WsListener.sendPingOnOpen(this.listener);
                return;
            // Any nonzero kind adds the placeholder, so a task meant to ping must be created with
            // kind 0.
            default:
                AiChatFragment.WsListener.addAssistantPlaceholder(this.listener);
                return;
        }
    }
}
