/*
 * Shows a searchable list of Kugou singers, filtered on the server by area and sex chips and on
 * the device by name text. onServiceConnected schedules initViews, which wires the search box,
 * list adapter and chip rows, then calls getDatas for the first result. getDatas turns the chip
 * positions into request codes; on success it stores the full result in allArtistlist and refills
 * artistlist, the list the adapter shows, through the current search text. Any chip choice or
 * "All" reset rebuilds that chip row and fetches again. Tapping a singer writes the selection into
 * mainService, opens the artist detail screen and posts a sticky refresh event.
 */
package com.galroria.network.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.FlowAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.KugouArtistsAdapter;
import com.galroria.network.beans.KugouSingerListResultBean;
import com.galroria.network.databinding.FragmentArtistsKugouBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KugouArtistsFragment extends BaseFragment<FragmentArtistsKugouBinding> {
    /**
     * The same instance the adapter displays, so it is only cleared and refilled, never
     * reassigned.
     */
    List<KugouSingerListResultBean.DataDTO> artistlist = new ArrayList<>();
    /**
     * Unfiltered singers from the last successful response; name search always filters from here,
     * not from the server.
     */
    List<KugouSingerListResultBean.DataDTO> allArtistlist = new ArrayList<>();
    KugouArtistsAdapter artistsAdapter;
    List<String> areaList = new ArrayList<>();
    List<String> sexList = new ArrayList<>();
    /**
     * -1 means "All" is chosen; otherwise it is an index into areaList (0 to 5) or, for sexPos,
     * into sexList (0 to 2).
     */
    int areaPos = -1;
    int sexPos = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_artists_kugou, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        binding.titleTv.setText(getString(R.string.aritst_classification));
        // initViews runs 50 ms later through the fragment's handler rather than at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        }, 50);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String key) {
        // Back presses arrive as a string event carrying this class name. Clicking the back button
        // reuses closeFragment.
        if (key.equals("onBackPressed" + getClass().getName())) {
            binding.backBtn.performClick();
        }
    }

    private void initViews() {
        if (MyToolsUtil.isHyperOS2()) {
            // Only on HyperOS 2 the search box's top padding becomes 8 dp and its bottom padding
            // 0.
            binding.edtSearch.setPadding(binding.edtSearch.getPaddingLeft(), MyToolsUtil.dip2px(mainService.mainActivity, 8), binding.edtSearch.getPaddingRight(), 0);
        }
        // The activity's name list is adjusted before any listener can react.
        correctFragmentNameList();

        binding.backBtn.setOnClickListener(this::closeFragment);
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the shown list on each edit with a case-insensitive substring match.
                // Empty text matches every singer, and "jay" matches "Jay Chou".
                artistlist.clear();
                String search = binding.edtSearch.getText().toString();
                for (KugouSingerListResultBean.DataDTO dataDTO : allArtistlist) {     //搜索歌手
                    if (dataDTO.getSinger_name().toLowerCase().contains(search.toLowerCase())) {
                        artistlist.add(dataDTO);
                    }
                }
                artistsAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.recylerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        artistsAdapter = new KugouArtistsAdapter(R.layout.search_artist_list_item, artistlist);
        artistsAdapter.setOnItemClickListener((adapter, view, position) -> {
            onArtistItemClick(adapter, view, position);
        });
        // Attaches the adapter to the list; the empty view is set after this call.
        artistsAdapter.bindToRecyclerView(binding.recylerView);
        artistsAdapter.setEmptyView(R.layout.emty_data_view);

        // Positions in this list line up with getAreaCode, so position 0 sends code 1 and position
        // 5 sends code 6.
        areaList.add(getString(R.string.inland));
        areaList.add(getString(R.string.europe_and_america));
        areaList.add(getString(R.string.japan));
        areaList.add(getString(R.string.korea));
        areaList.add(getString(R.string.hong_kong_and_taiwan));
        areaList.add(getString(R.string.other));

        sexList.add(getString(R.string.man));
        sexList.add(getString(R.string.woman));
        sexList.add(getString(R.string.combination));

        addAreaFlow();
        addSexFlow();
        // Each "All" button clears its own filter only; the other row keeps its choice.
        binding.areaAll.setOnClickListener(view -> {
            doResetAreaFilter(view);
        });

        binding.sexAll.setOnClickListener(view -> {
            doResetSexFilter(view);
        });

        getDatas();
    }

    public void addAreaFlow() {
        binding.areaFlow.setAdapter(new FlowAdapter(areaList) {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.artist_params_item, null, false);
                TextView autoItem = view.findViewById(R.id.auto_tv);
                autoItem.setText(areaList.get(position));

                // A selected chip turns white on the highlight background and turns its row's
                // "All" back to unselected. Only doResetAreaFilter gives "All" the highlight
                // again.
                if (position == areaPos) {
                    autoItem.setTextColor(Color.WHITE);
                    autoItem.setBackgroundResource(R.drawable.kugou_select_params_bg);
                    binding.areaAll.setTextColor(Color.parseColor("#363636"));
                    binding.areaAll.setBackgroundResource(R.drawable.unselect_params_bg);
                } else {
                    autoItem.setTextColor(Color.parseColor("#363636"));
                    autoItem.setBackgroundResource(R.drawable.unselect_params_bg);
                }
                return view;
            }
        });
        binding.areaFlow.setOnItemClickListener((position, view) -> {
            onAreaSelected(position, view);
        });
    }

    private void addSexFlow() {
        binding.sexFlow.setAdapter(new FlowAdapter(sexList) {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.artist_params_item, null, false);
                TextView autoItem = view.findViewById(R.id.auto_tv);
                autoItem.setText(sexList.get(position));
                if (position == sexPos) {
                    autoItem.setTextColor(Color.WHITE);
                    autoItem.setBackgroundResource(R.drawable.kugou_select_params_bg);
                    binding.sexAll.setTextColor(Color.parseColor("#363636"));
                    binding.sexAll.setBackgroundResource(R.drawable.unselect_params_bg);
                } else {
                    autoItem.setTextColor(Color.parseColor("#363636"));
                    autoItem.setBackgroundResource(R.drawable.unselect_params_bg);
                }
                return view;
            }
        });

        binding.sexFlow.setOnItemClickListener((position, view) -> {
            onSexSelected(position, view);
        });
    }

    private void onAreaSelected(int position, View view) {
        // The row is cleared and a new adapter is set so getView runs again and shows the new
        // areaPos. The fetch then uses the new code.
        areaPos = position;
        binding.areaFlow.clearViews();
        addAreaFlow();
        getDatas();
    }

    private void onSexSelected(int position, View view) {
        sexPos = position;
        binding.sexFlow.clearViews();
        addSexFlow();
        getDatas();
    }

    private void closeFragment(View view) {
        // Removes only this fragment, in a transaction committed straight away.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    private void onArtistItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Type string is the singer name with the Kugou artist suffix; playlistType further down
        // gets the suffix alone.
        mainService.artistType = artistlist.get(position).getSinger_name() + PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU;
        mainService.artistId = artistlist.get(position).getSinger_id() + "";
        mainService.artistCoverUrl = artistlist.get(position).getSinger_pic();

        // Resets playlist fields left from a previous selection so the detail screen does not show
        // them.
        mainService.isPlaylistCollected = false;
        mainService.playlistTime = "";
        mainService.playlistType = PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU;
        mainService.mainActivity.ARTIST_DETAIL_FRAGMENT_TAG();
        // Sticky, so a subscriber that registers after this post still receives the latest
        // "refreshPlaylist".
        EventBus.getDefault().postSticky("refreshPlaylist");
    }

    private void doResetAreaFilter(View view) {
        areaPos = -1;
        binding.areaAll.setTextColor(Color.WHITE);
        binding.areaAll.setBackgroundResource(R.drawable.kugou_select_params_bg);
        binding.areaFlow.clearViews();
        addAreaFlow();
        getDatas();
    }

    private void doResetSexFilter(View view) {
        sexPos = -1;
        binding.sexAll.setTextColor(Color.WHITE);
        binding.sexAll.setBackgroundResource(R.drawable.kugou_select_params_bg);

        binding.sexFlow.clearViews();
        addSexFlow();
        getDatas();
    }

    private void getDatas() {
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getKugouSingerList(1, 30, getAreaCode(), getSexCode()), new ModelListener() {
            @Override
            public void onSuccess(String loginJson) {
                KugouSingerListResultBean resultBean = gson.fromJson(loginJson, KugouSingerListResultBean.class);
                // For 30003 it calls outTimeLogin, then still goes on to the success check below.
                // 50006, 50016 and 50018 each start a binding step and return at once, skipping
                // the list update and dialog hiding.
                if (resultBean.getCode() == 30003) {           //账号登录失效
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                } else if (resultBean.getCode() == 50006) {   //未绑定QQ音乐平台
                    EventBus.getDefault().postSticky("bindQQMusic");
                    return;
                } else if (resultBean.getCode() == 50016) {   //未绑定网易云音乐平台
                    PlatformFragment.bindWyy(getActivity());
                    return;
                } else if (resultBean.getCode() == 50018) {   //未绑定酷狗音乐平台
                    EventBus.getDefault().postSticky("bindKugou");
                    return;
                }
                if (resultBean.isSuccess()) {
                    artistlist.clear();
                    allArtistlist.clear();
                    // Reapplies whatever is in the search box, so a result that arrives after
                    // typing still matches the visible text.
                    String search = binding.edtSearch.getText().toString();
                    allArtistlist.addAll(resultBean.getData());
                    if (search.equals("")) {
                        artistlist.addAll(resultBean.getData());
                    } else {
                        for (KugouSingerListResultBean.DataDTO dataDTO : resultBean.getData()) {     //搜索歌手
                            if (dataDTO.getSinger_name().toLowerCase().contains(search.toLowerCase())) {
                                artistlist.add(dataDTO);
                            }
                        }
                    }
                    artistsAdapter.notifyDataSetChanged();
                }

                // Hides the loading dialog only while the fragment is still attached to an
                // activity.
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Maps -1 to 0 and positions 0 to 5 to codes 1 to 6; areaPos 3 (Korea) gives 4, and any other
     * value gives 0.
     */
    private int getAreaCode() {
        if (areaPos == -1) {
            return 0;
        } else if (areaPos == 0) {
            return 1;
        } else if (areaPos == 1) {
            return 2;
        } else if (areaPos == 2) {
            return 3;
        } else if (areaPos == 3) {
            return 4;
        } else if (areaPos == 4) {
            return 5;
        } else if (areaPos == 5) {
            return 6;
        } else {
            return 0;
        }
    }

    /**
     * Maps -1 to 0 and positions 0 to 2 to codes 1 to 3; sexPos 1 (woman) gives 2, and any other
     * value gives 0.
     */
    private int getSexCode() {
        if (sexPos == -1) {
            return 0;
        } else if (sexPos == 0) {
            return 1;
        } else if (sexPos == 1) {
            return 2;
        } else if (sexPos == 2) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * If the last name is "MainFragment", appends "ArtistFragment", then removes duplicates while
     * keeping each name's first position. [MainFragment, ArtistFragment, MainFragment] becomes
     * [MainFragment, ArtistFragment, MainFragment, ArtistFragment] and then [MainFragment,
     * ArtistFragment]. An empty list would throw at get(-1).
     */
    public void correctFragmentNameList() {
        if (((MainActivity) getActivity()).fragmentNameList.get(((MainActivity) getActivity()).fragmentNameList.size() - 1).equals("MainFragment")) {
            ((MainActivity) getActivity()).fragmentNameList.add("ArtistFragment");
        }
        LinkedHashSet<String> set = new LinkedHashSet<String>(((MainActivity) getActivity()).fragmentNameList);
        ArrayList<String> aList = new ArrayList<String>(set);
        ((MainActivity) getActivity()).fragmentNameList.clear();
        ((MainActivity) getActivity()).fragmentNameList.addAll(aList);
    }
}
