/*
 * Click listener for VoiceTalkFragment controls: each instance fixes the fragment and a type, and
 * onClick passes both the fragment and the view to one of six static handlers.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class VoiceTalkClickListener implements View.OnClickListener {
    public final VoiceTalkFragment fragment;
    // Selects which handler onClick() calls.
    public final int type;

    public VoiceTalkClickListener(VoiceTalkFragment voiceTalkFragment, int type) {
        this.type = type;
        this.fragment = voiceTalkFragment;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 4 cover close, mute, hang-up, speaker and role switch; 5 and every other
        // value fall to back.
        switch (this.type) {
            case 0:
                VoiceTalkFragment.onCloseClick(this.fragment, view);
                return;
            case 1:
                VoiceTalkFragment.onMuteClick(this.fragment, view);
                return;
            case 2:
                VoiceTalkFragment.onHangUpClick(this.fragment, view);
                return;
            case 3:
                VoiceTalkFragment.onSpeakerClick(this.fragment, view);
                return;
            case 4:
                VoiceTalkFragment.onSwitchRoleClick(this.fragment, view);
                return;
            default:
                VoiceTalkFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
