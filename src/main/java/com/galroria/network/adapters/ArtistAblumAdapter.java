/*
 * Binds one album per RecyclerView row through BaseQuickAdapter. For each row, convert sets the
 * album name and publish time, shows a background view and loads the cover with Glide into a
 * rounded, center-cropped image. Taps on the add icon reach whatever item-child click listener the
 * owning screen sets on the adapter.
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
import com.galroria.network.beans.GetArtistAlbumsResultBean;
import com.galroria.network.customViews.GlideRoundTransform;
import io.flutter.adapter.LogUtils;

import java.util.List;

/**
 * artist album list adapter
 */

public class ArtistAblumAdapter extends BaseQuickAdapter<GetArtistAlbumsResultBean.DataDTO.AlbumListDTO, BaseViewHolder> {

    public ArtistAblumAdapter(int layoutResId, @Nullable List<GetArtistAlbumsResultBean.DataDTO.AlbumListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GetArtistAlbumsResultBean.DataDTO.AlbumListDTO item) {
        LogUtils.e("test", "ArtistAblumAdapterconvert");
        helper.addOnClickListener(R.id.add_img);
        helper.setText(R.id.song_title_tv, item.getAlbum_name());
        // The second text view holds the publish time, not an artist name, so the song-row layout
        // ids are reused with album data.
        helper.setText(R.id.artist_tv, item.getPublic_time());
        // In this library setGone takes a visibility flag, so true makes the view visible and
        // false removes it from layout.
        helper.setGone(R.id.ablum_bg_view, true);
        LogUtils.e("test", "ArtistAblumAdapterconvert2");
        LogUtils.e("test", "ArtistAblumAdapterconvert3:" + item.getAlbum_pic());
        // The transforms run in order: first center-crop to fill the view, then
        // GlideRoundTransform with 4, 1 and a light grey color. DiskCacheStrategy.ALL keeps both
        // the downloaded file and the transformed result on disk.
        Glide.with(helper.itemView.getContext()).load(item.getAlbum_pic()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.swan_df_cover)
                .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                .into((ImageView) helper.getView(R.id.cover_img));


    }


}
