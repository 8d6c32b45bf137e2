/*
 * Renames `mainService.editingDevice`. The text field is prefilled with the device's current name
 * and length-limited by an input filter. The finish button stays disabled while the field is
 * empty. On finish, empty names and names containing `"+"` are rejected with a toast. Otherwise
 * the name is sent through `SWDeviceUtils.setDeviceName`. A response updates the locally cached
 * device status and closes the screen; a failure is logged and shown as a toast.
 */
package com.galroria.network.activitys;
import io.flutter.adapter.LogUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.galroria.network.R;
import com.galroria.network.databinding.ActivityEditDeviceNameBinding;
import com.galroria.network.utils.MyToolsUtil;

import io.flutter.adapter.SWDeviceUtils;

public class EditDeviceNameActivity extends BaseActivity<ActivityEditDeviceNameBinding> {
    /**
     * The limit applies when the resulting name contains any Chinese character, as decided by
     * `MyToolsUtil.containsChinese`.
     */
    private static final int MAX_DEVICE_NAME_LENGTH_WITH_CHINESE = 12;
    private static final int MAX_DEVICE_NAME_LENGTH_WITHOUT_CHINESE = 24;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit_device_name);
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    private void initViews() {
        binding.backBtn.setOnClickListener(this::handleBackClick);
        binding.finishBtn.setOnClickListener(this::handleFinishClick);
        binding.clearImg.setOnClickListener(this::handleClearClick);

        binding.nicknameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button state follows every edit, so clearing the field disables it and fades
                // it to half opacity.
                binding.finishBtn.setEnabled(!s.toString().isEmpty());
                binding.finishBtn.setAlpha(s.toString().isEmpty() ? 0.5f : 1f);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The filter is installed before the text is set, because `TextView.setText` runs
        // installed filters, so the prefilled name is also held to the limit.
        binding.nicknameEdt.setFilters(new InputFilter[]{createDeviceNameLengthInputFilter()});
        binding.nicknameEdt.setText(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
    }

    void handleBackClick(View v) {
        finishAfterTransition();
    }

    void handleFinishClick(View v) {
        // This is still checked even though an empty field disables the button.
        if (binding.nicknameEdt.getText().toString().isEmpty()) {
            showCustomToast(getString(R.string.device_name_empty_tip), 1000, false);
            return;
        }
        // Any `"+"` in the name is refused before anything is sent.
        if (binding.nicknameEdt.getText().toString().contains("+")) {
            showCustomToast(getString(R.string.device_name_rule_tip), 1000, false);
            return;
        }

        SWDeviceUtils.setDeviceName(mainService.editingDevice.isMqttMode(), mainService.editingDevice.getUuid(),
                mainService.editingDevice.getIp(), binding.nicknameEdt.getText().toString(), new SWDeviceUtils.BaseCallback() {
                    @Override
                    public void onResponse(String str) {
                        // The cached status is written only on a device response, so other screens
                        // show the new name without refetching.
                        mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().setDeviceName(binding.nicknameEdt.getText().toString());
                        showCustomToast(getString(R.string.success_modified), 1000, true);
                        // The close is wrapped in `runOnUiThread` so it happens on the main
                        // thread, whichever thread delivers this callback.
                        runOnUiThread(() -> finishAfterTransition());
                    }

                    @Override
                    public void onFailure(String str) {
                        LogUtils.e("test", "editingdevicenamef:" + str);
                        showCustomToast(getString(R.string.fail_to_modified), 1000, false);
                    }
                });
    }

    private InputFilter createDeviceNameLengthInputFilter() {
        // The method reference matches `InputFilter.filter`, whose parameters
        // `computeFilteredName` mirrors.
        return EditDeviceNameActivity::computeFilteredName;
    }

    void handleClearClick(View v) {
        binding.nicknameEdt.setText("");
    }

    // Limits the name to 12 characters when it contains Chinese, otherwise to 24.
    static CharSequence computeFilteredName(CharSequence source, int start, int end,
                                                    Spanned dest, int dstart, int dend) {

        // An empty source is a deletion. Returning null tells the filter to accept the change
        // unchanged, so deleting is always allowed.
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        // The text as it would look after the edit is built first, so the limit depends on the
        // result. For example, inserting one Chinese character into a 20-character Latin name
        // lowers the limit from 24 to 12.
        StringBuilder builder = new StringBuilder(dest);
        builder.replace(dstart, dend, source.subSequence(start, end).toString());
        int maxLength = MyToolsUtil.containsChinese(builder.toString()) ?
                MAX_DEVICE_NAME_LENGTH_WITH_CHINESE : MAX_DEVICE_NAME_LENGTH_WITHOUT_CHINESE;
        // `keep` is the room left after removing the replaced range. For example, with a
        // 10-character Latin name and 20 characters pasted at the end, `keep` = 24 - 10 = 14, so
        // the first 14 are kept. With 15 Latin characters and one Chinese character typed, `keep`
        // = 12 - 15 = -3, and the input is refused.
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            // Returning an empty string drops the whole insertion; existing text over the limit is
            // left as it is.
            return "";
        } else if (keep >= end - start) {
            // Returning null means the whole inserted range fits, so it is accepted as typed.
            return null;
        } else {
            return source.subSequence(start, start + keep);
        }
    }
}
