/*
 * Shows a permission-purpose dialog before asking for runtime permissions through XXPermissions,
 * and also exposes the dialog on its own. The checkAndRequest overloads resolve resource IDs to
 * strings and then call the String version. That version skips the dialog if every permission is
 * already granted, and otherwise shows it. Allow starts the XXPermissions request with the same
 * callback, and Cancel reports every permission as denied. The show overloads build the title and
 * message text and end in the String show(). That method inflates the layout, wires both buttons
 * to dismiss the dialog and then call the listener, and displays the dialog.
 */
package com.galroria.network.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.galroria.network.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;

import java.util.Arrays;
import java.util.Collections;

/**
 * 权限说明弹窗 - 统一样式
 */
public class PermissionExplainDialog {

    /**
     * 检查并请求权限，需展示权限授权说明时对所有权限适配成统一说明弹窗
     * @param activity 宿主Activity（AppCompatActivity）
     * @param permissions 需要申请的权限
     * @param explainTitle 弹窗标题
     * @param explainMessage 弹窗说明内容（权限用途说明）
     * @param callback 授权结果回调
     */
    public static void checkAndRequest(@NonNull final Activity activity,
                                       @NonNull final IPermission[] permissions,
                                       @NonNull final int explainTitle,
                                       @NonNull final int explainMessage,
                                       @NonNull final OnPermissionCallback callback) {
        // Looks up both resource IDs on the activity, then delegates to the String overload.
        checkAndRequest(activity, permissions, activity.getString(explainTitle), activity.getString(explainMessage), callback);
    }

    /**
     * 检查并请求权限（使用 permission_explain_format 拼装权限名称 + 权限用途作为说明内容）
     * @param activity 宿主Activity
     * @param permissions 需要申请的权限
     * @param permissionNameResId 权限名称的字符串资源
     * @param permissionPurposeResId 权限用途的字符串资源
     * @param callback 授权结果回调
     */
    public static void checkAndRequestWithPermissionName(@NonNull final Activity activity,
                                                         @NonNull final IPermission[] permissions,
                                                         @NonNull final int permissionNameResId,
                                                         @NonNull final int permissionPurposeResId,
                                                         @NonNull final OnPermissionCallback callback) {
        // Fills permission_explain_format with the name and purpose, and uses
        // permission_explain_title as the heading.
        final String permissionName = activity.getString(permissionNameResId);
        final String purpose = activity.getString(permissionPurposeResId);
        final String explainMessage = activity.getString(R.string.permission_explain_format, permissionName, purpose);
        checkAndRequest(activity, permissions, activity.getString(R.string.permission_explain_title), explainMessage, callback);
    }

