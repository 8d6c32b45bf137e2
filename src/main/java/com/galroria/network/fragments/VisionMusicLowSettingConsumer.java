/*
 * Raw Consumer whose action code, fixed at construction, decides how each accepted object is cast
 * and which VisionMusicLowSettingFragment handler gets it.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.VisonAiImageResultBean;

import java.util.Map;
import java.util.function.Consumer;

public final class VisionMusicLowSettingConsumer implements Consumer {
    public final int action;
    public final VisionMusicLowSettingFragment fragment;

    public VisionMusicLowSettingConsumer(VisionMusicLowSettingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        // Action 0 expects a VisonAiImageResultBean.DataDTO, and any other value expects a Map. An
        // object of the wrong type makes the cast throw ClassCastException.
        switch (this.action) {
            case 0: {
                VisionMusicLowSettingFragment.appendSelectedId(this.fragment, (VisonAiImageResultBean.DataDTO) object);
                return;
            }
        }
        VisionMusicLowSettingFragment.selectClassifyByVisionType(this.fragment, (Map) object);
    }
}
