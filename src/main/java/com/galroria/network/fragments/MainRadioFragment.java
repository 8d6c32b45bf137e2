/*
 * Shows three short station lists and, on a tap, either starts playback or opens a full-list
 * screen. After the bound service connects, initViews fills each list with four placeholder rows
 * and wires the adapters and click handlers. getDatas then sends three independent requests, and
 * each callback replaces the rows of one list in place. Every row tap and section-header tap first
 * calls PlatformFragment.hasOverdue with that section's key; when it returns false, an auth dialog
 * is shown instead. Playback handlers build MusicDataBean entries for the tapped row and for the
 * whole list, then pass both to the activity's playOneMusic.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.Fm80erAdapter;
import com.galroria.network.adapters.Fm90sAdapter;
import com.galroria.network.adapters.FmAdapter;
import com.galroria.network.beans.Fm80Bean;
import com.galroria.network.beans.Fm90Bean;
import com.galroria.network.beans.FmBean;
import com.galroria.network.beans.FmResultBean;
import com.galroria.network.databinding.FragmentMainRadioBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.flutter.adapter.MusicDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses binding, gson and mainService from BaseFragment. The click handlers dereference mainService
 * and its mainActivity without checking them, so they rely on the service having connected before
 * any view is clickable.
 */
public class MainRadioFragment extends BaseFragment<FragmentMainRadioBinding> {

    /**
     * Each list is handed to its adapter's constructor, so the loaders clear and refill the same
     * list object and then call notifyDataSetChanged instead of assigning a new list.
     */
    List<FmBean.ListDTO> fmList = new ArrayList<>();
    List<Fm80Bean.DataDTO> fm80List = new ArrayList<>();
    List<Fm90Bean.DataDTO> fm90List = new ArrayList<>();
    FmAdapter adapter;
    Fm80erAdapter fm80erAdapter;
    Fm90sAdapter fm90sAdapter;
    boolean isVisibleToUser = false;


    /**
     * Opens the full 80er list screen. When hasOverdue("6") is false, it shows the auth dialog,
     * whose callback posts "uploadOthers:6" on the EventBus, and returns before any fragment is
     * created.
     */
    private void showFm80erFragment(View view) {
        if (!PlatformFragment.hasOverdue("6")) {
            mainService.mainActivity.showAuthDialog(4, "6", v -> EventBus.getDefault().post("uploadOthers:6"));
            return;
        }

        Fm80erFragment fragment = new Fm80erFragment();

        fragment.setEnterTransition(new Slide(Gravity.RIGHT));
        fragment.setExitTransition(new Slide(Gravity.RIGHT));

        ((MainActivity) getActivity()).fragmentNameList.add("Fm80erFragment");
        if (!fragment.isAdded()) {
            // add stacks the new fragment inside main_viewpager, with the slide-from-right
            // transitions set above, rather than replacing what is there. The name is recorded in
            // the activity's fragmentNameList first, and the bottom layout is hidden after the
            // commit.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_viewpager, fragment)
                    .commit();
            ((MainActivity) getActivity()).setHideBottomLayout();
        }
    }

