/*
 * Handles the server reply for the played-playlist history and feeds it into
 * PlayHistoryDataFragment. Both callbacks first stop the pull-to-refresh indicator and reset the
 * header animation to progress 0. onSuccess then parses the JSON into the fragment's
 * lastPlayPlaylistResponeBean and reports the code to MainActivity.handleNetRequestErro. Depending
 * on the code, it updates the list, ends without change, or schedules one delayed retry. That
 * retry is gated by the fragment's hasTryToAuthQQ flag and calls refreshPlaylistHistory with the
 * position given at construction and true.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.LastPlayPlaylistResponeBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

class PlaylistHistoryListener implements ModelListener {
        final PlayHistoryDataFragment fragment;
        /**
         * Position handed to the fragment when the list is updated or the request is retried.
         */
        final int lastPosition;

        public PlaylistHistoryListener(PlayHistoryDataFragment playHistoryDataFragment, int lastPosition) {
            this.fragment = playHistoryDataFragment;
            this.lastPosition = lastPosition;
        }

        /**
         * Static bridge run by the delayed retry task; it forwards the captured position to
         * reloadAfterAuth.
         */
        public static void callSuccessLambda(PlaylistHistoryListener listener, int i) {
            listener.reloadAfterAuth(i);
        }

        private void reloadAfterAuth(int i) {
            PlayHistoryDataFragment.refreshPlaylistHistory(this.fragment, i, true);
        }

        @Override // com.infitack.rxretorfit2library.ModelListener
        public void onFailed(String message) {
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
        }

        @Override // com.infitack.rxretorfit2library.ModelListener
        public void onSuccess(String response) {
            // The indicator is stopped before parsing, so the early returns below still leave it
            // stopped.
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
            try {
                final int i = this.lastPosition;
                PlayHistoryDataFragment playHistoryDataFragment = this.fragment;
                playHistoryDataFragment.lastPlayPlaylistResponeBean = playHistoryDataFragment.gson.fromJson(response, LastPlayPlaylistResponeBean.class);
                PlayHistoryDataFragment playHistoryDataFragment2 = this.fragment;
                LastPlayPlaylistResponeBean lastPlayPlaylistResponeBean = playHistoryDataFragment2.lastPlayPlaylistResponeBean;
                // The error report is skipped when the fragment has no mainService, or that
                // service has no mainActivity; the code checks below run either way.
                if (!(playHistoryDataFragment2.mainService == null || playHistoryDataFragment2.mainService.mainActivity == null)) {
                    MainActivity.handleNetRequestErro(playHistoryDataFragment2.mainService.mainActivity, lastPlayPlaylistResponeBean.getCode(), false);
                }
                // These three codes end the handling with no list update, and only 50006 can lead
                // to a retry.
                if (lastPlayPlaylistResponeBean.getCode() == 50006 || lastPlayPlaylistResponeBean.getCode() == 50016 || lastPlayPlaylistResponeBean.getCode() == 50018) {
                    // 50006: retry the request once after a second
                    if (lastPlayPlaylistResponeBean.getCode() == 50006) {
                        PlayHistoryDataFragment playHistoryDataFragment3 = this.fragment;
                        // The flag is set before the retry is posted, and this class never clears
                        // it. Once it is true, a later 50006 reply is not retried from here.
                        if (!playHistoryDataFragment3.hasTryToAuthQQ) {
                            playHistoryDataFragment3.hasTryToAuthQQ = true;
                            this.fragment.handler.postDelayed(new Runnable() {
                                @Override // java.lang.Runnable
                                public final void run() {
                                    PlaylistHistoryListener.callSuccessLambda(PlaylistHistoryListener.this, i);
                                }
                            }, 1000);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Codes other than 200 and the three above change nothing but the refresh state.
                if (lastPlayPlaylistResponeBean.getCode() == 200) {
                    LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                    this.fragment.updatePlaylistUiByData(lastPlayPlaylistResponeBean, i);
                }
            } catch (Exception e) {
            }
            // Reached after a 200, after any other code, and after an exception from parsing or
            // the UI update, which the empty catch drops; the three codes above return before this
            // point.
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
        }
    }
