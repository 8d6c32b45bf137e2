/*
 * Dispatches clicks on VoiceTalkFragment controls to six static handlers, picking one by the index
 * given at construction and passing along the fragment and the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class VoiceTalkClickDispatcher implements View.OnClickListener {
    public final int actionIndex;
    public final VoiceTalkFragment fragment;

    public VoiceTalkClickDispatcher(VoiceTalkFragment voiceTalkFragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = voiceTalkFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indices 0 to 4 are listed explicitly. Index 5 and every unlisted value reach onMicClick,
        // so an out-of-range index triggers the microphone handler rather than being ignored.
        switch (this.actionIndex) {
            case 0:
                VoiceTalkFragment.onGoBottomClick(this.fragment, view);
                return;
            case 1:
                VoiceTalkFragment.onToolbarClick(this.fragment, view);
                return;
            case 2:
                VoiceTalkFragment.onMuteClick(this.fragment, view);
                return;
            case 3:
                VoiceTalkFragment.onCloseClick(this.fragment, view);
                return;
            case 4:
                VoiceTalkFragment.onCloseReadingClick(this.fragment, view);
                return;
            default:
                VoiceTalkFragment.onMicClick(this.fragment, view);
                return;
        }
    }
}
