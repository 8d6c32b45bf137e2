/*
 * A single click listener shared by the back and close controls of several fragments. mode picks
 * the fragment class whose static handler runs, and fragment is cast to that class.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class FragmentBackClickListener implements View.OnClickListener {
    /**
     * Modes 0 to 12 each map to one fragment class below. Every other value goes to
     * WyyRankDetailFragment. fragment must be an instance of the class for its mode, or the click
     * throws ClassCastException.
     */
    public final int mode;
    public final BaseFragment fragment;

    public FragmentBackClickListener(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        switch (mode) {
            case 0:
                Fm80erFragment.onBackClick((Fm80erFragment) fragment, view);
                break;
            case 1:
                Fm90sFragment.onBackClick((Fm90sFragment) fragment, view);
                break;
            case 2:
                KugouPlayListFragment.onBackClick((KugouPlayListFragment) fragment, view);
                break;
            case 3:
                KugouRankDetialFragment.onBackClick((KugouRankDetialFragment) fragment, view);
                break;
            case 4:
                // Mode 4 does not navigate back; it dismisses the guide dialog of MainFragment.
                MainFragment.dismissGuideDialog((MainFragment) fragment, view);
                break;
            case 5:
                PlayHistoryFragment.onBackButtonClicked((PlayHistoryFragment) fragment, view);
                break;
            case 6:
                QQNowSongRecommendDetailFragment.onBackBtnClick((QQNowSongRecommendDetailFragment) fragment, view);
                break;
            case 7:
                QQPlaylistAllClassFragment.onBackBtnClick((QQPlaylistAllClassFragment) fragment, view);
                break;
            case 8:
                // Mode 8 calls removeFragment rather than a back handler.
                QQPrivateRecommendDetailFragment.removeFragment((QQPrivateRecommendDetailFragment) fragment, view);
                break;
            case 9:
                QQRadarClassifyFragment.onBackClick((QQRadarClassifyFragment) fragment, view);
                break;
            case 10:
                QQRankDetailFragment.onBackClick((QQRankDetailFragment) fragment, view);
                break;
            case 11:
                WyyArtistsFragment.onBackClick((WyyArtistsFragment) fragment, view);
                break;
            case 12:
                WyyPlaylistAllClassFragment.onBackButtonClick((WyyPlaylistAllClassFragment) fragment, view);
                break;
            default:
                // Mode 13, and also any negative or unlisted value, ends here, so a wrong mode
                // shows up as a cast failure on this line.
                WyyRankDetailFragment.closeFragment((WyyRankDetailFragment) fragment, view);
                break;
        }
    }
}
