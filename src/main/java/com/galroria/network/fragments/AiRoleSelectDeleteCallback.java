/*
 * Handles the reply to deleting the role at position in the role-select list. The body is parsed
 * in the network callback, and each visible effect (hiding the loading dialog, showing a toast,
 * removing the adapter item) is posted to the owner's handler. A failed call shows the
 * fail_to_delete text followed by the exception message, and a non-success bean shows its own
 * message.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.ResopneBean;
import io.flutter.adapter.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

class AiRoleSelectDeleteCallback implements Callback {
    final AiRoleSelectFragment owner;

    final int position;

    public AiRoleSelectDeleteCallback(AiRoleSelectFragment fragment, int position) {
        this.owner = fragment;
        this.position = position;
    }

    public static void handleFailure(AiRoleSelectDeleteCallback callback, IOException exception) {
        callback.showDeleteFailure(exception);
    }

    public static void handleResponse(AiRoleSelectDeleteCallback callback, ResopneBean resopneBean) {
        callback.showDeleteBeanError(resopneBean);
    }

    public static void removeDeletedRole(AiRoleSelectDeleteCallback callback, int index) {
        callback.removeDeletedRoleView(index);
    }

    private void showDeleteFailure(IOException exception) {
        this.owner.mainService.mainActivity.hideLoadingDialog();
        this.owner.mainService.mainActivity.showToast(this.owner.getString(R.string.fail_to_delete) + exception.getMessage());
    }

    private void removeDeletedRoleView(int index) {
        this.owner.mainService.mainActivity.hideLoadingDialog();
        this.owner.mainService.mainActivity.showToast(this.owner.getString(R.string.success_modified));
        owner.aiRolesAdapter.remove(index);
        // With one role fewer the count limit can no longer be reached, so the flag is cleared
        // without asking the server.
        this.owner.isReachAiRoleCountLimit = false;

        // The empty-state layout shows only when the adapter holds no custom role; other listeners
        // learn of the change through the updateAiRoleList event.
        this.owner.binding.noCustomDataLayout.setVisibility(
                this.owner.aiRolesAdapter.isHasCustomAiRole() ? View.GONE : View.VISIBLE);
        EventBus.getDefault().post("updateAiRoleList");
    }

    private void showDeleteBeanError(ResopneBean resopneBean) {
        owner.mainService.mainActivity.hideLoadingDialog();
        owner.mainService.mainActivity.showToast(resopneBean.getMessage());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.owner.handler.post(() -> showDeleteFailure(e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String result = response.body().string();
        LogUtils.e("test", "renameCurrentChat:" + result);
        ResopneBean resopneBean = this.owner.gson.fromJson(result, ResopneBean.class);
        if (!MainActivity.handleNetRequestErro(this.owner.mainService.mainActivity, resopneBean.getCode(), false)) {
            return;
        }

        if (resopneBean.isSuccess()) {
            if (this.owner.resultRole != null
                    && this.owner.resultRole.getRoleId() == owner.aiRoleList.get(this.position).getRoleId()) {
                this.owner.resultRole = null;
                AiRoleSelectFragment.uploadSelectionKeepOpen(this.owner);
            }

            this.owner.handler.post(() -> removeDeletedRoleView(this.position));
        } else {
            this.owner.handler.post(() -> showDeleteBeanError(resopneBean));
        }
    }
}
