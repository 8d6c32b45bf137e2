/*
 * Shows a page of five tabs. Each tab holds a QQNewSongsRecommendDetailDataFragment built with its
 * own integer, and selecting a tab posts a sticky NewSongsDataEvent that carries that same integer
 * and a label. Setup waits for onServiceConnected, which runs initViews against the binding that
 * onCreateView gets through setContentView. handleEventBus reacts to string commands for going
 * back and for resetting padding.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galroria.network.R;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.databinding.FragmentQqNowSongRecommendDetailBinding;
import com.galroria.network.events.NewSongsDataEvent;
import com.galroria.network.zxing.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QQNowSongRecommendDetailFragment extends BaseFragment<FragmentQqNowSongRecommendDetailBinding> {
    /**
     * Tab titles. Index i names the fragment at index i and matches the onPageSelected branch for
     * position i.
     */
    List<String> newSongTitleList = new ArrayList<>();
    List<Fragment> newSongsDataFragmentList = new ArrayList<>();

    private void initViews() {
        // Bottom padding of 5 dp, the same value handleEventBus applies for both padding commands.
        binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        // Back removes this fragment from the activity's fragment manager directly rather than
        // popping a back stack.
        binding.backBtn.setOnClickListener(v -> getActivity().getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commit());

        // Cleared first so a repeated setup still leaves exactly five titles.
        newSongTitleList.clear();
        newSongTitleList.add(getString(R.string.inland));
        newSongTitleList.add(getString(R.string.korea));
        newSongTitleList.add(getString(R.string.hong_kong_and_taiwan));
        newSongTitleList.add(getString(R.string.europe_and_america));
        newSongTitleList.add(getString(R.string.japan));

        // The order of these integers must match the titles above and the events in
        // onPageSelected, e.g. page 0 is built with 12 and selecting it posts 12.
        newSongsDataFragmentList.add(new QQNewSongsRecommendDetailDataFragment(12));
        newSongsDataFragmentList.add(new QQNewSongsRecommendDetailDataFragment(9));
        newSongsDataFragmentList.add(new QQNewSongsRecommendDetailDataFragment(13));
        newSongsDataFragmentList.add(new QQNewSongsRecommendDetailDataFragment(3));
        newSongsDataFragmentList.add(new QQNewSongsRecommendDetailDataFragment(8));

        // With five pages, a limit of 4 keeps every page in memory once it is created, so
        // switching tabs never rebuilds a child fragment.
        binding.viewPager.setOffscreenPageLimit(4);
        // Uses the child fragment manager so the pages belong to this fragment and are removed
        // along with it.
        binding.viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), newSongsDataFragmentList, newSongTitleList));
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each position posts the same integer its page fragment was built with. Sticky
                // posting keeps the latest event for subscribers that register later. Positions
                // outside 0 to 4 post nothing.
                if (position == 0) {
                    EventBus.getDefault().postSticky(new NewSongsDataEvent(12, "内地"));
                } else if (position == 1) {
                    EventBus.getDefault().postSticky(new NewSongsDataEvent(9, "韩国"));
                } else if (position == 2) {
                    EventBus.getDefault().postSticky(new NewSongsDataEvent(13, "港台"));
                } else if (position == 3) {
                    EventBus.getDefault().postSticky(new NewSongsDataEvent(3, "欧美"));
                } else if (position == 4) {
                    EventBus.getDefault().postSticky(new NewSongsDataEvent(8, "日本"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // onPageSelected does not fire for the page shown first, so the event for page 0 is posted
        // by hand after a 300 ms delay through BaseFragment's handler.
        handler.postDelayed(() -> EventBus.getDefault().postSticky(new NewSongsDataEvent(12, "内地")), 300);

        QQMusicFragment.setTabLayoutSelectedTextBold(binding.tabLayout);
    }

    /**
     * The back command carries this class's full name, so only this fragment answers it. Both
     * padding commands set the same 5 dp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleEventBus(String message) {
        if (message.equals(("onBackPressed").concat(this.getClass().getName()))) {
            binding.backBtn.performClick();
        } else if (message.equals("setBigListPaddingBottom")) {
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (message.equals("setLittleListPaddingBottom")) {
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setContentView inflates the layout and sets up binding, whose root is then returned.
        setContentView(inflater, R.layout.fragment_qq_now_song_recommend_detail, container);
        return binding.getRoot();
    }

    /**
     * All view setup starts here rather than in onCreateView, so it depends on BaseFragment
     * calling this callback.
     */
    @Override
    public void onServiceConnected() {
        initViews();
    }
}
