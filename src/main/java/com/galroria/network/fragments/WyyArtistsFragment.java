/*
 * Shows a list of artists that the server returns for the chosen area and sex categories, and
 * narrows it locally by the text typed in the search box. initViews wires the views, fills the two
 * label lists, draws them as rows of selectable chips and makes the first request. Tapping a chip
 * stores its index, redraws that row and requests again. Each response replaces allArtistlist and
 * refills artistlist with the entries that match the search text, and typing refilters from
 * allArtistlist without a request. Tapping an artist copies its fields into mainService, opens the
 * detail screen and posts a sticky "refreshPlaylist" event.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.FlowAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.WyyArtistsAdapter;
import com.galroria.network.beans.WyyGetArtistsResultBean;
import com.galroria.network.databinding.FragmentArtistsWyyBinding;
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

public class WyyArtistsFragment extends BaseFragment<FragmentArtistsWyyBinding> {

    /**
     * artistlist is the same instance the adapter displays, so it is cleared and refilled in
     * place, never reassigned; allArtistlist keeps the last unfiltered response for the text
     * filter.
     */
    List<WyyGetArtistsResultBean.DataDTO> artistlist = new ArrayList<>();
    List<WyyGetArtistsResultBean.DataDTO> allArtistlist = new ArrayList<>();
    /**
     * The position of each label is the chip index that getAreaCode and getSexCode translate into
     * request codes.
     */
    List<String> areaList = new ArrayList<>();
    List<String> sexList = new ArrayList<>();
    WyyArtistsAdapter artistsAdapter;
    /**
     * Indices of the highlighted chips; 0 is the "all" entry in both rows.
     */
    int areaPos = 0;
    int sexPos = 0;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
        // Back presses arrive as the string "onBackPressed" followed by this class's full name,
        // and are routed through the back button so they take the same removal path as a tap.
        if (msg.equals("onBackPressed".concat(this.getClass().getName()))) {
            binding.backBtn.performClick();
        }
    }

    @Override
    public void onServiceConnected() {
        binding.titleTv.setText(getString(R.string.aritst_classification));
        // initViews runs on handler 50 ms later rather than inline.
        handler.postDelayed(this::initViews, 50);
    }

    private void initViews() {
        //HyperOS2以上
        if (MyToolsUtil.isHyperOS2()) {
            // When MyToolsUtil.isHyperOS2() is true, the search box gets an 8 dp top padding and a
            // zero bottom padding, and keeps its left and right padding.
            binding.edtSearch.setPadding(binding.edtSearch.getPaddingLeft(), MyToolsUtil.dip2px(mainService.mainActivity, 8), binding.edtSearch.getPaddingRight(), 0);
        }
        correctFragmentNameList();
        binding.backBtn.setOnClickListener(v -> {
            popSelf(v);
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Case-insensitive substring match on the singer name; an empty key matches every
                // artist, because contains("") is true.
                artistlist.clear();
                String key = binding.edtSearch.getText().toString();
                for (WyyGetArtistsResultBean.DataDTO artists : allArtistlist) {
                    if (artists.getSinger_name().toLowerCase().contains(key.toLowerCase())) {
                        artistlist.add(artists);
                    }
                }
                artistsAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.recylerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is handed artistlist itself, which is why every refresh mutates that list
        // and then calls notifyDataSetChanged.
        artistsAdapter = new WyyArtistsAdapter(R.layout.search_artist_list_item, artistlist);
        artistsAdapter.setOnItemClickListener(this::openArtist);
        artistsAdapter.bindToRecyclerView(binding.recylerView);
        artistsAdapter.setEmptyView(R.layout.emty_data_view);
        // The order of these adds fixes the mapping in getAreaCode and getSexCode, so inserting a
        // label shifts every later code.
        areaList.add(getString(R.string.all));
        areaList.add(getString(R.string.chinese_language));
        areaList.add(getString(R.string.japan_south_korea));
        areaList.add(getString(R.string.europe_and_america));
        areaList.add(getString(R.string.other));
        sexList.add(getString(R.string.all));
        sexList.add(getString(R.string.man));
        sexList.add(getString(R.string.woman));
        sexList.add(getString(R.string.combination));
        // The chip rows are drawn only after both label lists are filled, because their adapters
        // read those lists.
        addAreaFlow();
        addSexFlow();
        getDatas();
    }

    private void selectArea(int pos, View v) {
        areaPos = pos;
        // Clearing and rebuilding the row makes getView run again, so the highlight moves to the
        // new areaPos before the list is requested with the new code.
        binding.areaFlow.clearViews();
        addAreaFlow();
        getDatas();
    }

    private void selectSex(int pos, View v) {
        sexPos = pos;
        binding.sexFlow.clearViews();
        addSexFlow();
        getDatas();
    }

    private void popSelf(View v) {
        // Removes this fragment in a plain transaction with no back-stack entry.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    private void openArtist(BaseQuickAdapter adapter, View view, int position) {
        // Taps that ClickUtils.isFastClick() reports as too quick are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // artistType is the singer name with TYPE_NETWORK_ARTIST_WYY appended, artistId is the
        // numeric id turned into a string, and the collected flag and time are reset for the new
        // playlist.
        mainService.artistType = artistlist.get(position).getSinger_name() + PlaylistFragment.TYPE_NETWORK_ARTIST_WYY;
        mainService.artistId = artistlist.get(position).getSinger_id() + "";
        mainService.artistCoverUrl = artistlist.get(position).getSinger_pic();
        mainService.isPlaylistCollected = false;
        mainService.playlistTime = "";
        mainService.playlistType = PlaylistFragment.TYPE_NETWORK_ARTIST_WYY;
        mainService.mainActivity.ARTIST_DETAIL_FRAGMENT_TAG();
        // A sticky post is also delivered to a subscriber that registers after this call.
        EventBus.getDefault().postSticky("refreshPlaylist");
    }

    private void getDatas() {
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getWyySingerList(getAreaCode(), getSexCode()), new ModelListener() {
            @Override
            public void onFailed(String msg) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(String result) {
                WyyGetArtistsResultBean artistsResultBean = gson.fromJson(result, WyyGetArtistsResultBean.class);
                // Code 30003 calls outTimeLogin(false) and then still goes on to the isSuccess
                // check, whereas 50016 and 50018 return at once without hiding the loading dialog.
                if (artistsResultBean.getCode() == 30003) {
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                } else if (artistsResultBean.getCode() == 50016) {
                    PlatformFragment.bindWyy(getActivity());
                    return;
                } else if (artistsResultBean.getCode() == 50018) {
                    EventBus.getDefault().postSticky("bindKugou");
                    return;
                }
                if (artistsResultBean.isSuccess()) {
                    // Both lists are emptied first so repeated requests don't stack results, and
                    // the current search text is reapplied so text typed before the reply still
                    // filters it.
                    artistlist.clear();
                    allArtistlist.clear();
                    String key = binding.edtSearch.getText().toString();
                    allArtistlist.addAll(artistsResultBean.getData());
                    if (key.equals("")) {
                        artistlist.addAll(artistsResultBean.getData());
                    } else {
                        for (WyyGetArtistsResultBean.DataDTO artists : artistsResultBean.getData()) {
                            if (artists.getSinger_name().toLowerCase().contains(key.toLowerCase())) {
                                artistlist.add(artists);
                            }
                        }
                    }
                    artistsAdapter.notifyDataSetChanged();
                }
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Builds one chip view per area label: the chip at areaPos gets white text on the selected
     * background, every other chip gets #363636 text on the unselected one.
     */
    public void addAreaFlow() {
        binding.areaFlow.setAdapter(new FlowAdapter<String>(areaList) {
            @Override
            public View getView(int position) {
                View childView = LayoutInflater.from(getActivity()).inflate(R.layout.wyy_artist_params_item, null, false);
                TextView text = childView.findViewById(R.id.auto_tv);
                text.setText(areaList.get(position));
                if (position == areaPos) {
                    text.setTextColor(Color.parseColor("#ffffff"));
                    text.setBackgroundResource(R.drawable.select_params_bg_wyy);
                } else {
                    text.setTextColor(Color.parseColor("#363636"));
                    text.setBackgroundResource(R.drawable.unselect_params_bg_wyy);
                }
                return childView;
            }
        });
        // The click listener is set again on every rebuild, together with the new adapter.
        binding.areaFlow.setOnItemClickListener(this::selectArea);
    }

    private void addSexFlow() {
        binding.sexFlow.setAdapter(new FlowAdapter<String>(sexList) {
            @Override
            public View getView(int position) {
                View childView = LayoutInflater.from(getActivity()).inflate(R.layout.wyy_artist_params_item, null, false);
                TextView text = childView.findViewById(R.id.auto_tv);
                text.setText(sexList.get(position));
                if (position == sexPos) {
                    text.setTextColor(Color.parseColor("#ffffff"));
                    text.setBackgroundResource(R.drawable.select_params_bg_wyy);
                } else {
                    text.setTextColor(Color.parseColor("#363636"));
                    text.setBackgroundResource(R.drawable.unselect_params_bg_wyy);
                }
                return childView;
            }
        });
        binding.sexFlow.setOnItemClickListener(this::selectSex);
    }

    public void correctFragmentNameList() {
        // Appends this fragment's name when the last entry is "MainFragment", then drops later
        // duplicates, so [A, B, A, C] becomes [A, B, C]. It needs a MainActivity host and a
        // non-empty list, since it reads index size - 1.
        if (((MainActivity) getActivity()).fragmentNameList.get(((MainActivity) getActivity()).fragmentNameList.size() - 1).equals("MainFragment")) {
            ((MainActivity) getActivity()).fragmentNameList.add("WyyArtistsFragment");
        }
        //remove duplicate names, keeping the first occurrence order
        LinkedHashSet<String> set = new LinkedHashSet<>(((MainActivity) getActivity()).fragmentNameList);
        // The deduplicated copy is written back into the same list object held by MainActivity.
        List<String> list = new ArrayList<>(set);
        ((MainActivity) getActivity()).fragmentNameList.clear();
        ((MainActivity) getActivity()).fragmentNameList.addAll(list);
    }

    //area filter code sent with the singer list request
    private int getAreaCode() {
        // Chip index to area code: 0 → -1, 1 → 7, 2 → 24, 3 → 96, 4 → 0; any other index also
        // gives -1. For example, the third chip (index 2) sends 24.
        if (areaPos == 0) {
            return -1;
        } else if (areaPos == 1) {
            return 7;
        } else if (areaPos == 2) {
            return 24;
        } else if (areaPos == 3) {
            return 96;
        } else if (areaPos == 4) {
            return 0;
        }
        return -1;
    }

    //sex filter code sent with the singer list request
    private int getSexCode() {
        // Chip index to sex code: 0 → -1, indices 1 to 3 are sent unchanged, and any other index
        // gives -1.
        if (sexPos == 0) {
            return -1;
        } else if (sexPos == 1) {
            return 1;
        } else if (sexPos == 2) {
            return 2;
        } else if (sexPos == 3) {
            return 3;
        }
        return -1;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout into binding and returns its root view.
        setContentView(inflater, R.layout.fragment_artists_wyy, container);
        return binding.getRoot();
    }

}
