/*
 * Shows an AI video screen whose list always holds one locally built item, and lets the user pick
 * terrace types and upload that choice. onCreateView reads any saved terrace types from the
 * arguments into selectedTerraceTypeList. onServiceConnected then calls initViews, which wires the
 * controls and starts a refresh. Pull-to-refresh, onResume and the "update_ai_video" event all
 * lead to getDatas, which fills the list through applyDatas after a delay. The bottom dialog edits
 * selectedTerraceTypeList, and its finish button sends the choice through uploadSelectedAIContent.
 */
package com.galroria.network.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.SelectPlatfromAdapter;
import com.galroria.network.adapters.VisonAiContentAdapter;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.VisonAiImageResultBean;
import com.galroria.network.databinding.FragmentVisonVideoBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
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

public class VisonVideoFragment extends BaseFragment<FragmentVisonVideoBinding>{

    /**
     * Created in initViews over imageList, so applyDatas only has an adapter to notify once
     * initViews has run.
     */
    VisonAiContentAdapter visonAiContentAdapter;
    /**
     * Shared with the adapter by reference, so applyDatas changes it in place instead of replacing
     * the object.
     */
    List<VisonAiImageResultBean.DataDTO> imageList=new ArrayList<VisonAiImageResultBean.DataDTO>();


    /**
     * Builds the single item (type "1", id 1) and posts applyDatas after 1000 ms. Each call queues
     * its own callback, so a refresh and an onResume close together apply twice, and the list
     * still ends with one item.
     */
    private void getDatas(){
        VisonAiImageResultBean.DataDTO dataDTO=new VisonAiImageResultBean.DataDTO();
        dataDTO.setType("1");
        dataDTO.setId(1);
        handler.postDelayed(() -> applyDatas(dataDTO),1000);

    }

    /**
     * Clears before adding, so the list holds exactly one item afterwards. It then ends the
     * refresh and stops and rewinds the header animation that onRefresh started.
     */
    private void applyDatas(VisonAiImageResultBean.DataDTO datas){
        imageList.clear();
        imageList.add(datas);
        visonAiContentAdapter.notifyDataSetChanged();
        binding.refreshLayout.finishRefresh();
        binding.hearderView.cancelAnimation();
        binding.hearderView.setProgress(0);
    }


