/*
 * Drives a screen that edits a six-band parametric equalizer on a connected device. Each band has
 * a frequency, a boost and a Q value, held in the connection service's DeviceValuesBean and edited
 * through seek bars and one-step arrow images. Every seek bar change writes the new value into
 * that shared bean and redraws all six band curves from it. A band goes to the device as a text
 * command through writeDatas when a drag ends, an arrow is released or a delayed send from control
 * setup fires. Values also come in through applyEqEvent ('@'-separated strings carried by an
 * EqEvent) and applyEqImportEvent (a text file the user picks, read in onActivityResult), and both
 * then re-run initEqCtrs and setchartData; a stored switch gates the whole screen through
 * setViewsEnable.
 */
package com.galroria.hiviswans.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.galroria.hiviswans.R;
import com.galroria.hiviswans.activitys.MainActivity;
import com.galroria.hiviswans.beans.DeviceValuesBean;
import com.galroria.hiviswans.beans.EqEvent;
import com.galroria.hiviswans.beans.EqImportEvent;
import com.galroria.hiviswans.databinding.FragmentParametricEqBinding;
import com.galroria.hiviswans.utils.FileUtils;
import io.flutter.adapter.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment whose view is inflated by the base class's setContentView into binding; handler,
 * sharedPreferences and binding are not declared here and come from BaseFragment.
 */
public class ParametricEqFragment extends BaseFragment<FragmentParametricEqBinding> {
    /**
     * Preference key for the on/off switch; every read of it in this class defaults to true, so
     * with no stored value the controls start enabled.
     */
    public static final String PARAMETRIC_EQ_SWITCH = "parametricEqSwitch";
    /**
     * Set by the cast in initViews, so the host activity has to be a MainActivity; every band read
     * and write goes through its connection service.
     */
    MainActivity mainActivity;
    /**
     * Guards listener wiring in initOneEqCtr. It stays false until band 6 has been wired, so the
     * first full initEqCtrs pass attaches listeners to all six bands and later passes only push
     * values into the existing controls.
     */
    boolean hasInitSeekerbar = false;
    boolean canChangeValue = false;
    volatile Thread stepThread;
    /**
     * Mirror of the switch state, written by setViewsEnable and read by updateCurrentSelectingEqUi
     * to choose normal or dimmed colors and whether the selected band's shadow shows.
     */
    boolean enableAction = true;

