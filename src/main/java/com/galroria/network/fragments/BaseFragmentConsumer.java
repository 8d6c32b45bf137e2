/*
 * Adapts a Consumer so each accepted object is cast to the bean type its action code expects. The
 * object then goes, with the owner fragment and the captured index i, to a static handler.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.VisonAiImageResultBean;

import java.util.function.Consumer;

/** 携带位置 i 的 Consumer，按 action 分发到不同 Fragment。 */
public final class BaseFragmentConsumer implements Consumer {
    public final BaseFragment owner;
    public final int i;
    public final int action;

    public BaseFragmentConsumer(BaseFragment owner, int i, int pos) {
        this.action = pos;
        this.owner = owner;
        this.i = i;
    }

    @Override
    public final void accept(Object obj) {
        // The raw Consumer type lets any object arrive, so the cast must match the caller's
        // elements. Action 0 expects AiRole.DataDTO; 1 and every other value expect
        // VisonAiImageResultBean.DataDTO.
        switch (action) {
            case 0: AiRoleSelectFragment.j((AiRoleSelectFragment) owner, i, (AiRole.DataDTO) obj); return;
            case 1: VisionAdvanceSettingSchemeCreateOrEditFragment.applySelectedContent((VisionAdvanceSettingSchemeCreateOrEditFragment) owner, i, (VisonAiImageResultBean.DataDTO) obj); return;
            default: VisionMusicLowSettingFragment.invokeSelectMatchingId((VisionMusicLowSettingFragment) owner, i, (VisonAiImageResultBean.DataDTO) obj); return;
        }
    }
}
