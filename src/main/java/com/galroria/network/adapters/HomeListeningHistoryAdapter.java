/*
 * Binds home-screen listening-history tiles from MusicDataBean.DataBean items. An entry flagged as
 * null data, or one with a null or empty name, gets a blank title, a hidden cover and no click.
 * Any other entry registers content_layout as a child click and loads its cover through Glide with
 * CenterCrop and GlideRoundTransform. With no cover URL, a bundled drawable is chosen by matching
 * the name against the recent_* strings. Two literal cover values map to bundled images. Any other
 * value is loaded as a network URL, with the name-based drawable shown only on error.
 */
package com.galroria.network.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.galroria.network.customViews.GlideRoundTransform;

import io.flutter.adapter.MusicDataBean;

import java.util.List;

public class HomeListeningHistoryAdapter extends BaseQuickAdapter<MusicDataBean.DataBean, BaseViewHolder> {
    public HomeListeningHistoryAdapter(int layoutResId, @Nullable List<MusicDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, MusicDataBean.DataBean item) {

        // View holders are recycled, so the listener, visibility and title are reset explicitly;
        // otherwise a blank slot would keep the previous item's cover and click.
        if (item.isNullData()) {
            helper.getView(R.id.content_layout).setOnClickListener(null);
            helper.setVisible(R.id.cover_img, false);
            helper.setText(R.id.title_tv, "");
        } else {
            helper.setText(R.id.title_tv, item.getName());
            // A null or empty name is treated exactly like a null-data entry.
            if (TextUtils.isEmpty(item.getName())) {
                helper.getView(R.id.content_layout).setOnClickListener(null);
                helper.setVisible(R.id.cover_img, false);
                helper.setText(R.id.title_tv, "");
            } else {
                // Registers content_layout with BaseQuickAdapter's child-click mechanism, so taps
                // reach the adapter's item-child click listener rather than an item click.
                helper.addOnClickListener(R.id.content_layout);
                helper.setText(R.id.title_tv, item.getName());
                helper.setVisible(R.id.cover_img, true);
                // A null or empty cover URL means no network load: only a bundled drawable is
                // used.
                if (item.getCoverUrl() == null || item.getCoverUrl().isEmpty()) {
                    int defRes;

                    // Names are compared with the localized strings on each bind, so matching
                    // follows the current locale. For example, a name equal to recent_fm gives
                    // df_fm, and a name matching none of the six gives df_playlist.
                    if (item.getName().equals(helper.itemView.getContext().getString(R.string.recent_music))) {
                        defRes = R.drawable.df_songs;
                    } else if (item.getName().equals(helper.itemView.getContext().getString(R.string.recent_artist))) {
                        defRes = R.drawable.df_artist;
                    } else if (item.getName().equals(helper.itemView.getContext().getString(R.string.recent_ablum))) {
                        defRes = R.drawable.df_ablum;
                    } else if (item.getName().equals(helper.itemView.getContext().getString(R.string.recent_playlist))) {
                        defRes = R.drawable.df_playlist;
                    } else if (item.getName().equals(helper.itemView.getContext().getString(R.string.recent_fm))) {
                        defRes = R.drawable.df_fm;
                    } else if (item.getName().equals(helper.itemView.getContext().getString(R.string.recent_voice))) {
                        defRes = R.drawable.df_podcast;
                    } else {
                        defRes = R.drawable.df_playlist;
                    }
                    // The image is loaded as a bitmap into cover_img, so it gets the same rounded
                    // crop as network covers.
                    Glide.with(helper.itemView).asBitmap().load(defRes).dontAnimate()
                            .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into((ImageView) helper.getView(R.id.cover_img));

                } else {
                    // These two literal values act as markers for bundled images rather than URLs;
                    // this first branch loads through the context without asBitmap or dontAnimate.
                    if (item.getCoverUrl().equals("家庭文件夹")) {
                        Glide.with(helper.itemView.getContext()).load(R.drawable.df_my_family)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.swan_df_cover)
                                .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                                .into((ImageView) helper.getView(R.id.cover_img));
                    } else if (item.getCoverUrl().equals("我喜欢")) {
                        Glide.with(helper.itemView).asBitmap().load(R.drawable.df_my_favor).dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.swan_df_cover)
                                .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                                .into((ImageView) helper.getView(R.id.cover_img));
                    } else {
                        // Same name table as above, except that an unmatched name gets df_zijian;
                        // here it serves only as the error image if the URL fails.
                        int defRes;

                        if (item.getName().equals(helper.itemView.getContext().getString(R.string.recent_music))) {
                            defRes = R.drawable.df_songs;
                        } else if (item.getName().equals(helper.itemView.getContext().getString(R.string.recent_artist))) {
                            defRes = R.drawable.df_artist;
                        } else if (item.getName().equals(helper.itemView.getContext().getString(R.string.recent_ablum))) {
                            defRes = R.drawable.df_ablum;
                        } else if (item.getName().equals(helper.itemView.getContext().getString(R.string.recent_playlist))) {
                            defRes = R.drawable.df_playlist;
                        } else if (item.getName().equals(helper.itemView.getContext().getString(R.string.recent_fm))) {
                            defRes = R.drawable.df_fm;
                        } else if (item.getName().equals(helper.itemView.getContext().getString(R.string.recent_voice))) {
                            defRes = R.drawable.df_podcast;
                        } else {
                            defRes = R.drawable.df_zijian;
                        }
                        // swan_df_cover shows while loading and defRes shows if loading fails;
                        // DiskCacheStrategy.ALL caches both the source and the transformed result.
                        Glide.with(helper.itemView).asBitmap().load(item.getCoverUrl())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.swan_df_cover)
                                .error(defRes)
                                .dontAnimate()
                                .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                                .into((ImageView) helper.getView(R.id.cover_img));
                    }
                }
            }
        }

    }
}
