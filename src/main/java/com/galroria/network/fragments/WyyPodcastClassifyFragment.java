/*
 * Shows podcast categories fetched from the network both as a tab strip over a ViewPager of detail
 * fragments and as a collapsible four-column grid, and keeps the two in step. onServiceConnected
 * wires the views and then requests the categories. On success the three parallel lists are
 * filled, the pager, tabs and grid are bound, and a sticky WyyPodcastClassifyDataEvent announces
 * the first category. A grid tap moves the pager, and every page change updates the grid highlight
 * and posts a new sticky event, so the selection leaves through EventBus. String messages on the
 * bus drive back navigation and pager padding.
 */
package com.galroria.network.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.adapters.WyyPodcastClassifyAdapter;
import com.galroria.network.beans.WyyPodcastlistClassifyResultBean;
import com.galroria.network.databinding.FragmentWyyPodcastClassifyBinding;
import com.galroria.network.events.WyyPodcastClassifyDataEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WyyPodcastClassifyFragment extends BaseFragment<FragmentWyyPodcastClassifyBinding> {
    WyyPodcastClassifyAdapter wyyPodcastClassifyAdapter;
    /**
     * The three lists are parallel: index i in each describes the same category. The grid adapter
     * is built on the title list itself, so appending titles is what makes the grid show them.
     */
    List<Fragment> playlistClassifyFragmentList = new ArrayList<>();
    List<String> playlistClassifyLabelTitleList = new ArrayList<>();

    /**
     * This list is read by position in onPageSelected and in the first-category post. It must stay
     * as long as the page list, or those reads throw IndexOutOfBoundsException.
     */
    List<Integer> playlistClassifyLabelIdList = new ArrayList<>();




    /**
     * Only runs while attached to an activity. The lists are appended without clearing, so a
     * second successful call adds every category again. onFailed shows the error as a toast.
     */
    private void getPodcastListClassify(){
        if(getActivity()!=null){
            // myRetrofitManager is read statically below, so reaching it through the application
            // instance here gives the same manager. This line dereferences
            // mainService.mainActivity, so the service must be connected first.
            ApiService apiService=((UIApplication)mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class);
            UIApplication.myRetrofitManager.excute(apiService.getWyyPodcastListClassify(), new ModelListener() {
                @Override
                public void onSuccess(String s) {
                    WyyPodcastlistClassifyResultBean resultBean = gson.fromJson(s, WyyPodcastlistClassifyResultBean.class);
                    // Code 30003 starts re-login but does not return, so the isSuccess check below
                    // still runs. Code 50016 starts account binding and returns before any list is
                    // touched.
                    if (resultBean.getCode()==30003) {
                        if (mainService.mainActivity!=null) {
                            mainService.mainActivity.outTimeLogin(false);
                        }
                    }
                    else if (resultBean.getCode()==50016) {
                        PlatformFragment.bindWyy(getActivity());
                        return;
                    }
                    // If categories A and B are returned, the ids, titles and fragments each gain
                    // two entries in the same order, so index 0 means A in all three lists.
                    if(resultBean.isSuccess()){
                        for(WyyPodcastlistClassifyResultBean.DataDTO df:resultBean.getData()){
                            playlistClassifyLabelIdList.add(df.getId());
                            playlistClassifyLabelTitleList.add(df.getName());
                            playlistClassifyFragmentList.add(new WyyPodcastClassifyDetailDataFragment(df.getId()));
                        }
                        // The grid shares playlistClassifyLabelTitleList, so a notify is enough to
                        // show the new titles.
                        wyyPodcastClassifyAdapter.notifyDataSetChanged();
                        // This keeps every page but the current one alive. With 5 categories the
                        // limit is 4, so all five detail fragments stay created. With one or zero
                        // categories the value is below 1, and ViewPager raises it to its minimum
                        // of 1.
                        binding.viewPager.setOffscreenPageLimit(playlistClassifyFragmentList.size() - 1);
                        // A new ViewPagerAdapter is built over the same lists on each success.
                        // setupWithViewPager then creates the tabs from that adapter's pages.
                        binding.viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), playlistClassifyFragmentList, playlistClassifyLabelTitleList));
                        binding.tabLayout.setupWithViewPager(binding.viewPager);//set view
                        binding.viewPager.addOnPageChangeListener(new PodcastPageChangeListener(WyyPodcastClassifyFragment.this));
                        // load the first category once the pager is set up
                        if(playlistClassifyLabelIdList.size()!=0)
                            handler.postDelayed(() -> EventBus.getDefault().postSticky(new WyyPodcastClassifyDataEvent(playlistClassifyLabelIdList.get(0), playlistClassifyLabelTitleList.get(0))), 300);
                    }
                }

                @Override
                public void onFailed(String e) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.showToast(e);
                    }
                }
            });
        }
    }
    /**
     * This is a static nested class, so it reaches the adapter, binding and lists only through the
     * explicit fragment reference.
     */
    private static final class PodcastPageChangeListener implements ViewPager.OnPageChangeListener {
        final WyyPodcastClassifyFragment fragment;

        public PodcastPageChangeListener(WyyPodcastClassifyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The adapter is null only before initViews. When it is present, typePos marks the
            // highlighted grid cell, and the modeView click runs hideClassifyList to collapse the
            // grid.
            if (fragment.wyyPodcastClassifyAdapter != null) {
                fragment.wyyPodcastClassifyAdapter.typePos = position;
                fragment.wyyPodcastClassifyAdapter.notifyDataSetChanged();
                fragment.binding.modeView.performClick();
            }
            // The event is posted sticky, so a subscriber that registers later still receives the
            // latest selection. position indexes the id and title lists, which hold one entry per
            // page.
            EventBus.getDefault().postSticky(new WyyPodcastClassifyDataEvent(fragment.playlistClassifyLabelIdList.get(position), fragment.playlistClassifyLabelTitleList.get(position)));

        }
    }


    /**
     * Called from onServiceConnected. It builds the grid adapter before the request starts, so
     * onSuccess always has an adapter to notify.
     */
    private void initViews() {
        binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), (float) 5));
        binding.moreImg.setOnClickListener(this::toggleClassifyList);
        binding.modeView.setOnClickListener(this::hideClassifyList);
        binding.classifyRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
        wyyPodcastClassifyAdapter = new WyyPodcastClassifyAdapter(getActivity(), R.layout.wyy_podcast_classify_item, playlistClassifyLabelTitleList);
        binding.classifyRecyclerView.setAdapter(wyyPodcastClassifyAdapter);
        wyyPodcastClassifyAdapter.setOnItemClickListener(this::onClassifyItemClick);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // TabLayout's first child is taken as the strip holding one view per tab, and
                // child 1 of a tab view as its TextView. These indexes depend on the Material
                // TabLayout view structure, and the casts fail if that structure differs.
                LinearLayout tabLayout = (LinearLayout)binding.tabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout)tabLayout.getChildAt(tab.getPosition());
                TextView tabTextView = (TextView) tabView.getChildAt(1);
                tabTextView.setTextAppearance(R.style.CustomTabSelectedTextAppearance);
                tabTextView.setTextColor(Color.parseColor("#E61914"));
                String s = tabTextView.getText().toString();
                // Title casing turns a title such as "news TALK" into "News talk". An empty title
                // makes substring(0, 1) throw StringIndexOutOfBoundsException.
                tabTextView.setText(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // This mirrors onTabSelected with the unselected style and grey color, applying
                // the same casing.
                LinearLayout tabLayout = (LinearLayout)binding.tabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout)tabLayout.getChildAt(tab.getPosition());

                //  获取TextView并设置文本
                TextView tabTextView = (TextView) tabView.getChildAt(1);
                tabTextView.setTextAppearance(R.style.CustomTabTextAppearance);
                tabTextView.setTextColor(Color.parseColor("#888888"));
                String s = tabTextView.getText().toString();
                tabTextView.setText(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());
            }
        });
        binding.backBtn.setOnClickListener(this::closeFragment);
        getPodcastListClassify();
    }

    private void toggleClassifyList(View view) {
        // modeView's visibility is the only flag for whether the grid is open. The arrow icon,
        // grid and overlay always switch together.
        if(binding.modeView.getVisibility()==View.GONE){
            binding.moreImg.setImageResource(R.drawable.ic_podcast_up);
            binding.classifyRecyclerView.setVisibility(View.VISIBLE);
            binding.modeView.setVisibility(View.VISIBLE);
        }else{
            binding.moreImg.setImageResource(R.drawable.ic_podcast_down);
            binding.classifyRecyclerView.setVisibility(View.GONE);
            binding.modeView.setVisibility(View.GONE);
        }
    }

    /**
     * Besides real taps, this also runs through modeView.performClick after a page or grid
     * selection.
     */
    private void hideClassifyList(View view) {
        binding.moreImg.setImageResource(R.drawable.ic_podcast_down);
        binding.classifyRecyclerView.setVisibility(View.GONE);
        binding.modeView.setVisibility(View.GONE);
    }



    private void onClassifyItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An accepted tap animates the pager, which fires onPageSelected, so the sticky event is
        // posted there rather than here. typePos is set here too so the highlight updates at once.
        if (ClickUtils.isFastClick())
            return;
        binding.viewPager.setCurrentItem(position, true);
        wyyPodcastClassifyAdapter.typePos = position;
        wyyPodcastClassifyAdapter.notifyDataSetChanged();
        binding.modeView.performClick();
    }


    private void closeFragment(View view) {
        // Removes only this fragment through the activity's manager, so getActivity must be
        // non-null when the back button fires.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
        // Back presses arrive as a string with this class's name appended, so only this fragment
        // reacts, by replaying the back button click.
        if (msg.equals("onBackPressed" + getClass().getName())) {
            binding.backBtn.performClick();
        } else if (msg.equals("setBigListPaddingBottom")) {
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), (float) 5));
        } else if (msg.equals("setLittleListPaddingBottom")) {
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), (float) 5));
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is read right after this call, so setContentView must leave it assigned.
        setContentView(inflater, R.layout.fragment_wyy_podcast_classify, container);
        return binding.getRoot();
    }
}
