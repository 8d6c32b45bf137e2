/*
 * Shows a vertical list of rank entries fetched from the network. onServiceConnected wires the
 * back button and the list adapter, then requests the list. A successful reply replaces ranklist's
 * contents and notifies the adapter, which was built over that same list. String messages on
 * EventBus trigger back navigation or switch the list's bottom padding between 25 dp and 5 dp.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.WyyTopListDetailAdapter;
import com.galroria.network.beans.WyyTopListResultBean;
import com.galroria.network.databinding.FragmentWyyRankDetailBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WyyRankDetailFragment extends BaseFragment<FragmentWyyRankDetailBinding> {
    WyyTopListDetailAdapter wyyTopListDetailAdapter;
    /**
     * Shared with the adapter as its data. It is cleared before each refill, so a repeated request
     * never duplicates entries.
     */
    List<WyyTopListResultBean.DataDTO> ranklist=new ArrayList<>();


    private void getTopList(){
        // Runs with no attachment check and dereferences mainService.mainActivity, so it relies on
        // being called from onServiceConnected after the service is connected.
        ApiService apiService=((UIApplication)mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class);
        UIApplication.myRetrofitManager.excute(apiService.getWyyTopList(), new ModelListener() {
            @Override
            public void onSuccess(String s) {
                WyyTopListResultBean resultBean = gson.fromJson(s, WyyTopListResultBean.class);
                // Code 30003 calls outTimeLogin yet falls through to the isSuccess check. Code
                // 50016 opens the binding flow and returns without touching the list.
                if (resultBean.getCode()==30003) {
                    if (mainService.mainActivity!=null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }
                else if (resultBean.getCode()==50016) {
                    PlatformFragment.bindWyy(getActivity());
                    return;
                }
                if(resultBean.isSuccess()){
                    ranklist.clear();
                    ranklist.addAll(resultBean.getData());
                    wyyTopListDetailAdapter.notifyDataSetChanged();

                }
            }

            // Failures change nothing, so the list keeps what it held, which is empty on the first
            // load.
            @Override
            public void onFailed(String e) {

            }
        });

    }


    private void initViews() {
        binding.backBtn.setOnClickListener(this::closeFragment);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter is built before getTopList runs, so onSuccess always finds it ready to
        // notify.
        wyyTopListDetailAdapter = new WyyTopListDetailAdapter(mainService, R.layout.rank_list_item_one_wyy, ranklist);
        binding.recyclerView.setAdapter(wyyTopListDetailAdapter);
        getTopList();

    }
    @Override
    public void onServiceConnected() {
        initViews();
    }

    private void closeFragment(View view) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
        if (msg.equals("onBackPressed" + getClass().getName())) {
            binding.backBtn.performClick();
        } else if (msg.equals("setBigListPaddingBottom")) {
            // Big-list mode gives 25 dp of bottom padding and little-list mode 5 dp. Only these
            // two exact messages change the padding.
            binding.recyclerView.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), (float) 25));
        } else if (msg.equals("setLittleListPaddingBottom")) {
            binding.recyclerView.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), (float) 5));

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_wyy_rank_detail, container);
        return binding.getRoot();
    }
}
