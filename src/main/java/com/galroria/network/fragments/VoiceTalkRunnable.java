/*
 * Runnable that performs one VoiceTalkFragment action per instance, picked by type: the first
 * seven types switch the talk screen between connection and conversation states, and the rest
 * drive the visualizer, recording, playback and cleanup. One instance per action lets each step be
 * passed anywhere a Runnable is accepted.
 */
package com.galroria.network.fragments;

public final class VoiceTalkRunnable implements Runnable {
    public final VoiceTalkFragment fragment;
    // Selects which handler run() calls.
    public final int type;

    public VoiceTalkRunnable(VoiceTalkFragment voiceTalkFragment, int type) {
        this.type = type;
        this.fragment = voiceTalkFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VoiceTalkFragment.showConnecting(this.fragment);
                return;
            case 1:
                VoiceTalkFragment.showConnected(this.fragment);
                return;
            case 2:
                VoiceTalkFragment.showDisconnected(this.fragment);
                return;
            case 3:
                VoiceTalkFragment.showListening(this.fragment);
                return;
            case 4:
                VoiceTalkFragment.showThinking(this.fragment);
                return;
            case 5:
                VoiceTalkFragment.showSpeaking(this.fragment);
                return;
            case 6:
                VoiceTalkFragment.showIdle(this.fragment);
                return;
            case 7:
                // Type 7 calls an instance method on the fragment directly, unlike the static
                // handlers of the other types.
                this.fragment.setVisualizer();
                return;
            case 8:
                VoiceTalkFragment.startRecord(this.fragment);
                return;
            case 9:
                VoiceTalkFragment.stopRecord(this.fragment);
                return;
            case 10:
                VoiceTalkFragment.startPlay(this.fragment);
                return;
            case 11:
                VoiceTalkFragment.stopPlay(this.fragment);
                return;
            // 12 and any other unlisted value release resources.
            default:
                VoiceTalkFragment.releaseResources(this.fragment);
                return;
        }
    }
}
