/*
 * Shows a tabbed ranking screen. Once the service connection is ready, it wires the tab styling
 * and the back button, then fetches the ranking list through the shared Retrofit manager. Each
 * group in the response becomes one page, a KugouRankDetialDataFragment holding that group's list,
 * plus a tab title; both feed ViewPagerAdapter, and the TabLayout mirrors them. The startIndex
 * argument is read in onCreateView but applied only in the success callback, once the pages exist.
 * Back navigation, from the button or an EventBus message, removes this fragment from the
 * activity's fragment manager.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.beans.KugouTopListResultBean;
import com.galroria.network.databinding.FragmentKugouRankDetialBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KugouRankDetialFragment extends BaseFragment<FragmentKugouRankDetialBinding> {
    List<Fragment> playlistClassifyFragmentList = new ArrayList<>();
    List<String> playlistClassifyLabelTitleList = new ArrayList<>();
    int startIndex = 0;

    @Override
    public void onServiceConnected() {
        // Views are wired here rather than in onCreateView, but this still depends on binding,
        // which setContentView in onCreateView must already have set.
        initViews();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
        // The back message carries this class's fully qualified name, so only this fragment type
        // reacts; it reuses the back button's handler to remove itself.
        if (msg.equals("onBackPressed" + this.getClass().getName())) {
            binding.backBtn.performClick();
        } else if (msg.equals("setBigListPaddingBottom")) {
            // Both padding messages give the same 5dp bottom padding that initViews applies at
            // start.
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));

        } else if (msg.equals("setLittleListPaddingBottom")) {
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_kugou_rank_detial, container);
        if (getArguments() != null) {
            // Defaults to the first page when no index is passed; the value is held until the
            // ranking data arrives and pages exist.
            startIndex = getArguments().getInt("startIndex", 0);
        }

        return binding.getRoot();
    }

    private void initViews() {

        binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Reaches into TabLayout's own views: child 0 is taken as the strip of tab views,
                // and child 1 of each tab as its label TextView, so these casts depend on that
                // view structure.
                LinearLayout tabLayout = ((LinearLayout) binding.tabLayout.getChildAt(0));
                LinearLayout tabChild = (LinearLayout) tabLayout.getChildAt(tab.getPosition());

                TextView itemTextView = (TextView) tabChild.getChildAt(1);
                itemTextView.setTextAppearance(R.style.CustomTabSelectedTextAppearance);
                String s = itemTextView.getText().toString();
                // Normalizes case, e.g. "TOP SONGS" becomes "Top songs"; the same transform runs
                // on unselect, so only the text appearance differs between the two states.
                itemTextView.setText(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tabLayout = ((LinearLayout) binding.tabLayout.getChildAt(0));
                LinearLayout tabChild = (LinearLayout) tabLayout.getChildAt(tab.getPosition());

                TextView itemTextView = (TextView) tabChild.getChildAt(1);
                itemTextView.setTextAppearance(R.style.CustomTabTextAppearance);
                String s = itemTextView.getText().toString();
                itemTextView.setText(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
        binding.backBtn.setOnClickListener(KugouRankDetialFragment.this::onBackClick);
        // Runs after the tab listener is attached, so the tabs that setupWithViewPager later
        // creates and selects get the styling above.
        getKugouTopListData();

    }

    private void getKugouTopListData() {

        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getKugouTopList(
                ), new ModelListener() {
            @Override
            public void onFailed(String msg) {
                // Failure only hides the loading dialog and builds no pages; the activity check
                // covers a reply arriving after the fragment has detached.
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(String response) {
                Log.d("test", "getKugouTopList:" + response);
                KugouTopListResultBean kugouTopListResultBean = gson.fromJson(response, KugouTopListResultBean.class);
                // Code 30003 calls outTimeLogin(false) on the main activity; this check is
                // separate from isSuccess, so the rest of the callback still runs.
                if (kugouTopListResultBean.getCode() == 30003) {
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }

                }

                if (kugouTopListResultBean.isSuccess()) {
                    for (KugouTopListResultBean.DataDTO data : kugouTopListResultBean.getData()) {


                        playlistClassifyLabelTitleList.add(data.getGroupingName());

                        // Titles and fragments are appended in the same loop, keeping index i of
                        // both lists paired for the adapter.
                        playlistClassifyFragmentList.add(new KugouRankDetialDataFragment(data.getList()));
                    }
                    // Keeps every other page alive; with 3 groups the limit is 2.
                    binding.viewPager.setOffscreenPageLimit(playlistClassifyFragmentList.size() - 1);
                    ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), playlistClassifyFragmentList, playlistClassifyLabelTitleList);
                    binding.viewPager.setAdapter(viewPagerAdapter);
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                    // Applied last, after the adapter holds the pages, so a startIndex of 2
                    // selects the third group.
                    binding.viewPager.setCurrentItem(startIndex);
                }
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }


    private void onBackClick(View view) {

        // Removal goes through the activity's fragment manager, so this fragment must have been
        // added there, not as a child fragment.
        getActivity().getSupportFragmentManager().beginTransaction().remove(KugouRankDetialFragment.this).commit();

    }
}
