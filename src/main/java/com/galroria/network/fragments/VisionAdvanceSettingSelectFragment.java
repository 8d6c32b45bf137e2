package com.galroria.network.fragments;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.Slide;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.VisionAdvanceSettingAdapter;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.VisionAdvanceListResultBean;
import com.galroria.network.customViews.MaskDialog;
import com.galroria.network.databinding.FragmentVisionAdvanceSettingSelectBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.networks.MyRetrofitManager;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisionAdvanceSettingSelectFragment extends BaseFragment<FragmentVisionAdvanceSettingSelectBinding> {

    VisionAdvanceSettingAdapter advanceSettingAdapter;

    List<VisionAdvanceListResultBean.DataDTO> platformSettingList = new ArrayList<>();
    /**
     * Setup waits for the service connection because every handler below goes through
     * mainService.mainActivity.
     */
    @Override
    public void onServiceConnected() {
        initViews();
    }
    private void initViews(){
        ((MainActivity) getActivity()).hideSlidingBar(11);
        // Stays false while this fragment is shown and is reset to true only by the back button
        // handler.
        UIApplication.isCanShowSlideBar = false;

        binding.backBtn.setOnClickListener(v -> {
            mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
            mainService.mainActivity.fragmentNameList.remove("VisionAdvanceSettingSelectFragment");
            mainService.mainActivity.setShowBottomLayout();
            UIApplication.isCanShowSlideBar = true;
            mainService.mainActivity.showSlidingBar(48);
        });
        // Load-more is disabled because the full list comes back in one request and there is no
        // paging.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    binding.hearderView.playAnimation();
                    getDatas();
            }
        });
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mainService.mainActivity,LinearLayoutManager.VERTICAL, false));
        advanceSettingAdapter = new VisionAdvanceSettingAdapter(R.layout.vision_advance_setting_list_item, platformSettingList);
        advanceSettingAdapter.bindToRecyclerView(binding.recyclerview);
        advanceSettingAdapter.setEmptyView(R.layout.emty_advance_settings_view);
        // parentPosition is the platform's index in platformSettingList, and position is the
        // scheme's index inside that platform's getList().
        advanceSettingAdapter.setOnItemLongClickListener((int parentPosition, int position, View view) -> showSchemeMenu(parentPosition, position, view));
        advanceSettingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.more_btn) {
                // When hasOverdue returns false for this terrace type, an authorization request is
                // posted on the EventBus and the detail page is not opened.
                if (!PlatformFragment.hasOverdue(platformSettingList.get(position).getTerraceType())) {
                    EventBus.getDefault().post("authPlatformByTerraceType:" + platformSettingList.get(position).getTerraceType());
                    return;
                }
                Fragment onePlatformFragment = new VisionOnePlatformAdvanceSettingSelectFragment();
                onePlatformFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                onePlatformFragment.setExitTransition(new Slide(Gravity.RIGHT));
                ((MainActivity) getActivity()).fragmentNameList.add("VisionOnePlatformAdvanceSettingSelectFragment");
                if (!onePlatformFragment.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uuid", getArguments().getString("uuid"));
                    // If several schemes have isDefault == 1, the last one wins. If none has it,
                    // "selectedId" is left out of the bundle, so the next page gets no selection.
                    platformSettingList.get(position).getList().forEach(listDTO -> {
                        if (listDTO.getIsDefault() == 1) {
                            bundle.putInt("selectedId", listDTO.getId());
                        }
                    });
                    bundle.putBoolean("isHost", getArguments().getBoolean("isHost"));
                    bundle.putString("terraceType", platformSettingList.get(position).getTerraceType());
                    bundle.putString("terraceName", DeviceFragment.getTerraceNameByTerraceType(platformSettingList.get(position).getTerraceType()));
                    onePlatformFragment.setArguments(bundle);
                    mainService.mainActivity.getSupportFragmentManager()
                            .beginTransaction().add(R.id.main_viewpager, onePlatformFragment).commit();
                    mainService.mainActivity.setHideBottomLayout();
                    mainService.mainActivity.fabBtn.setVisibility(View.GONE);
                }
            }
        });
        // Opens the create/edit page with only uuid and isHost, which is the create case.
        binding.customBtn.setOnClickListener(v -> {
            Fragment createSchemeFragment = new VisionAdvanceSettingSchemeCreateOrEditFragment();
            createSchemeFragment.setEnterTransition(new Slide(Gravity.RIGHT));
            createSchemeFragment.setExitTransition(new Slide(Gravity.RIGHT));
            ((MainActivity) getActivity()).fragmentNameList.add("VisionAdvanceSettingSchemeCreateOrEditFragment");
            if (!createSchemeFragment.isAdded()) {
                Bundle bundle = new Bundle();
                bundle.putString("uuid", getArguments().getString("uuid"));
                bundle.putBoolean("isHost", getArguments().getBoolean("isHost"));
                createSchemeFragment.setArguments(bundle);
                mainService.mainActivity.getSupportFragmentManager()
                        .beginTransaction().add(R.id.main_viewpager, createSchemeFragment).commit();
                mainService.mainActivity.setHideBottomLayout();
                mainService.mainActivity.fabBtn.setVisibility(View.GONE);
            }
        });
         getDatas();

    }
    /**
     * Called on first setup, on pull-to-refresh and on the "updateVisionAdvanceSettingList" event.
     * It replaces the whole list each time.
     */
    private void getDatas() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getAdvancedList(), new ModelListener() {
            @Override
            public void onFailed(String erroStr) {
                Log.e("test", "getUserCollects1f:" + erroStr);
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
            }

            @Override
            public void onSuccess(String responseBody) {
                VisionAdvanceListResultBean bean = gson.fromJson(responseBody, VisionAdvanceListResultBean.class);
                // Code 30003 starts the login-timeout flow, but processing does not stop here. The
                // isSuccess check and the refresh reset below still run.
                if (bean.getCode() == 30003) {

                    if (mainService.mainActivity != null)
                        mainService.mainActivity.outTimeLogin(false);
                }
                if (bean.isSuccess()) {
                    // The adapter was built with this same list object, and the field is never
                    // reassigned. The list is therefore cleared and refilled in place, so the
                    // adapter sees the new rows after notifyDataSetChanged.
                    platformSettingList.clear();
                        platformSettingList.addAll(bean.getData());
                        advanceSettingAdapter.notifyDataSetChanged();
                }

                    // The refresh header is stopped and reset whether or not the response reports
                    // success, so a non-success reply never leaves the spinner running.
                    binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
            }
        });
    }
    private void saveSettings(){
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));

        List<Map<String, Object>> dataList = new ArrayList<>();

        platformSettingList.forEach(new Consumer<VisionAdvanceListResultBean.DataDTO>() {
            @Override
            public void accept(VisionAdvanceListResultBean.DataDTO dataDTO) {
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("facilityCode", getArguments().getString("uuid"));
                    dataMap.put("terraceType", dataDTO.getTerraceType());
                    // One map is added for every platform, even when it has no default scheme;
                    // that map simply has no "id" key. If several schemes are default, the last
                    // one's id overwrites the earlier ones.
                    dataDTO.getList().forEach(new Consumer<VisionAdvanceListResultBean.DataDTO.ListDTO>() {
                        @Override
                        public void accept(VisionAdvanceListResultBean.DataDTO.ListDTO listDTO) {
                            if (listDTO.getIsDefault() == 1){
                                    dataMap.put("id", listDTO.getId());
                                }
                    }});
                    dataList.add(dataMap);
            }
        });

        LogUtils.e("uploadSelectedContent:"+gson.toJson(dataList));
        MyRetrofitManager myRetrofitManager = UIApplication.myRetrofitManager;
        // The body is a JSON array with one object per platform. For example, platforms A (default
        // scheme id 5) and B (no default) give
        // [{"facilityCode":…,"terraceType":"A","id":5},{"facilityCode":…,"terraceType":"B"}].
        myRetrofitManager.excute(myRetrofitManager.createString(ApiService.class).updateFacilityAdvanced(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(dataList))), new ModelListener() {
            @Override
            public void onFailed(String erroStr) {

                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showToast(erroStr);
            }

            @Override
            public void onSuccess(String responseBody) {
                ResopneBean bean = gson.fromJson(responseBody, ResopneBean.class);
                // The response code is passed to the shared error handler before isSuccess is
                // checked, so its handling runs on failure codes too.
                MainActivity.handleNetRequestErro(mainService.mainActivity, bean.getCode(), false);
                mainService.mainActivity.hideLoadingDialog();
                if (bean.isSuccess()) {
                    // A successful save only notifies the main vision screen. This fragment stays
                    // open.
                    EventBus.getDefault().post("update_main_vision_datas");
                } else {
                   mainService.mainActivity. showToast(bean.getMessage());
                }
            }
        });
    }

    private void showMaskDialog(View view, int menuLayout, MaskDialog.OnMenuItemClickListener onMenuItemClickListener) {
        new MaskDialog.Builder(mainService.mainActivity)
                .setTransparentRect(view)
                .setMenuLayout(menuLayout)
                .setMenuGravity(Gravity.BOTTOM)
                .setMenuMargin(20)
                .setCancelable(true)
                .setOnMenuItemClickListener(onMenuItemClickListener)
                .show(123);

    }
    private void showSchemeMenu(int parentPosition, int position, View view) {
        showMaskDialog(view, R.layout.edit_advance_setting_scheme_popu_bg, viewId -> {
                    switch (viewId) {
                        case R.id.action2_btn:
                            // The title is formatted with a count of "1" because this deletes
                            // exactly one scheme.
                            new AlertDialog.Builder(mainService.mainActivity).setTitle(getString(R.string.if_delete_one_plan, "1"))
                                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                                    .setPositiveButton(R.string.delete, (dialog, which) -> {

                                            dialog.dismiss();
                                            doDelete(parentPosition, position);

                                    }).create().show();
                            break;
                        case R.id.action1_btn:
                            // Same gate as the "more" button: when hasOverdue returns false, an
                            // authorization request is posted and the edit page is not opened.
                            if (!PlatformFragment.hasOverdue(platformSettingList.get(parentPosition).getTerraceType())) {
                                EventBus.getDefault().post("authPlatformByTerraceType:" + platformSettingList.get(parentPosition).getTerraceType());
                                return;
                            }
                            // Edit mode is the create/edit page opened with schemeId, schemeName,
                            // ids and visionType. The custom button opens the same page without
                            // them.
                            Fragment createSchemeFragment = new VisionAdvanceSettingSchemeCreateOrEditFragment();
                            createSchemeFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                            createSchemeFragment.setExitTransition(new Slide(Gravity.RIGHT));
                            ((MainActivity) getActivity()).fragmentNameList.add("VisionAdvanceSettingSchemeCreateOrEditFragment");
                            if (!createSchemeFragment.isAdded()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("uuid", getArguments().getString("uuid"));
                                bundle.putBoolean("isHost", getArguments().getBoolean("isHost"));
                                bundle.putString("selectedTerraceType",platformSettingList.get(parentPosition).getTerraceType());
                                bundle.putInt("schemeId", platformSettingList.get(parentPosition).getList().get(position).getId());
                                bundle.putString("schemeName", platformSettingList.get(parentPosition).getList().get(position).getSchemeName());
                                ArrayList<Integer> ids = new ArrayList<>();
                                platformSettingList.get(parentPosition).getList().get(position).getIds().forEach(new Consumer<VisionAdvanceListResultBean.DataDTO.ListDTO.IdsDTO>() {
                                    @Override
                                    public void accept(VisionAdvanceListResultBean.DataDTO.ListDTO.IdsDTO idsDTO) {
                                        ids.add(idsDTO.getId());
                                    }
                                });
                                // The scheme's ids are passed as one JSON string. For example, ids
                                // 3 and 7 become "[3,7]".
                                bundle.putString("ids",gson.toJson(ids));
                                // visionType is passed as a string built by concatenation. For
                                // example, 2 becomes "2".
                                bundle.putString("visionType", ""+platformSettingList.get(parentPosition).getList().get(position).getVisionType());
                                createSchemeFragment.setArguments(bundle);
                                mainService.mainActivity.getSupportFragmentManager()
                                        .beginTransaction().add(R.id.main_viewpager, createSchemeFragment).commit();
                                mainService.mainActivity.setHideBottomLayout();
                                mainService.mainActivity.fabBtn.setVisibility(View.GONE);
                            }
                            break;
                        case R.id.action0_btn:
                            LinearLayout layout = new LinearLayout(mainService.mainActivity);
                            layout.setOrientation(LinearLayout.VERTICAL);
                            EditText editColonyName = new EditText(mainService.mainActivity);
                            editColonyName.setText(platformSettingList.get(parentPosition).getList().get(position).getSchemeName());
                            editColonyName.setHint(getString(R.string.input_plan_name));
                            /* 设置输入过滤器，限定输入文本的字符长度不超过 20 */
                            editColonyName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                            editColonyName.setPadding(MyToolsUtil.dip2px(mainService.mainActivity, 32), MyToolsUtil.dip2px(mainService.mainActivity, 16), MyToolsUtil.dip2px(mainService.mainActivity, 32), MyToolsUtil.dip2px(mainService.mainActivity, 16));
                            TextView textView = new TextView(mainService.mainActivity);
                            textView.setTextColor(Color.parseColor("#ADADAD"));
                            textView.setText(getString(R.string.scheme_name_out_size_limt_rule));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                            textView.setPadding(MyToolsUtil.dip2px(mainService.mainActivity, 10), MyToolsUtil.dip2px(mainService.mainActivity, 4), 0, 0);
                            layout.addView(editColonyName);
                            layout.addView(textView);
                            new AlertDialog.Builder(mainService.mainActivity).setTitle(getString(R.string.create_plan)).setView(layout)
                                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                                    .setPositiveButton(R.string.button_sure_default, (dialog, which) -> {
                                       dialog.dismiss();
                                            // An empty name is ignored without a message and the
                                            // dialog still closes. A name made only of spaces is
                                            // not empty and is sent.
                                            if (!editColonyName.getText().toString().equals("")) {
                                                doEditName(editColonyName.getText().toString(), parentPosition, position);
                                            }

                                    })
                                    .create().show();
                            break;
                    }

        });
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String type) {
        // The class name is part of the event string, so only this fragment reacts to the back
        // press meant for it. The back button's handler does the teardown.
        if (type.equals("onBackPressed" + getClass().getName())) {
            binding.backBtn.performClick();
            return;
        }
        if (type.equals("updateVisionAdvanceSettingList")){
            getDatas();
            return;
        }
        // Saving is driven only by this event and has no button of its own in this fragment.
        if (type.equals("saveVisionAdvanceSettingSelectFragment")){
            saveSettings();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_vision_advance_setting_select, container);
        return binding.getRoot();
    }

    private void doEditName(String newName, int parentPosition, int position) {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        Map<String,Object> dataMap = new HashMap<>();
        dataMap.put("facilityCode", getArguments().getString("uuid"));
        dataMap.put("terraceType", platformSettingList.get(parentPosition).getTerraceType());
        dataMap.put("type", "4");
        dataMap.put("schemeName",newName);
        dataMap.put("id", platformSettingList.get(parentPosition).getList().get(position).getId());
        LogUtils.e("uploadSelectedContent:"+gson.toJson(dataMap));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).uploadVisualInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(dataMap))), new ModelListener() {
            @Override
            public void onFailed(String erroStr) {
                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showToast(erroStr);
            }

            @Override
            public void onSuccess(String responseBody) {
                ResopneBean bean = gson.fromJson(responseBody, ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity, bean.getCode(), false);
                mainService.mainActivity.hideLoadingDialog();
                if (bean.isSuccess()) {
                    // This fragment subscribes to "updateVisionAdvanceSettingList" itself, so
                    // posting it triggers a full reload of the list. The local rename below
                    // updates the row straight away without waiting for that reload.
                    EventBus.getDefault().post("updateVisionAdvanceSettingList");
                    EventBus.getDefault().post("update_main_vision_datas");
                    platformSettingList.get(parentPosition).getList().get(position).setSchemeName(newName);
                    // Each adapter row is one platform and its schemes sit inside it. So the whole
                    // row at parentPosition is rebound rather than a single scheme.
                    advanceSettingAdapter.notifyItemChanged(parentPosition);
                } else {
                    mainService.mainActivity.showToast(bean.getMessage());
                }
            }
        });
    }


    private void doDelete(int parentPosition, int position) {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).deleteAdvanced(platformSettingList.get(parentPosition).getList().get(position)
                .getId()), new ModelListener() {
            @Override
            public void onFailed(String erroStr) {
                Log.e("test", "getUserCollects1f:" + erroStr);
                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showToast(erroStr);

            }

            @Override
            public void onSuccess(String responseBody) {
                // The loading dialog is hidden before parsing, so it closes whatever the response
                // code is.
                mainService.mainActivity.hideLoadingDialog();
                ResopneBean bean = gson.fromJson(responseBody, ResopneBean.class);
                if (bean.getCode() == 30003) {
                    if (mainService.mainActivity != null)
                        mainService.mainActivity.outTimeLogin(false);
                }
                if (bean.isSuccess()) {
                    EventBus.getDefault().post("updateVisionAdvanceSettingList");
                    EventBus.getDefault().post("update_main_vision_datas");
                    mainService.mainActivity.showToast(getString(R.string.success_delete));

                    // The scheme is removed locally at the same two indices used for the request,
                    // and then the platform row is rebound. The posted
                    // "updateVisionAdvanceSettingList" also reloads the list from the server.
                    platformSettingList.get(parentPosition).getList().remove(position);
                    advanceSettingAdapter.notifyItemChanged(parentPosition);
                }

            }
        });
    }

}
