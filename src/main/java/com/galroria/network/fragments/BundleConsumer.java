/*
 * Adapts a java.util.function.Consumer so that each accepted element is written into the Bundle
 * held since construction, through one of two fragment helpers.
 */
package com.galroria.network.fragments;

import android.os.Bundle;

import com.galroria.network.beans.VisionAdvanceListResultBean;
import com.galroria.network.beans.VisionDataResultBean;

import java.util.function.Consumer;

public final class BundleConsumer implements Consumer {
    public final int selector;
    public final Bundle bundle;

    public BundleConsumer(int selector, Bundle bundle) {
        this.selector = selector;
        this.bundle = bundle;
    }

    @Override
    public final void accept(Object obj) {
        // Selector 0 casts the element to an advanced-list IdsDTO for MainVisionFragment, and any
        // other selector casts it to an advance-list ListDTO for
        // VisionAdvanceSettingSelectFragment. Because the Consumer is raw, an element of the wrong
        // type throws ClassCastException.
        switch (selector) {
            case 0:
                MainVisionFragment.putSelectedIdArg(bundle, (VisionDataResultBean.DataDTO.ListDTO.AdvancedListDTO.IdsDTO) obj);
                break;
            default:
                VisionAdvanceSettingSelectFragment.putDefaultSelectedId(bundle, (VisionAdvanceListResultBean.DataDTO.ListDTO) obj);
                break;
        }
    }
}
