/*
 * Prepared hook bound to one MainActivityBlePlayMusicAdapter. Once the player is prepared, the
 * adapter and the ready player go to the handler picked by type.
 */
package com.galroria.network.adapters;

import android.media.MediaPlayer;

/**
 * OnPreparedListener that forwards to one of three MainActivityBlePlayMusicAdapter handlers, chosen by type.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final int type;
    public final MainActivityBlePlayMusicAdapter adapter;

    public PlayerPreparedListener(MainActivityBlePlayMusicAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        switch (this.type) {
            case 0:
                MainActivityBlePlayMusicAdapter.onPreMusicPrepared(this.adapter, mp);
                break;
            case 1:
                MainActivityBlePlayMusicAdapter.onPlayMusicsPrepared(this.adapter, mp);
                break;
            // Type 1 means play-musics here and the default means next-music, unlike
            // PlayerCompletionListener, so the codes of the two classes do not line up.
            default:
                MainActivityBlePlayMusicAdapter.onNextMusicPrepared(this.adapter, mp);
                break;
        }
    }
}
