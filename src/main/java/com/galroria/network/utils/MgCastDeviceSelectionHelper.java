/*
 * Returns audio to the local speaker after the device dialog closes with nothing chosen,
 * delegating to the activity's sliding fragment when it exists.
 */
package com.galroria.network.utils;

import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.fragments.SlidingFragment;
import com.galroria.network.player.PlayerManager;

/**
 * 选择投屏设备弹窗「未选中设备」关闭后的统一收尾逻辑。
 */
public final class MgCastDeviceSelectionHelper {

    /** 用户未在 MG 列表中选中有效设备即关闭弹窗时传给收尾回调的来源值 */
    private static final int SHOW_FROM_MG_CAST_DIALOG_NONE_SELECTED = 190;

    private MgCastDeviceSelectionHelper() {
    }

    public static void onMgCastDialogFinishedWithNoSelection(MainActivity activity) {
        // A null activity makes this a no-op.
        if (activity == null) {
            return;
        }
        SlidingFragment sf = activity.slidingFragment;
        if (sf != null) {
            sf.fallbackToLocalSpeakerAfterMgCastDialogFinished(SHOW_FROM_MG_CAST_DIALOG_NONE_SELECTED);
        } else {
            // Without the fragment, the same outcome is built from app-level steps in order:
            // switch to the local speaker, re-resolve the route under a tag naming this path, then
            // push player state to Flutter.
            UIApplication.fallbackToLocalSpeaker();
            UIApplication.switchToResolvedFallbackRoute("MgCastDeviceSelectionHelper-noSlidingFragment");
            PlayerManager.getInstance().forceSyncToFlutter();
        }
    }
}
