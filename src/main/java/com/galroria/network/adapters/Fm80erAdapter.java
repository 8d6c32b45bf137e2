/*
 * Shows FM entries in two layouts chosen by each bean's item type. Type 0 uses the layout passed
 * in with a fixed bundled image, and type 1 uses fms_80_list_item and loads the entry's cover from
 * the network. Beans flagged as null data render as a blank translucent grey card with no title
 * and a hidden image.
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
import com.galroria.network.beans.Fm80Bean;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

/**
 * FM list adapter
 */

public class Fm80erAdapter extends BaseMultiItemQuickAdapter<Fm80Bean.DataDTO, BaseViewHolder> {
    Context context;

    public Fm80erAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<Fm80Bean.DataDTO> data) {
        super(data);
        // BaseMultiItemQuickAdapter chooses the layout from each bean's getItemType, so beans must
        // report 0 or 1 to match these registrations.
        addItemType(0, layoutResId);
        addItemType(1, R.layout.fms_80_list_item);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Fm80Bean.DataDTO item) {
        // Placeholder beans skip both branches below and fall through to the blank card.
        if (!item.isNullData()) {
            helper.setText(R.id.title_tv, item.getName());
            helper.setVisible(R.id.cover_img, true);
            ImageView imageView = helper.getView(R.id.cover_img);
            // Type 0 always shows the same bundled drawable and ignores getCover. Type 1 first
            // resets the card to white, because a recycled holder may still carry the grey
            // placeholder background.
            if (helper.getItemViewType() == 0) {
                imageView.setImageResource(R.drawable.top_bg_80er);
            } else {
                ((CardView) helper.getView(R.id.root_layout)).setCardBackgroundColor(Color.parseColor("#ffffff"));
                // override makes Glide decode and cache a square bitmap of imageSize pixels
                // instead of the full source size, and centerCrop fills that square.
                int imageSize= MyToolsUtil.dip2px(imageView.getContext(), 80.0f);
                Glide.with(context)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.swan_df_cover)
                        .load(item.getCover())
                        .skipMemoryCache(false)
                        .placeholder(R.drawable.swan_df_cover)
                        .centerCrop()
                        .override(imageSize,imageSize)
                        .into(imageView);
            }

        } else {
            ((CardView) helper.getView(R.id.root_layout)).setCardBackgroundColor(Color.parseColor("#50ECECED"));
            // setVisible(false) makes the cover INVISIBLE so the card keeps its size. The title is
            // cleared because the holder may be recycled from a real entry.
            helper.setVisible(R.id.cover_img, false);
            helper.setText(R.id.title_tv, "");
        }

    }


}
