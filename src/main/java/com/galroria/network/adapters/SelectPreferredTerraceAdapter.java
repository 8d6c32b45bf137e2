/*
 * Binds authenticated platform entries into a single-choice list for picking a preferred platform.
 * The checked row is tracked by position in the public selectedIndex, which starts at the first
 * row. The checkbox is registered as a child click target, so the owner's item-child click
 * listener is where a tap is handled. For known terrace type codes each row also shows an
 * access-status text from the overdue flag, a title and a logo.
 */
package com.galroria.network.adapters;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.GetAuthenticationResultBean;

import java.util.List;

public class SelectPreferredTerraceAdapter extends BaseQuickAdapter<GetAuthenticationResultBean.DataDTO.ListDTO, BaseViewHolder> {
    /**
     * Holds the position of the checked row; each row compares it with its own adapter position at
     * bind time, and 0 makes the first row start checked.
     */
    public int selectedIndex = 0;

    public SelectPreferredTerraceAdapter( int layoutResId,  @Nullable List<GetAuthenticationResultBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GetAuthenticationResultBean.DataDTO.ListDTO item) {
        helper.setImageResource(R.id.checkbox, helper.getAdapterPosition() == selectedIndex ? R.drawable.ic_single_selected : R.drawable.ic_single_unselect);
        // addOnClickListener sends checkbox taps to the adapter's OnItemChildClickListener instead
        // of handling them here.
        helper.addOnClickListener(R.id.checkbox);
        // Codes other than "0" to "4" match no branch, so only the checkbox is set for them.
        if (item.getTerraceType().equals("1")) {
            // isOverdue "0" shows the notOverDue string, and any other value shows isOverDue. Both
            // getTerraceType and getIsOverdue must be non-null, since equals is called on them.
            helper.setText(R.id.access_tv, item.getIsOverdue().equals("0") ? helper.itemView.getContext().getString(R.string.notOverDue) : helper.itemView.getContext().getString(R.string.isOverDue));
            helper.setText(R.id.title, helper.getView(R.id.title).getContext().getString(R.string.qq_music));
            helper.setImageResource(R.id.logo_img, R.drawable.qq_logo);
        } else if (item.getTerraceType().equals("0")) {
            helper.setText(R.id.access_tv, item.getIsOverdue().equals("0") ? helper.itemView.getContext().getString(R.string.notOverDue) : helper.itemView.getContext().getString(R.string.isOverDue));
            helper.setText(R.id.title, helper.getView(R.id.title).getContext().getString(R.string.fm));
            // Only the type "0" branch sets a color on the action view.
            helper.setTextColor(R.id.action, Color.parseColor("#353535"));
            helper.setImageResource(R.id.logo_img, R.drawable.radio_hl);
        } else if (item.getTerraceType().equals("2")) {
            helper.setText(R.id.access_tv, item.getIsOverdue().equals("0") ? helper.itemView.getContext().getString(R.string.notOverDue) : helper.itemView.getContext().getString(R.string.isOverDue));
            helper.setText(R.id.title, "Spotify");
            helper.setImageResource(R.id.logo_img, R.drawable.spotify_logo);
        } else if (item.getTerraceType().equals("3")) {
            helper.setText(R.id.access_tv, item.getIsOverdue().equals("0") ? helper.itemView.getContext().getString(R.string.notOverDue) : helper.itemView.getContext().getString(R.string.isOverDue));
            helper.setText(R.id.title, helper.getView(R.id.title).getContext().getString(R.string.neteasy_music));
            helper.setImageResource(R.id.logo_img, R.drawable.netease_logo);
        } else if (item.getTerraceType().equals("4")) {
            helper.setText(R.id.access_tv, item.getIsOverdue().equals("0") ? helper.itemView.getContext().getString(R.string.notOverDue) : helper.itemView.getContext().getString(R.string.isOverDue));
            helper.setText(R.id.title, helper.getView(R.id.title).getContext().getString(R.string.kugou_music));
            helper.setImageResource(R.id.logo_img, R.drawable.kugou_logo);
        }
    }
}
