/*
 * Binds favorite playlist entries into rows where position 0 acts as a create-playlist tile. That
 * first row hides its cover and shows an add icon on a colored card, while other rows show a cover
 * on a transparent card. An empty name falls back to the create_playlist string. Covers come from
 * the entry's URL or, when it has none, from a bundled default chosen by the entry's flags.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.card.MaterialCardView;
import com.galroria.network.R;
import com.galroria.network.beans.FavoriteResponeBean;

import java.util.List;

public class SelectPlaylistAdapter extends BaseQuickAdapter<FavoriteResponeBean.DataDTO.ListDTO, BaseViewHolder> {

    public SelectPlaylistAdapter(int layoutResId, @Nullable List<FavoriteResponeBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(BaseViewHolder helper, FavoriteResponeBean.DataDTO.ListDTO item) {
        // In this BaseViewHolder the boolean means visible, so row 0 hides the cover and shows
        // add_img, and every later row does the reverse.
        helper.setGone(R.id.cover_img, helper.getAdapterPosition() == 0 ? false : true);
        helper.setGone(R.id.add_img, helper.getAdapterPosition() == 0 ? true : false);

        if (helper.getAdapterPosition() != 0) {
            ((MaterialCardView) helper.getView(R.id.card_view)).setCardBackgroundColor(Color.TRANSPARENT);
        } else {
            ((MaterialCardView) helper.getView(R.id.card_view)).setCardBackgroundColor(Color.parseColor("#F56562"));
        }

        helper.setText(R.id.title_tv, TextUtils.isEmpty(item.getName())?helper.itemView.getContext().getString(R.string.create_playlist):item.getName());
        if (item.getCoverUrl() != null && !item.getCoverUrl().isEmpty()) {
            // A non-empty URL is loaded with swan_df_cover as the placeholder until the image
            // arrives.
            Glide.with(helper.itemView.getContext()).load(item.getCoverUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.swan_df_cover).into((ImageView) helper.getView(R.id.cover_img));
        } else {
            // isDefault == 1 takes priority over isFamily == 1. For example, both flags set to 1
            // gives df_my_favor, isFamily 1 alone gives df_my_family, and neither gives df_zijian.
            int localDrawableId = (item.getIsFamily() == 1) ? R.drawable.df_my_family : R.drawable.df_zijian;
            localDrawableId = item.getIsDefault() == 1 ? R.drawable.df_my_favor : localDrawableId;
            Glide.with(helper.itemView.getContext()).load(localDrawableId).placeholder(R.drawable.swan_df_cover).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.cover_img));
        }
    }

}
