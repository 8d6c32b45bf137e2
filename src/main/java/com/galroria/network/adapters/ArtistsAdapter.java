/*
 * Fills each singer row with the singer's name and a Glide-loaded photo, and forwards taps on the
 * add icon to the adapter's item-child click listener.
 */
package com.galroria.network.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.GetArtistsResultBean;

import java.util.List;

/**
 * artists list adapter
 */

public class ArtistsAdapter extends BaseQuickAdapter<GetArtistsResultBean.DataDTO.SingerListDTO, BaseViewHolder> {

    public ArtistsAdapter(int layoutResId, @Nullable List<GetArtistsResultBean.DataDTO.SingerListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GetArtistsResultBean.DataDTO.SingerListDTO item) {
        helper.addOnClickListener(R.id.add_img);
        helper.setText(R.id.title_tv, item.getSinger_name());
        // No transformation is applied, so the picture is scaled only by the ImageView's own
        // scaleType. The placeholder cover shows while the request is pending.
        Glide.with(helper.itemView.getContext()).load(item.getSinger_pic()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.swan_df_cover)
                .into((ImageView) helper.getView(R.id.cover_img));

    }


}
