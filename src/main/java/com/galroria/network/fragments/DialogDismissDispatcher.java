/*
 * Passes a dialog dismissal to a static handler on one of thirteen BaseFragment subclasses, chosen
 * by type. Each handler receives the fragment, cast to its own class, and the DialogInterface.
 * Most handler names suggest they clear or reset dialog state held by that fragment.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

public final class DialogDismissDispatcher implements DialogInterface.OnDismissListener {

    // Selects which handler the dismissal is forwarded to.
    public final int type;

    /**
     * Must be the concrete subclass that matches type. For example, type 4 needs a MeFragment, or
     * the cast throws ClassCastException when the dialog closes.
     */
    public final BaseFragment fragment;

    public DialogDismissDispatcher(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Types 0 to 11 each name one fragment class. Values from 12 upward, and negative values,
        // all fall to the default branch.
        switch (this.type) {
            case 0:
                ArtistDetailFragment.onTerraceDialogDismissed((ArtistDetailFragment) this.fragment, dialogInterface);
                return;
            case 1:
                LocalPlaylistDataFragment.clearDialogOnDismiss((LocalPlaylistDataFragment) this.fragment, dialogInterface);
                return;
            case 2:
                MainFragment.onGuideDismiss((MainFragment) this.fragment, dialogInterface);
                return;
            case 3:
                MainVisionFragment.clearLearnDialog((MainVisionFragment) this.fragment, dialogInterface);
                return;
            case 4:
                MeFragment.onQualityDialogDismiss((MeFragment) this.fragment, dialogInterface);
                return;
            case 5:
                MyCollectsFragment.onDialogDismissed((MyCollectsFragment) this.fragment, dialogInterface);
                return;
            case 6:
                PlayHistoryDataFragment.onDialogDismissed((PlayHistoryDataFragment) this.fragment, dialogInterface);
                return;
            case 7:
                QQMusicFragment.onSelectDialogDismissed((QQMusicFragment) this.fragment, dialogInterface);
                return;
            case 8:
                QQNewSongsRecommendDetailDataFragment.onTerraceDialogDismiss((QQNewSongsRecommendDetailDataFragment) this.fragment, dialogInterface);
                return;
            case 9:
                SearchDataFragment.onTerraceDialogDismissed((SearchDataFragment) this.fragment, dialogInterface);
                return;
            case 10:
                VisonDiyImageFragment.onPhotoDialogDismissed((VisonDiyImageFragment) this.fragment, dialogInterface);
                return;
            case 11:
                VisonVideoFragment.onDialogDismissed((VisonVideoFragment) this.fragment, dialogInterface);
                return;
            // Reached by type 12 and by any unmatched value. A fragment of another class then
            // fails the cast.
            default:
                WyyRecommendDetailFragment.onTerraceDialogDismiss((WyyRecommendDetailFragment) this.fragment, dialogInterface);
                return;
        }
    }
}
