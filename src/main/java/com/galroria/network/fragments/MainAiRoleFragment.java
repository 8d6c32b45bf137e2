/*
 * Shows a horizontal gallery of AI roles with a dot indicator above a list of recent chat
 * histories, and sends taps to role creation, editing or deletion, to a chat, or to platform
 * authorization through mainService.mainActivity. onServiceConnected builds the views and the
 * gallery, which fetches the roles at once, then loads history one second later. Pull-to-refresh
 * and the EventBus strings "updateAiRoleList" and "updateMainAiHistoryList" reload them again.
 * Network callbacks arrive off the UI thread and hand list changes back through handler or
 * runOnUiThread. aiRoleList backs the pager adapter and aiRoleIndicatorList mirrors it by index,
 * so the two are cleared and refilled together.
 */
package com.galroria.network.fragments;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.AiRoleIndicatorAdapter;
import com.galroria.network.adapters.AiRoleUltraPagerAdapter;
import com.galroria.network.adapters.HistoryAiChatAdapter;
import com.galroria.network.beans.AiChatHistoryBean;
import com.galroria.network.beans.AiMusicResultBean;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.customViews.MaskDialog;
import com.galroria.network.databinding.FragmentMainAiRoleBinding;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.OkHttp3Util;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer;

import io.flutter.adapter.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainAiRoleFragment extends BaseFragment<FragmentMainAiRoleBinding> {
    HistoryAiChatAdapter historyAiChatAdapter;
    /**
     * Passed by reference to HistoryAiChatAdapter, so it is changed in place (clear, add, remove)
     * and then the adapter is notified; assigning a new list here would detach it from the
     * adapter.
     */
    List<AiChatHistoryBean.DataDTO.ListDTO> historyAiChatBeanList=new ArrayList<>();
    /**
     * Set to true by onHistoryItemLongClick and cleared by the touch listener on ACTION_DOWN,
     * ACTION_UP and ACTION_CANCEL; while it is true, the listener swallows move events.
     */
    boolean isLongClick=false;



    /**
     * Handed once to AiRoleUltraPagerAdapter in getUltraPagerAdapter, so like the history list it
     * must be changed in place and followed by a pager refresh.
     */
    private List<AiRole.DataDTO> aiRoleList=new ArrayList<>();
    /**
     * Holds one integer per role, 0 to n-1, as the indicator items; applyRoleList rebuilds it
     * whenever aiRoleList is refilled.
     */
    public List<Integer> aiRoleIndicatorList =new ArrayList<>();
    /**
     * Starts at 1 to match setCurrentItem(1) in initGallery and is updated only in onPageSelected;
     * the arrow buttons step from this value.
     */
    private int currentGalleryPosition = 1;
    /**
     * Taken from isLast() of the last role in the latest role list; it blocks the add button and
     * is cleared after a role is deleted.
     */
    boolean isReachAiRoleCountLimit=false;
    /**
     * A value of -1 means no role is being edited; the edit menu sets it, restoreEditingPosition
     * reads it and resets it, and the "resetEditingPos" event also clears it.
     */
    int editingPos=-1;
    AiRoleUltraPagerAdapter ultraPagerAdapter;

    AiRoleIndicatorAdapter aiRoleIndicatorAdapter;


    /**
     * Scans PlatformFragment.musicDataList and returns true only for an entry whose non-empty
     * modelName equals type and whose isShow is 1. An empty list, a null type or a hidden entry
     * gives false.
     */
    public static boolean getHasAiPlatformAddedByProvider(String type) {

        for (GetAuthenticationResultBean.DataDTO.ListDTO data:PlatformFragment.musicDataList){
            if(!TextUtils.isEmpty(data.getModelName())&&data.getModelName().equals(type)){
                if(data.getIsShow()==1){
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String message){
        if (message.equals("updateMainAiHistoryList")) {
            getHistoryDatas();
        }else if(message.equals("updateAiRoleList")){
            getAiRoleDatas();
        }else if (message.equals("resetEditingPos")){
            editingPos=-1;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_main_ai_role, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // initGallery creates aiRoleIndicatorAdapter, which getAiRoleDatas uses, so it must run
        // before any role reload. The history request is delayed by 1000 ms.
        initViews();
        initGallery();
        handler.postDelayed(() -> loadHistoryOnConnect(), 1000L);
    }

    private void initViews() {
        // Only pull-to-refresh is used. The spinner is ended only by the callbacks of
        // getHistoryDatas, not by the role request.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.hearderView.playAnimation();
                getAiRoleDatas();
                getHistoryDatas();
            }
        });
        binding.leftArrowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToPreviousRole(view);
            }
        });
        binding.rightArrowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToNextRole(view);
            }
        });
        binding.addMoreRoleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddRoleClick(view);
            }
        });

        binding.settingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRoleManage(view);
            }
        });
        binding.historyTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDeepSeekChat(view);
            }
        });
        binding.recylerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        historyAiChatAdapter=new HistoryAiChatAdapter(R.layout.history_ai_chat_item_view,historyAiChatBeanList);
        historyAiChatAdapter.setOnItemClickListener((adapter, view, pos) -> onHistoryItemClick(adapter, view, pos));
        historyAiChatAdapter.setOnItemLongClickListener((adapter, view, pos) -> onHistoryItemLongClick(adapter, view, pos));
        // Binding attaches the adapter to the RecyclerView; the empty view appears whenever
        // historyAiChatBeanList has no items.
        historyAiChatAdapter.bindToRecyclerView(binding.recylerView);
        historyAiChatAdapter.setEmptyView(R.layout.ai_no_history_data_layout);
        binding.recylerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // While a long-click menu is shown, moves are intercepted so the list does not scroll
            @Override public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Returning true here sends the rest of the gesture to onTouchEvent below, which
                // does nothing, so the row list does not scroll while a long-click menu is open.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Each new gesture starts unlocked, so a stale flag from the previous
                        // gesture cannot block scrolling.
                        isLongClick = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if(isLongClick){
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        isLongClick=false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isLongClick=false;
                }
                return false;
            }
            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    private void scrollToPreviousRole(View view) {
        // With an empty list the arrow does nothing.
        if(aiRoleList.size()>0){
            int position=currentGalleryPosition-1;
            // Wraps from the first role to the last one, because the pager's infinite loop is
            // turned off; with 3 roles and current 0, the target becomes 2.
            if(position<0){
                position=aiRoleList.size()-1;
            }
            binding.ultraViewpager.setCurrentItem(position,true);
        }
    }



    private void scrollToNextRole(View view) {
        if(aiRoleList.size()>0){
            int position=currentGalleryPosition+1;
            // Wraps from the last role to the first one; with 3 roles and current 2, the target
            // becomes 0.
            if(position>=aiRoleList.size()){
                position=0;
            }
            binding.ultraViewpager.setCurrentItem(position,true);
        }
    }



    private void onAddRoleClick(View view) {
        // At the limit only a toast is shown. Otherwise an empty role is sent as JSON to the
        // create-or-edit screen.
        if(isReachAiRoleCountLimit) {
            mainService.mainActivity.showToast(getString(R.string.max_count_role_limit_tip));
        }else {
            AiRole.DataDTO data = new AiRole.DataDTO();
            mainService.mainActivity.goAiRoleCreateOrEditFragment(gson.toJson(data), true);
        }
    }

    private void openRoleManage(View view) {
        mainService.mainActivity.goAiRoleManageFragment();
    }

    private void openDeepSeekChat(View view) {
        mainService.mainActivity.goDeepSeekChatFragment(null,"");
    }

    private static void postUploadEvent(String event,View clickView) {
        // Posts one string to the default EventBus: the prefix "uploadOthers:" followed by event.
        EventBus.getDefault().post("uploadOthers:"+event);
    }

    private void onHistoryItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        // ClickUtils.isFastClick filters repeated taps so one tap cannot open two chats.
        if (ClickUtils.isFastClick()) {
            return;
        }
        AiChatHistoryBean.DataDTO.ListDTO history = historyAiChatBeanList.get(pos);
        // When the history's provider platform is present and shown, a minimal role is built from
        // the history fields and the chat reopens on that sessionId. The history's message goes to
        // mainService.chatingAiTerraceName.
        if (getHasAiPlatformAddedByProvider(history.getProvider())) {
            mainService.chatingAiTerraceName = history.getMessage();
            AiRole.DataDTO data = new AiRole.DataDTO();
            data.setRoleId(history.getRoleId());
            data.setModelName(history.getProvider());
            data.setModelId(history.getModelId());
            data.setImg(history.getImg());
            data.setRoleName(history.getRoleName());
            data.setRoleType(history.getRoleType());
            mainService.mainActivity.goDeepSeekChatFragment(data, history.getSessionId());
            return;
        }
        // Otherwise the provider is mapped to a terrace type and an auth dialog of kind 2 is
        // shown; its click posts the upload event for that type.
        String terraceType = AiChatFragment.getTerraceTypeByModelName(history.getProvider());
        mainService.mainActivity.showAuthDialog(2, terraceType, clickView -> postUploadEvent(terraceType, clickView));
    }


    /**
     * Fetches the first page of up to 10 history entries for the current user's id. Every outcome
     * (failure, non-JSON body, error code or success) stops the refresh spinner and resets the
     * header animation.
     */
    private void getHistoryDatas() {

        LogUtils.e("test","getHistoryDatass:");
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("deviceId",mainService.userInfoResponeBean.getData().getId());
            String url="http://ai-server.example/ai/app/api/queryMessagePre?start="+1+"&limit="+10;
            OkHttp3Util.doPost(url, jsonObject.toString(), new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    LogUtils.e("test","getHistoryDatasf:"+e.getMessage());

                    mainService.mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.refreshLayout.finishRefresh();
                            binding.hearderView.cancelAnimation();
                            binding.hearderView.setProgress(0.0F);
                        }
                    });
                }
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    String result = response.body().string();
                    LogUtils.e("test","getHistoryDatas:"+result);
                    ResopneBean resopneBean;
                    try {
                        resopneBean = gson.fromJson(result, ResopneBean.class);
                    } catch (RuntimeException e) { // a body that is not JSON, such as an error page
                        // Sends a parse failure through onFailure so the spinner is stopped in the
                        // same way as a network error.
                        onFailure(call, new IOException(e));
                        return;
                    }

                    // A null bean, or handleNetRequestErro returning false, stops the spinner and
                    // leaves the current list unchanged.
                    if(resopneBean==null||!MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false)){
                        mainService.mainActivity.runOnUiThread(() -> {
                            binding.refreshLayout.finishRefresh();
                            binding.hearderView.cancelAnimation();
                            binding.hearderView.setProgress(0.0F);
                        });
                        return;
                    }
                    try {
                        mainService.mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.refreshLayout.finishRefresh();
                                binding.hearderView.cancelAnimation();
                                binding.hearderView.setProgress(0.0F);
                            }
                        });
                        // The same body is parsed a second time, now as the full history type.
                        AiChatHistoryBean aiChatHistoryBean = gson.fromJson(result, AiChatHistoryBean.class);
                        if(aiChatHistoryBean!=null&&aiChatHistoryBean.getData()!=null){
                            mainService.mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Clearing and refilling happen together in one UI-thread
                                    // runnable, so the adapter never sees a half-built list.
                                    historyAiChatBeanList.clear();
                                    for (AiChatHistoryBean.DataDTO.ListDTO data:aiChatHistoryBean.getData().getList()){
                                        if(data.getMessageAnswer()!=null){
                                            // When the whole answer is a JSON object starting with
                                            // {"code":, it is replaced by readable text. If it
                                            // contains ":200,", the text is song_name-singer_name,
                                            // or the message when data is null. Otherwise the text
                                            // is the message. For example,
                                            // {"code":200,"data":{...}} becomes "Song-Singer".
                                            if(data.getMessageAnswer().startsWith("{\"code\":")){
                                                if(data.getMessageAnswer().contains(":200,")){
                                                    AiMusicResultBean aiMusicResultBean=gson.fromJson(data.getMessageAnswer(),AiMusicResultBean.class);
                                                    data.setMessageAnswer(aiMusicResultBean.getData()==null?aiMusicResultBean.getMessage():aiMusicResultBean.getData().getSong_name()+"-"+aiMusicResultBean.getData().getSinger_name());

                                                }else {
                                                    data.setMessageAnswer(gson.fromJson(data.getMessageAnswer(),AiMusicResultBean.class).getMessage());
                                                }
                                            }else if(data.getMessageAnswer().contains("{\"code\":")){
                                                int index=data.getMessageAnswer().indexOf("{\"code\":");
                                                String substring=data.getMessageAnswer().substring(index);
                                                String other=data.getMessageAnswer().replace(substring,"");
                                                AiMusicResultBean aiMusicResultBean=gson.fromJson(substring.trim(),AiMusicResultBean.class);

                                                if(aiMusicResultBean.getData()!=null){
                                                    data.setMessageAnswer(new StringBuilder(other).append(aiMusicResultBean.getData().getSong_name()).append("-").append(aiMusicResultBean.getData().getSinger_name()).toString());
                                                }else {
                                                    data.setMessageAnswer(new StringBuilder(other).append(aiMusicResultBean.getMessage()).toString());
                                                }
                                            }

                                        }
                                        historyAiChatBeanList.add(data);
                                    }
                                    historyAiChatAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }catch (Exception e){
                        LogUtils.e("test","getHistoryDatase:"+e.getMessage());
                    }
                }
            });
        }catch (Exception e){
            LogUtils.e("test","getHistoryDatase:"+e.getMessage());
        }

    }
    /**
     * Opens a menu anchored to the row: action0 renames the chat and action1 deletes it after
     * confirmation. Returning true consumes the long-click so the item click does not also fire.
     */
    private boolean onHistoryItemLongClick(BaseQuickAdapter baseQuickAdapter,View view,int pos){

        showMaskDialog(view, R.layout.edit_ai_history_popu_bg, itemId -> {
            switch (itemId){
                case R.id.action0_btn:
                    // The rename field is filled with the current title and padded by 32dp
                    // horizontally and 16dp vertically, converted to pixels with dip2px.
                    final EditText editText = new EditText(mainService.mainActivity);
                    editText.setText(historyAiChatBeanList.get(pos).getMessage());
                    editText.setPadding( MyToolsUtil.dip2px(mainService.mainActivity,32), MyToolsUtil.dip2px(mainService.mainActivity,16),MyToolsUtil.dip2px(mainService.mainActivity,32),MyToolsUtil.dip2px(mainService.mainActivity,16));
                    AlertDialog dialog=new AlertDialog.Builder(mainService.mainActivity).setTitle(getString(R.string.edit_chat_name)).setView(editText)
                            .setNegativeButton(R.string.cancel, (dialogInterface, which) -> dialogInterface.dismiss()).setPositiveButton(R.string.finish, (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                renameHistoryAiChat(pos,editText.getText().toString());
                            }).create();
                    dialog.show();
                    // Focus is requested after show(), once the field is attached to the dialog
                    // window.
                    editText.requestFocus();
                    break;
                case R.id.action1_btn:
                    new AlertDialog.Builder(mainService.mainActivity).setTitle(getString(R.string.delete_chat_history))
                            .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                            .setPositiveButton(R.string.delete, (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                deleteHistoryAiChat(pos);
                            }).create().show();
                    break;
            }
        });
        isLongClick=true;
        // Keeps the parent layout from taking over the gesture while the menu is opening.
        binding.recylerView.getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
    /**
     * Deletes the history entry with the messagePreId of row pos. When the server accepts, the row
     * at pos is removed on the UI thread and the list redrawn.
     */
    private void deleteHistoryAiChat(int pos) {

        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("messagePreId",historyAiChatBeanList.get(pos).getMessagePreId());
            String url="http://ai-server.example/ai/app/api/deleteMessagePreById";
            OkHttp3Util.doPost(url, jsonObject.toString(), new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.e("test","deleteHistoryAiChatf:"+e.getMessage());
                    mainService.mainActivity.hideLoadingDialog();
                    mainService.mainActivity.showToast(getString(R.string.fail_to_modified));
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    String result = response.body().string();
                    Log.e("test","deleteHistoryAiChat:"+result);
                    ResopneBean resopneBean = gson.fromJson(result, ResopneBean.class);

                    if(!MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false)){
                        return;
                    }

                    mainService.mainActivity.hideLoadingDialog();
                    mainService.mainActivity.runOnUiThread(new Runnable() {
                        @Override public void run() {

                            historyAiChatBeanList.remove(pos);
                            historyAiChatAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        }catch (Exception ex){

        }

    }
    /**
     * Builds a new adapter over the shared aiRoleList each time it is called. A click opens the
     * role. A long-click on a role with shared == 1 only shows a toast; other roles get the edit
     * and delete menu anchored to the pressed view.
     */
    public AiRoleUltraPagerAdapter getUltraPagerAdapter() {
        ultraPagerAdapter = new AiRoleUltraPagerAdapter(aiRoleList);
        ultraPagerAdapter.setOnAiRoleClickListener(aiRole -> onAiRoleSelected(aiRole));
        ultraPagerAdapter.setOnAiRoleLongClickListener((pos, view) -> {
            if(aiRoleList.get(pos).getShared()==1){
                mainService.mainActivity.showToast(getString(R.string.can_not_edit_system_role));
                return;
            }
            showMaskDialog(view, R.layout.ai_role_popu_menu, itemId -> handleRoleMenuItemClick(itemId, pos));
        });
        return ultraPagerAdapter;
    }

    private void onAiRoleSelected(AiRole.DataDTO aiRole) {
        // When PlatformFragment.hasOverdue is true for the role's terrace type, the chat opens at
        // once. Otherwise an authorization event is posted and the chat waits on
        // mainService.watingAuthActionListener.
        String terraceType = AiChatFragment.getTerraceTypeByModelName(aiRole.getModelName());
        if (PlatformFragment.hasOverdue(terraceType)) {
            mainService.mainActivity.goDeepSeekChatFragment(aiRole, "");
            return;
        }
        EventBus.getDefault().post("authPlatformByTerraceType:" + terraceType);
        // Opens the chat once the platform authorization has finished
        mainService.watingAuthActionListener = () -> mainService.mainActivity.goDeepSeekChatFragment(aiRole, "");
    }

    private void initGallery() {
        binding.ultraViewpager.setBackgroundColor(Color.TRANSPARENT);
        binding.ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // 0.55 of the width per page lets the neighboring roles show at the sides. The square
        // items, the 2.0 ratio and the 500 maximum height shape the gallery area.
        binding.ultraViewpager.setMultiScreen(0.55f);
        binding.ultraViewpager.setItemRatio(1.0d);
        binding.ultraViewpager.setRatio(2.0f);

        binding.ultraViewpager.setMaxHeight(500);

        binding.ultraViewpager.setAutoMeasureHeight(true);
        binding.ultraViewpager.setAdapter(getUltraPagerAdapter());

        // Posted and null-checked so the inner ViewPager's background is cleared only once the
        // view exists.
        binding.ultraViewpager.post(() -> {
            View viewPager = binding.ultraViewpager.getViewPager();
            if (viewPager != null) {
                viewPager.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        binding.ultraViewpager.setPageTransformer(false, new UltraDepthScaleTransformer());
        // With looping off, the arrow buttons handle wrap-around themselves.
        binding.ultraViewpager.setInfiniteLoop(false);

        // Opens on the second role; restoreEditingPosition uses the same default.
        binding.ultraViewpager.setCurrentItem(1);

        binding.ultraViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            // Keeps currentGalleryPosition, the highlighted indicator and the title line in step
            // with the visible page.
            @Override public void onPageSelected(int position) {
                currentGalleryPosition = position;
                aiRoleIndicatorAdapter.setCurrentGalleryPosition(currentGalleryPosition);
                updateRoleDescription(position);
            }
            @Override public void onPageScrollStateChanged(int state) {}
        });

        // Created after the listener that uses it but before getAiRoleDatas, which notifies it
        // immediately.
        aiRoleIndicatorAdapter=new AiRoleIndicatorAdapter(R.layout.ai_role_indicator_item_view,aiRoleIndicatorList,currentGalleryPosition,AiRoleIndicatorAdapter.AI_ROLE_CREATE_OR_EDIT);
        binding.indicatorView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        binding.indicatorView.setAdapter(aiRoleIndicatorAdapter);
        getAiRoleDatas();
    }

    private void updateRoleDescription(int position) {
        // Positions outside the list are ignored; for example, the default 1 with a single role
        // leaves the title unchanged.
        if (position >= 0 && position < aiRoleList.size()) {
            AiRole.DataDTO currentRole = aiRoleList.get(position);
            binding.aiRoleTitle.setText(getString(R.string.role_hello_tip, currentRole.getRoleType(), currentRole.getRoleName()));
        }
    }

    private void handleRoleMenuItemClick(int itemId, int pos) {
        switch (itemId) {
            case R.id.action0_btn:
                // Remembers the index so the reload after editing returns the gallery to this
                // role.
                editingPos = pos;
                mainService.mainActivity.goAiRoleCreateOrEditFragment(gson.toJson(aiRoleList.get(pos)), true);
                break;
            case R.id.action1_btn:
                AlertDialog builder = new AlertDialog.Builder(mainService.mainActivity)
                        .setTitle(getString(R.string.if_delete_one_role, "1"))
                        .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                        .setPositiveButton(R.string.delete, (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            doDeleteAiRole(pos);
                        }).create();
                builder.show();
                break;
        }
    }
    /**
     * Sends the single role id as roleIds. On success, the role and its indicator are removed at
     * pos, the pager is refreshed, the limit flag is cleared and history is reloaded.
     */
    private void doDeleteAiRole(int pos) {

        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("roleIds",aiRoleList.get(pos).getRoleId());
            String url="http://ai-server.example/ai/app/api/deleteRoleByRoleId";
            OkHttp3Util.doPost(url, jsonObject.toString(), new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // UI work from this network callback is posted through handler to the main
                    // thread.
                    handler.post(() -> {
                        mainService.mainActivity.hideLoadingDialog();
                        mainService.mainActivity.showToast(getString(R.string.fail_to_delete) + e.getMessage());
                    });
                }
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    String result = response.body().string();
                    Log.e("test", "renameCurrentChat:" + result );
                    ResopneBean resopneBean = gson.fromJson(result, ResopneBean.class);

                    // An error code returns early, before the loading dialog is hidden here.
                    if(!MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false)){
                        return;
                    }
                    if(resopneBean.isSuccess()){
                        handler.post(() -> {
                            mainService.mainActivity.hideLoadingDialog();
                            mainService.mainActivity.showToast(getString(R.string.success_delete));
                            aiRoleList.remove(pos);
                            binding.ultraViewpager.refresh();
                            aiRoleIndicatorAdapter.remove(pos);
                            isReachAiRoleCountLimit = false;
                            getHistoryDatas();
                        });
                    }else {
                        handler.post(() -> {
                            mainService.mainActivity.hideLoadingDialog();
                            mainService.mainActivity.showToast(resopneBean.getMessage());
                        });
                    }

                }
            });
        }catch (Exception ex){

        }

    }
    /**
     * Empties both lists and redraws right away, so the gallery stays blank while the request runs
     * and after a network failure.
     */
    private void getAiRoleDatas(){
        aiRoleList.clear();
        aiRoleIndicatorList.clear();
        aiRoleIndicatorAdapter.notifyDataSetChanged();

        binding.ultraViewpager.refresh();
        aiRoleIndicatorAdapter.notifyDataSetChanged();
        String roleUrl="http://ai-server.example/ai/app/api/getRoleList";
        OkHttp3Util.doGet(roleUrl, new Callback() {
            @Override public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LogUtils.e("getRoleList","resulte:"+e.getMessage());
            }
            @Override public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String result = response.body().string();
                LogUtils.e("getRoleList","result:"+result);
                try {
                    ResopneBean resopneBean = gson.fromJson(result, ResopneBean.class);
                    // Called only for its own handling of the error code; its result does not gate
                    // the rest of the method.
                    MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);

                    if (resopneBean.isSuccess()) {
                        AiRole aiRole = gson.fromJson(result, AiRole.class);
                        // A successful envelope with an unsuccessful role result only redraws the
                        // now-empty views. An empty role list posts nothing, since the views are
                        // already empty.
                        if (!aiRole.isSuccess()) {
                            handler.post(() -> refreshRoleViews());
                        } else {
                            if (aiRole.getData().size() != 0) handler.post(() -> applyRoleList(aiRole));
                        }
                    }
                }catch (Exception e){
                    // Any parsing error also falls back to redrawing the emptied views.
                    handler.post(() -> refreshRoleViews());
                }
            }
        });
    }

    /**
     * Rebuilds the roles and an indicator list 0 to n-1, and takes the limit flag from the last
     * role's isLast(). For example, 3 roles give [0,1,2] with the flag from role 2. The gallery
     * position is restored 50 ms later.
     */
    private void applyRoleList(AiRole aiRole) {
        aiRoleList.clear();
        for (AiRole.DataDTO data : aiRole.getData()) {
            aiRoleList.add(data);
        }
        aiRoleIndicatorList.clear();
        for (int i = 0; i < aiRoleList.size(); i++) {
            aiRoleIndicatorList.add(i);
            if (i == aiRoleList.size() - 1) {
                isReachAiRoleCountLimit = aiRoleList.get(i).isLast();
            }
        }
        binding.ultraViewpager.refresh();
        aiRoleIndicatorAdapter.notifyDataSetChanged();
        handler.postDelayed(() -> restoreEditingPosition(), 50L);
    }

    private void restoreEditingPosition() {
        // With no edit pending, item 1 is selected. Otherwise the edited role's index is used; for
        // example, editingPos 3 selects item 3 and shows role 3's title. The index is then cleared
        // so later reloads start at item 1.
        binding.ultraViewpager.setCurrentItem(editingPos == -1 ? 1 : editingPos);
        updateRoleDescription(editingPos == -1 ? 1 : editingPos);
        editingPos = -1;
        binding.ultraViewpager.post(() -> fakeDragViewPager());
    }

    // A small fake drag on the inner pager
    private void fakeDragViewPager() {
        try {
            // Drags the inner ViewPager by -5 pixels and ends the drag. ViewPager throws
            // IllegalStateException from fakeDragBy when no fake drag is active, so failures are
            // ignored.
            binding.ultraViewpager.getViewPager().beginFakeDrag();
            binding.ultraViewpager.getViewPager().fakeDragBy(-5.0f);
            binding.ultraViewpager.getViewPager().endFakeDrag();
        } catch (Exception ignored) {
        }
    }

    private void refreshRoleViews() {
        // Redraws from whatever the lists hold, which after getAiRoleDatas is empty.
        binding.ultraViewpager.refresh();
        aiRoleIndicatorAdapter.notifyDataSetChanged();
    }



    private void showMaskDialog(View clickView, int menuLayout, MaskDialog.OnMenuItemClickListener listener) {
        // Cuts a transparent hole over the pressed view and shows menuLayout below it with a 20
        // margin. A tap outside cancels it, and the listener receives the clicked item's id.
        new MaskDialog.Builder(mainService.mainActivity)
                .setTransparentRect(clickView)
                .setMenuLayout(menuLayout)
                .setMenuGravity(Gravity.BOTTOM)
                .setMenuMargin(20)
                .setCancelable(true)
                .setOnMenuItemClickListener(listener)
                .show();
    }
    /**
     * Renames the chat with the sessionId of row pos. On success, only that row's message is
     * updated and redrawn with notifyItemChanged.
     */
    private void renameHistoryAiChat(int pos,String newTitle) {

        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("sessionId",historyAiChatBeanList.get(pos).getSessionId());
            jsonObject.put("message",newTitle);
            String url="http://ai-server.example/ai/app/api/updatePre";
            OkHttp3Util.doPost(url, jsonObject.toString(), new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.e("test","renameHistoryAiChatf:"+e.getMessage());

                    mainService.mainActivity.hideLoadingDialog();
                    mainService.mainActivity.showToast(getString(R.string.fail_to_modified));
                }
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    String result = response.body().string();
                    Log.e("test","renameHistoryAiChat:"+result);
                    ResopneBean resopneBean = gson.fromJson(result, ResopneBean.class);
                    if(!MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false)){
                        return;
                    }
                    mainService.mainActivity.hideLoadingDialog();
                    mainService.mainActivity.runOnUiThread(() -> {
                        historyAiChatBeanList.get(pos).setMessage(newTitle);
                        historyAiChatAdapter.notifyItemChanged(pos);
                    });

                }
            });
        }catch (Exception ex){

        }

    }

    private void loadHistoryOnConnect(){
        // Wrapper run by the one-second delayed post in onServiceConnected.
        getHistoryDatas();
    }

}
