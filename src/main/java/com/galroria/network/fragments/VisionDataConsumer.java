/*
 * Feeds each consumed object, together with a Bundle fixed at construction, to one of two static
 * putSelectedId methods chosen by the action index.
 */
package com.galroria.network.fragments;

import android.os.Bundle;

import com.galroria.network.beans.VisionAdvanceListResultBean;
import com.galroria.network.beans.VisionDataResultBean;

import java.util.function.Consumer;

/**
 * Implements the raw Consumer type, so accept receives Object and the cast in each branch is the
 * only type check. Index 0 expects an IdsDTO and every other index a ListDTO.
 */
public final class VisionDataConsumer implements Consumer {
    public final int actionIndex;
    public final Bundle args;

    public VisionDataConsumer(Bundle bundle, int actionIndex) {
        this.actionIndex = actionIndex;
        this.args = bundle;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.actionIndex) {
            case 0:
                MainVisionFragment.putSelectedId(this.args, (VisionDataResultBean.DataDTO.ListDTO.AdvancedListDTO.IdsDTO) obj);
                return;
            default:
                VisionAdvanceSettingSelectFragment.putSelectedId(this.args, (VisionAdvanceListResultBean.DataDTO.ListDTO) obj);
                return;
        }
    }
}
