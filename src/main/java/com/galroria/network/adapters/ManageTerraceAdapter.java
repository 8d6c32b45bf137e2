/*
 * Shows one row per authorized music platform with its logo, name, an expiry label and an action
 * button labelled delete. The terrace type string picks the branch: "0" FM, "1" QQ Music, "2"
 * Spotify, "3" NetEase, "4" Kugou. Only types 1, 3 and 4 register the action button as a clickable
 * child, so only those rows report taps on it to the adapter's child-click listener.
 */
package com.galroria.network.adapters;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.GetAuthenticationResultBean;

import java.util.List;

public class ManageTerraceAdapter extends BaseQuickAdapter<GetAuthenticationResultBean.DataDTO.ListDTO, BaseViewHolder> {
    public ManageTerraceAdapter(int layoutResId, @Nullable List<GetAuthenticationResultBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, GetAuthenticationResultBean.DataDTO.ListDTO playBean) {
        // The button styling is set before the type branches so every row, of any type, gets the
        // same visible delete button with dark text.
        holder.setBackgroundRes(R.id.action, R.drawable.access_bg);
        holder.setGone(R.id.action, true);
        holder.setText(R.id.action, holder.getView(R.id.title).getContext().getString(R.string.delete));
        holder.setTextColor(R.id.action, Color.parseColor("#111111"));
        // Terrace type and isOverdue must be non-null here; a type outside "0" to "4" sets none of
        // the text or logo, so a recycled row keeps the previous row's values.
        if (playBean.getTerraceType().equals("1")) {
            //QQ音乐
            holder.setText(R.id.access_tv, playBean.getIsOverdue().equals("0") ? holder.itemView.getContext().getString(R.string.notOverDue) : holder.itemView.getContext().getString(R.string.isOverDue));
            holder.setText(R.id.title, holder.getView(R.id.title).getContext().getString(R.string.qq_music));
            holder.addOnClickListener(R.id.action);
            holder.setImageResource(R.id.logo_img, R.drawable.qq_logo);
        }
        else if (playBean.getTerraceType().equals("0")) {
            //FM
            holder.setText(R.id.access_tv, playBean.getIsOverdue().equals("0") ? holder.itemView.getContext().getString(R.string.notOverDue) : holder.itemView.getContext().getString(R.string.isOverDue));
            holder.setText(R.id.title, holder.getView(R.id.title).getContext().getString(R.string.fm));
            holder.setImageResource(R.id.logo_img, R.drawable.radio_hl);
        }
        else if (playBean.getTerraceType().equals("2")) {
            holder.setText(R.id.access_tv, playBean.getIsOverdue().equals("0") ? holder.itemView.getContext().getString(R.string.notOverDue) : holder.itemView.getContext().getString(R.string.isOverDue));
            // Unlike the other branches, this title is a fixed literal rather than a string
            // resource, so it is not localized.
            holder.setText(R.id.title, "Spotify");
            holder.setImageResource(R.id.logo_img, R.drawable.spotify_logo);
        }
        else if (playBean.getTerraceType().equals("3")) {
            holder.setText(R.id.access_tv, playBean.getIsOverdue().equals("0") ? holder.itemView.getContext().getString(R.string.notOverDue) : holder.itemView.getContext().getString(R.string.isOverDue));
            holder.setText(R.id.title, holder.getView(R.id.title).getContext().getString(R.string.neteasy_music));
            holder.addOnClickListener(R.id.action);
            holder.setImageResource(R.id.logo_img, R.drawable.netease_logo);
        }
        else if (playBean.getTerraceType().equals("4")) {
            holder.setText(R.id.access_tv, playBean.getIsOverdue().equals("0") ? holder.itemView.getContext().getString(R.string.notOverDue) : holder.itemView.getContext().getString(R.string.isOverDue));
            holder.setText(R.id.title, holder.getView(R.id.title).getContext().getString(R.string.kugou_music));
            holder.addOnClickListener(R.id.action);
            holder.setImageResource(R.id.logo_img, R.drawable.kugou_logo);
        }
    }
}
