/*
 * Binds one row per platform-authorization entry. The string terraceType picks the row's title and
 * logo, and whether the action button reports taps. isOverdue picks the status text. Every row
 * first gets the same action-button styling, then one of five string-keyed branches fills in the
 * rest. Taps on the action button reach the host only through the adapter's child-click listener,
 * and only for the types that register it.
 */
package com.galroria.network.adapters;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.GetAuthenticationResultBean;

import java.util.List;

public class AddTerraceAdapter extends BaseQuickAdapter<GetAuthenticationResultBean.DataDTO.ListDTO, BaseViewHolder>
{
    public AddTerraceAdapter(int layoutResId, @Nullable List<GetAuthenticationResultBean.DataDTO.ListDTO> data) {
        super( layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GetAuthenticationResultBean.DataDTO.ListDTO item) {
        // The action button is restyled on every bind because row views are recycled. Passing true
        // to setGone keeps the button shown, with the add label and dark text.
        helper.setBackgroundRes(R.id.action, R.drawable.access_bg);
        helper.setGone(R.id.action,true);
        helper.setText(R.id.action,helper.getView(R.id.title).getContext().getString(R.string.add));
        helper.setTextColor(R.id.action, Color.parseColor("#111111"));
        // terraceType is compared as a string, so "1" matches but " 1" does not, and a null value
        // throws. A value outside "0" to "4" skips every branch, so the row keeps the title, logo
        // and status text from whatever entry the recycled view showed before.
        if(item.getTerraceType().equals("1"))
        {
            // Only an isOverdue of exactly "0" shows the not-overdue text; any other value shows
            // the overdue text.
            helper.setText(R.id.access_tv,item.getIsOverdue().equals("0")?helper.itemView.getContext().getString(R.string.notOverDue):helper.itemView.getContext().getString(R.string.isOverDue));
            helper.setText(R.id.title,helper.getView(R.id.title).getContext().getString(R.string.qq_music));
            // Only types "1", "3" and "4" register the action click. A tap on the visible button
            // in a "0" or "2" row never reaches the child-click listener.
            helper.addOnClickListener(R.id.action);
            helper.setImageResource(R.id.logo_img,R.drawable.qq_logo);
        }else if(item.getTerraceType().equals("0")){
            helper.setText(R.id.access_tv,item.getIsOverdue().equals("0")?helper.itemView.getContext().getString(R.string.notOverDue):helper.itemView.getContext().getString(R.string.isOverDue));
            helper.setText(R.id.title,helper.getView(R.id.title).getContext().getString(R.string.fm));
            helper.setImageResource(R.id.logo_img,R.drawable.radio_hl);
        }else if(item.getTerraceType().equals("2")){
            helper.setText(R.id.access_tv,item.getIsOverdue().equals("0")?helper.itemView.getContext().getString(R.string.notOverDue):helper.itemView.getContext().getString(R.string.isOverDue));
            // Unlike the other types, this title is a literal rather than a string resource, so it
            // does not follow the app's language.
            helper.setText(R.id.title,"Spotify");
            helper.setImageResource(R.id.logo_img,R.drawable.spotify_logo);
        }else if(item.getTerraceType().equals("3")){
            helper.setText(R.id.access_tv,item.getIsOverdue().equals("0")?helper.itemView.getContext().getString(R.string.notOverDue):helper.itemView.getContext().getString(R.string.isOverDue));
            helper.setText(R.id.title,helper.getView(R.id.title).getContext().getString(R.string.neteasy_music));
            helper.addOnClickListener(R.id.action);
            helper.setImageResource(R.id.logo_img,R.drawable.netease_logo);
        }else if(item.getTerraceType().equals("4")){
            helper.setText(R.id.access_tv,item.getIsOverdue().equals("0")?helper.itemView.getContext().getString(R.string.notOverDue):helper.itemView.getContext().getString(R.string.isOverDue));
            helper.setText(R.id.title,helper.getView(R.id.title).getContext().getString(R.string.kugou_music));
            helper.addOnClickListener(R.id.action);
            helper.setImageResource(R.id.logo_img,R.drawable.kugou_logo);
        }
    }

}
