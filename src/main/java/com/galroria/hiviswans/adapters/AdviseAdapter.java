/*
 * Binds a list of image strings to grid cells. The literal item "add" becomes an add tile with no
 * delete button, and any other string is loaded into the image view with Glide and shows a delete
 * button. The public isShowingPopu flag picks which add icon to draw, so a change takes effect on
 * the next bind.
 */
package com.galroria.hiviswans.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.hiviswans.R;
import io.flutter.adapter.LogUtils;

import java.util.List;

public class AdviseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AdviseAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public boolean isShowingPopu = false;

    @Override
    public void convert(BaseViewHolder helper, String item) {
        LogUtils.e("test","fliepath:"+item);
        if(item.equals("add")){
            helper.setImageResource(R.id.image,isShowingPopu?R.drawable.add_image_y:R.drawable.add_image);
            helper.setGone(R.id.delete_btn,false);
        }
        else {
            Glide.with(helper.getView(R.id.image).getContext()).load(item).into((ImageView) helper.getView(R.id.image));
            helper.setGone(R.id.delete_btn,true);
        }
        // Registering the button lets the adapter's child-click listener receive its taps; on the
        // add tile the button is gone, so no tap reaches it.
        helper.addOnClickListener(R.id.delete_btn);
    }
}
