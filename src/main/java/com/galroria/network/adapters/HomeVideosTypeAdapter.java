/*
 * Binds MV entries to video cards. Each card shows the title, the singer followed by the publish
 * time, the play count and the duration formatted by MyToolsUtil.getTimeTick. The cover bitmap is
 * center-cropped and rounded by Glide, with all disk caching and no transition animation.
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
import com.galroria.network.beans.ChoicenessMvResultBean;
import com.galroria.network.customViews.GlideRoundTransform;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class HomeVideosTypeAdapter extends BaseQuickAdapter<ChoicenessMvResultBean.DataDTO, BaseViewHolder> {
    public HomeVideosTypeAdapter(int layoutResId, @Nullable List<ChoicenessMvResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChoicenessMvResultBean.DataDTO item) {
        helper.setText(R.id.title_tv, item.getMv_title());
        // The singer name and publish time are joined with a single space, so "A" and "B" become
        // "A B". A null part shows as the text "null" through string concatenation.
        helper.setText(R.id.artist_tv, item.getSinger_name()+" "+item.getPublic_time());
        // Prefixing "" turns the count into text whatever its type, so the CharSequence overload
        // of setText is used rather than one taking a number.
        helper.setText(R.id.play_count_tv,""+item.getMv_play_time());
        // The raw duration goes through getTimeTick, and the result is turned into text the same
        // way.
        helper.setText(R.id.video_duration_tv,""+ MyToolsUtil.getTimeTick(item.getDuration()));
        // No placeholder is set; the cover is loaded straight into the card's image view.
        Glide.with(helper.itemView)
                .asBitmap()
                .load(item.getPic_url())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                .into((ImageView) helper.getView(R.id.cover_img));
    }
}
