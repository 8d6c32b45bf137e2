/*
 * Starts playback as soon as the MediaPlayer reports that it is prepared.
 */
package com.galroria.network.fragments;

import android.media.MediaPlayer;

public final class PlayerStartOnPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
