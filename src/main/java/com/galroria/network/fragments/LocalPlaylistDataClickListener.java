/*
 * Wraps a LocalPlaylistDataFragment$5 instance so that a view click reaches one of its three retry
 * handlers, picked by the selector from the constructor.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class LocalPlaylistDataClickListener implements View.OnClickListener {
    public final int selector;
    public final LocalPlaylistDataFragment$5 fragment;

    public LocalPlaylistDataClickListener(LocalPlaylistDataFragment$5 fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onSuccessRetryClickOne and 1 calls onSuccessRetryClick; 2 and any other value
        // call onSuccessRetryClickTwo.
        switch (selector) {
            case 0:
                LocalPlaylistDataFragment$5.onSuccessRetryClickOne(fragment, view);
                break;
            case 1:
                LocalPlaylistDataFragment$5.onSuccessRetryClick(fragment, view);
                break;
            default:
                LocalPlaylistDataFragment$5.onSuccessRetryClickTwo(fragment, view);
                break;
        }
    }
}
