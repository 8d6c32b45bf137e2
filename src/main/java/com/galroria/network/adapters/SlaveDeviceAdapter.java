/*
 * Binds slave device entries into rows that show the name and, when a battery level is reported, a
 * small battery gauge. The isSelectedItem flag picks light or dark name text for all rows and is
 * replaced together with the data through updateData. The gauge fill is scaled from a fixed 15.5dp
 * track by the battery percentage and switches to a second color at 20% or below.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.utils.MyToolsUtil;
import io.flutter.adapter.SlaveBean;

import java.util.List;

public class SlaveDeviceAdapter extends BaseQuickAdapter<SlaveBean.SlaveListDTO, BaseViewHolder> {
    MainActivity mainActivity;

    boolean isSelectedItem;

    public SlaveDeviceAdapter(int layoutResId, @Nullable List<SlaveBean.SlaveListDTO> data, MainActivity mainActivity, boolean isSelectedItem) {
        super(layoutResId, data);
        this.mainActivity = mainActivity;
        this.isSelectedItem = isSelectedItem;
    }

    /**
     * The flag is set before setNewData, so the rebinding that setNewData triggers already uses
     * the new text color.
     */
    public void updateData(List<SlaveBean.SlaveListDTO> slaveList, boolean isSelectedItem) {
        this.isSelectedItem = isSelectedItem;
        this.setNewData(slaveList);
    }

    @Override
    public void convert(BaseViewHolder helper, SlaveBean.SlaveListDTO item) {
        helper.setText(R.id.slave_device_name_tv, item.getName());
        helper.setTextColor(R.id.slave_device_name_tv, Color.parseColor(isSelectedItem ? "#ffffff" : "#111111"));
        helper.setImageResource(R.id.power_img, R.drawable.icon_power);
        // power_light_img is hidden on every bind.
        helper.setGone(R.id.power_light_img, false);
        // A battery value of 0 is treated as no reading and hides both the gauge and the
        // percentage text.
        if (item.getBattery() == 0) {
            helper.setGone(R.id.power_layout, false);
            helper.setGone(R.id.power_value_tv, false);
        } else {
            helper.setGone(R.id.power_layout, true);
            helper.setGone(R.id.power_value_tv, true);
            CardView cardView = helper.getView(R.id.power_value_view);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
            int powerLayoutW = MyToolsUtil.dip2px(UIApplication.instance, 15.5f);
            // Multiplying before dividing keeps integer precision. For example, with a 31px track
            // and battery 45, the fill is 31 * 45 / 100 = 13px, since integer division truncates.
            layoutParams.width = powerLayoutW * item.getBattery() / 100;
            layoutParams.topMargin = MyToolsUtil.dip2px(UIApplication.instance, 8.5f);
            // Values above 20 get the normal fill color; 20 and below get the second color.
            if (item.getBattery() > 20) {
                cardView.setCardBackgroundColor(Color.parseColor("#60ffffff"));
            } else {
                cardView.setCardBackgroundColor(Color.parseColor("#60E61914"));
            }
            // The params object is changed in place and then set back, so the view lays out again
            // with the new width and top margin.
            cardView.setLayoutParams(layoutParams);
            helper.setText(R.id.power_value_tv, item.getBattery() + "%");
        }

    }
}
