/*
 * Shows a play-history screen of six tabs (song, artist, album, playlist, FM, podcast), each a
 * PlayHistoryDataFragment in a ViewPager linked to a TabLayout. Once the service connects,
 * initViews runs after a 50 ms delay. It tidies the activity's fragmentNameList, reads the
 * "playType" argument, wires the back button and builds the tabs, opening on the tab that matches
 * the play type. The back button, or an event-bus message naming this class, removes the fragment,
 * drops its name from the list and shows the bottom layout again.
 */
package com.galroria.network.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.databinding.FragmentPlayHistoryBinding;
import com.galroria.network.zxing.utils.DeviceUtil;

import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayHistoryFragment extends BaseFragment<FragmentPlayHistoryBinding> {
    /**
     * Filled from the arguments in initViews before getLatelyBroadcastAndSong reads it; the empty
     * default selects the first tab.
     */
    String playType="";
    /**
     * Must stay in the same order as the titles list, because the page listener looks up both by
     * the same position.
     */
    List<Fragment> fragmentList=new ArrayList<Fragment>();
    private void getLatelyBroadcastAndSong() {
        final List<String> titles=new ArrayList<>();
        titles.add(getString(R.string.song));
        fragmentList.add(new PlayHistoryDataFragment(getString(R.string.music)));
        titles.add(getString(R.string.artist));
        fragmentList.add(new PlayHistoryDataFragment(getString(R.string.artist)));
        titles.add(getString(R.string.ablum));
        fragmentList.add(new PlayHistoryDataFragment(getString(R.string.ablum)));
        titles.add(getString(R.string.playlist));
        fragmentList.add(new PlayHistoryDataFragment(getString(R.string.playlist)));
        titles.add(getString(R.string.fm));
        fragmentList.add(new PlayHistoryDataFragment(getString(R.string.fm)));
        titles.add(getString(R.string.podcast));
        fragmentList.add(new PlayHistoryDataFragment(getString(R.string.podcast)));
        // Map the requested play type to the tab that should be shown first
        int startpos=0;
        // For example, playType "3" gives startpos 3, the playlist tab; any value not listed keeps
        // startpos 0.
        if (playType.equals("1"))
        {
            startpos=0;
        }
        else if (playType.equals("4"))
        {
            startpos=1;
        }
        else if (playType.equals("5"))
        {
            startpos=2;
        }
        else if (playType.equals("3"))
        {
            startpos=3;
        }
        else if (playType.equals("2"))
        {
            startpos=4;
        }
        else if (playType.equals("6"))
        {
            startpos=5;
        }
        binding.viewPager.setOffscreenPageLimit(0);
        binding.viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList, titles));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // A transparent colour hides the selection underline.
        binding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        // Added after setupWithViewPager, so tab taps and swipes both arrive here as page
        // selections.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position matches both fragmentList and titles because they are filled in the same
                // order.
                String title=titles.get(position);
                ((PlayHistoryDataFragment)fragmentList.get(position)).initViews();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        LogUtils.e("test","startpos:"+startpos);
        // Selecting a non-zero tab moves the pager, which fires onPageSelected and initialises
        // that page. The posted runnable selects the tab again after the current layout pass. Page
        // 0 is already current, so no selection event fires and it is initialised directly
        // instead.
        if (startpos!=0)
        {
            int finalStartpos = startpos;
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(startpos));
            binding.tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.tabLayout.getTabAt(finalStartpos).select();
                }
            });

        }
        else {
            ((PlayHistoryDataFragment)fragmentList.get(startpos)).initViews();
        }
        // Applies the bold selected-tab text styling shared with QQMusicFragment.
        QQMusicFragment.setTabLayoutSelectedTextBold(binding.tabLayout);

    }
    private void initViews() {
        // Runs first, so the log on the next line shows the list after this fragment's name has
        // been added and duplicates removed.
        correctFragmentNameList();
        LogUtils.e("test","fragmentName2:"+((MainActivity)getActivity()).fragmentNameList.get(((MainActivity)getActivity()).fragmentNameList.size()-1)+" size:"+((MainActivity)getActivity()).fragmentNameList.size());
        // Uses the same 5 dp bottom padding that both padding events later apply.
        binding.viewPager.setPadding(0,0,0, DeviceUtil.dip2px(getActivity(),5));
        playType=getArguments().getString("playType");
        // Performs the same three closing steps as the "onBackPressed" event in handleEventBus.
        binding.backBtn.setOnClickListener(view -> {
            mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
            mainService.mainActivity.fragmentNameList.remove("PlayHistoryFragment");
            mainService.mainActivity.setShowBottomLayout();
        });
        getLatelyBroadcastAndSong();
    }

    /**
     * When the newest entry is "MainFragment", appends this fragment's name, then removes
     * duplicates while keeping the first occurrence of each. For example, [MainFragment, A,
     * MainFragment] becomes [MainFragment, A, MainFragment, PlayHistoryFragment] and then
     * [MainFragment, A, PlayHistoryFragment].
     */
    public void correctFragmentNameList()
    {
        if (((MainActivity)getActivity()).fragmentNameList.get(((MainActivity)getActivity()).fragmentNameList.size()-1).equals("MainFragment"))
        {
            ((MainActivity)getActivity()).fragmentNameList.add("PlayHistoryFragment");
        }
        // LinkedHashSet keeps insertion order, so the surviving entries stay in their original
        // stack order.
        LinkedHashSet<String> set = new LinkedHashSet<>(((MainActivity)getActivity()).fragmentNameList);
        ArrayList<String> listWithoutDuplicatesUsingSet = new ArrayList<>(set);
        ((MainActivity)getActivity()).fragmentNameList.clear();
        ((MainActivity)getActivity()).fragmentNameList.addAll(listWithoutDuplicatesUsingSet);
    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg){
        // The message must carry this class's full name, so back-press events meant for other
        // fragments are ignored here.
        if (msg.equals("onBackPressed"+getClass().getName()))
        {
            mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
            mainService.mainActivity.fragmentNameList.remove("PlayHistoryFragment");
            mainService.mainActivity.setShowBottomLayout();
        }
        else if (msg.equals("setBigListPaddingBottom"))
        {
            binding.viewPager.setPadding(0,0,0, DeviceUtil.dip2px(getActivity(),5));
        }
        else if (msg.equals("setLittleListPaddingBottom"))
        {
            binding.viewPager.setPadding(0,0,0, DeviceUtil.dip2px(getActivity(),5));
        }
    }

    @Override
    public void onServiceConnected() {
        // Builds the views on the handler after 50 ms instead of immediately, so they are only
        // built once the service is connected.
        handler.postDelayed(()->{
            initViews();
        },50);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets up the binding that initViews and the event handler later use.
        setContentView(inflater, R.layout.fragment_play_history,container);
        return binding.getRoot();
    }
}
