/*
 * Binds each feature entry of the home data to a list row. The name and description fill two text
 * views, and the picture is loaded into the cover view by Glide when a URL is present. The cover
 * is center-cropped and then passed through GlideRoundTransform with the arguments 4, 1 and a
 * light grey colour. A default cover drawable shows while the image loads.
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
import com.galroria.network.beans.HomeDataResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class HomePodcastListAdapter extends BaseQuickAdapter<HomeDataResultBean.DataDTO.InfoDTO.FeatureDTO, BaseViewHolder> {
    public HomePodcastListAdapter(int layoutResId, @Nullable List<HomeDataResultBean.DataDTO.InfoDTO.FeatureDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeDataResultBean.DataDTO.InfoDTO.FeatureDTO item) {
        holder.setText(R.id.title_tv, item.getName());
        holder.setText(R.id.artist_tv, item.getDesc());
        // A null or empty URL starts no request, so the cover view is left as it already is. A
        // non-empty URL replaces any earlier request on the same view, because Glide targets that
        // ImageView.
        if(item.getPicUrl()!=null&& !item.getPicUrl().isEmpty()){
            Glide.with(holder.itemView.getContext())
                    .load(item.getPicUrl())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .transform(new CenterCrop(), new GlideRoundTransform(holder.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                    .into((ImageView) holder.getView(R.id.cover_img));
        }
    }
}
