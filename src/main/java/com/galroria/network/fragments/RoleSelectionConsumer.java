/*
 * Applies a per-item static update to beans from three bean families, serving as a
 * java.util.function.Consumer, for example in a forEach pass. No fragment is held, and the index
 * alone picks which static method receives the item. The item's runtime type must match that
 * method's parameter.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.AiVoice;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.VisonAiImageResultBean;

import java.util.function.Consumer;

/**
 * The raw Consumer accepts Object, so each case casts t, and an item of the wrong type throws
 * ClassCastException.
 */
public final class RoleSelectionConsumer implements Consumer {
    public final int index;

    public RoleSelectionConsumer(int index) {
        this.index = index;
    }

    @Override
    public final void accept(Object t) {
        // Indices 0 and 1 go to AiRoleCreateOrEditFragment, and 2 to 5 go to AiRoleManageFragment
        // with AiRole.DataDTO items. Indices 6 and 7 go to
        // VisionAdvanceSettingSchemeCreateOrEditFragment, and 8 goes to
        // VisionMusicLowSettingFragment.resetImageState. Index 9 or any other value reaches
        // VisionMusicLowSettingFragment.updateImageState. Indices 6 through 9 and beyond all
        // expect VisonAiImageResultBean.DataDTO.
        switch (this.index) {
            case 0: {
                AiRoleCreateOrEditFragment.clearPlatformSelection((GetAuthenticationResultBean.DataDTO.ListDTO)t);
                return;
            }
            case 1: {
                AiRoleCreateOrEditFragment.clearVoiceSelection((AiVoice.DataDTO)t);
                return;
            }
            case 2: {
                AiRoleManageFragment.resetRoleState((AiRole.DataDTO)t);
                return;
            }
            case 3: {
                AiRoleManageFragment.updateRoleState((AiRole.DataDTO)t);
                return;
            }
            case 4: {
                AiRoleManageFragment.clearRoleState((AiRole.DataDTO)t);
                return;
            }
            case 5: {
                AiRoleManageFragment.markRoleState((AiRole.DataDTO)t);
                return;
            }
            case 6: {
                VisionAdvanceSettingSchemeCreateOrEditFragment.resetImageState((VisonAiImageResultBean.DataDTO)t);
                return;
            }
            case 7: {
                VisionAdvanceSettingSchemeCreateOrEditFragment.updateImageState((VisonAiImageResultBean.DataDTO)t);
                return;
            }
            case 8: {
                VisionMusicLowSettingFragment.resetImageState((VisonAiImageResultBean.DataDTO)t);
                return;
            }
            default: {
                VisionMusicLowSettingFragment.updateImageState((VisonAiImageResultBean.DataDTO)t);
            }
        }
    }
}
