/*
 * Shows favorite collections with a title and a cover image: a rounded, center-cropped remote
 * cover when a URL exists, otherwise a built-in picture chosen by the collection's flags.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.FavoriteResponeBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class MyCollectAdapter extends BaseQuickAdapter<FavoriteResponeBean.DataDTO.ListDTO, BaseViewHolder> {
    public MyCollectAdapter(int layoutResId, @Nullable List<FavoriteResponeBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FavoriteResponeBean.DataDTO.ListDTO bean) {
        // A null name becomes an empty string so a recycled row does not keep the previous title.
        baseViewHolder.setText(R.id.title_tv, bean.getName() == null ? "" : bean.getName());
        // A URL that is null or empty falls through to a local drawable, so no network load starts
        // for it.
        if (bean.getCoverUrl() != null && !bean.getCoverUrl().isEmpty()) {
            Glide.with(baseViewHolder.itemView.getContext())
                    .load(bean.getCoverUrl()).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .transform(new CenterCrop(), new GlideRoundTransform(baseViewHolder.itemView.getContext(), 4, 1, Color.parseColor("#dddddd"))).into((ImageView) baseViewHolder.getView(R.id.cover_img));
        }
        else {
            // The default flag overrides the family flag: isFamily 1 with isDefault 1 gives
            // df_my_favor, isFamily 1 with isDefault 0 gives df_my_family, and both 0 give
            // df_zijian.
            int replacePic = bean.getIsFamily() == 1 ? R.drawable.df_my_family : R.drawable.df_zijian;
            if (bean.getIsDefault() == 1) {
                replacePic = R.drawable.df_my_favor;
            }
            Glide.with(baseViewHolder.itemView.getContext())
                    .load(replacePic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) baseViewHolder.getView(R.id.cover_img));

        }


    }
}
