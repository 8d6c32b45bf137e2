/*
 * Binds playlist entries from a platform's favorites into rows, and the layout of the first row
 * depends on which platform the list belongs to. terraceType is fixed at construction and compared
 * with the localized qq_music string, not with a type code. For that platform, row 0 becomes an
 * add tile while later rows show covers; for any other platform, every row shows the add icon.
 */
package com.galroria.network.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.QQFavoriteResponeBean;

import java.util.List;

public class SelectQQPlaylistAdapter extends BaseQuickAdapter<QQFavoriteResponeBean.DataDTO.ListDTO, BaseViewHolder> {
    String terraceType;

    public SelectQQPlaylistAdapter(int layoutResId, @Nullable List<QQFavoriteResponeBean.DataDTO.ListDTO> data, String terraceType) {
        super(layoutResId, data);
        this.terraceType = terraceType;
    }

    @Override
    public void convert(BaseViewHolder helper, QQFavoriteResponeBean.DataDTO.ListDTO item) {
        if (helper.itemView.getContext().getString(R.string.qq_music).equals(terraceType)) {
            helper.setGone(R.id.cover_img, helper.getAdapterPosition() == 0 ? false : true);
            helper.setGone(R.id.add_img, helper.getAdapterPosition() == 0 ? true : false);
        } else {
            // setGone's flag means visible, so each row of another platform hides the cover and
            // shows add_img.
            helper.setGone(R.id.cover_img, true);
            helper.setGone(R.id.add_img, false);
        }
        helper.setText(R.id.title_tv, TextUtils.isEmpty(item.getName()) ? helper.itemView.getContext().getString(R.string.create_playlist) : item.getName());
        // The cover is loaded with swan_df_cover as placeholder and cached on disk, whether or not
        // cover_img is currently visible.
        Glide.with(helper.itemView.getContext()).load(item.getCoverUrl()).placeholder(R.drawable.swan_df_cover).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.cover_img));

    }
}
