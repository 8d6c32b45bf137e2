/*
 * A firmware-update dialog that shows a device name, an optional status line and a progress line,
 * a quarter of the screen height below the top. The constructor fills the layout at once, so the
 * setters below can update the texts right after construction while an update runs.
 */
package com.galroria.network.customViews;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galroria.network.R;
import com.galroria.network.zxing.utils.DeviceUtil;

public class UpdateFirmwareDialog extends Dialog {
    private String content;
    private String deviceName;

    public UpdateFirmwareDialog(Context context, String content, String deviceName) {
        super(context);
        this.content = content;
        this.deviceName = deviceName;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_update_firmware_view);
        // An empty or null status hides its view; setCoustomTitle later changes only the text, not
        // this visibility.
        if (TextUtils.isEmpty(content)) {
            findViewById(R.id.status_tv).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.status_tv)).setText(content);
        }
        ((TextView) findViewById(R.id.device_name_tv)).setText(deviceName);
        setCanceledOnTouchOutside(true);

        getWindow().setBackgroundDrawable(getContext().getDrawable(R.drawable.dialog_custom_bg3));
        //创建这个对象，就可以得到它的属性，可以给这个属性进行赋值，Window对象
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //window的大小和位置信息存放在Window.LayoutParams中，要修改window的属性，必须要现getAttributes，然后再setAttributes
        getWindow().setAttributes(params);

        // Outside touches stop canceling too, because the earlier touch-outside flag only acts on
        // a cancelable dialog.
        setCancelable(false);
        params.alpha = 1.0f;//透明度
        // With top gravity, y is the offset from the top edge: a 2000 px screen puts the dialog
        // 500 px down.
        params.y = DeviceUtil.getScreenHeight(getContext()) / 4;
        getWindow().setGravity(Gravity.TOP);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses even though the dialog is not cancelable; returning true swallows every
        // other key as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShowing()) {
                dismiss();
            }
        }
        return true;
    }

    public void setCoustomDeviceTitle(String value) {
        ((TextView) findViewById(R.id.device_name_tv)).setText(value);
    }

    public void setCoustomProgress(String value) {
        ((TextView) findViewById(R.id.progress_tv)).setText(value);
    }

    public void setCoustomTitle(String value) {
        ((TextView) findViewById(R.id.status_tv)).setText(value);
    }
}
