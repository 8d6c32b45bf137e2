/*
 * Click listener that carries an untyped owner and payload. On each click it casts both to the
 * types the selected handler expects and passes them on with the clicked view.
 */
package com.galroria.network.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.ChangeVoiceBean;
import io.flutter.adapter.SWDevice;

/**
 * OnClickListener that dispatches to different methods on the owning adapter based on a type.
 */
public final class DeviceItemClickListener implements View.OnClickListener {

    public final int type;
    /**
     * Owner and payload are kept as Object so one class can serve four unrelated handlers. The
     * creator must pair them with the matching type code, because a wrong pairing only shows up as
     * a ClassCastException when the view is clicked.
     */
    public final Object owner;
    public final Object payload;

    public DeviceItemClickListener(Object owner, Object payload, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                MainActivityDialogsAdapterConnectPromptRunnable.openNetworkSettings((MainActivityDialogsAdapterConnectPromptRunnable) this.owner, (SWDevice) this.payload, v);
                break;
            case 1:
                MainActivityDialogsAdapter$5.resetEqState((MainActivityDialogsAdapter$5) this.owner, (ChangeVoiceBean) this.payload, v);
                break;
            case 2:
                AiRoleUltraPagerAdapter.dispatchClick((AiRoleUltraPagerAdapter) this.owner, (AiRole.DataDTO) this.payload, v);
                break;
            // Every type other than 0, 1 or 2 is treated as a DspDeviceAdapter click with a
            // BaseViewHolder payload.
            default:
                DspDeviceAdapter.dispatchItemClick((DspDeviceAdapter) this.owner, (BaseViewHolder) this.payload, v);
                break;
        }
    }
}
