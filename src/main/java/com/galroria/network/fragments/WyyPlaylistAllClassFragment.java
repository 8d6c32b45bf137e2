/*
 * Shows a vertical list of playlist category groups fetched from the server, with a "recently
 * used" group rebuilt from saved history placed first. Once the service connects, initViews wires
 * the back button and an adapter over classGroupList, then requests the categories. The response
 * handler rebuilds classGroupList in place and notifies the adapter, and the adapter's addClass
 * callback repeats the same request so the recent group is refreshed. String events from EventBus
 * trigger back navigation or change the list's bottom padding.
 */
package com.galroria.network.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.WyyAllPlaylistClassAdapter;
import com.galroria.network.beans.WyySonglistClassifyResultBean;
import com.galroria.network.databinding.FragmentPlaylistAllClassBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WyyPlaylistAllClassFragment extends BaseFragment<FragmentPlaylistAllClassBinding> {
    WyyAllPlaylistClassAdapter classAdapter;

    /**
     * The single list instance the adapter is built with; it is only cleared and refilled in
     * place, so replacing it with a new list would leave the adapter showing the old one.
     */
    List<WyySonglistClassifyResultBean.DataDTO> classGroupList=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater,R.layout.fragment_playlist_all_class,container);
        return binding.getRoot();
    }

    /**
     * Setup waits for the service because both the adapter and the request read mainService.
     */
    @Override
    public void onServiceConnected() {
        initViews();
    }

    /**
     * The request argument is 0 when MyToolsUtil.isZh reports true for the application, otherwise
     * 1.
     */
    private void getSongListClassify(){
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getWyySongListClassify(MyToolsUtil.isZh(UIApplication.instance)?0:1),
                new ModelListener() {
                    @Override
                    public void onFailed(String err) {
                        if(mainService.mainActivity!=null){
                            mainService.mainActivity.showToast(err);
                        }
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(String result) {
                        WyySonglistClassifyResultBean bean=gson.fromJson(result,WyySonglistClassifyResultBean.class);
                        // Code 30003 calls outTimeLogin(false) and then still falls through to the
                        // isSuccess check, while code 50016 opens binding and returns without
                        // touching the list.
                        if(bean.getCode()==30003){
                            if(mainService.mainActivity!=null){
                                mainService.mainActivity.outTimeLogin(false);
                            }
                        }else if(bean.getCode()==50016){
                            PlatformFragment.bindWyy(getActivity());
                            return;
                        }
                        if(bean.isSuccess()){
                            // Cleared first so repeated calls, such as those from addClass, do not
                            // duplicate groups.
                            classGroupList.clear();
                            try {
                                LogUtils.e("test","wyyHistoryClassGroup:"+sharedPreferences.getString("wyyHistoryClassGroup",""));
                                // The saved group is read as JSON from the "wyyHistoryClassGroup"
                                // key; any exception here only skips the recent group, and the
                                // server groups are still added after the try block.
                                WyySonglistClassifyResultBean.DataDTO dto=gson.fromJson(sharedPreferences.getString("wyyHistoryClassGroup",""),WyySonglistClassifyResultBean.DataDTO.class);
                                if(dto!=null&&dto.getLabel().size()!=0){
                                    dto.setGroup_name(getString(R.string.recently_used));
                                    // For each saved label, the name is copied from every server
                                    // label with the same id, so stale stored names follow the
                                    // current response; for example, a saved label with id 5 takes
                                    // the name "Rock" if the server lists id 5 as "Rock". The cost
                                    // is server labels times saved labels.
                                    for(WyySonglistClassifyResultBean.DataDTO dataDTO:bean.getData()){
                                        for(WyySonglistClassifyResultBean.DataDTO.LabelDTO labelDTO:dataDTO.getLabel()){
                                            for(WyySonglistClassifyResultBean.DataDTO.LabelDTO labelDTO1:dto.getLabel()){
                                                if(labelDTO.getId().equals(labelDTO1.getId())){
                                                    labelDTO1.setName(labelDTO.getName());
                                                }
                                            }
                                        }
                                    }

                                    // Added before the server data so the recent group is shown at
                                    // the top.
                                    classGroupList.add(dto);
                                }
                            }catch (Exception ignored){
                            }
                            classGroupList.addAll(bean.getData());
                            classAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void initViews() {
        binding.backBtn.setOnClickListener(v -> closeFragment(v));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter receives the shared preferences and the shared list; its addClass callback
        // refetches everything.
        classAdapter = new WyyAllPlaylistClassAdapter(mainService,sharedPreferences, R.layout.wyy_all_playlist_class_list_item, classGroupList, new WyyAllPlaylistClassAdapter.OnAddHistoryClassListener() {
            @Override
            public void addClass() {
                getSongListClassify();
            }
        });
        binding.recyclerView.setAdapter(classAdapter);
        getSongListClassify();
    }

    private void closeFragment(View v){
        // Removes only this fragment from the activity's fragment manager.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String event){
        // The back event is matched against this class's full name, so other fragments' back
        // events are ignored; both padding values are converted from dp to pixels.
        if(event.equals("onBackPressed"+getClass().getName())){
            binding.backBtn.performClick();
        }else if(event.equals("setBigListPaddingBottom")) {
            binding.recyclerView.setPadding(0,0,0, DeviceUtil.dip2px(getActivity(),25));
        }else if(event.equals("setLittleListPaddingBottom")) {
            binding.recyclerView.setPadding(0,0,0, DeviceUtil.dip2px(getActivity(),5));
        }
    }
}
