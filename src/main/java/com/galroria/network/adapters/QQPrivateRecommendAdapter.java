/*
 * Binds a private-recommendation card: the name text, a fixed English subtitle chosen by position,
 * and a Glide cover that shows the default cover both while loading and on error. Taps on
 * content_layout are routed as child clicks.
 */
package com.galroria.network.adapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.QQPrivateRecommendResultBean;

import java.util.List;

public class QQPrivateRecommendAdapter extends BaseQuickAdapter<QQPrivateRecommendResultBean.DataDTO, BaseViewHolder> {
    public QQPrivateRecommendAdapter(int layoutResId, @Nullable List<QQPrivateRecommendResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, QQPrivateRecommendResultBean.DataDTO item) {
        helper.addOnClickListener(R.id.content_layout);
        helper.setText(R.id.title_tv, item.getName());
        // Only adapter position 0 is labelled "30 Songs"; every later position shows "Style Pick".
        helper.setText(R.id.en_title_tv, helper.getAdapterPosition() == 0 ? "30 Songs" : "Style Pick");
            // skipMemoryCache(false) keeps the memory cache in use alongside caching all variants
            // on disk.
            Glide.with(helper.itemView.getContext()).load(item.getCoverUrl()).error(R.drawable.swan_df_cover).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.swan_df_cover)
                    .into((ImageView) helper.getView(R.id.cover_img));
    }
}