    private void initViews(){
        ((MainActivity)getActivity()).hideSlidingBar(11);
        // Stays false while this screen is open; the back handler sets it true again.
        UIApplication.isCanShowSlideBar=false;
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // The header animation started here is stopped by applyDatas when the delayed data
                // arrives.
                binding.hearderView.playAnimation();
                getDatas();
            }
        });
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back removes this fragment and its "VisonVideoFragment" entry from
                // fragmentNameList, then restores the bottom layout and the slide bar that
                // initViews hid.
                mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(VisonVideoFragment.this).commit();
                mainService.mainActivity.fragmentNameList.remove("VisonVideoFragment");
                mainService.mainActivity.setShowBottomLayout();
                UIApplication.isCanShowSlideBar=true;
                mainService.mainActivity.showSlidingBar(20);
            }
        });

        binding.moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectTerraceTypeDialog();
            }
        });

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        visonAiContentAdapter=new VisonAiContentAdapter(R.layout.vision_ai_content_list_item,imageList,3);

        // -1 is the "no id passed" default; any other id is pre-selected in the adapter. A missing
        // arguments bundle fails here.
        int id=getArguments().getInt("id",-1);
        if (id!=-1) visonAiContentAdapter.selectedIds.add(id);

        binding.recyclerview.setAdapter(visonAiContentAdapter);
        visonAiContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that come too soon after the previous one.
                if (ClickUtils.isFastClick()){
                    return;
                }

                // getDatas always builds id 1, so every tap past the guard posts
                // "goPlatformByTerraceType:1-qq=3", the int 3 being joined into the string.
                if (imageList.get(position).getId()==1){
                    EventBus.getDefault().post("goPlatformByTerraceType:1-qq="+3);
                }
            }
        });


        // Fires the refresh listener above, which plays the header animation and calls getDatas.
        binding.refreshLayout.autoRefresh();

    }


    /**
     * Terrace type strings the user has chosen. Seeded from arguments in onCreateView, rewritten
     * by the dialog's finish button and joined by uploadSelectedAIContent.
     */
    private List<String> selectedTerraceTypeList=new ArrayList<String>();

    /**
     * Builds and shows the dialog only when none is open. The dismiss listener sets the field back
     * to null, so each opening rebuilds the rows from current data.
     */
    private void showSelectTerraceTypeDialog(){
        if (selectTerraceTypeDialog == null) {

            View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_video_platform,null);
            selectTerraceTypeDialog = new Dialog(getActivity());
            selectTerraceTypeDialog.setContentView(v);
            selectTerraceTypeDialog.setCancelable(true);
            selectTerraceTypeDialog.create();
            ImageView closeAllImg =  v.findViewById(R.id.close_all_checkbox_img);
            RecyclerView recyclerview = v.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            List<GetAuthenticationResultBean.DataDTO.ListDTO> list = new ArrayList<>();
            // Resets the selected flag on every shared PlatformFragment entry. It keeps only
            // entries with platformId 1, terraceType "1" and isShow 1.
            for (int i = 0; i < PlatformFragment.musicDataList.size(); i++) {
                GetAuthenticationResultBean.DataDTO.ListDTO item = PlatformFragment.musicDataList.get(i);
                item.setSelected(false);
                if (item.getPlatformId()== 1 && !TextUtils.isEmpty(item.getTerraceType())){
                    if (item.getTerraceType().equals("1") ){
                        if (item.getIsShow()==1) list.add(item);
                    }

                }

            }

            LogUtils.e("selectedTerraceTypeList:"+gson.toJson(selectedTerraceTypeList));
            // Re-checks rows whose terrace type is in the saved selection. Every kept row has type
            // "1", so a saved "1" checks all of them.
            for (GetAuthenticationResultBean.DataDTO.ListDTO item:list){
                for (String s:selectedTerraceTypeList){
                    if (s.equals(item.getTerraceType())){
                        item.setSelected(true);
                    }

                }

            }


            final  View content = selectTerraceTypeDialog.findViewById(android.R.id.content);
            ViewTreeObserver viewTreeObserver = content.getViewTreeObserver();
            // Runs on each layout pass. Five or fewer rows wrap their content; more rows fix the
            // window at 500 dp, which is 1500 px at a density of 3.
            viewTreeObserver.addOnGlobalLayoutListener(() -> {
                // 获取内容视图的高度
                int contentViewHeight = content.getMeasuredHeight();

                int maxHeight = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 500, getResources().getDisplayMetrics());

                // 设置对话框的最大高度
                Window window = selectTerraceTypeDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    if (list.size() <= 5) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 自适应高度
                    } else {
                        layoutParams.height = maxHeight; // 限制最大高度
                    }
                    window.setAttributes(layoutParams);
                }
            });


            SelectPlatfromAdapter miniProgramAdapter = new SelectPlatfromAdapter(mainService, getActivity(), R.layout.select_platform_list_item, list);

            recyclerview.setAdapter(miniProgramAdapter);
            miniProgramAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }

                    // While "close all" is on, row taps are ignored, so no row can be checked.
                    if (miniProgramAdapter.isCloseAll){
                        return;
                    }

                    GetAuthenticationResultBean.DataDTO.ListDTO item = list.get(position);
                    item.setSelected(!item.isSelected());
                    miniProgramAdapter.notifyDataSetChanged();
                }
            });

            v.findViewById(R.id.finish_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rebuilds the selection from checked rows, dismisses the dialog (which clears
                    // the field), then uploads. If nothing is checked, an empty selection is
                    // uploaded.
                    selectedTerraceTypeList.clear();
                    for (GetAuthenticationResultBean.DataDTO.ListDTO item : list) {
                        if (item.isSelected()) selectedTerraceTypeList.add(item.getTerraceType());
                    }
                    selectTerraceTypeDialog.dismiss();
                    uploadSelectedAIContent();
                }
            });

            // A saved selection forces "close all" off before its icon is drawn.
            if (selectedTerraceTypeList.size() != 0) {
                miniProgramAdapter.isCloseAll = false;
            }

            closeAllImg.setImageResource(miniProgramAdapter.isCloseAll ? R.drawable.check_h : R.drawable.check_df);

            // Toggles "close all" and its icon, and unchecks every row in both directions.
            v.findViewById(R.id.close_all_layout).setOnClickListener(view -> {
                if (miniProgramAdapter.isCloseAll) {
                    miniProgramAdapter.isCloseAll = false;
                    closeAllImg.setImageResource(R.drawable.check_df);
                } else {
                    miniProgramAdapter.isCloseAll = true;
                    closeAllImg.setImageResource(R.drawable.check_h);
                }

                for (GetAuthenticationResultBean.DataDTO.ListDTO item : list) {
                    item.setSelected(false);
                }
                miniProgramAdapter.notifyDataSetChanged();
            });


            selectTerraceTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    selectTerraceTypeDialog = null;
                }
            });
            selectTerraceTypeDialog.setCanceledOnTouchOutside(true);
            selectTerraceTypeDialog.setCancelable(true);
            selectTerraceTypeDialog.show();
            // Gets the window only after show(), then sets the dialog_bg background and bottom
            // gravity.
            Window window = selectTerraceTypeDialog.getWindow();
            window.setBackgroundDrawable(mainService.getResources().getDrawable(R.drawable.dialog_bg));
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
        }
    }

    Dialog selectTerraceTypeDialog;

    /**
     * Shows a loading dialog, which both callbacks hide. It posts a JSON body with facilityCode
     * from the "uuid" argument, type "1" and terraceType as the selection joined by commas.
     */
    private void uploadSelectedAIContent() {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));


        Map<String, Object> map = new HashMap<>();
        map.put("facilityCode",getArguments().getString("uuid"));
        map.put("type","1");

        String platform="";
        for (String value:selectedTerraceTypeList){
            // Joins without a leading comma: ["1","2"] gives "1,2", and an empty selection sends
            // "".
            if (platform.equals("")){
                platform=value;
            }else {
                platform=platform+","+value;
            }
        }

        map.put("terraceType",platform);
        LogUtils.e("uploadSelectedmr:"+gson.toJson(map));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).uploadVisualInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map))), new ModelListener() {
            @Override
            public void onFailed(String msg) {
                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showToast(msg);
            }

            @Override
            public void onSuccess(String result) {

                // The code goes to handleNetRequestErro before the success check. Only a
                // successful response broadcasts "update_main_vision_datas"; otherwise the server
                // message is shown as a toast.
                ResopneBean resopneBean = gson.fromJson(result, ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false);
                mainService.mainActivity.hideLoadingDialog();
                if (resopneBean.isSuccess()) {
                    EventBus.getDefault().post("update_main_vision_datas");
                } else {
                    mainService.mainActivity.showToast(resopneBean.getMessage());
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
        // "update_ai_video" reloads the list. The class-specific back message replays the back
        // button, so a system back does the same cleanup as a tap.
        if (msg.equals("update_ai_video")){
            getDatas();
        }else if (msg.equals("onBackPressed"+getClass().getName())){
            binding.backBtn.performClick();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The arguments must carry a JSON string array under "terraceTypeList". An absent or empty
        // value leaves the selection empty.
        setContentView(inflater, R.layout.fragment_vison_video,container);
        String selectTerraceJson=getArguments().getString("terraceTypeList");
        if (!TextUtils.isEmpty(selectTerraceJson)){
            selectedTerraceTypeList=gson.fromJson(selectTerraceJson, new TypeToken<List<String>>(){}.getType());
        }else {
            selectedTerraceTypeList.clear();
        }

        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Shows the activity's fab again when this view is torn down.
        mainService.mainActivity.fabBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which can happen before initViews has created the adapter.
        getDatas();
    }

    @Override
    public void onServiceConnected() {
        // View wiring and the first auto refresh wait for the service connection rather than
        // happening in onCreateView.
        initViews();
    }
}
