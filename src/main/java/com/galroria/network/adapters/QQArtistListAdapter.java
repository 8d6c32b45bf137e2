/*
 * Binds singer rows: the name always, and the singer picture only when its URL is non-empty,
 * loaded by Glide center-cropped through GlideRoundTransform with a placeholder while loading.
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
import com.galroria.network.beans.GetArtistsResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class QQArtistListAdapter extends BaseQuickAdapter<GetArtistsResultBean.DataDTO.SingerListDTO, BaseViewHolder> {

    public QQArtistListAdapter(int layoutResId, @Nullable List<GetArtistsResultBean.DataDTO.SingerListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GetArtistsResultBean.DataDTO.SingerListDTO item) {
        helper.setText(R.id.title_tv, item.getSinger_name());
        // With a null or empty URL no request is made and cover_img is left as it was.
        if (item.getSinger_pic() != null && !item.getSinger_pic().isEmpty()) {
            // The memory cache stays enabled, and both source and transformed images go to the
            // disk cache.
            Glide.with(helper.itemView.getContext()).load(item.getSinger_pic())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .transform(new CenterCrop(),
                            new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                    .into((ImageView) helper.getView(R.id.cover_img));
        }
    }
}
