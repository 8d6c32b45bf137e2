/*
 * Shows one platform's advanced vision-setting schemes, fetched from the server, and lets the user
 * tap one to make it the device's active scheme right away. A long press opens a menu to rename,
 * edit or delete a scheme. platformSettingList is shared by the adapter, the tap logic and every
 * request callback. Each successful server change posts "updateVisionAdvanceSettingList" and
 * "update_main_vision_datas" through EventBus, which this fragment also receives.
 * needGetDatasWhileUpdateVisionAdvanceSettingList lets it skip the refetch its own post would
 * cause. View setup waits for onServiceConnected, because initViews works through
 * mainService.mainActivity.
 */
package com.galroria.network.fragments;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.VisionOnePlatformAdvanceSettingAdapter;
import com.galroria.network.beans.OnePlatformAdvanceSettingsResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.customViews.MaskDialog;
import com.galroria.network.databinding.FragmentVisionOnePlatformAdvanceSettingSelectBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisionOnePlatformAdvanceSettingSelectFragment extends BaseFragment<FragmentVisionOnePlatformAdvanceSettingSelectBinding>{

    /**
     * Bound to the same list instance as platformSettingList, so changes to that list followed by
     * a notify call redraw the rows.
     */
    VisionOnePlatformAdvanceSettingAdapter advanceSettingAdapter;

    /**
     * Backing list for the adapter. getDatas clears and refills it, and onItemClick flips the
     * isDefault values of its entries.
     */
    List<OnePlatformAdvanceSettingsResultBean.DataDTO> platformSettingList=new ArrayList<>();

    /**
     * Id of the chosen scheme, or -1 for none. saveSettings sends it as "id" only when it is not
     * -1.
     */
    int selectedId=-1;

    /**
     * One-shot switch. While false, the next "updateVisionAdvanceSettingList" event skips the
     * refetch and sets this back to true.
     */
    boolean needGetDatasWhileUpdateVisionAdvanceSettingList=true;

    /**
     * 初始化
     */
    private void initViews() {

        ((MainActivity) getActivity()).hideSlidingBar(41);
        // Keeps the slide bar from showing while this screen is open. closeSelf restores it only
        // when the isFromMain argument is true.
        UIApplication.isCanShowSlideBar=false;

        binding.titleTv.setText(getString(R.string.one_platform_plan,getArguments().getString("terraceName")));

        binding.backBtn.setOnClickListener(this::closeSelf);

        // The list comes back in one response, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.hearderView.playAnimation();//配合下拉布局
                // Passing false keeps the local selectedId and merges it into the fresh data.
                getDatas(false);
            }
        });

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mainService.mainActivity,RecyclerView.VERTICAL,false));
        advanceSettingAdapter=new VisionOnePlatformAdvanceSettingAdapter(R.layout.vision_one_platform_advance_setting_list_item,platformSettingList);
        advanceSettingAdapter.bindToRecyclerView(binding.recyclerview);
        // A tap toggles the selection and saves it at once. A long press opens the scheme menu.
        advanceSettingAdapter.setOnItemClickListener(this::onItemClick);
        advanceSettingAdapter.setOnItemLongClickListener(this::onItemLongClick);

        binding.saveBtn.setOnClickListener(this::onSaveButtonClick);
        // Hidden, because onItemClick already saves on every tap.
        binding.saveBtn.setVisibility(View.GONE);
        binding.customBtn.setOnClickListener(this::onAddButtonClick);
        // The first load passes false, so the selectedId read from the arguments in onCreateView
        // marks its row.
        getDatas(false);
    }

    /**
     * Loads the schemes for terraceType. With afterNewCreate true, the server's isDefault flags
     * are kept and selectedId takes the id of the default entry (the last one, if several are
     * flagged). With false, an entry is flagged when its id equals selectedId or the server flags
     * it, and every other entry is cleared. For example, selectedId 7 with entries {7, isDefault
     * 0} and {9, isDefault 0} ends as 7 → 1 and 9 → 0.
     */
    private void getDatas(boolean afterNewCreate){
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getAdvancedInfo(getArguments().getString("terraceType")), new ModelListener() {
            @Override
            public void onFailed(String message) {
                LogUtils.e("test","getUserCollects1f:"+message);

                // Both callbacks stop the header animation and reset its progress to 0, so the
                // next pull starts from the beginning.
                binding.refreshLayout.finishRefresh();//结束刷新
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
            }

            @Override
            public void onSuccess(String message) {
                OnePlatformAdvanceSettingsResultBean bean=gson.fromJson(message, OnePlatformAdvanceSettingsResultBean.class);

                // 30003 triggers the timed-out login flow, but parsing still goes on to the
                // isSuccess check below.
                if(bean.getCode()==30003){
                    if(mainService.mainActivity!=null){
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }

                if(bean.isSuccess()){
                    // Clearing and refilling, instead of assigning a new list, keeps the instance
                    // the adapter holds.
                    platformSettingList.clear();
                    platformSettingList.addAll(bean.getData());
                    platformSettingList.forEach(dataDTO -> {
                        if(afterNewCreate){
                            if(dataDTO.getIsDefault()==1){
                                selectedId=dataDTO.getId();
                            }
                        }
                        else {
                            if(dataDTO.getId()==selectedId||dataDTO.getIsDefault()==1){
                                dataDTO.setIsDefault(1);
                            }
                            else dataDTO.setIsDefault(0);
                        }
                    });
                    // The whole list was replaced, so every row is redrawn.
                    advanceSettingAdapter.notifyDataSetChanged();
                }

                binding.refreshLayout.finishRefresh();//结束刷新
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
            }
        });
    }

    private void onSaveButtonClick(View view) {
        saveSettings();
    }

    private void onAddButtonClick(View view) {
        // Allows at most six schemes, counted from the last fetch.
        if(platformSettingList.size()==6){
            mainService.mainActivity.showToast(getString(R.string.one_platform_plan_limit));
            return;
        }
        // Opens the scheme screen over main_viewpager with a slide from the right. Unlike the edit
        // path in handleMenuItemClick, it passes no schemeId, schemeName, ids or visionType.
        Fragment fragment =new VisionAdvanceSettingSchemeCreateOrEditFragment();
        fragment.setEnterTransition(new Slide(Gravity.RIGHT));
        fragment.setExitTransition(new Slide(Gravity.RIGHT));

        ((MainActivity)getActivity()).fragmentNameList.add("VisionAdvanceSettingSchemeCreateOrEditFragment");

        if(!fragment.isAdded()){

            Bundle bundle=new Bundle();
            bundle.putString("uuid",getArguments().getString("uuid"));
            bundle.putBoolean("isHost",getArguments().getBoolean("isHost"));
            bundle.putString("selectedTerraceType",getArguments().getString("terraceType"));

            fragment.setArguments(bundle);
            mainService.mainActivity.getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager,fragment).commit();
            // The bottom layout and the floating button are hidden while the child screen is on
            // top.
            mainService.mainActivity.setHideBottomLayout();
            mainService.mainActivity.fabBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Returning true marks the long press as handled.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The row position is captured here, so the menu callback works on the row that was
        // pressed.
        showMaskDialog(view, R.layout.edit_advance_setting_scheme_popu_bg, action -> handleMenuItemClick(action,position));
        return true;
    }

    private void showMaskDialog(View transparentRect, int layoutResId, MaskDialog.OnMenuItemClickListener menuItemOnClickListener) {
        new MaskDialog.Builder(mainService.mainActivity)
                .setTransparentRect(transparentRect)
                .setMenuLayout(layoutResId)
                .setMenuGravity(Gravity.BOTTOM)
                .setMenuMargin(20)
                .setCancelable(true)
                .setOnMenuItemClickListener(menuItemOnClickListener)
                .show(123);
    }

    private void handleMenuItemClick(int action,int position) {
        // action0 asks for a new name and calls doEditName. action1 opens the scheme screen with
        // this scheme's data. action2 asks for confirmation and then calls doDelete.
        switch (action){
            case R.id.action0_btn:
                LinearLayout linearLayout =new LinearLayout(mainService.mainActivity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                EditText editText=new EditText(mainService.mainActivity);
                editText.setText(platformSettingList.get(position).getSchemeName());
                // Scheme names are capped at 20 characters during input.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                editText.setHint(getString(R.string.input_plan_name));
                // 32dp horizontal and 16dp vertical padding, converted to pixels.
                editText.setPadding(MyToolsUtil.dip2px(mainService.mainActivity,32),MyToolsUtil.dip2px(mainService.mainActivity,16),MyToolsUtil.dip2px(mainService.mainActivity,32),MyToolsUtil.dip2px(mainService.mainActivity,16));
                TextView textView=new TextView(mainService.mainActivity);
                textView.setTextColor(Color.parseColor("#ADADAD"));
                textView.setText(getString(R.string.scheme_name_out_size_limt_rule));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                textView.setPadding(MyToolsUtil.dip2px(mainService.mainActivity,10),MyToolsUtil.dip2px(mainService.mainActivity,4),0,0);
                linearLayout.addView(editText);
                linearLayout.addView(textView);

                new AlertDialog.Builder(mainService.mainActivity)
                        .setTitle(getString(R.string.create_plan))
                        .setView(linearLayout)
                        .setNegativeButton(R.string.cancel,(dialog, which) -> dialog.dismiss())
                        .setPositiveButton(R.string.button_sure_default, (dialog, which) -> {
                            dialog.dismiss();

                            // An empty name is ignored without a request. A name of only spaces is
                            // still sent.
                            if(!editText.getText().toString().equals("")){
                                doEditName(editText.getText().toString(),position);
                            }
                        })
                        .create().show();
                break;
            case R.id.action1_btn:
                Fragment fragment =new VisionAdvanceSettingSchemeCreateOrEditFragment();
                fragment.setEnterTransition(new Slide(Gravity.RIGHT));
                fragment.setExitTransition(new Slide(Gravity.RIGHT));

                ((MainActivity)getActivity()).fragmentNameList.add("VisionAdvanceSettingSchemeCreateOrEditFragment");

                if(!fragment.isAdded()){

                    Bundle bundle=new Bundle();
                    bundle.putString("uuid",getArguments().getString("uuid"));
                    bundle.putString("selectedTerraceType",getArguments().getString("terraceType"));

                    // Passing the scheme's id, name, item ids and vision type makes the opened
                    // screen work on this scheme, unlike the create path in onAddButtonClick.
                    bundle.putInt("schemeId",platformSettingList.get(position).getId());
                    bundle.putBoolean("isHost",getArguments().getBoolean("isHost"));
                    bundle.putString("schemeName",platformSettingList.get(position).getSchemeName());
                    List<Integer> ids=new ArrayList<>();
                    // The id objects are reduced to plain integers and sent as one JSON string,
                    // for example [4,9].
                    platformSettingList.get(position).getIds().forEach(idsDTO -> {
                        ids.add(idsDTO.getId());
                    });
                    bundle.putString("ids",gson.toJson(ids));
                    // The integer vision type goes in as a string through concatenation.
                    bundle.putString("visionType",""+platformSettingList.get(position).getVisionType());

                    fragment.setArguments(bundle);
                    mainService.mainActivity.getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager,fragment).commit();
                    mainService.mainActivity.setHideBottomLayout();
                    mainService.mainActivity.fabBtn.setVisibility(View.GONE);
                }
                break;
            case R.id.action2_btn:
                new AlertDialog.Builder(mainService.mainActivity)
                        .setTitle(getString(R.string.if_delete_one_plan,"1"))
                        .setNegativeButton(R.string.cancel,(dialog, which) -> dialog.dismiss())
                        .setPositiveButton(R.string.delete, (dialog, which) -> {
                            dialog.dismiss();
                            doDelete(position);
                        })
                        .create().show();
                break;
        }
    }

    /**
     * Toggles the tapped row and clears the flag on every other row, so at most one row stays
     * marked, then saves at once. For example, with A marked and B not, tapping B gives A 0, B 1
     * and selectedId set to B's id. Tapping B again gives B 0 and selectedId -1, and the save then
     * goes out without an id.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        for(int i=0;i<platformSettingList.size();i++){
            if(i==position){
                if(platformSettingList.get(i).getIsDefault()==1){
                    platformSettingList.get(i).setIsDefault(0);
                    selectedId=-1;
                }
                else {
                    platformSettingList.get(i).setIsDefault(1);
                    selectedId=platformSettingList.get(i).getId();
                }

                // Only rows whose flag changed are redrawn.
                advanceSettingAdapter.notifyItemChanged(i);
            }
            else {
                if(platformSettingList.get(i).getIsDefault()==1) {
                    platformSettingList.get(i).setIsDefault(0);
                    advanceSettingAdapter.notifyItemChanged(i);
                }
            }
        }

        // Set before saving, so the broadcast after a successful save does not refetch and
        // overwrite the local toggle.
        needGetDatasWhileUpdateVisionAdvanceSettingList=false;
        saveSettings();
    }

    /**
     * Removes this fragment and drops its name from fragmentNameList. It restores the bottom
     * layout and the slide bar only when the fragment was opened with isFromMain true; otherwise
     * they stay hidden.
     */
    private void closeSelf(View view) {
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();

        mainService.mainActivity.fragmentNameList.remove("VisionOnePlatformAdvanceSettingSelectFragment");

        if(getArguments().getBoolean("isFromMain",false)){
            mainService.mainActivity.setShowBottomLayout();
            UIApplication.isCanShowSlideBar=true;
            mainService.mainActivity.showSlidingBar(49);
        }
    }

    /**
     * Sends a one-element JSON array to updateFacilityAdvanced. When selectedId is -1 the "id" key
     * is left out. For example, selectedId 7 gives
     * [{"facilityCode":uuid,"terraceType":type,"id":7}].
     */
    private void saveSettings() {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));

        List<Map<String,Object>> mapList=new ArrayList<>();
        Map<String,Object> map=new HashMap<>();
        map.put("facilityCode",getArguments().getString("uuid"));
        map.put("terraceType",getArguments().getString("terraceType"));
        if(selectedId!=-1) map.put("id",selectedId);
        mapList.add(map);

        LogUtils.e("uploadSelectedContent:"+gson.toJson(mapList));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).updateFacilityAdvanced(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(mapList))), new ModelListener() {
            @Override
            public void onFailed(String message) {
                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showToast(message);
            }

            @Override
            public void onSuccess(String message) {
                ResopneBean bean=gson.fromJson(message,ResopneBean.class);
                // The response code goes to MainActivity's shared handler before success is
                // checked.
                MainActivity.handleNetRequestErro(mainService.mainActivity,bean.getCode(),false);
                mainService.mainActivity.hideLoadingDialog();
                if(bean.isSuccess()){
                    // Both events are posted. This fragment also receives the first one and
                    // refetches unless the switch is false.
                    EventBus.getDefault().post("updateVisionAdvanceSettingList");
                    EventBus.getDefault().post("update_main_vision_datas");
                }
                else {
                    mainService.mainActivity.showToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Deletes the scheme with the id of the row at position. On success it removes that row
     * locally instead of refetching.
     */
    private void doDelete(int position) {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).deleteAdvanced(platformSettingList.get(position).getId()), new ModelListener() {
            @Override
            public void onFailed(String message) {
                LogUtils.e("test","getUserCollects1f:"+message);

                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showToast(message);
            }

            @Override
            public void onSuccess(String message) {
                mainService.mainActivity.hideLoadingDialog();

                ResopneBean bean=gson.fromJson(message, ResopneBean.class);

                if(bean.getCode()==30003){
                    if(mainService.mainActivity!=null){
                        mainService.mainActivity.outTimeLogin(false);
                    }
                }

                if(bean.isSuccess()){
                    // Cleared before posting, so this fragment's own handler skips the refetch and
                    // only adapter.remove changes the list.
                    needGetDatasWhileUpdateVisionAdvanceSettingList=false;
                    //更新主页数据
                    EventBus.getDefault().post("updateVisionAdvanceSettingList");
                    EventBus.getDefault().post("update_main_vision_datas");
                    mainService.mainActivity.showToast(getString(R.string.success_delete));
                    // Removes the entry from the shared list and tells the adapter about the
                    // removal.
                    advanceSettingAdapter.remove(position);
                }
            }
        });
    }

    /**
     * Takes string events on the main thread. "onBackPressed" joined with this class name is
     * routed through the back button to closeSelf. "updateVisionAdvanceSettingList" refetches with
     * afterNewCreate true, so the server's default becomes selectedId, unless the one-shot switch
     * is false.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
        if(msg.equals("onBackPressed".concat(getClass().getName()))) {
            binding.backBtn.performClick();
        }
        else if(msg.equals("updateVisionAdvanceSettingList")) {
            if(needGetDatasWhileUpdateVisionAdvanceSettingList) {
                getDatas(true);
            }
            else needGetDatasWhileUpdateVisionAdvanceSettingList=true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_vision_one_platform_advance_setting_select,container);

        // Sets the starting selection from the arguments, -1 when absent. It must be read before
        // initViews makes its first fetch.
        selectedId=getArguments().getInt("selectedId",-1);
        LogUtils.e("selectedId","selectedIdVisionOnePlatform:".concat(""+selectedId));

        return binding.getRoot();
    }

    /**
     * All view wiring and the first fetch happen here rather than in onCreateView.
     */
    @Override
    public void onServiceConnected(){
        initViews();
    }

    /**
     * Renames the scheme at position by sending a single JSON object, not an array, to
     * uploadVisualInfo with type "4", the new name and the scheme id.
     */
    private void doEditName(String schemeName,int position) {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));

        Map<String,Object> map=new HashMap<>();
        map.put("facilityCode",getArguments().getString("uuid"));
        map.put("terraceType",getArguments().getString("terraceType"));
        map.put("type","4");
        map.put("schemeName",schemeName);
        map.put("id",platformSettingList.get(position).getId());

        LogUtils.e("uploadSelectedContent:"+gson.toJson(map));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).uploadVisualInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map))), new ModelListener() {
            @Override
            public void onFailed(String message) {
                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showToast(message);
            }

            @Override
            public void onSuccess(String message) {
                ResopneBean bean=gson.fromJson(message,ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity,bean.getCode(),false);
                mainService.mainActivity.hideLoadingDialog();
                if(bean.isSuccess()){
                    needGetDatasWhileUpdateVisionAdvanceSettingList=false;
                    //更新主页数据
                    EventBus.getDefault().post("updateVisionAdvanceSettingList");
                    EventBus.getDefault().post("update_main_vision_datas");

                    // On success only this row's name is changed locally, and the switch cleared
                    // above keeps the broadcast from refetching.
                    platformSettingList.get(position).setSchemeName(schemeName);
                    advanceSettingAdapter.notifyItemChanged(position);
                }
                else {
                    mainService.mainActivity.showToast(bean.getMessage());
                }
            }
        });
    }
}
