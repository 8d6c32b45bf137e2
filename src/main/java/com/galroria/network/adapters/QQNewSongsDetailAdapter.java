/*
 * Binds a detailed new-song row with title, singer, a badge shown only for vip songs, and an
 * add-to-favourites button whose clicks go to the adapter's child-click listener. Unplayable songs
 * (flag "0") are dimmed to 30% opacity.
 */
package com.galroria.network.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.GetNewSongResultBean;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class QQNewSongsDetailAdapter extends BaseQuickAdapter<GetNewSongResultBean.DataDTO, BaseViewHolder> {
    public QQNewSongsDetailAdapter(int layoutResId, @Nullable List<GetNewSongResultBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetNewSongResultBean.DataDTO item) {
        helper.itemView.setAlpha(item.getPlayable().equals("0")?0.3f:1.0f);

        helper.setGone(R.id.index_tv,false);
        // The second argument is the visibility flag, so index_tv above is always hidden and
        // source_tv is shown only when vip is exactly "1".
        helper.setGone(R.id.source_tv,item.getVip().equals("1"));
        helper.setText(R.id.song_title_tv, item.getSong_name());
        helper.setText(R.id.artist_tv, item.getSinger_name());
        // The singer text's left inset is 0dp when the vip badge is shown and 10dp otherwise,
        // converted to pixels by dip2px.
        helper.getView(R.id.artist_tv).setPadding(MyToolsUtil.dip2px(helper.itemView.getContext(),item.getVip().equals("1")?0f:10f), 0, 0, 0);
        helper.setImageResource(R.id.delete_img,R.drawable.icon_add_favor);
        helper.setVisible(R.id.delete_img, true);
        // Taps on delete_img, which shows the add icon here, reach the owner as child clicks
        // rather than item clicks.
        helper.addOnClickListener(R.id.delete_img);
    }
}