    /**
     * Same flow as showFm80erFragment, gated on key "5" and opening Fm90sFragment.
     */
    private void showFm90sFragment(View view) {
        if (!PlatformFragment.hasOverdue("5")) {
            mainService.mainActivity.showAuthDialog(4, "5", v -> EventBus.getDefault().post("uploadOthers:5"));
            return;
        }

        Fm90sFragment fragment = new Fm90sFragment();

        fragment.setEnterTransition(new Slide(Gravity.RIGHT));
        fragment.setExitTransition(new Slide(Gravity.RIGHT));

        ((MainActivity) getActivity()).fragmentNameList.add("Fm90sFragment");
        if (!fragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_viewpager, fragment)
                    .commit();
            ((MainActivity) getActivity()).setHideBottomLayout();
        }
    }


    /**
     * Same flow again, gated on key "0" and opening FmFragment.
     */
    private void showFmFragment(View view) {
        if (!PlatformFragment.hasOverdue("0")) {
            mainService.mainActivity.showAuthDialog(4, "0", v -> EventBus.getDefault().post("uploadOthers:0"));
            return;
        }

        FmFragment fragment = new FmFragment();

        fragment.setEnterTransition(new Slide(Gravity.RIGHT));
        fragment.setExitTransition(new Slide(Gravity.RIGHT));

        ((MainActivity) getActivity()).fragmentNameList.add("FmFragment");
        if (!fragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_viewpager, fragment)
                    .commit();
            ((MainActivity) getActivity()).setHideBottomLayout();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setContentView is expected to inflate the layout and assign binding, which must exist
        // before getRoot is called.
        setContentView(inflater, R.layout.fragment_main_radio, container);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Setup waits for the service connection rather than running in onCreateView because the
     * handlers and getDatas use mainService. initViews must run before getDatas, because the
     * response callbacks notify the adapters that initViews creates.
     */
    @Override
    public void onServiceConnected() {
        initViews();
        getDatas();
    }

    private void initViews() {
        binding.searchCard.setOnClickListener(this::searchAll);
        binding.refreshLayout.setEnableLoadMore(false);
        // Only pull-to-refresh is enabled. A refresh starts the header animation and reruns all
        // three requests, but only the broadcast request's callbacks finish the refresh and reset
        // the animation.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.hearderView.playAnimation();
                getDatas();
            }
        });

        // Placeholder items shown until the lists are loaded
        for (int i = 0; i < 4; i++) {
            fmList.add(new FmBean.ListDTO(true));
        }
        binding.radioRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new FmAdapter(getActivity(), R.layout.fms_list_item, fmList);
        // Each handler returns at once for rows whose isNullData is true, so taps on the
        // placeholder rows do nothing.
        adapter.setOnItemClickListener(this::playFmItem);
        binding.radioRecyclerview.setAdapter(adapter);

        for (int i = 0; i < 4; i++) {
            fm80List.add(new Fm80Bean.DataDTO(true));
        }
        binding.radio80erRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        fm80erAdapter = new Fm80erAdapter(getActivity(), R.layout.fms_80_list_item, fm80List);
        fm80erAdapter.setOnItemClickListener(this::playFm80Item);
        binding.radio80erRecyclerview.setAdapter(fm80erAdapter);

        for (int i = 0; i < 4; i++) {
            fm90List.add(new Fm90Bean.DataDTO(true));
        }
        binding.radio90sRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        fm90sAdapter = new Fm90sAdapter(getActivity(), R.layout.fms_80_list_item, fm90List);
        fm90sAdapter.setOnItemClickListener(this::playFm90Item);
        binding.radio90sRecyclerview.setAdapter(fm90sAdapter);

        // The section headers open the full-list screens, using the same hasOverdue keys as the
        // row taps in that section.
        binding.radioLayout.setOnClickListener(this::showFmFragment);
        binding.radio80erLayout.setOnClickListener(this::showFm80erFragment);
        binding.radio90sLayout.setOnClickListener(this::showFm90sFragment);
    }

    /**
     * Plays the tapped 90s row and queues every non-placeholder row of the list. The tags string
     * fills city, artist and description alike, and the numeric id serves as both id and type
     * code.
     */
    private void playFm90Item(BaseQuickAdapter adapter, View view, int i) {
        if (fm90List.get(i).isNullData()) {
            return;
        }
        if (!PlatformFragment.hasOverdue("5")) {
            mainService.mainActivity.showAuthDialog(4, "5", v -> EventBus.getDefault().post("uploadOthers:5"));
            return;
        }

        MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
        dataBean.setDataType("fm");
        dataBean.setUploadType("4");
        dataBean.setId(String.valueOf(fm90List.get(i).getId()));
        dataBean.setName(fm90List.get(i).getName());
        dataBean.setCity(fm90List.get(i).getTags());
        dataBean.setArtist(fm90List.get(i).getTags());
        dataBean.setCoverUrl(fm90List.get(i).getCover());
        dataBean.setPlayUrl(fm90List.get(i).getUrl());
        dataBean.setFmDescription(fm90List.get(i).getTags());
        dataBean.setFmTypeCode("" + fm90List.get(i).getId());
        dataBean.setUnload_terrace_type("5");
        dataBean.setMusicType("fm");

        // The bean for the tapped row is stored as mainService.playingMusic and is also passed to
        // playOneMusic. The queue below holds separate objects that carry the same field values.
        mainService.playingMusic = dataBean;

        ArrayList<MusicDataBean.DataBean> dataBeans = new ArrayList<>();
        // startPosition counts only the rows actually added, which converts the adapter index into
        // a queue index. Example: rows [A, placeholder, C] and a tap at i=2 give dataBeans [A, C]
        // and startPosition 1. If no row matches, it stays 0.
        int startPosition = 0;

        for (int j = 0; j < fm90List.size(); j++) {

            if (!fm90List.get(j).isNullData()) {

                Fm90Bean.DataDTO clickItem = fm90List.get(j);
                MusicDataBean.DataBean itemBean = new MusicDataBean.DataBean();
                itemBean.setDataType("fm");
                itemBean.setUploadType("4");
                itemBean.setId(String.valueOf(clickItem.getId()));
                itemBean.setName(clickItem.getName());
                itemBean.setCity(clickItem.getTags());
                itemBean.setArtist(clickItem.getTags());
                itemBean.setCoverUrl(clickItem.getCover());
                itemBean.setPlayUrl(clickItem.getUrl());
                itemBean.setFmDescription(clickItem.getTags());
                itemBean.setFmTypeCode("" + clickItem.getId());
                itemBean.setUnload_terrace_type("5");
                itemBean.setMusicType("fm");

                dataBeans.add(itemBean);

                if (j == i) {
                    startPosition = dataBeans.size() - 1;
                }
            }
        }

        mainService.mainActivity.playOneMusic(dataBean, dataBeans, startPosition, true);

    }

    /**
     * Same as playFm90Item for the 80er list, gated on key "6", with "6" as the unload terrace
     * type.
     */
    private void playFm80Item(BaseQuickAdapter adapter, View view, int i) {
        if (fm80List.get(i).isNullData()) {
            return;
        }
        if (!PlatformFragment.hasOverdue("6")) {
            mainService.mainActivity.showAuthDialog(4, "6", v -> EventBus.getDefault().post("uploadOthers:6"));
            return;
        }

        MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
        dataBean.setDataType("fm");
        dataBean.setUploadType("4");
        dataBean.setId(String.valueOf(fm80List.get(i).getId()));
        dataBean.setName(fm80List.get(i).getName());
        dataBean.setCity(fm80List.get(i).getTags());
        dataBean.setArtist(fm80List.get(i).getTags());
        dataBean.setCoverUrl(fm80List.get(i).getCover());
        dataBean.setPlayUrl(fm80List.get(i).getUrl());
        dataBean.setFmDescription(fm80List.get(i).getTags());
        dataBean.setFmTypeCode("" + fm80List.get(i).getId());
        dataBean.setUnload_terrace_type("6");
        dataBean.setMusicType("fm");

        mainService.playingMusic = dataBean;

        ArrayList<MusicDataBean.DataBean> dataBeans = new ArrayList<>();
        int startPosition = 0;

        for (int j = 0; j < fm80List.size(); j++) {

            if (!fm80List.get(j).isNullData()) {

                Fm80Bean.DataDTO clickItem = fm80List.get(j);
                MusicDataBean.DataBean itemBean = new MusicDataBean.DataBean();
                itemBean.setDataType("fm");
                itemBean.setUploadType("4");
                itemBean.setId(String.valueOf(clickItem.getId()));
                itemBean.setName(clickItem.getName());
                itemBean.setCity(clickItem.getTags());
                itemBean.setArtist(clickItem.getTags());
                itemBean.setCoverUrl(clickItem.getCover());
                itemBean.setPlayUrl(clickItem.getUrl());
                itemBean.setFmDescription(clickItem.getTags());
                itemBean.setFmTypeCode("" + clickItem.getId());
                itemBean.setUnload_terrace_type("6");
                itemBean.setMusicType("fm");

                dataBeans.add(itemBean);

                if (j == i) {
                    startPosition = dataBeans.size() - 1;
                }
            }
        }

        mainService.mainActivity.playOneMusic(dataBean, dataBeans, startPosition, true);
    }

    /**
     * Unlike the other two play handlers, this one uses the station url as the id, takes city and
     * description from their own fields, and queues every fmList entry without filtering.
     */
    private void playFmItem(BaseQuickAdapter adapter, View view, int i) {
        if (fmList.get(i).isNullData()) {
            return;
        }
        if (!PlatformFragment.hasOverdue("0")) {
            mainService.mainActivity.showAuthDialog(4, "0", v -> EventBus.getDefault().post("uploadOthers:0"));
            return;
        }

        MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
        dataBean.setDataType("fm");
        dataBean.setUploadType("4");
        dataBean.setId(fmList.get(i).getUrl());
        dataBean.setName(fmList.get(i).getName());
        dataBean.setCity(fmList.get(i).getCity());
        dataBean.setArtist(fmList.get(i).getCity());
        dataBean.setCoverUrl(fmList.get(i).getCover());
        dataBean.setPlayUrl(fmList.get(i).getUrl());
        dataBean.setFmDescription(fmList.get(i).getDescription());
        dataBean.setFmTypeCode(fmList.get(i).getTypeCode());
        dataBean.setMusicType("fm");
        dataBean.setUnload_terrace_type("0");

        mainService.playingMusic = dataBean;

        ArrayList<MusicDataBean.DataBean> dataBeans = new ArrayList<>();
        for (FmBean.ListDTO clickItem : fmList) {
            MusicDataBean.DataBean itemBean = new MusicDataBean.DataBean();
            itemBean.setDataType("fm");
            itemBean.setUploadType("4");
            itemBean.setId(clickItem.getUrl());
            itemBean.setName(clickItem.getName());
            itemBean.setCity(clickItem.getCity());
            itemBean.setArtist(clickItem.getCity());
            itemBean.setCoverUrl(clickItem.getCover());
            itemBean.setPlayUrl(clickItem.getUrl());
            itemBean.setFmDescription(clickItem.getDescription());
            itemBean.setFmTypeCode(clickItem.getTypeCode());
            itemBean.setMusicType("fm");
            itemBean.setUnload_terrace_type("0");

            dataBeans.add(itemBean);
        }

        // Passing i unchanged as the start index works only because the queue mirrors fmList one
        // to one, with no rows skipped.
        mainService.mainActivity.playOneMusic(dataBean, dataBeans, i, true);

    }

    /**
     * Delegates the search to the activity, passing 4, the same number the auth dialogs on this
     * screen receive.
     */
    private void searchAll(View view) {
        mainService.mainActivity.doSearchAll(4);
    }

    /**
     * Sends three requests through the application's myRetrofitManager. Each request is skipped
     * when mainService or its activity is null at call time. Each callback updates only its own
     * list and touches binding, so it assumes the view still exists when the response arrives.
     */
    private void getDatas() {

        if (mainService != null) {
            if (mainService.mainActivity != null) {
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getBroadcastList("000", "JTT", 1, 30), new ModelListener() {
                    @Override
                    public void onFailed(String msg) {
                        // A failure keeps the current rows, whether placeholders or earlier data,
                        // and only ends the refresh and sets the header animation's progress back
                        // to 0.
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                    }

                    @Override
                    public void onSuccess(String model) {
                        FmResultBean fmResultBean = gson.fromJson(model, FmResultBean.class);
                        // Code 30003 triggers the re-login flow, and the response is not applied.
                        if (fmResultBean.getCode() == 30003) {
                            if (mainService.mainActivity != null) {
                                mainService.mainActivity.outTimeLogin(false);
                            }
                            binding.refreshLayout.finishRefresh();
                            binding.hearderView.cancelAnimation();
                            binding.hearderView.setProgress(0);
                            return;
                        }

                        // Only this endpoint runs the data field through MyToolsUtil.decrypt
                        // before parsing it as FmBean; the other two parse the response string
                        // directly.
                        String decrypt = MyToolsUtil.decrypt(fmResultBean.getData());
                        FmBean fmBean = gson.fromJson(decrypt, FmBean.class);
                        // Keeps at most the first four stations. With 30 stations, indices 0 to 3
                        // are added. With 2 stations, two rows remain and the placeholders are
                        // gone, because the list was cleared first.
                        fmList.clear();
                        for (int i = 0; i < 4; i++) {
                            if (i < fmBean.getList().size()) {
                                fmList.add(fmBean.getList().get(i));
                            }
                        }
                        adapter.notifyDataSetChanged();

                        // The refresh ends here on success, and also on the failure and 30003
                        // paths, so any outcome of this request stops the header animation.
                        binding.refreshLayout.finishRefresh();
                        binding.hearderView.cancelAnimation();
                        binding.hearderView.setProgress(0);
                    }
                });
            }
        }

        if (mainService != null) {
            if (mainService.mainActivity != null) {
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getHarmonyFmList(), new ModelListener() {
                    // Failures are ignored. The list keeps its placeholders or previous rows, and
                    // this request never ends the pull-to-refresh.
                    @Override
                    public void onFailed(String msg) {
                    }

                    @Override
                    public void onSuccess(String model) {
                        Fm80Bean fm80Bean = gson.fromJson(model, Fm80Bean.class);

                        // A 30003 code triggers re-login, as in the broadcast request, but leaves
                        // the refresh state unchanged.
                        if (fm80Bean.getCode() == 30003) {
                            if (mainService.mainActivity != null) {
                                mainService.mainActivity.outTimeLogin(false);
                            }
                            return;
                        }

                        // Shows response items 4 to 7 only and sets item type 1 on each before
                        // adding it. Example: 10 items give indices 4 to 7 (four rows), 6 items
                        // give indices 4 and 5, and 4 or fewer leave the list empty.
                        fm80List.clear();
                        for (int i = 4; i < 8; i++) {
                            if (i < fm80Bean.getData().size()) {
                                fm80Bean.getData().get(i).setItemType(1);
                                fm80List.add(fm80Bean.getData().get(i));
                            }
                        }

                        fm80erAdapter.notifyDataSetChanged();
                    }
                });
            }
        }

        if (mainService != null) {
            if (mainService.mainActivity != null) {
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).get90s90sList(), new ModelListener() {
                    // As with the 80er request, failures are ignored and the refresh state is not
                    // touched.
                    @Override
                    public void onFailed(String msg) {
                    }

                    @Override
                    public void onSuccess(String model) {
                        Fm90Bean fm90Bean = gson.fromJson(model, Fm90Bean.class);

                        // A 30003 code triggers re-login and returns before the list is cleared,
                        // so the current rows stay.
                        if (fm90Bean.getCode() == 30003) {
                            if (mainService.mainActivity != null) {
                                mainService.mainActivity.outTimeLogin(false);
                            }
                            return;
                        }

                        // Uses the same window as the 80er list: response positions 4 to 7, set to
                        // item type 1. A response with four or fewer items leaves the list empty.
                        fm90List.clear();
                        for (int i = 4; i < 8; i++) {
                            if (i < fm90Bean.getData().size()) {
                                fm90Bean.getData().get(i).setItemType(1);
                                fm90List.add(fm90Bean.getData().get(i));
                            }
                        }

                        fm90sAdapter.notifyDataSetChanged();
                    }
                });
            }
        }

    }

}
