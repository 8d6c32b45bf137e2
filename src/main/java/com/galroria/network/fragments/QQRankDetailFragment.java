/*
 * Loads the top-list groups into a vertical RecyclerView once the service connects. initViews
 * wires the adapter to the ranklist field and then calls getTopList. getTopList refills that same
 * list in place and notifies the adapter. A back button, or a matching bus string, removes this
 * fragment from the activity.
 */
package com.galroria.network.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.QQTopListDetailAdapter;
import com.galroria.network.beans.QQTopListResultBean;
import com.galroria.network.databinding.FragmentQqRankDetailBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QQRankDetailFragment extends BaseFragment<FragmentQqRankDetailBinding> {
    QQTopListDetailAdapter qqTopListDetailAdapter;
    /**
     * The adapter holds this exact list, so it must be cleared and refilled rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    List<QQTopListResultBean.DataDTO.GroupListDTO> ranklist=new ArrayList<>();
    @Override
    public void onServiceConnected() {
        initViews();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_qq_rank_detail, container);
        return binding.getRoot();
    }

    private void initViews() {
        binding.recyclerView
                .setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        binding.backBtn.setOnClickListener(view -> onBackClick(this, view));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is also given mainService along with the layout and the shared list.
        qqTopListDetailAdapter = new QQTopListDetailAdapter(mainService,R.layout.rank_list_item_one, ranklist);
        binding.recyclerView.setAdapter(qqTopListDetailAdapter);
        getTopList();
    }

    private void getTopList() {
        // The language flag is 0 for Chinese and 1 otherwise; isZh is checked against the
        // application instance rather than the activity.
        UIApplication.myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getTopList(MyToolsUtil.isZh(UIApplication.instance)?0:1), new ModelListener() {
            @Override
            public void onSuccess(String model) {
                QQTopListResultBean returnBean = gson.fromJson(model, QQTopListResultBean.class);
                // Code 30003 calls outTimeLogin(false), yet the success check below is still
                // evaluated.
                if (returnBean.getCode() == 30003) {
                    if (mainService.mainActivity != null) {
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }

                if (returnBean.isSuccess()) {
                    // Clear then addAll replaces the contents without replacing the list object,
                    // and notifyDataSetChanged then redraws every row.
                    ranklist.clear();
                    ranklist.addAll(returnBean.getData().getGroup_list());
                    qqTopListDetailAdapter.notifyDataSetChanged();
                }
            }
            // Failures are ignored, so the list keeps whatever it held before, which is empty on
            // the first load.
            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * Static helper that removes the given fragment through its activity's fragment manager; the
     * fragment must still be attached, or getActivity returns null.
     */
    public static void onBackClick(QQRankDetailFragment fragz,View view) {
        fragz.getActivity().getSupportFragmentManager().beginTransaction().remove(fragz).commit();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String handleEventBusString) {
        // Both padding events set the same 5dp bottom padding, so the big and little list modes
        // look the same here.
        if(handleEventBusString.equals("onBackPressed"+this.getClass().getName()))
            binding.backBtn.performClick();
        else if(handleEventBusString.equals("setBigListPaddingBottom"))
            binding.recyclerView.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        else if(handleEventBusString.equals("setLittleListPaddingBottom"))
            binding.recyclerView.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
    }
}
