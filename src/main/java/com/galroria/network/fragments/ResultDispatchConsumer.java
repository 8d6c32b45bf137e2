/*
 * A raw Consumer that hands each accepted item to a static method on one of several owner types,
 * chosen by the selector. The target is stored as Object because the owners share no common type,
 * and one of them is a HashMap. Each branch casts the item to the bean type it expects. The
 * creator must therefore match the selector, the target and the element type fed to accept; a
 * mismatch throws ClassCastException inside accept.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.AILLMBean;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.VisionAdvanceListResultBean;
import com.galroria.network.beans.VisionDataResultBean;
import com.galroria.network.beans.VisonAiImageResultBean;

import java.util.HashMap;
import java.util.function.Consumer;

public final class ResultDispatchConsumer implements Consumer {

    public final int selector;
    /**
     * A fragment, callback object or map depending on the selector; it is cast only when accept
     * runs.
     */
    public final Object target;

    public ResultDispatchConsumer(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        int n = selector;
        // Selectors 0 to 7 each name one handler. Anything else, such as 8 or -1, treats the
        // target as a HashMap and the item as a VisionAdvanceListResultBean list entry.
        switch (n) {
            // Four cases (7, 5, 2 and 1) take AiRole.DataDTO items, each on a different owner, so
            // the item type alone cannot tell which handler runs.
            case 7: {
                PlatformFragment.onAiRoleSelected((PlatformFragment)this.target, (AiRole.DataDTO)object);
                break;
            }
            case 6: {
                MainVisionFragment.addMusicIndicatorId((MainVisionFragment)this.target, (VisionDataResultBean.DataDTO.ListDTO.IdsDTO)object);
                break;
            }
            case 5: {
                AiRoleManageFragment.addRoleItem((AiRoleManageFragment)this.target, (AiRole.DataDTO)object);
                break;
            }
            case 4: {
                AiRoleCreateOrEditFragment.addShownPlatform((AiRoleCreateOrEditFragment)this.target, (GetAuthenticationResultBean.DataDTO.ListDTO)object);
                break;
            }
            case 3: {
                AiImageSelectFragment.onImageSelected((AiImageSelectFragment)this.target, (VisonAiImageResultBean.DataDTO)object);
                break;
            }
            case 2: {
                AiRoleSelectListCallback.addCustomRole((AiRoleSelectListCallback)this.target, (AiRole.DataDTO)object);
                break;
            }
            case 1: {
                AiRoleManageFragment$3.collectRole((AiRoleManageFragment$3)this.target, (AiRole.DataDTO)object);
                break;
            }
            case 0: {
                AiChatLlmListCallback.dispatchSelectLlm((AiChatLlmListCallback)this.target, (AILLMBean.DataDTO)object);
                break;
            }
            default: {
                VisionAdvanceSettingSelectFragment.putDefaultId((HashMap)this.target, (VisionAdvanceListResultBean.DataDTO.ListDTO)object);
            }
        }
    }
}
