/*
 * Runs one of two PlayHistoryDataFragment steps when posted: index 0 calls runInitViews, and any
 * other index calls refreshSongList.
 */
package com.galroria.network.fragments;

public final class PlayHistoryRunnable implements Runnable {
    public final int index;
    public final PlayHistoryDataFragment fragment;

    public PlayHistoryRunnable(PlayHistoryDataFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The work runs on whichever thread executes run, since the fragment is only handed to a
        // static method.
        switch (this.index) {
            case 0: {
                PlayHistoryDataFragment.runInitViews(this.fragment);
                return;
            }
        }
        PlayHistoryDataFragment.refreshSongList(this.fragment);
    }
}
