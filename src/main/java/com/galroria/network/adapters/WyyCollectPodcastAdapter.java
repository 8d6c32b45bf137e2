/*
 * Binds collected podcasts with a title, a line joining DJ name and create time, and a cover. The
 * cover is cropped and rounded when picUrl is non-empty, and replaced by the df_playlist drawable
 * otherwise.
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
import com.galroria.network.beans.WyyCollectPodcastlistResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

/**
 * It's an adapter for the collected podcast list
 */
public class WyyCollectPodcastAdapter extends BaseQuickAdapter<WyyCollectPodcastlistResultBean.DataDTO.RecordsDTO, BaseViewHolder> {
    public WyyCollectPodcastAdapter(int layoutResId, @Nullable List<WyyCollectPodcastlistResultBean.DataDTO.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WyyCollectPodcastlistResultBean.DataDTO.RecordsDTO item) {
        helper.setText(R.id.song_title_tv, item.getName());
        // Java string concatenation prints "null" for a missing field, so a null createTime shows
        // as "name null".
        helper.setText(R.id.artist_tv, item.getDjName() + " " + item.getCreateTime());

        String coverImg = item.getPicUrl();
        // An empty or null picUrl skips loading, and the view shows the default cover.
        if (coverImg != null && !coverImg.isEmpty()) {
            // The transforms apply in order: CenterCrop fills the view first, then
            // GlideRoundTransform works on the cropped bitmap.
            Glide.with(helper.itemView.getContext())
                    .load(item.getPicUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .transform(new CenterCrop(),
                            new GlideRoundTransform(helper.itemView.getContext(), 4, 1,
                                    Color.parseColor("#dddddd")))
                    .into((ImageView) helper.getView(R.id.cover_img));
        } else {
            // The clear cancels a pending load from a recycled holder before the default drawable
            // is set, so the stale image cannot arrive afterwards.
            Glide.with(helper.itemView.getContext()).clear((ImageView) helper.getView(R.id.cover_img));
            helper.setImageResource(R.id.cover_img, R.drawable.df_playlist);
        }
    }
}
