/*
 * Handles the reply to a request for FM play history in PlayHistoryDataFragment. Each reply first
 * stops the pull-to-refresh header and is then parsed with the fragment's Gson. Codes 50006, 50016
 * and 50018 end processing; 50006 also schedules a single delayed reload, guarded by
 * hasTryToAuthQQ. Code 200 appends the returned stations to fmlist and switches between the list
 * and the empty view.
 */
package com.galroria.network.fragments;

import android.view.View;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.LastPlayFmResponeBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

class FmHistoryListener implements ModelListener {
        final PlayHistoryDataFragment fragment;

        public FmHistoryListener(PlayHistoryDataFragment playHistoryDataFragment) {
            this.fragment = playHistoryDataFragment;
        }

        /**
         * Static entry used by the delayed retry runnable; it reloads the history of the same
         * fragment through refreshFmHistory.
         */
        public static void callSuccessLambda(FmHistoryListener listener) {
            listener.reloadAfterAuth();
        }

        private void reloadAfterAuth() {
            PlayHistoryDataFragment.refreshFmHistory(this.fragment);
        }

        @Override // com.infitack.rxretorfit2library.ModelListener
        public void onFailed(String message) {
            // On failure the list and views stay as they were. Only the refresh header is stopped
            // and its animation reset to 0.
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
        }

        @Override // com.infitack.rxretorfit2library.ModelListener
        public void onSuccess(String response) {
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
            LastPlayFmResponeBean lastPlayFmResponeBean = this.fragment.gson.fromJson(response, LastPlayFmResponeBean.class);
            // MainActivity's error handling runs only when both mainService and its mainActivity
            // exist, and then for every code, 200 included.
            if (!(this.fragment.mainService == null || this.fragment.mainService.mainActivity == null)) {
                MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, lastPlayFmResponeBean.getCode(), false);
            }
            if (lastPlayFmResponeBean.getCode() == 50006 || lastPlayFmResponeBean.getCode() == 50016 || lastPlayFmResponeBean.getCode() == 50018) {
                // 50006: retry the request once after a second
                if (lastPlayFmResponeBean.getCode() == 50006) {
                    PlayHistoryDataFragment playHistoryDataFragment = this.fragment;
                    // hasTryToAuthQQ is set before posting, so later 50006 replies schedule no
                    // more reloads. This class never clears the flag.
                    if (!playHistoryDataFragment.hasTryToAuthQQ) {
                        playHistoryDataFragment.hasTryToAuthQQ = true;
                        this.fragment.handler.postDelayed(new Runnable() {
                            @Override // java.lang.Runnable
                            public final void run() {
                                FmHistoryListener.callSuccessLambda(FmHistoryListener.this);
                            }
                        }, 1000);
                        return;
                    }
                    return;
                }
                return;
            }
            if (lastPlayFmResponeBean.getCode() == 200) {
                LogUtils.e("test", "responeBean != null && responeBean.getCode() == 200");
                if (lastPlayFmResponeBean.getData().getList().size() != 0) {
                    LogUtils.e("test", "responeBean.getData().getList().size() != 0");
                    // addAll appends without clearing fmlist, so a second 200 reply adds its
                    // stations after the earlier ones.
                    this.fragment.fmlist.addAll(lastPlayFmResponeBean.getData().getList());
                    this.fragment.fmsAdapter.notifyDataSetChanged();
                    this.fragment.binding.noDataLayout.setVisibility(View.GONE);
                    this.fragment.binding.recyclerview.setVisibility(View.VISIBLE);
                } else {
                    // An empty list on code 200 shows noDataLayout even if fmlist still holds
                    // entries from an earlier reply.
                    this.fragment.binding.noDataLayout.setVisibility(View.VISIBLE);
                    this.fragment.binding.recyclerview.setVisibility(View.GONE);
                }
            }
            // Codes other than 200 and the three handled above arrive here with the list and views
            // unchanged.
            this.fragment.binding.refreshLayout.finishRefresh();
            this.fragment.binding.hearderView.cancelAnimation();
            this.fragment.binding.hearderView.setProgress(0.0f);
        }
    }
