/*
 * Fetches a device's DSP parameters over OkHttp and, when they arrive, opens a bottom-sheet EQ
 * dialog for the given ChangeVoiceBean. onResponse runs off the UI thread: it parses the reply
 * with the activity's Gson and sorts each entry into adapter.deviceBeanListEq or
 * adapter.deviceBeanListEH by its param text. It then resets the selection to level 0 of the "EQ"
 * tab and posts showEqDialog to the UI thread. showEqDialog stores the dialog and its views in
 * adapter fields, which the adapter's updateCurrentSelectingEqUi and setchartData use. The tab,
 * level and reset listeners it installs all act on the same bean.
 */
package com.galroria.network.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galroria.hiviswans.customViews.EQChartView;
import com.galroria.network.R;
import com.galroria.network.beans.ChangeVoiceBean;
import com.galroria.network.beans.DeviceEqBean;
import com.galroria.network.utils.MyToolsUtil;

import io.flutter.adapter.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MainActivityDialogsAdapterDspParamCallback implements Callback {
    final MainActivityDialogsAdapter adapter;
    /**
     * The bean whose EQ is shown; onResponse hands it to showEqDialog, whose tab, level and reset
     * listeners all capture it.
     */
    final ChangeVoiceBean item;

    /**
     * Posted from onFailure so the loading dialog is hidden on the UI thread; no EQ dialog is
     * built in this case.
     */
    private void hideLoadingOnFailure() {
        adapter.mainActivity.hideLoadingDialog();
    }

    /**
     * Bound to the close button; the null check covers a click after the dialog is already gone,
     * since clearEqDialog nulls the field on dismiss.
     */
    private void closeEqDialog(View view) {
        Dialog wifiDeviceEqDialog = adapter.wifiDeviceEqDialog;
        if (wifiDeviceEqDialog != null) {
            wifiDeviceEqDialog.dismiss();
        }
    }

    /**
     * Dismiss listener: clearing the field means adapter.wifiDeviceEqDialog is non-null only while
     * a dialog is showing, whether it was closed by the button, back or an outside touch.
     */
    private void clearEqDialog(DialogInterface dialog) {
        adapter.wifiDeviceEqDialog = null;
    }

    private static void dismissPrompt(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Positive answer hands the reset to the adapter first, then closes the prompt; the EQ dialog
     * itself stays open.
     */
    private void confirmResetEq(ChangeVoiceBean bean, DialogInterface dialog, int which) {
        adapter.resetWifiDeviceEq(bean);
        dialog.dismiss();
    }

    /**
     * Asks for confirmation before resetting, using the main activity as the AlertDialog context;
     * "no" only closes the prompt.
     */
    private void showResetEqPrompt(ChangeVoiceBean bean, View view) {
        new AlertDialog.Builder(adapter.mainActivity)
                .setTitle(adapter.mainActivity.getResources().getString(com.galroria.network.R.string.prompt))
                .setMessage(adapter.mainActivity.getResources().getString(com.galroria.network.R.string.reset_eq_message))
                .setNegativeButton(adapter.mainActivity.getResources().getString(R.string.no), MainActivityDialogsAdapterDspParamCallback::dismissPrompt)
                .setPositiveButton(adapter.mainActivity.getResources().getString(R.string.yes), (dialog, which) -> confirmResetEq(bean, dialog, which))
                .create().show();
    }

    // Switches the dialog to the power amplifier (EQ) tab
    private void selectEqTab(ChangeVoiceBean bean, View view) {
        // Only the tab changes; currentEqDialogEqIndex is kept, so the same level number is shown
        // on the other tab.
        adapter.eqEh = "EQ";
        adapter.powerTv.setTypeface(Typeface.DEFAULT_BOLD);
        adapter.headPhoneTv.setTypeface(Typeface.DEFAULT);
        adapter.powerTv.setTextColor(Color.parseColor("#ffe61914"));
        adapter.headPhoneTv.setTextColor(Color.parseColor("#8A8A8A"));
        adapter.powerLine.setVisibility(View.VISIBLE);
        adapter.headPhoneLine.setVisibility(View.GONE);
        adapter.updateCurrentSelectingEqUi(bean);
        adapter.setchartData(bean, false);
    }

    // Switches the dialog to the headphone (EH) tab
    private void selectEhTab(ChangeVoiceBean bean, View view) {
        adapter.eqEh = "EH";
        adapter.headPhoneTv.setTypeface(Typeface.DEFAULT_BOLD);
        adapter.powerTv.setTypeface(Typeface.DEFAULT);
        adapter.headPhoneTv.setTextColor(Color.parseColor("#ffe61914"));
        adapter.powerTv.setTextColor(Color.parseColor("#8A8A8A"));
        adapter.headPhoneLine.setVisibility(View.VISIBLE);
        adapter.powerLine.setVisibility(View.GONE);
        adapter.updateCurrentSelectingEqUi(bean);
        adapter.setchartData(bean, false);
    }

    /**
     * The six level handlers set indices 0 to 5, one per level view, then redraw the selector and
     * chart for that index on the current tab.
     */
    private void selectLevelOne(ChangeVoiceBean bean, View view) {
        adapter.currentEqDialogEqIndex = 0;
        adapter.updateCurrentSelectingEqUi(bean);
        adapter.setchartData(bean, false);
    }

    private void selectLevelTwo(ChangeVoiceBean bean, View view) {
        adapter.currentEqDialogEqIndex = 1;
        adapter.updateCurrentSelectingEqUi(bean);
        adapter.setchartData(bean, false);
    }

    private void selectLevelThree(ChangeVoiceBean bean, View view) {
        adapter.currentEqDialogEqIndex = 2;
        adapter.updateCurrentSelectingEqUi(bean);
        adapter.setchartData(bean, false);
    }

    private void selectLevelFour(ChangeVoiceBean bean, View view) {
        adapter.currentEqDialogEqIndex = 3;
        adapter.updateCurrentSelectingEqUi(bean);
        adapter.setchartData(bean, false);
    }

    private void selectLevelFive(ChangeVoiceBean bean, View view) {
        adapter.currentEqDialogEqIndex = 4;
        adapter.updateCurrentSelectingEqUi(bean);
        adapter.setchartData(bean, false);
    }

    private void selectLevelSix(ChangeVoiceBean bean, View view) {
        adapter.currentEqDialogEqIndex = 5;
        adapter.updateCurrentSelectingEqUi(bean);
        adapter.setchartData(bean, false);
    }

    /**
     * Target of the delayed post at the end of showEqDialog.
     */
    private void refreshChart(ChangeVoiceBean bean) {
        adapter.setchartData(bean, false);
    }

    public MainActivityDialogsAdapterDspParamCallback(MainActivityDialogsAdapter adapter, ChangeVoiceBean changeVoiceBean) {
        this.adapter = adapter;
        this.item = changeVoiceBean;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        LogUtils.e("test", "getDspParamf:" + e.getMessage());
        // OkHttp calls back off the main thread, so the UI change is posted with runOnUiThread.
        adapter.mainActivity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                hideLoadingOnFailure();
            }
        });
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        try {
            // Reads the whole body into memory and decodes it with the platform default charset.
            String responseStr = new String(response.body().bytes());
            LogUtils.e("test", "getDspParam:" + responseStr);
            DeviceEqBean deviceEqBean = adapter.mainActivity.gson.fromJson(responseStr, DeviceEqBean.class);
            // Both lists are emptied and refilled; an entry whose param contains both "EQ" and
            // "EH" lands in both, and one with neither is dropped.
            adapter.deviceBeanListEq.clear();
            adapter.deviceBeanListEH.clear();
            // A null data list or a null param throws here and is caught below, which hides the
            // loading dialog instead of opening the EQ dialog.
            for (DeviceEqBean.DataDTO datum : deviceEqBean.getData()) {
                if (datum.getParam().contains("EQ")) {
                    adapter.deviceBeanListEq.add(datum);
                }
                if (datum.getParam().contains("EH")) {
                    adapter.deviceBeanListEH.add(datum);
                }
            }
            // Every fetch opens on the first level of the "EQ" tab, whatever was selected last
            // time.
            adapter.currentEqDialogEqIndex = 0;
            adapter.eqEh = "EQ";
            Activity mainActivity = adapter.mainActivity;
            final ChangeVoiceBean changeVoiceBean = this.item;
            mainActivity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    showEqDialog(changeVoiceBean);
                }
            });
        } catch (Exception e) {
            // Any parse or read failure ends here; the lists may already be cleared or partly
            // filled.
            LogUtils.e("test", new StringBuilder("getDspParamef:").append(e.getMessage()).toString());
            adapter.mainActivity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    hideLoadingOnError();
                }
            });
        }
    }

    private void showEqDialog(ChangeVoiceBean bean) {
        adapter.mainActivity.hideLoadingDialog();
        // Inflated with no parent because the dialog's setContentView attaches it.
        View view = LayoutInflater.from(adapter.mainActivity).inflate(R.layout.dialog_wifi_device_eq, null);
        // Overwrites any previous dialog reference; the dismiss listener below later sets it back
        // to null.
        adapter.wifiDeviceEqDialog = new Dialog(adapter.mainActivity);
        adapter.wifiDeviceEqDialog.setContentView(view);
        adapter.wifiDeviceEqDialog.setCancelable(true);
        adapter.wifiDeviceEqDialog.create();
        view.findViewById(R.id.close_btn).setOnClickListener(this::closeEqDialog);
        adapter.wifiDeviceEqDialog.setOnDismissListener(this::clearEqDialog);
        adapter.wifiDeviceEqDialog.setCanceledOnTouchOutside(true);
        adapter.wifiDeviceEqDialog.setCancelable(true);
        // Shown before the window is adjusted; the width and height below are written into the
        // window's own attributes object.
        adapter.wifiDeviceEqDialog.show();
        // Full-width dialog anchored to the bottom of the screen
        Window window = adapter.wifiDeviceEqDialog.getWindow();
        window.setBackgroundDrawable(adapter.mainService.getDrawable(com.galroria.network.R.drawable.dialog_bg));
        WindowManager.LayoutParams params = window.getAttributes();
        // Height is the screen's y size from MyToolsUtil minus MyToolsUtil.dip2px(activity, 100),
        // leaving a gap above the sheet; width -1 is MATCH_PARENT.
        params.height = MyToolsUtil.getScreenSize(adapter.mainActivity).y
                - MyToolsUtil.dip2px(adapter.mainActivity, 100.0F);
        params.width = -1;
        window.setGravity(Gravity.BOTTOM);
        ((ImageView) view.findViewById(R.id.reset_img)).setOnClickListener(v -> showResetEqPrompt(bean, v));
        // Every view is stored in an adapter field; the tab and level handlers and the adapter's
        // UI methods read them, so these assignments must happen before any listener can fire.
        adapter.powerLayout = (LinearLayout) view.findViewById(R.id.gongfang_layout);
        adapter.powerTv = (TextView) view.findViewById(R.id.gongfang_tv);
        adapter.powerLine = view.findViewById(R.id.gongfang_line);
        adapter.headPhoneLayout = (LinearLayout) view.findViewById(R.id.erji_layout);
        adapter.headPhoneTv = (TextView) view.findViewById(R.id.erji_tv);
        adapter.headPhoneLine = view.findViewById(R.id.erji_line);
        adapter.powerLayout.setOnClickListener(v -> selectEqTab(bean, v));
        adapter.headPhoneLayout.setOnClickListener(v -> selectEhTab(bean, v));
        adapter.freqTitleTv = (TextView) view.findViewById(R.id.freq_title_tv);
        adapter.boostTitleTv = (TextView) view.findViewById(R.id.boost_title_tv);
        adapter.factorTitleTv = (TextView) view.findViewById(R.id.factor_title_tv);
        adapter.freqValueTv = (TextView) view.findViewById(R.id.freq_value_tv);
        adapter.boostValueTv = (TextView) view.findViewById(R.id.boost_value_tv);
        adapter.factorValueTv = (TextView) view.findViewById(R.id.factor_value_tv);
        adapter.freqUnitTv = (TextView) view.findViewById(R.id.freq_unit_tv);
        adapter.boostUnitTv = (TextView) view.findViewById(R.id.boost_unit_tv);
        adapter.levelOneImg = (TextView) view.findViewById(R.id.level_one_img);
        adapter.levelTwoImg = (TextView) view.findViewById(R.id.level_two_img);
        adapter.levelThreeImg = (TextView) view.findViewById(R.id.level_three_img);
        adapter.levelFourImg = (TextView) view.findViewById(R.id.level_four_img);
        adapter.levelFiveImg = (TextView) view.findViewById(R.id.level_five_img);
        adapter.levelSixImg = (TextView) view.findViewById(R.id.level_six_img);
        adapter.freqLeftImg = (ImageView) view.findViewById(R.id.freq_left_img);
        adapter.freqRightImg = (ImageView) view.findViewById(R.id.freq_right_img);
        adapter.boostLeftImg = (ImageView) view.findViewById(R.id.boost_left_img);
        adapter.boostRightImg = (ImageView) view.findViewById(R.id.boost_right_img);
        adapter.factorLeftImg = (ImageView) view.findViewById(R.id.factor_left_img);
        adapter.factorRightImg = (ImageView) view.findViewById(R.id.factor_right_img);
        adapter.freqSeekbarProgress = (SeekBar) view.findViewById(R.id.freq_seekbar_progress);
        adapter.boostSeekbarProgress = (SeekBar) view.findViewById(R.id.boost_seekbar_progress);
        adapter.factorSeekbarProgress = (SeekBar) view.findViewById(R.id.factor_seekbar_progress);
        adapter.shadow1 = view.findViewById(R.id.shadow_1);
        adapter.shadow2 = view.findViewById(R.id.shadow_2);
        adapter.shadow3 = view.findViewById(R.id.shadow_3);
        adapter.shadow4 = view.findViewById(R.id.shadow_4);
        adapter.shadow5 = view.findViewById(R.id.shadow_5);
        adapter.shadow6 = view.findViewById(R.id.shadow_6);
        adapter.eqChartChart = (EQChartView) view.findViewById(R.id.eqChartChart);
        // The chart starts on the index reset in onResponse, which is 0.
        adapter.eqChartChart.selectedEqIndex = adapter.currentEqDialogEqIndex;
        adapter.levelOneImg.setOnClickListener(v -> selectLevelOne(bean, v));
        adapter.levelTwoImg.setOnClickListener(v -> selectLevelTwo(bean, v));
        adapter.levelThreeImg.setOnClickListener(v -> selectLevelThree(bean, v));
        adapter.levelFourImg.setOnClickListener(v -> selectLevelFour(bean, v));
        adapter.levelFiveImg.setOnClickListener(v -> selectLevelFive(bean, v));
        adapter.levelSixImg.setOnClickListener(v -> selectLevelSix(bean, v));
        // Paints the level selector right away; the chart data is set two seconds later through
        // the activity's handler.
        adapter.updateCurrentSelectingEqUi(bean);
        adapter.mainActivity.handler.postDelayed(() -> refreshChart(bean), 2000L);
    }

    /**
     * UI-thread target of the exception branch in onResponse.
     */
    private void hideLoadingOnError() {
        adapter.mainActivity.hideLoadingDialog();
    }
}
