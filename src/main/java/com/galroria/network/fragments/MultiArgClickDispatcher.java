/*
 * Binds a click to one of five static handlers, each needing an owner and two extra arguments.
 * These are held as untyped fields and cast only when the click arrives. The constructor takes the
 * owner, the first argument, the action index and then the second argument, in that order. Each
 * index fixes the classes the three objects must have, so a mismatched pairing fails with
 * ClassCastException on click rather than at construction.
 */
package com.galroria.network.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galroria.network.adapters.SelectPlatfromAdapter;
import io.flutter.adapter.SWDevice;

import java.util.ArrayList;
import java.util.List;

public final class MultiArgClickDispatcher implements View.OnClickListener {
    public final int actionIndex;
    public final Object first;
    public final Object owner;
    public final Object second;

    public MultiArgClickDispatcher(Object owner, Object first, int actionIndex, Object second) {
        this.actionIndex = actionIndex;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indices 0 to 3 have their own cases. Index 4 and any unlisted value take the
        // VisonVideoFragment branch, where the owner is an adapter rather than a fragment.
        switch (this.actionIndex) {
            case 0:
                DeviceFragment.onMultiroomClick((DeviceFragment) this.owner, (List) this.first, (SWDevice) this.second, view);
                return;
            case 1:
                LocalPlaylistFragment.saveEditedPlaylistName((LocalPlaylistFragment) this.owner, (EditText) this.first, (String) this.second, view);
                return;
            case 2:
                PlaylistFragment.onSaveNameClick((PlaylistFragment) this.owner, (EditText) this.first, (String) this.second, view);
                return;
            case 3:
                SlidingFragment.onSlidingMultiroomClick((SlidingFragment) this.owner, (List) this.first, (SWDevice) this.second, view);
                return;
            default:
                VisonVideoFragment.handleCloseAllClick((SelectPlatfromAdapter) this.owner, (ImageView) this.first, (ArrayList) this.second, view);
                return;
        }
    }
}
