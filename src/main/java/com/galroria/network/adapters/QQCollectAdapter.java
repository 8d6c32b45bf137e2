/*
 * Binds playlist rows that carry a heart button: the name, a song-count line and, when the cover
 * URL is non-empty, a cover loaded by Glide. The cover is center-cropped, rounded through
 * GlideRoundTransform and shows a placeholder while loading.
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
import com.galroria.network.beans.QQPlaylistResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class QQCollectAdapter extends BaseQuickAdapter<QQPlaylistResultBean.DataDTO, BaseViewHolder> {

    public QQCollectAdapter(int layoutResId, @Nullable List<QQPlaylistResultBean.DataDTO> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, QQPlaylistResultBean.DataDTO item) {
        helper.setImageResource(R.id.action_btn, R.drawable.icon_heart_h);
        // Registering the child id lets taps on the heart reach the adapter's child-click listener
        // rather than the row click.
        helper.addOnClickListener(R.id.action_btn);
        helper.setText(R.id.song_title_tv, item.getDiss_name());
        // A count of 12 shows as "12" followed by the song_num string; a null count shows an empty
        // line.
        helper.setText(R.id.artist_tv, item.getSong_num() == null ? "" : item.getSong_num() + helper.itemView.getContext().getString(R.string.song_num));
        // No request is made for a null or empty cover URL.
        if (item.getDiss_pic() != null && !item.getDiss_pic().isEmpty()) {
            Glide.with(helper.itemView.getContext()).load(item.getDiss_pic())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .transform(new CenterCrop(),
                            new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                    .into((ImageView) helper.getView(R.id.cover_img));
        }
    }
}
