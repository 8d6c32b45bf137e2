/*
 * Shares one DialogInterface.OnClickListener class among many dialog buttons across the fragments
 * package. The selector fixed at construction picks one of thirty static handlers, and that
 * handler receives the dialog and the pressed button's which value unchanged. No fragment
 * reference is held, so handlers work only from those two arguments.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

// Routes a dialog button click to the handler chosen by selector.
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * This is read only in onClick, and it is final, so one instance always routes to the same
     * handler.
     */
    public final int selector;

    public CancelDialogListener(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Selectors 0 to 28 map one to one onto the cases below. Any other value, including
        // negatives or numbers above 28, reaches the default MainRecommendFragmentKt handler
        // instead of being rejected.
        switch (this.selector) {
            case 0:
                // Cases 0 to 5 reach handlers on helper types tied to a fragment, the
                // DialogCallback classes and AiChatFragment.WsListener, rather than on the
                // fragment classes directly.
                AiChatFragment$DialogCallback.dispatchDismissDialog(dialog, which);
                return;
            case 1:
                AiChatFragment.WsListener.onDismissClick(dialog, which);
                return;
            case 2:
                AiChatFragment.WsListener.onDismissNoticeClick(dialog, which);
                return;
            case 3:
                AiRoleCreateOrEditFragment$DialogCallback.dismissDialog(dialog, which);
                return;
            case 4:
                PlatformFragment$DialogCallback.onCancelDialog(dialog, which);
                return;
            case 5:
                VisonDiyImageFragment$DialogCallback.dismissDialog(dialog, which);
                return;
            case 6:
                // From case 6 on, handlers are static methods of the fragment classes themselves,
                // grouped by fragment. The order is AiChatFragment, AiImageSelectFragment, the
                // AiRole fragments, AiWakeWordManageFragment, DeviceFragment, the playlist
                // fragments, then MainAiRoleFragment.
                AiChatFragment.onDismissDialogClick2(dialog, which);
                return;
            case 7:
                AiChatFragment.onDismissDialogClick(dialog, which);
                return;
            case 8:
                AiImageSelectFragment.onCancelDialog(dialog, which);
                return;
            case 9:
                AiRoleCreateOrEditFragment.dismissDialog(dialog, which);
                return;
            case 10:
                AiRoleCreateOrEditFragment.dismissDialogOnBack(dialog, which);
                return;
            case 11:
                AiRoleManageFragment.onDialogClick(dialog, which);
                return;
            case 12:
                AiRoleManageFragment.onRoleDialogClick(dialog, which);
                return;
            case 13:
                AiRoleSelectFragment.dismissDialog(dialog, which);
                return;
            case 14:
                AiWakeWordManageFragment.dismissEditDialog(dialog, which);
                return;
            case 15:
                AiWakeWordManageFragment.dismissDeleteDialog(dialog, which);
                return;
            case 16:
                // DeviceFragment owns the largest block, selectors 16 to 23. Inserting a case
                // anywhere but at the end would shift every later number, so existing constructor
                // calls would then reach a different handler.
                DeviceFragment.invokeSettingAwDialog22(dialog, which);
                return;
            case 17:
                DeviceFragment.invokeIgnoreBatteryOptimization95(dialog, which);
                return;
            case 18:
                DeviceFragment.onEditDeviceNameConfirm(dialog, which);
                return;
            case 19:
                DeviceFragment.dismissDialogClick(dialog, which);
                return;
            case 20:
                DeviceFragment.onDspDialogClick(dialog, which);
                return;
            case 21:
                DeviceFragment.onAwSettingOk(dialog, which);
                return;
            case 22:
                DeviceFragment.invokeConnectedDialog99(dialog, which);
                return;
            case 23:
                DeviceFragment.invokeDeviceAiDatasDialog66(dialog, which);
                return;
            case 24:
                LocalPlaylistDataFragment.dismissDialog(dialog, which);
                return;
            case 25:
                LocalPlaylistFragment.dismissDialog(dialog, which);
                return;
            case 26:
                MainAiRoleFragment.onDialogClick(dialog, which);
                return;
            case 27:
                MainAiRoleFragment.onRoleDialogClick(dialog, which);
                return;
            case 28:
                MainAiRoleFragment.onAiRoleDialogClick(dialog, which);
                return;
            default:
                MainRecommendFragmentKt.onDialogCancel(dialog, which);
                return;
        }
    }
}
