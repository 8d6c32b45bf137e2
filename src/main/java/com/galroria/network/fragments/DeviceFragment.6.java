package com.galroria.network.fragments;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.utils.BleService;
import com.galroria.network.R;

/**
 * Fragment with the device's settings toggles, noise-mode buttons and EQ preset buttons. Each
 * control updates its own UI and pushes the matching state to the device through BleService.
 */
public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> implements VerticalSeekBar.OnSeekBarChangeListener {

    /**
     * Starts out null. It must be assigned before any toggle or selection handler runs, because
     * each one reads or writes fields on it without a null check.
     */
    private BleService mChatService = null;


    View radio2;
    View radio3;
    /**
     * The shadow views are found through this field, not through the view parameter the handlers
     * receive. It must hold the inflated root before any handler runs, or findViewById throws a
     * NullPointerException.
     */
    View view = null;

    /**
     * Flips the touch setting and sends all four settings together in one packet. The device gets
     * the full set every time, never just the one that changed.
     */
    private void toggleTouch(View v) {
        mChatService.settingsData.touch = !mChatService.settingsData.touch;
        radio2.setBackgroundResource(mChatService.settingsData.touch ? com.galroria.network.R.drawable.radio_hl : com.galroria.network.R.drawable.radio_df);
        // The order is fixed as lightSensor, touch, autoShutdown, alwaysOn, and each value is
        // converted by SettingToDevice. Every settings write here uses the same order.
        writeBluetoothDatas(WriteSettings(SettingToDevice(mChatService.settingsData.lightSensor),
                SettingToDevice(mChatService.settingsData.touch),
                SettingToDevice(mChatService.settingsData.autoShutdown),
                SettingToDevice(mChatService.settingsData.alwaysOn)));
    }
    /**
     * Flips the always-on setting, updates radio3 and sends all four settings, the same way
     * toggleTouch does.
     */
    private void toggleAlwaysOn(View v) {
        mChatService.settingsData.alwaysOn = !mChatService.settingsData.alwaysOn;
        // This drawable mapping runs the opposite way to radio2: radio3 shows radio_df when
        // alwaysOn is true and radio_hl when it is false.
        radio3.setBackgroundResource(mChatService.settingsData.alwaysOn ? com.galroria.network.R.drawable.radio_df : com.galroria.network.R.drawable.radio_hl);
        writeBluetoothDatas(WriteSettings(SettingToDevice(mChatService.settingsData.lightSensor),
                SettingToDevice(mChatService.settingsData.touch),
                SettingToDevice(mChatService.settingsData.autoShutdown),
                SettingToDevice(mChatService.settingsData.alwaysOn)));
    }



    /**
     * Shared by every noise-mode handler. While false, a handler only repaints the buttons and
     * then sets it to true, so whichever handler runs first sends nothing to the device. Every
     * later call from any of them sends a status packet.
     */
    boolean isinitNoice = false;
    /**
     * Plays the same role for the EQ handlers. The first EQ handler to run only updates the UI,
     * and every later one also writes the EQ mode.
     */
    boolean isinitEq = false;
    /**
     * Repaints the noise-mode row with the first shadow showing. Once the initial call has passed,
     * it also sends envMode 4.
     */
    private void onAwCloseSelected (
            FrameLayout awCloselBtnLayout,
            FrameLayout awIndoorBtnLayout,
            FrameLayout awFlyingBtnLayout,
            FrameLayout awBusBtnLayout,
            FrameLayout awOutDoorBtnLayout,
            TextView awCloseTxt,
            TextView awIndoorTxt,
            TextView awFlyingTxt,
            TextView awBusTxt,
            TextView awOutDoorTxt,
            ImageView awCloseImg,
            ImageView awIndoorImg,
            ImageView awFlyingImg,
            ImageView awBusImg,
            ImageView awOutDoorImg,
            View view
    ) {

        // Background, shadow, text colour and icon are each set for every button on every call.
        // Nothing depends on the row's previous state.
        awCloselBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        awIndoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awFlyingBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awBusBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awOutDoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_1)).setVisibility(View.VISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_2)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_3)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_4)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_5)).setVisibility(View.INVISIBLE);
        // "#FFC4C4C4" is fully opaque ARGB light grey. Color.parseColor accepts both the 8-digit
        // and the 6-digit form.
        awCloseTxt.setTextColor(Color.WHITE);
        awIndoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awFlyingTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awBusTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awOutDoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awCloseImg.setImageResource(com.galroria.network.R.drawable.icon_aw_close);
        awIndoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_indoor_df);
        awFlyingImg.setImageResource(com.galroria.network.R.drawable.icon_aw_flying_df);
        awBusImg.setImageResource(com.galroria.network.R.drawable.icon_aw_bus_df);
        awOutDoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_outdoor_df);

        // When the flag is set, this is a real selection, so the new mode goes to the device. On
        // the first call the flag is false and only the UI changes.
        if(isinitNoice) {
            mChatService.envMode = 4;
            // A status packet carries envMode, then ancValue converted by AncToDevice twice, then
            // ampValue converted by AmpToDevice twice. Changing the mode resends the current ANC
            // and amp values unchanged.
            writeBluetoothDatas(WriteStatus(
                    mChatService.envMode,
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AmpToDevice(mChatService.ampValue),
                    BleService.AmpToDevice(mChatService.ampValue)));
        }
        // This is set after the check, so the very first call never writes. Moving it above the if
        // would make that first call send a packet too.
        isinitNoice = true;
    }

    /**
     * Repaints the EQ row with eq_shadow_1 showing. After the initial call it also sets eqIndex to
     * 0 and writes that mode.
     */
    private void onEqListenSelected (
            FrameLayout eqListenBtnLayout,
            FrameLayout eqPopBtnLayout,
            FrameLayout eqHiviBtnLayout,
            FrameLayout eqRockBtnLayout,
            FrameLayout eqJazzBtnLayout,
            FrameLayout eqCustomizeBtnLayout,
            TextView eqListenTxt,
            TextView eqPopTxt,
            TextView eqHiviTxt,
            TextView eqRockTxt,
            TextView eqJazzTxt,
            TextView eqCustomizeTxt,
            ImageView eqListenImg,
            ImageView eqPopImg,
            ImageView eqHiviImg,
            ImageView eqRockImg,
            ImageView eqJazzImg,
            ImageView eqCustomizeImg,
            View view
    ) {
        eqListenBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        eqPopBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqHiviBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqRockBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqJazzBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqCustomizeBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        ((View)this.view.findViewById(com.galroria.network.R.id.eq_shadow_1)).setVisibility(View.VISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.eq_shadow_2)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.eq_shadow_3)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.eq_shadow_4)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.eq_shadow_5)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.eq_shadow_6)).setVisibility(View.INVISIBLE);
        eqListenTxt.setTextColor(Color.WHITE);
        eqPopTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqHiviTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqRockTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqJazzTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqCustomizeTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqListenImg.setImageResource(com.galroria.network.R.drawable.icon_aw_listen);
        eqPopImg.setImageResource(com.galroria.network.R.drawable.icon_aw_pop_df);
        eqHiviImg.setImageResource(com.galroria.network.R.drawable.icon_aw_hivi_df);
        eqRockImg.setImageResource(com.galroria.network.R.drawable.icon_aw_rock_df);
        eqJazzImg.setImageResource(com.galroria.network.R.drawable.icon_aw_jazz_df);
        eqCustomizeImg.setImageResource(com.galroria.network.R.drawable.icon_aw_customize_df);

        // eqIndex is written only on non-initial calls, so the stored index and the device stay as
        // they were on the first call.
        if(isinitEq) {
            mChatService.eqIndex = 0;
            WriteEqMode(mChatService.eqIndex);
        }
        isinitEq = true;
    }

    /**
     * Repaints the EQ row with eq_shadow_2 showing and the pop icon highlighted. After the initial
     * call it writes eqIndex 1.
     */
    private void onEqPopSelected (
            FrameLayout eqListenBtnLayout,
            FrameLayout eqPopBtnLayout,
            FrameLayout eqHiviBtnLayout,
            FrameLayout eqRockBtnLayout,
            FrameLayout eqJazzBtnLayout,
            FrameLayout eqCustomizeBtnLayout,
            TextView eqListenTxt,
            TextView eqPopTxt,
            TextView eqHiviTxt,
            TextView eqRockTxt,
            TextView eqJazzTxt,
            TextView eqCustomizeTxt,
            ImageView eqListenImg,
            ImageView eqPopImg,
            ImageView eqHiviImg,
            ImageView eqRockImg,
            ImageView eqJazzImg,
            ImageView eqCustomizeImg,
            View view

    ) {
        eqListenBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        eqPopBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqHiviBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqRockBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqJazzBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqCustomizeBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        ((View)this.view.findViewById(com.galroria.network.R.id.eq_shadow_2)).setVisibility(View.VISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.eq_shadow_1)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.eq_shadow_3)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.eq_shadow_4)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.eq_shadow_5)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.eq_shadow_6)).setVisibility(View.INVISIBLE);
        eqListenTxt.setTextColor(Color.WHITE);
        eqPopTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqHiviTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqRockTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqJazzTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqCustomizeTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqListenImg.setImageResource(com.galroria.network.R.drawable.icon_aw_listen_df);
        eqPopImg.setImageResource(com.galroria.network.R.drawable.icon_aw_pop);
        eqHiviImg.setImageResource(com.galroria.network.R.drawable.icon_aw_hivi_df);
        eqRockImg.setImageResource(com.galroria.network.R.drawable.icon_aw_rock_df);
        eqJazzImg.setImageResource(com.galroria.network.R.drawable.icon_aw_jazz_df);
        eqCustomizeImg.setImageResource(com.galroria.network.R.drawable.icon_aw_customize_df);

        if(isinitEq) {
            // eqIndex is stored on the service before the write, so other readers of mChatService
            // see the same index that was sent.
            mChatService.eqIndex = 1;
            WriteEqMode(mChatService.eqIndex);
        }
        isinitEq = true;
    }

    /**
     * Repaints the noise-mode row with shadow_2 showing and the indoor icon set to its chosen
     * state. After the initial call it sends envMode 3.
     */
    private void onAwIndoorSelected (
            FrameLayout awCloselBtnLayout,
            FrameLayout awIndoorBtnLayout,
            FrameLayout awFlyingBtnLayout,
            FrameLayout awBusBtnLayout,
            FrameLayout awOutDoorBtnLayout,
            TextView awCloseTxt,
            TextView awIndoorTxt,
            TextView awFlyingTxt,
            TextView awBusTxt,
            TextView awOutDoorTxt,
            ImageView awCloseImg,
            ImageView awIndoorImg,
            ImageView awFlyingImg,
            ImageView awBusImg,
            ImageView awOutDoorImg,
            View view
    ) {
        awCloselBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        awIndoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awFlyingBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awBusBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awOutDoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_2)).setVisibility(View.VISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_1)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_3)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_4)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_5)).setVisibility(View.INVISIBLE);
        awCloseTxt.setTextColor(Color.WHITE);
        awIndoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awFlyingTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awBusTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awOutDoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awCloseImg.setImageResource(com.galroria.network.R.drawable.icon_aw_close_df);
        awIndoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_indoor_chose);
        awFlyingImg.setImageResource(com.galroria.network.R.drawable.icon_aw_flying_df);
        awBusImg.setImageResource(com.galroria.network.R.drawable.icon_aw_bus_df);
        awOutDoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_outdoor_df);


        if(isinitNoice) {
            // envMode is kept on the service as well as sent. A later AmpToDevice or AncToDevice
            // change can then be resent with the same mode.
            mChatService.envMode = 3;
            writeBluetoothDatas(WriteStatus(
                    mChatService.envMode,
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AmpToDevice(mChatService.ampValue),
                    BleService.AmpToDevice(mChatService.ampValue)));
        }
        isinitNoice = true;
    }



    /**
     * Sets the weak and strong icons and the colours and elevation of both level cards. After the
     * initial call it sends envMode 1 along with the current ANC and amp values.
     */
    private void onNoiseLevelSelected(ImageView lowNoiseValue, ImageView hightNoiseValue, TextView lowNoiseTxtSelected, TextView hightNoiseTxtSelected,
                                      TextView lowNoiseTxt, TextView hightNoiseTxt, CardView lowNoiseBg, CardView hightNoiseBg, View view) {
        lowNoiseValue.setImageResource(com.galroria.network.R.drawable.icon_aw_noise_weak);
        hightNoiseValue.setImageResource(com.galroria.network.R.drawable.icon_aw_noise_strong);
        lowNoiseTxtSelected.setTextColor(Color.parseColor("#C4C4C4"));
        hightNoiseTxtSelected.setTextColor(Color.parseColor("#C4C4C4"));
        lowNoiseTxt.setTextColor(Color.parseColor("#ffffff"));
        hightNoiseTxt.setTextColor(Color.parseColor("#ffffff"));
        lowNoiseBg.setCardBackgroundColor(Color.parseColor("#F4F4F4"));
        // The high card gets the red background and elevation 10, and the low card gets a flat
        // light background with elevation 0. This raises the high card above the low one.
        hightNoiseBg.setCardBackgroundColor(Color.parseColor("#F25252"));
        lowNoiseBg.setCardElevation(0);
        hightNoiseBg.setCardElevation(10);

        if(isinitNoice) {
            // This handler shares isinitNoice with the mode buttons. If it runs first, the first
            // mode button pressed afterwards does send its mode.
            mChatService.envMode = 1;
            writeBluetoothDatas(WriteStatus(
                    mChatService.envMode,
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AmpToDevice(mChatService.ampValue),
                    BleService.AmpToDevice(mChatService.ampValue)));
        }
        isinitNoice = true;
    }


    /**
     * Repaints the noise-mode row with shadow_3 showing and the flying icon highlighted. After the
     * initial call it sends envMode 0.
     */
    private void onAwFlyingSelected(FrameLayout awCloselBtnLayout,
                                    FrameLayout awIndoorBtnLayout,
                                    FrameLayout awFlyingBtnLayout,
                                    FrameLayout awBusBtnLayout,
                                    FrameLayout awOutDoorBtnLayout,
                                    TextView awCloseTxt,
                                    TextView awIndoorTxt,
                                    TextView awFlyingTxt,
                                    TextView awBusTxt,
                                    TextView awOutDoorTxt,
                                    ImageView awCloseImg,
                                    ImageView awIndoorImg,
                                    ImageView awFlyingImg,
                                    ImageView awBusImg,
                                    ImageView awOutDoorImg,
                                    View view) {
        awCloselBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        awIndoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awFlyingBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awBusBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awOutDoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_3)).setVisibility(View.VISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_2)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_1)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_4)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_5)).setVisibility(View.INVISIBLE);
        awCloseTxt.setTextColor(Color.WHITE);
        awIndoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awFlyingTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awBusTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awOutDoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awCloseImg.setImageResource(com.galroria.network.R.drawable.icon_aw_close_df);
        awIndoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_indoor_df);
        awFlyingImg.setImageResource(com.galroria.network.R.drawable.icon_aw_flying);
        awBusImg.setImageResource(com.galroria.network.R.drawable.icon_aw_bus_df);
        awOutDoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_outdoor_df);


        if(isinitNoice) {
            // envMode 0 is sent through the same five-field status packet as every other mode.
            mChatService.envMode = 0;
            writeBluetoothDatas(WriteStatus(
                    mChatService.envMode,
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AmpToDevice(mChatService.ampValue),
                    BleService.AmpToDevice(mChatService.ampValue)));
        }
        isinitNoice = true;
    }
    /**
     * Repaints the noise-mode row with shadow_4 showing and the bus icon highlighted. After the
     * initial call it sends envMode 1.
     */
    private void onAwBusSelected(FrameLayout awCloselBtnLayout,
                                 FrameLayout awIndoorBtnLayout,
                                 FrameLayout awFlyingBtnLayout,
                                 FrameLayout awBusBtnLayout,
                                 FrameLayout awOutDoorBtnLayout,
                                 TextView awCloseTxt,
                                 TextView awIndoorTxt,
                                 TextView awFlyingTxt,
                                 TextView awBusTxt,
                                 TextView awOutDoorTxt,
                                 ImageView awCloseImg,
                                 ImageView awIndoorImg,
                                 ImageView awFlyingImg,
                                 ImageView awBusImg,
                                 ImageView awOutDoorImg,
                                 View view

    ) {
        awCloselBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        awIndoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awFlyingBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awBusBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awOutDoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_4)).setVisibility(View.VISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_2)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_3)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_1)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_5)).setVisibility(View.INVISIBLE);
        awCloseTxt.setTextColor(Color.WHITE);
        awIndoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awFlyingTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awBusTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awOutDoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awCloseImg.setImageResource(com.galroria.network.R.drawable.icon_aw_close_df);
        awIndoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_indoor_df);
        awFlyingImg.setImageResource(com.galroria.network.R.drawable.icon_aw_flying_df);
        awBusImg.setImageResource(com.galroria.network.R.drawable.icon_aw_bus);
        awOutDoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_outdoor_df);


        if(isinitNoice) {
            // onNoiseLevelSelected writes this same value 1, so the device receives an identical
            // packet from either handler.
            mChatService.envMode = 1;
            writeBluetoothDatas(WriteStatus(
                    mChatService.envMode,
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AmpToDevice(mChatService.ampValue),
                    BleService.AmpToDevice(mChatService.ampValue)));
        }
        isinitNoice = true;
    }

    /**
     * Repaints the noise-mode row with shadow_5 showing and the outdoor icon highlighted. After
     * the initial call it sends envMode 2.
     */
    private void onAwOutdoorSelected(FrameLayout awCloselBtnLayout,
                                     FrameLayout awIndoorBtnLayout,
                                     FrameLayout awFlyingBtnLayout,
                                     FrameLayout awBusBtnLayout,
                                     FrameLayout awOutDoorBtnLayout,
                                     TextView awCloseTxt,
                                     TextView awIndoorTxt,
                                     TextView awFlyingTxt,
                                     TextView awBusTxt,
                                     TextView awOutDoorTxt,
                                     ImageView awCloseImg,
                                     ImageView awIndoorImg,
                                     ImageView awFlyingImg,
                                     ImageView awBusImg,
                                     ImageView awOutDoorImg,
                                     View view
    ) {
        awCloselBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        awIndoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awFlyingBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awBusBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awOutDoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_5)).setVisibility(View.VISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_2)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_3)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_4)).setVisibility(View.INVISIBLE);
        ((View)this.view.findViewById(com.galroria.network.R.id.shadow_1)).setVisibility(View.INVISIBLE);
        awCloseTxt.setTextColor(Color.WHITE);
        awIndoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awFlyingTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awBusTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awOutDoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awCloseImg.setImageResource(com.galroria.network.R.drawable.icon_aw_close_df);
        awIndoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_indoor_df);
        awFlyingImg.setImageResource(com.galroria.network.R.drawable.icon_aw_flying_df);
        awBusImg.setImageResource(com.galroria.network.R.drawable.icon_aw_bus_df);
        awOutDoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_outdoor);


        if(isinitNoice) {
            // The modes written by this row are flying 0, bus 1, outdoor 2, indoor 3 and close 4.
            mChatService.envMode = 2;
            writeBluetoothDatas(WriteStatus(
                    mChatService.envMode,
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AmpToDevice(mChatService.ampValue),
                    BleService.AmpToDevice(mChatService.ampValue)));
        }
        isinitNoice = true;
    }


}
