/*
 * Drives a high-pass filter screen for a Bluetooth-connected device. A switch enables or greys out
 * the controls, a seek bar and two hold-to-repeat arrows set the cutoff step between 10 and 30,
 * and four level buttons choose a slope of 6, 12, 18 or 24 dB. Changes go into the connection
 * service's deviceValuesBean when the service exists and are sent as a text command by writeHF.
 * HighPassEvent messages from the event bus are applied one second later: they set the views
 * without the level buttons' delayed writes, then send one write. initViews depends on binding, so
 * setContentView must run first.
 */
package com.galroria.hiviswans.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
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
import com.galroria.hiviswans.beans.HighPassEvent;
import com.galroria.hiviswans.databinding.FragmentHighPassFilterBinding;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HighPassFilterFragment extends BaseFragment<FragmentHighPassFilterBinding> {

    /**
     * Taken from getActivity in initViews. Every device call goes through its
     * getConnectBleService(), which is checked for null at each use, since it can be absent.
     */
    MainActivity mainActivity;

    /**
     * Preferences key for the enable switch. A missing value reads as true, so the controls start
     * enabled.
     */
    public static final String HIGH_PASS_FILTER_SWITCH = "highPassFilterSwitch";

    /**
     * -1 means no slope level has been chosen yet. setViewsEnable repaints the level buttons only
     * once this holds 0 to 3.
     */
    int currentDbLevel = -1;

    /**
     * Slope in dB sent with every writeHF. The initial 6 matches level 0, so a write before any
     * level is chosen still sends 6.
     */
    int dbValue = 6;

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch. Because of this, setProgress
     * calls made by the arrows or by events do not trigger a write from onProgressChanged.
     */
    boolean isTouchingSeekbar = false;

    /**
     * Chooses the drawable for the selected level, sb_bg when enabled and sb_bg_disable when not.
     */
    boolean isEnable = true;

    boolean canChangeValue = false;

    /**
     * Volatile so that each loop's check stepThread == this sees a newer press. A new press
     * replaces the thread, and the older loop exits on its next pass.
     */
    volatile Thread stepThread;

    private void initViews() {
        mainActivity = (MainActivity) getActivity();
        binding.switchView.setEnabled(true);
        binding.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setViewsEnable(isChecked);
                sharedPreferences.edit().putBoolean(HIGH_PASS_FILTER_SWITCH,isChecked).commit();
            }
        });
        // The listener is attached before setChecked, so restoring the stored state runs
        // setViewsEnable and saves the value again. setChecked does not call the listener when the
        // state is unchanged, which is why the next line applies it directly.
        binding.switchView.setChecked(sharedPreferences.getBoolean(HIGH_PASS_FILTER_SWITCH,true));
        setViewsEnable(sharedPreferences.getBoolean(HIGH_PASS_FILTER_SWITCH,true));

        // Holding the left arrow lowers the frequency by one step every 500 ms
        binding.hzLeftImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // One flag serves both arrows, so ACTION_UP or ACTION_CANCEL on either one ends whichever
                    // repeat loop is running. The loop reads the flag from its own thread.
                    canChangeValue = true;
                    stepThread = new Thread() {
                        @Override
                        public void run() {
                            // The first step happens as soon as the arrow is pressed, then one
                            // step every 500 ms. The loop stops when the flag clears or when a
                            // newer press has replaced stepThread.
                            while(canChangeValue && stepThread == this) {
                                Activity activity = getActivity();
                                // After the fragment detaches, getActivity returns null, and the
                                // loop ends instead of posting more steps.
                                if (activity == null) {
                                    break;
                                }
                                activity.runOnUiThread(() -> {
                                    // Step 10 is the lower bound. From 11, one step reaches 10 and
                                    // writeHF sends 0; at 10 nothing is changed or written.
                                    if (binding.hzSeekbarProgress.getProgress() != 10) {
                                        // setProgress calls onProgressChanged, which updates the
                                        // label and the bean. It does not write because
                                        // isTouchingSeekbar is false, so the explicit writeHF
                                        // below sends the command.
                                        binding.hzSeekbarProgress.setProgress(binding.hzSeekbarProgress.getProgress() - 1);
                                        writeHF();
                                    }
                                });

                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    // An interruption is only logged. The loop then re-checks its
                                    // flag and thread as usual.
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
                    stepThread.start();

                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    canChangeValue = false;
                }

                // Consuming the DOWN event keeps the gesture on this view, so its UP or CANCEL
                // reaches this listener and stops the loop.
                return true;
            }
        });

        // Holding the right arrow raises the frequency by one step every 500 ms
        binding.hzRightImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    canChangeValue = true;
                    stepThread = new Thread() {
                        @Override
                        public void run() {
                            while(canChangeValue && stepThread == this) {
                                Activity activity = getActivity();
                                if (activity == null) {
                                    break;
                                }
                                activity.runOnUiThread(() -> {
                                    // Step 30 is the upper bound. From 29, one step reaches 30,
                                    // and further repeats do nothing.
                                    if (binding.hzSeekbarProgress.getProgress() != 30) {
                                        binding.hzSeekbarProgress.setProgress(binding.hzSeekbarProgress.getProgress() + 1);
                                        writeHF();
                                    }
                                });

                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
                    stepThread.start();

                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    canChangeValue = false;
                }

                return true;
            }
        });


        binding.hzSeekbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for drags and for programmatic setProgress alike. It updates the label and
                // the bean in both cases but writes only during a drag.
                binding.hzValueTv.setText(binding.hzSeekbarProgress.getProgress() + "");
                if (mainActivity.getConnectBleService() != null) {
                    mainActivity.getConnectBleService().deviceValuesBean.setHf(binding.hzSeekbarProgress.getProgress());
                }
                if (mainActivity.getConnectBleService() != null) {
                    // During a drag every change sends a command. Dragging from 12 to 20 can send
                    // up to eight writes.
                    if (isTouchingSeekbar) {
                        writeHF();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouchingSeekbar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTouchingSeekbar = false;
                // 300 ms after release, the label, the bean and the device are updated again with
                // the resting position.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.hzValueTv.setText(binding.hzSeekbarProgress.getProgress() + "");
                        if (mainActivity.getConnectBleService() != null) {
                            mainActivity.getConnectBleService().deviceValuesBean.setHf(binding.hzSeekbarProgress.getProgress());
                        }
                        if (mainActivity.getConnectBleService() != null) {
                            writeHF();
                        }

                    }
                }, 300);
            }
        });
        // The layouts are named one to four while the levels are numbered 0 to 3.
        binding.levelOneLayout.setOnClickListener(this::onLevelZeroClick);
        binding.levelTwoLayout.setOnClickListener(this::onLevelOneClick);
        binding.levelThreeLayout.setOnClickListener(this::onLevelTwoClick);
        binding.levelFourLayout.setOnClickListener(this::onLevelThreeClick);
        // The "isEnglish" preference also defaults to true and picks between the two switch
        // backgrounds.
        binding.switchView.setBackgroundResource(sharedPreferences.getBoolean("isEnglish",true) ? R.drawable.switch_selector : R.drawable.switch_selector_chinese);
    }

    // Event data carries the frequency between ":" and "@", and the slope in dB after "@"
    private void handleHighPassEvent(HighPassEvent highPassEvent) {
        // Handling runs one second after the event, so the view may already be gone.
        if (binding == null) {
            return;
        }

        // Reads the digits between the first ":" and the first "@". For data ending in ":15@12",
        // valueh is 15 and dbh is "12". A device value of 0 shows as the bottom step 10, the
        // reverse of the mapping in writeHF.
        int valueh = Integer.parseInt(highPassEvent.data.substring(highPassEvent.data.indexOf(":") + 1, highPassEvent.data.indexOf("@")));
        if (valueh == 0) {
            valueh = 10;
        }
        binding.hzSeekbarProgress.setProgress(valueh);
        binding.hzValueTv.setText(binding.hzSeekbarProgress.getProgress() + "");
        // A slope other than 6, 12, 18 or 24 leaves the level, dbValue and bean unchanged.
        String dbh = highPassEvent.data.substring(highPassEvent.data.indexOf("@") + 1, highPassEvent.data.length());
        LogUtils.e("test", "valueh:" + valueh + " dbh:" + dbh);
        if (dbh.equals("6")) {
            // Passing false posts no delayed write. The single writeHF at the end sends both the
            // parsed frequency and the slope.
            setDbLevel(0, false);
        } else if (dbh.equals("12")) {
            setDbLevel(1, false);
        } else if (dbh.equals("18")) {
            setDbLevel(2, false);
        } else if (dbh.equals("24")) {
            setDbLevel(3, false);
        }
        // Sends the values just applied back to the device. A parsed 0 goes out as 0 again because
        // progress is 10.
        writeHF();
    }

    private void onLevelZeroClick(View v) {
        setDbLevel(0, true);
    }

    private void onLevelOneClick(View v) {
        setDbLevel(1, true);
    }

    private void onLevelTwoClick(View v) {
        setDbLevel(2, true);
    }

    private void onLevelThreeClick(View v) {
        setDbLevel(3, true);
    }

    /**
     * Each of these four identical wrappers is posted by setDbLevel to run 400 ms after a level is
     * chosen.
     */
    private void writeHfZeroDelayed() {
        writeHF();
    }

    private void writeHfOneDelayed() {
        writeHF();
    }

    private void writeHfTwoDelayed() {
        writeHF();
    }

    private void writeHfFourDelayed() {
        writeHF();
    }

    /**
     * Highlights one of the four level views in white text, sets dbValue and the dB label, and
     * updates the bean. A level outside 0 to 3 only stores currentDbLevel.
     */
    private void setDbLevel(int level, boolean writeToDevice) {
        this.currentDbLevel = level;
        if (level == 0) {
            binding.levelOneImg.setBackgroundResource(isEnable ? R.drawable.sb_bg : R.drawable.sb_bg_disable);
            binding.levelTwoImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelThreeImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelFourImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelOneImg.setTextColor(Color.WHITE);
            binding.levelTwoImg.setTextColor(Color.BLACK);
            binding.levelThreeImg.setTextColor(Color.BLACK);
            binding.levelFourImg.setTextColor(Color.BLACK);
            dbValue = 6;
            binding.dbValueTv.setText("6");

            // The views and dbValue change even when no service exists. Only the bean update and
            // the write need the service.
            if (mainActivity.getConnectBleService() != null) {
                mainActivity.getConnectBleService().deviceValuesBean.setHdb(dbValue);
                if (writeToDevice) {
                    // The write reads the progress and dbValue when it runs, 400 ms later. A tap
                    // on another level before then is what gets sent, and each tap posts its own
                    // write.
                    handler.postDelayed(this::writeHfZeroDelayed, 400L);
                }


            }
        } else if (level == 1) {
            binding.levelOneImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelTwoImg.setBackgroundResource(isEnable ? R.drawable.sb_bg : R.drawable.sb_bg_disable);
            binding.levelThreeImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelFourImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelOneImg.setTextColor(Color.BLACK);
            binding.levelTwoImg.setTextColor(Color.WHITE);
            binding.levelThreeImg.setTextColor(Color.BLACK);
            binding.levelFourImg.setTextColor(Color.BLACK);
            dbValue = 12;
            binding.dbValueTv.setText("12");

            if (mainActivity.getConnectBleService() != null) {
                mainActivity.getConnectBleService().deviceValuesBean.setHdb((dbValue));
                if (writeToDevice) {
                    handler.postDelayed(this::writeHfOneDelayed, 400L);
                }


            }

        } else if (level == 2) {
            binding.levelOneImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelTwoImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelThreeImg.setBackgroundResource(isEnable ? R.drawable.sb_bg : R.drawable.sb_bg_disable);
            binding.levelFourImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelOneImg.setTextColor(Color.BLACK);
            binding.levelTwoImg.setTextColor(Color.BLACK);
            binding.levelThreeImg.setTextColor(Color.WHITE);
            binding.levelFourImg.setTextColor(Color.BLACK);
            dbValue = 18;
            binding.dbValueTv.setText("18");

            if (mainActivity.getConnectBleService() != null) {
                mainActivity.getConnectBleService().deviceValuesBean.setHdb(dbValue);
                if (writeToDevice) {
                    handler.postDelayed(this::writeHfTwoDelayed, 400L);
                }
            }
        } else if (level == 3) {
            binding.levelOneImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelTwoImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelThreeImg.setBackgroundResource(R.drawable.sb_bw);
            binding.levelFourImg.setBackgroundResource(isEnable ? R.drawable.sb_bg : R.drawable.sb_bg_disable);
            binding.levelOneImg.setTextColor(Color.BLACK);
            binding.levelTwoImg.setTextColor(Color.BLACK);
            binding.levelThreeImg.setTextColor(Color.BLACK);
            binding.levelFourImg.setTextColor(Color.WHITE);
            dbValue = 24;
            binding.dbValueTv.setText("24");

            if (mainActivity.getConnectBleService() != null) {
                mainActivity.getConnectBleService().deviceValuesBean.setHdb(dbValue);
                if (writeToDevice) {
                    handler.postDelayed(this::writeHfFourDelayed, 400L);
                }


            }
        }
    }


    private void setViewsEnable(boolean enable) {

        this.isEnable = enable;

        // The mask view is shown only while the controls are disabled.
        binding.maskView.setVisibility(enable ? View.GONE : View.VISIBLE);

        binding.hzLeftImg.setEnabled(enable);
        binding.hzRightImg.setEnabled(enable);
        binding.hzSeekbarProgress.setEnabled(enable);
        binding.levelOneLayout.setEnabled(enable);
        binding.levelTwoLayout.setEnabled(enable);
        binding.levelThreeLayout.setEnabled(enable);
        binding.levelFourLayout.setEnabled(enable);

        binding.levelOneLayout.setAlpha(enable ? 1 : 0.5f);
        binding.levelTwoLayout.setAlpha(enable ? 1 : 0.5f);
        binding.levelThreeLayout.setAlpha(enable ? 1 : 0.5f);
        binding.levelFourLayout.setAlpha(enable ? 1 : 0.5f);

        // The drawables with the _enable suffix are used when the controls are disabled.
        binding.hzLeftImg.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.hzRightImg.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        // "#5f363636" is the same colour as the enabled text, with partial alpha.
        binding.hzValueTv.setTextColor(enable ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
        binding.hzTv.setTextColor(enable ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
        // Calls getActivity(), so this must run while the fragment is attached, as it is from
        // onCreateView.
        binding.hzSeekbarProgress.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_gray : R.drawable.playprog_time_seekbar_progress_gray_disable));
        binding.dbValueTv.setTextColor(enable ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));
        binding.db.setTextColor(enable ? Color.parseColor("#363636") : Color.parseColor("#5f363636"));


        // Repaints the selected level so its highlight switches between sb_bg and sb_bg_disable.
        // Passing false means no write is sent.
        if (currentDbLevel != -1) {
            setDbLevel(currentDbLevel, false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(HighPassEvent highPassEvent) {
        // Applied 1000 ms later on the fragment's handler, not straight away on the main thread.
        handler.postDelayed(() -> handleHighPassEvent(highPassEvent), 1000);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Must precede initViews, which reads binding.
        setContentView(inflater, R.layout.fragment_high_pass_filter, container);
        initViews();

        return binding.getRoot();
    }


    // The lowest step (10) is sent to the device as 0
    public void writeHF() {
        // Sends "@HF:<step>,<dB>,aa" as bytes in the platform default charset. With progress 20
        // and dbValue 12, the command is "@HF:20,12,aa"; with progress 10 and dbValue 6, it is
        // "@HF:0,6,aa". Nothing is sent without a service.
        if (mainActivity.getConnectBleService() != null) {
            if (binding.hzSeekbarProgress.getProgress() == 10) {
                mainActivity.getConnectBleService().writeDatas(("@HF:" + 0 + "," + dbValue + ",aa").getBytes());
            } else {
                mainActivity.getConnectBleService().writeDatas(("@HF:" + binding.hzSeekbarProgress.getProgress() + "," + dbValue + ",aa").getBytes());
            }
        }
    }

    // Static entry points for HighPassFilterClickListener, HighPassFilterRunnable and
    // EventDispatchRunnable.
    static void runLevelZeroClick(HighPassFilterFragment f, View v) {
        f.onLevelZeroClick(v);
    }

    static void runLevelOneClick(HighPassFilterFragment f, View v) {
        f.onLevelOneClick(v);
    }

    static void runLevelTwoClick(HighPassFilterFragment f, View v) {
        f.onLevelTwoClick(v);
    }

    static void runLevelThreeClick(HighPassFilterFragment f, View v) {
        f.onLevelThreeClick(v);
    }

    static void runDelayedWriteHfZero(HighPassFilterFragment f) {
        f.writeHfZeroDelayed();
    }

    static void runDelayedWriteHfOne(HighPassFilterFragment f) {
        f.writeHfOneDelayed();
    }

    static void runDelayedWriteHfTwo(HighPassFilterFragment f) {
        f.writeHfTwoDelayed();
    }

    static void runDelayedWriteHfFour(HighPassFilterFragment f) {
        f.writeHfFourDelayed();
    }

    static void lambdaHandleHighPass(HighPassFilterFragment f, HighPassEvent event) {
        f.handleHighPassEvent(event);
    }
}
