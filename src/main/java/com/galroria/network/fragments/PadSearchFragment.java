/*
 * Shows a live song search whose results are grouped by source and shown in a RecyclerView with a
 * pinned group header. Each edit to the search box resets the expanded groups and sends a search
 * request through the shared Retrofit manager. A response is kept only if its query still matches
 * the box. updateMusicUiByData flattens the kept response into songlist as one header row per
 * group followed by its songs. Tapping a header row or the pinned header expands or collapses that
 * group by rebuilding the list from the cached response without a new request. Tapping a song
 * builds a MusicDataBean and sends it to a playback path chosen by UIApplication.deviceModeIndex.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.adapters.SearchSongsAdapter;
import com.galroria.network.beans.SearchSongsResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;
import com.galroria.network.customViews.StickyItemDecoration;
import com.galroria.network.databinding.FragmentPadSearchBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.FlutterPlayControlAdapter.ControlCallback;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class PadSearchFragment extends BaseFragment<FragmentPadSearchBinding> {
    SearchSongsAdapter adapter;
    /**
     * Flat rows backing the adapter: group headers (item type 1) and songs (item type 0) in
     * display order. It is refilled in place, so the adapter always shares this one list.
     */
    List<SearchSongsResponeBean.DataDTO.ListDTO> songlist = new ArrayList<>();
    /**
     * Last parsed response, reused when a group is toggled so the list can be rebuilt without a
     * network call.
     */
    SearchSongsResponeBean searchSongsResponeBean;
    /**
     * Current text of the search box; compared against each request's captured query to drop late
     * responses.
     */
    String result;

    /**
     * Passed as the last argument of every searchDatas request.
     */
    public int terraceType = 0;

    /**
     * Lets a response with code 50006 schedule one repeat search; it is cleared before that search
     * runs.
     */
    boolean needReGetData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_pad_search, container);
        return binding.getRoot();
    }

    /**
     * Views are wired only after the service connects, because the adapter and click handlers use
     * mainService.
     */
    @Override
    public void onServiceConnected() {
        initViews();
    }


    private void initViews() {
        // Closes the search by removing this fragment from the activity's fragment manager.
        binding.backBtn.setOnClickListener(view -> getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit());

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box holds text.
                binding.clearImg.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit saves the text and starts a new search, which also collapses every
                // expanded group.
                result = s.toString();
                setSongsDatas(0, true);
            }
        });
        // Setting empty text fires afterTextChanged, so clearing also runs a search for the empty
        // query.
        binding.clearImg.setOnClickListener(view -> binding.edtSearch.setText(""));
    }

    /**
     * Names of the groups the user has expanded; keyed by group name, so groups sharing a name
     * expand and collapse together.
     */
    List<String> showAllSongGroupIdList = new ArrayList<>();
    private StickyItemDecoration stickyDecoration;
    /**
     * Rebuilds decoration, layout manager and adapter on every call, then either re-lays out the
     * cached response (a group toggle) or requests fresh results (a new search). lasPostion is the
     * row to scroll back to after a toggle, or 0.
     */
    private void setSongsDatas(int lasPostion, boolean isNewSearch) {

        songlist.clear();
        if (isNewSearch) {
            // A new search forgets all expansions and resets the pinned header to its collapsed
            // look, with the right arrow and a 36dp end margin.
            showAllSongGroupIdList.clear();
            binding.terraceTypeActionTv.setText(((UIApplication) getActivity().getApplication()).getString(R.string.more_search));
            binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
            binding.terraceTypeLeftImg.setVisibility(View.GONE);
            binding.terraceTypeRightImg.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams labelLp = (RelativeLayout.LayoutParams) binding.terraceTypeActionTv.getLayoutParams();
            labelLp.setMarginEnd(ToolsUtil.dip2px(UIApplication.instance, 36.0F));
            binding.terraceTypeActionTv.setLayoutParams(labelLp);
        }

        // A fresh decoration is made on each call, so its listeners read the current songlist and
        // expansion state.
        final StickyItemDecoration decoration = new StickyItemDecoration(binding.stickyHeadContainere, 1);
        decoration.setOnStickyChangeListener(new StickyItemDecoration.OnStickyChangeListener() {
            @Override
            public void onScrollable(int positon) {

                // Called when a group header scrolls under the top edge: the pinned header is
                // moved and made visible.
                binding.stickyHeadContainere.scrollChild(positon);
                binding.stickyHeadContainere.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                binding.stickyHeadContainere.reset();
                binding.stickyHeadContainere.setVisibility(View.INVISIBLE);
            }
        });
        binding.stickyHeadContainere.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int position) {
                LogUtils.e("test", "onDataChange:setSongsDatas" + position);
                // Guards against a position that no longer exists after songlist was refilled with
                // fewer rows.
                if (songlist.size()>position){

                    SearchSongsResponeBean.DataDTO.ListDTO gp = songlist.get(position);

                    binding.terraceTypeTv.setText(gp.getTypeName());
                    // Terrace type "1" and "3" each pick their own logo, and any other value falls
                    // back to a third one.
                    binding.terraceTypeImg.setImageResource(gp.getTerraceType().equals("1") ? R.drawable.icon_qq_music : gp.getTerraceType().equals("3") ? R.drawable.netease_logo : R.drawable.ic_swan_music);
                    if (gp.isShowMore()) {
                        // A collapsed group (playable "5") offers "more" with a right arrow, while
                        // an expanded group (playable "1000") offers "back" with a left arrow.
                        binding.terraceTypeActionTv.setText(gp.getPlayable().equals("5") ? ((UIApplication) getActivity().getApplication()).getString(R.string.more_search) : ((UIApplication) getActivity().getApplication()).getString(R.string.back_more));
                        binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                        binding.terraceTypeLeftImg.setVisibility(gp.getPlayable().equals("5") ? View.GONE : View.VISIBLE);
                        binding.terraceTypeRightImg.setVisibility(gp.getPlayable().equals("5") ? View.VISIBLE : View.GONE);

                    } else {
                        binding.terraceTypeActionTv.setVisibility(View.GONE);
                        binding.terraceTypeLeftImg.setVisibility(View.GONE);
                        binding.terraceTypeRightImg.setVisibility(View.GONE);
                    }
                    RelativeLayout.LayoutParams labelLp = (RelativeLayout.LayoutParams) binding.terraceTypeActionTv.getLayoutParams();
                    // The end margin is 36dp for a collapsed group and 16dp otherwise.
                    labelLp.setMarginEnd(gp.getPlayable().equals("5") ? ToolsUtil.dip2px(UIApplication.instance, 36.0F) : ToolsUtil.dip2px(UIApplication.instance, 16.0F));
                    binding.terraceTypeActionTv.setLayoutParams(labelLp);
                    // The listener is replaced on each header change, so a tap always toggles the
                    // group currently pinned.
                    binding.stickyHeadContainere.setOnClickListener(view -> {
                        if (gp.isShowMore()){
                            if (showAllSongGroupIdList.contains(gp.getTypeName())) {
                                showAllSongGroupIdList.remove(gp.getTypeName());
                            } else {
                                showAllSongGroupIdList.add(gp.getTypeName());
                            }
                            // Rebuilds from the cached response and scrolls back to this header's
                            // row.
                            setSongsDatas(position, false);
                        }

                    });

                }

            }
        });
        // Drops the previous decoration so decorations do not stack up across rebuilds.
        if (stickyDecoration != null) {
            binding.recyclerview.removeItemDecoration(stickyDecoration);
        }
        stickyDecoration = decoration;
        binding.recyclerview.addItemDecoration(decoration);
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerview.setLayoutManager(mLayoutManager);

        // The adapter is recreated over the same songlist instance that updateMusicUiByData
        // refills.
        adapter = new SearchSongsAdapter(mainService, R.layout.play_history_songs_list_item, songlist);

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.add_img) {
                if (songlist.get(position).getPlayable().equals("0")) {
                }
            }
        });
        adapter.setOnItemClickListener((adapter,view, position) -> {

            // Item type 0 marks a song row; any other type is treated as a group header.
            if (songlist.get(position).getItemType() == 0) {
                if (songlist.get(position).getPlayable().equals("0")) {
                    // A song flagged playable "0" is not played; its unplayable message is shown
                    // instead.
                    mainService.mainActivity.showToast(songlist.get(position).getUnplayable_msg());

                } else {
                    MusicDataBean.DataBean bean = new MusicDataBean.DataBean();
                    bean.setId(songlist.get(position).getSong_id());
                    bean.setCoverUrl(songlist.get(position).getAlbum_pic_500x500());
                    bean.setName(songlist.get(position).getSong_name());
                    bean.setArtist(songlist.get(position).getSinger_name());

                    // All four play URL variants are handed to ToolsUtil.gePlayUrlByLevel, and its
                    // return value becomes the play URL.
                    bean.setPlayUrl(ToolsUtil.gePlayUrlByLevel(mainService.mainActivity, songlist.get(position).getSong_play_url(), songlist.get(position).getSong_play_url_standard(), songlist.get(position).getSong_play_url_hq(), songlist.get(position).getSong_play_url_sq()));

                    bean.setMusicType(songlist.get(position).getTypeName());
                    bean.setFmTypeCode(songlist.get(position).getTypeName());
                    // Only the string "1" counts as true for both the vip and collected flags.
                    bean.setVip(songlist.get(position).getVip().equals("1"));
                    bean.setDataType("music");
                    bean.setUploadType("0");
                    bean.setUnload_terrace_type(songlist.get(position).getTerraceType()+"");
                    bean.setCollected(songlist.get(position).getHot().equals("1"));
                    if (UIApplication.deviceModeIndex == 0) {
                        // Set before the play request and set again when it succeeds.
                        mainService.playingMusic = bean;
                        if (UIApplication.getCurrentDevice() != null || UIApplication.getCurrentDevice() != null) {
                            // On success, posts "update_media" and "refreshPlaylistFragmentPos" on
                            // EventBus and opens the sliding panel.
                            ToolsUtil.playOneAudio(bean, new ControlCallback() {
                                @Override
                                public void success(Object response) {
                                    mainService.playingMusic = bean;
                                    EventBus.getDefault().post("update_media");
                                    EventBus.getDefault().post("refreshPlaylistFragmentPos");
                                    mainService.mainActivity.showSliding();
                                }

                                @Override
                                public void fail(Object response) {
                                }
                            });

                        } else {
                            // With no current device, a toast appears only when there are no
                            // master devices, no bluetooth devices and the screen is not a tablet;
                            // otherwise a device picker opens for this song.
                            if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && UIApplication.bluetoothDeviceList.size() == 0 && !ToolsUtil.isTabletDevice(getActivity())) {
                                mainService.mainActivity.showCustomToast(mainService.mainActivity.getString(R.string.not_found_play_device), 1000, false);
                            } else {
                                mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, bean, null, "", true, false);
                            }
                        }


                    } else if (UIApplication.deviceModeIndex == 1) {
                        // In mode 1 the song goes straight to blePlayMusicAdapter when any
                        // bluetooth device is listed or the device is a tablet; otherwise the same
                        // toast or picker logic as mode 0 applies.
                        if (UIApplication.bluetoothDeviceList.size() == 0 && !ToolsUtil.isTabletDevice(getActivity())) {
                            if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 && UIApplication.bluetoothDeviceList.size() == 0 && !ToolsUtil.isTabletDevice(getActivity())) {
                                mainService.mainActivity.showCustomToast(mainService.mainActivity.getString(R.string.not_found_play_device), 1000, false);
                            } else
                                mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(false, bean, null, "", true, false);


                        } else {
                            mainService.mainActivity.blePlayMusicAdapter.playOneMusics(false, bean);
                            mainService.mainActivity.showSliding();

                        }

                    }

                }
            } else {
                // Only headers of groups with more than five songs react to taps, toggling their
                // name in the expanded list.
                if (songlist.get(position).isShowMore()) {

                    if (showAllSongGroupIdList.contains(songlist.get(position).getTypeName())) {
                        showAllSongGroupIdList.remove(songlist.get(position).getTypeName());
                    } else {
                        showAllSongGroupIdList.add(songlist.get(position).getTypeName());
                    }
                    setSongsDatas(position, false);
                }
            }


        });
        binding.recyclerview.setAdapter(adapter);

        // A toggle with a cached response skips the network. At position 0 no scroll happens, so
        // the pinned header is refreshed directly.
        if (!isNewSearch && searchSongsResponeBean != null) {
            updateMusicUiByData(searchSongsResponeBean, lasPostion);
            if (lasPostion == 0)
                binding.stickyHeadContainere.onDataChangeFore(lasPostion);
        } else {
            if (getActivity() != null) {
                // Captures the query of this request so its response can be matched against the
                // box text when it arrives.
                final String query = result;
                UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).searchDatas(0, result, 2, terraceType), new ModelListener() {
                    @Override
                    public void onSuccess(String result) throws Exception {
                        // Drops the response when the box text changed while this request was
                        // pending, so older results never overwrite newer ones.
                        if (!Objects.equals(query, PadSearchFragment.this.result)) {
                            return;
                        }

                        searchSongsResponeBean = gson.fromJson(result, SearchSongsResponeBean.class);
                        // Code 30003 calls outTimeLogin(false) on the main activity, then still
                        // falls through to the success check below.
                        if (searchSongsResponeBean.getCode() == 30003) {
                            if (mainService.mainActivity != null) {
                                mainService.mainActivity.outTimeLogin(false);
                            }
                        } else if (searchSongsResponeBean.getCode() == 50006) {

                            // Code 50006 ends handling here. If the flag is set, it posts the
                            // sticky "bindQQMusic" event and, after 1000 ms, clears the flag and
                            // runs a new search.
                            if (needReGetData){
                                EventBus.getDefault().postSticky("bindQQMusic");
                                handler.postDelayed(() -> {
                                    needReGetData = false;
                                    setSongsDatas(0, true);
                                }, 1000);
                            }


                            return;

                        } else if (searchSongsResponeBean.getCode() == 50016) {

                            // Codes 50016 and 50017 stop the refresh indicator and leave the list
                            // unchanged; 50016 also calls PlatformFragment.bindWyy.
                            binding.refreshLayout.finishRefresh();

                            PlatformFragment.bindWyy(getActivity());
                            return;
                        } else if (searchSongsResponeBean.getCode() == 50017) {

                            binding.refreshLayout.finishRefresh();

                            return;
                        }

                        if (searchSongsResponeBean.isSuccess()) {
                            LogUtils.e("test", "updateMusicUiByData0:" + songlist.size());
                            updateMusicUiByData(searchSongsResponeBean, lasPostion);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (getActivity() != null ) {
                            binding.refreshLayout.finishRefresh();
                            // The no-results toast appears only when nothing from an earlier
                            // search is still displayed.
                            if (songlist.size() == 0){
                                ((BaseActivity) getActivity()).showCustomToast("没有匹配的搜索结果", 1000, false);
                            }

                        }
                        // Shows the empty view or the list based on whatever songlist still holds.
                        binding.noDataLayout.setVisibility(songlist.size() == 0 ?View.VISIBLE:View.GONE);
                        binding.recyclerview.setVisibility(songlist.size() == 0 ?View.GONE : View.VISIBLE);

                    }


                });
            }

        }
    }

    /**
     * Flattens the response into songlist. For example, group A with 8 songs (collapsed) and group
     * B with 3 songs gives 1+5+1+3 = 10 rows. Once A is expanded, the same data gives 1+8+1+3 = 13
     * rows.
     */
    public void updateMusicUiByData(SearchSongsResponeBean searchSongsResponeBean, int lasPostion) {
        LogUtils.e("test", "updateMusicUiByData:" + searchSongsResponeBean.getData().size());
        songlist.clear();
        // Notifies the adapter right after clearing, so it is never left holding stale positions
        // while the list is refilled.
        adapter.notifyDataSetChanged();
        if (searchSongsResponeBean.getData().size()!=0){
            int songIndex;
            // One header item per group; expanded groups list all songs, the others at most five
            for (SearchSongsResponeBean.DataDTO data:searchSongsResponeBean.getData()) {
                songIndex = 0;
                SearchSongsResponeBean.DataDTO.ListDTO newdata = new SearchSongsResponeBean.DataDTO.ListDTO();
                newdata.setItemType(1);
                newdata.setTerraceType(""+data.getTerraceType());
                newdata.setTypeName(data.getName());

                // Only groups with more than five songs get the expand control.
                newdata.setShowMore(data.getList().size() > 5);
                songlist.add(newdata);
                for (SearchSongsResponeBean.DataDTO.ListDTO m : data.getList()) {
                    // Song objects are reused from the cached response on every rebuild, so stale
                    // lastItem flags from an earlier layout are cleared first.
                    m.setLastItem(false);

                }
                if (showAllSongGroupIdList.contains(data.getName())) {

                    for (SearchSongsResponeBean.DataDTO.ListDTO m : data.getList()) {
                        // The index restarts at 0 in each group, counting songs within that group
                        // only.
                        m.setIndex(songIndex);
                        m.setTerraceType(""+data.getTerraceType());
                        songlist.add(m);
                        songIndex++;
                    }

                    data.getList().get(data.getList().size() - 1).setLastItem(true);
                    // Marks an expanded header; the pinned header and its click logic read "1000"
                    // as expanded and "5" as collapsed.
                    newdata.setPlayable("1000");

                } else {
                    newdata.setPlayable("5");
                    if (data.getList().size() <= 5) {
                        for (SearchSongsResponeBean.DataDTO.ListDTO m : data.getList()) {
                            m.setIndex(songIndex);
                            m.setTerraceType(""+data.getTerraceType());
                            songlist.add(m);
                            songIndex++;
                        }

                        data.getList().get(data.getList().size() - 1).setLastItem(true);

                    } else {
                        // In a collapsed group of more than five songs, the fifth song (index 4)
                        // is the last one shown.
                        data.getList().get(4).setLastItem(true);
                        for (int i = 0; i < 5; i++) {
                            data.getList().get(i).setIndex(songIndex);
                            data.getList().get(i).setTerraceType(""+data.getTerraceType());
                            songlist.add(data.getList().get(i));
                            songIndex++;
                        }
                    }
                }

            }

            LogUtils.e("test", "updateMusicUiByData2:" + songlist.size());
            adapter.keyWord = result;
            adapter.notifyDataSetChanged();
            // After a toggle, scrolls back to the tapped header so it stays on screen.
            if (lasPostion != 0)
                binding.recyclerview.scrollToPosition(lasPostion);
        }

        LogUtils.e("test", "updateMusicUiByData3:" + songlist.size());
        // With results, the pinned header stays invisible until the decoration reports a header to
        // pin.
        binding.stickyHeadContainere.setVisibility(songlist.size() == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.noDataLayout.setVisibility(songlist.size() == 0 ?View.VISIBLE:View.GONE);
        binding.recyclerview.setVisibility(songlist.size() == 0 ?View.GONE : View.VISIBLE);


        // Stops the refresh indicator and shows the no-results toast when the rebuilt list is
        // empty.
        if (getActivity() != null ) {
            binding.refreshLayout.finishRefresh();
            if (songlist.size() == 0){
                ((BaseActivity) getActivity()).showCustomToast("没有匹配的搜索结果", 1000, false);
            }

        }
    }


}
