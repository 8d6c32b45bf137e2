/*
 * Renders each song row of a multi-select list: title, artist, a VIP source badge and a checkbox.
 * The checkbox only mirrors each bean's isSelected flag, so changing the selection means updating
 * the bean and notifying the adapter. Rows with an empty play URL are dimmed.
 */
package com.galroria.network.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import io.flutter.adapter.MusicDataBean;

import java.util.List;

/**
 * bulk operate song  adapter
 */

public class BulkOperateAdapter extends BaseQuickAdapter<MusicDataBean.DataBean, BaseViewHolder> {

    public BulkOperateAdapter(int layoutResId, @Nullable List<MusicDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MusicDataBean.DataBean item) {
        helper.setText(R.id.song_title_tv, item.getName());
        // The badge is visible only for VIP songs, because setGone's flag means visible. Its image
        // is still assigned below even when it is hidden.
        helper.setGone(R.id.source_tv, item.isVip());
        // The source is matched against two fixed strings. Any other value falls through to the
        // third badge, and a null music type would throw here.
        if (item.getMusicType().equals("QQ音乐")) {
            helper.setImageResource(R.id.source_tv, R.drawable.qq_vip);
        } else if (item.getMusicType().equals("网易云音乐")) {
            helper.setImageResource(R.id.source_tv, R.drawable.netmusic_vip);
        } else {
            helper.setImageResource(R.id.source_tv, R.drawable.kugou_vip);
        }

        helper.setText(R.id.artist_tv, item.getArtist());
        helper.setImageResource(R.id.checkbox_img, item.isSelected() ? R.drawable.check_h : R.drawable.check_df);
        // An empty play URL sets alpha 0.3 on each of the three views, and any other URL sets 1.0.
        // getPlayUrl must not return null.
        helper.getView(R.id.artist_tv).setAlpha(item.getPlayUrl().isEmpty() ? 0.3f : 1.0f);
        helper.getView(R.id.source_tv).setAlpha(item.getPlayUrl().isEmpty() ? 0.3f : 1.0f);
        helper.getView(R.id.song_title_tv).setAlpha(item.getPlayUrl().isEmpty() ? 0.3f : 1.0f);
    }


}
