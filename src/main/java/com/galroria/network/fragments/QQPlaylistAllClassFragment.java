/*
 * Lists every playlist classification group in a vertical RecyclerView. When a recently used group
 * is stored in sharedPreferences under historyClassGroup, it is placed first. Each fetch parses
 * the server reply and refreshes the stored labels' names from it. It then refills the list shared
 * with QQAllPlaylistClassAdapter in place and notifies the adapter. The adapter is also given a
 * callback that runs the fetch again.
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
import com.galroria.network.adapters.QQAllPlaylistClassAdapter;
import com.galroria.network.beans.QQSonglistClassifyResultBean;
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

public class QQPlaylistAllClassFragment extends BaseFragment<FragmentPlaylistAllClassBinding> {
    QQAllPlaylistClassAdapter classAdapter;
    /**
     * The adapter holds this same list object, so it must be cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    List<QQSonglistClassifyResultBean.DataDTO.GroupDTO> classGroupList = new ArrayList<>();

    private void getSongListClassify() {
        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication())
                .myRetrofitManager.createString(ApiService.class)
                .getSongListClassify(1, MyToolsUtil.isZh(UIApplication.instance) ? 0 : 1), new ModelListener() {
            @Override
            public void onSuccess(String model) {
                QQSonglistClassifyResultBean qqSonglistClassifyResultBean = gson.fromJson(model, QQSonglistClassifyResultBean.class);
                if (qqSonglistClassifyResultBean.getCode() == 30003 && mainService.mainActivity != null) {
                    mainService.mainActivity.outTimeLogin(false);
                }
                if (qqSonglistClassifyResultBean.isSuccess()) {
                    // Clearing first makes each reload replace the rows instead of adding to them.
                    classGroupList.clear();
                    //读取本地的历史类别记录
                    try {
                        LogUtils.e("test", "historyClassGroup:" + sharedPreferences.getString("historyClassGroup", ""));
                        // Any failure here, such as malformed stored JSON or a missing label list,
                        // goes to the catch block, so the server groups below are still shown
                        // without the history row.
                        QQSonglistClassifyResultBean.DataDTO.GroupDTO historyClassGroup = gson.fromJson(sharedPreferences.getString("historyClassGroup", ""), QQSonglistClassifyResultBean.DataDTO.GroupDTO.class);
                        // Only a non-empty stored group is shown. Its name is replaced with the
                        // localized recently used string.
                        if (historyClassGroup != null && historyClassGroup.getLabel().size() != 0) {
                            historyClassGroup.setGroup_name(getString(R.string.recently_used));
                            // Stored labels take their current names from server labels with the
                            // same id, so they follow the request language. Example: a stored id
                            // whose server label is now Pop is shown as Pop. Ids the server no
                            // longer sends keep their stored names.
                            for (QQSonglistClassifyResultBean.DataDTO.GroupDTO groupDTO : qqSonglistClassifyResultBean.getData().getGroup()) {
                                for (QQSonglistClassifyResultBean.DataDTO.GroupDTO.LabelDTO labelDTO : groupDTO.getLabel()) {
                                    for (QQSonglistClassifyResultBean.DataDTO.GroupDTO.LabelDTO historyLabelDTO : historyClassGroup.getLabel()) {
                                        if (labelDTO.getId().equals(historyLabelDTO.getId())) {
                                            historyLabelDTO.setName(labelDTO.getName());
                                        }
                                    }
                                }
                            }

                            // Added before the server groups so the history appears as the first
                            // row.
                            classGroupList.add(historyClassGroup);
                        }
                    } catch (Exception ignored) {
                    }
                    classGroupList.addAll(qqSonglistClassifyResultBean.getData().getGroup());
                    classAdapter.notifyDataSetChanged();
                }
            }

            // Unlike the classify tabs page, a failed request here shows the failure message as a
            // toast when the activity exists.
            @Override
            public void onFailed(String s) {
                if (mainService.mainActivity != null) {
                    mainService.mainActivity.showToast(s);
                }
            }
        });
    }

    private void initViews() {
        binding.backBtn.setOnClickListener(v -> getActivity().getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commit());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The callback reruns getSongListClassify, which lets the adapter rebuild the whole list,
        // history row included, from a new request.
        classAdapter = new QQAllPlaylistClassAdapter(mainService, sharedPreferences, R.layout.all_playlist_class_list_item, classGroupList, () -> getSongListClassify());
        binding.recyclerView.setAdapter(classAdapter);

        // The first fetch happens after the adapter is attached, so notifyDataSetChanged in
        // onSuccess has an adapter to notify.
        getSongListClassify();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleEventBus(String message) {
        // Padding commands act on the recycler view here, because this page has no pager.
        if (message.equals(("onBackPressed").concat(this.getClass().getName()))) {
            binding.backBtn.performClick();
        } else if (message.equals("setBigListPaddingBottom")) {
            binding.recyclerView.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (message.equals("setLittleListPaddingBottom")) {
            binding.recyclerView.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_playlist_all_class, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // All setup waits for BaseFragment's service callback, as on the other classify pages.
        initViews();
    }
}
