/*
 * MediaPlayer completion hook tied to one MainActivityBlePlayMusicAdapter. When playback ends, the
 * adapter and the finished player go to the handler the type code picked, so one class serves four
 * separate completion handlers.
 */
package com.galroria.network.adapters;

import android.media.MediaPlayer;

/**
 * OnCompletionListener that forwards to one of four MainActivityBlePlayMusicAdapter handlers, chosen by type.
 */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int type;
    public final MainActivityBlePlayMusicAdapter adapter;

    public PlayerCompletionListener(MainActivityBlePlayMusicAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        switch (this.type) {
            case 0:
                MainActivityBlePlayMusicAdapter.onPreMusicCompleted(this.adapter, mp);
                break;
            case 1:
                MainActivityBlePlayMusicAdapter.onNextMusicCompleted(this.adapter, mp);
                break;
            case 2:
                MainActivityBlePlayMusicAdapter.onPlayMusicsCompleted(this.adapter, mp);
                break;
            // Types other than 0, 1 and 2 go to the play-by-index handler. MediaPlayer calls this
            // on the thread whose Looper it was created with, or on the main thread if that thread
            // has none.
            default:
                MainActivityBlePlayMusicAdapter.onPlayMusicByIndexCompleted(this.adapter, mp);
                break;
        }
    }
}
