/*
 * Holds a fragment and one string so that a single Runnable can pass the string to one of five
 * static VoiceTalkFragment methods, chosen by type when run() is called. The caller builds it with
 * all three values and posts it to run later.
 */
package com.galroria.network.fragments;

public final class VoiceTalkTextRunnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final VoiceTalkFragment fragment;

    public final String text;

    public VoiceTalkTextRunnable(VoiceTalkFragment voiceTalkFragment, String text, int type) {
        this.type = type;
        this.fragment = voiceTalkFragment;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                VoiceTalkFragment.showRecognizedText(this.fragment, this.text);
                return;
            case 1:
                VoiceTalkFragment.showReplyText(this.fragment, this.text);
                return;
            case 2:
                VoiceTalkFragment.showErrorMessage(this.fragment, this.text);
                return;
            case 3:
                VoiceTalkFragment.playAudioUrl(this.fragment, this.text);
                return;
            // Any type outside 0 to 3, including negative values, goes to updateStatusText.
            default:
                VoiceTalkFragment.updateStatusText(this.fragment, this.text);
                return;
        }
    }
}
