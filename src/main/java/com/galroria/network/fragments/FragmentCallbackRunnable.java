package com.galroria.network.fragments;

import android.widget.SeekBar;

import com.galroria.network.beans.AILLMBean;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.AiVoice;
import com.galroria.network.beans.GetNewSongResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.VisionDataResultBean;

import io.flutter.adapter.PlayList;
import io.flutter.adapter.SWDevice;

import java.io.IOException;
import java.util.List;

/**
 * Runnable that delivers one captured value to a callback object. Type decides both the handler
 * and the casts applied to target and value.
 */
public final class FragmentCallbackRunnable implements Runnable {
    public final Object target;
    public final Object value;
    // Selects which handler run() calls and how target and value are cast.
    public final int type;

    /**
     * The arguments come in the order target, value, type. Type must match the classes of the two
     * objects, because a mismatch fails as ClassCastException only when run() executes, not here.
     */
    public FragmentCallbackRunnable(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override
    public final void run() {
        // A null value passes through every cast and reaches the handler as null. A null target is
        // likewise handed to the static handler as its first argument.
        switch (this.type) {
            case 0:
                AiChatFragment$14.handleLlmBean((AiChatFragment$14) this.target, (AILLMBean) this.value);
                return;
            case 1:
                AiChatFragment$18.handleMessage((AiChatFragment$18) this.target, (String) this.value);
                return;
            // Cases 2, 4, 9, 10 and 18 expect an IOException as value, while cases 5, 8, 11 and 17
            // expect a ResopneBean.
            case 2:
                AiRoleCreateOrEditFragment$6.handleFailure((AiRoleCreateOrEditFragment$6) this.target, (IOException) this.value);
                return;
            case 3:
                AiRoleCreateOrEditFragment$8.handleVoice((AiRoleCreateOrEditFragment$8) this.target, (AiVoice) this.value);
                return;
            case 4:
                AiRoleManageFragment$2.handleFailure((AiRoleManageFragment$2) this.target, (IOException) this.value);
                return;
            case 5:
                AiRoleManageFragment$2.handleResponse((AiRoleManageFragment$2) this.target, (ResopneBean) this.value);
                return;
            case 6:
                AiRoleManageFragment$3.handleRole((AiRoleManageFragment$3) this.target, (AiRole) this.value);
                return;
            case 7:
                AiRoleManageFragment$4.handleList((AiRoleManageFragment$4) this.target, (List) this.value);
                return;
            case 8:
                AiRoleManageFragment$4.handleResponse((AiRoleManageFragment$4) this.target, (ResopneBean) this.value);
                return;
            case 9:
                AiRoleManageFragment$4.handleFailure((AiRoleManageFragment$4) this.target, (IOException) this.value);
                return;
            case 10:
                AiRoleDeleteCallback.handleFailure((AiRoleDeleteCallback) this.target, (IOException) this.value);
                return;
            case 11:
                AiRoleDeleteCallback.handleResponse((AiRoleDeleteCallback) this.target, (ResopneBean) this.value);
                return;
            case 12:
                AiRoleSelectFragment$2.handleRole((AiRoleSelectFragment$2) this.target, (AiRole) this.value);
                return;
            case 13:
                DeviceFragment$1.handleMessage((DeviceFragment$1) this.target, (String) this.value);
                return;
            // Cases 14 to 16 all take a SeekBar value but go to three different callback classes,
            // so type alone picks which one runs.
            case 14:
                DeviceFragment$36.updateSeekBar((DeviceFragment$36) this.target, (SeekBar) this.value);
                return;
            case 15:
                DeviceFragment$37.updateSeekBar((DeviceFragment$37) this.target, (SeekBar) this.value);
                return;
            case 16:
                DeviceFragment$38.updateSeekBar((DeviceFragment$38) this.target, (SeekBar) this.value);
                return;
            case 17:
                MainAiRoleFragment$3.handleResponse((MainAiRoleFragment$3) this.target, (ResopneBean) this.value);
                return;
            case 18:
                MainAiRoleFragment$3.handleFailure((MainAiRoleFragment$3) this.target, (IOException) this.value);
                return;
            case 19:
                MainAiRoleFragment$7.handleRole((MainAiRoleFragment$7) this.target, (AiRole) this.value);
                return;
            case 20:
                MainVisionFragment$5.handleMessage((MainVisionFragment$5) this.target, (String) this.value);
                return;
            case 21:
                MainVisionFragment$5.handleVisionData((MainVisionFragment$5) this.target, (VisionDataResultBean) this.value);
                return;
            case 22:
                PlatformFragment$6.handleRole((PlatformFragment$6) this.target, (AiRole) this.value);
                return;
            case 23:
                PlatformFragment$6.handleMessage((PlatformFragment$6) this.target, (String) this.value);
                return;
            case 24:
                QQNewSongsRecommendDetailDataFragment$3.handleNewSongs((QQNewSongsRecommendDetailDataFragment$3) this.target, (GetNewSongResultBean) this.value);
                return;
            case 25:
                SlidingFragment$13.handlePlayList((SlidingFragment$13) this.target, (PlayList) this.value);
                return;
            case 26:
                SlidingFragment$14.handlePlayList((SlidingFragment$14) this.target, (PlayList) this.value);
                return;
            case 27:
                SlidingFragment$5$1.clearMediaUrlAfterResponse((SlidingFragment$5$1) this.target, (SWDevice) this.value);
                return;
            case 28:
                SlidingFragment$8$1$1.handleSwDeviceResult((SlidingFragment$8$1$1) this.target, (SWDevice) this.value);
                return;
            // Every unlisted type, including negatives and values above 28, lands here and needs
            // an AiChatFragment target with a String value.
            default:
                AiChatFragment.handleMessage((AiChatFragment) this.target, (String) this.value);
                return;
        }
    }
}
