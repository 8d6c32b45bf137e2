/*
 * Shows recently played FM stations with a name and a cover image, using a placeholder drawable
 * when a station has no cover URL.
 */
package com.galroria.network.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.LastPlayFmResponeBean;

import java.util.List;

public class PlayHistoryFmsAdapter extends BaseQuickAdapter<LastPlayFmResponeBean.DataDTO.ListDTO, BaseViewHolder> {
    public PlayHistoryFmsAdapter(int layoutResId, @Nullable List<LastPlayFmResponeBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LastPlayFmResponeBean.DataDTO.ListDTO bean) {
        // The name is set directly, so a null name clears the text view.
        baseViewHolder.setText(R.id.title_tv, bean.getName());
        // No Glide load starts for a null or empty cover; the row's pending load is cleared and
        // the placeholder is shown instead.
        if (bean.getCover() != null && !bean.getCover().isEmpty()) {
            Glide.with(baseViewHolder.itemView.getContext())
                    .load(bean.getCover()).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .into((ImageView) baseViewHolder.getView(R.id.cover_img));
        } else {
            ImageView coverImg = baseViewHolder.getView(R.id.cover_img);
            // Clearing first matters for recycled rows: an earlier load still running for this
            // view could otherwise finish later and replace the placeholder with another station's
            // cover.
            Glide.with(baseViewHolder.itemView.getContext()).clear(coverImg);
            coverImg.setImageResource(R.drawable.swan_df_cover);
        }
    }
}
