/*
 * Each instance captures an adapter and a type code once. Every later call to run() calls the same
 * static handler with that same adapter, so the task can be posted or repeated freely.
 */
package com.galroria.network.adapters;

/**
 * Runnable that forwards to one of four MainActivityBlePlayMusicAdapter handlers, chosen by type.
 */
public final class BlePlayMusicRunnable implements Runnable {

    public final int type;
    public final MainActivityBlePlayMusicAdapter adapter;

    public BlePlayMusicRunnable(MainActivityBlePlayMusicAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                MainActivityBlePlayMusicAdapter.postPreMusicEvents(this.adapter);
                break;
            case 1:
                MainActivityBlePlayMusicAdapter.postNextMusicEvents(this.adapter);
                break;
            case 2:
                MainActivityBlePlayMusicAdapter.postPlayMusicsEvents(this.adapter);
                break;
            // Any type other than 0, 1 or 2, including negative values, falls through to the
            // current-music handler.
            default:
                MainActivityBlePlayMusicAdapter.postCurrentMusicEvents(this.adapter);
                break;
        }
    }
}
