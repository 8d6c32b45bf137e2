/*
 * Binds singer entries to rows that have an add button. The singer name fills the title, and Glide
 * loads the singer picture into the cover view with the default cover as placeholder. No crop or
 * rounding transform is applied.
 */
package com.galroria.network.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.KugouSingerListResultBean;

import java.util.List;

public class KugouArtistsAdapter extends BaseQuickAdapter<KugouSingerListResultBean.DataDTO, BaseViewHolder> {
    public KugouArtistsAdapter(int layoutResId, @Nullable List<KugouSingerListResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, KugouSingerListResultBean.DataDTO item) {
        // add_img is registered as a child-click view. Its taps reach the child click listener set
        // on this adapter together with the row position, and nothing here handles them.
        holder.addOnClickListener(R.id.add_img);
        holder.setText(R.id.title_tv, item.getSinger_name());
        Glide.with(holder.itemView.getContext())
                .load(item.getSinger_pic())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.swan_df_cover)
                .into((ImageView) holder.getView(R.id.cover_img));
    }
}
