/*
 * Defers one of thirteen parameterless VoiceTalkFragment actions, with the fragment and action
 * index fixed at construction. Twelve of them are static methods that take the fragment; index 7
 * instead calls setVisualizer directly on the instance.
 */
package com.galroria.network.fragments;

public final class VoiceTalkTaskRunnable implements Runnable {
    /**
     * Fixed at construction, so a single instance repeats the same action each time run() is
     * called.
     */
    public final int actionIndex;
    public final VoiceTalkFragment fragment;

    public VoiceTalkTaskRunnable(VoiceTalkFragment voiceTalkFragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = voiceTalkFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Exactly one handler runs per call. Indices are not validated, so anything above 11 or
        // below 0 runs sendCloseAudio.
        switch (this.actionIndex) {
            case 0:
                VoiceTalkFragment.runScrollToBottomNow(this.fragment);
                return;
            case 1:
                VoiceTalkFragment.runHideThinkingView(this.fragment);
                return;
            case 2:
                VoiceTalkFragment.showConnectFailedUi(this.fragment);
                return;
            case 3:
                VoiceTalkFragment.showConnectFailedRetry(this.fragment);
                return;
            case 4:
                VoiceTalkFragment.sendStartTalk(this.fragment);
                return;
            case 5:
                VoiceTalkFragment.showConnectFailed(this.fragment);
                return;
            case 6:
                VoiceTalkFragment.updateMicStatus(this.fragment);
                return;
            case 7:
                // Calls an instance method rather than a static helper, so a null fragment throws
                // NullPointerException at this line instead of being handed on as an argument.
                this.fragment.setVisualizer();
                return;
            case 8:
                VoiceTalkFragment.showReadingStart(this.fragment);
                return;
            case 9:
                VoiceTalkFragment.resumeAfterInterrupt(this.fragment);
                return;
            case 10:
                VoiceTalkFragment.showCallDisconnected(this.fragment);
                return;
            case 11:
                VoiceTalkFragment.recordAudioLoop(this.fragment);
                return;
            default:
                VoiceTalkFragment.sendCloseAudio(this.fragment);
                return;
        }
    }
}
