/*
 * Binds each ranking entry to a row. Its name goes into title_tv, and its header image URL is
 * loaded into cover_img through Glide, with a centre crop followed by GlideRoundTransform.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.KugouTopListResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class KugouRankListAdapter extends BaseQuickAdapter<KugouTopListResultBean.DataDTO.ListDTO, BaseViewHolder> {

    public KugouRankListAdapter(int layoutResId, @Nullable List<KugouTopListResultBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, KugouTopListResultBean.DataDTO.ListDTO item) {
        helper.setText(R.id.title_tv,item.getTop_name());
        // Glide.with takes the item view's context, and into(ImageView) lets Glide replace any
        // earlier request on the same recycled ImageView. Disk and memory caching are both
        // enabled, and swan_df_cover shows until the image arrives.
        Glide.with( helper.itemView.getContext()).load(item.getHeader_url())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.swan_df_cover)
                .transform(new CenterCrop(),
                        new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd"))).into((ImageView) helper.getView(R.id.cover_img));
    }
}
