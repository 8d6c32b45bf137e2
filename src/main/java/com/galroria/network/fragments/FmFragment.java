/*
 * Lists radio stations for a chosen city and category, filters them by a typed keyword and starts
 * playback of the tapped station. Once the service connects, initViews wires the widgets and
 * starts a chain of three requests: loaddatas fetches the categories, its success calls getCitys,
 * and that success picks the first city and calls loadFms. loadFms pages stations into allFmList
 * and copies the rows that match keyWord into fmList, the list FmAdapter shows. A sequence number
 * lets only the newest station request apply its result. Category taps, city events and swipe
 * refresh restart paging at page one, while load-more appends the next page.
 */
package com.galroria.network.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import io.flutter.adapter.SWDeviceManager;
import com.galroria.network.activitys.SelectCityActivity;
import com.galroria.network.adapters.FmAdapter;
import com.galroria.network.adapters.RadioTypeAdapter;
import com.galroria.network.beans.AreaResultBean;
import com.galroria.network.beans.FmBean;
import com.galroria.network.beans.FmResultBean;
import com.galroria.network.beans.FmTypeResultBean;
import com.galroria.network.databinding.FragmentFmBinding;
import com.galroria.network.events.CityEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.MusicDataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FmFragment extends BaseFragment<FragmentFmBinding> {

    /** 每页请求的广播电台条数 */
    private static final int FM_PAGE_SIZE = 30;

    /**
     * Tells loadFms why it runs. RESET_SILENT and SWIPE_REFRESH both restart at page one and
     * differ only in whether the refresh header has to be finished; LOAD_MORE appends the next
     * page.
     */
    public enum FmLoadTrigger { RESET_SILENT, SWIPE_REFRESH, LOAD_MORE }

    /**
     * Rows currently shown: the part of allFmList whose name contains keyWord, or all of it when
     * keyWord is empty. It is handed to FmAdapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    List<FmBean.ListDTO> fmList = new ArrayList<>();
    /**
     * Every station row loaded since the last reset, unfiltered, so the search box can refilter
     * without a new request.
     */
    List<FmBean.ListDTO> allFmList = new ArrayList<>();
    List<FmTypeResultBean.DataDTO> fmTypeList = new ArrayList<>();
    FmAdapter adapter;
    /**
     * Sent with each station request; filled from the first city and first category once getCitys
     * and loaddatas succeed.
     */
    String cityCode = "";
    String typeCode = "";
    RadioTypeAdapter typeAdapter;
    String keyWord = "";
    /**
     * One-based number of the next page to request; set back to 1 by a reset load and incremented
     * after each applied page.
     */
    int currentIndex = 1;
    /**
     * fmHasMore stops load-more once the last page is reached; fmLoading stops a second load-more
     * while a request is in flight.
     */
    private boolean fmHasMore = true;
    private boolean fmLoading = false;
    /** Counts started station requests, so only the latest one applies its result. */
    private int fmRequestSeq = 0;
    AreaResultBean areaResultBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_fm, container);
        return binding.getRoot();
    }

    /**
     * initViews runs here rather than in onCreateView because it uses mainService.mainActivity for
     * the refresh header and for every request.
     */
    @Override
    public void onServiceConnected() {

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
        // Only a message equal to "onBackPressed" followed by this class's full name acts, and it
        // routes back through closeFragment.
        if (msg.equals("onBackPressed" + getClass().getName())) {
            binding.backBtn.performClick();
        }
    }

    private void initViews() {
        binding.backBtn.setOnClickListener((view) -> {
            closeFragment(view);
        });

        binding.locationBtn.setOnClickListener((view) -> {
            openCitySelect(view);
        });

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering always starts again from allFmList, so clearing the box restores every
                // loaded row. String.contains is case-sensitive: "News" matches "City News" but
                // not "city news".
                keyWord = s.toString();
                fmList.clear();
                if (keyWord.isEmpty()) {
                    fmList.addAll(allFmList);
                } else {
                    for (FmBean.ListDTO fm : allFmList) {
                        if (fm.getName() != null && fm.getName().contains(keyWord)) {
                            fmList.add(fm);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                refreshFmEmptyUi();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Categories show as a horizontal tab strip backed by fmTypeList; stations show in a
        // vertical list backed by fmList.
        binding.tabRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new RadioTypeAdapter(getActivity(), R.layout.radio_type_item_list_item, fmTypeList);
        binding.tabRecyclerview.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((a, v, p) -> {
            onTypeSelected(a, v, p);
        });

        binding.radioRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new FmAdapter(getActivity(), R.layout.fms_list_item, fmList);
        adapter.setOnItemClickListener((a, v, p) -> {
            onFmSelected(a, v, p);
        });
        binding.radioRecyclerview.setAdapter(adapter);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(mainService.mainActivity));
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFms(FmLoadTrigger.SWIPE_REFRESH);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadFms(FmLoadTrigger.LOAD_MORE);
            }
        });
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(UIApplication.instance));

        loaddatas();
    }

    private void closeFragment(View view) {
        // Removing the fragment has to be matched by dropping its name from fragmentNameList and
        // restoring the bottom layout.
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        mainService.mainActivity.fragmentNameList.remove("FmFragment");
        mainService.mainActivity.setShowBottomLayout();
    }

    private void openCitySelect(View view) {
        Intent intent = new Intent(getActivity(), SelectCityActivity.class);
        // The current cityCode goes out with the intent; a new choice is applied when a CityEvent
        // reaches handleEventBus.
        intent.putExtra("cityCode", cityCode);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    private void onTypeSelected(BaseQuickAdapter a, View v, int p) {
        // Fast repeated taps are ignored, so one selection does not start several reset loads.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int pos = p;
        // typeAdapter.pos marks the highlighted tab; the new typeCode then drives a fresh load
        // from page one.
        typeAdapter.pos = pos;
        typeCode = fmTypeList.get(pos).getTypeCode();
        typeAdapter.notifyDataSetChanged();
        loadFms(FmLoadTrigger.RESET_SILENT);
    }

    private void onFmSelected(BaseQuickAdapter a, View v, int p) {
        // The play list is built from fmList, the filtered rows on screen, so index p from the
        // adapter points at the tapped station. Each entry uses the station URL as both id and
        // play URL, and the city as both city and artist.
        ArrayList<MusicDataBean.DataBean> playList = new ArrayList<>();
        for (int j = 0; j < fmList.size(); j++) {
            MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
            dataBean.setDataType("fm");
            dataBean.setUploadType("4");
            dataBean.setId(fmList.get(j).getUrl());
            dataBean.setName(fmList.get(j).getName());
            dataBean.setCity(fmList.get(j).getCity());
            dataBean.setArtist(fmList.get(j).getCity());
            dataBean.setCoverUrl(fmList.get(j).getCover());
            dataBean.setPlayUrl(fmList.get(j).getUrl());
            dataBean.setFmDescription(fmList.get(j).getDescription());
            dataBean.setFmTypeCode(fmList.get(j).getTypeCode());
            dataBean.setUnload_terrace_type("0");
            dataBean.setMusicType("fm");

            playList.add(dataBean);
        }

        MusicDataBean.DataBean dataBean = playList.get(p);
        mainService.playingMusic = dataBean;

        // 0: WiFi devices, 1: Bluetooth/local devices
        if (UIApplication.deviceModeIndex == 0) {
            // With no current WiFi device, playback can't start directly. If there is no master
            // device and no Bluetooth or local device, a toast reports it; otherwise the device
            // picker opens with the tapped entry and the whole list.
            if (UIApplication.getCurrentDevice() == null) {
                if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
                    mainService.mainActivity.showToast(getActivity().getString(R.string.not_found_play_device));
                    return;
                }

                mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, dataBean, playList, "", true, false);
                return;
            }

            // Plays the whole list starting at p. On success the playing entry is recorded again,
            // "update_media" and "refreshPlaylistFragmentPos" are posted, and the sliding panel
            // opens; a failure does nothing.
            MyToolsUtil.playAudiosWithIndex(mainService.mainActivity, playList, p, new FlutterPlayControlAdapter.ControlCallback() {
                @Override
                public void success(Object data) {
                    mainService.playingMusic = dataBean;
                    EventBus.getDefault().post("update_media");
                    EventBus.getDefault().post("refreshPlaylistFragmentPos");
                    mainService.mainActivity.showSliding();
                }

                @Override
                public void fail(Object error) {

                }
            });
        } else if (UIApplication.deviceModeIndex == 1) {
            // In mode 1 a Bluetooth or local device plays the list directly; without one, the same
            // toast or picker as in mode 0 applies.
            if (UIApplication.hasBluetoothOrLocalDevice()) {
                mainService.mainActivity.blePlayMusicAdapter.playMusicsWithIndex(playList, p);
                mainService.mainActivity.showSliding();
            } else {
                if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && !UIApplication.hasBluetoothOrLocalDevice()) {
                    mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.not_found_play_device));
                    return;
                }
                mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, dataBean, playList, "", true, false);
            }
        }
    }

    private void loaddatas() {
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getBroadcastType(), new ModelListener() {
            @Override
            public void onSuccess(String model) {
                // The list is cleared before the response code is checked, so a 30003 response
                // leaves the tab strip empty.
                fmTypeList.clear();
                FmTypeResultBean fmTypeResultBean = gson.fromJson(model, FmTypeResultBean.class);
                // Code 30003 calls outTimeLogin and stops here without reading the data below.
                if (fmTypeResultBean.getCode() == 30003) {

                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                    return;
                }
                fmTypeList.addAll(fmTypeResultBean.getData());

                List<String> titles = new ArrayList<>();
                for (int i = 0; i < fmTypeList.size(); i++) {
                    titles.add(fmTypeList.get(i).getTypeName());
                }
                // The first category becomes the selected typeCode before cities are fetched, so
                // the first station request carries a category.
                typeCode = fmTypeList.get(0).getTypeCode();
                typeAdapter.notifyDataSetChanged();

                getCitys();
            }

            @Override
            public void onFailed(String s) {

            }
        });
    }

    private void getCitys() {
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getCityList(), new ModelListener() {
            @Override
            public void onSuccess(String model) {
                areaResultBean = gson.fromJson(model, AreaResultBean.class);
                if (areaResultBean != null && areaResultBean.getCode() == 30003) {

                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                    return;
                }

                // An empty city list ends the chain here: no station request is made and the list
                // stays as it was.
                if (areaResultBean == null || areaResultBean.getData().size() == 0) {
                    return;
                }
                cityCode = areaResultBean.getData().get(0).getCityCode();
                binding.cityTv.setText(areaResultBean.getData().get(0).getAreaName());

                // Runs only after both a category and a city have been chosen.
                loadFms(FmLoadTrigger.RESET_SILENT);
            }

            @Override
            public void onFailed(String s) {

            }
        });
    }

    private void loadFms(FmLoadTrigger trigger) {
        // Anything other than LOAD_MORE is a reset. Load-more is refused while a request runs or
        // after the last page, and the footer is finished so its spinner stops, showing the
        // no-more-data state in the second case.
        boolean reset = trigger != FmLoadTrigger.LOAD_MORE;
        if (!reset) {
            if (fmLoading) {
                if (binding.refreshLayout != null) {
                    binding.refreshLayout.finishLoadMore();
                }
                return;
            }
            if (!fmHasMore) {
                if (binding.refreshLayout != null) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                return;
            }
        }
        // A reset clears the footer's no-more-data state, both lists and the paging state before
        // the request, so rows from an earlier city or category never mix with new ones.
        if (reset) {
            if (binding.refreshLayout != null) {
                binding.refreshLayout.setNoMoreData(false);
            }
            currentIndex = 1;
            fmHasMore = true;
            fmList.clear();
            allFmList.clear();
            adapter.notifyDataSetChanged();
        }
        fmLoading = true;
        // Each request takes the next sequence value, and its callbacks compare it with
        // fmRequestSeq. If a tab tap starts request 5 while request 4 is pending, the late answer
        // to 4 is dropped.
        final int requestSeq = ++fmRequestSeq;
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getBroadcastList(cityCode, typeCode, currentIndex,
                FM_PAGE_SIZE), new ModelListener() {
            @Override
            public void onSuccess(String model) {
                // A superseded response only finishes the header or footer its own trigger opened;
                // it leaves the lists and fmLoading to the newer request.
                if (requestSeq != fmRequestSeq) {
                    finishFmSmartRefreshAfterFailure(trigger);
                    return;
                }
                fmLoading = false;
                FmResultBean fmResultBean = gson.fromJson(model, FmResultBean.class);
                if (fmResultBean.getCode() == 30003) {

                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                    return;
                }

                // The data field passes through MyToolsUtil.decrypt before it is parsed as FmBean;
                // a null list counts as an empty page.
                String data = MyToolsUtil.decrypt(fmResultBean.getData());
                Logger.t("test").i("fmdata:" + data);
                FmBean fmBeans = gson.fromJson(data, FmBean.class);
                List<FmBean.ListDTO> page = fmBeans.getList();
                if (page == null) {
                    page = Collections.emptyList();
                }
                // New rows always go into allFmList, but into fmList only if they match the
                // current keyword, so search stays consistent across pages.
                allFmList.addAll(page);
                if (keyWord.isEmpty()) {
                    fmList.addAll(page);
                } else {
                    for (FmBean.ListDTO fm : page) {
                        if (fm.getName() != null && fm.getName().contains(keyWord)) {
                            fmList.add(fm);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                int pages = fmBeans.getPages();
                int current = fmBeans.getCurrent();
                // With a reported page count, more remains while current is below it: 2 of 3 gives
                // true, 3 of 3 gives false. Without a count, a full page of 30 rows assumes more,
                // while 12 rows ends paging.
                if (pages > 0) {
                    fmHasMore = current < pages;
                } else {
                    fmHasMore = page.size() >= FM_PAGE_SIZE;
                }
                // The page number advances only when a response is applied, so after a failure the
                // next load-more asks for the same page.
                currentIndex++;
                notifyFmRefreshSucceeded(trigger, page.size());
                refreshFmEmptyUi();
            }

            @Override
            public void onFailed(String s) {
                if (requestSeq != fmRequestSeq) {
                    finishFmSmartRefreshAfterFailure(trigger);
                    return;
                }
                // A failure keeps the lists and currentIndex as they are and only stops the
                // refresh indicator.
                fmLoading = false;
                notifyFmRefreshFailed(trigger);
                refreshFmEmptyUi();
            }
        });
    }

    /**
     * The no-data layout replaces both the refresh layout and the list whenever fmList is empty,
     * including when the keyword matches nothing.
     */
    private void refreshFmEmptyUi() {
        boolean empty = fmList.size() == 0;
        binding.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.radioRecyclerview.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void notifyFmRefreshSucceeded(FmLoadTrigger trigger, int pageRowCount) {
        finishFmSmartRefreshAfterSuccess(trigger, pageRowCount);
    }

    private void notifyFmRefreshFailed(FmLoadTrigger trigger) {
        finishFmSmartRefreshAfterFailure(trigger);
    }

    /**
     * RESET_SILENT opened no header or footer animation, so there is nothing to finish for it.
     */
    private void finishFmSmartRefreshAfterFailure(FmLoadTrigger trigger) {
        if (binding.refreshLayout == null) {
            return;
        }
        switch (trigger) {
            case RESET_SILENT:
                break;
            case SWIPE_REFRESH:
                binding.refreshLayout.finishRefresh();
                break;
            case LOAD_MORE:
                binding.refreshLayout.finishLoadMore();
                break;
        }
    }

    private void finishFmSmartRefreshAfterSuccess(FmLoadTrigger trigger, int pageRowCount) {
        if (binding.refreshLayout == null) {
            return;
        }
        switch (trigger) {
            case RESET_SILENT:
                break;
            case SWIPE_REFRESH:
                binding.refreshLayout.finishRefresh();
                break;
            case LOAD_MORE:
                // Load-more ends with the no-more-data footer when no further pages remain or the
                // page came back empty.
                if (fmHasMore && pageRowCount > 0) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(CityEvent event) {
        binding.cityTv.setText(event.cityName);

        cityCode = event.cityCode;
        // Before categories load, only the city text and code change and nothing reloads.
        if (fmTypeList.isEmpty()) {
            return;
        }

        // A city change resets the selection to the first category and reloads from page one.
        typeAdapter.pos = 0;
        typeCode = fmTypeList.get(0).getTypeCode();
        typeAdapter.notifyDataSetChanged();
        loadFms(FmLoadTrigger.RESET_SILENT);
    }
}
