/*
 * Forwards a dialog dismissal and its DialogInterface to one of five static PlaylistFragment
 * handlers, chosen by the action code bound when the listener is created.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

/** PlaylistFragment 多个弹窗的 Dismiss 监听器，索引区分。 */
public final class PlaylistDismissListener implements DialogInterface.OnDismissListener {

    public final PlaylistFragment fragment;

    /**
     * Each dialog that needs a different handler gets its own instance with its own pos.
     */
    public PlaylistDismissListener(PlaylistFragment fragment, int pos) {
        this.action = pos;
        this.fragment = fragment;
    }

    public final int action;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (action) {
            case 0: PlaylistFragment.h(fragment,dialogInterface);   return;
            case 1: PlaylistFragment.s(fragment,dialogInterface);   return;
            case 2: PlaylistFragment.o(fragment,dialogInterface);   return;
            case 3: PlaylistFragment.x(fragment,dialogInterface);   return;
            // Codes 0 to 3 are explicit; 4 and any other value run p.
            default: PlaylistFragment.p(fragment,dialogInterface);   return;
        }
    }
}
