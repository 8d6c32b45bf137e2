/*
 * Binds song-type entries of the home data to cells that show a title and a cover with a play
 * icon. Entries whose isNullData flag is set come out as blank cells: the cover and play icon are
 * hidden and the title is emptied. All other entries show the top name and the top picture, loaded
 * as a rounded, center-cropped bitmap.
 */
package com.galroria.network.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.HomeDataResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class HomeSongsTypeAdapter extends BaseQuickAdapter<HomeDataResultBean.DataDTO.InfoDTO.SongDTO, BaseViewHolder> {
    public HomeSongsTypeAdapter(int layoutResId, @Nullable List<HomeDataResultBean.DataDTO.InfoDTO.SongDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDataResultBean.DataDTO.InfoDTO.SongDTO item) {
        // A blank entry returns before any Glide request, so no image is loaded for it.
        if(item.isNullData()){
            helper.setVisible(R.id.cover_img,false);
            helper.setVisible(R.id.play_img,false);
            helper.setText(R.id.title_tv,"");
            return;
        }
        // Both views are made visible again on every normal bind, because a recycled holder may
        // have been hidden earlier by a blank entry.
        helper.setVisible(R.id.cover_img,true);
        helper.setVisible(R.id.play_img,true);
        // The title comes from the entry's top name, and the cover from its top picture URL.
        helper.setText(R.id.title_tv, item.getTopName());
        // The bitmap is loaded straight into the cover view, so a rebind replaces the
        // earlier request. dontAnimate skips Glide's transition, and no placeholder is set.
        Glide.with(helper.itemView)
                .asBitmap()
                .load(item.getTopPic())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                .into((ImageView) helper.getView(R.id.cover_img));
    }
}
