package com.galroria.network.activitys;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MultiActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final Object data;

    public MultiActivityClickListener(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AboutActivity.onBackClicked((AboutActivity) this.data, v);
                break;
            case 1:
                CompatibleModelActivity.handleBackClick((CompatibleModelActivity) this.data, v);
                break;
            case 2:
                DeviceParamsSettingActivity.onUpgradeDialogCloseClick((AlertDialog) this.data, v);
                break;
            case 3:
                DeviceSettingActivity.onBackClick((DeviceSettingActivity) this.data, v);
                break;
            case 4:
                EncodeActivity.onViewClicked((EncodeActivity) this.data, v);
                break;
            case 5:
                HelpNetworkActivity.onBackClicked((HelpNetworkActivity) this.data, v);
                break;
            case 6:
                MessageActivity.handleBackClick((MessageActivity) this.data, v);
                break;
            case 7:
                MessageDetailActivity.handleBackClick((MessageDetailActivity) this.data, v);
                break;
            case 8:
                MipcaActivityCapture.handleBackClick((MipcaActivityCapture) this.data, v);
                break;
            default:
                SelectAreaCodeActivity.onViewClicked((SelectAreaCodeActivity) this.data, v);
                break;
        }
    }
}
