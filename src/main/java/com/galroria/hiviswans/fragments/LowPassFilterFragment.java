/*
 * Shows and edits a low-pass filter setting, made of a frequency on a seek bar and one of four
 * slope levels (6, 12, 18 or 24 dB), and sends changes to MainActivity's BLE service as the text
 * "@LF:<frequency>,<dB>,aa". initViews wires a saved on/off switch, hold-to-step arrow buttons,
 * the seek bar and the four level buttons. The arrow buttons run a background thread that posts
 * each step to the UI thread. setDbLevel is the one place that updates the level highlight,
 * dbValue and the service's stored dB value, and it can send after 400 ms. Device values arrive
 * through handleEventBus, which applies them after 1 second and then writes them back once.
 * dbValue, currentDbLevel, isEnable and the touch flags are shared by all these paths.
 */
package com.galroria.hiviswans.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.hiviswans.R;
import com.galroria.hiviswans.activitys.MainActivity;
import com.galroria.hiviswans.beans.LowPassEvent;
import com.galroria.hiviswans.databinding.FragmentLowPassFilterBinding;
import com.galroria.hiviswans.utils.FileUtils;
import io.flutter.adapter.LogUtils;

public class LowPassFilterFragment extends BaseFragment<FragmentLowPassFilterBinding> {
    /**
     * Preference key for the switch state; a missing key reads as true, so the controls start
     * enabled.
     */
    public static final String LOW_PASS_FILTER_SWITCH = "lowPassFilterSwitch";
    MainActivity mainActivity;
    /**
     * -1 means no level has been chosen yet, and setViewsEnable then skips reapplying the
     * highlight.
     */
    int currentDbLevel = -1;
    /**
     * Starts at 6, the dB value of level 0, so a frequency sent before any level is chosen carries
     * 6.
     */
    int dbValue = 6;
    /**
     * Set only between the start and end of a user drag; it decides whether onProgressChanged
     * writes to the device.
     */
    boolean isTouchingSeekbar = false;
    boolean canChangeValue = false;
    /**
     * Each step thread compares itself with this field, so a newer press replaces the older thread
     * and the older one exits at its next loop check.
     */
    volatile Thread stepThread;
    /**
     * Mirrors the switch and decides whether the selected level uses the normal or the disabled
     * background.
     */
    boolean isEnable=true;

