/*
 * Click listener for the back, upload and refresh buttons of a VisionMusicLowSettingFragment. Each
 * button's instance holds a mode that names which static handler gets the fragment and the clicked
 * view.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class VisionMusicLowClickListener implements View.OnClickListener {
    public final int mode;
    public final VisionMusicLowSettingFragment fragment;

    public VisionMusicLowClickListener(VisionMusicLowSettingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        // Any mode other than 0 and 1 refreshes.
        switch (mode) {
            case 0:
                VisionMusicLowSettingFragment.onBackClicked(fragment, view);
                break;
            case 1:
                VisionMusicLowSettingFragment.onUploadClicked(fragment, view);
                break;
            default:
                VisionMusicLowSettingFragment.onRefreshClicked(fragment, view);
                break;
        }
    }
}
