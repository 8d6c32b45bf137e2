/*
 * Binds music-list rows: each entry shows its diss name as the title and its diss picture as a
 * centre-cropped bitmap passed through GlideRoundTransform, or a blank title and hidden cover when
 * the entry is flagged as null data. The cover load goes into a CustomTarget kept as a view tag
 * keyed by cover_img, so the next bind of the same recycled holder can cancel it before starting
 * its own.
 */
package com.galroria.network.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.HomeMusicResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class HomeMusicMoubleAdapter extends BaseQuickAdapter<HomeMusicResultBean.DataDTO.ListDTO, BaseViewHolder> {
    public HomeMusicMoubleAdapter(int layoutResId, @Nullable List<HomeMusicResultBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, HomeMusicResultBean.DataDTO.ListDTO item) {
        // Cancel the target left by the previous bind of this holder; otherwise a slow load for an
        // earlier item could still finish and set its bitmap on this row.
        Object oldCover = helper.itemView.getTag(R.id.cover_img);
        if (oldCover instanceof CustomTarget) {
            Glide.with(helper.itemView).clear((CustomTarget<?>) oldCover);
        }

        // Null-data entries act as blank slots: no load is started and no new tag is stored.
        if (item.isNullData()) {
            helper.setVisible(R.id.cover_img, false);
            helper.setText(R.id.title_tv, "");
        } else {
            helper.setText(R.id.title_tv, item.getDiss_name());
            helper.setVisible(R.id.cover_img, true);
            // into() returns the target, which is stored as the tag so the cancel step above can
            // find it on the next bind; the bitmap reaches the ImageView only through
            // onResourceReady.
            helper.itemView.setTag(R.id.cover_img, Glide.with(helper.itemView).asBitmap().load(item.getDiss_pic()).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 12, 1, Color.parseColor("#dddddd")))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            helper.setImageBitmap(R.id.cover_img, resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    }));
        }

    }

}