    /**
     * 检查并请求权限（标题和说明内容使用字符串）
     */
    public static void checkAndRequest(@NonNull final Activity activity,
                                       @NonNull final IPermission[] permissions,
                                       @NonNull final String explainTitle,
                                       @NonNull final String explainMessage,
                                       @NonNull final OnPermissionCallback callback) {
        // For a finishing or destroyed activity, nothing is shown and the callback is never
        // called.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // When everything is already granted, the callback gets the full list as granted and an
        // empty denied list, with no dialog and no system request.
        if (XXPermissions.isGrantedPermissions(activity, permissions)) {
            if (callback != null) {
                callback.onResult(Arrays.asList(permissions), Collections.<IPermission>emptyList());
            }
            return;
        }
        // The request starts only after the user taps Allow, so the explanation always comes
        // before the system prompt.
        show(activity, explainTitle, explainMessage, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Each branch adds the permissions in array order to one request; lengths other
                // than 1 to 3 go through the loop, which chains every element the same way.
                if (permissions.length == 1) {
                    XXPermissions.with(activity).permission(permissions[0]).request(callback);
                } else if (permissions.length == 2) {
                    XXPermissions.with(activity).permission(permissions[0]).permission(permissions[1]).request(callback);
                } else if (permissions.length == 3) {
                    XXPermissions.with(activity).permission(permissions[0]).permission(permissions[1]).permission(permissions[2]).request(callback);
                } else {
                    // with() returns a builder; reassigning request keeps the chain going.
                    XXPermissions request = XXPermissions.with(activity);
                    for (IPermission permission : permissions) {
                        request = request.permission(permission);
                    }
                    request.request(callback);
                }
            }

            @Override
            public void onCancel() {
                // The whole array is reported as denied with an empty granted list, and the system
                // is never asked.
                if (callback != null) {
                    callback.onResult(Collections.<IPermission>emptyList(), Arrays.asList(permissions));
                }
            }
        });
    }

    /**
     * 显示权限说明弹窗（使用资源 ID 作为标题和说明）
     */
    public static void show(@NonNull final Activity activity,
                            @NonNull final int explainTitle,
                            @NonNull final int explainMessage,
                            @Nullable final OnConfirmListener listener) {
        // Resolves both string resources, then delegates to the String show().
        show(activity, activity.getString(explainTitle), activity.getString(explainMessage), listener);
    }

    /**
     * 显示权限说明弹窗（使用 permission_explain_format 拼装权限名称 + 权限用途作为说明内容）
     * @param activity 宿主Activity
     * @param permissionNameResId 权限名称的字符串资源
     * @param permissionPurposeResId 权限用途的字符串资源
     * @param listener 确认/取消回调
     */
    public static void showWithPermissionName(@NonNull final Activity activity,
                                              @NonNull final int permissionNameResId,
                                              @NonNull final int permissionPurposeResId,
                                              @Nullable final OnConfirmListener listener) {
        // Resolves the name and purpose, then delegates to the String overload, which formats
        // them.
        showWithPermissionName(activity, activity.getString(permissionNameResId), activity.getString(permissionPurposeResId), listener);
    }

    /**
     * 显示权限说明弹窗（使用 permission_explain_format 拼装权限名称 + 权限用途作为说明内容）
     * @param activity 宿主Activity
     * @param permissionName 权限名称
     * @param purpose 权限用途
     * @param listener 确认/取消回调
     */
    public static void showWithPermissionName(@NonNull final Activity activity,
                                              @NonNull final String permissionName,
                                              @NonNull final String purpose,
                                              @Nullable final OnConfirmListener listener) {
        // The same format and title resources used by checkAndRequestWithPermissionName, so both
        // paths produce identical dialog text.
        final String explainMessage = activity.getString(R.string.permission_explain_format, permissionName, purpose);
        show(activity, activity.getString(R.string.permission_explain_title), explainMessage, listener);
    }

    /**
     * 显示权限说明弹窗
     * @param activity 宿主Activity（AppCompatActivity）
     * @param explainTitle 弹窗标题
     * @param explainMessage 弹窗说明内容（权限用途说明）
     * @param listener 确认/取消回调
     */
    public static void show(@NonNull final Activity activity,
                            @NonNull final String explainTitle,
                            @NonNull final String explainMessage,
                            @Nullable final OnConfirmListener listener) {
        // For a finishing or destroyed activity, the dialog is not shown and the listener is never
        // called.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Inflated with a null parent because AlertDialog attaches the view itself in setView().
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_permission_explain, null);
        
        TextView tvTitle = view.findViewById(R.id.permission_explain_title);
        TextView tvMessage = view.findViewById(R.id.permission_explain_message);
        TextView tvCancel = view.findViewById(R.id.permission_explain_cancel);
        TextView tvAllow = view.findViewById(R.id.permission_explain_allow);

        tvTitle.setText(explainTitle);
        tvMessage.setText(explainMessage);

        // 设置按钮文本
        tvCancel.setText(activity.getString(R.string.cancel));
        // Button labels come from the app's resources, not the caller.
        tvAllow.setText(activity.getString(R.string.access_allow));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        // Back presses and outside touches cannot close the dialog, so it ends only through one of
        // the two buttons, and each button reaches the listener.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // 设置弹窗背景
        Window window = dialog.getWindow();
        // getWindow() may be null; when it exists, the frame background and WRAP_CONTENT size make
        // the dialog fit the inflated layout.
        if(window != null) {
            window.setBackgroundDrawableResource(android.R.drawable.dialog_holo_light_frame);
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            params.width = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        
        // Cancel maps to onCancel and Allow maps to onConfirm.
        tvCancel.setOnClickListener(v -> dismissAndCancel(dialog, listener, v));
        tvAllow.setOnClickListener(v -> dismissAndConfirm(dialog, listener, v));
        dialog.show();
    }
    
    /**
     * Dismisses before notifying, so a listener that opens another dialog or starts a request does
     * not sit under this one; a null listener only dismisses.
     */
    static void dismissAndCancel(AlertDialog dialog, @Nullable OnConfirmListener listener, View v) {
        dialog.dismiss();
        if (listener != null) listener.onCancel();
    }
    
    static void dismissAndConfirm(AlertDialog dialog, @Nullable OnConfirmListener listener, View v) {
        dialog.dismiss();
        if (listener != null) listener.onConfirm();
    }

    /**
     * Receives onConfirm from the Allow button and onCancel from the Cancel button of the dialog
     * it was passed to.
     */
    public interface OnConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
