/*
 * Lets one click listener class serve three different adapters. The target and its argument are
 * kept as Object, cast in onClick according to type, then handed with the clicked view to that
 * adapter's static handler. A mismatch between type and the stored objects only surfaces at click
 * time, as ClassCastException.
 */
package com.galroria.network.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.ChangeVoiceBean;

// Routes a click to the handler of the adapter selected by type.
public final class MultiTargetClickListener implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int type;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AiRoleUltraPagerAdapter.onRoleClick((AiRoleUltraPagerAdapter) this.target, (AiRole.DataDTO) this.argument, view);
                return;
            case 1:
                DspDeviceAdapter.onDeviceClick((DspDeviceAdapter) this.target, (BaseViewHolder) this.argument, view);
                return;
            // Every type besides 0 and 1 ends here.
            default:
                MainActivityDialogsAdapter.onChangeVoiceClick((MainActivityDialogsAdapter) this.target, (ChangeVoiceBean) this.argument, view);
                return;
        }
    }

    public MultiTargetClickListener(Object target, Object argument, int i) {
        this.type = i;
        this.target = target;
        this.argument = argument;
    }
}
