/*
 * Shows a phase control screen and sends each chosen phase to the connected BLE device as the
 * bytes of "@PH:<value>,aa". Values come from three preset buttons (0, 90 and 180) or from a
 * PhaseEvent applied one second after it arrives. The seek bar and both arrow images also get
 * listeners built with this fragment. An on/off switch stored under PHASE_SWITCH enables or greys
 * out every control through setViewsEnable, and currentLevel lets that method redraw the last
 * preset's highlight.
 */
package com.galroria.hiviswans.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.hiviswans.R;
import com.galroria.hiviswans.activitys.MainActivity;
import com.galroria.hiviswans.beans.PhaseEvent;
import com.galroria.hiviswans.databinding.FragmentPhaseBinding;

public class PhaseFragment extends BaseFragment<FragmentPhaseBinding> {
    public static final String PHASE_SWITCH = "phaseSwitch";
    boolean canChangeValue = false;
    /**
     * Declared volatile, so a thread reference stored from one thread is seen by reads on another
     * without locking.
     */
    volatile Thread stepThread;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch in PhaseSeekBarListener, so
     * setProgress calls made in code do not also send from onProgressChanged.
     */
    boolean isTouchingSeekbar = false;
    boolean isEnable = true;
    /**
     * -1 means no preset has been chosen yet, so setViewsEnable highlights nothing. Values 0, 1
     * and 2 name the 0°, 90° and 180° buttons.
     */
    int currentLevel = -1;

