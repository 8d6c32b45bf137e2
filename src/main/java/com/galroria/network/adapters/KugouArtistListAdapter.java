/*
 * Binds singer entries to list rows that show a name and a picture. When the picture URL is
 * present, Glide loads it center-cropped, with the default cover as placeholder. When it is
 * absent, any request on the cover view is cleared and the default cover is set directly.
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

public class KugouArtistListAdapter extends BaseQuickAdapter<KugouSingerListResultBean.DataDTO, BaseViewHolder> {
    public KugouArtistListAdapter(int layoutResId, @Nullable List<KugouSingerListResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, KugouSingerListResultBean.DataDTO item) {
        holder.setText(R.id.title_tv, item.getSinger_name());
        if(item.getSinger_pic()!=null&& !item.getSinger_pic().isEmpty()){
            Glide.with(holder.itemView.getContext())
                    .load(item.getSinger_pic())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .centerCrop()
                    .into((ImageView) holder.getView(R.id.cover_img));
        } else {
            // Clearing first cancels any request still bound to this recycled view from an earlier
            // item. Without it, that request could finish later and overwrite the default cover
            // set on the next line.
            ImageView cover = (ImageView) holder.getView(R.id.cover_img);
            Glide.with(holder.itemView.getContext()).clear(cover);
            cover.setImageResource(R.drawable.swan_df_cover);
        }
    }
}
