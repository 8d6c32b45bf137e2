/*
 * Click listener for handlers that need no fragment instance. onClick passes only the clicked view
 * to a static method of AiChatFragment, MainMusicFragment, MainRadioFragment or
 * MainVisionFragment, chosen by the mode fixed at construction. Since nothing but the mode is
 * captured, instances hold no reference to any fragment.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class FragmentStaticClickListener implements View.OnClickListener {
    public final int mode;

    public FragmentStaticClickListener(int mode) {
        this.mode = mode;
    }

    /**
     * Modes 0 and 1 go to AiChatFragment, 2 to 6 to MainMusicFragment, and 7 to 13 to
     * MainRadioFragment. Modes 14 to 16, plus every other value, go to MainVisionFragment.
     */
    @Override public final void onClick(View view) {
        switch (mode) {
            case 0:
                AiChatFragment.onBindQqMusicClick(view);
                break;
            case 1:
                AiChatFragment.onBindKugouClick(view);
                break;
            case 2:
                MainMusicFragment.onQqBindClick(view);
                break;
            case 3:
                MainMusicFragment.onKugouBindClick(view);
                break;
            case 4:
                MainMusicFragment.onQqBindTap(view);
                break;
            case 5:
                MainMusicFragment.onKugouBindTap(view);
                break;
            case 6:
                MainMusicFragment.onSearchClick(view);
                break;
            case 7:
                MainRadioFragment.postUploadOthersFifthAlt(view);
                break;
            case 8:
                MainRadioFragment.postUploadOthersFifth(view);
                break;
            case 9:
                MainRadioFragment.postUploadOthersSixthAlt(view);
                break;
            case 10:
                MainRadioFragment.postUploadOthersSixth(view);
                break;
            case 11:
                MainRadioFragment.postUploadOthersFirstAlt(view);
                break;
            case 12:
                MainRadioFragment.postUploadOthersFirst(view);
                break;
            case 13:
                MainRadioFragment.postSearchAll(view);
                break;
            case 14:
                MainVisionFragment.doNothingClick(view);
                break;
            case 15:
                MainVisionFragment.onQqPlatformClick(view);
                break;
            case 16:
                MainVisionFragment.onOpenQqPlatformClick(view);
                break;
            // Any mode above 16 or below 0 posts the scan code event.
            default:
                MainVisionFragment.postScanCodeEvent(view);
                break;
        }
    }
}
