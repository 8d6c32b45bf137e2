/*
 * Packs a deferred call for one of 30 target classes into a single Runnable class. The constructor
 * stores an untyped target and a type code, and run() casts the target to the class that code
 * expects and calls its helper. Because target is an Object, nothing checks at construction that
 * the code and the target agree. A mismatch only shows up when run() executes, as a
 * ClassCastException.
 */
package com.galroria.network.fragments;

// Runnable that calls the helper of the target chosen by type.
public final class FragmentRunnableDispatcher implements Runnable {

    /**
     * Selects the branch in run(); the codes 0 to 28 are explicit and any other value reaches the
     * KugouArtistsFragment default.
     */
    public final int type;
    /**
     * Declared as Object so one class can carry any of the target types; the cast in run() is the
     * only type check.
     */
    public final Object target;

    public FragmentRunnableDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                QQVideoClassifyFragment$5.hideProjectionFloatingLayout((QQVideoClassifyFragment$5) target);
                break;
            case 1:
                QQVideoClassifyFragment$6.hideFloatingLayoutAfterStop((QQVideoClassifyFragment$6) target);
                break;
            case 2:
                // Codes 2 to 6 each call a helper named invokeLambda on a different search
                // listener class, so only the code tells which class the target must be.
                SearchSongListener.invokeLambda((SearchSongListener) target);
                break;
            case 3:
                SearchFmListener.invokeLambda((SearchFmListener) target);
                break;
            case 4:
                SearchPlaylistListener.invokeLambda((SearchPlaylistListener) target);
                break;
            case 5:
                SearchPodcastListener.invokeLambda((SearchPodcastListener) target);
                break;
            case 6:
                SearchAlbumListener.invokeLambda((SearchAlbumListener) target);
                break;
            case 7:
                SlidingLyricsListener.invokeStopVoiceBtn((SlidingLyricsListener) target);
                break;
            case 8:
                SlidingPauseReplyListener.invokeShowPausedUi((SlidingPauseReplyListener) target);
                break;
            case 9:
                SlidingPauseControlCallback.invokeShowPausedUi((SlidingPauseControlCallback) target);
                break;
            case 10:
                SlidingPlayReplyListener.invokeShowPlayingUi((SlidingPlayReplyListener) target);
                break;
            case 11:
                SlidingPlayControlCallback.invokeShowPlayingUi((SlidingPlayControlCallback) target);
                break;
            case 12:
                SlidingLoopModeReplyListener.invokeShowLoopModeUi((SlidingLoopModeReplyListener) target);
                break;
            case 13:
                SlidingFragment_24.stopVoiceButton((SlidingFragment_24) target);
                break;
            case 14:
                // Codes 14 and 15 both call a retryClickLike helper and differ only in the target
                // class; codes 16 and 17 do the same with hideLoading.
                SlidingFragment_25.retryClickLike((SlidingFragment_25) target);
                break;
            case 15:
                PlaylistIndexReplyListener.retryClickLike((PlaylistIndexReplyListener) target);
                break;
            case 16:
                SlidingFragment_28.hideLoading((SlidingFragment_28) target);
                break;
            case 17:
                SlidingFragment_29.hideLoading((SlidingFragment_29) target);
                break;
            case 18:
                // Codes 18 and 19 both call resetAndCloseSliding, one on a callback class and one
                // on a reply listener class.
                QueueRemoveTracksCallback.resetAndCloseSliding((QueueRemoveTracksCallback) target);
                break;
            case 19:
                QueueRemoveTracksReplyListener.resetAndCloseSliding((QueueRemoveTracksReplyListener) target);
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
            // Reached by code 29 and by any unlisted code, so an unknown code still runs
            // onServiceConnectedTask and requires a KugouArtistsFragment target.
            default:
                KugouArtistsFragment.onServiceConnectedTask((KugouArtistsFragment) target);
                break;
        }
    }
}
