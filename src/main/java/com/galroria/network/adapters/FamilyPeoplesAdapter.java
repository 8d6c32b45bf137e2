/*
 * Lists the members of one family group with name and avatar, and shows a remove button on a
 * member according to who is viewing. Taps on that button reach the item-child click listener that
 * the owning adapter installs.
 */
package com.galroria.network.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.FamilyListResponeBean;

import java.util.List;

/**
 * family members   Adapter
 */

public class FamilyPeoplesAdapter extends BaseQuickAdapter<FamilyListResponeBean.DataDTO.ListDTO, BaseViewHolder> {
    /**
     * Both ids are fixed per instance, because the owning adapter builds a new instance each time
     * a group row is bound.
     */
    int createrid;
    int userid;

    public FamilyPeoplesAdapter(int layoutResId, @Nullable List<FamilyListResponeBean.DataDTO.ListDTO> data, int userid, int createrid) {
        super(layoutResId, data);
        this.userid = userid;
        this.createrid = createrid;
    }

    @Override
    public void convert(BaseViewHolder helper, FamilyListResponeBean.DataDTO.ListDTO item) {
        helper.setText(R.id.nickname_tv, item.getUserName());
        Glide.with(helper.itemView.getContext()).load(item.getAvatarUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).
                into((ImageView) helper.getView(R.id.cover_img));

        helper.addOnClickListener(R.id.add_people_img);
        // The creator sees the button on every member, and anyone else sees it only on their own
        // row. For example, with creator 5 and viewer 7, only the row with userId 7 shows it.
        helper.setGone(R.id.add_people_img, createrid == userid || item.getUserId() == userid);
    }
}
