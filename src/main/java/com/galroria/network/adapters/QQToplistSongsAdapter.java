/*
 * Binds each song of a QQ home top list to a row showing its title, singer and a rounded,
 * center-cropped 500x500 album cover loaded through Glide with full disk caching and the default
 * cover as placeholder.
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
import com.galroria.network.beans.QQHomeTopListResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class QQToplistSongsAdapter extends BaseQuickAdapter<QQHomeTopListResultBean.DataDTO.GroupTopListDTO.SongListDTO, BaseViewHolder> {


    public QQToplistSongsAdapter(int layoutResId, @Nullable List<QQHomeTopListResultBean.DataDTO.GroupTopListDTO.SongListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, QQHomeTopListResultBean.DataDTO.GroupTopListDTO.SongListDTO item) {
        // A song whose playable flag is "0" is dimmed to 30% opacity; any other value restores
        // full opacity, which a recycled row needs after it showed a dimmed song.
        helper.itemView.setAlpha(item.getPlayable().equals("0") ? 0.3f : 1.0f);
        helper.setText(R.id.song_title_tv, item.getSong_name());
        helper.setText(R.id.artist_tv, item.getSinger_name());
        Glide.with(helper.itemView.getContext()).load(item.getAlbum_pic_500x500()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.swan_df_cover).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd"))).into((ImageView) helper.getView(R.id.cover_img));
    }
}
