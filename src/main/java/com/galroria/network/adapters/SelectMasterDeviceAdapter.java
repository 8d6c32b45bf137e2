/*
 * Lists devices for choosing a master, checking the row whose adapter position equals selectedpos.
 */
package com.galroria.network.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import io.flutter.adapter.SWDevice;

import java.util.List;

public class SelectMasterDeviceAdapter extends BaseQuickAdapter<SWDevice, BaseViewHolder> {

    public  SelectMasterDeviceAdapter(int layoutResId, @Nullable List<SWDevice> data) {
        super(layoutResId, data);
    }
    /**
     * Adapter position of the checked row, 0 at start so the first row shows checked; callers
     * notify the adapter after changing it.
     */
    public int selectedpos=0;

    @Override
    public void convert(BaseViewHolder helper, SWDevice item) {
        // The name comes from each device's status info.
        helper.setText(R.id.device_name_tv,item.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
        helper.setImageResource(R.id.checkbox_img,helper.getAdapterPosition()==selectedpos?R.drawable.check_h:R.drawable.check_df);
    }
}
