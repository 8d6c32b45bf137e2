/*
 * Shares one item click listener class among four activities, holding them as BaseActivity and
 * casting to the concrete class the tag selects. onItemClick dispatches by tag, while
 * onItemChildClick ignores it.
 */
package com.galroria.network.activitys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MultiItemClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final int type;
    public final BaseActivity activity;

    public MultiItemClickListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.type) {
            case 0:
                ((BulkOperateActivity) this.activity).onMusicItemClick(baseQuickAdapter, view, i);
                return;
            case 1:
                ((DeviceSettingActivity) this.activity).handleDeviceItemClick(baseQuickAdapter, view, i);
                return;
            default:
                MessageActivity.dispatchItemClick((MessageActivity) this.activity, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ((FamilyActivity) this.activity).onFamilyItemChildClick(baseQuickAdapter, view, i);
    }
}
