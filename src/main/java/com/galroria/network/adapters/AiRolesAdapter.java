/*
 * Lists roles using two row kinds: role rows (type 0, with the caller's layout) and section-title
 * rows (type 1). Each item's own item type decides its row kind, as BaseMultiItemQuickAdapter
 * requires. The public flags isSelecting, isSingleSelect and isCanSelectSystem control check-box
 * visibility, check icons and the title's selection button. Callers change these flags and then
 * refresh the adapter.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.beans.AiRole;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class AiRolesAdapter extends BaseMultiItemQuickAdapter<AiRole.DataDTO, BaseViewHolder> {
    public boolean isSelecting = false;
    public boolean isSingleSelect = false;
    public boolean isCanSelectSystem = false;

    public AiRolesAdapter(int layoutResId, @Nullable List<AiRole.DataDTO> data) {
        super( data);
        addItemType(0, layoutResId);
        addItemType(1, R.layout.ai_role_manage_title_list_item);
    }

    /**
     * Returns true at the first item with shared 0 and a non-empty image. It may walk the whole
     * list, and it runs again on every title-row bind.
     */
    public boolean isHasCustomAiRole() {
        for (AiRole.DataDTO dto : getData()) {
            if (dto.getShared() == 0 && !TextUtils.isEmpty(dto.getImg())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void convert(BaseViewHolder helper, AiRole.DataDTO item) {
        switch (helper.getItemViewType()) {
            case 0:
                Glide.with(helper.getView(R.id.image).getContext())
                        .load(MyToolsUtil.getAliyunMp4VideoThumbnail(item.getImg(),260,149)).into((ImageView) helper.getView(R.id.image));
                // The role_hello_tip string is formatted with the role type first and the role
                // name second.
                helper.setText(R.id.title_tv, mContext.getString(R.string.role_hello_tip, item.getRoleType(), item.getRoleName()));

                // Rows with shared 0 show their check box whenever isSelecting is on. Any other
                // shared value also needs isCanSelectSystem.
                if (item.getShared() == 0) {
                    helper.setGone(R.id.check_box, isSelecting);
                } else {
                    helper.setGone(R.id.check_box, isSelecting && isCanSelectSystem);
                }
                if (isSingleSelect) {
                    helper.setImageResource(R.id.check_box,item.isSelected()? R.drawable.ic_single_selected:R.drawable.ic_single_unselect);
                } else {
                    helper.setImageResource(R.id.check_box,item.isSelected()? R.drawable.check_h:R.drawable.check_df);
                }
                break;
            default:
                helper.setText(R.id.title_tv, item.getRoleName());
                helper.setTextColor(R.id.select_tv,Color.parseColor(isHasCustomAiRole()?"#111111":"#888888"));
                // The button reads cancel only for a title with shared 0 while selection is on;
                // otherwise it offers multiple choice.
                helper.setText(R.id.select_tv,item.getShared()==0 &&isSelecting?helper.itemView.getContext().getString(R.string.cancel):helper.itemView.getContext().getString(R.string.multiple_choice));
                // Shown only when shared is not 1 and isCanSelectSystem is false. For example, a
                // shared-0 title shows the button while system selection is off, and every title
                // hides it once isCanSelectSystem is on.
                helper.setGone(R.id.select_tv, item.getShared() != 1 && !isCanSelectSystem);
                break;
        }
    }
}
