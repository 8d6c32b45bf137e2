/*
 * Passes every MediaPlayer info event unchanged to VoiceTalkFragment.onPlayerInfo and returns its
 * boolean result, which the platform treats as whether the event was handled.
 */
package com.galroria.network.fragments;

import android.media.MediaPlayer;

public final class VoiceTalkInfoListener implements MediaPlayer.OnInfoListener {

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return VoiceTalkFragment.onPlayerInfo(mediaPlayer, what, extra);
    }
}
