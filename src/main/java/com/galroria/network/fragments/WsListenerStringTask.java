/*
 * Runnable that delivers one text message from AiChatFragment.WsListener to one of six handlers,
 * chosen by kind. The handlers append text, add user text, show a no-money tip, play music or warn
 * about the balance.
 */
package com.galroria.network.fragments;

public final class WsListenerStringTask implements Runnable {
    public final int kind;
    public final AiChatFragment.WsListener listener;
    /**
     * Passed to the handler exactly as given, null included, and never checked or changed here.
     */
    public final String message;

    public WsListenerStringTask(AiChatFragment.WsListener wsListener, String message, int kind) {
        this.kind = kind;
        this.listener = wsListener;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AiChatFragment.WsListener.appendTtsText(this.listener, this.message);
                return;
            case 1:
                AiChatFragment.WsListener.addUserTextFromWs(this.listener, this.message);
                return;
            case 2:
                AiChatFragment.WsListener.appendNoMoneyTip(this.listener, this.message);
                return;
            case 3:
                AiChatFragment.WsListener.playAiMusicFromWs(this.listener, this.message);
                return;
            case 4:
                AiChatFragment.WsListener.appendMessageText(this.listener, this.message);
                return;
            // Kind 5 and every value outside 0 to 4 append the text and show the balance warning.
            default:
                AiChatFragment.WsListener.appendTextAndWarnBalance(this.listener, this.message);
                return;
        }
    }
}
