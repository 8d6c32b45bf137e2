/*
 * Binds the home-screen platform tiles. A null-data entry becomes an empty slot; an entry with a
 * server picture URL shows only that picture; otherwise the platform id selects a bundled icon, a
 * string-resource title, a title colour and a matching arrow image. Platform 2 has an extra mode:
 * when the entry carries an image, the tile shows the role name on a solid background with a
 * circular thumbnail in a separate role_cover_img view, which each non-null bind hides first and
 * only that mode shows again.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.UseHomePlatformResultBean;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class HomePlatformAdapter extends BaseQuickAdapter<UseHomePlatformResultBean.DataDTO, BaseViewHolder> {

    public HomePlatformAdapter(int layoutResId, @Nullable List<UseHomePlatformResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UseHomePlatformResultBean.DataDTO item) {

        // Empty slots hide the cover and arrow and blank the title; no Glide load is started for
        // them.
        if (item.isNullData()) {
            helper.setVisible(R.id.cover_img, false);
            helper.setText(R.id.title_tv, "");
            helper.setVisible(R.id.right_img, false);
        } else {
            helper.setVisible(R.id.cover_img, true);
            // Passing false hides role_cover_img, so a recycled holder that last showed a role
            // thumbnail does not keep it over this tile.
            helper.setGone(R.id.role_cover_img, false);
            if (TextUtils.isEmpty(item.getPicUrl())) {
                helper.setVisible(R.id.right_img, true);
                // Cancels any URL load started on cover_img by an earlier bind of this holder, so
                // it cannot land later and overwrite the bundled icon set below.
                Glide.with(helper.itemView.getContext()).clear((ImageView) helper.getView(R.id.cover_img));
                // Ids 1 to 3 use white text with right_w, and 4 to 6 use dark text with right_b.
                // An id outside 1 to 6 sets no title, image or colour, leaving what the holder
                // showed before, apart from a server cover image.
                if (item.getPlatformId() == 1) {
                    helper.setText(R.id.title_tv, helper.itemView.getContext().getString(R.string.music_play));
                    helper.setTextColor(R.id.title_tv, Color.parseColor("#ffffff"));
                    helper.setImageResource(R.id.cover_img, R.drawable.home_platform_music);
                    helper.setImageResource(R.id.right_img, R.drawable.right_w);

                } else if (item.getPlatformId() == 2) {
                    // Without an image, platform 2 is the plain AI tile; with one, the tile shows
                    // the chosen role instead.
                    if (TextUtils.isEmpty(item.getImg())) {
                        helper.setText(R.id.title_tv, helper.itemView.getContext().getString(R.string.ai_chat));
                        helper.setImageResource(R.id.cover_img, R.drawable.home_platform_ai);
                        helper.setImageResource(R.id.right_img, R.drawable.right_w);
                        helper.setTextColor(R.id.title_tv, Color.parseColor("#ffffff"));
                    } else {
                        helper.setText(R.id.title_tv, item.getRoleName());
                        // The bundled icon is removed so only the solid colour fills cover_img
                        // behind the circular role thumbnail.
                        helper.setImageDrawable(R.id.cover_img, null);
                        helper.setBackgroundColor(R.id.cover_img, Color.parseColor("#546DF5"));
                        // The thumbnail URL is built by MyToolsUtil from the role image with 260
                        // and 149 as arguments, then circle-cropped and loaded into
                        // role_cover_img.
                        Glide.with(helper.itemView.getContext()).load(MyToolsUtil.getAliyunMp4VideoThumbnail(item.getImg(), 260, 149))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into((ImageView) helper.getView(R.id.role_cover_img));
                        helper.setTextColor(R.id.title_tv, Color.parseColor("#ffffff"));
                        helper.setImageResource(R.id.right_img, R.drawable.right_w);
                        // Shown only here, after its load is queued, which makes the role mode the
                        // one case where role_cover_img is visible.
                        helper.setGone(R.id.role_cover_img, true);
                    }

                } else if (item.getPlatformId() == 3) {
                    helper.setText(R.id.title_tv, helper.itemView.getContext().getString(R.string.video_play));
                    helper.setImageResource(R.id.cover_img, R.drawable.home_platform_video);
                    helper.setImageResource(R.id.right_img, R.drawable.right_w);
                    helper.setTextColor(R.id.title_tv, Color.parseColor("#ffffff"));
                } else if (item.getPlatformId() == 4) {
                    helper.setText(R.id.title_tv, helper.itemView.getContext().getString(R.string.radio));
                    helper.setImageResource(R.id.cover_img, R.drawable.home_platform_radio);
                    helper.setImageResource(R.id.right_img, R.drawable.right_b);
                    helper.setTextColor(R.id.title_tv, Color.parseColor("#111111"));
                } else if (item.getPlatformId() == 5) {
                    helper.setText(R.id.title_tv, helper.itemView.getContext().getString(R.string.podcast));
                    helper.setImageResource(R.id.cover_img, R.drawable.home_platform_boke);
                    helper.setImageResource(R.id.right_img, R.drawable.right_b);
                    helper.setTextColor(R.id.title_tv, Color.parseColor("#111111"));
                } else if (item.getPlatformId() == 6) {
                    helper.setText(R.id.title_tv, helper.itemView.getContext().getString(R.string.voice_book));
                    helper.setImageResource(R.id.cover_img, R.drawable.home_platform_book);
                    helper.setImageResource(R.id.right_img, R.drawable.right_b);
                    helper.setTextColor(R.id.title_tv, Color.parseColor("#111111"));
                }
            } else {
                // A server picture replaces the whole tile design: the title is blanked, the arrow
                // hidden, and the picture alone is loaded into cover_img.
                helper.setText(R.id.title_tv, "");
                Glide.with(helper.itemView.getContext()).load(item.getPicUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) helper.getView(R.id.cover_img));
                helper.setVisible(R.id.right_img, false);
            }
        }

    }
}
