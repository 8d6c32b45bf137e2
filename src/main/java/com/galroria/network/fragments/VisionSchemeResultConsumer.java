/*
 * Adapts four VisionAdvanceSettingSchemeCreateOrEditFragment helpers to
 * java.util.function.Consumer, so each helper can be passed wherever a Consumer is accepted.
 * Because Consumer is used as a raw type, accept takes Object and each case casts it to the class
 * its helper expects. Type 0 expects an image result bean, types 1 and 2 expect an authentication
 * list entry, and any other code expects a Map.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.VisonAiImageResultBean;

import java.util.Map;
import java.util.function.Consumer;

// Consumer that hands each value to the VisionAdvanceSettingSchemeCreateOrEditFragment handler chosen by type.
public final class VisionSchemeResultConsumer implements Consumer {

    public final int type;
    public final VisionAdvanceSettingSchemeCreateOrEditFragment fragment;

    public VisionSchemeResultConsumer(VisionAdvanceSettingSchemeCreateOrEditFragment target, int type) {
        this.type = type;
        this.fragment = target;
    }

    /**
     * A value of the wrong class for the stored type throws ClassCastException at the cast, before
     * the helper runs.
     */
    @Override
    public final void accept(Object value) {
        switch (type) {
            case 0:
                VisionAdvanceSettingSchemeCreateOrEditFragment.appendSelectedId(
                        fragment, (VisonAiImageResultBean.DataDTO) value);
                break;
            case 1:
                // Types 1 and 2 take the same bean class and differ only in which helper receives
                // it.
                VisionAdvanceSettingSchemeCreateOrEditFragment.addPlatformIfShown(
                        fragment, (GetAuthenticationResultBean.DataDTO.ListDTO) value);
                break;
            case 2:
                VisionAdvanceSettingSchemeCreateOrEditFragment.addPlatformOfTerrace(
                        fragment, (GetAuthenticationResultBean.DataDTO.ListDTO) value);
                break;
            default:
                // Any code other than 0 to 2 reaches this branch, so such an instance must only be
                // fed Map values.
                VisionAdvanceSettingSchemeCreateOrEditFragment.selectMatchingClassify(
                        fragment, (Map) value);
                break;
        }
    }
}
