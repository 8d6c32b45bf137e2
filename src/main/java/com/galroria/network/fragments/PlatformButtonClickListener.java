/*
 * Dispatches clicks on the platform page's buttons and cards to static methods of
 * PlatformFragment, passing the fragment and the clicked view; each view gets its own instance,
 * and mode, fixed at construction, picks the method.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class PlatformButtonClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; changing what a view does means setting a new listener.
     */
    public final int mode;
    public final PlatformFragment fragment;

    public PlatformButtonClickListener(PlatformFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        // Each value from 0 to 17 selects one handler, and any other value, negative included,
        // falls to bindQQMusicFromCard, e.g. mode 18 or -1. Several names share a prefix, such as
        // bindWyyOnClick (1), bindWyyFromAuth (14) and bindWyyFromPlatform (16), so the number
        // given must match the handler intended for that view.
        switch (mode) {
            case 0:
                PlatformFragment.cancelAuthenticationOnClick(fragment, view);
                break;
            case 1:
                PlatformFragment.bindWyyOnClick(fragment, view);
                break;
            case 2:
                PlatformFragment.cancelWyAuthOnClick(fragment, view);
                break;
            case 3:
                PlatformFragment.bindKugouFromCard(fragment, view);
                break;
            case 4:
                PlatformFragment.cancelKugouAuthOnClick(fragment, view);
                break;
            case 5:
                PlatformFragment.dismissUnAuthDialog(fragment, view);
                break;
            case 6:
                PlatformFragment.dismissSpotifyDialogOnClick(fragment, view);
                break;
            case 7:
                PlatformFragment.selectMusicCard(fragment, view);
                break;
            case 8:
                PlatformFragment.selectAiCard(fragment, view);
                break;
            case 9:
                PlatformFragment.selectRadioCard(fragment, view);
                break;
            case 10:
                PlatformFragment.openRechargeRecord(fragment, view);
                break;
            case 11:
                PlatformFragment.openReChargeActivity(fragment, view);
                break;
            case 12:
                PlatformFragment.bindQQMusicFromPlatform(fragment, view);
                break;
            case 13:
                PlatformFragment.bindQQMusicOnClick(fragment, view);
                break;
            case 14:
                PlatformFragment.bindWyyFromAuth(fragment, view);
                break;
            case 15:
                PlatformFragment.bindKugouOnClick(fragment, view);
                break;
            case 16:
                PlatformFragment.bindWyyFromPlatform(fragment, view);
                break;
            case 17:
                PlatformFragment.bindKugouFromPlatform(fragment, view);
                break;
            default:
                PlatformFragment.bindQQMusicFromCard(fragment, view);
                break;
        }
    }
}
