/*
 * Binds editor's-choice songs: the song name goes into title_tv, and the 500×500 album picture
 * goes into cover_img, cropped and rounded by Glide. Rows flagged isNullData hide the cover and
 * blank the title instead.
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

public class HomeEditorChioceAdapter extends BaseQuickAdapter<HomeDataResultBean.DataDTO.InfoDTO.ChoicenessDTO, BaseViewHolder> {

    public HomeEditorChioceAdapter(int layoutResId, @Nullable List<HomeDataResultBean.DataDTO.InfoDTO.ChoicenessDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDataResultBean.DataDTO.InfoDTO.ChoicenessDTO item) {
        if(!item.isNullData()) {
            // Visibility is restored here because a placeholder bind on the same holder hides the
            // cover.
            helper.setVisible(R.id.cover_img, true);
            helper.setText(R.id.title_tv,item.getSong_name());
            // The bitmap is bound to the cover ImageView, so a new load on a recycled holder
            // replaces the pending one. CenterCrop runs before GlideRoundTransform, so rounding
            // applies to the cropped image.
            Glide.with(helper.itemView).asBitmap()
                    .load(item.getAlbum_pic_500x500())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop() , new GlideRoundTransform(helper.itemView.getContext(),4,1,Color.parseColor("#dddddd")))
                    .into((ImageView) helper.getView(R.id.cover_img));
        }else {
            // BaseViewHolder.setVisible(false) makes the view INVISIBLE rather than GONE. A
            // placeholder row therefore keeps the cover's space and stays the same size as a real
            // row.
            helper.setVisible(R.id.cover_img,false);
            helper.setText(R.id.title_tv,"");
        }
    }
}
