/*
 * Builds a screen with a back button and a four-tab pager, where each tab is a
 * DevicesCompatibleModelsFragment given its own type string. onCreate sets the layout and then
 * calls initViews, which fills the parallel title and fragment lists, hands them to the adapter
 * and binds the tab strip to the pager.
 */
package com.galroria.network.activitys;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galroria.network.R;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.databinding.ActivityCompatibleModelBinding;
import com.galroria.network.fragments.DevicesCompatibleModelsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 兼容机型
 */

public class CompatibleModelActivity extends BaseActivity<ActivityCompatibleModelBinding> {

    /**
     * Parallel to fragmentList: the title at index i labels the fragment at index i, so a new tab
     * must be appended to both lists in the same order.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();


    private void initViews() {
        binding.backBtn.setOnClickListener(view -> {
            finish();
        });

        titles.add("WiFi");
        fragmentList.add(new DevicesCompatibleModelsFragment().setType("WiFi"));
        titles.add(getString(R.string.bluetooth));
        fragmentList.add(new DevicesCompatibleModelsFragment().setType("Bluetooth"));

        titles.add(getString(R.string.subwoofer));
        fragmentList.add(new DevicesCompatibleModelsFragment().setType("Subwoofer"));

        // The shown title and the type passed to the fragment are separate values, here "DSP" and
        // "Dsp".
        titles.add("DSP");
        fragmentList.add(new DevicesCompatibleModelsFragment().setType("Dsp"));

        // With four pages, a limit of 4 keeps every tab's fragment loaded while the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setIndicatorWidthEqualTitle(true);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_compatible_model);
        initViews();
    }

    @Override
    public void onServiceConnected() {
    }
}
