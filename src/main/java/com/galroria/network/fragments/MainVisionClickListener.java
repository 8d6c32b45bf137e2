/*
 * Dispatches view clicks on MainVisionFragment to eleven static handlers, each given the fragment
 * and the clicked view. The handler is chosen by the index set at construction, and the mapping is
 * fixed in onClick. Code that builds this listener must pass the index of the handler it wants.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class MainVisionClickListener implements View.OnClickListener {
    public final int index;
    public final MainVisionFragment fragment;

    public MainVisionClickListener(MainVisionFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 through 9 map one-to-one onto handlers. Any other value, for example 10 or 42,
        // lands on openAiWakeWordManage.
        switch (this.index) {
            case 0: {
                MainVisionFragment.openScrcpy(this.fragment, view);
                return;
            }
            case 1: {
                MainVisionFragment.openAiRoleSelect(this.fragment, view);
                return;
            }
            case 2: {
                MainVisionFragment.openMusicLowSetting(this.fragment, view);
                return;
            }
            case 3: {
                MainVisionFragment.clickVideoMoreBtn(this.fragment, view);
                return;
            }
            // Indices 4 and 8 reach two different handlers, performAiMoreBtn and
            // performAiMoreBtnAgain.
            case 4: {
                MainVisionFragment.performAiMoreBtn(this.fragment, view);
                return;
            }
            case 5: {
                MainVisionFragment.clickMusicMoreBtn(this.fragment, view);
                return;
            }
            case 6: {
                MainVisionFragment.dismissLearnDialog(this.fragment, view);
                return;
            }
            case 7: {
                MainVisionFragment.showLearnDialogClick(this.fragment, view);
                return;
            }
            case 8: {
                MainVisionFragment.performAiMoreBtnAgain(this.fragment, view);
                return;
            }
            case 9: {
                MainVisionFragment.onAddMusicPlatformClick(this.fragment, view);
                return;
            }
        }
        MainVisionFragment.openAiWakeWordManage(this.fragment, view);
    }
}
