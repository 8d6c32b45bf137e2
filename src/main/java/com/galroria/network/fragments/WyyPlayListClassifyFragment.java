/*
 * Shows playlist categories as tabs over a ViewPager, one child page per label of the category
 * group whose name matches either of the two literals. initViews wires the tab styling and
 * buttons, then fetches the classification. On success four lists are filled in step, the page
 * adapter and tabs are set up, and every page change posts a sticky WyyPlaylistClassifyDataEvent
 * with the label id and tag of that index. The first page's event is posted separately after 300
 * ms.
 */
package com.galroria.network.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.transition.Slide;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.beans.WyySonglistClassifyResultBean;
import com.galroria.network.databinding.FragmentWyyPlayClassifyBinding;
import com.galroria.network.events.WyyPlaylistClassifyDataEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WyyPlayListClassifyFragment extends BaseFragment<FragmentWyyPlayClassifyBinding> {

    /**
     * The four lists run in parallel: index i holds the page fragment, tab title, label id and tag
     * of tab i.
     */
    List<Fragment> playlistClassifyFragmentList = new ArrayList<>();
    List<String> playlistClassifyLabelTitleList = new ArrayList<>();
    List<String> playlistClassifyLabelIdList = new ArrayList<>();
    List<String> playlistClassifyTagList = new ArrayList<>();

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
        // Back presses arrive as "onBackPressed" plus this class's full name and go through the
        // back button; both padding messages set the same 5 dp bottom padding that initViews sets.
        if (msg.equals("onBackPressed".concat(getClass().getName()))) {
            binding.backBtn.performClick();
        } else if (msg.equals("setBigListPaddingBottom")) {
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (msg.equals("setLittleListPaddingBottom")) {
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        }
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    private void initViews() {
        binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        binding.moreImg.setOnClickListener(v -> {
            openAllClass(v);
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text is found through the TabLayout view tree: child 0 is the tab strip,
                // its child at the tab position is the tab view, and that view's child 1 is taken
                // as the TextView.
                LinearLayout ll = (LinearLayout) binding.tabLayout.getChildAt(0);
                ll = (LinearLayout) ll.getChildAt(tab.getPosition());
                TextView tabText = (TextView) ll.getChildAt(1);
                tabText.setTextAppearance(R.style.CustomTabSelectedTextAppearance);
                tabText.setTextColor(Color.parseColor("#E61914"));
                String s = tabText.getText().toString();
                // Applies red text with only the first letter upper case, so "ROCK music" becomes
                // "Rock music"; the text needs at least one character for substring(0, 1).
                String finalStr = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                tabText.setText(finalStr);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout ll = (LinearLayout) binding.tabLayout.getChildAt(0);
                ll = (LinearLayout) ll.getChildAt(tab.getPosition());
                TextView tabText = (TextView) ll.getChildAt(1);
                tabText.setTextAppearance(R.style.CustomTabTextAppearance);
                // Unselected tabs get the plain appearance, #888888 text and the same
                // capitalisation.
                tabText.setTextColor(Color.parseColor("#888888"));
                String s = tabText.getText().toString();
                String finalStr = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                tabText.setText(finalStr);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.backBtn.setOnClickListener(v -> {
            closeSelf(v);
        });
        getSongListClassify();
    }

    void openAllClass(View v) {
        // The all-categories fragment slides in and out from the right and is added on top of
        // main_viewpager, so this fragment stays underneath.
        Fragment fragment = new WyyPlaylistAllClassFragment();
        fragment.setEnterTransition(new Slide(Gravity.RIGHT));
        fragment.setExitTransition(new Slide(Gravity.RIGHT));
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
    }

    void closeSelf(View v) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    private void getSongListClassify() {
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getWyySongListClassify(MyToolsUtil.isZh(UIApplication.instance) ? 0 : 1), new ModelListener() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(String result) {
                WyySonglistClassifyResultBean playListClassifyResultBean = gson.fromJson(result, WyySonglistClassifyResultBean.class);
                // Code 30003 calls outTimeLogin(false) and still reaches the success check, while
                // 50016 opens the binding flow and returns.
                if (playListClassifyResultBean.getCode() == 30003) {
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                } else if (playListClassifyResultBean.getCode() == 50016) {
                    PlatformFragment.bindWyy(getActivity());
                    return;
                }
                if (playListClassifyResultBean.isSuccess()) {
                    for (WyySonglistClassifyResultBean.DataDTO dataDTO : playListClassifyResultBean.getData()) {
                        if (dataDTO.getGroup_name().equals("风格") || dataDTO.getGroup_name().equals("Style")) {
                            for (WyySonglistClassifyResultBean.DataDTO.LabelDTO labelDTO : dataDTO.getLabel()) {
                                playlistClassifyLabelIdList.add(labelDTO.getId());
                                // The tab title is the Chinese name or the English name depending
                                // on the locale, but the tag and the page fragment always receive
                                // the Chinese name.
                                playlistClassifyLabelTitleList.add(MyToolsUtil.isZh(getActivity()) ? labelDTO.getName() : labelDTO.getEnName());
                                playlistClassifyTagList.add(labelDTO.getName());
                                playlistClassifyFragmentList.add(new WyyPlaylistClassifyDetailDataFragment(labelDTO.getName()));
                            }
                        }
                    }
                    // Keeps every page alive: with 8 tabs the limit is 7.
                    binding.viewPager.setOffscreenPageLimit(playlistClassifyFragmentList.size() - 1);
                    binding.viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), playlistClassifyFragmentList, playlistClassifyLabelTitleList));
                    // setupWithViewPager builds the tabs from the adapter, which takes its titles
                    // from playlistClassifyLabelTitleList.
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Sticky, so a page fragment that subscribes later still receives the
                            // id and tag of the page just selected.
                            EventBus.getDefault().postSticky(new WyyPlaylistClassifyDataEvent(playlistClassifyLabelIdList.get(position), playlistClassifyTagList.get(position)));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // The size check keeps postDefaultEvent from reading index 0 of an empty list;
                    // the event for the first page is sent 300 ms later.
                    if (playlistClassifyLabelIdList.size() != 0) {
                        handler.postDelayed(() -> {
                            postDefaultEvent();
                        }, 300);
                    }
                }
            }
        });
    }

    private void postDefaultEvent() {
        EventBus.getDefault().postSticky(new WyyPlaylistClassifyDataEvent(playlistClassifyLabelIdList.get(0), playlistClassifyTagList.get(0)));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout into binding and returns its root view.
        setContentView(inflater, R.layout.fragment_wyy_play_classify, container);
        return binding.getRoot();
    }
}
