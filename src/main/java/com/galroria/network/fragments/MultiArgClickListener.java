/*
 * Click listener that captures a target and two extra values and, on click, casts them to the
 * types the chosen handler needs before calling it with the clicked view. It covers playlist
 * create and rename confirmations, device selection in DeviceFragment and SlidingFragment, and
 * VisonVideoFragment's platform selection.
 */
package com.galroria.network.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galroria.network.adapters.SelectPlatfromAdapter;

import io.flutter.adapter.SWDevice;

import java.util.ArrayList;
import java.util.List;

public final class MultiArgClickListener implements View.OnClickListener {
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    // Selects which handler onClick() calls and how the captured values are cast.
    public final int type;

    /**
     * The parameter order is target, type, then the two arguments, unlike the field order;
     * arguments swapped at a call site fail only when the click casts them.
     */
    public MultiArgClickListener(Object target, int type, Object firstArg, Object secondArg) {
        this.type = type;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PlaylistFragment.onCreateConfirmClick((PlaylistFragment) this.target, (EditText) this.firstArg, (PlaylistFragment.CompositePlaylistAdapter) this.secondArg, view);
                return;
            case 1:
                DeviceFragment.onSelectDeviceClick((DeviceFragment) this.target, (List) this.firstArg, (SWDevice) this.secondArg, view);
                return;
            case 2:
                LocalPlaylistFragment.onRenameConfirmClick((LocalPlaylistFragment) this.target, (EditText) this.firstArg, (String) this.secondArg, view);
                return;
            case 3:
                PlaylistFragment.onRenameConfirmClick((PlaylistFragment) this.target, (EditText) this.firstArg, (String) this.secondArg, view);
                return;
            case 4:
                SlidingFragment.onSelectDeviceClick((SlidingFragment) this.target, (List) this.firstArg, (SWDevice) this.secondArg, view);
                return;
            // The default treats target as a SelectPlatfromAdapter rather than a fragment, with an
            // ImageView and an ArrayList as arguments; any type above 4 lands here.
            default:
                VisonVideoFragment.onPlatformSelectClick((SelectPlatfromAdapter) this.target, (ImageView) this.firstArg, (ArrayList) this.secondArg, view);
                return;
        }
    }
}
