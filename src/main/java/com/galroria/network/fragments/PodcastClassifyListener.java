/*
 * Handles the podcast-category response for NetEaseMusicFragment and ends the screen's loading
 * phase. On success it appends each category to the fragment's three parallel podcast lists,
 * builds or refreshes the pager, and 500 ms later posts events for the first two categories. On
 * success or failure it hides the loading dialog and stops the pull-to-refresh and the header
 * animation.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.beans.WyyPodcastlistClassifyResultBean;
import com.galroria.network.events.PodcastClassifyDataEvent;
import com.infitack.rxretorfit2library.ModelListener;

import org.greenrobot.eventbus.EventBus;

class PodcastClassifyListener implements ModelListener {
    final NetEaseMusicFragment owner;

    public PodcastClassifyListener(NetEaseMusicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(String erroMsg) {
        if (owner.getActivity() != null) {
            ((BaseActivity) owner.getActivity()).hideLoadingDialog();
        }
        // The same finishing steps as at the end of onSuccess, so a failed request also stops the
        // refresh and its animation.
        owner.binding.refreshLayout.finishRefresh();
        owner.binding.hearderView.cancelAnimation();
        owner.binding.hearderView.setProgress(0f);
    }

    /**
     * Posts the first category and, when one exists, the second as well, matching the
     * current-and-next pattern of PodcastClassifyPageListener; does nothing with an empty list.
     */
    private void selectFirstPodcast() {
        if(owner.podcastClassifyLabelIdList.size()!=0) {
            EventBus.getDefault().postSticky(new PodcastClassifyDataEvent(owner.podcastClassifyLabelIdList.get(0),owner.podcastClassifyLabelTitleList.get(0)));
            if(owner.podcastClassifyLabelIdList.size()>1) {
                EventBus.getDefault().postSticky(new PodcastClassifyDataEvent(owner.podcastClassifyLabelIdList.get(1),owner.podcastClassifyLabelTitleList.get(1)));
            }
            owner.binding.podcastViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onSuccess(String successMsg) {
        WyyPodcastlistClassifyResultBean wyyPodcastlistClassifyResultBean = owner.gson.fromJson(successMsg, WyyPodcastlistClassifyResultBean.class);
        if (wyyPodcastlistClassifyResultBean.getCode() == 30003) {
            //登录过期，重新登录
            MainActivity mainActivity = owner.mainService.mainActivity;
            if (mainActivity != null) {
                mainActivity.outTimeLogin(false);
            }
        }
        if (wyyPodcastlistClassifyResultBean.isSuccess()) {

            for (WyyPodcastlistClassifyResultBean.DataDTO dataDTO : wyyPodcastlistClassifyResultBean.getData()) {
                owner.podcastClassifyLabelIdList.add(dataDTO.getId());
                owner.podcastClassifyLabelTitleList.add(dataDTO.getName());
                // Each page fragment receives its category id; the name list serves both as tab
                // titles and as the events' second value.
                owner.podcastlistClassifyFragmentList.add(new WyyPodcastClassifyDataFragment(dataDTO.getId()));
            }
            if(owner.binding.podcastViewPager.getAdapter()==null) {
                // Keeps every page alive and creates the adapter, tab binding and page listener
                // only once; later responses only notify the existing adapter.
                owner.binding.podcastViewPager.setOffscreenPageLimit(owner.podcastlistClassifyFragmentList.size() - 1);
                owner.binding.podcastViewPager.setAdapter(new ViewPagerAdapter(owner.getChildFragmentManager(), owner.podcastlistClassifyFragmentList, owner.podcastClassifyLabelTitleList));
                owner.binding.podcastTablayout.setupWithViewPager(owner.binding.podcastViewPager);

                owner.binding.podcastViewPager.addOnPageChangeListener(new PodcastClassifyPageListener(this));
            }else {
                owner.binding.podcastViewPager.getAdapter().notifyDataSetChanged();
            }
            owner.handler.postDelayed(this::selectFirstPodcast,500);
        }
        // These steps run even when isSuccess is false, ending the loading begun in onCreateView
        // or by a refresh.
        if (owner.getActivity() != null) {
            ((BaseActivity) owner.getActivity()).hideLoadingDialog();
        }
        owner.binding.refreshLayout.finishRefresh();
        owner.binding.hearderView.cancelAnimation();
        owner.binding.hearderView.setProgress(0f);
    }
}
