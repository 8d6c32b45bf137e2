/*
 * Runnable that carries two strings for an AiChatFragment and, when run, passes them to one of two
 * static fragment methods chosen by type.
 */
package com.galroria.network.fragments;

public final class AiChatStringRunnable implements Runnable {
    public final AiChatFragment fragment;
    public final String firstText;
    public final String secondText;
    // Selects which handler run() calls.
    public final int type;

    public AiChatStringRunnable(AiChatFragment aiChatFragment, String firstText, String secondText, int type) {
        this.type = type;
        this.fragment = aiChatFragment;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final void run() {
        // Only type 0 starts local text audio; every other value, for example 1, shows the AI
        // device dialog with the same two strings.
        switch (this.type) {
            case 0:
                AiChatFragment.startLocalTextAudio(this.fragment, this.firstText, this.secondText);
                return;
            default:
                AiChatFragment.showAiDeviceDialogUi(this.fragment, this.firstText, this.secondText);
                return;
        }
    }
}
