/*
 * Shows radar categories as tabs, with one detail fragment per category in a ViewPager. Once the
 * service connects, initViews sets up the header and calls getSongListClassify. That method
 * fetches the group list and fills three parallel lists that share one index per group. It then
 * builds the pager and tab layout from those lists. Each selected page, plus the first page after
 * a short delay, is posted as a sticky PlaylistClassifyDataEvent carrying the category's id and
 * title. String events on the bus trigger the back action or reset the pager's bottom padding.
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
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.beans.GetRardarListResultBean;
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

public class QQRadarClassifyFragment extends BaseFragment<FragmentQqPlayClassifyBinding> {

    /**
     * Detail pages, one per group; index i here matches index i in the title and id lists below.
     */
    List<Fragment> playlistClassifyFragmentList = new ArrayList<>();
    /**
     * Tab titles; the adapter reads these for the tab labels and onPageSelected reads them by
     * position.
     */
    List<String> playlistClassifyLabelTitleList = new ArrayList<>();
    /**
     * Group type ids, kept in step with the titles so an event can carry both for the same
     * position.
     */
    List<String> playlistClassifyLabelIdList = new ArrayList<>();

    @Override
    public void onServiceConnected() {
        initViews();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_qq_play_classify, container);
        return binding.getRoot();
    }

    private void initViews() {
        binding.titleTv.setText(getString(R.string.radar_classification));
        binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        binding.moreImg.setVisibility(View.GONE);
        // Removes this fragment from the activity's fragment manager; handleEventBus reuses this
        // through performClick so both back paths share it.
        binding.backBtn.setOnClickListener(view -> getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit());
        getSongListClassify();
    }

    private void getSongListClassify() {
        // The language flag sent is 0 when MyToolsUtil.isZh reports Chinese and 1 otherwise.
        UIApplication.myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getRadioList(MyToolsUtil.isZh(getActivity())?0:1), new ModelListener() {
            @Override
            public void onSuccess(String model) {
                GetRardarListResultBean returnBean = gson.fromJson(model, GetRardarListResultBean.class);
                // Code 30003 triggers outTimeLogin(false), but the isSuccess check below still
                // runs on the same bean.
                if(returnBean.getCode() == 30003) {
                    if(mainService.mainActivity != null){
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }

                if (returnBean.isSuccess()) {
                    List<GetRardarListResultBean.DataDTO.GroupListDTO> list = returnBean.getData().getGroup_list();
                    // Each group appends one entry to all three lists in the same pass, which
                    // keeps them index-aligned; nothing is cleared first, so every successful
                    // response adds to what is already there.
                    for (GetRardarListResultBean.DataDTO.GroupListDTO groupListDTO : list) {
                        playlistClassifyLabelIdList.add(groupListDTO.getGroup_type_id());
                        playlistClassifyLabelTitleList.add(groupListDTO.getGroup_name());
                        playlistClassifyFragmentList.add(new QQRadarClassifyDetailDataFragment(groupListDTO.getGroup_type_id()));
                    }
                    // Sets the offscreen limit to pages minus one so every category page stays
                    // alive; with 4 groups the limit is 3. With an empty list the value is -1,
                    // which ViewPager raises to its default of 1.
                    binding.viewPager.setOffscreenPageLimit(playlistClassifyFragmentList.size()-1);
                    binding.viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), playlistClassifyFragmentList, playlistClassifyLabelTitleList));
                    binding.tabLayout.setupWithViewPager(binding.viewPager);

                    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The event is posted as sticky, so a subscriber that registers later
                            // still receives the last selected category.
                            EventBus.getDefault().postSticky(new PlaylistClassifyDataEvent(playlistClassifyLabelIdList.get(position), playlistClassifyLabelTitleList.get(position)));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    // ViewPager does not call onPageSelected for the initial page, so page 0 is
                    // announced by hand. The size check keeps get(0) from throwing when the
                    // response had no groups.
                    if(playlistClassifyLabelIdList.size()!=0){
                        // announce the first category once the pager is set up
                        handler.postDelayed(() -> EventBus.getDefault().postSticky(new PlaylistClassifyDataEvent(playlistClassifyLabelIdList.get(0), playlistClassifyLabelTitleList.get(0))), 300);
                    }
                }
            }


            // A failed request is ignored, which leaves the pager with no adapter and no tabs.
            @Override
            public void onFailed(String message) {
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String handleEventBusString) {
        // The back event is matched against this class's full name, so only the top fragment of
        // this type reacts to it.
        if(handleEventBusString.equals("onBackPressed"+this.getClass().getName())){
            binding.backBtn.performClick();
        }
        else if(handleEventBusString.equals("setBigListPaddingBottom"))
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        else if(handleEventBusString.equals("setLittleListPaddingBottom"))
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
    }
}
