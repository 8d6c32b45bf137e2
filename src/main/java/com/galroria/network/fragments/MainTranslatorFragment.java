/*
 * Shows a translation panel only while a Bluetooth device with one fixed name is in
 * DeviceFragment's shared device list. Each "updateVisionDevices" event scans that list and
 * switches between the empty layout and the data layout. When a device is present and no service
 * exists yet, it creates a SingleDeviceStereoTranslationService, sets up stereo audio, requests
 * the record-audio permission and starts translation once the permission is granted. The service
 * is stopped and dropped when the device disappears or the fragment is destroyed.
 */
package com.galroria.network.fragments;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.databinding.FragmentMainTranslatorBinding;
import com.galroria.network.utils.PermissionExplainDialog;
import com.galroria.network.utils.SingleDeviceStereoTranslationService;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTranslatorFragment  extends BaseFragment<FragmentMainTranslatorBinding> {

    /**
     * Null means no translation session; created at most once per appearance of the device and set
     * back to null whenever it is stopped.
     */
    SingleDeviceStereoTranslationService translationService;
    /**
     * Recomputed from scratch on every update event, so it never keeps a device that has left the
     * list.
     */
    UIDeivce bluetoothDevice;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater,R.layout.fragment_main_translator, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }
    private void initViews()
    {

    }

    @Override
    public void onPause()
    {
        super.onPause();

    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String string)
    {
        // Any other event string is ignored by this fragment.
        if (string.equals("updateVisionDevices"))
        {
            bluetoothDevice = null;
            // The loop does not break, so if several entries match, the last matching one wins;
            // entries without a Bluetooth device are skipped.
            for (UIDeivce uiDevice:DeviceFragment.uiDeivceList)
            {
                if (uiDevice.getBluetoothDevice()!=null) {
                    if ("AW-20".equals(uiDevice.getBluetoothDevice().getName()))
                    {
                        bluetoothDevice = uiDevice;
                    }
                }
            }
            // The two layouts are toggled as a pair, so exactly one of them is visible after each
            // update.
            binding.noDataLayout.setVisibility(bluetoothDevice==null?View.VISIBLE:View.GONE);
            binding.dataLayout.setVisibility(bluetoothDevice!=null?View.VISIBLE:View.GONE);
            if (bluetoothDevice!=null)
            {
                if (bluetoothDevice.getBluetoothDevice()!=null)
                {
                    binding.deviceNameTv.setText(bluetoothDevice.getBluetoothDevice().getName());

                    // Repeated update events while the device stays present skip this block, so no
                    // second service is created and the permission prompt is not shown again.
                    if (translationService==null)
                    {
                        AudioManager audioManager =
                                (AudioManager) mainService.mainActivity.getSystemService(Context.AUDIO_SERVICE);
                        translationService = new SingleDeviceStereoTranslationService(audioManager);
                        translationService.initializeStereoAudio();
                        // Captures this particular instance so the permission callback can tell
                        // whether it is still the current session.
                        final SingleDeviceStereoTranslationService service = translationService;
                        // Request the record-audio permission before starting translation
                        IPermission[] iPermissions = new IPermission[]{
                                PermissionLists.getRecordAudioPermission()
                        };
                        PermissionExplainDialog.checkAndRequestWithPermissionName(mainService.mainActivity, iPermissions, R.string.permission_name_record_audio, R.string.permission_usage_translation, new OnPermissionCallback() {

                            @Override
                            public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                                if (!deniedList.isEmpty()) {
                                    // On any denial translation is not started, and the service
                                    // stays created but idle.
                                    XXPermissions.isDoNotAskAgainPermissions(getActivity(), deniedList);
                                } else if (translationService == service) {
                                    service.startStereoTranslation();
                                }
                            }

                        });

                    }
                }
            }
            else
            {
                // Clearing the field means the next appearance of the device builds a fresh
                // service and asks for the permission again.
                if (translationService != null) {
                    translationService.stopStereoTranslation();
                    translationService = null;
                }
            }



        }
    }

    @Override
    public void onDestroy()
    {
        // Stops any running session before the fragment goes away.
        if (translationService != null) {
            translationService.stopStereoTranslation();
            translationService = null;
        }
        super.onDestroy();
    }
}
