/*
 * Binds daily recommendation cards with today's day and month from the device clock, and picks the
 * label, subtitle and red or dark colours from whether the item type is 1. The cover is the first
 * track's 500x500 album picture, center-cropped and rounded.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.WyyPrivateRecommendResultBean;
import com.galroria.network.customViews.GlideRoundTransform;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * > Adapter for Recommend list
 */

public class WyyDailyRecommendAdapter extends BaseQuickAdapter<WyyPrivateRecommendResultBean.DataDTO, BaseViewHolder> {
    MainActivity mainActivity;

    public WyyDailyRecommendAdapter(MainActivity mainActivity, int layoutResId, @Nullable List<WyyPrivateRecommendResultBean.DataDTO> data) {
        super(layoutResId, data);
        this.mainActivity = mainActivity;
    }

    @Override
    public void convert(BaseViewHolder helper, WyyPrivateRecommendResultBean.DataDTO item) {
        // The date is recomputed on every bind, so a card rebound after midnight shows the new
        // day.
        Date currentDate = Calendar.getInstance().getTime();
        // With the "d MMMM" English pattern uppercased, for example "5 MARCH", splitting on the
        // single space gives day "5" and month "MARCH".
        DateFormat dateFormat = new SimpleDateFormat("d MMMM", Locale.ENGLISH);
        String strDate = dateFormat.format(currentDate).toUpperCase(Locale.ENGLISH);
        helper.setText(R.id.day_date_tv, strDate.split(" ")[0]);
        helper.setText(R.id.month_date_tv, strDate.split(" ")[1]);
        // Type 1 means the default pick, and any other value falls to the style pick; the same
        // test drives both colours below.
        helper.setText(R.id.title_tv, item.getType() == 1 ? "默认推荐" : "风格推荐");
        helper.setText(R.id.sub_tv, item.getType() == 1 ? "Default Pick" : "Style Pick");

        CardView cardView = (CardView) helper.getView(R.id.date_layout);
        cardView.setCardBackgroundColor(
                item.getType() == 1 ? Color.parseColor("#C82B29") : Color.parseColor("#111111"));

        helper.setBackgroundColor(R.id.text_layout,
                item.getType() == 1 ? Color.parseColor("#C82B29") : Color.parseColor("#111111"));

        // The list must be non-empty, since get(0) on an empty list throws. A failed load shows
        // swan_df_cover through error().
        Glide.with(helper.itemView.getContext())
                .load(item.getList().get(0).getAlbum_pic_500x500())
                .error(R.drawable.swan_df_cover)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.swan_df_cover)
                .transform(new CenterCrop(),
                        new GlideRoundTransform(helper.itemView.getContext(), 4, 1,
                                Color.parseColor("#dddddd")))
                .into((ImageView) helper.getView(R.id.cover));
    }
}
