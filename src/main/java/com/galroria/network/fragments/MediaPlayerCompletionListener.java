/*
 * Routes a MediaPlayer's end-of-playback event to MainVisionFragment when the selector is 0, or to
 * VoiceTalkFragment for any other selector, handing over the finished player.
 */
package com.galroria.network.fragments;

import android.media.MediaPlayer;

public final class MediaPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int selector;

    public MediaPlayerCompletionListener(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (selector) {
            case 0:
                MainVisionFragment.onSoundCompletion(mediaPlayer);
                break;
            default:
                VoiceTalkFragment.onVoiceCompletion(mediaPlayer);
                break;
        }
    }
}
