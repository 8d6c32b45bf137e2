/*
 * Applies the result of an asynchronous playlist reload to the open playlist dialog of a
 * SlidingFragment. Both callbacks pass their payload and the session token captured at
 * construction to SlidingFragment.postPlaylistDialogTask instead of touching the dialog directly.
 * The work then runs in runOnSuccessImpl or runOnFailedImpl. Each of these first asks the fragment
 * whether the dialog is still showing for that token, and drops the result if not. Otherwise it
 * clears the reload timeout and finishes the refresh.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.PlayList;

class PlaylistDialogReloadCallback implements SlidingFragment.PlaylistLoadCallback {
    final SlidingFragment slidingFragment;
    /**
     * Token the dialog had when the reload started; it is checked again before any result is
     * applied.
     */
    final int sessionToken;

    public PlaylistDialogReloadCallback(SlidingFragment slidingFragment, int sessionToken) {
        this.slidingFragment = slidingFragment;
        this.sessionToken = sessionToken;
    }

    @Override
    public void onFailed(String erroMsg) {
        SlidingFragment.postPlaylistDialogTask(slidingFragment, new DispatchRunnable(this, sessionToken, erroMsg, 4));
    }

    @Override
    public void onSuccess(PlayList playList) {
        SlidingFragment.postPlaylistDialogTask(slidingFragment, new DispatchRunnable(this, sessionToken, playList, 3));
    }

    // Static bridge used by the posted task.
    public static void runOnSuccess(PlaylistDialogReloadCallback callback, int token, PlayList playList) {
        callback.runOnSuccessImpl(token, playList);
    }

    private void runOnSuccessImpl(int token, PlayList playList) {
        if (SlidingFragment.isPlaylistDialogShowingStatic(this.slidingFragment, token)) {
            SlidingFragment.invokeClearPlaylistDialogReloadTimeout(this.slidingFragment);
            SlidingFragment.invokeApplyLoadedPlaylistToOpenDialog(this.slidingFragment, playList);
            // A negative resolved index falls back to the fragment's raw current index. For
            // example, a resolved -1 with a raw index of 2 sets 2, while a resolved 5 is used as
            // is.
            int activeIndex = SlidingFragment.resolveActiveRawIndex(this.slidingFragment);
            int index = activeIndex;
            if (activeIndex < 0) {
                index = SlidingFragment.getRawCurrentIndexStatic(this.slidingFragment);
            }

            SlidingFragment.setCurrentIndexStatic(this.slidingFragment, index);
            SlidingFragment.finishPlaylistDialogRefreshStatic(this.slidingFragment);
        }

    }

    // Static bridge used by the posted task.
    public static void runOnFailed(PlaylistDialogReloadCallback callback, int token, String errorMsg) {
        callback.runOnFailedImpl(token, errorMsg);
    }

    private void runOnFailedImpl(int token, String errorMsg) {
        if (SlidingFragment.isPlaylistDialogShowingStatic(this.slidingFragment, token)) {
            SlidingFragment.invokeClearPlaylistDialogReloadTimeout(this.slidingFragment);
            LogUtils.e("playlistDebug", "reload open playlist dialog queue failed: " + errorMsg);
            SlidingFragment.finishPlaylistDialogRefreshStatic(this.slidingFragment);
        }

    }
}
