package com.galroria.network.adapters;

/** Runs a refresh task on either a BLE music adapter or a playlist adapter, chosen by {@code kind}. */
public final class BlePlaylistRunnable implements Runnable {
  public final int kind;
  public final Object target;

  /**
   * Kind 0 needs a MainActivityBlePlayMusicAdapter target and any other kind a PlaylistAdapter, or
   * run throws ClassCastException.
   */
  public BlePlaylistRunnable(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void run() {
    int i = this.kind;
    if (i == 0) {
      MainActivityBlePlayMusicAdapter.refreshPlayback((MainActivityBlePlayMusicAdapter) this.target);
    } else {
      PlaylistAdapter.refreshPlaylist((PlaylistAdapter) this.target);
    }
  }
}
