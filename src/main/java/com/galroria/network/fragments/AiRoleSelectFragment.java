/*
 * Lets the user pick one AI role from a server-fetched list and upload that choice for the device
 * named by the "uuid" argument. Setup starts in onServiceConnected, which wires the listeners and
 * calls getDatas to load the list into aiRoleList, the same list the adapter displays. Selection
 * state lives on the role objects and in resultRole, which uploadSelectedContent reads when
 * building the request. Long-pressing a role opens an edit/delete menu, and deletion goes through
 * a confirmation dialog and then a POST. EventBus strings reload the list ("updateAiRoleList") or
 * close the fragment (the back-press string) by clicking the back button.
 */
package com.galroria.network.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.AiRolesAdapter;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.customViews.MaskDialog;
import com.galroria.network.databinding.FragmentAiRoleSelectBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.OkHttp3Util;
import com.infitack.rxretorfit2library.ModelListener;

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
import org.json.JSONObject;

public class AiRoleSelectFragment extends BaseFragment<FragmentAiRoleSelectBinding> {
    private static final boolean VISION_SHOW_CUSTOM_ROLE_UI = false;
    /**
     * The adapter is built on this same list instance, so clearing or changing it changes what the
     * list shows once notifyDataSetChanged runs.
     */
    List<AiRole.DataDTO> aiRoleList = new ArrayList<>();
    /**
     * The currently selected role, or null when none is selected; null makes the upload send only
     * facilityCode and type.
     */
    AiRole.DataDTO resultRole;
    AiRolesAdapter aiRolesAdapter;
    /**
     * Read from the "id" argument in onCreateView, defaulting to -1 when absent.
     */
    int lastSelectedRoleId = -1;
    /**
     * When true, addRole shows a limit toast instead of opening the create screen.
     */
    boolean isReachAiRoleCountLimit = false;

    // Static entry points for the listener and callback classes, which cannot reach the private handlers.
    public static void onAddClick(AiRoleSelectFragment fragment, View view) {
        fragment.addRole(view);
    }

    public static void onRoleMenuItemClick(AiRoleSelectFragment fragment, int position, int menuId) {
        fragment.dispatchRoleMenu(position, menuId);
    }

    public static void onSaveClick(AiRoleSelectFragment fragment, View view) {
        fragment.saveSelection(view);
    }

    /**
     * Used as a method reference for the delete dialog's cancel button, which only dismisses the
     * dialog.
     */
    public static void onCancelDeleteClick(DialogInterface dialog, int which) {
        dismissDialog(dialog, which);
    }

    public static void onConfirmDeleteClick(AiRoleSelectFragment fragment, int position, DialogInterface dialog, int which) {
        fragment.confirmDelete(position, dialog, which);
    }

    public static boolean onRoleLongClick(AiRoleSelectFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        return fragment.showRoleMenu(adapter, view, position);
    }

    public static void onBackClick(AiRoleSelectFragment fragment, View view) {
        fragment.closeFragment(view);
    }

    public static void onRoleClick(AiRoleSelectFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.toggleRoleSelection(adapter, view, position);
    }

    /**
     * Passes false, so a successful upload leaves the fragment open, unlike the save button, which
     * passes true.
     */
    public static void uploadSelectionKeepOpen(AiRoleSelectFragment fragment) {
        fragment.uploadSelectedContent(false);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_ai_role_select, container);
        // getArguments() must be non-null here; uploadSelectedContent also reads "uuid" from the
        // same arguments.
        lastSelectedRoleId = getArguments().getInt("id", -1);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onServiceConnected() {
        // Views are set up here rather than in onCreateView because setup reads mainService, which
        // is used only from this point on.
        initViews();
    }

