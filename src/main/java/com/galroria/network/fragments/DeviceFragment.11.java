package com.galroria.network.fragments;
import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.customViews.AwEQChartView;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.utils.BleService;
import com.galroria.network.R;
import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Device screen that also takes VerticalSeekBar changes. Its settings dialog picks one of two
 * layouts by the Bluetooth device name found in uiDeivceList, then replays the stored BleService
 * state into that layout.
 */
public class DeviceFragment extends BaseFragment<FragmentDeviceBinding>
        implements VerticalSeekBar.OnSeekBarChangeListener {
    /**
     * Static, so every instance of this fragment reads and writes the same list.
     */
    public static List<UIDeivce> uiDeivceList = new ArrayList<>();
    View radio1;
    View radio2;
    View radio3;
    Dialog settingAwDialog;
    private BleService mChatService = null;
    /**
     * Cleared just before each layout replays its stored mode through performClick.
     */
    boolean isinitNoice = false;
    View view = null;


    /**
     * Builds the dialog only while settingAwDialog is null. Once it is built, later calls neither
     * rebuild it nor show it again. mChatService must be set before the first call, because its
     * fields are read while building.
     */
    private void showSettingAwDialog() {
        if(settingAwDialog == null) {
            String title = "";
            // Each Bluetooth entry that has a device overwrites title, so the last such entry in
            // the list wins. With none, title stays as initialised and the general layout is used.
            for (UIDeivce uiDeivce : uiDeivceList) {
                if (uiDeivce.getTypeName().equals(getString(com.galroria.network.R.string.bluetooth)) && uiDeivce.getBluetoothDevice() != null) {
                    // getAlias exists from API 30 (R); older versions fall back to getName.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        title = uiDeivce.getBluetoothDevice().getAlias();
                    } else {
                        title = uiDeivce.getBluetoothDevice().getName();
                    }
                }
            }

            // An "AW-86" title gets the layout with just two noise cards. Any other title gets the
            // layout with the EQ chart, the amp slider and five noise items.
            if (title.contains("AW-86")) {
                view = LayoutInflater.from(getActivity()).inflate(com.galroria.network.R.layout.dialog_setting_aw_83, null);

                CardView anc_strong_layout = view.findViewById(com.galroria.network.R.id.anc_strong_layout);
                CardView anc_weak_layout = view.findViewById(com.galroria.network.R.id.anc_weak_layout);

                ImageView anc_strong_img = view.findViewById(com.galroria.network.R.id.anc_strong_img);
                ImageView anc_weak_img = view.findViewById(com.galroria.network.R.id.anc_weak_img);
                TextView anc_strong_title = view.findViewById(com.galroria.network.R.id.anc_strong_title);
                TextView anc_strong_content = view.findViewById(com.galroria.network.R.id.anc_strong_content);
                TextView anc_weak_title = view.findViewById(com.galroria.network.R.id.anc_weak_title);
                TextView anc_weak_content = view.findViewById(com.galroria.network.R.id.anc_weak_content);
                isinitNoice = false;
                anc_strong_layout.setOnClickListener(new DeviceCardClickListener(this, anc_strong_img, anc_weak_img,
                        anc_strong_title, anc_strong_content, anc_weak_title, anc_weak_content,

                        anc_strong_layout, anc_weak_layout,0));

                anc_weak_layout.setOnClickListener(new DeviceCardClickListener(this, anc_strong_img, anc_weak_img,
                        anc_strong_title, anc_strong_content, anc_weak_title, anc_weak_content,
                        anc_strong_layout, anc_weak_layout,1));

                // Replays the stored envMode through the card's own listener, as if tapped. 0
                // selects the strong card and 1 the weak card; any other value clicks neither.
                if (mChatService.envMode == 0) {
                    anc_strong_layout.performClick();
                } else if (mChatService.envMode == 1) {
                    anc_weak_layout.performClick();
                }

                view.findViewById(com.galroria.network.R.id.close_btn).setOnClickListener(new DeviceFragmentClickListener(this, 0));

                view.findViewById(com.galroria.network.R.id.setting_btn).setOnClickListener(new DeviceFragmentClickListener(this, 1));

                view.findViewById(com.galroria.network.R.id.setting_close_btn).setOnClickListener(new DeviceFragmentClickListener(this, 2));

                // This layout has no radio_3, so radio3 keeps whatever it held before.
                radio1 = view.findViewById(com.galroria.network.R.id.radio_1);
                radio2 = view.findViewById(com.galroria.network.R.id.radio_2);

                view.findViewById(com.galroria.network.R.id.setting_item_1).setOnClickListener(new DeviceFragmentClickListener(this, 3));
                view.findViewById(com.galroria.network.R.id.setting_item_2).setOnClickListener(new DeviceFragmentClickListener(this, 4));
                view.findViewById(com.galroria.network.R.id.reset_item).setOnClickListener(new DeviceFragmentClickListener(this, 5));

            } else {
                view = LayoutInflater.from(getActivity()).inflate(com.galroria.network.R.layout.dialog_setting_aw, null);

                AwEQChartView eqChartChart = view.findViewById(com.galroria.network.R.id.eqChartChart);
                TextView eqValuetv = view.findViewById(com.galroria.network.R.id.eq_values_tv);
                eqChartChart.setOnDrawingListener(new AwEQChartView.OnDrawingListener() {
                    @Override
                    public void onDrawing(String content) {
                        eqValuetv.setText(content);
                    }
                });
                eqChartChart.setOnOprateListener(new ActionDispatcher(this, eqChartChart, 0));
                view.findViewById(com.galroria.network.R.id.close_btn).setOnClickListener(new DeviceFragmentClickListener2(this, 21));
                view.findViewById(com.galroria.network.R.id.setting_btn).setOnClickListener(new DeviceFragmentClickListener2(this, 22));
                view.findViewById(com.galroria.network.R.id.setting_close_btn).setOnClickListener(new DeviceFragmentClickListener2(this, 23));
                view.findViewById(com.galroria.network.R.id.custom_eq_close_btn).setOnClickListener(new DeviceFragmentClickListener2(this, 24));
                // The chart's reset image goes through MultiArgClickListener2, which also receives
                // the chart. The other buttons only get an action code.
                view.findViewById(com.galroria.network.R.id.custom_eq_reset_img).setOnClickListener(new MultiArgClickListener2(this, eqChartChart, 2));
                view.findViewById(com.galroria.network.R.id.reset_item).setOnClickListener(new DeviceFragmentClickListener2(this, 26));

                radio1 = view.findViewById(com.galroria.network.R.id.radio_1);
                radio2 = view.findViewById(com.galroria.network.R.id.radio_2);
                radio3 = view.findViewById(com.galroria.network.R.id.radio_3);

                view.findViewById(com.galroria.network.R.id.setting_item_1).setOnClickListener(new DeviceFragmentClickListener2(this, 27));
                view.findViewById(com.galroria.network.R.id.setting_item_2).setOnClickListener(new DeviceFragmentClickListener2(this, 28));
                view.findViewById(com.galroria.network.R.id.setting_item_3).setOnClickListener(new DeviceFragmentClickListener2(this, 29));

                SeekBar seekbar_amp = view.findViewById(com.galroria.network.R.id.seekbar_amp);
                // The slider starts at the device-side step for ampValue; onStopTrackingTouch maps
                // the step back.
                seekbar_amp.setProgress(BleService.AmpToDevice(mChatService.ampValue));
                seekbar_amp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Turns the step back into ampValue, inverted, with 7 as the top step.
                        // Progress 0 gives 1.0, 7 gives 0.0, and 3 gives about 0.571.
                        float ampValue = 1 - (seekBar.getProgress() / 7.0f);
                        getChatService(DeviceFragment.this).ampValue = ampValue;

                        // Sent only when the drag ends, so there is one write per gesture, not one
                        // per step. envMode and ancValue are read from the service at that moment.
                        // The ANC value and the slider step are each passed twice.
                        writeBluetoothDatas(WriteStatus(getChatService(DeviceFragment.this).envMode,
                                BleService.AncToDevice(getChatService(DeviceFragment.this).ancValue),
                                BleService.AncToDevice(getChatService(DeviceFragment.this).ancValue),
                                seekBar.getProgress(), seekBar.getProgress()));

                        LogUtils.e("test", "handle onStopTrackampv:" + getChatService(DeviceFragment.this).ampValue);
                    }
                });

                FrameLayout noise_ctl_layout1 = view.findViewById(com.galroria.network.R.id.noise_ctl_layout1);
                FrameLayout noise_ctl_layout2 = view.findViewById(com.galroria.network.R.id.noise_ctl_layout2);
                FrameLayout noise_ctl_layout3 = view.findViewById(com.galroria.network.R.id.noise_ctl_layout3);
                FrameLayout noise_ctl_layout4 = view.findViewById(com.galroria.network.R.id.noise_ctl_layout4);
                FrameLayout noise_ctl_layout5 = view.findViewById(com.galroria.network.R.id.noise_ctl_layout5);

                TextView noise_ctl_tv1 = view.findViewById(com.galroria.network.R.id.noise_ctl_tv1);
                TextView noise_ctl_tv2 = view.findViewById(com.galroria.network.R.id.noise_ctl_tv2);
                TextView noise_ctl_tv3 = view.findViewById(com.galroria.network.R.id.noise_ctl_tv3);
                TextView noise_ctl_tv4 = view.findViewById(com.galroria.network.R.id.noise_ctl_tv4);
                TextView noise_ctl_tv5 = view.findViewById(com.galroria.network.R.id.noise_ctl_tv5);

                ImageView noise_ctl_img1 = view.findViewById(com.galroria.network.R.id.noise_ctl_img1);
                ImageView noise_ctl_img2 = view.findViewById(com.galroria.network.R.id.noise_ctl_img2);
                ImageView noise_ctl_img3 = view.findViewById(com.galroria.network.R.id.noise_ctl_img3);
                ImageView noise_ctl_img4 = view.findViewById(com.galroria.network.R.id.noise_ctl_img4);
                ImageView noise_ctl_img5 = view.findViewById(com.galroria.network.R.id.noise_ctl_img5);

                // Cleared again before this layout replays envMode and eqIndex.
                isinitNoice = false;
                // each listener gets the clicked item's layout and text first
                noise_ctl_layout1.setOnClickListener(new NoiseControlClickListener(this, noise_ctl_layout1, noise_ctl_layout2,
                        noise_ctl_layout3, noise_ctl_layout4, noise_ctl_layout5,

                        noise_ctl_tv1, noise_ctl_tv2, noise_ctl_tv3, noise_ctl_tv4, noise_ctl_tv5,

                        noise_ctl_img1, noise_ctl_img2, noise_ctl_img3, noise_ctl_img4, noise_ctl_img5, 0));

                // In each item's listener, the clicked item's layout and text swap places with
                // item 1's in the argument list. The images always go in order 1..5, and the last
                // argument is the item's own index. The EQ items below follow the same pattern
                // with six entries.
                noise_ctl_layout2.setOnClickListener(new NoiseControlClickListener(this, noise_ctl_layout2, noise_ctl_layout1,
                        noise_ctl_layout3, noise_ctl_layout4, noise_ctl_layout5,
                        noise_ctl_tv2, noise_ctl_tv1, noise_ctl_tv3, noise_ctl_tv4, noise_ctl_tv5,
                        noise_ctl_img1, noise_ctl_img2, noise_ctl_img3, noise_ctl_img4, noise_ctl_img5, 1));

                noise_ctl_layout3.setOnClickListener(new NoiseControlClickListener(this, noise_ctl_layout3, noise_ctl_layout2,
                        noise_ctl_layout1, noise_ctl_layout4, noise_ctl_layout5,
                        noise_ctl_tv3, noise_ctl_tv2, noise_ctl_tv1, noise_ctl_tv4, noise_ctl_tv5,
                        noise_ctl_img1, noise_ctl_img2, noise_ctl_img3, noise_ctl_img4, noise_ctl_img5, 2));

                noise_ctl_layout4.setOnClickListener(new NoiseControlClickListener(this, noise_ctl_layout4, noise_ctl_layout2,
                        noise_ctl_layout3, noise_ctl_layout1, noise_ctl_layout5,

                        noise_ctl_tv4, noise_ctl_tv2, noise_ctl_tv3, noise_ctl_tv1, noise_ctl_tv5,

                        noise_ctl_img1, noise_ctl_img2, noise_ctl_img3, noise_ctl_img4, noise_ctl_img5, 3));

                noise_ctl_layout5.setOnClickListener(new NoiseControlClickListener(this, noise_ctl_layout5, noise_ctl_layout2,
                        noise_ctl_layout3, noise_ctl_layout4, noise_ctl_layout1,

                        noise_ctl_tv5, noise_ctl_tv2, noise_ctl_tv3, noise_ctl_tv4, noise_ctl_tv1,

                        noise_ctl_img1, noise_ctl_img2, noise_ctl_img3, noise_ctl_img4, noise_ctl_img5, 4));

                // envMode does not follow item order here: 4 selects item 1, 3 item 2, 0 item 3, 1
                // item 4 and 2 item 5. Any other value selects nothing. The listener index passed
                // above therefore differs from envMode.
                if (mChatService.envMode == 4) {
                    noise_ctl_layout1.performClick();
                } else if (mChatService.envMode == 3) {
                    noise_ctl_layout2.performClick();
                } else if (mChatService.envMode == 0) {
                    noise_ctl_layout3.performClick();
                } else if (mChatService.envMode == 1) {
                    noise_ctl_layout4.performClick();
                } else if (mChatService.envMode == 2) {
                    noise_ctl_layout5.performClick();
                }

                FrameLayout eq_ctl_layout1 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout1);
                FrameLayout eq_ctl_layout2 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout2);
                FrameLayout eq_ctl_layout3 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout3);
                FrameLayout eq_ctl_layout4 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout4);
                FrameLayout eq_ctl_layout5 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout5);
                FrameLayout eq_ctl_layout6 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout6);

                TextView eq_ctl_tv1 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv1);
                TextView eq_ctl_tv2 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv2);
                TextView eq_ctl_tv3 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv3);
                TextView eq_ctl_tv4 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv4);
                TextView eq_ctl_tv5 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv5);
                TextView eq_ctl_tv6 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv6);

                ImageView eq_ctl_img1 = view.findViewById(com.galroria.network.R.id.eq_ctl_img1);
                ImageView eq_ctl_img2 = view.findViewById(com.galroria.network.R.id.eq_ctl_img2);
                ImageView eq_ctl_img3 = view.findViewById(com.galroria.network.R.id.eq_ctl_img3);
                ImageView eq_ctl_img4 = view.findViewById(com.galroria.network.R.id.eq_ctl_img4);
                ImageView eq_ctl_img5 = view.findViewById(com.galroria.network.R.id.eq_ctl_img5);
                ImageView eq_ctl_img6 = view.findViewById(com.galroria.network.R.id.eq_ctl_img6);

                eq_ctl_layout1.setOnClickListener(new EqControlClickListener(this, eq_ctl_layout1, eq_ctl_layout2,
                        eq_ctl_layout3, eq_ctl_layout4, eq_ctl_layout5, eq_ctl_layout6,

                        eq_ctl_tv1, eq_ctl_tv2, eq_ctl_tv3, eq_ctl_tv4, eq_ctl_tv5, eq_ctl_tv6,

                        eq_ctl_img1, eq_ctl_img2, eq_ctl_img3, eq_ctl_img4, eq_ctl_img5, eq_ctl_img6, 0));

                eq_ctl_layout2.setOnClickListener(new EqControlClickListener(this, eq_ctl_layout2, eq_ctl_layout1,
                        eq_ctl_layout3, eq_ctl_layout4, eq_ctl_layout5, eq_ctl_layout6,

                        eq_ctl_tv2, eq_ctl_tv1, eq_ctl_tv3, eq_ctl_tv4, eq_ctl_tv5, eq_ctl_tv6,
                        eq_ctl_img1, eq_ctl_img2, eq_ctl_img3, eq_ctl_img4, eq_ctl_img5, eq_ctl_img6, 1));

                eq_ctl_layout3.setOnClickListener(new EqControlClickListener(this, eq_ctl_layout3, eq_ctl_layout2,
                        eq_ctl_layout1, eq_ctl_layout4, eq_ctl_layout5, eq_ctl_layout6,

                        eq_ctl_tv3, eq_ctl_tv2, eq_ctl_tv1, eq_ctl_tv4, eq_ctl_tv5, eq_ctl_tv6,
                        eq_ctl_img1, eq_ctl_img2, eq_ctl_img3, eq_ctl_img4, eq_ctl_img5, eq_ctl_img6, 2));

                eq_ctl_layout4.setOnClickListener(new EqControlClickListener(this, eq_ctl_layout4, eq_ctl_layout2,
                        eq_ctl_layout3, eq_ctl_layout1, eq_ctl_layout5, eq_ctl_layout6,

                        eq_ctl_tv4, eq_ctl_tv2, eq_ctl_tv3, eq_ctl_tv1, eq_ctl_tv5, eq_ctl_tv6,
                        eq_ctl_img1, eq_ctl_img2, eq_ctl_img3, eq_ctl_img4, eq_ctl_img5, eq_ctl_img6, 3));

                eq_ctl_layout5.setOnClickListener(new EqControlClickListener(this, eq_ctl_layout5, eq_ctl_layout2,
                        eq_ctl_layout3, eq_ctl_layout4, eq_ctl_layout1, eq_ctl_layout6,

                        eq_ctl_tv5, eq_ctl_tv2, eq_ctl_tv3, eq_ctl_tv4, eq_ctl_tv1, eq_ctl_tv6,
                        eq_ctl_img1, eq_ctl_img2, eq_ctl_img3, eq_ctl_img4, eq_ctl_img5, eq_ctl_img6, 4));

                // Item 6 goes through onEqItem6Click instead, which also receives the chart and
                // the tapped view.
                eq_ctl_layout6.setOnClickListener(v -> onEqItem6Click(eq_ctl_layout6, eq_ctl_layout2,
                        eq_ctl_layout3, eq_ctl_layout4, eq_ctl_layout5, eq_ctl_layout1,
                        eq_ctl_tv6, eq_ctl_tv2, eq_ctl_tv3, eq_ctl_tv4, eq_ctl_tv5, eq_ctl_tv1,
                        eq_ctl_img1, eq_ctl_img2, eq_ctl_img3, eq_ctl_img4, eq_ctl_img5, eq_ctl_img6,
                        eqChartChart, v));

                // eqIndex 0..5 maps directly to items 1..6; any other value selects nothing.
                if (mChatService.eqIndex == 0) {
                    eq_ctl_layout1.performClick();
                } else if (mChatService.eqIndex == 1) {
                    eq_ctl_layout2.performClick();
                } else if (mChatService.eqIndex == 2) {
                    eq_ctl_layout3.performClick();
                } else if (mChatService.eqIndex == 3) {
                    eq_ctl_layout4.performClick();
                } else if (mChatService.eqIndex == 4) {
                    eq_ctl_layout5.performClick();
                } else if (mChatService.eqIndex == 5) {
                    eq_ctl_layout6.performClick();
                }
            }
            // Created only after every listener is attached and the stored states are replayed, so
            // those replays run before the dialog appears.
            settingAwDialog = new Dialog(getActivity());
            settingAwDialog.setContentView(view);
            settingAwDialog.create();
            // Dismissal is reported to DeviceDismissHandler with code 5.
            settingAwDialog.setOnDismissListener(new DeviceDismissHandler(this, 5));
            // Neither the back key nor a touch outside dismisses the dialog.
            settingAwDialog.setCanceledOnTouchOutside(false);
            settingAwDialog.setCancelable(false);
            settingAwDialog.show();

            // The window layout is adjusted after show(): full width, height wrapped to content,
            // anchored to the bottom edge.
            Window window = settingAwDialog.getWindow();
            WindowManager.LayoutParams params = androidx.recyclerview.widget.a_2.d(mainService, R.drawable.dialog_bg, window);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
