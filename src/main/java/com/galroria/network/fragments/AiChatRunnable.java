/*
 * Runs one of five static AiChatFragment tasks against the captured fragment, chosen by type. Any
 * API that takes a plain Runnable can schedule it.
 */
package com.galroria.network.fragments;

public final class AiChatRunnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final AiChatFragment fragment;

    public AiChatRunnable(AiChatFragment aiChatFragment, int type) {
        this.type = type;
        this.fragment = aiChatFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 starts the recording loop, 1 schedules a scroll to the bottom, 2 and 4 show
        // platform dialogs, and 3 installs the soft keyboard listener.
        switch (this.type) {
            case 0:
                AiChatFragment.startRecordingLoop(this.fragment);
                return;
            case 1:
                AiChatFragment.forceScrollToBottomLater(this.fragment);
                return;
            case 2:
                AiChatFragment.showSelectChatingAiPlatformDialogUi(this.fragment);
                return;
            case 3:
                AiChatFragment.setupSoftKeyboardListener(this.fragment);
                return;
            // Reached by type 4 and by any value outside 0 to 3, including negative ones.
            default:
                AiChatFragment.showDefaultAiPlatformDialogUi(this.fragment);
                return;
        }
    }
}
