/*
 * Consumer that passes each accepted item, with a position fixed at construction, to a static
 * marker method on one of three fragments. Selector 0 handles AiRole.DataDTO for
 * AiRoleSelectFragment. Selector 1 and every other value handle VisonAiImageResultBean.DataDTO, on
 * VisionAdvanceSettingSchemeCreateOrEditFragment and VisionMusicLowSettingFragment respectively.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.VisonAiImageResultBean;

import java.util.function.Consumer;

public final class RoleResultConsumer implements Consumer {

    public final int selector;
    public final BaseFragment fragment;
    /**
     * Passed unchanged as the second argument of every handler, so all items accepted by one
     * instance share this position.
     */
    public final int position;

    public RoleResultConsumer(BaseFragment fragment, int position, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void accept(Object object) {
        int n = selector;
        switch (n) {
            case 0: {
                AiRoleSelectFragment.markRoleSelected((AiRoleSelectFragment)this.fragment, this.position, (AiRole.DataDTO)object);
                break;
            }
            case 1: {
                VisionAdvanceSettingSchemeCreateOrEditFragment.markImageSelected((VisionAdvanceSettingSchemeCreateOrEditFragment)this.fragment, this.position, (VisonAiImageResultBean.DataDTO)object);
                break;
            }
            default: {
                VisionMusicLowSettingFragment.markImageSelected((VisionMusicLowSettingFragment)this.fragment, this.position, (VisonAiImageResultBean.DataDTO)object);
            }
        }
    }
}
