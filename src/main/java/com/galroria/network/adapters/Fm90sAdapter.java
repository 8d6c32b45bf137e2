/*
 * Binds Fm90Bean.DataDTO rows through BaseMultiItemQuickAdapter, which picks each row's layout
 * from the item's type. Type 0 uses the layout passed to the constructor and type 1 uses
 * fms_80_list_item. Real rows show a title and a cover. Rows flagged isNullData render as an
 * empty, translucent grey card.
 */
package com.galroria.network.adapters;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.Fm90Bean;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class Fm90sAdapter extends BaseMultiItemQuickAdapter<Fm90Bean.DataDTO, BaseViewHolder> {
    /**
     * Context passed to Glide.with, so the cover loads follow this context's lifecycle rather than
     * the row view's.
     */
    Context context;
    public Fm90sAdapter(Context context,@LayoutRes int layoutResId, @Nullable List<Fm90Bean.DataDTO> data) {
        super(data);
        // The value an item returns from getItemType picks which of these two layouts it is
        // inflated with.
        addItemType(0, layoutResId);
        addItemType(1, R.layout.fms_80_list_item);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Fm90Bean.DataDTO item) {
        if (!item.isNullData()) {
            helper.setText(R.id.title_tv, item.getName());
            helper.setVisible(R.id.cover_img, true);
            ImageView cover = (ImageView) helper.getView(R.id.cover_img);
            // Type 0 shows a bundled image instead of the remote cover, and keeps whatever card
            // colour the layout or an earlier bind left.
            if(item.getItemType()==0) {//第1个年代
                cover.setImageResource(R.drawable.top_bg_90s);
            }else {
                CardView rootLayout = (CardView) helper.getView(R.id.root_layout);
                // Set back to white on every bind, because a recycled card may still carry the
                // grey from a placeholder row.
                rootLayout.setCardBackgroundColor(Color.parseColor("#ffffff"));
                int coverWidth = MyToolsUtil.dip2px(cover.getContext(), 80);

                // The cover is decoded as a bitmap and cropped to a square coverWidth on each
                // side; swan_df_cover shows until it arrives.
                Glide.with(context).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.swan_df_cover)
                        .load(item.getCover())
                        .skipMemoryCache(false)
                        .placeholder(R.drawable.swan_df_cover)
                        .centerCrop()
                        .override(coverWidth, coverWidth).into(cover);
            }
        }else {
            CardView rootLayout = (CardView) helper.getView(R.id.root_layout);
            // ARGB colour: alpha 0x50 (80 of 255, about 31% opaque) over a light grey.
            rootLayout.setCardBackgroundColor(Color.parseColor("#50ECECED"));
            helper.setVisible(R.id.cover_img, false);
            helper.setText(R.id.title_tv, "");
        }
    }
}
