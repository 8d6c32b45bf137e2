/*
 * Binds MusicDataBean entries, choosing each cover from coverUrl and the row name. Two literal
 * coverUrl values select bundled drawables. Any other non-empty value is loaded as a remote image,
 * with a fallback drawable picked by matching the name against the recent_* string resources. A
 * null or empty coverUrl loads that fallback directly. Every branch applies the same CenterCrop
 * followed by GlideRoundTransform, so bundled and remote covers get the same crop and rounding.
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
import com.galroria.network.customViews.GlideRoundTransform;
import io.flutter.adapter.MusicDataBean;

import java.util.List;

public class HomeMusicItemAdapter extends BaseQuickAdapter<MusicDataBean.DataBean, BaseViewHolder> {

    public HomeMusicItemAdapter(int layoutResId, @Nullable List<MusicDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MusicDataBean.DataBean item) {
        helper.setText(R.id.title_tv,item.getName());
        // Null and empty coverUrl both go to the default-cover branch at the bottom.
        if(item.getCoverUrl()!=null&&!item.getCoverUrl().isEmpty()){
            // Matched as a literal marker value, not a URL; it selects the df_my_family drawable.
            if(item.getCoverUrl().equals("家庭文件夹")){
                Glide.with(helper.itemView.getContext())
                        .load(R.drawable.df_my_family)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.swan_df_cover)
                        .transform(new CenterCrop() , new GlideRoundTransform(helper.itemView.getContext(),4,1,Color.parseColor("#dddddd")))
                        .into((ImageView)helper.getView(R.id.cover_img));
            }else if(item.getCoverUrl().equals("我喜欢")){
                // Unlike the branch above, this one decodes as a bitmap and uses dontAnimate.
                Glide.with(helper.itemView).asBitmap()
                        .load(R.drawable.df_my_favor)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.swan_df_cover)
                        .transform(new CenterCrop(),new GlideRoundTransform(helper.itemView.getContext(),4,1,Color.parseColor("#dddddd")))
                        .into((ImageView)helper.getView(R.id.cover_img));
            }else {
                // The fallback is chosen by comparing the row name with string resources. These
                // resolve in the current locale, so a name saved in another language falls through
                // to df_zijian.
                int defPic;
                //封面错误显示默认封面
                if(helper.itemView.getContext().getString(R.string.recent_music).equals(item.getName())){
                    defPic = R.drawable.df_songs;
                }else if(helper.itemView.getContext().getString(R.string.recent_artist).equals(item.getName())){
                    defPic = R.drawable.df_artist;
                }else if(helper.itemView.getContext().getString(R.string.recent_ablum).equals(item.getName())){
                    defPic = R.drawable.df_ablum;
                }else if(helper.itemView.getContext().getString(R.string.recent_playlist).equals(item.getName())){
                    defPic = R.drawable.df_playlist;
                }else if(helper.itemView.getContext().getString(R.string.recent_fm).equals(item.getName())){
                    defPic = R.drawable.df_fm;
                }else if(helper.itemView.getContext().getString(R.string.recent_voice).equals(item.getName())){
                    defPic = R.drawable.df_podcast;
                }else {
                    defPic = R.drawable.df_zijian;
                }
                // swan_df_cover shows while the request is in progress. defPic replaces it only if
                // the load fails.
                Glide.with(helper.itemView).asBitmap()
                        .load(item.getCoverUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.swan_df_cover)
                        .error(defPic)
                        .dontAnimate()
                        .transform(new CenterCrop(),new GlideRoundTransform(helper.itemView.getContext(),4,1,Color.parseColor("#dddddd")))
                        .into((ImageView)helper.getView(R.id.cover_img));
            }

        }else {
            // Same name matching as above, except there is no recent_voice case here. A row with
            // that name therefore falls through to df_zijian.
            int defPic;
            //默认封面
            if(helper.itemView.getContext().getString(R.string.recent_music).equals(item.getName())){
                defPic = R.drawable.df_songs;
            }else if(helper.itemView.getContext().getString(R.string.recent_artist).equals(item.getName())){
                defPic = R.drawable.df_artist;
            }else if(helper.itemView.getContext().getString(R.string.recent_ablum).equals(item.getName())){
                defPic = R.drawable.df_ablum;
            }else if(helper.itemView.getContext().getString(R.string.recent_playlist).equals(item.getName())){
                defPic = R.drawable.df_playlist;
            }else if(helper.itemView.getContext().getString(R.string.recent_fm).equals(item.getName())){
                defPic = R.drawable.df_fm;
            }else {
                defPic = R.drawable.df_zijian;
            }
            // The fallback drawable itself gets the same crop and rounding. No placeholder is set,
            // because it is a local resource.
            Glide.with(helper.itemView).asBitmap()
                    .load(defPic)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CenterCrop(),
                            new GlideRoundTransform(helper.itemView.getContext(),4,1,
                                    Color.parseColor("#dddddd"))).into((ImageView)helper.getView(R.id.cover_img));
        }
    }
}
