/*
 * Binds music-video rows and supplies the play-count formatter they use. convert fills in the
 * title, the singer plus publish time, a play count shortened by getIntByNumberString, a duration
 * from MyToolsUtil.getTimeTick, and a cover loaded by Glide whose listener only logs success or
 * failure.
 */
package com.galroria.network.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.GetQQMvListResultBean;
import com.galroria.network.customViews.GlideRoundTransform;
import com.galroria.network.utils.MyToolsUtil;
import io.flutter.adapter.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class QQMvListAdapter extends BaseQuickAdapter<GetQQMvListResultBean.DataDTO, BaseViewHolder> {

    public QQMvListAdapter(int layoutResId, @Nullable List<GetQQMvListResultBean.DataDTO> data) {
        super(layoutResId, data);
    }


    /**
     * Parses the count as a float and scales it by locale. Chinese uses 亿 from 100,000,000 and 万
     * from 10,000; other locales use " Billion" (dividing by 1,000,000,000) above the same
     * 100,000,000 threshold and " Ten-Thousand" from 10,000. Each branch rounds half-up to two
     * decimals. Examples: "123456" gives 12.35, then "12.35万"; "20000" gives "2.0万", then "2万";
     * "5" gives "5". Unparseable input such as "null" yields "".
     */
    public static String getIntByNumberString(Context context, String number) {
        String result = "";
        try {
            float f = Float.parseFloat(number);
            // 1_0000_0000 is 100,000,000, with digits grouped in fours to match the 万/亿 units.
            if (f >= 1_0000_0000) {
                if (MyToolsUtil.isZh(context))
                    result = "" + new BigDecimal(f / 1_0000_0000).setScale(2, RoundingMode.HALF_UP).floatValue() + "亿";
                else
                    result = "" + new BigDecimal(f / 10_0000_0000).setScale(2, RoundingMode.HALF_UP).floatValue() + " Billion";
            } else if (f >= 10000) {
                if (MyToolsUtil.isZh(context))
                    result = "" + new BigDecimal(f / 1_0000).setScale(2, RoundingMode.HALF_UP).floatValue() + "万";
                else
                    result = "" + new BigDecimal(f / 1_0000).setScale(2, RoundingMode.HALF_UP).floatValue() + " Ten-Thousand";
            } else {
                // Below 10,000 only rounding applies; for example, 999.999 becomes 1000.0 and then
                // "1000".
                result += new BigDecimal(f).setScale(2, RoundingMode.HALF_UP).floatValue();
            }
        } catch (Exception ignored) {
        }
        // Drop only a trailing ".0", never a ".0" followed by more digits
        return result.replaceAll("\\.0(?!\\d)", "");
    }


    @Override
    public void convert(BaseViewHolder helper, GetQQMvListResultBean.DataDTO item) {
        helper.setText(R.id.title_tv, item.getMv_title());
        helper.setText(R.id.artist_tv, item.getSinger_name() + " " + item.getPublic_time());
        // Concatenation turns the count into a String whatever its type; text that does not parse
        // as a float renders as empty.
        helper.setText(R.id.play_count_tv, getIntByNumberString(mContext, item.getPlay_count() + ""));
        helper.setText(R.id.video_duration_tv, MyToolsUtil.getTimeTick(item.getDuration()) + "");
        LogUtils.e("QQMvListAdapter", "item.getPic_url():" + item.getPic_url());
        // icon_qq_bg shows while the cover loads.
        Glide.with(helper.itemView.getContext()).load(item.getPic_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_qq_bg)
                .transform(new CenterCrop(),
                        new GlideRoundTransform(helper.itemView.getContext(), 4, 1, Color.parseColor("#dddddd")))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.e("GlideLoad", "加载失败：" + (e != null ? e.getMessage() : "未知错误"));
                        return false; // 返回 false 允许显示占位符
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.e("GlideLoad", "加载成功，来源：" + dataSource.name());
                        return false;
                    }
                }).into((ImageView) helper.getView(R.id.cover_img));

    }
}
