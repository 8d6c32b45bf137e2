/*
 * Handles the HTTP reply to an AI role list request from the platform page. onResponse parses on
 * OkHttp's callback thread and posts the UI work to the fragment's handler: a role picker when
 * roles exist, or a yes/no dialog offering to create one for the model name captured at
 * construction. The static methods forward to private helpers. The two inner listener classes back
 * that dialog's buttons, either dismissing it or opening the role editor with a default role for
 * the model.
 */
package com.galroria.network.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.galroria.network.R;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.ResopneBean;

import io.flutter.adapter.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

    /**
     * Both fields are set once and read later from posted tasks and dialog buttons.
     */
    class PlatformRoleListCallback implements Callback {
    final PlatformFragment fragment;
    final String val$modelName;

        public PlatformRoleListCallback(PlatformFragment platformFragment, String modelName) {
            this.fragment = platformFragment;
            this.val$modelName = modelName;
        }

        // Entry points used by the listeners and runnables created in this class.
        public static void onDialogClick(DialogInterface dialog, int which) {
            dismissDialog(dialog, which);
        }

        public static void onCreatePlatformConfirm(PlatformRoleListCallback callback, String modelName, DialogInterface dialog, int which) {
            callback.onCreateRoleClick(modelName, dialog, which);
        }

        public static void handleRole(PlatformRoleListCallback callback, AiRole aiRole) {
            callback.onRoleListLoaded(aiRole);
        }

        /**
         * noOpAction and onNoOp both end in onRoleListFailed, whose body is empty, so a reply with
         * isSuccess false changes nothing on screen.
         */
        public static void noOpAction() {
            onRoleListFailed();
        }

        public static void onNoOp() {
            onRoleListFailed();
        }

        public static void handleMessage(PlatformRoleListCallback callback, String modelName) {
            callback.showCreatePlatformDialog(modelName);
        }

    public void onFailure(Call call, IOException iOException) {
        // Network failures are only logged; no dialog or retry follows.
        LogUtils.e("getRoleList", "resulte:" + iOException.getMessage());
    }

    public void onResponse(Call call, Response response) throws IOException {
        // An OkHttp body can be read only once, so it is kept as a string and parsed twice below.
        String string = response.body().string();

        LogUtils.e("getRoleList", "result:" + string);
        // The generic ResopneBean parse has to pass showErrorMsg before the same text is parsed as
        // AiRole.
        if ((this.fragment.gson.fromJson(string, ResopneBean.class)).showErrorMsg(this.fragment.mainService.mainActivity, false)) {
            AiRole aiRole = this.fragment.gson.fromJson(string, AiRole.class);
            if (aiRole.isSuccess()) {
                // A non-empty list posts handleRole with the roles. An empty list posts
                // handleMessage with the model name. When isSuccess is false, noOpAction is posted.
                if (aiRole.getData().size() != 0) {
                    // Posting moves the dialog work off the network callback thread onto the
                    // fragment's handler.
                    this.fragment.handler.post(() -> handleRole(this, aiRole));
                    return;
                }
                // The model name comes from construction, not from the reply.
                this.fragment.handler.post(() -> handleMessage(this, this.val$modelName));
                return;
            }
            this.fragment.handler.post(() -> noOpAction());
        }
    }

        private  void  onRoleListLoaded(AiRole aiRole){
            // A shallow copy, so the picker gets its own list holding the same role objects.
            List<AiRole.DataDTO> data = new ArrayList();
            for (AiRole.DataDTO dataDTO:aiRole.getData()) {
                data.add(dataDTO);
            }

            PlatformFragment.showSelectAiRoleDialogForward(fragment,data);
        }

        private static  void dismissDialog(DialogInterface dialog, int which){
            dialog.dismiss();
        }

        private  void onCreateRoleClick(String modelName,DialogInterface dialog,int which){
            dialog.dismiss();
            // Dismisses first, then opens the role editor with the default role for this model,
            // serialized by the fragment's Gson.
            fragment.mainService.mainActivity.goAiRoleCreateOrEditFragment(fragment.gson.toJson(new AiRole.DataDTO().getDefaultAiRole(modelName)), true);
        }

        private  void showCreatePlatformDialog(String modelName){
            // The negative button only dismisses; the positive one runs onCreateRoleClick with the
            // same model name.
            new AlertDialog.Builder(fragment.mainService.mainActivity).setTitle(fragment.getString(R.string.if_create_ai_platform_tip)).setNegativeButton(fragment.getString(R.string.no), new PlatformRoleListCallback.DialogClickListener(PlatformRoleListCallback.this)).setPositiveButton(fragment.getString(R.string.yes), new PlatformRoleListCallback.ConfirmCreateListener(PlatformRoleListCallback.this,modelName)).create().show();
        }

        private static void onRoleListFailed() {
        }

        class DialogClickListener implements DialogInterface.OnClickListener {

            DialogClickListener(PlatformRoleListCallback owner) {
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismissDialog(dialog, which);
            }
        }

        /**
         * As a non-static inner class it calls the enclosing callback's onCreateRoleClick
         * directly, with the model name copied at construction.
         */
        class ConfirmCreateListener implements DialogInterface.OnClickListener {

            private final String val$modelName;

            ConfirmCreateListener(PlatformRoleListCallback owner,String modelName) {
                val$modelName=modelName;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                onCreateRoleClick(val$modelName,dialog, which);
            }
        }
    }
