/*
 * Binds hot songs: the name and singer as text, a cropped and rounded album cover, and a blurred
 * copy of that cover in bottom_img. One Glide request feeds both images through a SimpleTarget,
 * which the adapter keeps in the item view's tag. clearPendingCover cancels that target at the
 * start of every bind, in both branches. Only the bitmap requested for the current item can then
 * reach the row.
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
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.HomeDataResultBean;
import com.galroria.network.customViews.GlideRoundTransform;
import com.galroria.network.utils.BitmapUtil;

import java.util.List;

public class HomeHotSongAdapter extends BaseQuickAdapter<HomeDataResultBean.DataDTO.InfoDTO.HotSongDTO, BaseViewHolder> {

    public HomeHotSongAdapter(int layoutResId, @Nullable List<HomeDataResultBean.DataDTO.InfoDTO.HotSongDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDataResultBean.DataDTO.InfoDTO.HotSongDTO item) {
        if(!item.isNullData()) {
            helper.setVisible(R.id.cover_img, true);
            helper.setText(R.id.title_tv,item.getSong_name());
            helper.setText(R.id.sub_tv,item.getSinger_name());
            // Must run before the new target is stored and started. Otherwise the old request's
            // callback could still fill this row with another song's cover and blur.
            clearPendingCover(helper);
            SimpleTarget<Bitmap> coverTarget = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // The tag is released as soon as the result arrives, since there is
                            // nothing left to cancel.
                            helper.itemView.setTag(R.id.cover_img, null);
                            helper.setImageBitmap(R.id.cover_img,bitmap);
                            // The blur is built from a 50×50 copy made by
                            // BitmapUtil.conversionBitmap, not from the full bitmap. That copy is
                            // passed to fastblur2 together with the cover URL and 300.
                            Bitmap smallBmp = BitmapUtil.conversionBitmap(bitmap,50, 50);
                            Bitmap temp = BitmapUtil.fastblur2(item.getAlbum_pic_500x500(),smallBmp, 300);
                            helper.setImageBitmap(R.id.bottom_img,temp);
                        }};
            // Stored before the load starts, because Glide can call onResourceReady synchronously
            // on a memory-cache hit. In the reverse order, the callback would null the tag and
            // then the finished target would be stored.
            helper.itemView.setTag(R.id.cover_img, coverTarget);
            Glide.with(helper.itemView).asBitmap()
                    .load(item.getAlbum_pic_500x500())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop() , new GlideRoundTransform(helper.itemView.getContext(),4,1,Color.parseColor("#dddddd")))
                    .into(coverTarget);
        }else {
            // The placeholder branch clears the title and subtitle, hides the cover and clears
            // bottom_img.
            clearPendingCover(helper);
            // A null bitmap empties bottom_img, so a recycled row does not keep the previous
            // song's blur.
            helper.setImageBitmap(R.id.bottom_img, null);
            helper.setVisible(R.id.cover_img,false);
            helper.setText(R.id.title_tv,"");
            helper.setText(R.id.sub_tv,"");
        }
    }

    /**
     * Cancels whatever Target is stored under R.id.cover_img and resets the tag to null. With
     * nothing stored, it only does the reset.
     */
    private static void clearPendingCover(BaseViewHolder helper) {
        Object pending = helper.itemView.getTag(R.id.cover_img);
        if (pending instanceof Target) {
            Glide.with(helper.itemView).clear((Target<?>) pending);
        }
        helper.itemView.setTag(R.id.cover_img, null);
    }
}
