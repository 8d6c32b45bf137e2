/*
 * Supplies a fixed list of fragments and tab titles to a view pager, resuming only the current
 * page's fragment; the page count is the shorter of the two lists.
 */
package com.galroria.network.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titleList;

    public ViewPagerAdapter (FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem (int position) {
        //创建一个布局索引,为防止出现数组越界(position大于fragmentList.size)情况.
        int pos=position;
        // getCount is capped at fragmentList.size(), so positions stay within fragmentList.
        if(position>=fragmentList.size()){
            // Fallback index for a position past the list: with 3 fragments, position 3 maps to 3
            // - 2 = 1.
            pos=position-(fragmentList.size()-1);
        }

        return fragmentList.get(pos);
    }

    @Override
    public int getCount () {
        // The page count comes from titles, capped at the number of fragments.
        return Math.min(titleList.size(), fragmentList.size());
    }

    @Override
    public CharSequence getPageTitle (int position) {
        // Positions come from getCount, so they stay below the title list's size.
        return titleList.get(position);
    }

    /**
     * Does nothing and does not call the superclass, so a page leaving the window is not detached
     * by this adapter.
     */
    @Override
    public void destroyItem (ViewGroup container, int position, Object object) {

    }
}
