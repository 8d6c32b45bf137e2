/*
 * Lists stations from the 90s90s endpoint with a live name search and plays a tapped station with
 * the visible list as its queue, reusing the 80er screen's binding, fragment layout and row
 * layout. After the service connects, initViews sets up the back button, search watcher and
 * RecyclerView, then getFms stores the full response in allFmList and the keyword matches in
 * fmList. Editing the search text refilters the cached allFmList without a new request, and both
 * paths renumber item types so only the first row gets type 0. The back button and an EventBus
 * string keyed on this class's name both lead to onBackClick.
 */
package com.galroria.network.fragments;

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
import com.galroria.network.adapters.Fm90sAdapter;
import com.galroria.network.beans.Fm90Bean;
import com.galroria.network.databinding.FragmentFm80erBinding;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.MusicDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fm90sFragment extends BaseFragment<FragmentFm80erBinding> {
    /**
     * fmList is what the adapter shows and onItemClick indexes into; allFmList holds every station
     * from the last successful response and is the source each filter pass copies from.
     */
    List<Fm90Bean.DataDTO> fmList = new ArrayList<>();
    List<Fm90Bean.DataDTO> allFmList = new ArrayList<>();
    Fm90sAdapter adapter;
    /**
     * Empty means no filter; getFms also reads it, so a keyword typed during the request is
     * applied to the response.
     */
    String keyWord = "";

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String message) {
        // Only "onBackPressed" plus this class's fully qualified name triggers the back path;
        // performClick routes it through onBackClick.
        if (message.equals("onBackPressed".concat(this.getClass().getName()))) {
            binding.backBtn.performClick();
        }
    }

    private void getFms() {
        // Clearing both lists first means a failed request normally leaves fmList empty, so
        // onFailed shows the no-data layout.
        fmList.clear();
        allFmList.clear();
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).get90s90sList(), new ModelListener() {

            @Override
            public void onFailed(String msg) {
                binding.noDataLayout.setVisibility(fmList.size() == 0 ? View.VISIBLE : View.GONE);
                binding.radioRecyclerview.setVisibility(fmList.size() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onSuccess(String bean) {
                Fm90Bean dataBean = gson.fromJson(bean, Fm90Bean.class);
                // On code 30003 the re-login flow starts, but the method does not return; it goes
                // on to read getData() and refresh the list with whatever the response holds.
                if (dataBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }

                // A null data list adds nothing, so fmList stays empty and the no-data layout is
                // shown.
                if (dataBean.getData() != null) {
                    allFmList.addAll(dataBean.getData());
                }
                // String.contains is case-sensitive, so the keyword "Hits" keeps "Hits 90s" but
                // drops "hits 90s".
                if (keyWord.isEmpty()) {
                    fmList.addAll(allFmList);
                } else {
                    for (Fm90Bean.DataDTO dataDTO : allFmList) {
                        if (dataDTO.getName().contains(keyWord)) {
                            fmList.add(dataDTO);
                        }
                    }
                }
                if (fmList.size() != 0) {
                    // For three matches the types become 0, 1, 1.
                    for (int i = 0; i < fmList.size(); i++) {
                        if (i == 0) {
                            fmList.get(i).setItemType(0);
                        } else {
                            fmList.get(i).setItemType(1);
                        }
                    }
                }
                // fmList was changed in place, so the adapter built with it is told to redraw, and
                // the empty state and list visibility follow the new size.
                adapter.notifyDataSetChanged();
                binding.noDataLayout.setVisibility(fmList.size() == 0 ? View.VISIBLE : View.GONE);
                binding.radioRecyclerview.setVisibility(fmList.size() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void initViews() {
        binding.backBtn.setOnClickListener(view -> {
            onBackClick(view);
        });
        // Both screens inflate fragment_fm_80er, so this title is the visible text that sets this
        // screen apart.
        binding.titleTv.setText("90s90s Radio");
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each edit refilters the cached allFmList instead of calling getFms again.
                keyWord = charSequence.toString();

                fmList.clear();
                if (keyWord.isEmpty()) {
                    fmList.addAll(allFmList);
                } else {
                    for (Fm90Bean.DataDTO dataDTO : allFmList) {
                        if (dataDTO.getName().contains(keyWord)) {
                            fmList.add(dataDTO);
                        }
                    }
                }
                // Types are renumbered after every filter so the row that is now first gets type
                // 0, as in getFms.
                for (int j = 0; j < fmList.size(); j++) {
                    fmList.get(j).setItemType(j == 0 ? 0 : 1);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.radioRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter has to exist before getFms runs, because both response callbacks use it.
        adapter = new Fm90sAdapter(getActivity(), R.layout.fms_80_list_item_large, fmList);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onItemClick(baseQuickAdapter, view, i);
        });
        binding.radioRecyclerview.setAdapter(adapter);
        getFms();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are only inflated here; listeners and data are set up later in
        // onServiceConnected.
        setContentView(inflater, R.layout.fragment_fm_80er, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // initViews waits for the service because getFms and the click handlers reach
        // mainService.mainActivity.
        initViews();
    }

    private void onBackClick(View view) {
        // The fragment is removed directly, and the literal name removed from fragmentNameList
        // must match the entry kept for this fragment.
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        mainService.mainActivity.fragmentNameList.remove("Fm90sFragment");
        mainService.mainActivity.setShowBottomLayout();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The item and the queue both come from fmList, so position selects the same station in
        // each. This source sends "5" as its terrace type, where the 80er list sends "6".
        MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
        dataBean.setDataType("fm");
        dataBean.setUploadType("4");
        // Fields are read from the filtered fmList, so position means the row as shown after any
        // search. The numeric id becomes both the id and the FM type code as strings, and tags
        // fill city, artist and description.
        dataBean.setId(String.valueOf(fmList.get(position).getId()));
        dataBean.setName(fmList.get(position).getName());
        dataBean.setCity(fmList.get(position).getTags());
        dataBean.setArtist(fmList.get(position).getTags());
        dataBean.setCoverUrl(fmList.get(position).getCover());
        dataBean.setPlayUrl(fmList.get(position).getUrl());
        dataBean.setFmDescription(fmList.get(position).getTags());
        dataBean.setFmTypeCode("" + fmList.get(position).getId());
        dataBean.setUnload_terrace_type("5");
        dataBean.setMusicType("fm");
        ArrayList<MusicDataBean.DataBean> musicDataBeans = new ArrayList<>();
        // Builds the queue from every visible station in display order, with the same mapping as
        // the clicked item.
        for (Fm90Bean.DataDTO net : fmList) {
            MusicDataBean.DataBean queueBean = new MusicDataBean.DataBean();
            queueBean.setDataType("fm");
            queueBean.setUploadType("4");
            queueBean.setId(String.valueOf(net.getId()));
            queueBean.setName(net.getName());
            queueBean.setCity(net.getTags());
            queueBean.setArtist(net.getTags());
            queueBean.setCoverUrl(net.getCover());
            queueBean.setPlayUrl(net.getUrl());
            queueBean.setFmDescription(net.getTags());
            queueBean.setFmTypeCode("" + net.getId());
            queueBean.setUnload_terrace_type("5");
            queueBean.setMusicType("fm");
            musicDataBeans.add(queueBean);
        }
        // The clicked bean, the whole queue and the clicked index are passed together.
        mainService.mainActivity.playOneMusic(dataBean, musicDataBeans, position, true);
    }
}
