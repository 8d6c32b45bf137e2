package com.galroria.network.fragments;

public final class AiChatAudioUploadRunnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final AiChatAudioUploadCallback callback;

    public AiChatAudioUploadRunnable(AiChatAudioUploadCallback aiChatFragment$18, int i) {
        this.type = i;
        this.callback = aiChatFragment$18;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AiChatAudioUploadCallback.runDeleteAudioFile(this.callback);
                return;
            default:
                AiChatAudioUploadCallback.runShowNoMoneyDialog(this.callback);
                return;
        }
    }
}
