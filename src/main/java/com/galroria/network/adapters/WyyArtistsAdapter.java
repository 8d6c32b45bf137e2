/*
 * Binds recommended artists with their name and Glide-loaded picture, and routes taps on add_img
 * to the adapter's child click listener.
 */
package com.galroria.network.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.WyyGetArtistsResultBean;

import java.util.List;

/**
 * > Adapter for the recommended artist list
 */

public class WyyArtistsAdapter extends BaseQuickAdapter<WyyGetArtistsResultBean.DataDTO, BaseViewHolder> {
    public WyyArtistsAdapter(int layoutResId, @Nullable List<WyyGetArtistsResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WyyGetArtistsResultBean.DataDTO item) {
        // The listener is registered on every bind, and clicks reach whatever item-child listener
        // the host set on the adapter.
        helper.addOnClickListener(R.id.add_img);
        helper.setText(R.id.title_tv, item.getSinger_name());

        // The URL goes to Glide unchecked, so a null or empty picture leaves only the placeholder
        // or Glide's result for that input.
        Glide.with(helper.itemView.getContext())
                .load(item.getSinger_pic())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.swan_df_cover)
                .into((ImageView) helper.getView(R.id.cover_img));
    }
}
