/*
 * Lists the current user's families, lets the user rename a family, show their own id as a QR
 * code, and add members by scanning another user's code. Views are wired only in
 * onServiceConnected, because initViews reads mainService for the adapter and the user id. Every
 * network call goes through UIApplication.myRetrofitManager with a JSON body, and each successful
 * create, rename or member add reloads the list through getFamilylist. Tapping a family's
 * non-title child view opens MipcaActivityCapture with that family's id once the camera is
 * allowed, and a ScanIdEvent carrying a scanned id and family id is handled by handleEventBus,
 * which sends the member-add request.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.FamilyAdapter;
import com.galroria.network.beans.FamilyListResponeBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.ActivityFamilyBinding;
import com.galroria.network.events.ScanIdEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.PermissionExplainDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.util.SmartUtil;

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

public class FamilyActivity extends BaseActivity<ActivityFamilyBinding> {

    private final static int CAMERA_CODE = 5;


    /**
     * Built in initViews, so it stays null until onServiceConnected has run; the list callbacks
     * call notifyDataSetChanged on it.
     */
    FamilyAdapter familyAdapter;

    /**
     * Backing list handed to the adapter; getFamilylist clears and refills this same instance in
     * place and then calls notifyDataSetChanged, so it must not be replaced with a new list.
     */
    List<FamilyListResponeBean.DataDTO> familyList = new ArrayList<>();
    /**
     * The one dialog shown at a time, shared by the create and edit dialogs; each show method
     * builds a dialog only while this is null, and the dismiss listeners reset it to null so the
     * next tap can build a fresh one.
     */
    AlertDialog dialog;
    /**
     * Position of the most recent family item child tap, set in onFamilyItemChildClick.
     */
    int clickPos = 0;

    /**
     * Only sets the layout here; the views are wired later in onServiceConnected because they need
     * mainService and its user info.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_family);

    }

    private void initViews() {
        binding.backBtn.setOnClickListener(v -> {
            onBackClick(v);
        });
        binding.addBtn.setOnClickListener(view -> {
            onShowIdBarcodeClick(view);
        });
        // Only pull-to-refresh is used, and it refetches the whole list, since getFamilylist has
        // no paging.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getFamilylist();
        });
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Besides the backing list and item layout, the adapter receives mainService and the
        // current user's id read from userInfoResponeBean.
        familyAdapter = new FamilyAdapter(mainService, this, R.layout.family_list_item, familyList, mainService.userInfoResponeBean.getData().getId());
        binding.recyclerview.setAdapter(familyAdapter);
        familyAdapter.setOnItemChildClickListener(new MultiItemClickListener(this, 0));
        // Initial load; later loads come from pull-to-refresh and from successful create, rename
        // and add requests.
        getFamilylist();
    }

    /**
     * Routes a tap on a family row's child view by its id: the title opens the rename dialog
     * prefilled with that family's name and id, and any other child asks for the camera permission
     * before opening the scanner for that family.
     */
    void onFamilyItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            clickPos = position;
            if (view.getId() == R.id.title_tv) {
                showEditFamilyDialog(familyList.get(position).getName(), familyList.get(position).getId());
            } else {
                PermissionExplainDialog.checkAndRequestWithPermissionName(FamilyActivity.this, new IPermission[]{PermissionLists.getCameraPermission()}, R.string.permission_name_camera, R.string.permission_usage_scan, new OnPermissionCallback() {
                    @Override
                    public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> denied) {
                        // Any denied permission stops here; the permission-denied toast is shown
                        // only when the denied permissions are marked do-not-ask-again.
                        if (!denied.isEmpty()) {
                            if (XXPermissions.isDoNotAskAgainPermissions(FamilyActivity.this, denied)) {
                                showToast(getString(R.string.permission_denied));
                            }
                            return;
                        }
                        // The id of the family at the tapped position is passed as the familyId
                        // extra, and the scanner opens with a scene transition.
                        FamilyActivity.this.startActivity(new Intent(FamilyActivity.this, MipcaActivityCapture.class).putExtra("familyId", familyList.get(position).getId()), ActivityOptions.makeSceneTransitionAnimation(FamilyActivity.this).toBundle());
                    }
                });

            }
    }

    void onBackClick(View v) {
        finishAfterTransition();
    }

    /**
     * Shows the current user's own id as a QR code for another user to scan, converting the
     * numeric id to text; when mainService or its user info is missing, a network error toast is
     * shown instead.
     */
    void onShowIdBarcodeClick(View v) {
        if (mainService != null && mainService.userInfoResponeBean != null) {
            showTextAsBarcode(mainService.userInfoResponeBean.getData().getId() + "");
        } else {
            showCustomToast("网络异常", 1000, true);
        }


    }

    void onCreateDialogCancel(View view) {
        dialog.dismiss();
    }

    /**
     * Rejects a name that is empty or only whitespace with a tip and leaves the dialog open;
     * otherwise closes the dialog and sends the name as typed, without trimming it.
     */
    void onCreateDialogSave(EditText edtName, View v) {
        if (edtName.getText().toString().isEmpty() || edtName.getText().toString().trim().isEmpty()) {
            showToast(getString(R.string.family_name_empty_tip));
            return;
        } else {
            dialog.dismiss();
            createNewFamily(edtName.getText().toString());
        }
    }

    /**
     * Clearing the shared field lets showCreateNewFamilyDialog or showEditFamilyDialog build a new
     * dialog on the next request.
     */
    void onCreateDialogDismiss(DialogInterface dialogInterface) {
        dialog = null;
    }

    void onEditDialogCancel(View view) {
        dialog.dismiss();
    }

    void onEditDialogDismiss(DialogInterface dialogInterface) {
        dialog = null;
    }


    /**
     * Builds and shows the create dialog only when no dialog is open. Back and outside touches do
     * not close it, so only the cancel and save buttons dismiss it, and the dismiss listener then
     * clears the dialog field.
     */
    private void showCreateNewFamilyDialog() {
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_create_playlist, null);
            dialog = new AlertDialog.Builder(FamilyActivity.this).setView(view).setCancelable(false).create();
            TextView tvcTitle = view.findViewById(R.id.title_tv);
            tvcTitle.setText(getString(R.string.new_home));
            EditText edtName = view.findViewById(R.id.edt_name);
            edtName.setHint(getString(R.string.input_family_name_hint));
            view.findViewById(R.id.cancel_tv).setOnClickListener(v -> onCreateDialogCancel(v));
            view.findViewById(R.id.save_btn).setOnClickListener(v -> onCreateDialogSave(edtName, v));
            dialog.setOnDismissListener(dialogInterface -> onCreateDialogDismiss(dialogInterface));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The window is adjusted after show(): a custom background, 282 dp wide and 203 dp
            // tall converted to pixels, and centered.
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = MyToolsUtil.dip2px(this, 203);
            params.width = SmartUtil.dp2px(282);
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Uses the same layout as the create dialog, retitled and prefilled with currentName; save
     * trims the text, rejects a blank result, and sends the trimmed name with the family id.
     * Example: input "  Home " is sent as "Home", while "   " shows the empty-name tip and keeps
     * the dialog open.
     */
    private void showEditFamilyDialog(String currentName, int id) {
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_create_playlist, null);
            dialog = new AlertDialog.Builder(FamilyActivity.this).setView(view).setCancelable(false).create();
            TextView tvcTitle = view.findViewById(R.id.title_tv);
            tvcTitle.setText(getString(R.string.edit_family_name));
            EditText edtName = view.findViewById(R.id.edt_name);
            edtName.setHint(getString(R.string.input_family_name_hint));
            edtName.setText(currentName);
            view.findViewById(R.id.cancel_tv).setOnClickListener(v -> onEditDialogCancel(v));
            view.findViewById(R.id.save_btn).setOnClickListener(v -> {
                if (edtName.getText().toString().trim().isEmpty()) {
                    showToast(getString(R.string.family_name_empty_tip));
                    return;
                }
                dialog.dismiss();
                editFamily(edtName.getText().toString().trim(), id);
            });
            dialog.setOnDismissListener(dialogInterface -> onEditDialogDismiss(dialogInterface));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = SmartUtil.dp2px(282);
            params.height = SmartUtil.dp2px(203);
            window.setGravity(Gravity.CENTER);
        }
    }


    /**
     * Opens EncodeActivity to render contents as a QR code, passing the action, the text type, the
     * data and the QR_CODE format name in the intent; null contents are ignored.
     */
    private void showTextAsBarcode(String contents) {
        if (contents == null) {
            return;
        }
        Intent intent = new Intent(FamilyActivity.this, EncodeActivity.class);
        intent.setAction("com.example.qrbarcode.client.android.ENCODE2");
        intent.putExtra("ENCODE_TYPE", "TEXT_TYPE");
        intent.putExtra("ENCODE_DATA", contents);
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(FamilyActivity.this).toBundle());
    }


    /**
     * Wires the views here rather than in onCreate because initViews reads mainService and its
     * user info.
     */
    @Override
    public void onServiceConnected() {
        initViews();
    }

    @Override
    public void onDestroy() {
        // Posts the refresh_home_datas string event before teardown, so EventBus subscribers of
        // that string are notified whenever this screen is destroyed.
        EventBus.getDefault().post("refresh_home_datas");
        super.onDestroy();
    }

    /**
     * Sends a JSON body holding only the family name to createOrEditFamily, with a loading dialog
     * shown until either callback hides it.
     */
    private void createNewFamily(String name) {
        showLoadingDialog(getString(R.string.newing_home));
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        ((UIApplication) getApplication()).myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).createOrEditFamily(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), gson.toJson(map))), new ModelListener() {
            @Override
            public void onFailed(String s) {
                hideLoadingDialog();
                showCustomToast(getString(R.string.newing_home_failed), 1000, false);
            }

            @Override
            public void onSuccess(String s) {
                hideLoadingDialog();
                // The response code goes to MainActivity.handleNetRequestErro before any check;
                // code 200 shows the success toast and reloads the list, and any other code shows
                // the server's message.
                ResopneBean resopneBean = gson.fromJson(s, ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                if (resopneBean.getCode() == 200) {
                    showCustomToast(getString(R.string.newing_home_success), 1000, true);
                    getFamilylist();
                } else {
                    showCustomToast(resopneBean.getMessage(), 1000, false);
                }
            }
        });
    }

    /**
     * Uses the same createOrEditFamily endpoint as createNewFamily, with the family id added to
     * the body alongside the new name.
     */
    private void editFamily(String name, int id) {
        showLoadingDialog(getString(R.string.editing_family_name));
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("id", id);
        ((UIApplication) getApplication()).myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).createOrEditFamily(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), gson.toJson(map))), new ModelListener() {
            @Override
            public void onFailed(String s) {
                hideLoadingDialog();
                showCustomToast(getString(R.string.modify_family_name_failed), 1000, false);
            }

            @Override
            public void onSuccess(String s) {
                hideLoadingDialog();
                ResopneBean resopneBean = gson.fromJson(s, ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                if (resopneBean.getCode() == 200) {
                    showCustomToast(getString(R.string.modify_family_name_success), 1000, true);
                    getFamilylist();
                    // Besides reloading this list, posts refresh_home_datas right away instead of
                    // waiting for onDestroy.
                    EventBus.getDefault().post("refresh_home_datas");
                } else {
                    showCustomToast(resopneBean.getMessage(), 1000, false);
                }
            }
        });
    }


    /**
     * Adds the user identified by scanId to the family through addOrRemoveFamilier; the body
     * carries id for the family, userId for the scanned user and type 1. Example: scanning id 42
     * for family 7 sends {"id":"7","userId":"42","type":1}.
     */
    private void addFamilier(String scanId, String id) {
        showLoadingDialog(getString(R.string.adding_family_member));
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("userId", scanId);
        map.put("type", 1);
        LogUtils.e("test", "params:" + gson.toJson(map) + " id:" + id);
        ((UIApplication) getApplication()).myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).addOrRemoveFamilier(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), gson.toJson(map))), new ModelListener() {
            @Override
            public void onFailed(String s) {
                hideLoadingDialog();
                showCustomToast(getString(R.string.add_family_member_failed), 1000, false);
            }

            @Override
            public void onSuccess(String s) {
                hideLoadingDialog();
                ResopneBean resopneBean = gson.fromJson(s, ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                if (resopneBean.getCode() == 200) {
                    showCustomToast(getString(R.string.add_family_member_success), 1000, true);
                    getFamilylist();
                    EventBus.getDefault().post("refresh_home_datas");
                } else {
                    showCustomToast(resopneBean.getMessage(), 1000, false);
                }
            }
        });
    }

    /**
     * Reloads all families: clears familyList before the request, then on success parses the body
     * twice, once as ResopneBean for the status code and once as FamilyListResponeBean for the
     * data. On failure, or when isSuccess is false, the list stays empty; in every case the
     * adapter is notified and the refresh header stops.
     */
    private void getFamilylist() {
        familyList.clear();
        ((UIApplication) getApplication()).myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getFamilyList(), new ModelListener() {
            @Override
            public void onFailed(String s) {
                familyAdapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String s) {
                ResopneBean resopneBean = gson.fromJson(s, ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                FamilyListResponeBean familyListResponeBean = gson.fromJson(s, FamilyListResponeBean.class);
                if (familyListResponeBean.isSuccess()) {
                    familyList.addAll(familyListResponeBean.getData());
                    // Splits each family's members: a member with isCreateUser equal to 1 supplies
                    // the family's creator name and cover, and all others form the new member
                    // list. Example: members [A (creator), B, C] give creator A and list [B, C];
                    // if several members are flagged, the last one wins.
                    for (FamilyListResponeBean.DataDTO familyItem : familyList) {
                        ArrayList<FamilyListResponeBean.DataDTO.ListDTO> list = new ArrayList<>();
                        for (FamilyListResponeBean.DataDTO.ListDTO user : familyItem.getList()) {
                            if (user.getIsCreateUser() == 1) {
                                familyItem.setCreator(user.getUserName());
                                familyItem.setCreatorCover(user.getAvatarUrl());
                            } else {
                                list.add(user);
                            }
                        }
                        familyItem.setList(list);
                    }
                }
                familyAdapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Runs on the main thread and adds the scanned user to the family id the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ScanIdEvent scanIdEvent) {
        addFamilier(scanIdEvent.scanResult, scanIdEvent.familyId);
    }

}
