/*
 * Shows AI roles as cards, each with an image and a greeting title.
 */
package com.galroria.network.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.AiRole;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class SelectAiRolesAdapter extends BaseQuickAdapter<AiRole.DataDTO, BaseViewHolder> {

     public SelectAiRolesAdapter(int layoutResId, @Nullable List<AiRole.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AiRole.DataDTO item) {
        // The image loads the URL returned by MyToolsUtil.getAliyunMp4VideoThumbnail for the
        // role's img at 260 by 149.
        Glide.with(helper.getView(R.id.image).getContext()).load(  MyToolsUtil.getAliyunMp4VideoThumbnail(item.getImg(), 260, 149)).into((ImageView) helper.getView(R.id.image));
        // role_hello_tip is a format string filled with roleType then roleName, read through the
        // adapter's inherited mContext.
        helper.setText(R.id.title_tv, mContext.getString(R.string.role_hello_tip,item.getRoleType(),item.getRoleName()));
    }
}
