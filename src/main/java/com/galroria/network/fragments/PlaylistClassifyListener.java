/*
 * Handles the playlist-category response for NetEaseMusicFragment. It keeps only the labels of the
 * style group, appends each label to the fragment's four parallel lists, and then creates or
 * refreshes the category pager. Half a second later it posts the first label as a sticky event and
 * shows page 0. On failure it only starts the podcast-category request, so the fragment's fallback
 * chain continues.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.beans.WyySonglistClassifyResultBean;
import com.galroria.network.events.PlaylistClassifyDataEvent;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import org.greenrobot.eventbus.EventBus;

class PlaylistClassifyListener implements ModelListener {
    /**
     * All reads and writes go through the owner's fields, which the owner must clear before the
     * request, as getSongListClassify does.
     */
    final NetEaseMusicFragment owner;

    public PlaylistClassifyListener(NetEaseMusicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(String erroMsg) {
        owner.gePodcastListClassify();
    }

    /**
     * Posts the first label's id and untranslated name, the same pair PlaylistClassifyPageListener
     * sends for later pages; does nothing when no label arrived.
     */
    private void selectFirstClassify() {
        if(owner.playlistClassifyLabelIdList.size()!=0) {
            EventBus.getDefault().postSticky(new PlaylistClassifyDataEvent(owner.playlistClassifyLabelIdList.get(0),owner.playlistClassifyTagList.get(0)));
            owner.binding.playlistViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onSuccess(String successMsg) {
        WyySonglistClassifyResultBean wyySonglistClassifyResultBean = owner.gson.fromJson(successMsg, WyySonglistClassifyResultBean.class);
        if (wyySonglistClassifyResultBean.getCode() == 30003) {
            //登录过期，重新登录
            MainActivity mainActivity = owner.mainService.mainActivity;
            if (mainActivity != null) {
                mainActivity.outTimeLogin(false);
            }
        }
        if (wyySonglistClassifyResultBean.isSuccess()) {

            for (WyySonglistClassifyResultBean.DataDTO dataDTO : wyySonglistClassifyResultBean.getData()) {
        // Only the group named "风格" or "Style" contributes labels; every other group is skipped.
        if(dataDTO.getGroup_name().equals("风格")||dataDTO.getGroup_name().equals("Style")) {

            for (WyySonglistClassifyResultBean.DataDTO.LabelDTO labelDTO : dataDTO.getLabel()) {
                owner.playlistClassifyLabelIdList.add(labelDTO.getId());
                // The tab title follows the activity's locale, while the tag list always keeps the
                // untranslated name, which each page fragment also receives.
                owner.playlistClassifyLabelTitleList.add(MyToolsUtil.isZh(owner.getActivity())?labelDTO.getName():labelDTO.getEnName());
                owner.playlistClassifyTagList.add(labelDTO.getName());
                owner.playlistClassifyFragmentList.add(new WyyPlaylistClassifyDataFragment(labelDTO.getName()));
            }
        }


        }
            if(owner.binding.playlistViewPager.getAdapter()==null) {
                // An offscreen limit of size minus one keeps every category page alive. The
                // adapter, tab binding and page listener are created once, and later responses
                // only notify the existing adapter over the same lists.
                owner.binding.playlistViewPager.setOffscreenPageLimit(owner.playlistClassifyFragmentList.size() - 1);
                owner.binding.playlistViewPager.setAdapter(new ViewPagerAdapter(owner.getChildFragmentManager(), owner.playlistClassifyFragmentList, owner.playlistClassifyLabelTitleList));
                owner.binding.playlistTablayout.setupWithViewPager(owner.binding.playlistViewPager);

                owner.binding.playlistViewPager.addOnPageChangeListener(new PlaylistClassifyPageListener(this));
            }else {
                owner.binding.playlistViewPager.getAdapter().notifyDataSetChanged();
            }
            // Selection of the first label runs 500 ms later on the owner's handler.
            owner.handler.postDelayed(this::selectFirstClassify,500);
        }
    }
}
