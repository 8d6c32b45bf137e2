/*
 * Defers a VoiceTalkFragment action that needs a piece of text, holding the fragment and the
 * string until run() is called.
 */
package com.galroria.network.fragments;

public final class VoiceTalkStringTaskRunnable implements Runnable {
    public final int actionIndex;
    public final VoiceTalkFragment fragment;
    public final String text;

    public VoiceTalkStringTaskRunnable(VoiceTalkFragment voiceTalkFragment, String text, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = voiceTalkFragment;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Indices 0 to 3 each have their own case, and 4 or any unlisted value ends in
        // showUserMessage. The text is passed through untouched, null included.
        switch (this.actionIndex) {
            case 0:
                VoiceTalkFragment.handleAiMusicReply(this.fragment, this.text);
                return;
            case 1:
                VoiceTalkFragment.appendSentence(this.fragment, this.text);
                return;
            case 2:
                VoiceTalkFragment.showNoMoneyDialog(this.fragment, this.text);
                return;
            case 3:
                VoiceTalkFragment.appendSentenceAndContinue(this.fragment, this.text);
                return;
            default:
                VoiceTalkFragment.showUserMessage(this.fragment, this.text);
                return;
        }
    }
}
