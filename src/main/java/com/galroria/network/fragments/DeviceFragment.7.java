package com.galroria.network.fragments;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.DataSave;
import com.galroria.network.customViews.AwEQChartView;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.utils.BleService;
import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.utility.SendDataTransform;
import com.galroria.network.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceFragment extends BaseFragment<FragmentDeviceBinding>
        implements VerticalSeekBar.OnSeekBarChangeListener {
    BleDevice connectedBleDevice;
    Dialog connettingAwDialog;
    FrameLayout micModeLayout;
    View radio1;
    View radio2;
    Dialog settingAwDialog;
    Dialog settingDspDialog;
    FrameLayout speakModeLayout;
    DataSave userData = new DataSave();
    private BleService mChatService = null;
    /**
     * Whether the noise cancelling page has been initialised
     */
    boolean isinitNoice = false;
    boolean isinitEq = false;
    View view = null;
    boolean afterDisconnectDevice = false;
    private List<VerticalSeekBar> seekBars = new ArrayList<>();
    /**
     * One value per band. Its length of 8 matches the eight seek bars indexed in
     * loadSeekBarsFromDevice.
     */
    private int[] seekValues = new int[8];
    /**
     * Mode buttons are ignored while this is false. It starts false, so a mode change is possible
     * only after one of the enable methods has run.
     */
    boolean canChangMode = false;
    int areaPos = 0;

    private void onHiviEqClick(FrameLayout selectedLayout, FrameLayout otherLayout1, FrameLayout otherLayout2,
            FrameLayout otherLayout3, FrameLayout otherLayout4, FrameLayout otherLayout5, TextView selectedText,
            TextView otherText1, TextView otherText2, TextView otherText3, TextView otherText4, TextView otherText5,
            ImageView listenIcon, ImageView popIcon, ImageView hiviIcon, ImageView rockIcon, ImageView jazzIcon,
            ImageView customizeIcon, View clickedView) {
        selectedLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        otherLayout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.VISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
        // -1 is the colour int 0xFFFFFFFF, opaque white. All unselected labels use the grey
        // #ffc4c4c4.
        selectedText.setTextColor(-1);
        otherText1.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText2.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText3.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText4.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText5.setTextColor(Color.parseColor("#ffc4c4c4"));
        listenIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_listen_df);
        popIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_pop_df);
        hiviIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_hivi);
        rockIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_rock_df);
        jazzIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_jazz_df);
        customizeIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_customize_df);
        // The first call only sets up the UI; later clicks write the mode to the device
        if (isinitEq) {
            mChatService.eqIndex = 2;
            WriteEqMode(2);
        }
        isinitEq = true;
    }

    private void onRockEqClick(FrameLayout selectedLayout, FrameLayout otherLayout1, FrameLayout otherLayout2,
            FrameLayout otherLayout3, FrameLayout otherLayout4, FrameLayout otherLayout5, TextView selectedText,
            TextView otherText1, TextView otherText2, TextView otherText3, TextView otherText4, TextView otherText5,
            ImageView listenIcon, ImageView popIcon, ImageView hiviIcon, ImageView rockIcon, ImageView jazzIcon,
            ImageView customizeIcon, View clickedView) {
        selectedLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        otherLayout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.VISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
        selectedText.setTextColor(-1);
        otherText1.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText2.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText3.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText4.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText5.setTextColor(Color.parseColor("#ffc4c4c4"));
        listenIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_listen_df);
        popIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_pop_df);
        hiviIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_hivi_df);
        rockIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_rock);
        jazzIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_jazz_df);
        customizeIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_customize_df);
        if (isinitEq) {
            mChatService.eqIndex = 3;
            WriteEqMode(3);
        }
        isinitEq = true;
    }

    private void onJazzEqClick(FrameLayout selectedLayout, FrameLayout otherLayout1, FrameLayout otherLayout2,
            FrameLayout otherLayout3, FrameLayout otherLayout4, FrameLayout otherLayout5, TextView selectedText,
            TextView otherText1, TextView otherText2, TextView otherText3, TextView otherText4, TextView otherText5,
            ImageView listenIcon, ImageView popIcon, ImageView hiviIcon, ImageView rockIcon, ImageView jazzIcon,
            ImageView customizeIcon, View clickedView) {
        selectedLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        otherLayout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.VISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
        selectedText.setTextColor(-1);
        otherText1.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText2.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText3.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText4.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText5.setTextColor(Color.parseColor("#ffc4c4c4"));
        listenIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_listen_df);
        popIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_pop_df);
        hiviIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_hivi_df);
        rockIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_rock_df);
        jazzIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_jazz);
        customizeIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_customize_df);
        if (isinitEq) {
            mChatService.eqIndex = 4;
            WriteEqMode(4);
        }
        isinitEq = true;
    }

    /**
     * The chart follows whatever preset index the service currently holds, not the button that was
     * clicked.
     */
    private void updateChartForCurrentEq(AwEQChartView chartView) {
        setchartData(chartView, mChatService.eqIndex);
    }

    private void onCustomEqClick(FrameLayout selectedLayout, FrameLayout otherLayout1, FrameLayout otherLayout2,
            FrameLayout otherLayout3, FrameLayout otherLayout4, FrameLayout otherLayout5, TextView selectedText,
            TextView otherText1, TextView otherText2, TextView otherText3, TextView otherText4, TextView otherText5,
            ImageView listenIcon, ImageView popIcon, ImageView hiviIcon, ImageView rockIcon, ImageView jazzIcon,
            ImageView customizeIcon, AwEQChartView chartView, View clickedView) {
        selectedLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        otherLayout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.VISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
        selectedText.setTextColor(-1);
        otherText1.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText2.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText3.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText4.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText5.setTextColor(Color.parseColor("#ffc4c4c4"));
        listenIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_listen_df);
        popIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_pop_df);
        hiviIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_hivi_df);
        rockIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_rock_df);
        jazzIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_jazz_df);
        customizeIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_customize);
        if (isinitEq) {
            // Restore the user's saved custom EQ list before switching to it
            String string = sharedPreferences.getString("coustomEqList", "");
            // An empty or missing saved list leaves the current EqModeList as it is and does not
            // clear it.
            if (!TextUtils.isEmpty(string)) {
                mChatService.EqModeList = gson.fromJson(string,
                        new TypeToken<List<BleService.EqMode>>() {}.getType());
            }
            // The custom list is restored before eqIndex is set and WriteEqMode(5) runs, so the
            // write sees the saved custom values.
            mChatService.eqIndex = 5;
            WriteEqMode(5);
            // main_layout is hidden with INVISIBLE, which keeps its layout space, while
            // setting_layout is removed with GONE. closeCustomEqLayout reverses this.
            this.view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.INVISIBLE);
            this.view.findViewById(com.galroria.network.R.id.setting_layout).setVisibility(View.GONE);
            this.view.findViewById(com.galroria.network.R.id.custom_eq_layout).setVisibility(View.VISIBLE);
            // The chart update runs 1000 ms after the switch. It is posted on the handler, so it
            // runs on that handler's thread.
            handler.postDelayed(new DeviceFragmentViewRunnable(this, chartView, 1), 1000L);
        }
        isinitEq = true;
    }

    private void onSettingAwDismissed(DialogInterface dialog) {
        // The field is cleared first so closeAwDialogs will not dismiss this dialog a second time.
        settingAwDialog = null;
        disconnectAwConnection();
    }

    private void closeAwDialogs(View v) {
        // The dialog is read into a local before the null check. Unlike settingAwDialog, this
        // field is not cleared afterwards.
        Dialog connettingAwDialog = this.connettingAwDialog;
        if (connettingAwDialog != null) {
            connettingAwDialog.cancel();
            this.connettingAwDialog.dismiss();
        }
        Dialog settingAwDialog = this.settingAwDialog;
        if (settingAwDialog != null) {
            settingAwDialog.dismiss();
            this.settingAwDialog = null;
        }
        // Resetting both flags makes the next opening of the page treat its first preset selection
        // as setup only, so nothing is written to the device.
        isinitNoice = false;
        isinitEq = false;
    }

    private void openSettingsPage(View v) {
        view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.INVISIBLE);
        view.findViewById(com.galroria.network.R.id.setting_layout).setVisibility(View.VISIBLE);
        // The settings page asks the device for its current settings each time it opens.
        writeBluetoothDatas(ReadSettings());
    }

    private void closeSettingsPage(View v) {
        view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.setting_layout).setVisibility(View.GONE);
    }

    private void onClickSettingAlwaysOn(View v) {
        BleService.SettingsData settingsData = mChatService.settingsData;
        boolean alwaysOn = settingsData.alwaysOn;
        settingsData.alwaysOn = !alwaysOn;
        // The highlight uses the value from before the toggle. Here off-to-on shows radio_df,
        // while onClickSettingLightSensor shows radio_hl for the same change.
        radio1.setBackgroundResource(!alwaysOn ? com.galroria.network.R.drawable.radio_df
                : com.galroria.network.R.drawable.radio_hl);
        // The flag is flipped before this write, so the new value is sent. All four settings go
        // out together in the order lightSensor, touch, autoShutdown, alwaysOn, and every toggle
        // handler must keep that order.
        writeBluetoothDatas(WriteSettings(
                SettingToDevice(mChatService.settingsData.lightSensor),
                SettingToDevice(mChatService.settingsData.touch),
                SettingToDevice(mChatService.settingsData.autoShutdown),
                SettingToDevice(mChatService.settingsData.alwaysOn)
        ));
    }

    private void onClickSettingLightSensor(View v) {
        BleService.SettingsData settingsData = mChatService.settingsData;
        boolean lightSensor = settingsData.lightSensor;
        settingsData.lightSensor = !lightSensor;
        radio2.setBackgroundResource(!lightSensor ? com.galroria.network.R.drawable.radio_hl
                : com.galroria.network.R.drawable.radio_df);
        // This sends the same full four-value snapshot as onClickSettingAlwaysOn, in the same
        // order.
        writeBluetoothDatas(WriteSettings(
                SettingToDevice(mChatService.settingsData.lightSensor),
                SettingToDevice(mChatService.settingsData.touch),
                SettingToDevice(mChatService.settingsData.autoShutdown),
                SettingToDevice(mChatService.settingsData.alwaysOn)
        ));
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void close_dialog(View v) {
        // settingDspDialog must not be null here. Its dismiss handler sets the field to null.
        settingDspDialog.dismiss();
    }

    private void hideDspAndShowConnected(View v) {
        // hide() keeps the dialog object and does not fire its dismiss listener, so
        // settingDspDialog stays non-null and the device stays connected.
        settingDspDialog.hide();
        showConnectedDialog();
    }

    private void saveDspSettings() {
        // Values are sent to the device before they are saved locally, using the same seekValues
        // array.
        sendSeekValues();
        saveBtnPress(seekValues);
    }

    private void loadSeekBarsFromDevice(View v) {
        seekValues = getEqProgressData(0);
        // The loop needs at least 8 seek bars and at least 8 values from getEqProgressData. When
        // no bars exist yet, only the stored values are replaced.
        if (seekBars.size() != 0) {
            for (int i = 0; i < 8; i++) {
                seekBars.get(i).setProgress(seekValues[i]);
            }
        }
        // Runnable 13 runs 500 ms after the sliders are filled.
        handler.postDelayed(new DeviceFragmentRunnable(this, 13), 500L);
    }

    private void enableModeChange() {
        // enableModeChange, enableModeChangeForAreaThree and reenableModeChange all do the same
        // thing and only set the gate open.
        canChangMode = true;
    }

    private void onModeZeroClick(View v) {
        // canChangMode is cleared before anything is sent, so a second tap is ignored until a
        // delayed runnable or one of the enable methods sets it back to true.
        if (canChangMode) {
            areaPos = 0;
            canChangMode = false;
            userData.currentMode = 0;
            // The command byte is the enum constant's ordinal, so reordering
            // CyletoProtocol.Protocol changes what the device receives. The second argument is
            // the target mode, 0 here and 4 in onModeFourClick.
            writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_WORK_MODE.ordinal(), 0));
            addModeFlow();
            // Block further mode switches until the device has had time to respond
            handler.postDelayed(new DeviceFragmentRunnable(this, 10), 2000L);
        }
    }

    private void showNoSdcardToast(View v) {
        ((BaseActivity) getActivity()).showToast(getString(com.galroria.network.R.string.no_sdcard));
    }

    private void showNoUsbToast(View v) {
        ((BaseActivity) getActivity()).showToast(getString(com.galroria.network.R.string.no_usb));
    }

    private void enableModeChangeForAreaThree() {
        canChangMode = true;
    }

    private void onModeFourClick(View v) {
        if (canChangMode) {
            // areaPos is 3 for mode 4, not 4, while onModeZeroClick uses 0 for mode 0.
            areaPos = 3;
            canChangMode = false;
            DataSave userData = this.userData;
            // If mode 4 is already current, the device is asked for mode info instead of being
            // switched again. Otherwise the mode switch is sent and currentMode is recorded first.
            if (userData.currentMode == 4) {
                writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.APP_GET_MODE_INFO.ordinal(),
                        null));
            } else {
                userData.currentMode = 4;
                writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_WORK_MODE.ordinal(), 4));
            }
            addModeFlow();
            // Mode changes stay blocked for 2000 ms, the same wait used for mode 0.
            handler.postDelayed(new DeviceFragmentRunnable(this, 7), 2000L);
        }
    }

    private void closeCustomEqLayout(View v) {
        view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.VISIBLE);
        // title_layout is made visible here, although onCustomEqClick never hides it.
        view.findViewById(com.galroria.network.R.id.title_layout).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.custom_eq_layout).setVisibility(View.GONE);
        // Leaving the custom EQ page always saves the current slider values.
        saveBtnPress(seekValues);
    }

    private void reenableModeChange() {
        canChangMode = true;
    }

    private void selectSpeakerMode(ImageView speakerIcon, ImageView micIcon, TextView speakerText, TextView micText,
            View v) {
        speakModeLayout.setBackgroundResource(com.galroria.network.R.drawable.select_dsp_mode);
        micModeLayout.setBackgroundResource(com.galroria.network.R.drawable.unselect_dsp_mode);
        speakerIcon.setImageResource(com.galroria.network.R.drawable.icon_speaker_choose);
        micIcon.setImageResource(com.galroria.network.R.drawable.icon_microphone_normal);
        speakerText.setTextColor(Color.parseColor("#ffffff"));
        micText.setTextColor(Color.parseColor("#c4c4c4"));
        view.findViewById(com.galroria.network.R.id.speaker_mode_shadow).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.microphone_mode_shadow).setVisibility(View.GONE);
        view.findViewById(com.galroria.network.R.id.speaker_mode_content_layout).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.microphone_mode_content_layout).setVisibility(View.GONE);
        // Both speaker and microphone selection set eqMode to 0.
        userData.eqMode = 0;
    }

    private void selectMicMode(ImageView speakerIcon, ImageView micIcon, TextView speakerText, TextView micText,
            View v) {
        micModeLayout.setBackgroundResource(com.galroria.network.R.drawable.select_dsp_mode);
        speakModeLayout.setBackgroundResource(com.galroria.network.R.drawable.unselect_dsp_mode);
        speakerIcon.setImageResource(com.galroria.network.R.drawable.icon_speaker_normal);
        micIcon.setImageResource(com.galroria.network.R.drawable.icon_microphone_choose);
        speakerText.setTextColor(Color.parseColor("#c4c4c4"));
        micText.setTextColor(Color.parseColor("#ffffff"));
        view.findViewById(com.galroria.network.R.id.speaker_mode_shadow).setVisibility(View.GONE);
        view.findViewById(com.galroria.network.R.id.microphone_mode_shadow).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.speaker_mode_content_layout).setVisibility(View.GONE);
        view.findViewById(com.galroria.network.R.id.microphone_mode_content_layout).setVisibility(View.VISIBLE);
        userData.eqMode = 0;
    }

    private void onEqBtn1Click(View v) {
        // The first argument is the zero-based band, the third is the one-based button number. For
        // example, button 3 passes 2 and 3.
        setEqbtns(0, true, 1);
    }

    private void onEqBtn2Click(View v) {
        setEqbtns(1, true, 2);
    }

    private void onEqBtn3Click(View v) {
        setEqbtns(2, true, 3);
    }

    private void onEqBtn4Click(View v) {
        setEqbtns(3, true, 4);
    }

    private void onEqBtn5Click(View v) {
        setEqbtns(4, true, 5);
    }

    private void onEqBtn6Click(View v) {
        setEqbtns(5, true, 6);
    }

    private void onEqBtn7Click(View v) {
        setEqbtns(6, true, 7);
    }

    private void onEqBtn8Click(View v) {
        setEqbtns(7, true, 8);
    }

    private void onDspDialogDismissed(DialogInterface dialog) {
        settingDspDialog = null;
        // afterDsp is set on the activity only when at least one Bluetooth device is listed. The
        // disconnect and the save of seekValues happen either way.
        if (UIApplication.bluetoothDeviceList.size() != 0) {
            ((MainActivity) getActivity()).afterDsp = true;
        }
        BleManager.getInstance().disconnect(connectedBleDevice);
        afterDisconnectDevice = false;
        // Slider values are saved after the disconnect. The disconnect does not change seekValues.
        saveBtnPress(seekValues);
    }

    private void sendBassVolume() {
        // Only the command byte is given, with no value. The same applies to treble and volume.
        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME_BASS.ordinal()));
    }

    private void sendTrebleVolume() {
        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME_TREBLE.ordinal()));
    }

    private void sendVolume() {
        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME.ordinal()));
    }

    private void onDspDeviceReady() {
        // The work mode command goes out with no value, unlike the mode switches, which pass 0 or
        // 4. The host must be a MainActivity, and settingDspDialog must be non-null at this point.
        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_WORK_MODE.ordinal()));
        ((MainActivity) getActivity()).hideLoadingDialog();
        ((MainActivity) getActivity()).showToast(getString(R.string.connected_devices));
        settingDspDialog.show();
    }

    /**
     * This lets code that holds only a fragment reference reopen the mode gate.
     */
    public static void allowModeChange(DeviceFragment fragment) {
        fragment.enableModeChange();
    }

    public static void callSendBassVolume(DeviceFragment fragment) {
        fragment.sendBassVolume();
    }
}
