/*
 * Binds curated playlist entries, with diss_name as the title and diss_pic as a cropped, rounded
 * cover. The cover is loaded into a SimpleTarget rather than directly into the ImageView. The
 * adapter therefore tracks that target itself in the item view's tag, under the key
 * R.id.cover_img. It clears that target at the start of every bind, before a new request begins.
 */
package com.galroria.network.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;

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

public class HomeElaboratelyAdapter extends BaseQuickAdapter<HomeDataResultBean.DataDTO.InfoDTO.ElaboratelyDTO, BaseViewHolder> {

    public HomeElaboratelyAdapter(int layoutResId, @Nullable List<HomeDataResultBean.DataDTO.InfoDTO.ElaboratelyDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDataResultBean.DataDTO.InfoDTO.ElaboratelyDTO item) {
        // A SimpleTarget is not tied to the view, so Glide does not cancel it when the holder is
        // rebound. Clearing the stored target stops a late bitmap for an earlier item from landing
        // on this row.
        Object previous = helper.itemView.getTag(R.id.cover_img);
        if (previous instanceof SimpleTarget) {
            Glide.with(helper.itemView).clear((SimpleTarget<?>) previous);
        }
        if(!item.isNullData()) {
            helper.setVisible(R.id.cover_img, true);
            helper.setText(R.id.title_tv,item.getDiss_name());
            // into returns the same target it was given, which is stored below so the next bind
            // can clear it.
            SimpleTarget<Bitmap> target = Glide.with(helper.itemView).asBitmap()
                    .load(item.getDiss_pic())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop() , new GlideRoundTransform(helper.itemView.getContext(),4,1,Color.parseColor("#dddddd")))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // Writes through the holder captured at bind time, so this callback
                            // must not outlive that bind.
                            helper.setImageBitmap(R.id.cover_img,bitmap);
                        }});
            helper.itemView.setTag(R.id.cover_img, target);
        }else {
            // Any earlier request was already cleared at the top, so hiding the cover and blanking
            // the title is all this branch does.
            helper.setVisible(R.id.cover_img,false);
            helper.setText(R.id.title_tv,"");
        }
    }
}