    private void initViews() {
        ((MainActivity) getActivity()).hideSlidingBar(11);
        UIApplication.isCanShowSlideBar = false;
        binding.backBtn.setOnClickListener(new AiRoleSelectClickListener(this, 0));

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mainService.mainActivity, LinearLayoutManager.VERTICAL, false));
        aiRolesAdapter = new AiRolesAdapter(R.layout.ai_role_manage_list_item, aiRoleList);
        // Puts the adapter into single-select mode in which system roles may also be selected.
        aiRolesAdapter.isSelecting = true;
        aiRolesAdapter.isSingleSelect = true;
        aiRolesAdapter.isCanSelectSystem = true;
        aiRolesAdapter.bindToRecyclerView(binding.recyclerview);
        aiRolesAdapter.setOnItemClickListener(new AiRoleItemListener(this));
        // Click and long click each get their own listener instance bound to this fragment.
        aiRolesAdapter.setOnItemLongClickListener(new AiRoleItemListener(this));

        binding.saveBtn.setOnClickListener(new AiRoleSelectClickListener(this, 1));
        binding.addBtn.setOnClickListener(new AiRoleSelectClickListener(this, 2));
        binding.addBtn.setVisibility(View.GONE);
        binding.noCustomDataLayout.setVisibility(View.GONE);

        getDatas();
    }

    private void getDatas() {
        aiRoleList.clear();
        aiRolesAdapter.notifyDataSetChanged();
        // The list was just cleared, so its size is always 0 here and the recycler view is hidden
        // until the list is refilled.
        binding.recyclerview.setVisibility(aiRoleList.size() == 0 ? View.GONE : View.VISIBLE);
        OkHttp3Util.doGet("http://api-server.example/ai/app/api/getRoleList", new AiRoleSelectListCallback(this));
    }

    private void closeFragment(View view) {
        // Removes this fragment, then undoes the activity state that initViews changed: name list
        // entry, bottom layout and sliding bar.
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(AiRoleSelectFragment.this).commit();
        mainService.mainActivity.fragmentNameList.remove("AiRoleSelectFragment");
        mainService.mainActivity.setShowBottomLayout();
        UIApplication.isCanShowSlideBar = true;
        mainService.mainActivity.showSlidingBar(46);
    }

    private void toggleRoleSelection(BaseQuickAdapter adapter, View view, int position) {
        // Roles without an image cannot be selected, so resultRole always has a picture URL to
        // upload.
        if (TextUtils.isEmpty(aiRoleList.get(position).getImg())) {
            return;
        }
        // Clears every other role by roleId, which keeps at most one selected. For example, with A
        // selected and B tapped, A is cleared and B becomes resultRole; tapping B again unselects
        // it and resultRole becomes null.
        aiRoleList.forEach(dto -> {
            if (dto.getRoleId() != aiRoleList.get(position).getRoleId()) {
                dto.setSelected(false);
            }
        });
        aiRoleList.get(position).setSelected(!aiRoleList.get(position).isSelected());
        aiRolesAdapter.notifyDataSetChanged();
        resultRole = aiRoleList.get(position).isSelected() ? aiRoleList.get(position) : null;
    }

    private void dispatchRoleMenu(int position, int menuId) {
        handleRoleMenuItemClick(menuId, position);
    }

    private boolean showRoleMenu(BaseQuickAdapter adapter, View view, int position) {
        // Roles with shared == 1 cannot be edited; both branches return true so the long click is
        // consumed and no plain click follows.
        if (aiRoleList.get(position).getShared() == 1) {
            mainService.mainActivity.showToast(getString(R.string.can_not_edit_system_role));
            return true;
        }
        // The chosen menu id and this position are routed back through the static entry point to
        // handleRoleMenuItemClick.
        showMaskDialog(view, R.layout.ai_role_popu_menu, menuId -> onRoleMenuItemClick(this, position, menuId));
        return true;
    }

    private void saveSelection(View view) {
        uploadSelectedContent(true);
    }

    private void addRole(View view) {
        if (isReachAiRoleCountLimit) {
            mainService.mainActivity.showToast(getString(R.string.max_count_role_limit_tip));
            return;
        }
        // Opens the create screen with an empty role serialized as JSON; the false argument
        // matches the edit path below.
        mainService.mainActivity.goAiRoleCreateOrEditFragment(gson.toJson(new AiRole.DataDTO()), false);
    }

    private void handleRoleMenuItemClick(int menuId, int position) {
        // action1_btn deletes after confirmation and action0_btn opens the editor with the role's
        // JSON.
        switch (menuId) {
            case R.id.action1_btn: {
                showDeleteDialog(position);
            }
            break;
            case R.id.action0_btn: {
                mainService.mainActivity.goAiRoleCreateOrEditFragment(gson.toJson(aiRoleList.get(position)), false);
            }
            break;
        }
    }

    private void showDeleteDialog(int position) {
        // The title is formatted with the count "1", since only one role is deleted at a time.
        AlertDialog.Builder deleteAlertDialog = new AlertDialog.Builder(mainService.mainActivity).setTitle(getString(R.string.if_delete_one_role, "1"))
                .setNegativeButton(R.string.cancel, AiRoleSelectFragment::onCancelDeleteClick)
                .setPositiveButton(R.string.delete, (dialog, which) -> onConfirmDeleteClick(this, position, dialog, which));
        deleteAlertDialog.create().show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmDelete(int position, DialogInterface dialog, int which) {
        // The dialog is dismissed before the delete request starts, so the loading dialog replaces
        // it.
        dialog.dismiss();
        doDeleteAiRole(position);
    }

    private void showMaskDialog(View view, int menuLayout, MaskDialog.OnMenuItemClickListener listener) {
        new MaskDialog.Builder(mainService.mainActivity).setTransparentRect(view).setMenuLayout(menuLayout).setMenuGravity(80)
                .setMenuMargin(20).setCancelable(true).setOnMenuItemClickListener(listener).show();
    }

    private void doDeleteAiRole(int position) {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        try {
            JSONObject obj = new JSONObject();
            // The position is resolved to a roleId now, while the list still matches the dialog;
            // the callback also receives the position.
            obj.put("roleIds", aiRoleList.get(position).getRoleId());
            OkHttp3Util.doPost("http://api-server.example/ai/app/api/deleteRoleByRoleId", obj.toString(),
                    new AiRoleSelectDeleteCallback(this, position));

        } catch (Exception exception) {
        }
    }

    /**
     * When isFinishActivity is true, a successful upload closes the fragment via the back button.
     */
    private void uploadSelectedContent(boolean isFinishActivity) {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        Map<String, Object> map = new HashMap<>();
        map.put("facilityCode", getArguments().getString("uuid"));
        // The type is always the string "2" for this screen.
        map.put("type", "2");
        // With no selection, selectId, picUrl and schemeName are left out of the request body.
        if (resultRole != null) {
            map.put("selectId", resultRole.getRoleId());
            map.put("picUrl", resultRole.getImg());
            map.put("schemeName", resultRole.getRoleName());
        }
        LogUtils.e("uploadSelectedContent:" + gson.toJson(map));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                .uploadVisualInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map))), new ModelListener() {
            @Override
            public void onFailed(String s) {
                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showToast(s);

            }

            @Override
            public void onSuccess(String s) {
                ResopneBean resopneBean = gson.fromJson(s, ResopneBean.class);
                // The response code is passed to the shared error handler before success is
                // checked; the loading dialog is hidden on both paths.
                MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                mainService.mainActivity.hideLoadingDialog();
                if (resopneBean.isSuccess()) {
                    // Tells other subscribers that the vision data changed so they can reload it.
                    EventBus.getDefault().post("update_main_vision_datas");
                    if (isFinishActivity) {
                        // Clicking back runs closeFragment through the listener, the same path as
                        // a manual back press.
                        binding.backBtn.performClick();
                    }
                } else {
                    mainService.mainActivity.showToast(resopneBean.getMessage());
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String data) {
        // The back-press event carries "onBackPressed" joined to this class's full name, e.g.
        // "onBackPressedcom.galroria.network.fragments.AiRoleSelectFragment".
        if (data.equals("onBackPressed".concat(this.getClass().getName()))) {
            binding.backBtn.performClick();
        } else if (data.equals("updateAiRoleList")) {
            // Reloads the list, for example after a role was created or edited on another screen.
            getDatas();
        }
    }
}