    /**
     * Wires the screen after inflation. The switch listener is attached before setChecked, so
     * restoring a stored value that differs from the switch's current state fires it; if the state
     * already matches, CompoundButton fires no callback, and the 1000 ms runnable below applies
     * the stored state either way. Later posts redraw the chart after 2000 ms.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initViews() {
        mainActivity = (MainActivity) getActivity();
        // Each toggle first restyles the screen, then persists the new state, which the delayed
        // runnable and restoreViewsEnable read back.
        binding.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setViewsEnable(isChecked);
            // commit() writes synchronously and returns only after the write, unlike apply().
            sharedPreferences.edit().putBoolean(PARAMETRIC_EQ_SWITCH, isChecked).commit();
        });
        binding.switchView.setChecked(sharedPreferences.getBoolean(PARAMETRIC_EQ_SWITCH, true));
        // setViewsEnable never touches the switch, so it stays usable while everything else is
        // dimmed.
        binding.switchView.setEnabled(true);
        // Re-reads the stored state 1000 ms later and applies it through setViewsEnable, so the
        // enable styling runs at least once even when setChecked fired no callback.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setViewsEnable(sharedPreferences.getBoolean(PARAMETRIC_EQ_SWITCH, true));
            }
        }, 1000);
        // Both handlers do nothing unless a device is connected; exportImg opens the file picker
        // in importEqFile.
        binding.resetImg.setOnClickListener(v -> showResetEqDialog());
        binding.exportImg.setOnClickListener(v -> importEqFile());
        // initchart runs before initEqCtrs so the axes, fixed ranges and styling are in place
        // before the progress changes in initEqCtrs push the first curve data into lineChart.
        initchart();
        initEqCtrs();

        // Switch artwork follows the stored "isEnglish" flag; with the key absent it defaults to
        // true and picks switch_selector.
        binding.switchView.setBackgroundResource(sharedPreferences.getBoolean("isEnglish", true) ? R.drawable.switch_selector : R.drawable.switch_selector_chinese);
        // Redraws all six curves from the bean 2000 ms after setup, after the 1000 ms enable pass;
        // refreshChartData passes isSend false, so nothing is sent.
        handler.postDelayed(() -> {refreshChartData();}, 2000);
        //各段EQ选中点击事件
        binding.levelOneLayout.setOnClickListener(v -> selectEqIndex0());
        // Bands 1, 5 and 6 listen on their layouts and bands 2 to 4 on their image views; each
        // handler maps to a zero-based index, so band 1 is index 0 and band 6 is index 5.
        binding.levelTwoImg.setOnClickListener(v -> selectEqIndex1());
        binding.levelThreeImg.setOnClickListener(v -> selectEqIndex2());
        binding.levelFourImg.setOnClickListener(v -> selectEqIndex3());
        binding.levelFiveLayout.setOnClickListener(v -> selectEqIndex4());
        binding.levelSixLayout.setOnClickListener(v -> selectEqIndex5());
    }

    /**
     * Configures lineChart as a display-only chart: touch, drag and zoom are off, the x axis is
     * fixed at 0 to 320, the left axis at −12 to 12, and the right axis, legend and description
     * are hidden.
     */
    private void initchart() {

        binding.lineChart.setBackgroundColor(Color.parseColor("#1d1d1d"));
        binding.lineChart.getDescription().setEnabled(false);

        binding.lineChart.setTouchEnabled(false);
        binding.lineChart.setDragEnabled(false);
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setPinchZoom(false);

        XAxis xAxis = binding.lineChart.getXAxis();

        // Setting both limits stops the axis from rescaling to each new data set, so curves keep
        // one scale between redraws.
        xAxis.setAxisMaximum(320f);
        xAxis.setAxisMinimum(0f);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With force set to true, exactly five evenly spaced labels are drawn; over 0 to 320 the
        // step is 320 / (5 − 1) = 80, giving 0, 80, 160, 240 and 320.
        xAxis.setLabelCount(5, true);
        // Keeps the first and last labels (0 and 320) inside the chart bounds instead of letting
        // them clip at the edges.
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setGridLineWidth(2f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineColor(Color.parseColor("#DF542A"));
        xAxis.setGridColor(Color.parseColor("#DF542A"));
        // Dashed vertical grid lines; the arguments are dash length, gap length and phase, and
        // only the gap is passed through FileUtils.dip2px first.
        xAxis.enableGridDashedLine(30, FileUtils.dip2px(getActivity(), 118), 80);

        YAxis leftAxis = binding.lineChart.getAxisLeft();
        YAxis rightAxis = binding.lineChart.getAxisRight();

        rightAxis.setEnabled(false);
        // A symmetric fixed range puts the zero line at the vertical center, and every band's
        // curve shares this one scale.
        leftAxis.setAxisMaximum(12f);
        leftAxis.setAxisMinimum(-12f);
        leftAxis.setDrawGridLines(false);
        // Zero line drawn in the same accent color as the axis line, marking 0 on the left axis.
        leftAxis.setDrawZeroLine(true);
        leftAxis.setAxisLineWidth(2f);
        leftAxis.setZeroLineColor(Color.parseColor("#DF542A"));
        leftAxis.setZeroLineWidth(2f);
        leftAxis.setAxisLineColor(Color.parseColor("#DF542A"));
        leftAxis.setTextColor(Color.WHITE);
        // Nine forced labels over −12 to 12 give a step of 24 / 8 = 3: −12, −9, −6, −3, 0, 3, 6,
        // 9, 12.
        leftAxis.setLabelCount(9, true);

        // Plays a 300 ms horizontal reveal animation on the chart.
        binding.lineChart.animateX(300);
        binding.lineChart.getLegend().setEnabled(false);
    }

    /**
     * Loads the bean's six bands into their controls and, on the first full pass, attaches the
     * listeners. Returns at once while the service or its bean is null, which also leaves the
     * listeners unattached until a later call. Frequency progress is the frequency itself, boost
     * progress is tenths offset by 120, and Q progress is tenths; each band's listeners invert
     * those mappings. Every progress change updates label, bean and chart at once, while the
     * device write happens on drag end or arrow release.
     */
    private void initEqCtrs() {
        // Both the service and its bean are needed; without either, the controls keep their layout
        // defaults.
        if (mainActivity.getConnectBleService() == null || mainActivity.getConnectBleService().deviceValuesBean == null) {
            return;
        }
        // Band 1's starting values; initOneEqCtr only uses them to set text and progress, and the
        // listeners afterwards write straight into the bean.
        float f1 = mainActivity.getConnectBleService().deviceValuesBean.getF1();
        float b1 = mainActivity.getConnectBleService().deviceValuesBean.getB1();
        float q1 = mainActivity.getConnectBleService().deviceValuesBean.getQ1();
        // Band 1: the arguments come in three groups of value text, left arrow, right arrow, seek
        // bar and listener, for frequency, boost and Q in that order, matching initOneEqCtr's
        // parameters.
        initOneEqCtr(1, f1, b1, q1, binding.freqValueTv, binding.freqLeftImg, binding.freqRightImg, binding.freqSeekbarProgress, new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Label and F1 take the raw progress, so after a slider change the frequency is a
                // whole number.
                binding.freqValueTv.setText("" + seekBar.getProgress());
                mainActivity.getConnectBleService().deviceValuesBean.setF1(seekBar.getProgress());
                setchartData(1, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends band 1 when the finger lifts, so a drag produces one device write instead
                // of one per progress step.
                writeDatas(1);
            }
        }, binding.boostValueTv, binding.boostLeftImg, binding.boostRightImg, binding.boostSeekbarProgress, new OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Inverts the boost mapping: progress 85 gives (85 − 120) / 10 = −3.5, progress
                // 120 gives 0.0 and progress 0 gives −12.0.
                float value = (float) (progress - 120) / 10f;
                binding.boostValueTv.setText("" + FileUtils.getKeepLastOneNumberAfterLittlePoint(value));
                // Stores the converted boost; writeDatas later multiplies it back by 10, so −3.5
                // is sent as −35.
                mainActivity.getConnectBleService().deviceValuesBean.setB1(value);
                setchartData(1, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(1);
            }
        }, binding.factorValueTv, binding.factorLeftImg, binding.factorRightImg, binding.factorSeekbarProgress, new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Q in tenths: progress 20 gives 2.0 and progress 0 gives 0.0.
                float value = (float) progress / 10f;
                binding.factorValueTv.setText("" + FileUtils.getKeepLastOneNumberAfterLittlePoint(value));

                mainActivity.getConnectBleService().deviceValuesBean.setQ1(value);
                setchartData(1, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(1);
            }
        });

        float f2 = mainActivity.getConnectBleService().deviceValuesBean.getF2();
        float b2 = mainActivity.getConnectBleService().deviceValuesBean.getB2();
        float q2 = mainActivity.getConnectBleService().deviceValuesBean.getQ2();
        // Band 2 follows band 1's pattern with its own views, bean fields and band index.
        initOneEqCtr(2, f2, b2, q2, binding.freqValueTv2, binding.freqLeftImg2, binding.freqRightImg2, binding.freqSeekbarProgress2, new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                binding.freqValueTv2.setText("" + progress);
                mainActivity.getConnectBleService().deviceValuesBean.setF2(seekBar.getProgress());
                setchartData(2, true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(2);
            }
        }, binding.boostValueTv2, binding.boostLeftImg2, binding.boostRightImg2, binding.boostSeekbarProgress2, new OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                float value = (float) (progress - 120) / 10f;
                binding.boostValueTv2.setText("" + FileUtils.getKeepLastOneNumberAfterLittlePoint(value));
                mainActivity.getConnectBleService().deviceValuesBean.setB2(value);
                setchartData(2, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(2);
            }
        }, binding.factorValueTv2, binding.factorLeftImg2, binding.factorRightImg2, binding.factorSeekbarProgress2, new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                float value = (float) progress / 10f;
                binding.factorValueTv2.setText("" + FileUtils.getKeepLastOneNumberAfterLittlePoint(value));
                mainActivity.getConnectBleService().deviceValuesBean.setQ2(value);
                setchartData(2, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                writeDatas(2);
            }
        });

        float f3 = mainActivity.getConnectBleService().deviceValuesBean.getF3();
        float b3 = mainActivity.getConnectBleService().deviceValuesBean.getB3();
        float q3 = mainActivity.getConnectBleService().deviceValuesBean.getQ3();
        // Band 3, same three mappings and send-on-release as band 1.
        initOneEqCtr(3, f3, b3, q3, binding.freqValueTv3, binding.freqLeftImg3, binding.freqRightImg3, binding.freqSeekbarProgress3, new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                binding.freqValueTv3.setText("" + progress);

                mainActivity.getConnectBleService().deviceValuesBean.setF3(seekBar.getProgress());
                setchartData(3, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(3);
            }
        }, binding.boostValueTv3, binding.boostLeftImg3, binding.boostRightImg3, binding.boostSeekbarProgress3, new OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                float value = (float) (progress - 120) / 10f;
                binding.boostValueTv3.setText("" + FileUtils.getKeepLastOneNumberAfterLittlePoint(value));
                mainActivity.getConnectBleService().deviceValuesBean.setB3(value);
                setchartData(3, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(3);
            }
        }, binding.factorValueTv3, binding.factorLeftImg3, binding.factorRightImg3, binding.factorSeekbarProgress3, new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                float value = (float) progress / 10f;
                binding.factorValueTv3.setText("" + FileUtils.getKeepLastOneNumberAfterLittlePoint(value));
                mainActivity.getConnectBleService().deviceValuesBean.setQ3(value);
                setchartData(3, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(3);
            }
        });

        float f4 = mainActivity.getConnectBleService().deviceValuesBean.getF4();
        float b4 = mainActivity.getConnectBleService().deviceValuesBean.getB4();
        float q4 = mainActivity.getConnectBleService().deviceValuesBean.getQ4();
        // Band 4, same wiring with its own views and fields.
        initOneEqCtr(4, f4, b4, q4, binding.freqValueTv4, binding.freqLeftImg4, binding.freqRightImg4, binding.freqSeekbarProgress4, new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                binding.freqValueTv4.setText("" + progress);
                mainActivity.getConnectBleService().deviceValuesBean.setF4(seekBar.getProgress());
                setchartData(4, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(4);
            }
        }, binding.boostValueTv4, binding.boostLeftImg4, binding.boostRightImg4, binding.boostSeekbarProgress4, new OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                float value = (float) (progress - 120) / 10f;
                binding.boostValueTv4.setText("" + FileUtils.getKeepLastOneNumberAfterLittlePoint(value));
                mainActivity.getConnectBleService().deviceValuesBean.setB4(value);
                setchartData(4, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(4);
            }
        }, binding.factorValueTv4, binding.factorLeftImg4, binding.factorRightImg4, binding.factorSeekbarProgress4, new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                float value = (float) progress / 10f;
                binding.factorValueTv4.setText("" + FileUtils.getKeepLastOneNumberAfterLittlePoint(value));
                mainActivity.getConnectBleService().deviceValuesBean.setQ4(value);
                setchartData(4, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(4);
            }
        });

        float f5 = mainActivity.getConnectBleService().deviceValuesBean.getF5();
        float b5 = mainActivity.getConnectBleService().deviceValuesBean.getB5();
        float q5 = mainActivity.getConnectBleService().deviceValuesBean.getQ5();
        // Bands 5 and 6 are wired and loaded like the others even when the check below hides their
        // panels, so their delayed writes from initOneEqCtr are still scheduled.
        initOneEqCtr(5, f5, b5, q5, binding.freqValueTv5, binding.freqLeftImg5, binding.freqRightImg5, binding.freqSeekbarProgress5, new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                binding.freqValueTv5.setText("" + progress);
                mainActivity.getConnectBleService().deviceValuesBean.setF5(seekBar.getProgress());
                setchartData(5, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(5);
            }
        }, binding.boostValueTv5, binding.boostLeftImg5, binding.boostRightImg5, binding.boostSeekbarProgress5, new OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                float value = (float) (progress - 120) / 10f;
                binding.boostValueTv5.setText("" + FileUtils.getKeepLastOneNumberAfterLittlePoint(value));
                mainActivity.getConnectBleService().deviceValuesBean.setB5(value);
                setchartData(5, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(5);
            }
        }, binding.factorValueTv5, binding.factorLeftImg5, binding.factorRightImg5, binding.factorSeekbarProgress5, new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                float value = (float) progress / 10f;
                binding.factorValueTv5.setText("" + FileUtils.getKeepLastOneNumberAfterLittlePoint(value));
                mainActivity.getConnectBleService().deviceValuesBean.setQ5(value);
                setchartData(5, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(5);
            }
        });

        float f6 = mainActivity.getConnectBleService().deviceValuesBean.getF6();
        float b6 = mainActivity.getConnectBleService().deviceValuesBean.getB6();
        float q6 = mainActivity.getConnectBleService().deviceValuesBean.getQ6();
        initOneEqCtr(6, f6, b6, q6, binding.freqValueTv6, binding.freqLeftImg6, binding.freqRightImg6, binding.freqSeekbarProgress6, new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                binding.freqValueTv6.setText("" + progress);
                mainActivity.getConnectBleService().deviceValuesBean.setF6(seekBar.getProgress());
                setchartData(6, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(6);
            }
        }, binding.boostValueTv6, binding.boostLeftImg6, binding.boostRightImg6, binding.boostSeekbarProgress6, new OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                float value = (float) (progress - 120) / 10f;
                binding.boostValueTv6.setText("" + FileUtils.getKeepLastOneNumberAfterLittlePoint(value));
                mainActivity.getConnectBleService().deviceValuesBean.setB6(value);
                setchartData(6, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(6);
            }
        }, binding.factorValueTv6, binding.factorLeftImg6, binding.factorRightImg6, binding.factorSeekbarProgress6, new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                float value = (float) progress / 10f;
                binding.factorValueTv6.setText("" + FileUtils.getKeepLastOneNumberAfterLittlePoint(value));
                mainActivity.getConnectBleService().deviceValuesBean.setQ6(value);
                setchartData(6, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                writeDatas(6);
            }
        });
        // Visibility of bands 5 and 6 follows the name of the first connected device: either of
        // the two checked spellings shows them, any other name hides them with INVISIBLE, which
        // keeps their layout space. With no connected device the visibility is left as it was.
        if (mainActivity.getConnectBleService().connectedDeviceInfoBeanList.size() != 0) {
            if (mainActivity.getConnectBleService().connectedDeviceInfoBeanList.get(0).getmClient().getName().contains("SUB12") ||
                    mainActivity.getConnectBleService().connectedDeviceInfoBeanList.get(0).getmClient().getName().contains("Sub12")) {
                binding.levelFiveLayout.setVisibility(View.VISIBLE);
                binding.levelSixLayout.setVisibility(View.VISIBLE);
                binding.paddingFive.setVisibility(View.VISIBLE);
                binding.paddingSix.setVisibility(View.VISIBLE);
            } else {
                binding.levelFiveLayout.setVisibility(View.INVISIBLE);
                binding.levelSixLayout.setVisibility(View.INVISIBLE);
                binding.paddingFive.setVisibility(View.INVISIBLE);
                binding.paddingSix.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Wires one band's three controls and loads a starting value into each. position is the
     * one-based band number used for sends. Each control is a seek bar with a left and a right
     * arrow image; a press steps the bar by one and a release sends the band. Listener wiring is
     * skipped once hasInitSeekerbar is true, but the value loading and the delayed send run on
     * every call.
     */
    private void initOneEqCtr(int position, float f, float b, float q,
                              TextView freqView, ImageView freqLeftImg, ImageView freqRightImg, SeekBar freqSeekBar, OnSeekBarChangeListener freqSeekBarListener,
                              TextView boostView, ImageView boostLeftImg, ImageView boostRightImg, SeekBar boostSeekBar, OnSeekBarChangeListener boostSeekBarListener,
                              TextView factorView, ImageView factorLeftImg, ImageView factorRightImg, SeekBar factorSeekBar, OnSeekBarChangeListener factorSeekBarListener) {
        if (!hasInitSeekerbar) {
            // ACTION_DOWN moves the bar one step, which fires the bar's listener and so updates
            // label, bean and chart; only the press is handled, so holding the arrow does not
            // repeat and ACTION_MOVE is ignored.
            freqLeftImg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Stops stepping down at progress 0.
                        if (freqSeekBar.getProgress() > 0) {
                            freqSeekBar.setProgress(freqSeekBar.getProgress() - 1);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Each branch calls writeDatas with the same number as position, so the
                        // chain acts like writeDatas(position); a position outside 1 to 6 sends
                        // nothing.
                        if (position == 1) {
                            writeDatas(1);
                        } else if (position == 2) {
                            writeDatas(2);
                        } else if (position == 3) {
                            writeDatas(3);
                        } else if (position == 4) {
                            writeDatas(4);
                        } else if (position == 5) {
                            writeDatas(5);
                        } else if (position == 6) {
                            writeDatas(6);
                        }
                    }
                    // Returning false leaves the event unconsumed, so the image's own onTouchEvent
                    // still runs after this listener.
                    return false;
                }
            });
            freqRightImg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // SeekBar clamps setProgress to its max, so presses at the top leave the
                        // value unchanged and the release still sends the band.
                        freqSeekBar.setProgress(freqSeekBar.getProgress() + 1);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (position == 1) {
                            writeDatas(1);
                        } else if (position == 2) {
                            writeDatas(2);
                        } else if (position == 3) {
                            writeDatas(3);
                        } else if (position == 4) {
                            writeDatas(4);
                        } else if (position == 5) {
                            writeDatas(5);
                        } else if (position == 6) {
                            writeDatas(6);
                        }
                    }
                    return false;
                }
            });
            // The bar listener is attached before the setProgress calls at the end of this method,
            // so loading values below already runs through it.
            freqSeekBar.setOnSeekBarChangeListener(freqSeekBarListener);
            boostLeftImg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (boostSeekBar.getProgress() > 0) {
                            boostSeekBar.setProgress(boostSeekBar.getProgress() - 1);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (position == 1) {
                            writeDatas(1);
                        } else if (position == 2) {
                            writeDatas(2);
                        } else if (position == 3) {
                            writeDatas(3);
                        } else if (position == 4) {
                            writeDatas(4);
                        } else if (position == 5) {
                            writeDatas(5);
                        } else if (position == 6) {
                            writeDatas(6);
                        }
                    }
                    return false;
                }
            });
            boostRightImg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        boostSeekBar.setProgress(boostSeekBar.getProgress() + 1);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (position == 1) {
                            writeDatas(1);
                        } else if (position == 2) {
                            writeDatas(2);
                        } else if (position == 3) {
                            writeDatas(3);
                        } else if (position == 4) {
                            writeDatas(4);
                        } else if (position == 5) {
                            writeDatas(5);
                        } else if (position == 6) {
                            writeDatas(6);
                        }
                    }
                    return false;
                }
            });
            // Boost bar listener; its arrows above step the offset progress, so one press changes
            // the boost by 0.1.
            boostSeekBar.setOnSeekBarChangeListener(boostSeekBarListener);
            factorLeftImg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (factorSeekBar.getProgress() > 0) {
                            factorSeekBar.setProgress(factorSeekBar.getProgress() - 1);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (position == 1) {
                            writeDatas(1);
                        } else if (position == 2) {
                            writeDatas(2);
                        } else if (position == 3) {
                            writeDatas(3);
                        } else if (position == 4) {
                            writeDatas(4);
                        } else if (position == 5) {
                            writeDatas(5);
                        } else if (position == 6) {
                            writeDatas(6);
                        }
                    }
                    return false;
                }
            });
            factorRightImg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        factorSeekBar.setProgress(factorSeekBar.getProgress() + 1);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (position == 1) {
                            writeDatas(1);
                        } else if (position == 2) {
                            writeDatas(2);
                        } else if (position == 3) {
                            writeDatas(3);
                        } else if (position == 4) {
                            writeDatas(4);
                        } else if (position == 5) {
                            writeDatas(5);
                        } else if (position == 6) {
                            writeDatas(6);
                        }
                    }
                    return false;
                }
            });
            // Q bar listener; one arrow press changes Q by 0.1.
            factorSeekBar.setOnSeekBarChangeListener(factorSeekBarListener);
            // Flips only on band 6, the last band initEqCtrs wires, so all six bands are wired in
            // the first full pass and none again later.
            if (position == 6) {
                hasInitSeekerbar = true;
            }
        }
        // Cast truncates toward zero: 100.9 becomes 100 for both the label and the progress.
        int freq = (int) f;

        freqView.setText("" + freq);
        // Boost and Q labels show the raw float here, for example "-3.5"; if the setProgress below
        // moves the bar, its listener overwrites the label with its own formatting.
        boostView.setText("" + b);
        factorView.setText("" + q);
        // Because the listeners are attached, a progress that differs from the bar's current one
        // fires onProgressChanged, which writes the bar-derived value back into the bean and
        // redraws the chart. For example, F1 = 100.9 with the bar at 0 ends as F1 = 100; when the
        // bar is already at that progress, no callback fires and the bean keeps its value.
        freqSeekBar.setProgress(freq);
        // Example: b = −3.5 gives (int)(−35.0) + 120 = 85, and b = −12 gives 0; the cast truncates
        // before the offset, so −3.55 gives −35 + 120 = 85 as well.
        boostSeekBar.setProgress((int) (10f * b) + 120);//先*10再+120，使进度不为负数
        // q = 2.0 gives progress 20; anything finer than a tenth is dropped by the cast, so 2.05
        // gives 20.
        factorSeekBar.setProgress((int) (q * 10f));
        // Schedules a send of this band position × 200 ms later: band 1 at 200 ms up to band 6 at
        // 1200 ms, spacing out the six writes of one initEqCtrs pass. writeDatas reads the bean
        // when the task runs, so it sends the values as they are then, including any the listeners
        // wrote back above.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                writeDatas(position);
            }
        }, (position * 200));

    }

    /**
     * Band selection is ignored while the switch is off. The zero-based index is stored on the
     * custom chart view eqChartChart, and updateCurrentSelectingEqUi reads it back from there, so
     * the two must agree on numbering.
     */
    private void selectEqIndex0() {
        if (!binding.switchView.isChecked())
            return;
        binding.eqChartChart.selectedEqIndex = 0;
        updateCurrentSelectingEqUi();
    }

    /**
     * Same as selectEqIndex0 for band 2; the next four methods do the same for indices 2 to 5.
     */
    private void selectEqIndex1() {
        if (!binding.switchView.isChecked())
            return;
        binding.eqChartChart.selectedEqIndex = 1;
        updateCurrentSelectingEqUi();
    }

    private void selectEqIndex2() {
        if (!binding.switchView.isChecked())
            return;
        binding.eqChartChart.selectedEqIndex = 2;
        updateCurrentSelectingEqUi();
    }

    private void selectEqIndex3() {
        if (!binding.switchView.isChecked())
            return;
        binding.eqChartChart.selectedEqIndex = 3;
        updateCurrentSelectingEqUi();
    }

    private void selectEqIndex4() {
        if (!binding.switchView.isChecked())
            return;
        binding.eqChartChart.selectedEqIndex = 4;
        updateCurrentSelectingEqUi();
    }

    private void selectEqIndex5() {
        if (!binding.switchView.isChecked())
            return;
        binding.eqChartChart.selectedEqIndex = 5;
        updateCurrentSelectingEqUi();
    }

    /**
     * Shows a yes/no dialog only when the service exists and has at least one connected device;
     * otherwise the tap does nothing. Yes sends a fixed command to the device through the service;
     * this method changes neither the bean nor the controls.
     */
    private void showResetEqDialog() {
        if (mainActivity.getConnectBleService() == null || mainActivity.getConnectBleService().connectedDeviceInfoBeanList.size() == 0)
            return;
        new AlertDialog.Builder(getActivity()).setTitle(getResources().getString(R.string.prompt))
                .setMessage(getResources().getString(R.string.reset_eq_message))
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // getBytes() uses the platform default charset; the command is plain
                        // ASCII, so each character becomes one byte.
                        mainActivity.getConnectBleService().writeDatas("@A1:aa".getBytes());
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Opens the system content picker for plain text, again only when the service exists and a
     * device is connected. CATEGORY_OPENABLE limits the results to content that
     * ContentResolver.openInputStream can read, which readBytes relies on.
     */
    private void importEqFile() {
        if (mainActivity.getConnectBleService() == null || mainActivity.getConnectBleService().connectedDeviceInfoBeanList.size() == 0)
            return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);   //Intent.ACTION_GET_CONTENT "android.intent.action.GET_CONTENT"
        intent.setType("file/*.txt");
        intent.setType("text/plain");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Request code 0 is the case onActivityResult handles; changing one requires changing the
        // other.
        startActivityForResult(intent, 0);
    }

    /**
     * Redraws the six curves from the bean without sending; index 0 matches no band in writeDatas
     * anyway.
     */
    private void refreshChartData() {
        setchartData(0, false);
    }

    /**
     * Rebuilds all six curves from the shared bean on every call, whichever band changed, and
     * hands the same data sets to both lineChart and eqChartChart. Does nothing while the service
     * or bean is null. With isSend true it then sends currentChangedIndex through writeDatas,
     * which ignores indices outside 1 to 6.
     */
    public void setchartData(int currentChangedIndex, boolean isSend) {
        LogUtils.e("test", "setbinding.chartData");
        if (mainActivity.getConnectBleService() != null && mainActivity.getConnectBleService().deviceValuesBean != null) {
            DeviceValuesBean deviceValuesBean = mainActivity.getConnectBleService().deviceValuesBean;
            float f1 = deviceValuesBean.getF1();
            float b1 = deviceValuesBean.getB1();
            float q1 = deviceValuesBean.getQ1();

            float f2 = deviceValuesBean.getF2();
            float b2 = deviceValuesBean.getB2();
            float q2 = deviceValuesBean.getQ2();

            float f3 = deviceValuesBean.getF3();
            float b3 = deviceValuesBean.getB3();
            float q3 = deviceValuesBean.getQ3();


            float f4 = deviceValuesBean.getF4();
            float b4 = deviceValuesBean.getB4();
            float q4 = deviceValuesBean.getQ4();

            float f5 = deviceValuesBean.getF5();
            float b5 = deviceValuesBean.getB5();
            float q5 = deviceValuesBean.getQ5();

            float f6 = deviceValuesBean.getF6();
            float b6 = deviceValuesBean.getB6();
            float q6 = deviceValuesBean.getQ6();

            // List order fixes both the color per band and the order eqChartChart receives them
            // in: index 0 is band 1 with R.color.colorGreen through index 5 as band 6 with
            // R.color.colorGray.
            List<ILineDataSet> dataSets = new ArrayList<>();
            ILineDataSet iLineDataSet1 = createLineDataSet(f1, b1, q1, mainActivity.getResources().getColor(R.color.colorGreen));
            dataSets.add(iLineDataSet1);
            ILineDataSet iLineDataSet2 = createLineDataSet(f2, b2, q2, mainActivity.getResources().getColor(R.color.colorBrown));
            dataSets.add(iLineDataSet2);
            ILineDataSet iLineDataSet3 = createLineDataSet(f3, b3, q3, mainActivity.getResources().getColor(R.color.colorYellow));
            dataSets.add(iLineDataSet3);
            ILineDataSet iLineDataSet4 = createLineDataSet(f4, b4, q4, mainActivity.getResources().getColor(R.color.colorBlue));
            dataSets.add(iLineDataSet4);
            ILineDataSet iLineDataSet5 = createLineDataSet(f5, b5, q5, mainActivity.getResources().getColor(R.color.colorPurple));
            dataSets.add(iLineDataSet5);
            ILineDataSet iLineDataSet6 = createLineDataSet(f6, b6, q6, mainActivity.getResources().getColor(R.color.colorGray));
            dataSets.add(iLineDataSet6);
            LineData data = new LineData(dataSets);

            // setData replaces the previous LineData entirely; invalidate() is what makes the
            // chart redraw with it.
            binding.lineChart.setData(data);
            binding.lineChart.invalidate();
            // Bands 5 and 6 are always in the data here; the device-name check in initEqCtrs only
            // affects the visibility of their control panels.
            binding.eqChartChart.setEqBeanList(dataSets);

            if (isSend) {
                writeDatas(currentChangedIndex);
            }
        }
    }

    /**
     * Handles the file picked in importEqFile. The whole file is read, decoded and split on the
     * literal text "Fc"; piece 0, everything before the first "Fc", is discarded and pieces 1 to 6
     * become the band strings with spaces removed. Nothing is converted to numbers here: the
     * strings are posted as a sticky EqImportEvent for applyEqImportEvent to parse. Any other
     * result code, a null Intent or another request code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("test", "onActivityResulteq:");
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 0:
                    try {
                        byte[] fileBytes = readBytes(data.getData());
                        // Decoded with the platform default charset.
                        String dataString = new String(fileBytes);
                        // split takes a regex, but "Fc" has no special characters, so it splits on
                        // that exact text; trailing empty pieces are dropped by split.
                        String[] eqStrs = dataString.split("Fc");
                        for (int i = 0; i < eqStrs.length; i++) {
                            LogUtils.e("test", "" + i + "bytes:" + eqStrs[i]);
                        }
                        // A band string left empty means the file had no segment for that band;
                        // applyEqImportEvent then sets only that band's boost to 0.
                        String eq1 = "";
                        String eq2 = "";
                        String eq3 = "";
                        String eq4 = "";
                        String eq5 = "";
                        String eq6 = "";
                        // With n pieces there are n − 1 bands. Only the last segment present is
                        // cut at "Filter"; earlier ones keep their tail up to the next "Fc".
                        // Example: "x Fc 100 Hz Gain -3.5 dB Q 2.00" splits into 2 pieces, giving
                        // eq1 = "100HzGain-3.5dBQ2.00" and eq2 to eq6 empty.
                        if (eqStrs.length == 2) {
                            // trim removes leading and trailing whitespace including line breaks,
                            // but replace removes only ordinary spaces, so a line break inside a
                            // segment stays in the string.
                            String segment = eqStrs[1].trim().replace(" ", "");
                            eq1 = segment.split("Filter")[0];
                        } else if (eqStrs.length == 3) {
                            eq1 = eqStrs[1].trim().replace(" ", "");
                            eq2 = eqStrs[2].trim().replace(" ", "").split("Filter")[0];
                        } else if (eqStrs.length == 4) {
                            eq1 = eqStrs[1].trim().replace(" ", "");
                            eq2 = eqStrs[2].trim().replace(" ", "");
                            eq3 = eqStrs[3].trim().replace(" ", "").split("Filter")[0];
                        } else if (eqStrs.length == 5) {
                            eq1 = eqStrs[1].trim().replace(" ", "");
                            eq2 = eqStrs[2].trim().replace(" ", "");
                            eq3 = eqStrs[3].trim().replace(" ", "");
                            eq4 = eqStrs[4].trim().replace(" ", "").split("Filter")[0];
                        } else if (eqStrs.length == 6) {
                            eq1 = eqStrs[1].trim().replace(" ", "");
                            eq2 = eqStrs[2].trim().replace(" ", "");
                            eq3 = eqStrs[3].trim().replace(" ", "");
                            eq4 = eqStrs[4].trim().replace(" ", "");
                            eq5 = eqStrs[5].trim().replace(" ", "").split("Filter")[0];
                        } else if (eqStrs.length == 7) {
                            eq1 = eqStrs[1].trim().replace(" ", "");
                            eq2 = eqStrs[2].trim().replace(" ", "");
                            eq3 = eqStrs[3].trim().replace(" ", "");
                            eq4 = eqStrs[4].trim().replace(" ", "");
                            eq5 = eqStrs[5].trim().replace(" ", "");
                            eq6 = eqStrs[6].trim().replace(" ", "").split("Filter")[0];
                        } else if (eqStrs.length > 7) {
                            eq1 = eqStrs[1].trim().replace(" ", "");
                            eq2 = eqStrs[2].trim().replace(" ", "");
                            eq3 = eqStrs[3].trim().replace(" ", "");
                            eq4 = eqStrs[4].trim().replace(" ", "");
                            eq5 = eqStrs[5].trim().replace(" ", "");
                            eq6 = eqStrs[6].trim().replace(" ", "");
                        }
                        LogUtils.e("test", "eq1:" + eq1 + " eq2:" + eq2 + " eq3:" + eq3 + " eq4:" + eq4 + " eq5:" + eq5 + " eq6:" + eq6);
                        // postSticky keeps this event stored in EventBus, so a subscriber that
                        // registers after this point still receives the latest one.
                        EventBus.getDefault().postSticky(new EqImportEvent(eq1, eq2, eq3, eq4, eq5, eq6));
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtils.e("test", "readFileFailed:" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the whole stream behind uri into memory and returns it. The loop runs until read()
     * returns −1, and write(buffer, 0, len) copies only the bytes filled in each pass, so a short
     * last read adds no stale bytes. An IOException from opening or reading propagates to the
     * caller.
     */
    public byte[] readBytes(Uri uri) throws IOException {
        InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];    // buffer size
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
            // Logs each chunk length; a 2500-byte file read in full chunks logs 1024, 1024 and
            // 452.
            Log.i("sampleuser_f", len + "");
        }
        byte[] bytes = byteBuffer.toByteArray();
        byteBuffer.close();
        inputStream.close();
        return bytes;
    }

    /**
     * Builds one band's curve from the points FileUtils.getEqPoints returns for the center
     * frequency, Q and a scaled gain, with a fixed 700f passed alongside. Circles are transparent
     * and value text size is 0, so only the line shows, and CUBIC_BEZIER smooths it between
     * points. The "dataset" label does not appear because initchart hides the legend.
     */
    public ILineDataSet createLineDataSet(float centerFrequency, float gain, float q, int color) {
        List<Entry> entries = FileUtils.getEqPoints(centerFrequency, 700f, q, gain * -0.118f);
        LineDataSet lineDataSet = new LineDataSet(entries, "dataset");
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setCircleRadius(1f);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(Color.TRANSPARENT);
        lineDataSet.setValueTextSize(0f);
        lineDataSet.setValueTextColor(Color.parseColor("#f3f3f3"));
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        return lineDataSet;
    }

    /**
     * Defers applying an import by 1000 ms on handler; applyEqImportEvent checks binding when the
     * task runs rather than when it is posted.
     */
    public void handleEventBus(EqImportEvent eqImportEvent) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                applyEqImportEvent(eqImportEvent);
            }
        }, 1000);
    }


    /**
     * Parses and clamps each band string into the bean, then reloads the controls with initEqCtrs
     * and redraws with setchartData; initEqCtrs also schedules a send of every band, which is how
     * imported values reach the device. The body sits in one try, so a malformed band ends the
     * import there: earlier bands stay stored, but controls, chart and device are not refreshed.
     * Frequency is clamped to 10 to 320, boost to −12 to 0, Q to 0 to 10.
     */
    private void applyEqImportEvent(EqImportEvent eqImportEvent) {
        if (binding == null) {
            return;
        }
        try {
        if (!eqImportEvent.eq1.isEmpty()) {
            // Parsing is positional on single characters. Frequency is everything before the first
            // "H". Boost lies between the first "n" and the first "d". Q runs from after the first
            // "Q" to one character before the first "F", or to the end when there is no "F".
            // Example: "100HzGain-3.5dBQ2.00" gives "100", "-3.5" and "2.00". A missing marker
            // makes substring throw, and the rest of the import is then skipped.
            String f1_temp = eqImportEvent.eq1.substring(0, eqImportEvent.eq1.indexOf("H"));
            String b1_temp = eqImportEvent.eq1.substring(eqImportEvent.eq1.indexOf("n") + 1, eqImportEvent.eq1.indexOf("d"));
            String q1_temp = eqImportEvent.eq1.substring(eqImportEvent.eq1.indexOf("Q") + 1, eqImportEvent.eq1.contains("F") ? eqImportEvent.eq1.indexOf("F") - 1 : eqImportEvent.eq1.length());
            LogUtils.e("test", "eq1:" + eqImportEvent.eq1 + " q1:" + q1_temp);
            // Frequency is clamped before storing: "5" stores 10, "400" stores 320, "100" stores
            // 100.
            mainActivity.getConnectBleService().deviceValuesBean.setF1(FileUtils.getKeepLastZeroNumberAfterLittlePoint2(Float.parseFloat(f1_temp) < 10f ? 10f : Float.parseFloat(f1_temp) > 320 ? 320 : Float.parseFloat(f1_temp)));

            // Boost tests the parsed frequency, not the clamped one: a frequency above 320 forces
            // boost 0; otherwise boost is clamped to −12 to 0, so "Gain5dB" stores 0 and
            // "Gain-15dB" stores −12.
            mainActivity.getConnectBleService().deviceValuesBean.setB1(FileUtils.getKeepLastOneNumberAfterLittlePoint2(Float.parseFloat(f1_temp) > 320 ? 0 : Float.parseFloat(b1_temp) < -12 ? -12 : Float.parseFloat(b1_temp) > 0 ? 0 : Float.parseFloat(b1_temp)));

            // Q is clamped to 0 to 10: "Q12" stores 10 and "Q2.00" stores 2.
            mainActivity.getConnectBleService().deviceValuesBean.setQ1(FileUtils.getKeepLastOneNumberAfterLittlePoint2(Float.parseFloat(q1_temp) < 0 ? 0 : Float.parseFloat(q1_temp) > 10 ? 10 : Float.parseFloat(q1_temp)));
        } else {
            // An empty band string zeroes only the boost; frequency and Q keep their previous
            // values.
            mainActivity.getConnectBleService().deviceValuesBean.setB1(0);
        }
        // Bands 2 to 4 repeat band 1's parsing and clamping with their own strings and fields.
        if (!eqImportEvent.eq2.isEmpty()) {
            String f2_temp = eqImportEvent.eq2.substring(0, eqImportEvent.eq2.indexOf("H"));
            String b2_temp = eqImportEvent.eq2.substring(eqImportEvent.eq2.indexOf("n") + 1, eqImportEvent.eq2.indexOf("d"));
            String q2_temp = eqImportEvent.eq2.substring(eqImportEvent.eq2.indexOf("Q") + 1, eqImportEvent.eq2.contains("F") ? eqImportEvent.eq2.indexOf("F") - 1 : eqImportEvent.eq2.length());

            mainActivity.getConnectBleService().deviceValuesBean.setF2(FileUtils.getKeepLastZeroNumberAfterLittlePoint2(Float.parseFloat(f2_temp) < 10f ? 10f : Float.parseFloat(f2_temp) > 320 ? 320 : Float.parseFloat(f2_temp)));

            mainActivity.getConnectBleService().deviceValuesBean.setB2(FileUtils.getKeepLastOneNumberAfterLittlePoint2(Float.parseFloat(f2_temp) > 320 ? 0 : Float.parseFloat(b2_temp) < -12 ? -12 : Float.parseFloat(b2_temp) > 0 ? 0 : Float.parseFloat(b2_temp)));

            mainActivity.getConnectBleService().deviceValuesBean.setQ2(FileUtils.getKeepLastOneNumberAfterLittlePoint2(Float.parseFloat(q2_temp) < 0 ? 0 : Float.parseFloat(q2_temp) > 10 ? 10 : Float.parseFloat(q2_temp)));
        } else {
            mainActivity.getConnectBleService().deviceValuesBean.setB2(0);
        }
        if (!eqImportEvent.eq3.isEmpty()) {
            String f3_temp = eqImportEvent.eq3.substring(0, eqImportEvent.eq3.indexOf("H"));
            String b3_temp = eqImportEvent.eq3.substring(eqImportEvent.eq3.indexOf("n") + 1, eqImportEvent.eq3.indexOf("d"));
            String q3_temp = eqImportEvent.eq3.substring(eqImportEvent.eq3.indexOf("Q") + 1, eqImportEvent.eq3.contains("F") ? eqImportEvent.eq3.indexOf("F") - 1 : eqImportEvent.eq3.length());

            mainActivity.getConnectBleService().deviceValuesBean.setF3(FileUtils.getKeepLastZeroNumberAfterLittlePoint2(Float.parseFloat(f3_temp) < 10f ? 10f : Float.parseFloat(f3_temp) > 320 ? 320 : Float.parseFloat(f3_temp)));

            mainActivity.getConnectBleService().deviceValuesBean.setB3(FileUtils.getKeepLastOneNumberAfterLittlePoint2(Float.parseFloat(f3_temp) > 320 ? 0 : Float.parseFloat(b3_temp) < -12 ? -12 : Float.parseFloat(b3_temp) > 0 ? 0 : Float.parseFloat(b3_temp)));

            mainActivity.getConnectBleService().deviceValuesBean.setQ3(FileUtils.getKeepLastOneNumberAfterLittlePoint2(Float.parseFloat(q3_temp) < 0 ? 0 : Float.parseFloat(q3_temp) > 10 ? 10 : Float.parseFloat(q3_temp)));
        } else {
            mainActivity.getConnectBleService().deviceValuesBean.setB3(0);
        }
        if (!eqImportEvent.eq4.isEmpty()) {
            String f4_temp = eqImportEvent.eq4.substring(0, eqImportEvent.eq4.indexOf("H"));
            String b4_temp = eqImportEvent.eq4.substring(eqImportEvent.eq4.indexOf("n") + 1, eqImportEvent.eq4.indexOf("d"));
            String q4_temp = eqImportEvent.eq4.substring(eqImportEvent.eq4.indexOf("Q") + 1, eqImportEvent.eq4.contains("F") ? eqImportEvent.eq4.indexOf("F") - 1 : eqImportEvent.eq4.length());

            mainActivity.getConnectBleService().deviceValuesBean.setF4(FileUtils.getKeepLastZeroNumberAfterLittlePoint2(Float.parseFloat(f4_temp) < 10f ? 10f : Float.parseFloat(f4_temp) > 320 ? 320 : Float.parseFloat(f4_temp)));

            mainActivity.getConnectBleService().deviceValuesBean.setB4(FileUtils.getKeepLastOneNumberAfterLittlePoint2(Float.parseFloat(f4_temp) > 320 ? 0 : Float.parseFloat(b4_temp) < -12 ? -12 : Float.parseFloat(b4_temp) > 0 ? 0 : Float.parseFloat(b4_temp)));
            mainActivity.getConnectBleService().deviceValuesBean.setQ4(FileUtils.getKeepLastOneNumberAfterLittlePoint2(Float.parseFloat(q4_temp) < 0 ? 0 : Float.parseFloat(q4_temp) > 10 ? 10 : Float.parseFloat(q4_temp)));
        } else {
            mainActivity.getConnectBleService().deviceValuesBean.setB4(0);
        }
        // Bands 5 and 6 are imported only for a device whose name has one of the two spellings
        // initEqCtrs checks; for any other connected device both bands are zeroed in all three
        // fields. With no connected device neither branch runs and bands 5 and 6 keep their
        // values.
        if (mainActivity.getConnectBleService().connectedDeviceInfoBeanList.size() != 0) {
            if (mainActivity.getConnectBleService().connectedDeviceInfoBeanList.get(0).getmClient().getName().contains("SUB12") ||
                    mainActivity.getConnectBleService().connectedDeviceInfoBeanList.get(0).getmClient().getName().contains("Sub12")) {
                if (!eqImportEvent.eq5.isEmpty()) {
                    String f5_temp = eqImportEvent.eq5.substring(0, eqImportEvent.eq5.indexOf("H"));
                    String b5_temp = eqImportEvent.eq5.substring(eqImportEvent.eq5.indexOf("n") + 1, eqImportEvent.eq5.indexOf("d"));
                    String q5_temp = eqImportEvent.eq5.substring(eqImportEvent.eq5.indexOf("Q") + 1, eqImportEvent.eq5.contains("F") ? eqImportEvent.eq5.indexOf("F") - 1 : eqImportEvent.eq5.length());

                    mainActivity.getConnectBleService().deviceValuesBean.setF5(FileUtils.getKeepLastZeroNumberAfterLittlePoint2(Float.parseFloat(f5_temp) < 10f ? 10f : Float.parseFloat(f5_temp) > 320 ? 320 : Float.parseFloat(f5_temp)));

                    mainActivity.getConnectBleService().deviceValuesBean.setB5(FileUtils.getKeepLastOneNumberAfterLittlePoint2(Float.parseFloat(f5_temp) > 320 ? 0 : Float.parseFloat(b5_temp) < -12 ? -12 : Float.parseFloat(b5_temp) > 0 ? 0 : Float.parseFloat(b5_temp)));

                    mainActivity.getConnectBleService().deviceValuesBean.setQ5(FileUtils.getKeepLastOneNumberAfterLittlePoint2(Float.parseFloat(q5_temp) < 0 ? 0 : Float.parseFloat(q5_temp) > 10 ? 10 : Float.parseFloat(q5_temp)));
                } else {
                    mainActivity.getConnectBleService().deviceValuesBean.setB5(0);
                }
                if (!eqImportEvent.eq6.isEmpty()) {
                    String f6_temp = eqImportEvent.eq6.substring(0, eqImportEvent.eq6.indexOf("H"));
                    String b6_temp = eqImportEvent.eq6.substring(eqImportEvent.eq6.indexOf("n") + 1, eqImportEvent.eq6.indexOf("d"));
                    String q6_temp = eqImportEvent.eq6.substring(eqImportEvent.eq6.indexOf("Q") + 1, eqImportEvent.eq6.contains("F") ? eqImportEvent.eq6.indexOf("F") - 1 : eqImportEvent.eq6.length());

                    mainActivity.getConnectBleService().deviceValuesBean.setF6(FileUtils.getKeepLastZeroNumberAfterLittlePoint2(Float.parseFloat(f6_temp) < 10f ? 10f : Float.parseFloat(f6_temp) > 320 ? 320 : Float.parseFloat(f6_temp)));
                    // Logs the raw boost text for band 6 before it is clamped, then the stored
                    // value after.
                    LogUtils.e("test", "mainActivity.getConnectBleService().deviceValuesBean.setB60:" + b6_temp);
                    mainActivity.getConnectBleService().deviceValuesBean.setB6(FileUtils.getKeepLastOneNumberAfterLittlePoint2(Float.parseFloat(f6_temp) > 320 ? 0 : Float.parseFloat(b6_temp) < -12 ? -12 : Float.parseFloat(b6_temp) > 0 ? 0 : Float.parseFloat(b6_temp)));
                    LogUtils.e("test", "mainActivity.getConnectBleService().deviceValuesBean.setB6:" + mainActivity.getConnectBleService().deviceValuesBean.getB6());
                    mainActivity.getConnectBleService().deviceValuesBean.setQ6(FileUtils.getKeepLastOneNumberAfterLittlePoint2(Float.parseFloat(q6_temp) < 0 ? 0 : Float.parseFloat(q6_temp) > 10 ? 10 : Float.parseFloat(q6_temp)));
                } else {
                    LogUtils.e("test", "event.eq6.isEmpty()");
                    mainActivity.getConnectBleService().deviceValuesBean.setB6(0);
                }

            } else {
                // Frequency 0 is below the 10 that parsing enforces; initEqCtrs then loads
                // frequency progress 0, boost progress 120 and Q progress 0 for these bands.
                mainActivity.getConnectBleService().deviceValuesBean.setF5(0);
                mainActivity.getConnectBleService().deviceValuesBean.setB5(0);
                mainActivity.getConnectBleService().deviceValuesBean.setQ5(0);

                mainActivity.getConnectBleService().deviceValuesBean.setF6(0);
                mainActivity.getConnectBleService().deviceValuesBean.setB6(0);
                mainActivity.getConnectBleService().deviceValuesBean.setQ6(0);
            }
        }
        // initEqCtrs reloads every control and schedules the staggered sends; setchartData with
        // index 0 only redraws.
        initEqCtrs();
        setchartData(0, false);
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            LogUtils.e("test", "importEqFailed:" + e.getMessage());
        }
    }

    /**
     * Same 1000 ms deferral for an EqEvent; the binding check happens in applyEqEvent when the
     * task runs.
     */
    public void handleEventBus(EqEvent eqEvent) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                applyEqEvent(eqEvent);
            }
        }, 1000);
    }

    /**
     * Reads all six bands from the EqEvent strings into the bean, then reloads controls and chart.
     * Each string is split on '@' into frequency, boost in tenths and Q in tenths, with ",EQn:"
     * removed from the first piece. Frequency is raised to at least 10 but has no upper cap; boost
     * and Q are divided by 10 with no clamping. There is no try here, so a string with fewer than
     * three pieces or a non-numeric piece throws out of this method.
     */
    private void applyEqEvent(EqEvent eqEvent) {
        if (binding == null) {
            return;
        }
        String eq1 = eqEvent.eq1;
        // A string without '@' splits into one piece, so eq1Strs[1] then throws
        // ArrayIndexOutOfBoundsException.
        String[] eq1Strs = eq1.split("@");
        // replace removes ",EQ1:" wherever it appears; any other prefix stays in the text and
        // makes parseFloat below throw.
        String f1 = eq1Strs[0].replace(",EQ1:", "");
        String b1 = eq1Strs[1];
        String q1 = eq1Strs[2];
        LogUtils.e("test", "f1:" + f1 + " b1:" + b1 + " q1:" + q1);
        // Example: ",EQ1:100@-35@20" stores F1 = 100, B1 = −3.5 and Q1 = 2.0, while "5@0@0" stores
        // F1 = 10. Dividing by 1f leaves the value unchanged.
        float f1_val = Float.parseFloat(f1) / 1f;
        mainActivity.getConnectBleService().deviceValuesBean.setF1((f1_val < 10f) ? 10f : f1_val);
        mainActivity.getConnectBleService().deviceValuesBean.setB1(Float.parseFloat(b1) / 10f);
        mainActivity.getConnectBleService().deviceValuesBean.setQ1(Float.parseFloat(q1) / 10f);
        // Bands 2 to 6 repeat the same steps, each removing its own ",EQn:" prefix.
        String eq2 = eqEvent.eq2;
        String[] eq2Strs = eq2.split("@");
        String f2 = eq2Strs[0].replace(",EQ2:", "");
        String b2 = eq2Strs[1];
        String q2 = eq2Strs[2];
        LogUtils.e("test", "f2:" + f2 + " b2:" + b2 + " q2:" + q2);
        float f2_val = Float.parseFloat(f2) / 1f;
        mainActivity.getConnectBleService().deviceValuesBean.setF2((f2_val < 10f) ? 10f : f2_val);
        mainActivity.getConnectBleService().deviceValuesBean.setB2(Float.parseFloat(b2) / 10f);
        mainActivity.getConnectBleService().deviceValuesBean.setQ2(Float.parseFloat(q2) / 10f);
        String eq3 = eqEvent.eq3;
        String[] eq3Strs = eq3.split("@");
        String f3 = eq3Strs[0].replace(",EQ3:", "");
        String b3 = eq3Strs[1];
        String q3 = eq3Strs[2];
        LogUtils.e("test", "f3:" + f3 + " b3:" + b3 + " q3:" + q3);
        float f3_val = Float.parseFloat(f3) / 1f;
        mainActivity.getConnectBleService().deviceValuesBean.setF3((f3_val < 10f) ? 10f : f3_val);
        mainActivity.getConnectBleService().deviceValuesBean.setB3(Float.parseFloat(b3) / 10f);
        mainActivity.getConnectBleService().deviceValuesBean.setQ3(Float.parseFloat(q3) / 10f);
        String eq4 = eqEvent.eq4;
        String[] eq4Strs = eq4.split("@");
        String f4 = eq4Strs[0].replace(",EQ4:", "");
        String b4 = eq4Strs[1];
        String q4 = eq4Strs[2];
        LogUtils.e("test", "f4:" + f4 + " b4:" + b4 + " q4:" + q4);
        float f4_val = Float.parseFloat(f4) / 1f;
        mainActivity.getConnectBleService().deviceValuesBean.setF4((f4_val < 10f) ? 10f : f4_val);
        mainActivity.getConnectBleService().deviceValuesBean.setB4(Float.parseFloat(b4) / 10f);
        mainActivity.getConnectBleService().deviceValuesBean.setQ4(Float.parseFloat(q4) / 10f);
        String eq5 = eqEvent.eq5;
        String[] eq5Strs = eq5.split("@");
        String f5 = eq5Strs[0].replace(",EQ5:", "");
        String b5 = eq5Strs[1];
        String q5 = eq5Strs[2];
        LogUtils.e("test", "f5" + f5 + " b5:" + b5 + " q5:" + q5);
        float f5_val = Float.parseFloat(f5) / 1f;
        mainActivity.getConnectBleService().deviceValuesBean.setF5((f5_val < 10f) ? 10f : f5_val);
        mainActivity.getConnectBleService().deviceValuesBean.setB5(Float.parseFloat(b5) / 10f);
        mainActivity.getConnectBleService().deviceValuesBean.setQ5(Float.parseFloat(q5) / 10f);
        String eq6 = eqEvent.eq6;
        String[] eq6Strs = eq6.split("@");
        String f6 = eq6Strs[0].replace(",EQ6:", "");
        String b6 = eq6Strs[1];
        String q6 = eq6Strs[2];
        LogUtils.e("test", "f6:" + f6 + " b6:" + b6 + " q6:" + q6);
        float f6_val = Float.parseFloat(f6) / 1f;
        mainActivity.getConnectBleService().deviceValuesBean.setF6((f6_val < 10f) ? 10f : f6_val);
        mainActivity.getConnectBleService().deviceValuesBean.setB6(Float.parseFloat(b6) / 10f);
        mainActivity.getConnectBleService().deviceValuesBean.setQ6(Float.parseFloat(q6) / 10f);
        // initEqCtrs also schedules sends of all six bands, so values received this way are
        // written back to the device 200 to 1200 ms later.
        initEqCtrs();
        setchartData(0, false);
    }

    final void writeDatas(int position) {
        if (position == 1) {
            // Boost −3.55 gives −35.5 after ×10, truncated to −35; Q 0.25 gives 2.5, truncated to
            // 2.
            mainActivity.getConnectBleService().writeDatas(("@EQ1:" + (int) mainActivity.getConnectBleService().deviceValuesBean.getF1() + "," + (int) (mainActivity.getConnectBleService().deviceValuesBean.getB1() * 10) + "," + (int) (mainActivity.getConnectBleService().deviceValuesBean.getQ1() * 10) + ",aa").getBytes());
        } else if (position == 2) {
            mainActivity.getConnectBleService().writeDatas(("@EQ2:" + (int) mainActivity.getConnectBleService().deviceValuesBean.getF2() + "," + (int) (mainActivity.getConnectBleService().deviceValuesBean.getB2() * 10) + "," + (int) (mainActivity.getConnectBleService().deviceValuesBean.getQ2() * 10) + ",aa").getBytes());
        } else if (position == 3) {
            mainActivity.getConnectBleService().writeDatas(("@EQ3:" + (int) mainActivity.getConnectBleService().deviceValuesBean.getF3() + "," + (int) (mainActivity.getConnectBleService().deviceValuesBean.getB3() * 10) + "," + (int) (mainActivity.getConnectBleService().deviceValuesBean.getQ3() * 10) + ",aa").getBytes());
        } else if (position == 4) {
            mainActivity.getConnectBleService().writeDatas(("@EQ4:" + (int) mainActivity.getConnectBleService().deviceValuesBean.getF4() + "," + (int) (mainActivity.getConnectBleService().deviceValuesBean.getB4() * 10) + "," + (int) (mainActivity.getConnectBleService().deviceValuesBean.getQ4() * 10) + ",aa").getBytes());
        } else if (position == 5) {
            mainActivity.getConnectBleService().writeDatas(("@EQ5:" + (int) mainActivity.getConnectBleService().deviceValuesBean.getF5() + "," + (int) (mainActivity.getConnectBleService().deviceValuesBean.getB5() * 10) + "," + (int) (mainActivity.getConnectBleService().deviceValuesBean.getQ5() * 10) + ",aa").getBytes());
        } else if (position == 6) {
            mainActivity.getConnectBleService().writeDatas(("@EQ6:" + (int) mainActivity.getConnectBleService().deviceValuesBean.getF6() + "," + (int) (mainActivity.getConnectBleService().deviceValuesBean.getB6() * 10) + "," + (int) (mainActivity.getConnectBleService().deviceValuesBean.getQ6() * 10) + ",aa").getBytes());
        }
    }

    /**
     * Shows the panel of the band selected on eqChartChart and restyles the six band buttons. For
     * index k, band k + 1 gets its titles, value colors chosen by enableAction, the highlighted
     * button background (its disable variant when switched off), a VISIBLE itemView and, only
     * while enabled, its shadow. The other five buttons return to the default background and text
     * color, their itemViews become GONE and their shadows INVISIBLE.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void updateCurrentSelectingEqUi() {
        switch (binding.eqChartChart.selectedEqIndex) {
            case 0:
                // Titles are built from string resources plus the band number each time the band
                // is selected.
                binding.freqTitleTv.setText(getString(R.string.frqe) + "1：");
                binding.boostTitleTv.setText(getString(R.string.boost) + "1：");
                binding.factorTitleTv.setText(getString(R.string.q_factor) + "1：");

                // In #AARRGGBB form, the "5f" alpha byte makes the disabled color the same gray at
                // reduced opacity.
                binding.freqValueTv.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.boostValueTv.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.factorValueTv.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));

                binding.freqUnitTv.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.boostUnitTv.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));

                // The selected button always gets white text; only its background tells enabled
                // from disabled.
                binding.levelOneImg.setBackgroundResource(enableAction ? R.drawable.select_eq_btn_bg_hl : R.drawable.select_eq_btn_bg_hl_disable);
                binding.levelOneImg.setTextColor(Color.parseColor("#ffffff"));

                binding.levelTwoImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelTwoImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelThreeImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelThreeImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelFourImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelFourImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelFiveImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelFiveImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelSixImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelSixImg.setTextColor(Color.parseColor("#D8D8D8"));

                // GONE takes the other panels out of layout, so the single visible panel occupies
                // the shared space.
                binding.itemView.setVisibility(View.VISIBLE);
                binding.itemView2.setVisibility(View.GONE);
                binding.itemView3.setVisibility(View.GONE);
                binding.itemView4.setVisibility(View.GONE);
                binding.itemView5.setVisibility(View.GONE);
                binding.itemView6.setVisibility(View.GONE);

                // The shadow shows only while enabled; the other five are INVISIBLE in every
                // state.
                binding.shadow1.setVisibility(enableAction ? View.VISIBLE : View.INVISIBLE);
                binding.shadow2.setVisibility(View.INVISIBLE);
                binding.shadow3.setVisibility(View.INVISIBLE);
                binding.shadow4.setVisibility(View.INVISIBLE);
                binding.shadow5.setVisibility(View.INVISIBLE);
                binding.shadow6.setVisibility(View.INVISIBLE);
                // postInvalidate schedules a redraw of eqChartChart so it draws with the new
                // selectedEqIndex; unlike invalidate it may be called from any thread.
                binding.eqChartChart.postInvalidate();
                break;
            // Cases 1 to 5 repeat case 0 for bands 2 to 6, differing only in which views are
            // highlighted and shown.
            case 1:
                binding.freqTitleTv2.setText(getString(R.string.frqe) + "2：");
                binding.boostTitleTv2.setText(getString(R.string.boost) + "2：");
                binding.factorTitleTv2.setText(getString(R.string.q_factor) + "2：");

                binding.freqValueTv2.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.boostValueTv2.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.factorValueTv2.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));

                binding.freqUnitTv2.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.boostUnitTv2.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));

                binding.levelTwoImg.setBackgroundResource(enableAction ? R.drawable.select_eq_btn_bg_hl : R.drawable.select_eq_btn_bg_hl_disable);
                binding.levelTwoImg.setTextColor(Color.parseColor("#ffffff"));

                binding.levelOneImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelOneImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelThreeImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelThreeImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelFourImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelFourImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelFiveImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelFiveImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelSixImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelSixImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.itemView.setVisibility(View.GONE);
                binding.itemView2.setVisibility(View.VISIBLE);
                binding.itemView3.setVisibility(View.GONE);
                binding.itemView4.setVisibility(View.GONE);
                binding.itemView5.setVisibility(View.GONE);
                binding.itemView6.setVisibility(View.GONE);

                binding.shadow1.setVisibility(View.INVISIBLE);
                binding.shadow2.setVisibility(enableAction ? View.VISIBLE : View.INVISIBLE);
                binding.shadow3.setVisibility(View.INVISIBLE);
                binding.shadow4.setVisibility(View.INVISIBLE);
                binding.shadow5.setVisibility(View.INVISIBLE);
                binding.shadow6.setVisibility(View.INVISIBLE);
                binding.eqChartChart.postInvalidate();
                break;
            case 2:
                binding.freqTitleTv3.setText(getString(R.string.frqe) + "3：");
                binding.boostTitleTv3.setText(getString(R.string.boost) + "3：");
                binding.factorTitleTv3.setText(getString(R.string.q_factor) + "3：");

                binding.freqValueTv3.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.boostValueTv3.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.factorValueTv3.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));

                binding.freqUnitTv3.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.boostUnitTv3.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));

                binding.levelThreeImg.setBackgroundResource(enableAction ? R.drawable.select_eq_btn_bg_hl : R.drawable.select_eq_btn_bg_hl_disable);
                binding.levelThreeImg.setTextColor(Color.parseColor("#ffffff"));

                binding.levelTwoImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelTwoImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelOneImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelOneImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelFourImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelFourImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelFiveImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelFiveImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelSixImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelSixImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.itemView.setVisibility(View.GONE);
                binding.itemView2.setVisibility(View.GONE);
                binding.itemView3.setVisibility(View.VISIBLE);
                binding.itemView4.setVisibility(View.GONE);
                binding.itemView5.setVisibility(View.GONE);
                binding.itemView6.setVisibility(View.GONE);

                binding.shadow1.setVisibility(View.INVISIBLE);
                binding.shadow2.setVisibility(View.INVISIBLE);
                binding.shadow3.setVisibility(enableAction ? View.VISIBLE : View.INVISIBLE);
                binding.shadow4.setVisibility(View.INVISIBLE);
                binding.shadow5.setVisibility(View.INVISIBLE);
                binding.shadow6.setVisibility(View.INVISIBLE);
                binding.eqChartChart.postInvalidate();
                break;
            case 3:
                binding.freqTitleTv4.setText(getString(R.string.frqe) + "4：");
                binding.boostTitleTv4.setText(getString(R.string.boost) + "4：");
                binding.factorTitleTv4.setText(getString(R.string.q_factor) + "4：");

                binding.freqValueTv4.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.boostValueTv4.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.factorValueTv4.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));

                binding.freqUnitTv4.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.boostUnitTv4.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));

                binding.levelFourImg.setBackgroundResource(enableAction ? R.drawable.select_eq_btn_bg_hl : R.drawable.select_eq_btn_bg_hl_disable);
                binding.levelFourImg.setTextColor(Color.parseColor("#ffffff"));

                binding.levelTwoImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelTwoImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelThreeImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelThreeImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelOneImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelOneImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelFiveImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelFiveImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelSixImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelSixImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.itemView.setVisibility(View.GONE);
                binding.itemView2.setVisibility(View.GONE);
                binding.itemView3.setVisibility(View.GONE);
                binding.itemView4.setVisibility(View.VISIBLE);
                binding.itemView5.setVisibility(View.GONE);
                binding.itemView6.setVisibility(View.GONE);

                binding.shadow1.setVisibility(View.INVISIBLE);
                binding.shadow2.setVisibility(View.INVISIBLE);
                binding.shadow3.setVisibility(View.INVISIBLE);
                binding.shadow4.setVisibility(enableAction ? View.VISIBLE : View.INVISIBLE);
                binding.shadow5.setVisibility(View.INVISIBLE);
                binding.shadow6.setVisibility(View.INVISIBLE);
                binding.eqChartChart.postInvalidate();
                break;
            case 4:
                binding.freqTitleTv5.setText(getString(R.string.frqe) + "5：");
                binding.boostTitleTv5.setText(getString(R.string.boost) + "5：");
                binding.factorTitleTv5.setText(getString(R.string.q_factor) + "5：");

                binding.freqValueTv5.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.boostValueTv5.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.factorValueTv5.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));

                binding.freqUnitTv5.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.boostUnitTv5.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));

                binding.levelFiveImg.setBackgroundResource(enableAction ? R.drawable.select_eq_btn_bg_hl : R.drawable.select_eq_btn_bg_hl_disable);
                binding.levelFiveImg.setTextColor(Color.parseColor("#ffffff"));

                binding.levelTwoImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelTwoImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelThreeImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelThreeImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelFourImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelFourImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelOneImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelOneImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelSixImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelSixImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.itemView.setVisibility(View.GONE);
                binding.itemView2.setVisibility(View.GONE);
                binding.itemView3.setVisibility(View.GONE);
                binding.itemView4.setVisibility(View.GONE);
                binding.itemView5.setVisibility(View.VISIBLE);
                binding.itemView6.setVisibility(View.GONE);

                binding.shadow1.setVisibility(View.INVISIBLE);
                binding.shadow2.setVisibility(View.INVISIBLE);
                binding.shadow3.setVisibility(View.INVISIBLE);
                binding.shadow4.setVisibility(View.INVISIBLE);
                binding.shadow5.setVisibility(enableAction ? View.VISIBLE : View.INVISIBLE);
                binding.shadow6.setVisibility(View.INVISIBLE);
                binding.eqChartChart.postInvalidate();
                break;
            case 5:
                binding.freqTitleTv6.setText(getString(R.string.frqe) + "6：");
                binding.boostTitleTv6.setText(getString(R.string.boost) + "6：");
                binding.factorTitleTv6.setText(getString(R.string.q_factor) + "6：");

                binding.freqValueTv6.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.boostValueTv6.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.factorValueTv6.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));

                binding.freqUnitTv6.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
                binding.boostUnitTv6.setTextColor(enableAction ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));

                binding.levelSixImg.setBackgroundResource(enableAction ? R.drawable.select_eq_btn_bg_hl : R.drawable.select_eq_btn_bg_hl_disable);
                binding.levelSixImg.setTextColor(Color.parseColor("#ffffff"));

                binding.levelTwoImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelTwoImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelThreeImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelThreeImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelFourImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelFourImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelFiveImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelFiveImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.levelOneImg.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
                binding.levelOneImg.setTextColor(Color.parseColor("#D8D8D8"));

                binding.itemView.setVisibility(View.GONE);
                binding.itemView2.setVisibility(View.GONE);
                binding.itemView3.setVisibility(View.GONE);
                binding.itemView4.setVisibility(View.GONE);
                binding.itemView5.setVisibility(View.GONE);
                binding.itemView6.setVisibility(View.VISIBLE);

                binding.shadow1.setVisibility(View.INVISIBLE);
                binding.shadow2.setVisibility(View.INVISIBLE);
                binding.shadow3.setVisibility(View.INVISIBLE);
                binding.shadow4.setVisibility(View.INVISIBLE);
                binding.shadow5.setVisibility(View.INVISIBLE);
                binding.shadow6.setVisibility(enableAction ? View.VISIBLE : View.INVISIBLE);
                binding.eqChartChart.postInvalidate();
                break;
                // Any other index leaves the panels and buttons as they are.
                default:
                    break;
        }
    }

    /**
     * Applies the switch state to the screen: shows maskView and makes enableView clickable when
     * off, disables and half-fades the reset and import images, and swaps every arrow image, seek
     * bar track and thumb between the normal and disabled drawables. It ends by re-running
     * updateCurrentSelectingEqUi so the selected band's colors, highlight and shadow match the new
     * state.
     */
    private void setViewsEnable(boolean enable) {
        // Stored first because updateCurrentSelectingEqUi at the end reads it.
        enableAction = enable;
        binding.maskView.setVisibility(enable ? View.GONE : View.VISIBLE);
        binding.enableView.setClickable(!enable);
        binding.resetImg.setEnabled(enable);
        binding.exportImg.setEnabled(enable);
        // Alpha 0.5 when disabled, 1 when enabled, for both images.
        binding.resetImg.setAlpha(enable ? 1.f : 0.5f);
        binding.exportImg.setAlpha(enable ? 1.f : 0.5f);
        // The disabled state uses the drawables named left_enable and right_enable; the enabled
        // state uses left and right.
        binding.factorLeftImg.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.factorLeftImg2.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.factorLeftImg3.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.factorLeftImg4.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.factorLeftImg5.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.factorLeftImg6.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.freqLeftImg.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.freqLeftImg2.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.freqLeftImg3.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.freqLeftImg4.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.freqLeftImg5.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.freqLeftImg6.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.boostLeftImg.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.boostLeftImg2.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.boostLeftImg3.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.boostLeftImg4.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.boostLeftImg5.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.boostLeftImg6.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.factorRightImg.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.factorRightImg2.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.factorRightImg3.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.factorRightImg4.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.factorRightImg5.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.factorRightImg6.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.freqRightImg.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.freqRightImg2.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.freqRightImg3.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.freqRightImg4.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.freqRightImg5.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.freqRightImg6.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.boostRightImg.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.boostRightImg2.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.boostRightImg3.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.boostRightImg4.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.boostRightImg5.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        binding.boostRightImg6.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);


        // getActivity() is dereferenced for every drawable, so this must run while the fragment is
        // attached, including the call posted 1000 ms after setup.
        binding.freqSeekbarProgress.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.freqSeekbarProgress2.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.freqSeekbarProgress3.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.freqSeekbarProgress4.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.freqSeekbarProgress5.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.freqSeekbarProgress6.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.boostSeekbarProgress.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.boostSeekbarProgress2.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.boostSeekbarProgress3.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.boostSeekbarProgress4.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.boostSeekbarProgress5.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.boostSeekbarProgress6.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));

        binding.factorSeekbarProgress.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.factorSeekbarProgress2.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.factorSeekbarProgress3.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.factorSeekbarProgress4.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.factorSeekbarProgress5.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));
        binding.factorSeekbarProgress6.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_green : R.drawable.playprog_time_seekbar_progress_green_disable));

        binding.freqSeekbarProgress.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.freqSeekbarProgress2.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.freqSeekbarProgress3.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.freqSeekbarProgress4.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.freqSeekbarProgress5.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.freqSeekbarProgress6.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.boostSeekbarProgress.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.boostSeekbarProgress2.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.boostSeekbarProgress3.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.boostSeekbarProgress4.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.boostSeekbarProgress5.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.boostSeekbarProgress6.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));

        binding.factorSeekbarProgress.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.factorSeekbarProgress2.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.factorSeekbarProgress3.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.factorSeekbarProgress4.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.factorSeekbarProgress5.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        binding.factorSeekbarProgress6.setThumb(getActivity().getResources().getDrawable(enable ? R.drawable.selector_plyctrl_seektime_seekbar_thum_green : R.drawable.selector_plyctrl_seektime_seekbar_thum_green_disable));
        // Re-styles the selected band with the new enableAction.
        updateCurrentSelectingEqUi();
    }

    /**
     * Inflates through the base class's setContentView, then wires everything in initViews, which
     * uses binding throughout, and returns the binding root as the fragment's view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_parametric_eq, container);
        initViews();
        return binding.getRoot();
    }

    // Static entry points for ParametricEqClickListener, ParametricEqRunnable,
    // EventDispatchRunnable, DialogClickListener and DismissDialogClickListener.
    static void selectEqIndex0(ParametricEqFragment f, View v) {
        // Forwards to selectEqIndex0, which still ignores taps while the switch is off.
        f.selectEqIndex0();
    }

    /**
     * The next five methods forward the same way for indices 1 to 5.
     */
    static void selectEqIndex1(ParametricEqFragment f, View v) {
        f.selectEqIndex1();
    }

    static void selectEqIndex2(ParametricEqFragment f, View v) {
        f.selectEqIndex2();
    }

    static void selectEqIndex3(ParametricEqFragment f, View v) {
        f.selectEqIndex3();
    }

    static void selectEqIndex4(ParametricEqFragment f, View v) {
        f.selectEqIndex4();
    }

    static void selectEqIndex5(ParametricEqFragment f, View v) {
        f.selectEqIndex5();
    }

    /**
     * The connected-device check stays inside showResetEqDialog.
     */
    static void showResetEqDialog(ParametricEqFragment f, View v) {
        f.showResetEqDialog();
    }

    /**
     * The connected-device check stays inside importEqFile.
     */
    static void importEqFile(ParametricEqFragment f, View v) {
        f.importEqFile();
    }

    /**
     * Same as the 1000 ms runnable in initViews: reads the stored switch state, defaulting to
     * true, and applies it.
     */
    static void restoreViewsEnable(ParametricEqFragment f) {
        f.setViewsEnable(f.sharedPreferences.getBoolean(PARAMETRIC_EQ_SWITCH, true));
    }

    /**
     * Redraw without sending, as in the 2000 ms post in initViews.
     */
    static void refreshChartData(ParametricEqFragment f) {
        f.refreshChartData();
    }

    /**
     * Calls applyEqEvent directly, without the 1000 ms delay that handleEventBus adds.
     */
    static void lambdaHandleEq(ParametricEqFragment f, EqEvent event) {
        f.applyEqEvent(event);
    }

    /**
     * Calls applyEqImportEvent directly, without the 1000 ms delay that handleEventBus adds.
     */
    static void lambdaHandleEqImport(ParametricEqFragment f, EqImportEvent event) {
        f.applyEqImportEvent(event);
    }

    /**
     * Same action as the dialog's yes button: sends the fixed command and dismisses. It does not
     * repeat showResetEqDialog's checks, so the service must exist when it runs.
     */
    static void confirmResetEq(ParametricEqFragment f, DialogInterface dialog, int which) {
        f.mainActivity.getConnectBleService().writeDatas("@A1:aa".getBytes());
        dialog.dismiss();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        // Dismisses like the dialog's no button; which is not consulted.
        dialog.dismiss();
    }
}
