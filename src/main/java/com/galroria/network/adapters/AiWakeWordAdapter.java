/*
 * Lists wake words by name, with edit and delete buttons whose taps are reported through the
 * adapter's child-click listener.
 */
package com.galroria.network.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.VisionDataResultBean;

import java.util.List;

public class AiWakeWordAdapter extends BaseQuickAdapter<VisionDataResultBean.DataDTO.ListDTO.RouseWordListDTO, BaseViewHolder> {
    public AiWakeWordAdapter(int layoutResId, @Nullable List<VisionDataResultBean.DataDTO.ListDTO.RouseWordListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VisionDataResultBean.DataDTO.ListDTO.RouseWordListDTO item) {
        helper.setText(R.id.title_tv,item.getRouseWordName());
        helper.addOnClickListener(R.id.delete_btn);
        helper.addOnClickListener(R.id.edit_btn);
        // Both buttons show only when isDefault is 0, so a default wake word cannot be edited or
        // deleted from its row.
        helper.setGone(R.id.delete_btn,item.getIsDefault()==0);
        helper.setGone(R.id.edit_btn,item.getIsDefault()==0);
    }

}
