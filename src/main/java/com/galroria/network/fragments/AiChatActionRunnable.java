/*
 * Wraps one of five AiChatFragment static tasks as a Runnable so it can be handed to anything that
 * runs Runnables. The action code chosen at construction decides which task runs when run() fires.
 */
package com.galroria.network.fragments;

public final class AiChatActionRunnable implements Runnable {
    public final int action;
    public final AiChatFragment fragment;

    public AiChatActionRunnable(AiChatFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Codes 0 to 3 each pick a named task. Any other value, including negatives, falls through
        // to scrollToBottomLater.
        switch (this.action) {
            case 0: {
                AiChatFragment.showChatPlatformDialogOf(this.fragment);
                return;
            }
            case 1: {
                AiChatFragment.setupSoftKeyboardListener(this.fragment);
                return;
            }
            case 2: {
                AiChatFragment.showDefaultPlatformDialogOf(this.fragment);
                return;
            }
            case 3: {
                AiChatFragment.runRecordingLoop(this.fragment);
                return;
            }
        }
        AiChatFragment.scrollToBottomLater(this.fragment);
    }
}
