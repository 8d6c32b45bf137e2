package com.galroria.network.fragments;

// Runnable that calls the helper of the target chosen by type.
public final class FragmentRunnableDispatcher implements Runnable {

    public final int type;
    /**
     * Its class must be the one named in the case for type. The cast runs when the runnable
     * executes, so a mismatch throws ClassCastException on the running thread, not where it was
     * posted.
     */
    public final Object target;

    public FragmentRunnableDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes 0 to 28 each name one target class. 29 and any other value treat target as a
        // KugouArtistsFragment. Inserting a case shifts nothing only if it takes a new code.
        switch (type) {
            case 0:
                QQVideoClassifyFragment$5.hideProjectionFloatingLayout((QQVideoClassifyFragment$5) target);
                break;
            case 1:
                QQVideoClassifyFragment$6.hideFloatingLayoutAfterStop((QQVideoClassifyFragment$6) target);
                break;
            case 2:
                SearchDataFragment$13.invokeLambda((SearchDataFragment$13) target);
                break;
            case 3:
                SearchDataFragment$16.invokeLambda((SearchDataFragment$16) target);
                break;
            case 4:
                SearchDataFragment$19.invokeLambda((SearchDataFragment$19) target);
                break;
            case 5:
                SearchDataFragment$4.invokeLambda((SearchDataFragment$4) target);
                break;
            case 6:
                SearchDataFragment$7.invokeLambda((SearchDataFragment$7) target);
                break;
            case 7:
                SlidingFragment$11.invokeStopVoiceBtn((SlidingFragment$11) target);
                break;
            case 8:
                SlidingFragment$15.invokeShowPausedUi((SlidingFragment$15) target);
                break;
            case 9:
                SlidingFragment$16.invokeShowPausedUi((SlidingFragment$16) target);
                break;
            case 10:
                SlidingFragment$17.invokeShowPlayingUi((SlidingFragment$17) target);
                break;
            case 11:
                SlidingFragment$18.invokeShowPlayingUi((SlidingFragment$18) target);
                break;
            case 12:
                SlidingFragment$22$1.invokeShowLoopModeUi((SlidingFragment$22$1) target);
                break;
            case 13:
                SlidingFragment$24.stopVoiceButton((SlidingFragment$24) target);
                break;
            case 14:
                // 14 and 15 use the same helper name on different classes, as do 16 and 17, and 18
                // and 19. The code must match the class, not just the helper name.
                SlidingFragment$25.retryClickLike((SlidingFragment$25) target);
                break;
            case 15:
                SlidingFragment$26.retryClickLike((SlidingFragment$26) target);
                break;
            case 16:
                SlidingFragment$28.hideLoading((SlidingFragment$28) target);
                break;
            case 17:
                SlidingFragment$29.hideLoading((SlidingFragment$29) target);
                break;
            case 18:
                SlidingFragment$35.resetAndCloseSliding((SlidingFragment$35) target);
                break;
            case 19:
                SlidingFragment$35$1.resetAndCloseSliding((SlidingFragment$35$1) target);
                break;
            case 20:
                SlidingFragment$7$2.invokeLambda((SlidingFragment$7$2) target);
                break;
            case 21:
                VisionAdvanceSettingSchemeCreateOrEditFragment$3.nudgeContentPagerAfterDelete((VisionAdvanceSettingSchemeCreateOrEditFragment$3) target);
                break;
            case 22:
                VisionMusicLowSettingFragment$3.nudgeContentPagerAfterDelete((VisionMusicLowSettingFragment$3) target);
                break;
            case 23:
                VoiceTalkFragment$3.runSilenceCheck((VoiceTalkFragment$3) target);
                break;
            case 24:
                WyyPlayListClassifyFragment$2.postDefaultClassify((WyyPlayListClassifyFragment$2) target);
                break;
            case 25:
                WyyPodcastClassifyFragment$2.postDefaultClassifySelection((WyyPodcastClassifyFragment$2) target);
                break;
            case 26:
                ((AiRoleCreateOrEditFragment) target).updateAiPlatformList();
                break;
            case 27:
                ArtistDetailFragment.runInitViews((ArtistDetailFragment) target);
                break;
            case 28:
                ArtistsFragment.runInitViews((ArtistsFragment) target);
                break;
            default:
                KugouArtistsFragment.onServiceConnectedTask((KugouArtistsFragment) target);
                break;
        }
    }
}
