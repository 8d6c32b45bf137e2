/*
 * Routes a click to one of the fragment's static click handlers, chosen by the index fixed at
 * construction, so one listener class serves many buttons on the chat screen. Indexes 0 to 11 map
 * in order to back, history back, new chat list, create chat, menu, go to bottom, chat platform,
 * voice talk, device button, voice input, text input and send text.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class AiChatButtonClickListener implements View.OnClickListener {
    public final int index;
    public final AiChatFragment fragment;

    /**
     * index is not checked here; its meaning comes only from the switch in onClick.
     */
    public AiChatButtonClickListener(AiChatFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                AiChatFragment.onBackClick(this.fragment, view);
                return;
            }
            case 1: {
                AiChatFragment.onHistoryBackClick(this.fragment, view);
                return;
            }
            case 2: {
                AiChatFragment.onNewChatListClick(this.fragment, view);
                return;
            }
            case 3: {
                AiChatFragment.onCreateChatClick(this.fragment, view);
                return;
            }
            case 4: {
                AiChatFragment.onMenuClick(this.fragment, view);
                return;
            }
            case 5: {
                AiChatFragment.onGoBottomClick(this.fragment, view);
                return;
            }
            case 6: {
                AiChatFragment.onChatPlatformClick(this.fragment, view);
                return;
            }
            case 7: {
                AiChatFragment.onVoiceTalkClick(this.fragment, view);
                return;
            }
            case 8: {
                AiChatFragment.onDeviceBtnClick(this.fragment, view);
                return;
            }
            case 9: {
                AiChatFragment.onVoiceInputClick(this.fragment, view);
                return;
            }
            case 10: {
                AiChatFragment.onTextInputClick(this.fragment, view);
                return;
            }
            case 11: {
                AiChatFragment.onSendTextClick(this.fragment, view);
                return;
            }
            // Any index outside 0 to 11, such as 12 or a negative value, falls through to the QQ
            // auth binding handler.
            default: {
                AiChatFragment.onBindQqAuthClick(this.fragment, view);
            }
        }
    }
}
