/*
 * Runnable holding only a VisionMusicLowSettingFragment and a mode, which runs one content pager
 * or preview step on that fragment when executed. The mode chooses among previewing the current
 * background, nudging or resetting the content pager, playing the first result video, and the
 * content-updated step.
 */
package com.galroria.network.fragments;

public final class VisionMusicLowTask implements Runnable {
    public final int mode;
    public final VisionMusicLowSettingFragment fragment;

    public VisionMusicLowTask(VisionMusicLowSettingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override public final void run() {
        // Modes 1, 3 and 5 all nudge the pager left, each through a different handler. Mode 6 and
        // any unmatched value run the content-updated step.
        switch (mode) {
            case 0:
                VisionMusicLowSettingFragment.previewCurrentContentBackground(fragment);
                break;
            case 1:
                VisionMusicLowSettingFragment.nudgeContentPagerLeft(fragment);
                break;
            case 2:
                VisionMusicLowSettingFragment.playFirstResultVideo(fragment);
                break;
            case 3:
                VisionMusicLowSettingFragment.nudgeContentPagerLeftOnInit(fragment);
                break;
            case 4:
                VisionMusicLowSettingFragment.resetContentPagerToStart(fragment);
                break;
            case 5:
                VisionMusicLowSettingFragment.nudgeContentPagerLeftBy3(fragment);
                break;
            default:
                VisionMusicLowSettingFragment.onContentUpdated(fragment);
                break;
        }
    }
}
