/*
 * Lets one Consumer class serve nine callbacks, each of which needs the consumed item plus an
 * owner and an extra argument fixed at construction. accept casts owner and extra to the types the
 * chosen branch expects and calls a static handler. If which does not match the objects passed in,
 * accept fails with ClassCastException when it runs, not when the consumer is built. The extra
 * object is the same instance on every call, so a mutable holder such as an AtomicBoolean,
 * AtomicInteger or list is shared by all items consumed, for example over a forEach.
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

/** Passes a value with an owner and an extra argument to a handler chosen by {@code which}. */
public final class DataConsumerWithContext implements Consumer {
    /**
     * 0 to 7 pick the listed cases, and every other value, 8 included, takes the default branch.
     */
    public final int which;
    /**
     * Its class depends on which: an AiImageSelectFragment$4, AiRoleCreateOrEditFragment$8,
     * AiRoleManageFragment$3 or one of the fragments.
     */
    public final Object owner;
    public final Object extra;

    public DataConsumerWithContext(Object owner, Object extra, int which) {
        this.which = which;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.which) {
            case 0:
                AiImageSelectFragment$4.handleImageData((AiImageSelectFragment$4) this.owner, (String) this.extra, (VisonAiImageResultBean.DataDTO) obj);
                return;
            case 1:
                AiRoleCreateOrEditFragment$8.handleVoiceData((AiRoleCreateOrEditFragment$8) this.owner, (AtomicBoolean) this.extra, (AiVoice.DataDTO) obj);
                return;
            case 2:
                AiRoleManageFragment$3.handleRoleData((AiRoleManageFragment$3) this.owner, (AiRole) this.extra, (AiRole.DataDTO) obj);
                return;
            case 3:
                AiRoleCreateOrEditFragment.checkAuthenticationItem((AiRoleCreateOrEditFragment) this.owner, (AtomicBoolean) this.extra, (GetAuthenticationResultBean.DataDTO.ListDTO) obj);
                return;
            case 4:
                VisionAdvanceSettingSchemeCreateOrEditFragment.invokeDelayedSelectByIds((VisionAdvanceSettingSchemeCreateOrEditFragment) this.owner, (List) this.extra, (VisonAiImageResultBean.DataDTO) obj);
                return;
            case 5:
                // Here and in the default branch the consumed item is passed first, then the owner
                // and the holder, unlike the other branches.
                VisionAdvanceSettingSchemeCreateOrEditFragment.invokeDeselectAndRetry((VisonAiImageResultBean.DataDTO) obj, (VisionAdvanceSettingSchemeCreateOrEditFragment) this.owner, (AtomicInteger) this.extra);
                return;
            case 6:
                VisionAdvanceSettingSelectFragment.collectTerraceSchemes((VisionAdvanceSettingSelectFragment) this.owner, (ArrayList) this.extra, (VisionAdvanceListResultBean.DataDTO) obj);
                return;
            case 7:
                VisionMusicLowSettingFragment.invokeDelayedSelectByIds((VisionMusicLowSettingFragment) this.owner, (List) this.extra, (VisonAiImageResultBean.DataDTO) obj);
                return;
            // For example, which 8 and which 42 both land here and call
            // VisionMusicLowSettingFragment.invokeDeselectAndRetry.
            default:
                VisionMusicLowSettingFragment.invokeDeselectAndRetry((VisonAiImageResultBean.DataDTO) obj, (VisionMusicLowSettingFragment) this.owner, (AtomicInteger) this.extra);
                return;
        }
    }
}
