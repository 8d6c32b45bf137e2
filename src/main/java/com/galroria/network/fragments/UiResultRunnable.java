/*
 * Bundles an owner and two untyped arguments into a Runnable, and on run casts all three to the
 * types one of twelve static handlers expects, picked by the action code. Nothing is checked
 * before the casts, so each instance must be built with objects that match its action, or run
 * throws ClassCastException.
 */
package com.galroria.network.fragments;

import android.widget.LinearLayout;

import com.galroria.network.beans.AiChatHistoryBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.beans.VisonAiImageResultBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** 通用 UI 回调 Runnable：携带两个参数，按 action 分发。 */
public final class UiResultRunnable implements Runnable {
    public final Object first;
    public final Object second;
    /**
     * Typed as Object because the owners range from fragments to inner callback classes.
     */
    public final Object owner;
    public final int action;

    public UiResultRunnable(Object owner, int pos, Object first, Object second) {
        this.action = pos;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Most cases pass owner, first, second in that order, but action 10 and the default case
        // pass first before owner.
        switch (action) {
            case 0: AiChatHistoryPageCallback.b((AiChatHistoryPageCallback) owner, (AiChatHistoryBean) first, (ResopneBean) second);   return;
            case 1: DeviceFragment$16$1.a((DeviceFragment$16$1) owner, (SmartRefreshLayout) first, (LinearLayout) second);   return;
            case 2: DeviceFragment$17.c((DeviceFragment$17) owner, (SmartRefreshLayout) first, (LinearLayout) second);   return;
            case 3: DevicePositionInfoListener.b((DevicePositionInfoListener) owner, (SWDevice) first, (UIDeivce) second);   return;
            case 4: MainAiRoleFragment$8.b((MainAiRoleFragment$8) owner, (AiChatHistoryBean) first, (ResopneBean) second);   return;
            case 5: SlidingMediaInfoListener.b((SlidingMediaInfoListener) owner, (MusicDataBean.DataBean) first, (SWDevice) second);   return;
            case 6: SlidingFragment$8$1.applyCoverUrlForDevice((SlidingFragment$8$1) owner, (MusicDataBean.DataBean) first, (SWDevice) second);   return;
            case 7: VisonDiyImageFragment$1.e((VisonDiyImageFragment$1) owner, (String) first, (String) second);   return;
            // Actions 8 and 9 expect second to be a List, cast as a raw type, so its element type
            // is not checked here.
            case 8: DeviceFragment.s0((DeviceFragment) owner,(SWDevice) first,(List) second); return;
            case 9: SlidingFragment.j((SlidingFragment) owner,(SWDevice) first,(List) second); return;
            case 10: VisionAdvanceSettingSchemeCreateOrEditFragment.invokeSelectAndCount((VisonAiImageResultBean.DataDTO) first, (VisionAdvanceSettingSchemeCreateOrEditFragment) owner, (AtomicInteger) second); return;
            // Every action outside 0 to 10 runs this case, so owner must then be a
            // VisionMusicLowSettingFragment and first a VisonAiImageResultBean.DataDTO.
            default: VisionMusicLowSettingFragment.invokeSelectAndCount((VisonAiImageResultBean.DataDTO) first, (VisionMusicLowSettingFragment) owner, (AtomicInteger) second); return;
        }
    }
}
