/*
 * Lets AiChatAudioUploadCallback defer one of two of its tasks through a handler or runOnUiThread:
 * deleting the recorded audio file or showing the no-money dialog.
 */
package com.galroria.network.fragments;

public final class AiChatAudioUploadRunnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final AiChatAudioUploadCallback callback;

    public AiChatAudioUploadRunnable(AiChatAudioUploadCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The callback posts type 0 for the delete and type 1 for the dialog, and 1 lands in the
        // default branch.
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
