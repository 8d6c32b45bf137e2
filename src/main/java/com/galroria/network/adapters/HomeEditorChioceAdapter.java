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

/**
 * Editor's-choice grid. Placeholder rows hide the cover and blank the title.
 */
public class HomeEditorChioceAdapter extends BaseQuickAdapter<HomeDataResultBean.DataDTO.InfoDTO.ChoicenessDTO, BaseViewHolder> {

    public HomeEditorChioceAdapter(int layoutResId, @Nullable List<HomeDataResultBean.DataDTO.InfoDTO.ChoicenessDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDataResultBean.DataDTO.InfoDTO.ChoicenessDTO item) {
        if(!item.isNullData()) {
            helper.setVisible(R.id.cover_img, true);
            helper.setText(R.id.title_tv,item.getSong_name());
            // The bitmap is delivered to a SimpleTarget and set through the holder rather than
            // bound to the ImageView. CenterCrop runs before GlideRoundTransform, so rounding
            // applies to the cropped image.
            Glide.with(helper.itemView).asBitmap()
                    .load(item.getAlbum_pic_500x500())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop() , new GlideRoundTransform(helper.itemView.getContext(),4,1,Color.parseColor("#dddddd")))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            helper.setImageBitmap(R.id.cover_img,bitmap);
                        }});
        }else {
            // Hiding the cover and clearing the title keeps a recycled holder from showing the
            // previous row.
            helper.setVisible(R.id.cover_img,false);
            helper.setText(R.id.title_tv,"");
        }
    }
}
