/*
 * Tells subscribers which playlist category is on screen: whenever the pager selects a page, it
 * posts a sticky event with the id and tag stored at that position in the owning fragment's
 * parallel lists.
 */
package com.galroria.network.fragments;

import androidx.viewpager.widget.ViewPager;

import com.galroria.network.events.PlaylistClassifyDataEvent;

import org.greenrobot.eventbus.EventBus;

class PlaylistClassifyPageListener implements ViewPager.OnPageChangeListener {
    final PlaylistClassifyListener parent;

    public PlaylistClassifyPageListener(PlaylistClassifyListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes the lists directly, so they must still line up with the pager's
        // pages.
        EventBus.getDefault().postSticky(new PlaylistClassifyDataEvent(parent.owner.playlistClassifyLabelIdList.get(position),parent.owner.playlistClassifyTagList.get(position)));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
