/*
 * Shows cover images as cards and marks the card at selectedPos with a dark background while the
 * others stay transparent. selectedPos starts at 0, so the first row is highlighted until a caller
 * changes it and rebinds the old and new rows.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.VisonAiImageResultBean;

import java.util.List;

/**
 * > Adapter for the selectable DIY cover images
 */

public class VisonDiyImageAdapter extends BaseQuickAdapter<VisonAiImageResultBean.DataDTO, BaseViewHolder> {
    // 当前选中的位置
    public int selectedPos = 0;

    public VisonDiyImageAdapter(int layoutResId, @Nullable List<VisonAiImageResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VisonAiImageResultBean.DataDTO item) {
        CardView cardView = (CardView) helper.getView(R.id.root_card);
        // The adapter position is compared with selectedPos on each bind, and "#00000000" is fully
        // transparent, so unselected cards show no background.
        cardView.setCardBackgroundColor(helper.getAdapterPosition() == selectedPos ? Color.parseColor("#111111") : Color.parseColor("#00000000"));

        Glide.with(helper.itemView.getContext())
                .load(item.getImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.swan_df_cover)
                .into((ImageView) helper.getView(R.id.cover_img));
    }
}
