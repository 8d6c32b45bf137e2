/*
 * Lists the available models, showing each one's name and completion-token price. The row at
 * selectIndex gets the blue background and the rest get the white one.
 */
package com.galroria.network.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.AILLMBean;

import java.util.List;

/**
 * 模型列表
 */
public class LLMAdapter extends BaseQuickAdapter<AILLMBean.DataDTO, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until a caller changes it. It is read only
     * during binding, so rows repaint only once rebound.
     */
    public int selectIndex=0;

    public LLMAdapter(int layoutResId, @Nullable List<AILLMBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AILLMBean.DataDTO item) {

        helper.setText(R.id.title_tv,item.getConfigName());
        // The price is appended as is, so 0.002 shows as 0.002HC/token.
        helper.setText(R.id.price_tv,item.getCompletionTokensUnitPrice()+"HC/token");

        helper.setBackgroundRes(R.id.root_layout,
                selectIndex==helper.getAdapterPosition()?
                        R.drawable.solid_blue_stroke_blue_corners_4dp_bg:R.drawable.solid_white_stroke_white_corners_4dp_bg);

    }
}
