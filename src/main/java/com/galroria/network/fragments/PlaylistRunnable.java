/*
 * Runs one of two static PlaylistFragment methods, each taking only the fragment, selected by the
 * action code fixed at construction.
 */
package com.galroria.network.fragments;

/** PlaylistFragment 的两个 Runnable 合并为一类。 */
public final class PlaylistRunnable implements Runnable {

    public final PlaylistFragment fragment;

    public PlaylistRunnable(PlaylistFragment fragment, int pos) {
        this.action = pos;
        this.fragment = fragment;
    }

    public final int action;

    @Override
    public final void run() {
        switch (action) {
            case 0: PlaylistFragment.f(fragment);   return;
            // Any action except 0 runs g.
            default: PlaylistFragment.g(fragment);   return;
        }
    }
}
