/*
 * Routes each click on an AiChatFragment view to one of thirteen static handlers on that fragment,
 * chosen by the kind given at construction. Both fields are final and there is no other state, so
 * one instance always routes to the same handler. The clicked view is passed on unchanged, along
 * with the fragment, as the handler's two arguments.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class AiChatClickListener implements View.OnClickListener {
    /**
     * Handler selector: 0 to 11 each have their own case, and any other value, for example 12 or
     * -1, goes to the default branch.
     */
    public final int kind;
    public final AiChatFragment fragment;

    public AiChatClickListener(AiChatFragment aiChatFragment, int kind) {
        this.kind = kind;
        this.fragment = aiChatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch returns right after its one call, so exactly one handler runs per click and
        // cases never fall through.
        switch (this.kind) {
            case 0:
                AiChatFragment.onBackNavigate(this.fragment, view);
                return;
            case 1:
                AiChatFragment.onBackClick(this.fragment, view);
                return;
            case 2:
                AiChatFragment.showHistoryPage(this.fragment, view);
                return;
            case 3:
                AiChatFragment.onPlatformButtonClick(this.fragment, view);
                return;
            case 4:
                AiChatFragment.scrollToBottomOnClick(this.fragment, view);
                return;
            case 5:
                AiChatFragment.showChatPlatformDialogOnClick(this.fragment, view);
                return;
            case 6:
                AiChatFragment.onVoiceTalkClick(this.fragment, view);
                return;
            case 7:
                AiChatFragment.showSelectAiDeviceFromClick(this.fragment, view);
                return;
            case 8:
                AiChatFragment.showVoiceInputLayout(this.fragment, view);
                return;
            case 9:
                AiChatFragment.showTextInputLayout(this.fragment, view);
                return;
            case 10:
                AiChatFragment.sendTextFromInput(this.fragment, view);
                return;
            case 11:
                AiChatFragment.bindQqMusicAndDismiss(this.fragment, view);
                return;
            // Kind 12 and every value outside 0 to 11 end up here, so an unexpected kind still
            // triggers bindNeteaseMusic rather than doing nothing.
            default:
                AiChatFragment.bindNeteaseMusic(this.fragment, view);
                return;
        }
    }
}
