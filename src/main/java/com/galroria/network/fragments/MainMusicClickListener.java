/*
 * Routes clicks from MainMusicFragment views to six static handlers, chosen by the final kind:
 * four of them open a fragment or search page, and two deal with binding. Each instance is tied to
 * a single fragment and handler, and the view is passed through unchanged.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class MainMusicClickListener implements View.OnClickListener {
    public final int kind;
    public final MainMusicFragment fragment;

    public MainMusicClickListener(MainMusicFragment mainMusicFragment, int kind) {
        this.kind = kind;
        this.fragment = mainMusicFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0, 4 and the default open the three music-source pages. Kinds 1 and 2 are separate
        // entry points to binding, one from a button and one from a layout.
        switch (this.kind) {
            case 0:
                MainMusicFragment.openKugouFragment(this.fragment, view);
                return;
            case 1:
                MainMusicFragment.onWyyBindClick(this.fragment, view);
                return;
            case 2:
                MainMusicFragment.onWyyBindLayoutClick(this.fragment, view);
                return;
            case 3:
                MainMusicFragment.onSearchClick(this.fragment, view);
                return;
            case 4:
                MainMusicFragment.openQqFragment(this.fragment, view);
                return;
            // Kind 5 and any value outside 0 to 4 open the NetEase fragment.
            default:
                MainMusicFragment.openNetEaseFragment(this.fragment, view);
                return;
        }
    }
}
