/*
 * Forwards a dialog's dismiss event, with the dismissed DialogInterface, to one of two static
 * LocalPlaylistFragment handlers picked by the action code given at construction.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

/** LocalPlaylistFragment 两个弹窗 dismiss 共用类。 */
public final class LocalPlaylistDismissListener implements DialogInterface.OnDismissListener {

    public final LocalPlaylistFragment fragment;

    public LocalPlaylistDismissListener(LocalPlaylistFragment fragment, int pos) {
        this.action = pos;
        this.fragment = fragment;
    }

    public final int action;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (action) {
            case 0: LocalPlaylistFragment.g(fragment,dialogInterface);   return;
            // Every action value other than 0, including negatives, runs i.
            default: LocalPlaylistFragment.i(fragment,dialogInterface);   return;
        }
    }
}
