/*
 * Dispatches clicks for LocalPlaylistFragment's controls: back, input cancel, a more menu and its
 * dialog cancel, three source tabs, play-all, multi-select, rename and delete. Each view gets its
 * own instance, and its selector, set once, names the static handler to call with the fragment and
 * the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class LocalPlaylistClickListener implements View.OnClickListener {
    /**
     * Ranges from 0 to 10. Values 3, 4 and 5 pick the three tab handlers, and 10 or any unmatched
     * number reaches the delete handler.
     */
    public final int selector;
    public final LocalPlaylistFragment fragment;

    public LocalPlaylistClickListener(LocalPlaylistFragment localPlaylistFragment, int selector) {
        this.selector = selector;
        this.fragment = localPlaylistFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                LocalPlaylistFragment.onBackClick(fragment, view);
                break;
            case 1:
                LocalPlaylistFragment.onInputCancelClick(fragment, view);
                break;
            case 2:
                LocalPlaylistFragment.onMoreBtnClick(fragment, view);
                break;
            // Each tab has its own handler rather than one handler taking an index, so adding a
            // tab needs a new case here as well as a handler in the fragment.
            case 3:
                LocalPlaylistFragment.onQqTabClick(fragment, view);
                break;
            case 4:
                LocalPlaylistFragment.onWyyTabClick(fragment, view);
                break;
            case 5:
                LocalPlaylistFragment.onKugouTabClick(fragment, view);
                break;
            case 6:
                LocalPlaylistFragment.onPlayAllClick(fragment, view);
                break;
            case 7:
                LocalPlaylistFragment.onMultiBtnClick(fragment, view);
                break;
            case 8:
                LocalPlaylistFragment.onMoreDialogCancelClick(fragment, view);
                break;
            case 9:
                LocalPlaylistFragment.onEditNameClick(fragment, view);
                break;
            default:
                LocalPlaylistFragment.onDeleteClick(fragment, view);
                break;
        }
    }
}
