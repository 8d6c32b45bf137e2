/*
 * Shows a screen that lists AI roles fetched from a server, split into a system group and a custom
 * group, and lets the user open, edit, add or delete roles. getDatas fills aiRoleList, the
 * adapter's backing list, with a header row before each group. The click handlers then switch
 * between normal mode, where a tap opens a chat, and selection mode, where taps gather custom
 * roles into deleteList. Network replies arrive in OkHttp callbacks and are handed to handler
 * before the list or views change; deletes post "updateAiRoleList" on EventBus, and handleEventBus
 * reloads the list on that event. Setup waits for onServiceConnected because almost every step
 * reaches the activity through mainService.
 */
package com.galroria.network.fragments;
import io.flutter.adapter.LogUtils;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.AiRolesAdapter;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.customViews.MaskDialog;
import com.galroria.network.databinding.FragmentAiRoleManageBinding;
import com.galroria.network.utils.OkHttp3Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AiRoleManageFragment extends BaseFragment<FragmentAiRoleManageBinding>
{
    /**
     * Backing list of the adapter, holding header rows and roles in display order; every change
     * here must be followed by a notify call to show up on screen.
     */
    List<AiRole.DataDTO> aiRoleList=new ArrayList<>();
    AiRolesAdapter aiRolesAdapter;
    /**
     * Roles currently checked for batch deletion; it holds the same objects that sit in
     * aiRoleList, which lets removeAll and remove match them after a delete.
     */
    List<AiRole.DataDTO> deleteList=new ArrayList<>();

    /**
     * Taken from isLast() of the last role in the server reply and checked by onAddRoleClicked; a
     * single delete clears it so a new role can be added again.
     */
    boolean isReachAiRoleCountLimit=false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)  {
        // setContentView from the base class inflates the layout and sets binding, which the
        // return below depends on.
        setContentView(inflater, R.layout.fragment_ai_role_manage,container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // initViews reads mainService.mainActivity, so it runs only once the service is connected
        // rather than in onCreateView.
        initViews();
    }

    private void initViews() {
        ((MainActivity) getActivity()).hideSlidingBar(11);
        UIApplication.isCanShowSlideBar=false;

        binding.backBtn.setOnClickListener(AiRoleManageFragment.this::onBackClicked);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mainService.mainActivity, RecyclerView.VERTICAL, false));
        // The adapter receives aiRoleList itself, so getDatas and the delete callbacks update the
        // screen by mutating that list and notifying.
        aiRolesAdapter=new AiRolesAdapter(R.layout.ai_role_manage_list_item,aiRoleList);
        aiRolesAdapter.bindToRecyclerView(binding.recyclerview);

        aiRolesAdapter.setOnItemLongClickListener(AiRoleManageFragment.this::onRoleItemLongClick);
        aiRolesAdapter.setOnItemClickListener(AiRoleManageFragment.this::onRoleItemClick);

        // The tag string records the select-all state, "noSelectedAll" or "SelectedAll";
        // onSelectAllClicked and onRoleItemClick read and flip it together with the check image.
        binding.checkBox.setTag("noSelectedAll");

        binding.selectAllLayout.setOnClickListener(this::onSelectAllClicked);
        binding.deleteBtn.setOnClickListener(this::onDeleteSelectedClicked);

        binding.addBtn.setOnClickListener(this::onAddRoleClicked);

        getDatas();
    }


    /**
     * Clears the list and shows the empty state at once, then requests the role list; rows come
     * back only when the reply passes showErrorMsg, reports success and has at least one role,
     * otherwise the list stays empty.
     */
    private void getDatas()
    {
        aiRoleList.clear();
        // Notifying right after clear keeps the adapter from showing rows for items no longer in
        // the list while the request is pending.
        aiRolesAdapter.notifyDataSetChanged();
        binding.recyclerview.setVisibility(aiRoleList.size()==0?View.GONE:View.VISIBLE);
        binding.noCustomDataLayout.setVisibility(aiRolesAdapter.isHasCustomAiRole()?View.GONE:View.VISIBLE);

        OkHttp3Util.doGet("http://server.example/ai/app/api/getRoleList", new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {

            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // OkHttp calls this on its own thread, so parsing happens here and every list or
                // view change is posted to handler.
                String string=response.body().string();

                // The body is parsed twice: first as the generic reply to check it through
                // showErrorMsg, then as AiRole to read the role data.
                ResopneBean baseBean=gson.fromJson(string,ResopneBean.class);
                if(baseBean.showErrorMsg(mainService.mainActivity, false))
                {
                    AiRole aiRole=gson.fromJson(string,AiRole.class);
                    if(aiRole.isSuccess()&&aiRole.getData().size()!=0)
                    {
                        handler.post(() -> loadRoleList(aiRole));
                    }
                }
            }

            private void loadRoleList(AiRole aiRole) {
                // The list can answer after the fragment was removed; nothing is left to fill then.
                if(!isAdded())return;
                ((MainActivity) getActivity()).hideSlidingBar(11);
                UIApplication.isCanShowSlideBar=false;

                // Header row for the system group: itemType 1 marks a header, and shared 1 makes
                // onRoleItemClick and onRoleItemLongClick treat it as a system entry. Only its
                // name, type and shared flag are set here.
                AiRole.DataDTO system=new AiRole.DataDTO();
                system.setRoleName(getString(R.string.system));
                system.setItemType(1);
                system.setShared(1);
                aiRoleList.add(system);

                // This first pass adds only shared roles; custom roles follow in the second pass,
                // so the display order is system header, shared roles, custom header, custom
                // roles.
                aiRole.getData().forEach(
                        bean->
                        {
                            if(bean.getShared()==1)
                            {
                               bean.setItemType(0);
                               aiRoleList.add(bean);
                            }

                            // Only the last element of the reply sets the limit flag; for a reply
                            // of three roles, the third role's isLast() decides it, whether that
                            // role is shared or custom.
                            if(aiRole.getData().indexOf(bean)==aiRole.getData().size()-1)
                                isReachAiRoleCountLimit=bean.isLast();
                        }
                );


                // Header row for the custom group; shared 0 on a row without an image is what
                // onRoleItemClick uses to toggle selection mode when it is tapped.
                AiRole.DataDTO custom=new AiRole.DataDTO();
                custom.setRoleName(getString(R.string.custom));
                custom.setItemType(1);
                custom.setShared(0);
                aiRoleList.add(custom);

                aiRole.getData().forEach(
                        bean->
                        {
                            // itemType 0 marks a normal role row; shared roles already got it in
                            // the first pass.
                            bean.setItemType(0);
                            if(bean.getShared()==0)
                            {
                                aiRoleList.add(bean);
                            }
                        }
                );

                aiRolesAdapter.notifyDataSetChanged();
                binding.recyclerview.setVisibility(aiRoleList.size()==0?View.GONE:View.VISIBLE);
                // isHasCustomAiRole is asked after notify so the empty hint reflects the list just
                // built.
                binding.noCustomDataLayout.setVisibility(aiRolesAdapter.isHasCustomAiRole()?View.GONE:View.VISIBLE);
            }
        });
    }

    /**
     * Used as a method reference in forEach to clear every row's check mark when entering or
     * leaving selection mode.
     */
    private static void deselectRole(AiRole.DataDTO bean) {
        bean.setSelected(false);
    }

    /**
     * Toggles between checking every custom role and clearing all checks. Only rows with shared 0
     * and an image are picked, which skips the system roles and any imageless header; deleteList
     * is rebuilt from scratch so it never holds a role twice.
     */
    private void onSelectAllClicked(View view) {
        if(binding.checkBox.getTag().equals("noSelectedAll"))
        {
            deleteList.clear();
            aiRoleList.forEach(
                    bean->{
                        if(bean.getShared()==0&&!TextUtils.isEmpty(bean.getImg()))
                        {
                            bean.setSelected(true);
                            deleteList.add(bean);
                        }
                    }
            );
            aiRolesAdapter.notifyDataSetChanged();
            binding.checkBox.setTag("SelectedAll");
            binding.checkBox.setImageResource(R.drawable.check_h);
        }else
        {
            // Clearing resets every row, headers included, then empties deleteList so the next
            // delete sends no stale ids.
            aiRoleList.forEach(
                    bean->
                        bean.setSelected(false)
            );
            deleteList.clear();
            aiRolesAdapter.notifyDataSetChanged();
            binding.checkBox.setTag("noSelectedAll");
            binding.checkBox.setImageResource(R.drawable.check_df);
        }
    }

    /**
     * Routes a tap by two tests: whether the row has an image and whether it is shared. A row
     * without an image and with shared 0, such as the custom header, toggles selection mode, while
     * an imageless shared row does nothing. A row with an image is a role: shared roles always
     * open a chat, leaving selection mode first if needed; custom roles are checked or unchecked
     * while selecting, or open a chat otherwise.
     */
    private void onRoleItemClick(BaseQuickAdapter adapter, View view, int holderPos) {
        if(TextUtils.isEmpty(aiRoleList.get(holderPos).getImg()))//暂时没有图标
        {
            if(aiRoleList.get(holderPos).getShared()==0)//自定义加号
            {
                // Visibility of selectAllLayout serves as the mode flag: visible means selection
                // mode, and adapter.isSelecting is kept in step with it.
                if(binding.selectAllLayout.getVisibility()==View.GONE)
                {
                    aiRolesAdapter.isSelecting=true;
                    aiRoleList.forEach(AiRoleManageFragment::deselectRole);
                    aiRolesAdapter.notifyDataSetChanged();
                    binding.selectAllLayout.setVisibility(View.VISIBLE);
                    binding.addBtn.setVisibility(View.GONE);
                }else
                {
                    aiRolesAdapter.isSelecting=false;
                    aiRoleList.forEach(AiRoleManageFragment::deselectRole);
                    // Leaving selection mode empties deleteList and resets the select-all tag and
                    // image, so re-entering starts with nothing chosen.
                    deleteList.clear();
                    aiRolesAdapter.notifyDataSetChanged();
                    binding.selectAllLayout.setVisibility(View.GONE);
                    binding.addBtn.setVisibility(View.VISIBLE);
                    binding.checkBox.setTag("noSelectedAll");
                    binding.checkBox.setImageResource(R.drawable.check_df);
                }

            }
        }else//有图标，即有内容
        {
            if(aiRoleList.get(holderPos).getShared()==1)//系统推荐，不可编辑
            {
                if(binding.selectAllLayout.getVisibility()==View.VISIBLE)
                {
                    aiRolesAdapter.isSelecting=false;
                    aiRoleList.forEach(AiRoleManageFragment::deselectRole);
                    deleteList.clear();
                    aiRolesAdapter.notifyDataSetChanged();
                    binding.selectAllLayout.setVisibility(View.GONE);
                    binding.addBtn.setVisibility(View.VISIBLE);
                    binding.checkBox.setTag("noSelectedAll");
                    binding.checkBox.setImageResource(R.drawable.check_df);

                }

                mainService.mainActivity.goDeepSeekChatFragment(aiRoleList.get(holderPos),"");
            }else//自定义，可编辑
            {
                if(binding.selectAllLayout.getVisibility()==View.VISIBLE)//正在编辑状态
                {
                        // Flips the check and keeps deleteList in step: added when checked,
                        // removed when unchecked, matched by equals.
                        aiRoleList.get(holderPos).setSelected(!aiRoleList.get(holderPos).isSelected());
                        if(aiRoleList.get(holderPos).isSelected())
                        {
                            deleteList.add(aiRoleList.get(holderPos));
                        }else
                        {
                            deleteList.remove(aiRoleList.get(holderPos));
                        }

                        // The header check turns on only when the checked count reaches this total
                        // and off on any other count, so unchecking one role after select all
                        // clears it.
                        if(deleteList.size()==aiRoleList.size()-5)
                        {
                            binding.checkBox.setTag("SelectedAll");
                            binding.checkBox.setImageResource(R.drawable.check_h);
                        }else
                        {
                            binding.checkBox.setTag("noSelectedAll");
                            binding.checkBox.setImageResource(R.drawable.check_df);
                        }
                        // Only this row changed, so a single-item notify is enough.
                        aiRolesAdapter.notifyItemChanged(holderPos);

                }else//普通状态
                {
                    mainService.mainActivity.goDeepSeekChatFragment(aiRoleList.get(holderPos),"");
                }
            }
        }
    }

    /**
     * Does nothing when no role is checked; otherwise asks for confirmation with the count in the
     * title before sending the batch delete.
     */
    private void onDeleteSelectedClicked(View view) {
        if(deleteList.size()!=0)
        {
            AlertDialog.Builder builder=new AlertDialog.Builder(mainService.mainActivity).setTitle(getString(R.string.if_delete_one_role,deleteList.size()+""))
                    .setNegativeButton(R.string.cancel,(dialog,which)->dialog.dismiss())
                    .setPositiveButton(R.string.delete,(dialog,which)->{
                        dialog.dismiss();
                        doDeleteAiRole(deleteList);
                    });
            builder.create().show();
        }
    }
    /**
     * Sends one delete request for all given roles, their ids joined by commas. A loading dialog
     * shows first, and each reply path hides it again.
     */
    private void doDeleteAiRole(List<AiRole.DataDTO> selectedBeans)
    {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        try
        {
            JSONObject jsonObject=new JSONObject();

            String ids="";
            // Builds the id string without a leading comma: for roles with ids 7, 9 and 12 the
            // loop gives "7", then "7,9", then "7,9,12".
            for(int i=0;i<selectedBeans.size();i++)
            {
                if(i==0)
                    ids=ids+selectedBeans.get(i).getRoleId();
                else
                    ids=ids+","+selectedBeans.get(i).getRoleId();
            }

            jsonObject.put("roleIds",ids);
            OkHttp3Util.doPost("http://server.example/ai/app/api/deleteRoleByRoleId",jsonObject.toString(), new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {

                    // The failure toast appends the exception text to the fixed delete-failed
                    // string.
                    handler.post(() -> showDeleteFailure(e));
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String string=response.body().string();
                    LogUtils.e("test", "renameCurrentChat:" + string);
                    ResopneBean resopneBean=gson.fromJson(string, ResopneBean.class);
                    // When showErrorMsg returns true the deletion is applied to the local list;
                    // otherwise the server's message is shown as a toast.
                    if(resopneBean.showErrorMsg(mainService.mainActivity, false))
                    {
                        handler.post(() -> onDeleteAllSuccess(selectedBeans));
                    }else
                    {
                        handler.post(() -> showDeleteError(resopneBean));
                    }
                }

                private void showDeleteError(ResopneBean resopneBean) {
                    mainService.mainActivity.hideLoadingDialog();
                    mainService.mainActivity.showToast(resopneBean.getMessage());
                }

                private void onDeleteAllSuccess(List selectedBeans) {
                    mainService.mainActivity.hideLoadingDialog();
                    mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.success_delete));
                    // Removal matches the selected role objects by equals. selectedBeans is
                    // deleteList itself, so it is emptied only after the removal.
                    aiRoleList.removeAll(selectedBeans);
                    deleteList.clear();
                    aiRolesAdapter.notifyDataSetChanged();
                    binding.noCustomDataLayout.setVisibility(aiRolesAdapter.isHasCustomAiRole()?View.GONE:View.VISIBLE);
                    // handleEventBus answers this event by calling getDatas, so the list is
                    // fetched again from the server.
                    EventBus.getDefault().post("updateAiRoleList");
                }

                private void showDeleteFailure(IOException e) {
                    mainService.mainActivity.hideLoadingDialog();
                    mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.fail_to_delete)+e.getMessage());
                }
            });
        }catch (Exception e)
        {

        }

    }


    /**
     * Single-role delete started from the long-press menu; holderPos is the long-pressed row and
     * serves both to read the id and to remove the row on success.
     */
    private void doDeleteAiRole(int holderPos) {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        try{
            JSONObject jsonObject=new JSONObject();

            // Here one role id goes in as is, where the batch form joins several ids into one
            // string.
            jsonObject.put("roleIds",aiRoleList.get(holderPos).getRoleId());
            OkHttp3Util.doPost("http://server.example/ai/app/api/deleteRoleByRoleId",jsonObject.toString(), new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {

                    handler.post(() -> showDeleteFailure(e));
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String string=response.body().string();
                    LogUtils.e("test", "renameCurrentChat:" + string);
                    ResopneBean resopneBean=gson.fromJson(string, ResopneBean.class);
                    if(resopneBean.showErrorMsg(mainService.mainActivity, false))
                    {
                        handler.post(() -> onDeleteSuccess(holderPos));
                    }else
                    {
                        handler.post(() -> showDeleteError(resopneBean));
                    }
                }

                private void showDeleteError( ResopneBean resopneBean) {
                    mainService.mainActivity.hideLoadingDialog();
                    mainService.mainActivity.showToast(resopneBean.getMessage());
                }

                private void onDeleteSuccess( int  aiRolePos) {
                    mainService.mainActivity.hideLoadingDialog();
                    mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.success_modified));
                    // Removes by the position captured at long-press time, so it relies on the
                    // list order staying the same while the request is out.
                    aiRoleList.remove(aiRolePos);
                    aiRolesAdapter.notifyDataSetChanged();
                    // One role fewer means the add button no longer reports the limit.
                    isReachAiRoleCountLimit=false;
                    binding.noCustomDataLayout.setVisibility(aiRolesAdapter.isHasCustomAiRole()?View.GONE:View.VISIBLE);
                    EventBus.getDefault().post("updateAiRoleList");
                }

                private void showDeleteFailure(IOException e) {
                    mainService.mainActivity.hideLoadingDialog();
                    mainService.mainActivity.showToast(mainService.mainActivity.getString(R.string.fail_to_delete)+e.getMessage());
                }
            });
        }catch (Exception e)
        {

        }
    }

    /**
     * Blocks adding when the last list load marked the limit; otherwise opens the editor with an
     * empty role serialized to JSON.
     */
    private void onAddRoleClicked(View view) {
        if(isReachAiRoleCountLimit)
        {
            mainService.mainActivity.showToast(getString(R.string.max_count_role_limit_tip));
        }else
        {
            mainService.mainActivity.goAiRoleCreateOrEditFragment(gson.toJson(new AiRole.DataDTO()),false);
        }
    }

    /**
     * System roles only get a toast; custom roles get the mask menu anchored to the pressed row.
     * Returning true consumes the long press in both cases.
     */
    private boolean onRoleItemLongClick(BaseQuickAdapter adapter, View view, int holderPos) {
        if(aiRoleList.get(holderPos).getShared()==1)
        {
            mainService.mainActivity.showToast(getString(R.string.can_not_edit_system_role));
        }else
        {
            showMaskDialog(view, R.layout.ai_role_popu_menu, menuId -> {
                // The menu item's view id is compared against R.id.action0_btn and
                // R.id.action1_btn.
                handleRoleMenuItemClick(menuId,holderPos);

            });
        }
        return true;
    }

    /**
     * action0_btn opens the editor with the role's JSON, action1_btn asks for confirmation and
     * deletes that one role; any other id is ignored.
     */
    private void handleRoleMenuItemClick(int id,int holderPos) {
        switch (id)
        {
            case R.id.action0_btn:
                mainService.mainActivity.goAiRoleCreateOrEditFragment(gson.toJson(aiRoleList.get(holderPos)),false);
                break;
            case R.id.action1_btn:
                AlertDialog.Builder builder=new AlertDialog.Builder(mainService.mainActivity).setTitle(getString(R.string.if_delete_one_role,"1"))
                        .setNegativeButton(R.string.cancel,(dialog,which)->dialog.dismiss())
                        .setPositiveButton(R.string.delete,(dialog,which)->{
                            dialog.dismiss();
                            doDeleteAiRole(holderPos);
                        });
                builder.create().show();
                break;
        }
    }

    /**
     * Undoes what initViews set: removes this fragment, drops its name from fragmentNameList,
     * shows the bottom layout and allows the sliding bar again.
     */
    private void onBackClicked(View view) {
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(AiRoleManageFragment.this).commit();
        mainService.mainActivity.fragmentNameList.remove("AiRoleManageFragment");
        mainService.mainActivity.setShowBottomLayout();
        UIApplication.isCanShowSlideBar=true;
        mainService.mainActivity.showSlidingBar(45);
    }

    private void showMaskDialog(View view,int menuLayoutId,MaskDialog.OnMenuItemClickListener onMaskDialogItemClickListener)
    {

        // The pressed row is left uncovered as a transparent rect in the mask, the menu sits below
        // it, and the dialog can be dismissed.
        new MaskDialog.Builder(mainService.mainActivity).setTransparentRect(view)
                .setMenuLayout(menuLayoutId)
                .setMenuGravity(Gravity.BOTTOM)
                .setMenuMargin(20)
                .setCancelable(true)

                .setOnMenuItemClickListener(onMaskDialogItemClickListener)
                .show();
    }

    private void optimizeRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mainService.mainActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);


        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        layoutManager.setInitialPrefetchItemCount(4);
    }

    /**
     * Handles three string events on the main thread: an event equal to "onBackPressed" plus this
     * class's name replays the back button, "updateAiRoleList" reloads the list, and
     * "aiChatFragmentOnDestory" hides the sliding bar again.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String event) {
        if(event.equals("onBackPressed"+getClass().getName()))
        {
            // performClick runs onBackClicked, so a back event and a tap on the back button take
            // the same path.
            binding.backBtn.performClick();
        }else  if(event.equals("updateAiRoleList"))
        {
            getDatas();
        }else if(event.equals("aiChatFragmentOnDestory"))
        {
            UIApplication.isCanShowSlideBar=false;
            mainService.mainActivity.hideSlidingBar(49);

        }
    }
}
