package io.flutter.adapter;

/** Receives the device's current play queue. */
public interface SWPlayControlGetCurrentPlaylistListener {
    void onGetCurrentPlaylistCallback(int ret, PlayList currentPlaylist);
}
