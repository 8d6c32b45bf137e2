/*
 * Wraps each of seven deferred tasks on VisionAdvanceSettingSchemeCreateOrEditFragment as a
 * Runnable, so the fragment can post work by passing its own reference and an action code. The
 * task is chosen when run() executes, not at construction, and each run calls exactly one static
 * method on the fragment, passing only the fragment.
 */
package com.galroria.network.fragments;

public final class VisionAdvanceSettingSchemeRunnable implements Runnable {
    public final VisionAdvanceSettingSchemeCreateOrEditFragment fragment;
    public final int action;

    public VisionAdvanceSettingSchemeRunnable(VisionAdvanceSettingSchemeCreateOrEditFragment f, int action) {
        this.action = action;
        this.fragment = f;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                VisionAdvanceSettingSchemeCreateOrEditFragment.nudgeContentPagerAfterUpdate(this.fragment);
                return;
            case 1:
                VisionAdvanceSettingSchemeCreateOrEditFragment.onContentListLoaded(this.fragment);
                return;
            case 2:
                VisionAdvanceSettingSchemeCreateOrEditFragment.nudgeContentPagerAfterClick(this.fragment);
                return;
            case 3:
                VisionAdvanceSettingSchemeCreateOrEditFragment.playLastResultVideo(this.fragment);
                return;
            case 4:
                VisionAdvanceSettingSchemeCreateOrEditFragment.previewCurrentContentAudio(this.fragment);
                return;
            case 5:
                VisionAdvanceSettingSchemeCreateOrEditFragment.nudgeContentPagerAfterInit(this.fragment);
                return;
            // Code 6 lands here, and so does any code outside 0 to 5, including negative ones, so
            // an unexpected code calls resetContentPagerToFirst instead of being rejected.
            default:
                VisionAdvanceSettingSchemeCreateOrEditFragment.resetContentPagerToFirst(this.fragment);
                return;
        }
    }
}
