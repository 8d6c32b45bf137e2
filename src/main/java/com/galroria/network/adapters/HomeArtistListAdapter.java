/*
 * Binds singer entries: the name goes into title_tv and the picture into cover_img, loaded by
 * Glide with a centre crop and full disk caching. Every branch ends by setting cover_img
 * explicitly, so a recycled holder never keeps the picture of a previous artist.
 */
package com.galroria.network.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.HomeDataResultBean;

import java.util.List;

public class HomeArtistListAdapter extends BaseQuickAdapter<HomeDataResultBean.DataDTO.InfoDTO.SingerDTO, BaseViewHolder> {

    public HomeArtistListAdapter(int layoutResId, @Nullable List<HomeDataResultBean.DataDTO.InfoDTO.SingerDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDataResultBean.DataDTO.InfoDTO.SingerDTO item) {
        // Placeholder rows clear the title and show the layout's default cover.
        if(!item.isNullData()) {
            helper.setText(R.id.title_tv,item.getSinger_name());
            // When the picture is null or empty, no Glide request is made and the default cover is shown.
            if(item.getSinger_pic()!=null&&!item.getSinger_pic().isEmpty()) {
                Glide.with(helper.itemView.getContext()).load(item.getSinger_pic()).placeholder(R.drawable.swan_df_cover).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.cover_img));
            } else {
                // Clearing first cancels any request still pending from an earlier bind. Without
                // it, that request could overwrite the drawable set on the next line.
                Glide.with(helper.itemView.getContext()).clear((ImageView) helper.getView(R.id.cover_img));
                ((ImageView) helper.getView(R.id.cover_img)).setImageResource(R.drawable.swan_df_cover);
            }
        }else {
            // Placeholder rows get df_artist rather than swan_df_cover. Their earlier request is
            // cleared the same way, for the same reason.
            helper.setText(R.id.title_tv,"");
            Glide.with(helper.itemView.getContext()).clear((ImageView) helper.getView(R.id.cover_img));
            ((ImageView) helper.getView(R.id.cover_img)).setImageResource(R.drawable.df_artist);
        }
    }
}
