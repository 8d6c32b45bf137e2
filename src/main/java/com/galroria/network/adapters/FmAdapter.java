/*
 * Binds FmBean.ListDTO rows to a single layout, showing each entry's name and a square cover that
 * Glide loads at 80 dp. Rows flagged isNullData act as placeholders: the card turns translucent
 * grey, and the cover, action icon and title are emptied.
 */
package com.galroria.network.adapters;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.FmBean;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class FmAdapter extends BaseQuickAdapter<FmBean.ListDTO, BaseViewHolder> {
    /**
     * Context passed to Glide.with, so image requests follow its lifecycle.
     */
    Context context;
    public FmAdapter(Context context,@LayoutRes int layoutResId, @Nullable List<FmBean.ListDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, FmBean.ListDTO item) {
        if (!item.isNullData()) {
            CardView rootLayout = (CardView) helper.getView(R.id.root_layout);
            // Reset to white on each bind, because a recycled card may have been tinted grey by a
            // placeholder row.
            rootLayout.setCardBackgroundColor(Color.parseColor("#ffffff"));
            helper.setText(R.id.title_tv, item.getName());
            helper.setVisible(R.id.cover_img, true);
            // Both images are made visible again, because a placeholder bind on the same holder
            // hides them.
            helper.setVisible(R.id.action_img, true);
            ImageView cover = (ImageView) helper.getView(R.id.cover_img);
            int coverWidth = MyToolsUtil.dip2px(cover.getContext(), 80);
            // Loaded as a bitmap, centre-cropped to a coverWidth square and cached on disk;
            // swan_df_cover shows while it loads.
            Glide.with(context).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .load(item.getCover())
                    .skipMemoryCache(false)
                    .placeholder(R.drawable.swan_df_cover)
                    .centerCrop()
                    .override(coverWidth, coverWidth).into(cover);
        }else {
            CardView rootLayout = (CardView) helper.getView(R.id.root_layout);
            // Alpha 0x50 (80 of 255) makes the placeholder card mostly transparent grey.
            rootLayout.setCardBackgroundColor(Color.parseColor("#50ECECED"));
            helper.setVisible(R.id.cover_img, false);
            helper.setVisible(R.id.action_img, false);
            helper.setText(R.id.title_tv, "");
        }
    }
}
