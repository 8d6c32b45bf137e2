/*
 * Routes BaseQuickAdapter item clicks and item-child clicks from a list to a static handler on the
 * activity it was built with. The int kind, chosen at construction, picks the handler for plain
 * item clicks. Child clicks always go to the FamilyActivity handler. Each branch casts the
 * context, so it must be the activity type that matches the kind or a ClassCastException is
 * thrown.
 */
package com.galroria.network.activitys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BaseItemClickDispatcher implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Fixed at construction. Values 0, 1 and 2 select specific handlers, and every other value,
     * including negatives, falls to the MessageActivity handler.
     */
    public final int kind;
    public final BaseActivity context;

    public BaseItemClickDispatcher(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.context = baseActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Ignores kind, so only an instance built with a FamilyActivity can be registered as a
        // child-click listener without a ClassCastException.
        FamilyActivity.onFamilyItemChildClick((FamilyActivity) this.context, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.kind) {
            case 0:
                BulkOperateActivity.onMusicItemClick((BulkOperateActivity) this.context, baseQuickAdapter, view, i);
                return;
            case 1:
                DeviceNetworkSettingActivity.onWifiItemClicked((DeviceNetworkSettingActivity) this.context, baseQuickAdapter, view, i);
                return;
            case 2:
                DeviceSettingActivity.onDeviceItemClicked((DeviceSettingActivity) this.context, baseQuickAdapter, view, i);
                return;
            default:
                MessageActivity.forwardItemClick((MessageActivity) this.context, baseQuickAdapter, view, i);
                return;
        }
    }
}
