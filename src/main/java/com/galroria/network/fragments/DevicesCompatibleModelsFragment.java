/*
 * Shows a vertically scrolling three-column grid of compatible device models for one device type,
 * loaded from the server 18 per page. setType stores the type in the fragment arguments. Once the
 * service connects, initViews reads that type, wires pull-to-refresh and load-more, and fetches
 * page one. getDeviceModels appends each returned page to modelList, the list the adapter also
 * displays, and advances currentIndex.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.CompatibleModelAdapter;
import com.galroria.network.beans.CompatibleModelResultBean;
import com.galroria.network.databinding.FragmentDevicesCompatibleModelBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.networks.MyRetrofitManager;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public  class DevicesCompatibleModelsFragment extends BaseFragment<FragmentDevicesCompatibleModelBinding> {
    /**
     * The adapter is given this same list in initViews and getDeviceModels changes it in place, so
     * reassigning it would disconnect the grid from the data.
     */
    List<CompatibleModelResultBean.DataDTO> modelList=new ArrayList<>();
    CompatibleModelAdapter adapter;
    /**
     * Sent as the device type in each request; initViews replaces this default with the value
     * passed to setType.
     */
    String type="WiFi";
    /**
     * One-based number of the page the next request asks for.
     */
    int currentIndex=1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(layoutInflater, R.layout.fragment_devices_compatible_model, container);
        return binding.getRoot();
    }
    @Override
    public void onServiceConnected() {
        // getDeviceModels reads mainService.mainActivity, so the views and the first load wait
        // until the service is connected.
        initViews();
    }
    /**
     * Returns this so it can be chained after construction; it must run before initViews, whose
     * getArguments call depends on the Bundle set here.
     */
    public DevicesCompatibleModelsFragment setType(String type){
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        setArguments(bundle);
        return this;
    }
    /**
     * With isRefresh true it restarts from page one with an empty list; with false it appends the
     * next page.
     */
    private void getDeviceModels(boolean isRefresh){
        if(isRefresh){
            currentIndex=1;
            modelList.clear();
            // Notifying at once empties the grid before the first page arrives.
            adapter.notifyDataSetChanged();
        }
        MyRetrofitManager myRetrofitManager = ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager;
        // Asks for page currentIndex with a page size of 18: a refresh asks for page 1, and after
        // a successful refresh a load more asks for page 2.
        myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getCompatibleModels(type,currentIndex,18), new ModelListener() {
            @Override
            public void onSuccess(String json) {
                CompatibleModelResultBean compatibleModelResultBeans = gson.fromJson(json, CompatibleModelResultBean.class);
                // Code 30003 calls outTimeLogin(false) on the activity; the rest of this handler
                // still runs afterwards.
                if (compatibleModelResultBeans.getCode()==30003){
                    MainActivity mainActivity=mainService.mainActivity;
                    if (mainActivity!=null){
                        mainActivity.outTimeLogin(false);
                    }
                }
                modelList.addAll(compatibleModelResultBeans.getData());
                adapter.notifyDataSetChanged();
                // The page advances after each response. A failed page below does not advance it,
                // so the next load more asks for that page again.
                currentIndex++;
                // Both finish calls run because the same handler serves refresh and load more.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
            }

            @Override
            public void onFailed(String message) {
                Log.d("test","getBroadcastListonerromsg:"+message);
                // The list and currentIndex stay unchanged here; only the indicators and header
                // animation are reset.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
            }
        });
    }

    private void initViews() {
        // A missing "type" key falls back to "WiFi".
        type=getArguments().getString("type","WiFi");
        binding.recyclerview.setPadding(0, 0, 0, 5);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.hearderView.playAnimation();
                getDeviceModels(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreDeviceModels(refreshLayout));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(),3,GridLayoutManager.VERTICAL,false));
        adapter=new CompatibleModelAdapter(R.layout.compatible_model_list_item,modelList);
        adapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {

        });
        binding.recyclerview.setAdapter(adapter);

        // Initial load uses the refresh path, but the header animation is not started.
        getDeviceModels(true);
    }

    /**
     * 加载更多设备型号列表
     */
    private  void loadMoreDeviceModels(RefreshLayout refreshlayout) {
        getDeviceModels(false);
    }
}
