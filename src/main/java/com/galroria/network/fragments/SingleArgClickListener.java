/*
 * Forwards a view click to one of eleven static helpers on several fragments and an adapter,
 * chosen by the integer type fixed at construction. onClick casts target and argument to the types
 * the chosen helper expects and passes the clicked view along, so one listener class serves many
 * dialogs and list items.
 */
package com.galroria.network.fragments;

import android.view.View;
import android.widget.EditText;

import com.galroria.network.adapters.SelectMusicQualityAdapter;
import com.galroria.network.customViews.AwEQChartView;

import java.util.ArrayList;
import java.util.List;

public final class SingleArgClickListener implements View.OnClickListener {

    // Selects which handler the click is forwarded to.
    public final int type;

    /**
     * Receiver of the helper call; onClick casts it to the fragment or adapter that type selects.
     */
    public final Object target;

    /**
     * Per-case payload such as a device list, an EditText or a wrapped listener, cast in onClick
     * to match type.
     */
    public final Object argument;

    /**
     * Nothing checks that target and argument suit type, so a mismatched pair fails with a
     * ClassCastException only when the view is clicked.
     */
    public SingleArgClickListener(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns after its one call, so a click reaches exactly one helper.
        switch (this.type) {
            case 0:
                PlaylistFragment.CompositePlaylistAdapter.onCompositeItemClick((PlaylistFragment.CompositePlaylistAdapter) this.target, (PlaylistFragment.CompositePlaylistItem) this.argument, view);
                return;
            case 1:
                AiChatFragment.confirmAiDevices((AiChatFragment) this.target, (ArrayList) this.argument, view);
                return;
            case 2:
                DeviceFragment.handleAwChartClick((DeviceFragment) this.target, (AwEQChartView) this.argument, view);
                return;
            case 3:
                ManageOnePlatformFragment.forwardUnAuthConfirmClick((ManageOnePlatformFragment) this.target, (View.OnClickListener) this.argument, view);
                return;
            case 4:
                MeFragment.onQualityConfirmClick((MeFragment) this.target, (SelectMusicQualityAdapter) this.argument, view);
                return;
            case 5:
                MyCollectsFragment.onEditTextConfirmClick((MyCollectsFragment) this.target, (EditText) this.argument, view);
                return;
            case 6:
                PlatformFragment.forwardUnAuthListener((PlatformFragment) this.target, (View.OnClickListener) this.argument, view);
                return;
            case 7:
                PlatformFragment.forwardDismissAiRoleDialog((PlatformFragment) this.target, (List) this.argument, view);
                return;
            case 8:
                QQMusicFragment.confirmSelectedDevice((QQMusicFragment) this.target, (ArrayList) this.argument, view);
                return;
            case 9:
                QQVideoClassifyFragment.onConfirmDeviceClick((QQVideoClassifyFragment) this.target, (ArrayList) this.argument, view);
                return;
            default:
                // Any type outside 0 to 9, negatives included, lands here, and this is the only
                // call that takes view as its first argument.
                VisonVideoFragment.confirmSelection(view, (VisonVideoFragment) this.target, (ArrayList) this.argument);
                return;
        }
    }
}
