/*
 * Carries one message string from the WebSocket listener inside a Runnable, so that the chosen
 * WsListener handler runs whenever the Runnable is executed. The action code fixed at construction
 * decides which of six handlers gets the message. The string is passed on as given.
 */
package com.galroria.network.fragments;

public final class AiChatWsMessageRunnable implements Runnable {
    public final int action;
    public final AiChatFragment.WsListener listener;
    public final String message;

    public AiChatWsMessageRunnable(AiChatFragment.WsListener listener, String message, int action) {
        this.action = action;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void run() {
        // Codes 0 to 4 each map to their own handler. Any other value, negatives included, ends at
        // showNoMoneyDialogAfterText.
        switch (this.action) {
            case 0: {
                AiChatFragment.WsListener.appendReplyText(this.listener, this.message);
                return;
            }
            case 1: {
                AiChatFragment.WsListener.addUserMessage(this.listener, this.message);
                return;
            }
            case 2: {
                AiChatFragment.WsListener.showNoMoneyDialog(this.listener, this.message);
                return;
            }
            case 3: {
                AiChatFragment.WsListener.playMusicUrl(this.listener, this.message);
                return;
            }
            case 4: {
                AiChatFragment.WsListener.appendAssistantText(this.listener, this.message);
                return;
            }
        }
        AiChatFragment.WsListener.showNoMoneyDialogAfterText(this.listener, this.message);
    }
}
