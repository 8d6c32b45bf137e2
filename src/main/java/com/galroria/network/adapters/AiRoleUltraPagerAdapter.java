/*
 * Feeds a ViewPager with one inflated card per role. instantiateItem builds and sizes the card,
 * loads the avatar, picks a rotating background and adds the view to the container. The returned
 * view is itself the page key, which isViewFromObject and destroyItem rely on. Because
 * getItemPosition returns POSITION_NONE, every notifyDataSetChanged discards and rebuilds all live
 * pages, so changes to aiRoleList appear. Taps and long presses on the avatar area go to optional
 * listeners set by the host.
 */
package com.galroria.network.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galroria.network.R;
import com.galroria.network.beans.AiRole;
import com.galroria.network.utils.MyToolsUtil;
import io.flutter.adapter.LogUtils;

import java.util.List;

public class AiRoleUltraPagerAdapter extends PagerAdapter {

    /**
     * Public and read directly by getCount and instantiateItem. Replacing or editing the list
     * takes effect only after notifyDataSetChanged.
     */
    public List<AiRole.DataDTO> aiRoleList;

    /**
     * Holds the container from the latest instantiateItem call; its context is cast to Activity
     * for the orientation check.
     */
    public ViewGroup mContainer;

    public AiRoleUltraPagerAdapter(List<AiRole.DataDTO> aiRoleList) {
        this.aiRoleList = aiRoleList;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem is never called for any position.
        if (aiRoleList == null) {
            return 0;
        } else {
            return aiRoleList.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the inflated LinearLayout root as the
        // page key.
        container.removeView((LinearLayout) object);
    }

    /**
     * Cycles through five backgrounds by position, because (position + 1) % 5 is 1 to 4 for the
     * first four pages and 0 for the fifth. For example, position 0 gives role_bg_01, 2 gives
     * role_bg_03, 4 gives role_bg_05, and 5 starts again at role_bg_01.
     */
    private int getBgResByPosition(int position) {
        int postion = (position + 1) % 5;
        if (postion == 1 || position == 0) {
            return R.drawable.role_bg_01;
        } else if (postion == 2 || position == 1) {
            return R.drawable.role_bg_02;
        } else if (postion == 3 || position == 2) {
            return R.drawable.role_bg_03;
        } else if (postion == 4 || position == 3) {
            return R.drawable.role_bg_04;
        } else {
            return R.drawable.role_bg_05;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mContainer = container;
        LinearLayout mView = (LinearLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_ai_role_gallery, null);
        AiRole.DataDTO dataDTO = aiRoleList.get(position);

        RelativeLayout mAppLayout = ((RelativeLayout) mView.findViewById(R.id.avatar_layout));
        ImageView mMaskImg = ((ImageView) mView.findViewById(R.id.avatar_bg));
        ImageView mAvatarImg = ((ImageView) mView.findViewById(R.id.avatar_image));
        TextView mAppTextName = ((TextView) mView.findViewById(R.id.avatar_tv));

        //设置item实际图大小
        LinearLayout.LayoutParams mAppLayoutParams = (LinearLayout.LayoutParams) mAppLayout.getLayoutParams();
        // The container's context must be an Activity, or this cast throws. In landscape, a wide
        // screen (width at least 1.5 times the height) gets a card 10% of the screen width and a
        // narrower screen gets 15%. Portrait uses 28%.
        if (MyToolsUtil.isSCREEN_ORIENTATION_LANDSCAPE(((Activity) mContainer.getContext()))) {
            if (container.getContext().getResources().getDisplayMetrics().widthPixels >= container.getContext().getResources().getDisplayMetrics().heightPixels * 1.5) {
                mAppLayoutParams.width = (int) (container.getContext().getResources().getDisplayMetrics().widthPixels * 0.1);
            } else {
                mAppLayoutParams.width = (int) (container.getContext().getResources().getDisplayMetrics().widthPixels * 0.15);
            }
        } else {
            mAppLayoutParams.width = (int) (container.getContext().getResources().getDisplayMetrics().widthPixels * 0.28);
        }
        // Height keeps a 122:117 ratio using integer division, and the avatar is a square 84/117
        // of that height. A 1080-pixel portrait width gives a card 302 wide and 314 high with a
        // 225 avatar. A 2400 by 1080 landscape screen gives 240, 250 and 179.
        mAppLayoutParams.height = (mAppLayoutParams.width * 122 / 117);
        mAppLayout.setLayoutParams(mAppLayoutParams);

        //设置mAvatarImg宽高
        RelativeLayout.LayoutParams mAvatarImgLayoutParams = (RelativeLayout.LayoutParams) mAvatarImg.getLayoutParams();
        mAvatarImgLayoutParams.width = (mAppLayoutParams.height * 84 / 117);
        mAvatarImgLayoutParams.height = mAvatarImgLayoutParams.width;
        mAvatarImg.setLayoutParams(mAvatarImgLayoutParams);

        // The avatar URL is built by MyToolsUtil from the role image. The image is cropped to a
        // circle, with the default role logo shown while it loads.
        Glide.with(container.getContext())
                .load(MyToolsUtil.getAliyunMp4VideoThumbnail(dataDTO.getImg(),260,149))
                .placeholder(R.drawable.ic_role_logo_df)
                .apply(RequestOptions.circleCropTransform())
                .into(mAvatarImg);

        mMaskImg.setImageResource(getBgResByPosition(position));
        mAppTextName.setText(dataDTO.getRoleName());

        mAppLayout.setOnClickListener(view -> onItemClick(dataDTO, view));
        // The long press returns true to consume the event, so no ordinary click follows it.
        mAppLayout.setOnLongClickListener(view -> onItemLongClick(position, mAppLayout, view));

        // ViewPager requires instantiateItem to add the page to the container itself before
        // returning it.
        container.addView(mView);

        LogUtils.e("instantiateItem", "instantiateItem:" + position);
        return mView;
    }

    private void onItemClick(AiRole.DataDTO huaweiRoom,View view) {
        // Taps are silently ignored until the host sets a listener.
        if (onAiRoleClickListener != null) {
            onAiRoleClickListener.OnAiRoleClick(huaweiRoom);
        }
    }
    private boolean onItemLongClick(final int position, RelativeLayout app,View view) {
        if(onAiRoleLongClickListener!=null){
            onAiRoleLongClickListener.OnAiRoleLongClick(position,app);
        }
        return true;
    }


    @Override
    public int getItemPosition(Object object) {
        // Makes ViewPager treat every page as removed on notifyDataSetChanged, so each page is
        // destroyed and re-created at its current position.
        return POSITION_NONE;
    }

    OnAiRoleClickListener onAiRoleClickListener;

    public void setOnAiRoleClickListener(OnAiRoleClickListener onAiRoleClickListener) {
        this.onAiRoleClickListener = onAiRoleClickListener;
    }

    public interface OnAiRoleClickListener {
        void OnAiRoleClick(AiRole.DataDTO huaweiRoom);
    }

    OnAiRoleLongClickListener onAiRoleLongClickListener;

    public void setOnAiRoleLongClickListener(OnAiRoleLongClickListener onAiRoleLongClickListener) {
        this.onAiRoleLongClickListener = onAiRoleLongClickListener;
    }

    public interface OnAiRoleLongClickListener {
        /**
         * Receives the page position and the avatar layout, not the page's root view.
         */
        void OnAiRoleLongClick(int position,View view);
    }


}
