/*
 * Binds one radio entry from the radar list: its name text and a cover image. When a picture URL
 * exists, Glide loads it with caching, a placeholder, center crop and a rounded transform;
 * otherwise the view falls back to the fixed default cover.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.GetRardarListResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class QQRadarListAdapter extends BaseQuickAdapter<GetRardarListResultBean.DataDTO.GroupListDTO.RadioListDTO, BaseViewHolder> {
    public QQRadarListAdapter(int layoutResId, @Nullable List<GetRardarListResultBean.DataDTO.GroupListDTO.RadioListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetRardarListResultBean.DataDTO.GroupListDTO.RadioListDTO item) {
        // The name is set on every bind, whichever picture branch runs below.
        helper.setText(R.id.title_tv, item.getRadio_name());
        // Glide is called only when the picture URL is non-null and non-empty. Otherwise any
        // earlier request is cleared and the default cover is shown for this bind.
        if (item.getRadio_pic()!=null&&!item.getRadio_pic().isEmpty())
            Glide.with(helper.itemView.getContext()).load(item.getRadio_pic())
                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.swan_df_cover)
                    .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                    .into((ImageView) helper.getView(R.id.cover_img));
        else {
            // Clearing matters on recycled views: without it, a load started for an earlier item
            // could finish later and overwrite the default cover set next.
            Glide.with(helper.itemView.getContext()).clear((ImageView) helper.getView(R.id.cover_img));
            // Set after the clear so the view ends up holding the default drawable rather than
            // being left empty.
            helper.setImageResource(R.id.cover_img, R.drawable.swan_df_cover);
        }
    }
}
