package com.galroria.network.fragments;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import com.galroria.network.beans.DataSave;
import com.galroria.network.customViews.EQBezier;
import com.galroria.network.customViews.FlowLayout;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.utility.SendDataTransform;
import com.galroria.network.R;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that builds the DSP settings dialog and receives the eight EQ band seek bars' callbacks
 * through VerticalSeekBar.OnSeekBarChangeListener.
 */
public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> implements  VerticalSeekBar.OnSeekBarChangeListener{

    FrameLayout speakModeLayout,micModeLayout,eqCtrBtn2,eqCtrBtn3,eqCtrBtn4,eqCtrBtn5,eqCtrBtn6,eqCtrBtn7,eqCtrBtn8,eqCtrBtn1;
    ImageView eqCtrimg1,eqCtrimg2,eqCtrimg3,eqCtrimg4,eqCtrimg5,eqCtrimg6,eqCtrimg7,eqCtrimg8;
    TextView eqCtrTv1,eqCtrTv2,eqCtrTv3,eqCtrTv4,eqCtrTv5,eqCtrTv6,eqCtrTv7,eqCtrTv8;

    LinearLayout mode_btn1,mode_btn2,mode_btn3,mode_btn4;
    ImageView icon1,icon2,icon3,icon4,flow_shadow1,flow_shadow2,flow_shadow3,flow_shadow4;
    TextView flowtv1,flowtv2,flowtv3,flowtv4;
    FlowLayout modeFlow;
    Dialog settingDspDialog;
    AlertDialog dspDialog;
    EQBezier eqBezier;
    VerticalSeekBar eqSeekbar1,eqSeekbar2,eqSeekbar3,eqSeekbar4,eqSeekbar5,eqSeekbar6,eqSeekbar7,eqSeekbar8;
    ScrollView mainlayout;
    /**
     * Holds the values the listeners below store before sending them, so it reflects the last
     * user-made change rather than anything read back.
     */
    DataSave userData = new DataSave();
    View view = null;
    TextView title_tv;
    SeekBar seekbar_volume,seekbar_reverb,seekbar_echo,seekbar_bass,seekbar_treble,
            speaker_seekbar_volume,speaker_seekbar_bass,speaker_seekbar_treble;
    private List<VerticalSeekBar> seekBars = new ArrayList<>();
    /**
     * -1 means no EQ band control is pressed; it is reset each time the dialog is built.
     */
    private int currentPress = -1;

    /**
     * The body runs only while settingDspDialog is null, so the views, listeners and delayed
     * runnables are set up once; later calls change nothing.
     */
    private void showSettingDspDialog() {
        if (settingDspDialog == null) {

            // 255 is the fallback when nothing is stored, and it is also the only mode that
            // enables the band seek bars.
            userData.currentEqMode = sharedPreferences.getInt("KEY_EQ_MODE",255);

            // Inflated with a null root, so the root's own layout params are ignored and the
            // window attributes set further down decide the dialog size.
            view = LayoutInflater.from(getActivity()).inflate(com.galroria.network.R.layout.dialog_setting_dsp,null);
            currentPress = -1;
            mainlayout = view.findViewById(com.galroria.network.R.id.main_layout);
            eqCtrBtn1 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout1);
            // The second argument picks the action inside DeviceFragmentClickListener: 0 close,
            // 1–8 EQ buttons, 9 select, 10 reset, 11–14 mode buttons, 15 EQ close. A new button
            // needs an unused number.
            view.findViewById(com.galroria.network.R.id.close_btn_layout).setOnClickListener(new DeviceFragmentClickListener(this, 0));

            view.findViewById(com.galroria.network.R.id.select_btn_layout).setOnClickListener(new DeviceFragmentClickListener(this, 9));

            eqBezier = view.findViewById(com.galroria.network.R.id.eq_bezier);
            view.findViewById(com.galroria.network.R.id.reset_btn).setOnClickListener(new DeviceFragmentClickListener(this, 10));

            modeFlow = view.findViewById(com.galroria.network.R.id.mode_flow);
            flowtv1 = view.findViewById(com.galroria.network.R.id.flow_title_tv1);
            flowtv2 = view.findViewById(com.galroria.network.R.id.flow_title_tv2);
            flowtv3 = view.findViewById(com.galroria.network.R.id.flow_title_tv3);
            flowtv4 = view.findViewById(com.galroria.network.R.id.flow_title_tv4);

            flow_shadow1 = view.findViewById(com.galroria.network.R.id.flow_shadow1);
            flow_shadow2 = view.findViewById(com.galroria.network.R.id.flow_shadow2);
            flow_shadow3 = view.findViewById(com.galroria.network.R.id.flow_shadow3);
            flow_shadow4 = view.findViewById(com.galroria.network.R.id.flow_shadow4);

            icon1 = view.findViewById(com.galroria.network.R.id.icon1);
            icon2 = view.findViewById(com.galroria.network.R.id.icon2);
            icon3 = view.findViewById(com.galroria.network.R.id.icon3);
            icon4 = view.findViewById(com.galroria.network.R.id.icon4);

            mode_btn1 = view.findViewById(com.galroria.network.R.id.mode_btn1);
            mode_btn2 = view.findViewById(com.galroria.network.R.id.mode_btn2);
            mode_btn3 = view.findViewById(com.galroria.network.R.id.mode_btn3);
            mode_btn4 = view.findViewById(com.galroria.network.R.id.mode_btn4);

            mode_btn1.setOnClickListener(new DeviceFragmentClickListener(this, 11));
            mode_btn2.setOnClickListener(new DeviceFragmentClickListener(this, 12));
            mode_btn3.setOnClickListener(new DeviceFragmentClickListener(this, 13));
            mode_btn4.setOnClickListener(new DeviceFragmentClickListener(this, 14));

            // Runs after the four mode buttons and their views are looked up, which come just
            // before this call.
            addModeFlow();

            eqSeekbar1 = view.findViewById(com.galroria.network.R.id.eq_seekbar1);
            eqSeekbar2 = view.findViewById(com.galroria.network.R.id.eq_seekbar2);
            eqSeekbar3 = view.findViewById(com.galroria.network.R.id.eq_seekbar3);
            eqSeekbar4 = view.findViewById(com.galroria.network.R.id.eq_seekbar4);
            eqSeekbar5 = view.findViewById(com.galroria.network.R.id.eq_seekbar5);
            eqSeekbar6 = view.findViewById(com.galroria.network.R.id.eq_seekbar6);
            eqSeekbar7 = view.findViewById(com.galroria.network.R.id.eq_seekbar7);
            eqSeekbar8 = view.findViewById(com.galroria.network.R.id.eq_seekbar8);

            // Cleared first so the list always holds exactly these eight bars in band order.
            seekBars.clear();
            seekBars.add(eqSeekbar1);
            seekBars.add(eqSeekbar2);
            seekBars.add(eqSeekbar3);
            seekBars.add(eqSeekbar4);
            seekBars.add(eqSeekbar5);
            seekBars.add(eqSeekbar6);
            seekBars.add(eqSeekbar7);
            seekBars.add(eqSeekbar8);

            LinearLayout ll_1,ll_2,ll_3,ll_4,ll_5,ll_6,ll_7,ll_8;
            ll_1 = view.findViewById(com.galroria.network.R.id.ll_1);
            ll_2 = view.findViewById(com.galroria.network.R.id.ll_2);
            ll_3 = view.findViewById(com.galroria.network.R.id.ll_3);
            ll_4 = view.findViewById(com.galroria.network.R.id.ll_4);
            ll_5 = view.findViewById(com.galroria.network.R.id.ll_5);
            ll_6 = view.findViewById(com.galroria.network.R.id.ll_6);
            ll_7 = view.findViewById(com.galroria.network.R.id.ll_7);
            ll_8 = view.findViewById(com.galroria.network.R.id.ll_8);

            // The second argument counts from 1, while the listener index registered below counts
            // from 0.
            setLLLeft(ll_1,1);
            setLLLeft(ll_2,2);
            setLLLeft(ll_3,3);
            setLLLeft(ll_4,4);
            setLLLeft(ll_5,5);
            setLLLeft(ll_6,6);
            setLLLeft(ll_7,7);
            setLLLeft(ll_8,8);

            // The list position is the band index the listener reports, so reordering seekBars
            // changes which band each bar controls.
            for (int i = 0;i< seekBars.size();i++){
                seekBars.get(i).setOnSeekBarChangeListener(this,i);
            }



            // Values are loaded before the curve is drawn so the bezier starts from the same
            // numbers as the bars.
            initSeekValues();
            refreshBezier();
            // Band bars are editable only in mode 255; any preset mode locks them.
            enableSeekBar(userData.currentEqMode == 255);
            view.findViewById(com.galroria.network.R.id.eq_close_btn_layout).setOnClickListener(new DeviceFragmentClickListener(this, 15));

            title_tv = view.findViewById(com.galroria.network.R.id.title_tv);
            ImageView setting_btn = view.findViewById(com.galroria.network.R.id.setting_btn);

            // Runnable 5 fires two seconds after the dialog is first built.
            handler.postDelayed(new DeviceFragmentRunnable(this, 5),2000);

            seekbar_volume = view.findViewById(com.galroria.network.R.id.seekbar_volume);
            seekbar_echo = view.findViewById(com.galroria.network.R.id.seekbar_echo);
            seekbar_reverb = view.findViewById(com.galroria.network.R.id.seekbar_reverb);
            seekbar_bass = view.findViewById(com.galroria.network.R.id.seekbar_bass);
            seekbar_treble = view.findViewById(com.galroria.network.R.id.seekbar_treble);

            seekbar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Only user drags are stored and sent. Programmatic setProgress calls pass
                    // false here, so filling the bars from saved values does not send commands.
                    if (b) {
                        userData.micVolum = i;
                        // The command byte is the enum constant's ordinal, so reordering
                        // CyletoProtocol.Protocol changes what is sent. The (byte) cast keeps
                        // only the low 8 bits, so ordinals above 127 become negative.
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_VOLUME.ordinal(),i));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            seekbar_echo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        userData.micEcho = i;
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_ECHO.ordinal(), i));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            seekbar_reverb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        userData.micReverb = i;
                        // The reverb bar is stored as micReverb but carried by the
                        // BT_MIC_REPEAT_CNT command.
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_REPEAT_CNT.ordinal(), i));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            seekbar_bass.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        userData.micBass = i;
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_BASS.ordinal(), i));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            seekbar_treble.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        userData.micTreble = i;
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_TREBLE.ordinal(), i));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            speaker_seekbar_volume = view.findViewById(com.galroria.network.R.id.speaker_seekbar_volume);
            speaker_seekbar_bass = view.findViewById(com.galroria.network.R.id.speaker_seekbar_bass);
            speaker_seekbar_treble = view.findViewById(com.galroria.network.R.id.speaker_seekbar_treble);

            speaker_seekbar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        userData.speakVolum = i;
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SPEAK_EQ_VOLUME.ordinal(),i));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // The listeners are independent, so registering treble before bass has no effect on
            // behaviour.
            speaker_seekbar_treble.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        userData.speakTreble = i;
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SPEAK_EQ_TREBLE.ordinal(),i));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            speaker_seekbar_bass.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        userData.speakBass = i;
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SPEAK_EQ_BASS.ordinal(),i));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            speakModeLayout = view.findViewById(com.galroria.network.R.id.speaker_mode_layout);

            micModeLayout = view.findViewById(com.galroria.network.R.id.microphone_mode_layout);

            ImageView speaker_mode_img = view.findViewById(com.galroria.network.R.id.speaker_mode_img);
            ImageView microphone_mode_img = view.findViewById(com.galroria.network.R.id.microphone_mode_img);

            TextView speaker_mode_tv = view.findViewById(com.galroria.network.R.id.speaker_mode_tv);
            TextView microphone_mode_tv = view.findViewById(com.galroria.network.R.id.microphone_mode_tv);

            // The last argument is 1 for the speaker tab and 0 for the microphone tab. Both
            // listeners get the same four views so either tab can restyle both.
            speakModeLayout.setOnClickListener(new DeviceFragmentModeClickListener(this, speaker_mode_img, microphone_mode_img, speaker_mode_tv, microphone_mode_tv, 1));

            micModeLayout.setOnClickListener(new DeviceFragmentModeClickListener(this, speaker_mode_img, microphone_mode_img, speaker_mode_tv, microphone_mode_tv, 0));

            eqCtrBtn2 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout2);
            eqCtrBtn3 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout3);
            eqCtrBtn4 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout4);
            eqCtrBtn5 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout5);
            eqCtrBtn6 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout6);
            eqCtrBtn7 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout7);
            eqCtrBtn8 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout8);

            eqCtrTv1 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv1);
            eqCtrTv2 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv2);
            eqCtrTv3 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv3);
            eqCtrTv4 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv4);
            eqCtrTv5 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv5);
            eqCtrTv6 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv6);
            eqCtrTv7 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv7);
            eqCtrTv8 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv8);

            eqCtrimg1 = view.findViewById(com.galroria.network.R.id.eq_ctl_img1);
            eqCtrimg2 = view.findViewById(com.galroria.network.R.id.eq_ctl_img2);
            eqCtrimg3 = view.findViewById(com.galroria.network.R.id.eq_ctl_img3);
            eqCtrimg4 = view.findViewById(com.galroria.network.R.id.eq_ctl_img4);
            eqCtrimg5 = view.findViewById(com.galroria.network.R.id.eq_ctl_img5);
            eqCtrimg6 = view.findViewById(com.galroria.network.R.id.eq_ctl_img6);
            eqCtrimg7 = view.findViewById(com.galroria.network.R.id.eq_ctl_img7);
            eqCtrimg8 = view.findViewById(com.galroria.network.R.id.eq_ctl_img8);

            eqCtrBtn1.setOnClickListener(new DeviceFragmentClickListener(this, 1));
            eqCtrBtn2.setOnClickListener(new DeviceFragmentClickListener(this, 2));
            eqCtrBtn3.setOnClickListener(new DeviceFragmentClickListener(this, 3));
            eqCtrBtn4.setOnClickListener(new DeviceFragmentClickListener(this, 4));
            eqCtrBtn5.setOnClickListener(new DeviceFragmentClickListener(this, 5));
            eqCtrBtn6.setOnClickListener(new DeviceFragmentClickListener(this, 6));
            eqCtrBtn7.setOnClickListener(new DeviceFragmentClickListener(this, 7));
            eqCtrBtn8.setOnClickListener(new DeviceFragmentClickListener(this, 8));

            // The drawable below comes from the imported R class, while every view id here comes
            // from com.galroria.network.R; the two are separate resource classes.
            settingDspDialog = new Dialog(getActivity());
            settingDspDialog.setContentView(view);
            settingDspDialog.create();

            settingDspDialog.setOnDismissListener(new DeviceFragmentDismissListener(this, 0));
            // Neither outside taps nor the back key dismiss the dialog, so it closes only through
            // its own buttons or code.
            settingDspDialog.setCanceledOnTouchOutside(false);
            settingDspDialog.setCancelable(false);
            Window mWindow = settingDspDialog.getWindow();
            mWindow.setBackgroundDrawable(mainService.getResources().getDrawable(R.drawable.dialog_bg));
            // The height is the screen height minus 100 dp. For example, on a 2400 px screen where
            // dip2px returns 300 for 100 dp, the window is 2100 px tall and sits at the bottom.
            WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
            layoutParams.height = DeviceUtil.getScreenHeight(getActivity()) - DeviceUtil.dip2px(getActivity(), 100.0F);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setGravity(Gravity.BOTTOM);
            // This must come after the tab listeners are set above, because performClick runs them
            // to style the tabs as if tapped. eqMode 2 selects the microphone tab; any other value
            // selects the speaker tab.
            if (userData.eqMode == 2) {
                micModeLayout.performClick();
            } else {
                speakModeLayout.performClick();
            }
            // Marks the button that matches the stored mode, translated by getRealEqMode. The
            // value 255 is passed through that translation too.
            setEqbtns(getRealEqMode(userData.currentEqMode),false,9);

            // Sent with only the BT_EQ_MODE command byte and no value argument.
            writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_EQ_MODE.ordinal()));

            // Closes the other dialog if one was created, so the two are not shown at once.
            if (dspDialog != null) {
                dspDialog.dismiss();
            }
            // Runnables 1 to 4 fire one second apart, in that order, starting a second after the
            // mode command above.
            handler.postDelayed(new DeviceFragmentRunnable(this, 1),1000);
            handler.postDelayed(new DeviceFragmentRunnable(this, 2),2000);
            handler.postDelayed(new DeviceFragmentRunnable(this, 3),3000);
            handler.postDelayed(new DeviceFragmentRunnable(this, 4),4000);
        }
    }

    // Static bridges called by the listener and runnable classes of this fragment.
    public static void onDspModeViewsClick(DeviceFragment fragment, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, View view) {
        fragment.applyDspModeViews(imageView, imageView2, textView, textView2, view);
    }

    public static void onSettingAwDismiss(DeviceFragment fragment, DialogInterface dialogInterface) {
        fragment.onSettingAwDismissed(dialogInterface);
    }

    public static void onConnectedDialogClick(DeviceFragment fragment, View view) {
        fragment.onConnectedDialogClicked(view);
    }

    /**
     * Returns null for null or empty input and for text that is not a number; parse failures are
     * logged. Decimals are truncated toward zero, so "12.7" gives 12 and "-0.5" gives 0.
     * Whitespace-only input trims to "" and fails to parse. Per Java casting rules, "NaN" gives 0
     * and "Infinity" gives Integer.MAX_VALUE.
     */
    @Nullable
    private Integer tryParseRemoteControlVolume(@Nullable String rawValue) {
        if (TextUtils.isEmpty(rawValue)) {
            return null;
        }
        try {
            return (int) Double.parseDouble(rawValue.trim());
        } catch (NumberFormatException e) {
            LogUtils.e("RemoteControlVolume", "parse volume failed value=" + rawValue, e);
            return null;
        }
    }

    public static void onSettingDspSelectClick(DeviceFragment fragment, View view) {
        fragment.selectSettingDsp(view);
    }

    public static void onDspDialogClick(DeviceFragment fragment, View view) {
        fragment.onDspDialogClicked(view);
    }

    /**
     * Overload for dialog list or button callbacks; the View version above handles view clicks.
     */
    public static void onConnectedDialogClick(DeviceFragment fragment, DialogInterface dialogInterface, int i) {
        fragment.onConnectedOptionSelected(dialogInterface, i);
    }

    public static void onSettingDspCloseClick(DeviceFragment fragment, View view) {
        fragment.closeSettingDsp(view);
    }

    public static void onDeviceAiDatasOption(DeviceFragment fragment, DialogInterface dialogInterface, int i) {
        fragment.handleDeviceAiDatasOption(dialogInterface, i);
    }

    public static void onSettingAwClick(DeviceFragment fragment, View view) {
        fragment.onSettingAwClicked(view);
    }

    public static void onSettingDspResetClick(DeviceFragment fragment, View view) {
        fragment.resetSettingDsp(view);
    }

    public static void onInitViewsClick(DeviceFragment fragment, View view) {
        fragment.onInitViewsClicked(view);
    }

    /**
     * The list is a raw type, so its element type is not checked here.
     */
    public static void onMultiroomDeviceClick(DeviceFragment fragment, List list, SWDevice sWDevice, View view) {
        fragment.onMultiroomDeviceSelected(list, sWDevice, view);
    }

    public static void onConnectedDialogDismiss(DeviceFragment fragment, DialogInterface dialogInterface) {
        fragment.onConnectedDialogDismissed(dialogInterface);
    }
}
