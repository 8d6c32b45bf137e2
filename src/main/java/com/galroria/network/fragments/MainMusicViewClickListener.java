/*
 * Routes a view click to one of five MainMusicFragment handlers. The action fixed at construction
 * picks the handler, and each handler gets the fragment and the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class MainMusicViewClickListener implements View.OnClickListener {
    public final MainMusicFragment fragment;
    public final int action;

    public MainMusicViewClickListener(MainMusicFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 1 and 2 go to two separate Wyy bind handlers. Any value outside 0 to 3, negatives
        // included, runs openNetEaseMusic.
        switch (this.action) {
            case 0: {
                MainMusicFragment.openKugouMusic(this.fragment, view);
                return;
            }
            case 1: {
                MainMusicFragment.onWyyBindTap(this.fragment, view);
                return;
            }
            case 2: {
                MainMusicFragment.onWyyBindClick(this.fragment, view);
                return;
            }
            case 3: {
                MainMusicFragment.openQqMusic(this.fragment, view);
                return;
            }
        }
        MainMusicFragment.openNetEaseMusic(this.fragment, view);
    }
}
