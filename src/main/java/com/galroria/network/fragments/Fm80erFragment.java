/*
 * Shows a searchable list of radio stations loaded from the harmony FM endpoint, and plays a
 * tapped station with the visible list as its queue. Once the service connects, initViews wires
 * the back button, search box and RecyclerView, then getFms stores the full response in allFmList
 * and the stations whose name contains the current keyword in fmList. The search watcher rebuilds
 * fmList from allFmList on each edit without a new request. Both paths give the first row item
 * type 0 and every later row type 1 before refreshing the adapter. A tap on the back button and a
 * matching EventBus string both end in onBackClick.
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
import com.galroria.network.adapters.Fm80erAdapter;
import com.galroria.network.beans.Fm80Bean;
import com.galroria.network.databinding.FragmentFm80erBinding;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.MusicDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fm80erFragment extends BaseFragment<FragmentFm80erBinding> {
    /**
     * fmList is the filtered list the adapter shows and onItemClick indexes into; allFmList keeps
     * every station from the last successful response and is what each filter pass rebuilds fmList
     * from.
     */
    List<Fm80Bean.DataDTO> fmList = new ArrayList<>();
    List<Fm80Bean.DataDTO> allFmList = new ArrayList<>();
    Fm80erAdapter adapter;
    /**
     * Current search text, where empty means no filter. getFms reads it too, so text typed while a
     * request is in flight is applied when the response arrives.
     */
    String keyWord = "";

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String message) {
        // Matches only "onBackPressed" followed by this class's fully qualified name, so back
        // events meant for other fragments are ignored; performClick then runs the same
        // onBackClick path as a tap.
        if (message.equals("onBackPressed".concat(this.getClass().getName()))) {
            binding.backBtn.performClick();
        }
    }


    private void getFms() {
        // Both lists are emptied before the request, so after a failure fmList is normally empty
        // and onFailed shows the no-data layout.
        fmList.clear();
        allFmList.clear();
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getHarmonyFmList(), new ModelListener() {

            @Override
            public void onFailed(String msg) {
                binding.noDataLayout.setVisibility(fmList.size() == 0 ? View.VISIBLE : View.GONE);
                binding.radioRecyclerview.setVisibility(fmList.size() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onSuccess(String bean) {
                Fm80Bean dataBean = gson.fromJson(bean, Fm80Bean.class);
                // Code 30003 starts the re-login flow and stops here without reading getData().
                if (dataBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                    return;
                }

                allFmList.addAll(dataBean.getData());
                // Same filter as the search watcher: String.contains is case-sensitive, so the
                // keyword "Rock" keeps "Rock 80s" but drops "rock 80s".
                if (keyWord.isEmpty()) {
                    fmList.addAll(allFmList);
                } else {
                    for (Fm80Bean.DataDTO dataDTO : allFmList) {
                        if (dataDTO.getName().contains(keyWord)) {
                            fmList.add(dataDTO);
                        }
                    }
                }
                if (fmList.size() != 0) {
                    // With three matches the item types become 0, 1, 1; only the first row gets
                    // type 0.
                    for (int i = 0; i < fmList.size(); i++) {
                        if (i == 0) {
                            fmList.get(i).setItemType(0);
                        } else {
                            fmList.get(i).setItemType(1);
                        }
                    }
                }
                // The adapter was built with fmList, so it is told to redraw after the list
                // changed, and the empty state and list visibility then follow the new size.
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
        binding.titleTv.setText("80er-Radio harmony");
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
                    for (Fm80Bean.DataDTO dataDTO : allFmList) {
                        if (dataDTO.getName().contains(keyWord)) {
                            fmList.add(dataDTO);
                        }
                    }
                }
                // Types are reassigned after every filter pass so that whichever row is now first
                // gets type 0, matching getFms.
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
        adapter = new Fm80erAdapter(getActivity(), R.layout.fms_80_list_item_large, fmList);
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
        // The fragment is removed directly, not popped from a back stack, and the literal name
        // removed from fragmentNameList must match the entry kept for this fragment.
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        mainService.mainActivity.fragmentNameList.remove("Fm80erFragment");
        mainService.mainActivity.setShowBottomLayout();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The clicked station and the queue are both built from fmList, so position points at the
        // same station in each.
        MusicDataBean.DataBean dataBean = new MusicDataBean.DataBean();
        dataBean.setDataType("fm");
        dataBean.setUploadType("4");
        // Fields come from the filtered fmList, so position refers to the row as currently shown
        // after any search. The numeric id is stored twice as a string, as id and as FM type code,
        // and the tags fill city, artist and description.
        dataBean.setId(String.valueOf(fmList.get(position).getId()));
        dataBean.setName(fmList.get(position).getName());
        dataBean.setCity(fmList.get(position).getTags());
        dataBean.setArtist(fmList.get(position).getTags());
        dataBean.setCoverUrl(fmList.get(position).getCover());
        dataBean.setPlayUrl(fmList.get(position).getUrl());
        dataBean.setFmDescription(fmList.get(position).getTags());
        dataBean.setFmTypeCode("" + fmList.get(position).getId());
        dataBean.setUnload_terrace_type("6");
        dataBean.setMusicType("fm");
        ArrayList<MusicDataBean.DataBean> musicDataBeans = new ArrayList<>();
        // The queue holds every visible station in display order, using the same field mapping as
        // the clicked item.
        for (Fm80Bean.DataDTO net : fmList) {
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
            queueBean.setUnload_terrace_type("6");
            queueBean.setMusicType("fm");

            musicDataBeans.add(queueBean);
        }

        // The clicked bean, the whole queue and the clicked index are handed over together.
        mainService.mainActivity.playOneMusic(dataBean, musicDataBeans, position, true);
    }
}
