/*
 * Handles the reply to a podcast play-history request from PlayHistoryDataFragment and keeps the
 * list position that request was made for. Every reply first stops the refresh header. It is then
 * parsed into a LastPlayPodcastResponseBean stored on the fragment, and its code goes to
 * MainActivity's error handler. Codes 50006, 50016 and 50018 stop there, except that the first
 * 50006 schedules one repeat through reloadAfterAuth. Code 200 hands the bean and position to the
 * fragment to redraw.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.LastPlayPodcastResponseBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

class PodcastHistoryListener implements ModelListener {
        final PlayHistoryDataFragment fragment;
        /**
         * Passed back unchanged to updatePodcastUiByData and to the delayed retry, so a retried
         * request targets the same position.
         */
        final int lastPosition;

        public PodcastHistoryListener(PlayHistoryDataFragment playHistoryDataFragment, int lastPosition) {
            this.fragment = playHistoryDataFragment;
            this.lastPosition = lastPosition;
        }

        public static void callSuccessLambda(PodcastHistoryListener listener, int i) {
            listener.reloadAfterAuth(i);
        }

        private void reloadAfterAuth(int i) {
            // Re-issues the request through the fragment's static refreshPodcastHistory with the
            // saved position and true as its third argument.
            PlayHistoryDataFragment.refreshPodcastHistory(this.fragment, i, true);
        }

        @Override // com.infitack.rxretorfit2library.ModelListener
        public void onFailed(String message) {
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
        }

        @Override // com.infitack.rxretorfit2library.ModelListener
        public void onSuccess(String response) {
            // Reset first so the early returns for the 5000x codes still leave the header stopped
            // with progress at 0.
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
            final int i = this.lastPosition;
            PlayHistoryDataFragment playHistoryDataFragment = this.fragment;
            playHistoryDataFragment.lastPlayPodcastResponseBean = playHistoryDataFragment.gson.fromJson(response, LastPlayPodcastResponseBean.class);
            PlayHistoryDataFragment playHistoryDataFragment2 = this.fragment;
            LastPlayPodcastResponseBean lastPlayPodcastResponseBean = playHistoryDataFragment2.lastPlayPodcastResponseBean;
            // The error handler sees every code, 200 included, but is skipped when the fragment
            // has no mainService or the service has no mainActivity.
            if (!(playHistoryDataFragment2.mainService == null || playHistoryDataFragment2.mainService.mainActivity == null)) {
                MainActivity.handleNetRequestErro(playHistoryDataFragment2.mainService.mainActivity, lastPlayPodcastResponseBean.getCode(), false);
            }
            if (lastPlayPodcastResponseBean.getCode() == 50006 || lastPlayPodcastResponseBean.getCode() == 50016 || lastPlayPodcastResponseBean.getCode() == 50018) {
                // 50006: retry the request once after a second
                if (lastPlayPodcastResponseBean.getCode() == 50006) {
                    PlayHistoryDataFragment playHistoryDataFragment3 = this.fragment;
                    // hasTryToAuthQQ is set before posting and is not cleared here, so a later
                    // 50006 on the same fragment returns without a retry.
                    if (!playHistoryDataFragment3.hasTryToAuthQQ) {
                        playHistoryDataFragment3.hasTryToAuthQQ = true;
                        this.fragment.handler.postDelayed(new Runnable() {
                            @Override // java.lang.Runnable
                            public final void run() {
                                PodcastHistoryListener.callSuccessLambda(PodcastHistoryListener.this, i);
                            }
                        }, 1000);
                        return;
                    }
                    return;
                }
                return;
            }
            if (lastPlayPodcastResponseBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                this.fragment.updatePodcastUiByData(lastPlayPodcastResponseBean, this.lastPosition);
            }
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
        }
    }
