/*
 * Renders a list of music and radio platform rows and section headers from one list of platform
 * beans. The layout is chosen by item type: type 0 uses the layout passed in, and type 1 uses the
 * title layout. For a platform row, convert first resets every view to a neutral look, then
 * branches on the terrace type string to fill in the name, logo and access text. A final check on
 * platform id 2 can replace that look with a remote logo. The isShow flag drives both the add or
 * remove icon and the lit or grey styling.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.GetAuthenticationResultBean;

import java.util.List;

public class TerraceAdapter extends BaseMultiItemQuickAdapter<GetAuthenticationResultBean.DataDTO.ListDTO, BaseViewHolder> {
    /**
     * Each bean's item type decides which registered layout is inflated; 0 and 1 are the only
     * types mapped here.
     */
    public TerraceAdapter(int layoutResId, @Nullable List<GetAuthenticationResultBean.DataDTO.ListDTO> data) {
        super(data);
        addItemType(0, layoutResId);
        addItemType(1, R.layout.device_list_title_item);
    }

    @Override
    public void convert(BaseViewHolder helper, GetAuthenticationResultBean.DataDTO.ListDTO item) {
        if (helper.getItemViewType() == 0) {

            Log.e("test", "TerraceAdapter" + "convert:" + item.getIsShow()+ " getTerraceType:" + item.getTerraceType()+" isOverdue:"+item.getIsOverdue());
            // Rows are recycled, so each shared view is reset here before the per-type branch, and
            // any value a branch does not set keeps this default. isShow 0 gives the add icon and
            // plain background; any other value gives the remove icon and grey background.
            helper.setImageResource(R.id.action, item.getIsShow() == 0 ? R.drawable.platform_add : R.drawable.platform_remove);
            helper.setBackgroundRes(R.id.layout, item.getIsShow() == 0 ? R.drawable.music_corner_bg : R.drawable.music_corner_gray_bg);
            helper.setTextColor(R.id.title, Color.parseColor("#111111"));
            helper.setTextColor(R.id.access_tv, Color.parseColor("#111111"));
            helper.setVisible(R.id.vip_btn, false);
            helper.setVisible(R.id.small_vip, false);
            // In this holder setGone(id, true) shows the view and false removes it from layout,
            // while setVisible(id, false) only hides it and keeps its space. By default the access
            // line and bundled logo show and the remote-logo card is gone.
            helper.setGone(R.id.access_layout, true);
            helper.setGone(R.id.logo_img, true);
            helper.setGone(R.id.ai_logo_layout, false);
            // Taps on these views reach the adapter's child click listener along with the row
            // position.
            helper.addOnClickListener(R.id.action);
            helper.addOnClickListener(R.id.vip_btn);
            // Types 1, 3 and 4 share one pattern: the access line shows the not-overdue text when
            // isOverdue is "0" and otherwise the nickname, followed by VIP styling.
            if (item.getTerraceType().equals("1")) { // qq
                helper.setText(R.id.access_tv, item.getIsOverdue().equals("0") ? helper.itemView.getContext().getString(R.string.notOverDue) : item.getNickName());
                helper.setText(R.id.title, helper.getView(R.id.title).getContext().getString(
                        R.string.qq_music
                ));
                helper.setImageResource(R.id.logo_img, item.getIsShow() == 0 ? R.drawable.qq_logo : R.drawable.qq_logo_h);
                // VIP styling needs both isShow 1 and isVip "1". For example, isShow 1 with isVip
                // "1" gives the black background, title #A47B34, access text #B79A5A and the small
                // VIP badge. isShow 1 with isVip "0" keeps the grey background and #111111 text.
                // isShow 0 gives the plain background whatever isVip is.
                helper.setBackgroundRes(R.id.layout, item.getIsShow() == 0 ? R.drawable.music_corner_bg : (item.getIsVip().equals("1")) ? R.drawable.music_corner_black_bg : R.drawable.music_corner_gray_bg);
                helper.setTextColor(R.id.title, (item.getIsShow() == 1 && item.getIsVip().equals("1")) ? Color.parseColor("#A47B34") : Color.parseColor("#111111"));
                helper.setTextColor(R.id.access_tv, (item.getIsShow() == 1 && item.getIsVip().equals("1")) ? Color.parseColor("#B79A5A") : Color.parseColor("#111111"));
                helper.setVisible(R.id.vip_btn, false);
                helper.setVisible(R.id.small_vip, item.getIsShow() == 1 && item.getIsVip().equals("1"));
            } else if (item.getTerraceType().equals("2")) { // spotify
                // Types 2, 5, 6 and 0 set the free text but then remove the access line, so only
                // title and logo show. Type 2 has a fixed title, while 5, 6 and 0 take theirs from
                // the bean.
                helper.setText(R.id.access_tv, helper.itemView.getContext().getString(R.string.free));
                helper.setText(R.id.title, "Spotify");
                helper.setGone(R.id.access_layout, false);
                helper.setImageResource(R.id.logo_img, item.getIsShow() == 0 ? R.drawable.spotify_logo : R.drawable.spotify_logo_h);
            } else if (item.getTerraceType().equals("3")) { // 网易云
                helper.setText(R.id.access_tv, item.getIsOverdue().equals("0") ? helper.itemView.getContext().getString(R.string.notOverDue) : item.getNickName());
                helper.setText(R.id.title, helper.getView(R.id.title).getContext().getString(R.string.neteasy_music));
                helper.setImageResource(R.id.logo_img, item.getIsShow() == 0 ? R.drawable.netease_logo : R.drawable.netease_logo_h);
                helper.setBackgroundRes(R.id.layout, item.getIsShow() == 0 ? R.drawable.music_corner_bg : (item.getIsVip().equals("1")) ? R.drawable.music_corner_black_bg : R.drawable.music_corner_gray_bg);
                helper.setTextColor(R.id.title, (item.getIsShow() == 1 && item.getIsVip().equals("1")) ? Color.parseColor("#A47B34") : Color.parseColor("#111111"));
                helper.setTextColor(R.id.access_tv, (item.getIsShow() == 1 && item.getIsVip().equals("1")) ? Color.parseColor("#B79A5A") : Color.parseColor("#111111"));
                helper.setVisible(R.id.vip_btn, false);
                helper.setVisible(R.id.small_vip, item.getIsShow() == 1 && item.getIsVip().equals("1"));
            } else if (item.getTerraceType().equals("4")) { // 酷狗
                helper.setText(R.id.access_tv, item.getIsOverdue().equals("0") ? helper.itemView.getContext().getString(R.string.notOverDue) : item.getNickName());
                helper.setText(R.id.title, helper.getView(R.id.title).getContext().getString(
                        R.string.kugou_music
                ));
                helper.setImageResource(R.id.logo_img, item.getIsShow() == 0 ? R.drawable.kugou_logo : R.drawable.kugou_logo_h);
                helper.setBackgroundRes(R.id.layout, item.getIsShow() == 0 ? R.drawable.music_corner_bg : (item.getIsVip().equals("1")) ? R.drawable.music_corner_black_bg : R.drawable.music_corner_gray_bg);
                helper.setTextColor(R.id.title, (item.getIsShow() == 1 && item.getIsVip().equals("1")) ? Color.parseColor("#A47B34") : Color.parseColor("#111111"));
                helper.setTextColor(R.id.access_tv, (item.getIsShow() == 1 && item.getIsVip().equals("1")) ? Color.parseColor("#B79A5A") : Color.parseColor("#111111"));
                helper.setVisible(R.id.vip_btn, false);
                helper.setVisible(R.id.small_vip, item.getIsShow() == 1 && item.getIsVip().equals("1"));
            } else if (item.getTerraceType().equals("5")) { // 90s radio
                helper.setText(R.id.access_tv, helper.itemView.getContext().getString(R.string.free));
                helper.setText(R.id.title, item.getTerraceName());
                helper.setGone(R.id.access_layout, false);
                helper.setImageResource(R.id.logo_img, item.getIsShow() == 0 ? R.drawable.radio90s_logo : R.drawable.radio90s_logo_h);
            } else if (item.getTerraceType().equals("6")) { // 80er radio
                helper.setText(R.id.access_tv, helper.itemView.getContext().getString(R.string.free));
                helper.setGone(R.id.access_layout, false);
                helper.setText(R.id.title, item.getTerraceName());
                helper.setImageResource(R.id.logo_img, item.getIsShow() == 0 ? R.drawable.radio80er_radio : R.drawable.radio80er_radio_h);
            } else if (item.getTerraceType().equals("0")) { // country radio
                helper.setText(R.id.access_tv, helper.itemView.getContext().getString(R.string.free));
                helper.setGone(R.id.access_layout, false);
                helper.setText(R.id.title, item.getTerraceName());
                helper.setImageResource(R.id.logo_img, item.getIsShow() == 0 ? R.drawable.country_radio_logo : R.drawable.country_radio_logo_h);
            }

            // Checked after the type branch, so it overrides it: the title comes from the bean,
            // the logo is loaded from its URL into the card image, and the card replaces the
            // bundled logo. This styling ignores isVip: isShow 0 gives dark text, a plain
            // background and a #e0e0e0 card, and any other value gives gold text, a black
            // background and a white card.
            if (item.getPlatformId() == 2) {
                helper.setText(R.id.access_tv, helper.itemView.getContext().getString(R.string.free));
                helper.setText(R.id.title, item.getTerraceName());
                // DiskCacheStrategy.ALL keeps both the fetched and the decoded image on disk, so
                // rebinding the row need not refetch the logo.
                Glide.with(helper.itemView.getContext())
                        .load(item.getLogoUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) helper.getView(R.id.ai_logo_img));
                helper.setGone(R.id.access_layout, false);
                helper.setTextColor(R.id.title, item.getIsShow() == 0 ? Color.parseColor("#111111") : Color.parseColor("#A47B34"));
                helper.setTextColor(R.id.access_tv, item.getIsShow() == 0 ? Color.parseColor("#111111") : Color.parseColor("#B79A5A"));
                helper.setBackgroundRes(R.id.layout, item.getIsShow() == 0 ? R.drawable.music_corner_bg : R.drawable.music_corner_black_bg);
                ((CardView) helper.getView(R.id.ai_logo_layout)).setCardBackgroundColor(Color.parseColor(item.getIsShow() == 0 ? "#e0e0e0" : "#ffffff"));
                helper.setGone(R.id.logo_img, false);
                helper.setGone(R.id.ai_logo_layout, true);
            }
        } else {
            // Header rows (type 1) show only the bean's terrace name.
            helper.setText(R.id.title_tv, item.getTerraceName());
        }
    }
}
