/*
 * Adapts static single-argument handlers to the Consumer interface so they can be passed wherever
 * a Consumer is taken, for example to forEach. The instance holds no object of its own. which
 * alone picks the handler, and accept casts the item to the data type that handler takes, so an
 * item of another type throws ClassCastException.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.AiVoice;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.VisonAiImageResultBean;

import java.util.function.Consumer;

/** Passes a data item to a static handler chosen by {@code which}. */
public final class DataDtoConsumer implements Consumer {
    /**
     * 0 to 8 pick the listed cases. Any other value, such as 9 or -1, reaches the default branch
     * and calls VisionMusicLowSettingFragment.deselectDtoOnInit.
     */
    public final int which;

    public DataDtoConsumer(int which) {
        this.which = which;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.which) {
            case 0:
                AiRoleCreateOrEditFragment.deselectAuthenticationItem((GetAuthenticationResultBean.DataDTO.ListDTO) obj);
                return;
            case 1:
                AiRoleCreateOrEditFragment.deselectVoice((AiVoice.DataDTO) obj);
                return;
            // Cases 2 to 5 all take AiRole.DataDTO items and differ only in the handler called.
            case 2:
                AiRoleManageFragment.deselectRoleOnInit((AiRole.DataDTO) obj);
                return;
            case 3:
                AiRoleManageFragment.deselectRoleOnEdit((AiRole.DataDTO) obj);
                return;
            case 4:
                AiRoleManageFragment.deselectRoleOnCancel((AiRole.DataDTO) obj);
                return;
            case 5:
                AiRoleManageFragment.deselectRoleOnDone((AiRole.DataDTO) obj);
                return;
            case 6:
                VisionAdvanceSettingSchemeCreateOrEditFragment.deselectDtoOnClick((VisonAiImageResultBean.DataDTO) obj);
                return;
            case 7:
                VisionAdvanceSettingSchemeCreateOrEditFragment.deselectDtoOnInit((VisonAiImageResultBean.DataDTO) obj);
                return;
            case 8:
                VisionMusicLowSettingFragment.deselectDtoOnClick((VisonAiImageResultBean.DataDTO) obj);
                return;
            default:
                VisionMusicLowSettingFragment.deselectDtoOnInit((VisonAiImageResultBean.DataDTO) obj);
                return;
        }
    }
}
