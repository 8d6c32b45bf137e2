/*
 * Binds song-list entries to rows. The title comes from getDiss_name, and getDiss_pic is loaded
 * through Glide as a rounded, center-cropped cover with every variant disk-cached. Rows without a
 * picture URL show the bundled default cover instead.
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
import com.galroria.network.beans.WyySongListResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.util.List;

public class WyySongListAdapter extends BaseQuickAdapter<WyySongListResultBean.DataDTO, BaseViewHolder> {
    public WyySongListAdapter(int layoutResId, @Nullable List<WyySongListResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WyySongListResultBean.DataDTO item) {
        helper.setText(R.id.title_tv, item.getDiss_name());
        // Null and empty picture URLs both take the fallback branch.
        if(item.getDiss_pic()!=null && !item.getDiss_pic().isEmpty()){
            Glide.with(helper.itemView.getContext()).load(item.getDiss_pic()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .transform( new CenterCrop(),new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                    .into(((ImageView)helper.getView(R.id.cover_img)));
        } else {
            // Clearing first cancels any load still pending from an earlier bind of this recycled
            // view. That load would otherwise replace the default cover when it finished.
            Glide.with(helper.itemView.getContext()).clear((ImageView) helper.getView(R.id.cover_img));
            helper.setImageResource(R.id.cover_img, R.drawable.swan_df_cover);
        }
    }
}
