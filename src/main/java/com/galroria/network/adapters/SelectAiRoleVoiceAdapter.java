/*
 * Lists AI voices with a single-choice look, where each row's checkbox and voice_img follow the
 * item's own selected flag, so selection is changed in the data and then rebound.
 */
package com.galroria.network.adapters;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.AiVoice;

import java.util.List;

public class SelectAiRoleVoiceAdapter extends BaseQuickAdapter<AiVoice.DataDTO, BaseViewHolder> {


    public SelectAiRoleVoiceAdapter(@LayoutRes int layoutResId, @Nullable List<AiVoice.DataDTO> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, AiVoice.DataDTO item) {
        helper.setImageResource(R.id.checkbox_img, item.isSelected() ? R.drawable.ic_single_selected : R.drawable.ic_single_unselect);
        // voice_img is shown only on the selected row and hidden otherwise.
        helper.setGone(R.id.voice_img, item.isSelected());
        helper.setText(R.id.name_tv,item.getVoiceName());
     }
}
