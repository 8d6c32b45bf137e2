/*
 * Builds the radio-category screen: a tab strip and pager with one KugouRadioClassifyDataFragment
 * per category, plus a drop-down grid of category names that jumps to a page. After
 * onServiceConnected, initViews wires the drop-down toggle, the grid, the tab styling and the back
 * button, then starts the request. The success handler fills three parallel lists (ids, titles,
 * page fragments) one category at a time, and only then creates the pager adapter and attaches the
 * tabs. The grid adapter and the pager listener share typePos, which marks the current category in
 * the grid. Both close the drop-down by clicking modeView. The loading dialog is hidden on both
 * failure and success.
 */
package com.galroria.network.fragments;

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
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.KugouRadioClassifyAdapter;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.beans.KugouRadioListDataResultBean;
import com.galroria.network.databinding.FragmentKugouRadioClassifyBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KugouRadioClassifyFragment extends BaseFragment<FragmentKugouRadioClassifyBinding> {
    /**
     * The grid adapter is built over the titles list; its typePos field marks which category is
     * highlighted.
     */
    KugouRadioClassifyAdapter wyyPodcastClassifyAdapter;
    /**
     * These three lists are filled together, so index i in each belongs to the same category. The
     * grid, tab and pager positions all use that index.
     */
    List<Fragment> playlistClassifyFragmentList = new ArrayList<>();
    List<String> playlistClassifyLabelTitleList = new ArrayList<>();
    List<String> playlistClassifyLabelIdList = new ArrayList<>();

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String string) {
        // Only the back event built from this class's name clicks the back button; the two padding
        // events are handled below.
        if (string.equals("onBackPressed" + getClass().getName())) {
            binding.backBtn.performClick();
        } else if (string.equals("setBigListPaddingBottom")) {
            // Both padding events apply the same 5dp bottom padding that initViews sets.
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (string.equals("setLittleListPaddingBottom")) {
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_kugou_radio_classify, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    private void getKugouRadioListData() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getKugouRadioListData(), new ModelListener() {
            @Override
            public void onFailed(String s) {
                // getActivity is checked because the response can arrive after the fragment is
                // detached; the cast requires the host to be a BaseActivity.
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(String json) {
                KugouRadioListDataResultBean resultBean = gson.fromJson(json, KugouRadioListDataResultBean.class);
                // The 30003 code is checked apart from the success flag, so the re-login hook and
                // the page build can both run for one response.
                if (resultBean.getCode() == 30003) {
                    //token失效，重新登陆
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }
                if (resultBean.isSuccess()) {
                    // Categories are appended without clearing first, so each successful call adds
                    // its categories after any already present.
                    for (KugouRadioListDataResultBean.DataDTO dataDTO : resultBean.getData()) {
                        playlistClassifyLabelIdList.add(dataDTO.getGroup_id());
                        playlistClassifyLabelTitleList.add(dataDTO.getGroup_name());
                        // Each page receives its group's radios through the list constructor,
                        // which also stores them in that page's arguments.
                        playlistClassifyFragmentList.add(new KugouRadioClassifyDataFragment(dataDTO.getRadios()));
                    }
                    // The grid adapter shares the titles list, so notifying it shows the names
                    // just added.
                    wyyPodcastClassifyAdapter.notifyDataSetChanged();
                    // The limit is one less than the page count, which keeps every page other than
                    // the current one alive. For example, 5 categories give a limit of 4.
                    binding.viewPager.setOffscreenPageLimit(playlistClassifyFragmentList.size() - 1);
                    // The pager adapter gets the fragments and titles first; setupWithViewPager
                    // needs an adapter in place to build the tabs, so it comes after this line.
                    binding.viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), playlistClassifyFragmentList, playlistClassifyLabelTitleList));
                    //加载tablayout
                    binding.tabLayout.setupWithViewPager(binding.viewPager);

                    //页面视图改变，监听tablayout切换
                    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int typePos) {
                            // When a new page is selected, the grid highlight moves to the same
                            // index, and the drop-down is closed through modeView's click handler.
                            if (wyyPodcastClassifyAdapter != null) {
                                wyyPodcastClassifyAdapter.typePos = typePos;
                                wyyPodcastClassifyAdapter.notifyDataSetChanged();
                                binding.modeView.performClick();
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }

                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }

    private void initViews() {
        // The same 5dp bottom padding is later re-applied by the padding events.
        binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        binding.moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // modeView's visibility holds the drop-down state, with GONE meaning closed. A
                // click opens or closes the grid and modeView together and flips the arrow icon to
                // match.
                if (binding.modeView.getVisibility() == View.GONE) {
                    binding.moreImg.setImageResource(R.drawable.ic_podcast_up);
                    binding.classifyRecyclerView.setVisibility(View.VISIBLE);
                    binding.modeView.setVisibility(View.VISIBLE);
                } else {
                    binding.moreImg.setImageResource(R.drawable.ic_podcast_down);
                    binding.classifyRecyclerView.setVisibility(View.GONE);
                    binding.modeView.setVisibility(View.GONE);
                }
            }
        });

        binding.modeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking modeView only closes the drop-down. The grid tap and the page listener
                // close it the same way, through performClick.
                binding.moreImg.setImageResource(R.drawable.ic_podcast_down);
                binding.classifyRecyclerView.setVisibility(View.GONE);
                binding.modeView.setVisibility(View.GONE);
            }
        });

        // Four columns of category names.
        binding.classifyRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
        wyyPodcastClassifyAdapter = new KugouRadioClassifyAdapter(getActivity(), R.layout.wyy_podcast_classify_item, playlistClassifyLabelTitleList);
        binding.classifyRecyclerView.setAdapter(wyyPodcastClassifyAdapter);
        wyyPodcastClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Scrolling the pager to the tapped index also fires onPageSelected when the page
                // changes, which sets the same highlight again.
                binding.viewPager.setCurrentItem(position, true);
                wyyPodcastClassifyAdapter.typePos = position;
                wyyPodcastClassifyAdapter.notifyDataSetChanged();
                binding.modeView.performClick();
            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The label is found by walking TabLayout's children: child 0 is the strip of tab
                // views, and child 1 of a tab view is cast to TextView. This relies on the
                // library's view layout.
                LinearLayout tabStrip = (LinearLayout) binding.tabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView textView = (TextView) tabView.getChildAt(1);
                textView.setTextAppearance(R.style.CustomTabSelectedTextAppearance);
                String text = textView.getText().toString();
                // The label is re-cased to a capital first letter and a lower-case rest; for
                // example "ROCK" becomes "Rock".
                text = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
                textView.setText(text);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tabStrip = (LinearLayout) binding.tabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView textView = (TextView) tabView.getChildAt(1);
                // An unselected tab goes back to the normal style and gets the same re-casing.
                textView.setTextAppearance(R.style.CustomTabTextAppearance);
                String text = textView.getText().toString();
                text = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
                textView.setText(text);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal uses the activity's fragment manager, so this fragment must have been
                // added through that manager.
                getActivity().getSupportFragmentManager().beginTransaction().remove(KugouRadioClassifyFragment.this).commit();
            }
        });
        // The request comes last, so the grid adapter exists before the success handler notifies
        // it.
        getKugouRadioListData();
    }
}
