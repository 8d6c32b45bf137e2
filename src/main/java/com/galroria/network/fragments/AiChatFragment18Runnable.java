package com.galroria.network.fragments;

public final class AiChatFragment18Runnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final AiChatFragment_18 callback;

    public AiChatFragment18Runnable(AiChatFragment_18 aiChatFragment$18, int i) {
        this.type = i;
        this.callback = aiChatFragment$18;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AiChatFragment_18.runDeleteAudioFile(this.callback);
                return;
            default:
                AiChatFragment_18.runShowNoMoneyDialog(this.callback);
                return;
        }
    }
}
