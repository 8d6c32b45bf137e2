/*
 * Binds radio entries to rows that show the radio name and image. Glide loads the image
 * center-cropped and then rounded by GlideRoundTransform, with all disk caching and the default
 * cover while loading.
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
import com.galroria.network.beans.KugouRadioListDataResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class KugouRadioListAdapter extends BaseQuickAdapter<KugouRadioListDataResultBean.DataDTO.RadiosDTO, BaseViewHolder> {
    public KugouRadioListAdapter(int layoutResId, @Nullable List<KugouRadioListDataResultBean.DataDTO.RadiosDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, KugouRadioListDataResultBean.DataDTO.RadiosDTO item) {
        helper.setText(R.id.title_tv, item.getRadio_name());
        // The request is built from the context rather than the row view. Because it targets the
        // cover ImageView, a rebind replaces the earlier request for that view.
        Glide.with(helper.itemView.getContext())
                .load(item.getRadio_img())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.swan_df_cover)
                .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                .into((ImageView) helper.getView(R.id.cover_img));
    }
}
