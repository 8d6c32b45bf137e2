/*
 * Consumer that feeds a result into VisionMusicLowSettingFragment. Kind 0 treats it as a
 * VisonAiImageResultBean.DataDTO and calls invokeAppendSelectId; any other kind treats it as a Map
 * and calls invokeSelectClassifyForType.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.VisonAiImageResultBean;

import java.util.Map;
import java.util.function.Consumer;

public final class VisionMusicLowResultConsumer
implements Consumer {
   public final VisionMusicLowSettingFragment fragment;
   public final int kind;

   public VisionMusicLowResultConsumer(VisionMusicLowSettingFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object result) {
      // The raw Consumer gives no type check, so a result of the wrong type for the kind throws
      // ClassCastException at the cast.
      switch (kind) {
         case 0:
            VisionMusicLowSettingFragment.invokeAppendSelectId(fragment, ((VisonAiImageResultBean.DataDTO) result));
            return;
         default:
            VisionMusicLowSettingFragment.invokeSelectClassifyForType(fragment, ((Map) result));
      }
   }
}
