/*
 * Lists devices with a checkbox per row driven by each item's selected flag. In multi mode a tag
 * icon shows the connection type, and otherwise the tag is hidden.
 */
package com.galroria.network.adapters;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.MainService;
import com.galroria.network.R;
import io.flutter.adapter.SelectSWDeviceBean;

import java.util.List;

public class SelectDeviceAdapter extends BaseQuickAdapter<SelectSWDeviceBean, BaseViewHolder> {
    Context context;
    MainService mainService;
      /**
       * Fixed per adapter by the constructor used; false hides the tag icon, and the shorter
       * constructor leaves it false.
       */
      boolean isMutliMode=false;
    public SelectDeviceAdapter(MainService mainService, Context context, @LayoutRes int layoutResId, @Nullable List<SelectSWDeviceBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.mainService = mainService;
     }
    public SelectDeviceAdapter(MainService mainService, Context context, @LayoutRes int layoutResId, @Nullable List<SelectSWDeviceBean> data,boolean isMutliMode) {
        super(layoutResId, data);
        this.context = context;
        this.mainService = mainService;
        this.isMutliMode=isMutliMode;
    }

    @Override
    public void convert(BaseViewHolder helper, SelectSWDeviceBean item) {
        helper.setText(R.id.device_name_tv,item.getLpDeviceName());
        helper.setImageResource(R.id.checkbox_img,item.isSelected()?R.drawable.check_h:R.drawable.check_df);
        if(isMutliMode){
            // TextUtils.isEmpty treats a null or empty ssid as a Bluetooth device and any other
            // ssid as Wi-Fi; this branch does not set tag_img visible, so it relies on the
            // layout's default visibility.
            helper.setImageResource(R.id.tag_img, TextUtils.isEmpty(item.getSsid()) ?R.drawable.icon_bluetooth_device_tag:R.drawable.icon_wifi_device_tag);
        } else{
            helper.setGone(R.id.tag_img,false);
        }
     }
}
