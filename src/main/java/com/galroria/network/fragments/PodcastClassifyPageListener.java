/*
 * Posts the podcast category on screen and the one after it as sticky events whenever the pager
 * selects a page, so both the visible page and its right-hand neighbour receive their category.
 */
package com.galroria.network.fragments;

import androidx.viewpager.widget.ViewPager;

import com.galroria.network.events.PodcastClassifyDataEvent;

import org.greenrobot.eventbus.EventBus;

class PodcastClassifyPageListener implements ViewPager.OnPageChangeListener {
    final PodcastClassifyListener parent;

    public PodcastClassifyPageListener(PodcastClassifyListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        EventBus.getDefault().postSticky(new PodcastClassifyDataEvent(parent.owner.podcastClassifyLabelIdList.get(position),parent.owner.podcastClassifyLabelTitleList.get(position)));
        // The next page is posted only if it exists: with five categories, selecting 2 posts 2 and
        // 3, while selecting 4 posts only 4.
        if(position+1<parent.owner.podcastlistClassifyFragmentList.size()) {
            EventBus.getDefault().postSticky(new PodcastClassifyDataEvent(parent.owner.podcastClassifyLabelIdList.get(position+1),parent.owner.podcastClassifyLabelTitleList.get(position+1)));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
