/*
 * Consumer that handles one AI image, voice, role, platform or vision result element per accept
 * call, dispatching by mode to a static method on the fragment or callback passed as first. The
 * second object is state shared across calls, such as an AtomicBoolean flag, an AtomicInteger
 * counter or a list, and the accepted value is the current element. Nothing is checked at
 * construction, so first, second and each element must match the mode or accept throws
 * ClassCastException.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.AiVoice;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.VisionAdvanceListResultBean;
import com.galroria.network.beans.VisonAiImageResultBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * Implements the raw Consumer type, so accept takes Object and the element type is enforced only
 * by the casts in accept.
 */
public final class FragmentResultConsumer implements Consumer {
    public final int mode;
    public final Object first;
    public final Object second;

    public FragmentResultConsumer(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * Modes 0, 5, 6, 8 and the default expect VisonAiImageResultBean.DataDTO elements. Mode 1
     * expects AiVoice entries, modes 2 and 3 AiRole entries, mode 4 authentication platform
     * entries and mode 7 vision advance list entries.
     */
    @Override public final void accept(Object value) {
        switch (mode) {
            case 0:
                AiImageSelectFragment$4.selectMatchingImage((AiImageSelectFragment$4) first, (String) second, (VisonAiImageResultBean.DataDTO) value);
                break;
            case 1:
                AiRoleCreateOrEditFragment$8.matchVoiceSelection((AiRoleCreateOrEditFragment$8) first, (AtomicBoolean) second, (AiVoice.DataDTO) value);
                break;
            case 2:
                AiRoleManageFragment$3.addRoleItem((AiRoleManageFragment$3) first, (AiRole) second, (AiRole.DataDTO) value);
                break;
            case 3:
                AiRoleSelectListCallback.addSystemRole((AiRoleSelectListCallback) first, (AiRole) second, (AiRole.DataDTO) value);
                break;
            case 4:
                AiRoleCreateOrEditFragment.selectMatchingPlatform((AiRoleCreateOrEditFragment) first, (AtomicBoolean) second, (GetAuthenticationResultBean.DataDTO.ListDTO) value);
                break;
            case 5:
                VisionAdvanceSettingSchemeCreateOrEditFragment.selectContentIfListed((VisionAdvanceSettingSchemeCreateOrEditFragment) first, (List) second, (VisonAiImageResultBean.DataDTO) value);
                break;
            case 6:
                // Unlike the other cases, this one and the default put the element first in the
                // argument list and the counter last.
                VisionAdvanceSettingSchemeCreateOrEditFragment.deselectWithDelay((VisonAiImageResultBean.DataDTO) value, (VisionAdvanceSettingSchemeCreateOrEditFragment) first, (AtomicInteger) second);
                break;
            case 7:
                VisionAdvanceSettingSelectFragment.addPlatformSettings((VisionAdvanceSettingSelectFragment) first, (ArrayList) second, (VisionAdvanceListResultBean.DataDTO) value);
                break;
            case 8:
                VisionMusicLowSettingFragment.scheduleIfInList((VisionMusicLowSettingFragment) first, (List) second, (VisonAiImageResultBean.DataDTO) value);
                break;
            default:
                VisionMusicLowSettingFragment.resetSelectedAndRepost((VisonAiImageResultBean.DataDTO) value, (VisionMusicLowSettingFragment) first, (AtomicInteger) second);
                break;
        }
    }
}
