/*
 * Passes a MediaPlayer's end-of-playback event to MainVisionFragment's video-completion handler
 * when the index is 0, and to VoiceTalkFragment's handler for every other index.
 */
package com.galroria.network.fragments;

import android.media.MediaPlayer;

public final class MediaCompletionDispatcher implements MediaPlayer.OnCompletionListener {
    public final int actionIndex;

    public MediaCompletionDispatcher(int actionIndex) {
        this.actionIndex = actionIndex;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.actionIndex) {
            case 0:
                MainVisionFragment.onVideoCompletion(mediaPlayer);
                return;
            default:
                VoiceTalkFragment.onVideoCompletion(mediaPlayer);
                return;
        }
    }
}
