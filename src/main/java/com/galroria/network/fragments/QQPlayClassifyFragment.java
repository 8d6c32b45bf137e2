/*
 * Fetches the playlist classification from ApiService and keeps only the labels in groups named
 * recommend or genre, in Chinese or English. It turns each of those labels into a tab holding a
 * QQPlaylistClassifyDetailDataFragment. Three lists are filled in step, so one index gives the
 * fragment, title and id of the same label. Selecting a tab posts a sticky
 * PlaylistClassifyDataEvent with that id and title. The more button stacks
 * QQPlaylistAllClassFragment on top.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.transition.Slide;
import androidx.viewpager.widget.ViewPager;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.beans.QQSonglistClassifyResultBean;
import com.galroria.network.databinding.FragmentQqPlayClassifyBinding;
import com.galroria.network.events.PlaylistClassifyDataEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QQPlayClassifyFragment extends BaseFragment<FragmentQqPlayClassifyBinding> {
    /**
     * Fragments, titles and ids are appended together for each label and must stay index-aligned,
     * because onPageSelected reads ids and titles by page position.
     */
    List<Fragment> playlistClassifyFragmentList = new ArrayList<>();
    List<String> playlistClassifyLabelTitleList = new ArrayList<>();
    List<String> playlistClassifyLabelIdList = new ArrayList<>();

    /**
     * The first argument is always 1. The second is 0 when MyToolsUtil.isZh reports Chinese and 1
     * otherwise, which is why group names are matched in both languages below.
     */
    private void getSongListClassify() {
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication())
                .myRetrofitManager.createString(ApiService.class)
                .getSongListClassify(1, MyToolsUtil.isZh(UIApplication.instance) ? 0 : 1), new ModelListener() {
            @Override
            public void onSuccess(String model) {
                QQSonglistClassifyResultBean qqSonglistClassifyResultBean = gson.fromJson(model, QQSonglistClassifyResultBean.class);
                // Code 30003 calls outTimeLogin(false) when an activity is available. Processing
                // still goes on to the isSuccess check.
                if (qqSonglistClassifyResultBean.getCode() == 30003 && mainService.mainActivity != null) {
                    mainService.mainActivity.outTimeLogin(false);
                }
                if (qqSonglistClassifyResultBean.isSuccess()) {
                    for (QQSonglistClassifyResultBean.DataDTO.GroupDTO groupDTO : qqSonglistClassifyResultBean.getData().getGroup()) {
                        // Only these four group names are kept and every other group is skipped.
                        // For example, a reply with Recommend (5 labels), Genre (8) and one other
                        // group gives 13 tabs, Recommend's first.
                        if (groupDTO.getGroup_name().equals("推荐")
                                || groupDTO.getGroup_name().equals("流派")
                                || groupDTO.getGroup_name().equals("Recommend")
                                || groupDTO.getGroup_name().equals("Genre")) {
                            for (QQSonglistClassifyResultBean.DataDTO.GroupDTO.LabelDTO labelDTO : groupDTO.getLabel()) {
                                playlistClassifyLabelIdList.add(labelDTO.getId());
                                playlistClassifyLabelTitleList.add(labelDTO.getName());
                                playlistClassifyFragmentList.add(new QQPlaylistClassifyDetailDataFragment(labelDTO.getId()));
                            }
                        }
                    }

                    // size minus 1 keeps every page alive. With one label or none this gives 0 or
                    // -1, which ViewPager raises to its default of 1.
                    binding.viewPager.setOffscreenPageLimit(playlistClassifyFragmentList.size() - 1);
                    binding.viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), playlistClassifyFragmentList, playlistClassifyLabelTitleList));
                    binding.tabLayout.setupWithViewPager(binding.viewPager);


                    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The position indexes the id and title lists that were filled
                            // alongside the fragment list, so the event matches the visible page.
                            EventBus.getDefault().postSticky(new PlaylistClassifyDataEvent(playlistClassifyLabelIdList.get(position),
                                    playlistClassifyLabelTitleList.get(position)));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    QQMusicFragment.setTabLayoutSelectedTextBold(binding.tabLayout);

                    // Guards against a reply with no matching labels, where get(0) would throw.
                    // The delay covers the first page, for which onPageSelected never fires.
                    if (playlistClassifyLabelIdList.size() != 0) {
                        handler.postDelayed(() -> EventBus.getDefault().postSticky(new PlaylistClassifyDataEvent(playlistClassifyLabelIdList.get(0),
                                playlistClassifyLabelTitleList.get(0))), 300);
                    }
                }
            }

            // Failures are ignored, so the pager simply stays empty.
            @Override
            public void onFailed(String s) {
            }
        });
    }

    private void initViews() {
        binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        // The class list is added on top of main_viewpager, sliding in from the right, rather than
        // replacing it, so this page remains underneath.
        binding.moreImg.setOnClickListener(v -> {
            Fragment newFragment = new QQPlaylistAllClassFragment();
            newFragment.setEnterTransition(new Slide(Gravity.RIGHT));
            newFragment.setExitTransition(new Slide(Gravity.RIGHT));
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_viewpager, newFragment)
                    .commit();
        });
        // Removes this fragment directly, in the same way the fragment opened by moreImg closes
        // itself.
        binding.backBtn.setOnClickListener(v -> getActivity().getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commit());

        // The request is sent after both button listeners are in place. Tabs appear only once
        // onSuccess fills the lists.
        getSongListClassify();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleEventBus(String message) {
        // Only the back command that names this class matches. Both padding commands set the same
        // 5 dp on the pager.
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
        setContentView(inflater, R.layout.fragment_qq_play_classify, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // Setup, including the network request, begins only when BaseFragment reports the service
        // connection.
        initViews();
    }
}
