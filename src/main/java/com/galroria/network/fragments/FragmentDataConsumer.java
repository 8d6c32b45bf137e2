/*
 * Adapts four static handlers of VisionAdvanceSettingSchemeCreateOrEditFragment to Consumer,
 * binding the fragment at construction so each consumed item reaches a handler along with it.
 * which picks the handler and also decides the cast: image data for 0, an authentication list
 * entry for 1 and 2, and a Map otherwise. An item of the wrong type therefore throws
 * ClassCastException.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.VisonAiImageResultBean;

import java.util.Map;
import java.util.function.Consumer;

/** Passes a value to one of the scheme fragment's handlers, chosen by {@code which}. */
public final class FragmentDataConsumer implements Consumer {
    public final int which;
    public final VisionAdvanceSettingSchemeCreateOrEditFragment fragment;

    public FragmentDataConsumer(VisionAdvanceSettingSchemeCreateOrEditFragment visionAdvanceSettingSchemeCreateOrEditFragment, int which) {
        this.which = which;
        this.fragment = visionAdvanceSettingSchemeCreateOrEditFragment;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.which) {
            case 0:
                VisionAdvanceSettingSchemeCreateOrEditFragment.handleImageData(this.fragment, (VisonAiImageResultBean.DataDTO) obj);
                return;
            case 1:
                VisionAdvanceSettingSchemeCreateOrEditFragment.handleAuthenticationItem(this.fragment, (GetAuthenticationResultBean.DataDTO.ListDTO) obj);
                return;
            case 2:
                VisionAdvanceSettingSchemeCreateOrEditFragment.applyAuthenticationItem(this.fragment, (GetAuthenticationResultBean.DataDTO.ListDTO) obj);
                return;
            default:
                // Every which other than 0, 1 or 2 takes this branch, and the Map is passed
                // without generic types.
                VisionAdvanceSettingSchemeCreateOrEditFragment.handleResultMap(this.fragment, (Map) obj);
                return;
        }
    }
}