    MainActivity mainActivity;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // initViews reads binding, so it runs only after setContentView.
        setContentView(inflater, R.layout.fragment_phase, container);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        mainActivity = (MainActivity) getActivity();
        binding.switchView.setEnabled(true);
        binding.switchView
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        setViewsEnable(isChecked);
                        // commit() writes synchronously, so the stored flag matches the switch
                        // before the listener returns.
                        sharedPreferences.edit().putBoolean(PHASE_SWITCH, isChecked)
                                .commit();
                    }
                });
        // setChecked notifies the listener only when the state changes, so the explicit
        // setViewsEnable call below applies the stored flag in every case. Both reads default to
        // true, so nothing stored means enabled.
        binding.switchView
                .setChecked(sharedPreferences.getBoolean(PHASE_SWITCH, true));
        setViewsEnable(sharedPreferences.getBoolean(PHASE_SWITCH, true));
        binding.hzSeekbarProgress
                .setOnSeekBarChangeListener(new PhaseSeekBarListener(this));
        binding.hzLeftImg.setOnTouchListener(new PhaseDownTouchListener(this));
        binding.hzRightImg.setOnTouchListener(new PhaseUpTouchListener(this));
        //0°
        binding.levelOneTv.setOnClickListener(this::levelOneClicked);
        //90°
        binding.levelTwoTv.setOnClickListener(this::levelTwoClicked);
        //180°
        binding.levelThreeTv.setOnClickListener(this::levelThreeClicked);
        binding.switchView.setBackgroundResource(sharedPreferences
                .getBoolean("isEnglish", true) ? R.drawable.switch_selector :
                R.drawable.switch_selector_chinese);
    }

    /**
     * Records preset 0, moves the bar and highlights the button, then sends the bar's progress
     * read back after setProgress, so the sent value is whatever the bar accepted.
     */
    private void levelOneClicked(View v) {
        currentLevel = 0;
        // isTouchingSeekbar is false here, so this move in code does not send by itself, and the
        // write below is the only send.
        binding.hzSeekbarProgress.setProgress(0);
        binding.levelOneTv.setTextColor(Color.WHITE);
        binding.levelOneTv
                .setBackgroundResource(isEnable ? R.drawable.sb_bg : R.drawable.sb_bg_disable);
        // Example: after setProgress(0), this writes the bytes of "@PH:0,aa" in the platform
        // default charset.
        mainActivity.getConnectBleService()
                .writeDatas(("@PH:" + binding.hzSeekbarProgress.getProgress() + ",aa")
                        .getBytes());
    }

    private void levelTwoClicked(View v) {
        currentLevel = 1;
        binding.hzSeekbarProgress.setProgress(90);
        binding.levelTwoTv.setTextColor(Color.WHITE);
        binding.levelTwoTv
                .setBackgroundResource(isEnable ? R.drawable.sb_bg : R.drawable.sb_bg_disable);
        mainActivity.getConnectBleService()
                .writeDatas(("@PH:" + binding.hzSeekbarProgress.getProgress() + ",aa")
                        .getBytes());
    }

    private void levelThreeClicked(View v) {
        currentLevel = 2;
        // If the bar's max is below 180, setProgress clamps, and the clamped value is what gets
        // sent.
        binding.hzSeekbarProgress.setProgress(180);
        binding.levelThreeTv.setTextColor(Color.WHITE);
        binding.levelThreeTv
                .setBackgroundResource(isEnable ? R.drawable.sb_bg : R.drawable.sb_bg_disable);
        mainActivity.getConnectBleService()
                .writeDatas(("@PH:" + binding.hzSeekbarProgress.getProgress() + ",aa")
                        .getBytes());
    }

    public void handleEventBus(PhaseEvent event) {
        // The event is held by the lambda and applied 1000 ms later on the handler's thread.
        handler.postDelayed(() ->
                {
                    handlePhaseEvent(event);
                }
                , 1000);
    }

    private void handlePhaseEvent(PhaseEvent event) {
        // The one-second delay means the view may be gone by now, so nothing is touched or sent
        // when binding is null.
        if (binding == null) return;
        // Removes every ",PH:" and parses the rest, so ",PH:90" gives 90. A remainder that isn't
        // an integer makes Integer.parseInt throw NumberFormatException.
        binding.hzSeekbarProgress
                .setProgress(Integer.parseInt(event.data.replace(",PH:", "")));
        // Sends the bar's progress rather than the parsed number, so an out-of-range value goes
        // out clamped to the bar's range.
        mainActivity.getConnectBleService().writeDatas(("@PH:" +
                binding.hzSeekbarProgress.getProgress() + ",aa")
                .getBytes());
    }

    /**
     * Returns all three presets to black text on sb_bw, the look that the click handlers replace
     * with white text on sb_bg or sb_bg_disable.
     */
    final void resetValueButtons() {
        binding.levelOneTv.setTextColor(Color.BLACK);
        binding.levelTwoTv.setTextColor(Color.BLACK);
        binding.levelThreeTv.setTextColor(Color.BLACK);
        binding.levelOneTv.setBackgroundResource(R.drawable.sb_bw);
        binding.levelTwoTv.setBackgroundResource(R.drawable.sb_bw);
        binding.levelThreeTv.setBackgroundResource(R.drawable.sb_bw);
    }

    /**
     * Enables or disables all controls, shows the mask when disabled, and stores the flag in
     * isEnable for later preset clicks.
     */
    private void setViewsEnable(boolean enable) {
        isEnable = enable;

        binding.maskView.setVisibility(enable ? View.GONE : View.VISIBLE);
        binding.hzSeekbarProgress.setEnabled(enable);
        binding.hzLeftImg.setEnabled(enable);
        binding.hzRightImg.setEnabled(enable);
        binding.levelOneTv.setEnabled(enable);
        binding.levelTwoTv.setEnabled(enable);
        binding.levelThreeTv.setEnabled(enable);
        binding.levelOneTv.setAlpha(enable ? (float) 1 : (float) 0.5);
        binding.levelTwoTv.setAlpha(enable ? (float) 1 : (float) 0.5);
        binding.levelThreeTv.setAlpha(enable ? (float) 1 : (float) 0.5);
        binding.hzLeftImg.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.hzRightImg.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        // When disabled, the text uses the same #363636 gray with a lower alpha byte.
        binding.hzValueTv
                .setTextColor(enable ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
        binding.hzTv
                .setTextColor(enable ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
        binding.hzSeekbarProgress
                .setProgressDrawable(getActivity().getResources()
                        .getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_gray :
                                R.drawable.playprog_time_seekbar_progress_gray_disable));
        // Only redraws the highlight of the current preset with the drawable that matches the flag.
        // It never clears one.
        if (currentLevel == 0) {

            binding.levelOneTv.setTextColor(Color.WHITE);
            binding.levelOneTv
                    .setBackgroundResource(enable ? R.drawable.sb_bg : R.drawable.sb_bg_disable);
        } else if (currentLevel == 1) {

            binding.levelTwoTv.setTextColor(Color.WHITE);
            binding.levelTwoTv
                    .setBackgroundResource(enable ? R.drawable.sb_bg : R.drawable.sb_bg_disable);
        } else if (currentLevel == 2) {

            binding.levelThreeTv.setTextColor(Color.WHITE);
            binding.levelThreeTv
                    .setBackgroundResource(enable ? R.drawable.sb_bg : R.drawable.sb_bg_disable);
        }
    }

    // Static entry points for PhaseClickListener and EventDispatchRunnable.
    static void onLevelOneClicked(PhaseFragment f, View v) {
        f.levelOneClicked(v);
    }

    static void onLevelTwoClicked(PhaseFragment f, View v) {
        f.levelTwoClicked(v);
    }

    static void onLevelThreeClicked(PhaseFragment f, View v) {
        f.levelThreeClicked(v);
    }

    /**
     * Applies a PhaseEvent at once, without handleEventBus's one-second delay.
     */
    static void lambdaHandlePhase(PhaseFragment f, PhaseEvent event) {
        f.handlePhaseEvent(event);
    }
}
