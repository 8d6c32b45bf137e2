/*
 * Collects a Wi-Fi password for the device being edited and returns it to the caller as a result.
 * It does so only while the phone is connected to the same SSID the device reports. The back,
 * finish and eye-icon buttons each get an InputPasswordClickListener, and a
 * "finishDeviceNetworkSettingActivity" String event closes the screen.
 */
package com.galroria.network.activitys;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.galroria.network.R;
import com.galroria.network.databinding.ActivityInputPasswordBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputPasswordActivity extends BaseActivity<ActivityInputPasswordBinding> {

    /**
     * Starts true, so the first eye tap flips it to false and switches the field to masked
     * password input.
     */
    boolean isOpenEye = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_input_password);
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    private void initViews() {
        // The title shows the SSID the caller passed under the "ssid" extra.
        binding.titleTv.setText(getIntent().getStringExtra("ssid"));
        binding.backBtn.setOnClickListener(new InputPasswordClickListener(this, 0));
        binding.finishBtn.setOnClickListener(new InputPasswordClickListener(this, 1));
        binding.clearImg.setOnClickListener(new InputPasswordClickListener(this, 2));
    }

    private void onBackClicked(View view) {
        finishAfterTransition();
    }

    private void onConfirmClicked(View view) {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info.getSSID();
        // getSSID wraps a UTF-8 name in double quotes, so "\"Home\"" becomes Home and can be
        // compared with equals against the device's SSID.
        ssid = ssid.replaceAll("\"", "");
        if (ssid.equals(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid())) {
            // An empty password blocks the result and shows a one-second toast. Whitespace is not
            // trimmed, so a single space is accepted.
            if (binding.nicknameEdt.getText().toString().isEmpty()) {
                showCustomToast(getString(R.string.password_empty_tip), 1000, false);
                return;
            }
            Intent data = new Intent();
            data.putExtra("password", binding.nicknameEdt.getText().toString());
            // The caller receives code 1001 with the typed text under "password"; the back button
            // finishes without setting any result.
            setResult(1001, data);
            finishAfterTransition();
        } else {
            // The device's SSID is formatted into the message, so the user learns which network
            // the phone must join.
            showCustomToast(getString(R.string.not_same_ssid, mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid()), 1000, false);
        }

    }

    private void onToggleEyeClicked(View view) {
        isOpenEye = !isOpenEye;
        binding.nicknameEdt.setInputType(isOpenEye ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.clearImg.setImageResource(isOpenEye ? R.drawable.icon_open_eye : R.drawable.icon_close_eye);
        // Changing the input type can move the cursor, so it is placed back after the last
        // character.
        binding.nicknameEdt.setSelection(binding.nicknameEdt.getText().toString().length());
    }

    // Called by the eye icon's click listener
    public static void dispatchToggleEyeClick(InputPasswordActivity activity, View view) {
        activity.onToggleEyeClicked(view);
    }

    // Called by the finish button's click listener
    public static void dispatchConfirmClick(InputPasswordActivity activity, View view) {
        activity.onConfirmClicked(view);
    }

    // Called by the back button's click listener
    public static void dispatchBackClick(InputPasswordActivity activity, View view) {
        activity.onBackClicked(view);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String action) {
        // Any other action string is ignored.
        if (action.equals("finishDeviceNetworkSettingActivity")) {
            finishAfterTransition();
        }
    }
}
