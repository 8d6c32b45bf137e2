/*
 * Lists Wi-Fi access points in a draggable list, showing each SSID after
 * MyToolsUtil.hexStringToString converts it from its hex form.
 */
package com.galroria.network.adapters;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.utils.MyToolsUtil;
import io.flutter.adapter.LPApItem;

import java.util.List;

/**
 * Used for displaying the available Wi-Fi networks
 */

public class WifiListAdapter extends BaseItemDraggableAdapter<LPApItem, BaseViewHolder> {
    Context context;

    public WifiListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<LPApItem> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, LPApItem item) {
        // The SSID on LPApItem is hex-encoded, so it is converted here before display.
        helper.setText(R.id.wifi_name_tv, MyToolsUtil.hexStringToString(item.SSID));
    }
}
