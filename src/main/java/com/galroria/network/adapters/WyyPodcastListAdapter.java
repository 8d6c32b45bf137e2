/*
 * Binds each podcast row: the name and description as text, a play count localized by its unit
 * suffix, and a rounded cover image, or a default podcast picture when there is no URL.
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
import com.galroria.network.UIApplication;
import com.galroria.network.beans.WyyPodcastListResultBean;
import com.galroria.network.customViews.GlideRoundTransform;
import com.galroria.network.utils.MyToolsUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class WyyPodcastListAdapter extends BaseQuickAdapter<WyyPodcastListResultBean.DataDTO.ListDTO, BaseViewHolder> {
    public WyyPodcastListAdapter(int layoutResId, @Nullable List<WyyPodcastListResultBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WyyPodcastListResultBean.DataDTO.ListDTO item) {
        helper.setText(R.id.title_tv, item.getName());
        helper.setText(R.id.artist_tv, item.getDesc());

        // The formatted count is handled by its unit suffix. A null result, or one with none of 亿,
        // 万 or 次, sets the views text to empty, which also clears text left over from a recycled
        // row.
        String views = MyToolsUtil.getIntByNumberString(item.getPlayCount());
        if (views != null && (views.contains("亿") || views.contains("万") || views.contains("次"))) {
            if (views.contains("亿")) {
                if (MyToolsUtil.isZh(UIApplication.instance)) {
                    helper.setText(R.id.views_tv, views);
                } else {
                    // For non-Chinese locales, 亿 (hundred million) becomes billions by multiplying
                    // by 0.1 and truncating to one decimal: "12.5亿" gives 1.25, shown as "1.2
                    // Billion".
                    helper.setText(R.id.views_tv, BigDecimal.valueOf(Double.parseDouble(views.replace("亿", "")) * 0.1).setScale(1, RoundingMode.DOWN) + " Billion");
                }
            } else if (views.contains("万")) {
                if (MyToolsUtil.isZh(UIApplication.instance)) {
                    helper.setText(R.id.views_tv, views);
                } else {
                    // 万 is not converted to another unit; the suffix is only spelled out, so
                    // "3.2万" shows as "3.2 Ten-Thousand".
                    helper.setText(R.id.views_tv, views.replace("万", " Ten-Thousand"));
                }
            } else if (views.contains("次")) {
                // A 次 suffix marks a plain count and is dropped whatever the locale, leaving only
                // the number.
                helper.setText(R.id.views_tv, views.replace("次", ""));
            }
        } else {
            helper.setText(R.id.views_tv, "");
        }
        // A load starts only for a non-null, non-empty URL. Otherwise any pending load is
        // cleared and the default cover is shown.
        if (item.getPicUrl() != null && !item.getPicUrl().isEmpty()) {
            Glide.with(helper.itemView.getContext())
                    .load(item.getPicUrl())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .transform(new CenterCrop(), new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                    .into((ImageView) helper.getView(R.id.cover_img));
        } else {
            // Clearing first matters because a load still running for this recycled ImageView
            // could otherwise finish later and overwrite the default picture.
            Glide.with(helper.itemView.getContext()).clear((ImageView) helper.getView(R.id.cover_img));
            ((ImageView) helper.getView(R.id.cover_img)).setImageResource(R.drawable.df_podcast);
        }
    }
}