    private void initViews() {
        // initViews is called from onCreateView, so the host activity is attached; the cast
        // requires that host to be a MainActivity.
        mainActivity = (MainActivity) getActivity();
        binding.switchView.setEnabled(true);
        // The listener is attached before the saved state is restored below, so restoring a
        // changed state also runs setViewsEnable and commits the same value again.
        binding.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setViewsEnable(isChecked);
                sharedPreferences.edit().putBoolean(LOW_PASS_FILTER_SWITCH,isChecked).commit();
            }
        });
        // setChecked calls the listener only when the state changes, so setViewsEnable is also
        // called directly on the next line. This keeps the views matching the saved value in both
        // cases.
        binding.switchView.setChecked(sharedPreferences.getBoolean(LOW_PASS_FILTER_SWITCH,true));
        setViewsEnable(sharedPreferences.getBoolean(LOW_PASS_FILTER_SWITCH,true));
        binding.hzLeftImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN starts a new stepping thread. Assigning it to stepThread retires any
                // thread left over from an earlier press.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    canChangeValue = true;
                    // 创建并启动长按事件的线程
                    stepThread = new Thread() {
                        @Override
                        public void run() {
                            // Both step buttons share canChangeValue, and only ACTION_UP or
                            // ACTION_CANCEL clears it. While it stays true, the value changes by 1
                            // every 500 ms. A 2-second hold from 100 reaches 96 or 104.
                            while (canChangeValue && stepThread == this) {
                                // 在长按事件中更新UI
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The first step is posted before the first sleep, so a
                                        // short tap still moves the value by one. Stepping stops
                                        // once progress equals 60: from 61 one step gives 60, and
                                        // later steps change nothing.
                                        if (binding.hzSeekbarProgress.getProgress()!=60) {
                                            binding.hzSeekbarProgress.setProgress(binding.hzSeekbarProgress.getProgress() - 1);

                                            // The seek bar listener does not write here because
                                            // isTouchingSeekbar is false, so this is the only send
                                            // for each step. With no service, the bar still moves.
                                            if (mainActivity.getConnectBleService() != null)
                                            mainActivity.getConnectBleService().writeDatas(("@LF:" + binding.hzSeekbarProgress.getProgress() + ","+dbValue+",aa").getBytes());

                                        }
                                    }
                                });
                                // An interrupt is only logged; the loop goes on as long as both
                                // conditions still hold.
                                try {
                                    Thread.sleep(500); // 设置线程暂停时间
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
                    stepThread.start();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // The running thread finishes its current sleep and then fails the loop check,
                    // so no further step is posted.
                    canChangeValue = false;
                    // 结束长按事件的线程
                }
                // Returning true consumes ACTION_DOWN, which is needed for this listener to
                // receive the ACTION_UP or ACTION_CANCEL that ends the stepping.
                return true;
            }
        });
        binding.hzRightImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 创建并启动长按事件的线程
                    canChangeValue = true;
                    stepThread = new Thread() {
                        @Override
                        public void run() {
                            while (canChangeValue && stepThread == this) {
                                // 在长按事件中更新UI
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Mirrors the left button with a ceiling of 320: from 319
                                        // one step gives 320, and holding longer changes nothing.
                                        if (binding.hzSeekbarProgress.getProgress()!=320) {
                                            binding.hzSeekbarProgress.setProgress(binding.hzSeekbarProgress.getProgress() + 1);

                                            if (mainActivity.getConnectBleService() != null)
                                            mainActivity.getConnectBleService().writeDatas(("@LF:" + binding.hzSeekbarProgress.getProgress() + ","+dbValue+",aa").getBytes());
                                        }
                                    }
                                });
                                try {
                                    Thread.sleep(500); // 设置线程暂停时间
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
                    stepThread.start();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // 结束长按事件的线程
                    canChangeValue = false;
                }
                return true;
            }
        });
        binding.hzSeekbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every progress change, from the user or from code, keeping the label and
                // the service's lf value in step with the bar.
                binding.hzValueTv.setText(binding.hzSeekbarProgress.getProgress() + "");
                if (mainActivity.getConnectBleService() != null) {
                    mainActivity.getConnectBleService().deviceValuesBean.setLf(binding.hzSeekbarProgress.getProgress());
                }
                // Writes only during a user drag, so a drag from 100 to 110 can send one message
                // for each intermediate value. Changes made by code send their own messages or
                // none.
                if (mainActivity.getConnectBleService() != null && isTouchingSeekbar) {
                    mainActivity.getConnectBleService().writeDatas(("@LF:" + binding.hzSeekbarProgress.getProgress() + ","+dbValue+",aa").getBytes());
                }
            }

            // 创建Runnable对象
            Runnable runnable = new Runnable() {
                // Sends even though the drag has ended, so the final position reaches the device
                // after the drag's last intermediate value.
                @Override
                public void run() {
                    // 在onStopTrackingTouch()方法调用后延迟0.3秒执行
                    binding.hzValueTv.setText(binding.hzSeekbarProgress.getProgress() + "");
                    if (mainActivity.getConnectBleService() != null) {
                        mainActivity.getConnectBleService().deviceValuesBean.setLf(binding.hzSeekbarProgress.getProgress());
                    }
                    if (mainActivity.getConnectBleService() != null) {
                        mainActivity.getConnectBleService().writeDatas(("@LF:" + binding.hzSeekbarProgress.getProgress() + ","+dbValue+",aa").getBytes());
                    }

                }
            };


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouchingSeekbar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


                isTouchingSeekbar = false;
                // 300 ms after release, the runnable refreshes the label and lf, then sends the
                // final progress with the current dbValue.
                handler.postDelayed(runnable, 300);

            }
        });
        binding.levelOneLayout.setOnClickListener(this::onLevelOneSelected);
        binding.levelTwoLayout.setOnClickListener(this::onLevelTwoSelected);
        binding.levelThreeLayout.setOnClickListener(this::onLevelThreeSelected);
        binding.levelFourLayout.setOnClickListener(this::onLevelFourSelected);
        // The switch background comes from the "isEnglish" preference, which defaults to true and
        // selects switch_selector.
        binding.switchView.setBackgroundResource(sharedPreferences.getBoolean("isEnglish", true)?R.drawable.switch_selector:R.drawable.switch_selector_chinese);
        // 获取屏幕宽度和高度（单位：像素）
        if (FileUtils.getScreenWidth(getActivity())==1080&&FileUtils.getScreenHeight(getActivity())==2310){
            // Only a screen of exactly 1080 by 2310 pixels gets these fixed sizes, 60sp and 16sp;
            // other screens keep the layout's sizes.
            binding.hzValueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);

            binding.hzTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        LogUtils.e("test","getScreenWidth: "+FileUtils.getScreenWidth(getActivity())+" getScreenHeight:"+FileUtils.getScreenHeight(getActivity()));

    }

    // event.data 格式: ...:<频率>@<dB>
    private void processEventBus(LowPassEvent event) {
        // This runs 1 second after the event, when the view may already be destroyed; in that case
        // nothing is parsed or sent.
        if (binding==null){return;}
        // For "LF:150@12", ':' is at index 2 and '@' at index 6, giving "150". A non-numeric part
        // makes parseInt throw NumberFormatException.
        String valuel = event.data.substring(event.data.indexOf(":") + 1, event.data.indexOf("@"));
        // This is a programmatic change, so onProgressChanged updates the label and lf but does
        // not write, unless the user is dragging at that moment.
        binding.hzSeekbarProgress.setProgress(Integer.parseInt(valuel));
        binding.hzValueTv.setText(binding.hzSeekbarProgress.getProgress() + "");
        // Everything after '@' is the dB text; for "LF:150@12" that is "12".
        String dbl = event.data.substring(event.data.indexOf("@") + 1, event.data.length());
        LogUtils.e("test", "valuel:" + valuel + " dbl:" + dbl);
        // A dB text other than these four leaves dbValue and the highlight unchanged, so the
        // previous level is written back.
        if (dbl.equals("6")) {
            setDbLevel(0, false);
        } else if (dbl.equals("12")) {
            setDbLevel(1, false);
        } else if (dbl.equals("18")) {
            setDbLevel(2, false);
        } else if (dbl.equals("24")) {
            setDbLevel(3, false);
        }

        // Echoes the applied pair once, for example "@LF:150,12,aa"; setDbLevel was called with
        // isSend false, so this is the only send.
        mainActivity.getConnectBleService().writeDatas(("@LF:" + binding.hzSeekbarProgress.getProgress() + ","+dbValue+",aa").getBytes());
    }

    public void handleEventBus(LowPassEvent event) {
        // Each event gets its own delayed run, and events posted with this same delay run in
        // arrival order.
        handler.postDelayed(()->{processEventBus(event);},1000);
    }

    /**
     * User clicks pass isSend true, so the new level is stored and then sent 400 ms later.
     */
    private void onLevelOneSelected(View view) {
        setDbLevel(0, true);
    }

    private void onLevelTwoSelected(View view) {
        setDbLevel(1, true);
    }

    private void onLevelThreeSelected(View view) {
        setDbLevel(2, true);
    }

    private void onLevelFourSelected(View view) {
        setDbLevel(3, true);
    }

    /**
     * The four senders have identical bodies, and the level reaches the device only through
     * dbValue. Both progress and dbValue are read when the delayed call runs, so a second level
     * click within 400 ms makes both sends carry the newer dB value.
     */
    private void sendLevelOneConfig(){
        mainActivity.getConnectBleService().writeDatas(("@LF:" + binding.hzSeekbarProgress.getProgress() + ","+dbValue+",aa").getBytes());
    }
    private void sendLevelTwoConfig(){
        mainActivity.getConnectBleService().writeDatas(("@LF:" + binding.hzSeekbarProgress.getProgress() + ","+dbValue+",aa").getBytes());
    }
    private void sendLevelThreeConfig(){
        mainActivity.getConnectBleService().writeDatas(("@LF:" + binding.hzSeekbarProgress.getProgress() + ","+dbValue+",aa").getBytes());
    }
    private void sendLevelFourConfig(){
        mainActivity.getConnectBleService().writeDatas(("@LF:" + binding.hzSeekbarProgress.getProgress() + ","+dbValue+",aa").getBytes());
    }

    /**
     * Maps levels 0 to 3 to 6, 12, 18 and 24 dB; any other level only changes currentDbLevel.
     * isSend is false when restoring state, from a device event or a switch change, and true for
     * clicks.
     */
    private void setDbLevel(int level, boolean isSend) {
        currentDbLevel = level;

        if (level == 0) {//level one
            // The selected level gets the normal or disabled background depending on isEnable;
            // setViewsEnable calls this method again so the background follows the switch.
            binding.levelOneImg.setBackgroundResource(isEnable?R.drawable.sb_bg:R.drawable.sb_bg_disable);
            binding.levelTwoImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelThreeImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelFourImg.setBackgroundResource(R.drawable.sb_bw);

            binding.levelOneImg.setTextColor(Color.WHITE);
            binding.levelTwoImg.setTextColor(Color.BLACK);
            binding.levelThreeImg.setTextColor(Color.BLACK);
            binding.levelFourImg.setTextColor(Color.BLACK);

            dbValue=6;
            binding.dbValueTv.setText("6");
            // Without a service, the highlight and label still change, but nothing is stored or
            // scheduled for sending.
            if (mainActivity.getConnectBleService()!=null) {
                mainActivity.getConnectBleService().deviceValuesBean.setLdb(dbValue);
                if (isSend){
                    // The send is delayed by 400 ms and goes through sendLevelOneConfig.
                    handler.postDelayed(this::sendLevelOneConfig,400);
                }
            }

        } else if (level == 1) {
            binding.levelOneImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelTwoImg.setBackgroundResource(isEnable?R.drawable.sb_bg:R.drawable.sb_bg_disable);
            binding.levelThreeImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelFourImg.setBackgroundResource(R.drawable.sb_bw);

            binding.levelOneImg.setTextColor(Color.BLACK);
            binding.levelTwoImg.setTextColor(Color.WHITE);
            binding.levelThreeImg.setTextColor(Color.BLACK);
            binding.levelFourImg.setTextColor(Color.BLACK);
            dbValue=12;
            binding.dbValueTv.setText("12");
            if (mainActivity.getConnectBleService()!=null) {
                mainActivity.getConnectBleService().deviceValuesBean.setLdb(dbValue);
                if (isSend){
                    handler.postDelayed(this::sendLevelTwoConfig,400);
                }
            }

        } else if (level == 2) {
            binding.levelOneImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelTwoImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelThreeImg.setBackgroundResource(isEnable?R.drawable.sb_bg:R.drawable.sb_bg_disable);
            binding.levelFourImg.setBackgroundResource(R.drawable.sb_bw);

            binding.levelOneImg.setTextColor(Color.BLACK);
            binding.levelTwoImg.setTextColor(Color.BLACK);
            binding.levelThreeImg.setTextColor(Color.WHITE);
            binding.levelFourImg.setTextColor(Color.BLACK);
            dbValue=18;
            binding.dbValueTv.setText("18");
            if (mainActivity.getConnectBleService()!=null) {
                mainActivity.getConnectBleService().deviceValuesBean.setLdb(dbValue);
                if (isSend){
                    handler.postDelayed(this::sendLevelThreeConfig,400);
                }
            }

        } else if (level == 3) {
            binding.levelOneImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelTwoImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelThreeImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelFourImg.setBackgroundResource(isEnable?R.drawable.sb_bg:R.drawable.sb_bg_disable);

            binding.levelOneImg.setTextColor(Color.BLACK);
            binding.levelTwoImg.setTextColor(Color.BLACK);
            binding.levelThreeImg.setTextColor(Color.BLACK);
            binding.levelFourImg.setTextColor(Color.WHITE);
            dbValue=24;
            binding.dbValueTv.setText("24");
            if (mainActivity.getConnectBleService()!=null) {
                mainActivity.getConnectBleService().deviceValuesBean.setLdb(dbValue);
                if (isSend){
                    handler.postDelayed(this::sendLevelFourConfig,400);
                }
            }

        }

    }

    /**
     * Enables or disables every filter control together and records the state in isEnable for
     * setDbLevel.
     */
    private void setViewsEnable(boolean enable) {
        isEnable=enable;
        // A visible mask view covers the controls while they are disabled.
        binding.maskView.setVisibility(enable?View.GONE:View.VISIBLE);
        binding.hzLeftImg.setEnabled(enable);
        binding.hzRightImg.setEnabled(enable);
        binding.hzSeekbarProgress.setEnabled(enable);
        binding.levelOneLayout.setEnabled(enable);
        binding.levelTwoLayout.setEnabled(enable);
        binding.levelThreeLayout.setEnabled(enable);
        binding.levelFourLayout.setEnabled(enable);
        binding.levelOneLayout.setAlpha(enable?1.0f:0.5f);
        binding.levelTwoLayout.setAlpha(enable?1.0f:0.5f);
        binding.levelThreeLayout.setAlpha(enable?1.0f:0.5f);
        binding.levelFourLayout.setAlpha(enable?1.0f:0.5f);
        // When enabled, the arrows use left and right; when disabled, they use left_enable and
        // right_enable.
        binding.hzLeftImg.setImageResource(enable?R.drawable.left:R.drawable.left_enable);
        binding.hzRightImg.setImageResource(enable?R.drawable.right:R.drawable.right_enable);
        // "#5f363636" is the same gray as "#363636" with an alpha byte of 5f, which dims the text
        // while disabled.
        binding.hzValueTv.setTextColor(enable? Color.parseColor("#363636"): Color.parseColor("#5f363636"));
        binding.hzTv.setTextColor(enable?Color.parseColor("#363636"):Color.parseColor("#5f363636"));
        binding.hzSeekbarProgress.setProgressDrawable(getActivity().getResources().getDrawable(enable?R.drawable.playprog_time_seekbar_progress_gray:R.drawable.playprog_time_seekbar_progress_gray_disable));
        binding.dbValueTv.setTextColor(enable?Color.parseColor("#363636"):Color.parseColor("#5f363636"));
        binding.db.setTextColor(enable?Color.parseColor("#363636"):Color.parseColor("#5f363636"));
        // Reapplies the current level without sending, so only its background switches between
        // sb_bg and sb_bg_disable.
        if (currentDbLevel!=-1){
            setDbLevel(currentDbLevel,false);
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews reads binding, so it runs only after setContentView.
        setContentView(inflater, R.layout.fragment_low_pass_filter, container);
        initViews();
        return binding.getRoot();
    }

    // Static entry points for LowPassFilterClickListener, LowPassFilterRunnable and
    // EventDispatchRunnable.
    static void onLevelOneClick(LowPassFilterFragment f, View v) {
        f.onLevelOneSelected(v);
    }

    static void onLevelTwoClick(LowPassFilterFragment f, View v) {
        f.onLevelTwoSelected(v);
    }

    static void onLevelThreeClick(LowPassFilterFragment f, View v) {
        f.onLevelThreeSelected(v);
    }

    static void onLevelFourClick(LowPassFilterFragment f, View v) {
        f.onLevelFourSelected(v);
    }

    /**
     * Like the instance senders, these read progress and dbValue at call time.
     */
    static void sendLevelOneConfig(LowPassFilterFragment f) {
        f.sendLevelOneConfig();
    }

    static void sendLevelTwoConfig(LowPassFilterFragment f) {
        f.sendLevelTwoConfig();
    }

    static void sendLevelThreeConfig(LowPassFilterFragment f) {
        f.sendLevelThreeConfig();
    }

    static void sendLevelFourConfig(LowPassFilterFragment f) {
        f.sendLevelFourConfig();
    }

    /**
     * Unlike handleEventBus, this applies the event immediately, with no 1-second delay.
     */
    static void lambdaHandleLowPass(LowPassFilterFragment f, LowPassEvent event) {
        f.processEventBus(event);
    }
}
