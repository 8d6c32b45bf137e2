/*
 * Shows a searchable list of artists that can be narrowed by three rows of option chips: area, sex
 * and type. BaseFragment's watchdog calls onServiceConnected once mainService is available, and
 * that call schedules initViews, which wires the listeners, fills the option labels, builds the
 * chip rows and makes the first request. A chip click stores its index in areaPos, sexPos or
 * typePos (-1 means "All"), redraws that row and calls getDatas, which turns the indexes into
 * request codes. The response replaces allArtistlist and refills artistlist in place, and the
 * search watcher filters from allArtistlist into that same list. Tapping an artist writes the
 * choice into mainService fields before the detail screen opens.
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

import com.example.library.FlowAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.ArtistsAdapter;
import com.galroria.network.beans.GetArtistsResultBean;
import com.galroria.network.databinding.FragmentArtistsBinding;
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

public  class ArtistsFragment extends BaseFragment<FragmentArtistsBinding>{
    /**
     * Created in initViews and bound to artistlist, so it is null until initViews has run.
     */
    ArtistsAdapter artistsAdapter;
    /**
     * The adapter holds this exact list instance, so it is always cleared and refilled in place
     * and then notified; assigning a new list would leave the adapter showing the old one.
     */
    List<GetArtistsResultBean.DataDTO.SingerListDTO> artistlist = new ArrayList<>();
    /**
     * Unfiltered result of the last successful request; search filtering always starts from here.
     */
    List<GetArtistsResultBean.DataDTO.SingerListDTO> allArtistlist = new ArrayList<>();
    /**
     * Chip labels. The insertion order in initViews fixes each label's index, and getAreaCode,
     * getSexCode and getTypeCode translate by that index.
     */
    List<String> areaList=new ArrayList<>();
    List<String> sexList=new ArrayList<>();
    List<String> typeList=new ArrayList<>();
    /**
     * Selected chip index in each row; -1 means the "All" chip is selected, which maps to -100 in
     * the request.
     */
    int areaPos =-1;
    int sexPos =-1;
    int typePos =-1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fills the inherited binding; any use of binding before this point would fail.
        setContentView(inflater, R.layout.fragment_artists, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        binding.titleTv.setText(getString(R.string.aritst_classification));

        // initViews runs on the fragment's main-thread handler 50 ms after the service connects,
        // not right away.
        handler.postDelayed(() -> {
            initViews();
        }, 50);
    }

    private void initViews() {
        // On HyperOS 2 the search box gets an 8 dp top padding and zero bottom padding.
        if(MyToolsUtil.isHyperOS2()){
            binding.edtSearch.setPadding(binding.edtSearch.getPaddingLeft(), MyToolsUtil.dip2px(mainService.mainActivity,8.0F),binding.edtSearch.getPaddingRight(),0);
        }
        correctFragmentNameList();
        binding.backBtn.setOnClickListener(view -> closeFragment(view));
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the visible list on every keystroke with a case-insensitive substring
                // match against the full list; e.g. key "ad" keeps "Adele". An empty key keeps
                // every artist because contains("") is true. The text is read from the field
                // rather than from s.
                artistlist.clear();
                String key = binding.edtSearch.getText().toString();
                for(GetArtistsResultBean.DataDTO.SingerListDTO singerListDTO : allArtistlist){
                    if(singerListDTO.getSinger_name().toLowerCase().contains(key.toLowerCase())){
                        artistlist.add(singerListDTO);
                    }
                }
                // Hides the list when nothing matches.
                binding.recylerView.setVisibility(artistlist.size()==0?View.GONE:View.VISIBLE);
                artistsAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.recylerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        artistsAdapter = new ArtistsAdapter(R.layout.search_artist_list_item, artistlist);
        artistsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Repeated taps that ClickUtils counts as fast clicks are ignored, so the detail
            // screen does not open twice.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // The artist type is the singer name with the network-artist type constant appended.
            // The id is stored as a string.
            mainService.artistType = artistlist.get(position).getSinger_name() + PlaylistFragment.TYPE_NETWORK_ARTIST;
            mainService.artistId = artistlist.get(position).getSinger_id()+"";
            mainService.artistCoverUrl = artistlist.get(position).getSinger_pic();
            mainService.isPlaylistCollected = false;
            mainService.playlistTime = "";
            mainService.playlistType = PlaylistFragment.TYPE_NETWORK_ARTIST;
            // The mainService fields are set before the detail screen opens and before the refresh
            // event, so whatever reacts to either can read the new selection.
            mainService.mainActivity.ARTIST_DETAIL_FRAGMENT_TAG();
            // Posted sticky, so a subscriber that registers after this moment still receives
            // "refreshPlaylist".
            EventBus.getDefault().postSticky("refreshPlaylist");
        });
        artistsAdapter.bindToRecyclerView(binding.recylerView);
        artistsAdapter.setEmptyView(R.layout.emty_data_view);
        // The order of these adds defines the chip indexes. Inserting or reordering a label shifts
        // the code that each position sends unless the get...Code methods change with it.
        areaList.add(getString(R.string.inland));
        areaList.add(getString(R.string.hong_kong_and_taiwan));
        areaList.add(getString(R.string.europe_and_america));
        areaList.add(getString(R.string.japan));
        areaList.add(getString(R.string.korea));
        sexList.add(getString(R.string.man));
        sexList.add(getString(R.string.woman));
        sexList.add(getString(R.string.combination));
        typeList.add(getString(R.string.pop));
        typeList.add(getString(R.string.rock));
        typeList.add(getString(R.string.ballad));
        typeList.add(getString(R.string.electronic));
        typeList.add(getString(R.string.jazz));
        typeList.add(getString(R.string.hip_hop));
        typeList.add(getString(R.string.r_b));
        typeList.add(getString(R.string.light_music));
        typeList.add(getString(R.string.folk_song));
        typeList.add(getString(R.string.classical));
        typeList.add(getString(R.string.chinese_style));
        typeList.add(getString(R.string.blues));
        typeList.add(getString(R.string.country));
        // The rows are built only after the label lists are filled, because each adapter reads its
        // list when drawing chips.
        addAreaFlow();
        addSexFlow();
        addTypeFlow();
        // "All" resets the index to -1, highlights itself, redraws the row so no chip is
        // highlighted, and requests again. The row's getView greys "All" only when a chip matches
        // the index, so the highlight set here stays.
        binding.areaAll.setOnClickListener(view -> {
                    areaPos =-1;
                    binding.areaAll.setTextColor(Color.WHITE);
                    binding.areaAll.setBackgroundResource(R.drawable.select_params_bg);
                    binding.areaFlow.clearViews();
                    addAreaFlow();
                    getDatas();
                }
        );
        binding.sexAll.setOnClickListener(view -> {
                    sexPos =-1;
                    binding.sexAll.setTextColor(Color.WHITE);
                    binding.sexAll.setBackgroundResource(R.drawable.select_params_bg);
                    binding.sexFlow.clearViews();
                    addSexFlow();
                    getDatas();
                }
        );
        binding.typeAll.setOnClickListener(view -> {
                    typePos =-1;
                    binding.typeAll.setTextColor(Color.WHITE);
                    binding.typeAll.setBackgroundResource(R.drawable.select_params_bg);
                    binding.typeFlow.clearViews();
                    addTypeFlow();
                    getDatas();
                }
        );
        // First request: all three indexes are still -1, so every code is -100.
        getDatas();
    }

    /**
     * Turns areaPos into the area code sent with the request. -1, or any index outside 0..4, gives
     * -100. For example, index 2, the third label added, sends 5.
     */
    private int getAreaCode(){
        if(areaPos ==-1){
            return -100;
        }else if(areaPos ==0){
            return 200;
        }else if(areaPos ==1){
            return 2;
        }else if(areaPos ==2){
            return 5;
        }else if(areaPos ==3){
            return 4;
        }else if(areaPos ==4){
            return 3;
        }

        return -100;
    }

    /**
     * For indexes 0..2 the sex code equals the index. -1 or anything else gives -100.
     */
    private int getSexCode(){
        if(sexPos ==-1){
            return -100;
        }else {
            if(sexPos ==0){
                return 0;
            }else  if(sexPos ==1){
                return 1;
            }else  if(sexPos ==2){
                return 2;
            }
        }

        return -100;
    }

    /**
     * The type codes are not contiguous. For example, index 6 sends 8, index 9 sends 14 and index
     * 12 sends 25. -1 or an index past 12 gives -100.
     */
    private int getTypeCode(){
        if(typePos ==-1){
            return -100;
        }else {
            if(typePos ==0){
                return 1;
            }else  if(typePos ==1){
                return 2;
            }else  if(typePos ==2){
                return 3;
            }else  if(typePos ==3){
                return 4;
            }else  if(typePos ==4){
                return 5;
            }else  if(typePos ==5){
                return 6;
            }else  if(typePos ==6){
                return 8;
            }else  if(typePos ==7){
                return 9;
            }else  if(typePos ==8){
                return 10;
            }else  if(typePos ==9){
                return 14;
            }else  if(typePos ==10){
                return 19;
            }else  if(typePos ==11){
                return 20;
            }else  if(typePos ==12){
                return 25;
            }
        }

        return -100;
    }

    /**
     * Sends the singer-list request through the application's Retrofit manager with the three
     * current codes. Every filter change calls this, and each successful response replaces both
     * lists.
     */
    private void getDatas() {
        ((UIApplication)mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication)mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getSingerList(getAreaCode(),getSexCode(),getTypeCode()), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                GetArtistsResultBean getAlbumResultBean = gson.fromJson(result,GetArtistsResultBean.class);
                // Code 30003 calls outTimeLogin(false) and then still reaches the isSuccess check.
                // 50006 and 50018 post sticky bind events, and 50016 calls
                // PlatformFragment.bindWyy. All three of these return before the list update and
                // before the loading-dialog hide below.
                if(getAlbumResultBean.getCode()==30003){
                    MainActivity mainActivity = mainService.mainActivity;
                    if(mainActivity!=null) {
                        mainActivity.outTimeLogin(false);
                    }
                }else if(getAlbumResultBean.getCode()==50006){
                    EventBus.getDefault().postSticky("bindQQMusic");
                    return;
                }else if(getAlbumResultBean.getCode()==50016){
                    PlatformFragment.bindWyy(getActivity());
                    return;
                }else if(getAlbumResultBean.getCode()==50018){
                    EventBus.getDefault().postSticky("bindKugou");
                    return;
                }

                if(getAlbumResultBean.isSuccess()){
                    artistlist.clear();
                    allArtistlist.clear();
                    // The current search text is applied again, so a search typed before a filter
                    // change still applies to the new data. Here the match ignores case on both
                    // sides, as in the keystroke filter.
                    String key = binding.edtSearch.getText().toString();
                    // The full list is kept so that later keystrokes filter from the new data, not
                    // from the old filtered subset.
                    allArtistlist.addAll(getAlbumResultBean.getData().getSinger_list());
                    // With no search text, the whole response is shown without filtering.
                    if(key.equals("")){
                        artistlist.addAll(getAlbumResultBean.getData().getSinger_list());
                    }else{
                        for(GetArtistsResultBean.DataDTO.SingerListDTO singerListDTO:getAlbumResultBean.getData().getSinger_list()){
                            if(singerListDTO.getSinger_name().toLowerCase().contains(key.toLowerCase())){
                                artistlist.add(singerListDTO);
                            }
                        }
                    }


                    // Same empty-result rule as the keystroke filter.
                    binding.recylerView.setVisibility(artistlist.size()==0? View.GONE:View.VISIBLE);
                    artistsAdapter.notifyDataSetChanged();
                }

                // getActivity() is null once the fragment is detached, so the dialog is hidden
                // only while attached. Failures below take the same path.
                if(getActivity()!=null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
            }

            @Override
            public void onFailed(String error) {
                if(getActivity()!=null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }


    /**
     * Installs a new FlowAdapter that inflates one chip for each area label. The chip at areaPos
     * is drawn white on the selected background, and the others grey. Called again after each
     * change so the highlight follows the index.
     */
    public void addAreaFlow() {
        binding.areaFlow.setAdapter(new FlowAdapter(areaList) {
            @Override
            public View getView(int position) {
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.artist_params_item, null, false);
                TextView auto_tv = itemView.findViewById(R.id.auto_tv);
                auto_tv.setText(areaList.get(position));
                if (position == areaPos) {
                    auto_tv.setTextColor(Color.WHITE);
                    auto_tv.setBackgroundResource(R.drawable.select_params_bg);
                    // Drawing the selected chip also greys "All", so the two states never show as
                    // selected together.
                    binding.areaAll.setTextColor(Color.parseColor("#888888"));
                    binding.areaAll.setBackgroundResource(R.drawable.unselect_params_bg);
                } else {
                    auto_tv.setTextColor(Color.parseColor("#888888"));
                    auto_tv.setBackgroundResource(R.drawable.unselect_params_bg);
                }
                return itemView;
            }
        });
        // The click listener is set again each time the row is rebuilt.
        binding.areaFlow.setOnItemClickListener((position, view) -> {
            selectArea(position,view);
        });
    }

    /**
     * Stores the tapped index, clears the existing chip views, rebuilds the row with the new
     * highlight, then requests data for the new filter.
     */
    private void selectArea(int position,View v){
        areaPos = position;
        binding.areaFlow.clearViews();
        addAreaFlow();
        getDatas();
    }

    /**
     * Same pattern as the area row, driven by sexList and sexPos.
     */
    private void addSexFlow() {
        binding.sexFlow.setAdapter(new FlowAdapter(sexList) {
            @Override
            public View getView(int position) {
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.artist_params_item, null, false);
                TextView auto_tv = itemView.findViewById(R.id.auto_tv);
                auto_tv.setText(sexList.get(position));
                if (position == sexPos) {
                    auto_tv.setTextColor(Color.WHITE);
                    auto_tv.setBackgroundResource(R.drawable.select_params_bg);
                    binding.sexAll.setTextColor(Color.parseColor("#888888"));
                    binding.sexAll.setBackgroundResource(R.drawable.unselect_params_bg);
                } else {
                    auto_tv.setTextColor(Color.parseColor("#888888"));
                    auto_tv.setBackgroundResource(R.drawable.unselect_params_bg);
                }
                return itemView;
            }
        });
        binding.sexFlow.setOnItemClickListener((position, view) -> {
            selectSex(position,view);
        });
    }

    private void selectSex(int position,View v){
        sexPos = position;
        binding.sexFlow.clearViews();
        addSexFlow();
        getDatas();
    }

    /**
     * Same pattern as the area row, driven by typeList and typePos.
     */
    private void addTypeFlow() {
        binding.typeFlow.setAdapter(new FlowAdapter(typeList) {
            @Override
            public View getView(int position) {
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.artist_params_item, null, false);
                TextView auto_tv = itemView.findViewById(R.id.auto_tv);
                auto_tv.setText(typeList.get(position));
                if (position == typePos) {
                    auto_tv.setTextColor(Color.WHITE);
                    auto_tv.setBackgroundResource(R.drawable.select_params_bg);
                    binding.typeAll.setTextColor(Color.parseColor("#888888"));
                    binding.typeAll.setBackgroundResource(R.drawable.unselect_params_bg);
                } else {
                    auto_tv.setTextColor(Color.parseColor("#888888"));
                    auto_tv.setBackgroundResource(R.drawable.unselect_params_bg);
                }
                return itemView;
            }
        });
        binding.typeFlow.setOnItemClickListener((position, view) -> {
            selectType(position,view);
        });
    }

    private void selectType(int position,View v){
        typePos = position;
        binding.typeFlow.clearViews();
        addTypeFlow();
        getDatas();
    }

     public void correctFragmentNameList(){
        // Append this fragment after MainFragment and drop duplicate names, keeping order
        if(((MainActivity)getActivity()).fragmentNameList.get(((MainActivity)getActivity()).fragmentNameList.size()-1).equals("MainFragment")){
            ((MainActivity)getActivity()).fragmentNameList.add("ArtistFragment");
        }
        // A LinkedHashSet keeps the first occurrence of each name in order; e.g. [MainFragment,
        // ArtistFragment, X, ArtistFragment] becomes [MainFragment, ArtistFragment, X]. Needs
        // getActivity() to be a MainActivity with a non-empty list.
        LinkedHashSet<String>  set = new LinkedHashSet<>(((MainActivity)getActivity()).fragmentNameList);
        ArrayList<String> listWithoutDuplicates = new ArrayList<>(set);
        ((MainActivity) getActivity()).fragmentNameList.clear();
        ((MainActivity) getActivity()).fragmentNameList.addAll(listWithoutDuplicates);
    }

    /**
     * Removes this fragment through the host activity's support fragment manager. commit()
     * schedules the removal rather than running it at once.
     */
    private void closeFragment(View view){
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String message) {
        // A back press is delivered as "onBackPressed" plus this class's full name. It is routed
        // through the back button so that it follows the same close path.
        if (message.equals("onBackPressed".concat(getClass().getName()))) {
            binding.backBtn.performClick();
        }
    }

}
