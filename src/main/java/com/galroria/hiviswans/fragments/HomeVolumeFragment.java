/*
 * Shows one volume value as a seek bar, lets the user change it by dragging or by holding step
 * buttons, and sends each new value to the connected device as a text command such as "@V:12,aa".
 * A switch, whose state is kept in shared preferences, enables or greys out the controls. Dragging
 * writes through the seek bar listener. The step buttons run a background loop that posts one-step
 * changes to the UI thread and writes them itself. Event handlers and onResume set the value from
 * received data and refresh the device picture and title from the first connected device's name.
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
import com.galroria.hiviswans.beans.HomeVolumeEvent;
import com.galroria.hiviswans.databinding.FragmentHomeVolumeBinding;
import com.galroria.hiviswans.utils.FileUtils;
import io.flutter.adapter.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeVolumeFragment extends BaseFragment<FragmentHomeVolumeBinding> {
    MainActivity mainActivity;
    /**
     * Mirrors the switch state last applied by setViewsEnable; true until the stored preference is
     * read.
     */
    boolean enable = true;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, so onProgressChanged writes
     * to the device only for user drags, not for setProgress calls made by the step loops or
     * events.
     */
    boolean isTouchingSeekbar = false;
    /**
     * Shared by both step buttons. ACTION_DOWN on either one sets it, ACTION_UP or ACTION_CANCEL
     * on either one clears it, and that stops every running step loop.
     */
    volatile boolean canChangeValue = false;
    /**
     * Holds the most recently started step loop; an older loop sees that it is no longer this
     * thread on its next check and ends, so a new press replaces rather than adds to a running
     * loop.
     */
    volatile Thread stepThread;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_home_volume, container);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        LogUtils.e("test", "getScreenWidth:" + FileUtils.getScreenWidth(getActivity()));
        // The cast throws ClassCastException if the host activity is not a MainActivity; every
        // later device call goes through this reference.
        mainActivity = (MainActivity) getActivity();
        binding.switchView.setEnabled(true);

        binding.seekbarProgress.setEnabled(enable);
        binding.rightImg.setEnabled(enable);
        binding.leftImg.setEnabled(enable);

        binding.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setViewsEnable(isChecked);
                // commit writes the preference synchronously before returning, so the stored state
                // matches the switch right away.
                sharedPreferences.edit().putBoolean(HOME_VOLUME_SWITCH, isChecked).commit();
            }
        });
        // setChecked calls the listener only when the checked state actually changes, so the next
        // line applies the stored state directly in every case; both default to enabled when
        // nothing is stored.
        binding.switchView.setChecked(sharedPreferences.getBoolean(HOME_VOLUME_SWITCH, true));
        setViewsEnable(sharedPreferences.getBoolean(HOME_VOLUME_SWITCH, true));
        // Shows the starting progress before any change event arrives.
        binding.valueTv.setText("" + binding.seekbarProgress.getProgress());
        binding.seekbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.valueTv.setText("" + binding.seekbarProgress.getProgress());
                // Every progress change, including programmatic ones, is copied into
                // deviceValuesBean, so the service keeps the last value even when nothing is
                // written.
                if (mainActivity.getConnectBleService() != null) {
                    mainActivity.getConnectBleService().deviceValuesBean.setVolue(binding.seekbarProgress.getProgress());
                }
                // For example dragging to 12 sends the bytes of "@V:12,aa"; changes that occur
                // while not touching are not written here.
                if (isTouchingSeekbar && mainActivity.getConnectBleService() != null) {
                    mainActivity.getConnectBleService().writeDatas(("@V:" + binding.seekbarProgress.getProgress() + ",aa").getBytes());

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouchingSeekbar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTouchingSeekbar = false;
                // 300 ms after release, the text, the stored value and one more write are repeated
                // with whatever progress the bar has then, so the final position is sent even
                // though isTouchingSeekbar is already false.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.valueTv.setText("" + binding.seekbarProgress.getProgress());
                        if (mainActivity.getConnectBleService() != null) {
                            mainActivity.getConnectBleService().deviceValuesBean.setVolue(binding.seekbarProgress.getProgress());
                        }
                        if (mainActivity.getConnectBleService() != null) {
                            mainActivity.getConnectBleService().writeDatas(("@V:" + binding.seekbarProgress.getProgress() + ",aa").getBytes());
                        }
                    }
                }, 300L);
            }
        });
        binding.rightImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    canChangeValue = true;
                    // Raise the volume by one step every 500 ms while the button is held
                    stepThread = new Thread() {
                        @Override
                        public void run() {
                            // Each pass queues one step on the UI thread and then sleeps, so
                            // holding for about 1.6 s gives four steps: at 0, 500, 1000 and 1500
                            // ms.
                            while (canChangeValue && stepThread == this) {
                                Activity activity = getActivity();
                                if (activity == null) {
                                    // A detached fragment has no activity to post to, so the loop
                                    // ends rather than spin.
                                    break;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // At the maximum, no step is taken and nothing is sent,
                                        // but the loop keeps running until release.
                                        if (binding.seekbarProgress.getProgress() < binding.seekbarProgress.getMax()) {
                                            // This setProgress also runs onProgressChanged, which
                                            // updates the text and the stored value, but does not
                                            // write because no drag is in progress, so the write
                                            // is done explicitly below.
                                            binding.seekbarProgress.setProgress(binding.seekbarProgress.getProgress() + 1);
                                            if (mainActivity.getConnectBleService() != null) {
                                                mainActivity.getConnectBleService().writeDatas(("@V:" + binding.seekbarProgress.getProgress() + ",aa").getBytes());
                                            }
                                        }
                                    }
                                });
                                try {
                                    // An interrupt is only logged; the loop still ends only when
                                    // canChangeValue is cleared, another loop replaces this one,
                                    // or the activity is gone.
                                    sleep(500L);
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
                // Returning true for ACTION_DOWN is what makes the view deliver the later
                // ACTION_UP or ACTION_CANCEL of the same gesture, which stops the loop.
                return true;
            }
        });
        binding.leftImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    canChangeValue = true;
                    // Lower the volume by one step every 500 ms while the button is held
                    stepThread = new Thread() {
                        @Override
                        public void run() {
                            while (canChangeValue && stepThread == this) {
                                Activity activity = getActivity();
                                if (activity == null) {
                                    break;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Mirrors the raise loop with zero as the floor; for
                                        // example, from progress 1, one step sends "@V:0,aa" and
                                        // later steps do nothing.
                                        if (binding.seekbarProgress.getProgress() != 0) {
                                            binding.seekbarProgress.setProgress(binding.seekbarProgress.getProgress() - 1);
                                            if (mainActivity.getConnectBleService() != null) {
                                                mainActivity.getConnectBleService().writeDatas(("@V:" + binding.seekbarProgress.getProgress() + ",aa").getBytes());
                                            }
                                        }
                                    }
                                });
                                try {
                                    sleep(500L);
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
        // The stored language flag picks the switch background, defaulting to the first drawable
        // when the key is absent.
        if (sharedPreferences.getBoolean("isEnglish", true))
            binding.switchView.setBackgroundResource(R.drawable.switch_selector);
        else
            binding.switchView.setBackgroundResource(R.drawable.switch_selector_chinese);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A device counts as connected only when the service exists and its connected list is
        // non-empty; then the picture is shown and the disconnected picture is removed from
        // layout, and otherwise the reverse.
        binding.imageView.setVisibility(mainActivity.getConnectBleService() != null && mainActivity.getConnectBleService().connectedDeviceInfoBeanList.size() != 0 ? View.VISIBLE : View.INVISIBLE);
        binding.imageViewDisconect.setVisibility(mainActivity.getConnectBleService() != null && mainActivity.getConnectBleService().connectedDeviceInfoBeanList.size() != 0 ? View.GONE : View.VISIBLE);

        if (binding.imageView.getVisibility() == View.VISIBLE) {
            String deviceName = mainActivity.getConnectBleService().connectedDeviceInfoBeanList.get(0).getmClient().getName();
            // The checks run in order: a name containing "Sub12" or "SUB12" wins, then one
            // containing "350", and any other name gets the third picture and title; for example,
            // a name containing "350" and no "Sub12" gets the second.
            binding.imageView.setImageResource(deviceName.contains("Sub12") || deviceName.contains("SUB12") ? R.drawable.sub12s : deviceName.contains("350") ? R.drawable.s350 : R.drawable.s450);
            binding.titleTv.setText(deviceName.contains("Sub12") || deviceName.contains("SUB12") ? "SWAN Sub12S DSP Plus" : deviceName.contains("350") ? "SWAN SUB350D" : "SWAN SUB450D");

        } else
            binding.titleTv.setText(getResources().getString(R.string.home_no_device));

    }

    /**
     * Called both from the switch listener and once at setup; when disabled, the mask view is
     * shown over the controls and the icons and text switch to their dimmed forms.
     */
    private void setViewsEnable(boolean enable) {
        this.enable = enable;
        binding.maskView.setVisibility(enable ? View.GONE : View.VISIBLE);
        binding.seekbarProgress.setEnabled(this.enable);
        binding.rightImg.setEnabled(this.enable);
        binding.leftImg.setEnabled(this.enable);
        binding.volumeImg.setAlpha(enable ? 1f : 0.5f);
        binding.leftImg.setImageResource(enable ? R.drawable.left : R.drawable.left_enable);
        binding.rightImg.setImageResource(enable ? R.drawable.right : R.drawable.right_enable);
        // The disabled colour adds an alpha byte, in the "#AARRGGBB" form that Color.parseColor
        // accepts, to the enabled colour.
        binding.valueTv.setTextColor(Color.parseColor(enable ? "#363636" : "#5f363636"));

        binding.seekbarProgress.setProgressDrawable(getActivity().getResources().getDrawable(enable ? R.drawable.playprog_time_seekbar_progress_gray : R.drawable.playprog_time_seekbar_progress_gray_disable));
    }

    /**
     * Preference key for the switch state, read in initViews and written by the switch listener.
     */
    public static final String HOME_VOLUME_SWITCH = "homeVolumeSwitch";

    public void handleEventBus(HomeVolumeEvent homeVolumeEvent) {
        // The event is applied 1000 ms later on the handler, not at once.
        handler.postDelayed(() -> applyVolumeEvent(homeVolumeEvent), 1000L);
    }

    private void applyVolumeEvent(HomeVolumeEvent homeVolumeEvent) {
        // The data is expected as "V:" followed by digits, for example "V:25" becomes 25; other
        // text makes Integer.parseInt throw NumberFormatException. SeekBar clamps values outside
        // its range.
        binding.seekbarProgress.setProgress(Integer.parseInt(homeVolumeEvent.data.replace("V:", "")));
        // The value just set is sent back to the device, then the picture and title are refreshed
        // in the same way as in onResume.
        mainActivity.getConnectBleService().writeDatas(("@V:" + binding.seekbarProgress.getProgress() + ",aa").getBytes());
        binding.imageView.setVisibility(mainActivity.getConnectBleService() != null && mainActivity.getConnectBleService().connectedDeviceInfoBeanList.size() != 0 ? View.VISIBLE : View.INVISIBLE);
        binding.imageViewDisconect.setVisibility(mainActivity.getConnectBleService() != null && mainActivity.getConnectBleService().connectedDeviceInfoBeanList.size() != 0 ? View.GONE : View.VISIBLE);

        if (binding.imageView.getVisibility() == View.VISIBLE) {
            String deviceName = mainActivity.getConnectBleService().connectedDeviceInfoBeanList.get(0).getmClient().getName();
            binding.imageView.setImageResource(deviceName.contains("Sub12") || deviceName.contains("SUB12") ? R.drawable.sub12s : deviceName.contains("350") ? R.drawable.s350 : R.drawable.s450);
            binding.titleTv.setText(deviceName.contains("Sub12") || deviceName.contains("SUB12") ? "SWAN Sub12S DSP Plus" : deviceName.contains("350") ? "SWAN SUB350D" : "SWAN SUB450D");

        } else
            binding.titleTv.setText(getResources().getString(R.string.home_no_device));
    }

    /**
     * EventBus delivers these string events on the main thread, so views can be touched directly;
     * strings other than the two checked here are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String event) {
        if (event.equals("ableSwitch")) {
            // nothing to do for this event
        } else if (event.equals("updateImage")) {
            // "updateImage" repeats the connection check and the name-based picture and title
            // choice used in onResume.
            binding.imageView.setVisibility(mainActivity.getConnectBleService() != null && mainActivity.getConnectBleService().connectedDeviceInfoBeanList.size() != 0 ? View.VISIBLE : View.INVISIBLE);
            binding.imageViewDisconect.setVisibility(mainActivity.getConnectBleService() != null && mainActivity.getConnectBleService().connectedDeviceInfoBeanList.size() != 0 ? View.GONE : View.VISIBLE);

            if (binding.imageView.getVisibility() == View.VISIBLE) {
                String deviceName = mainActivity.getConnectBleService().connectedDeviceInfoBeanList.get(0).getmClient().getName();
                binding.imageView.setImageResource(deviceName.contains("Sub12") || deviceName.contains("SUB12") ? R.drawable.sub12s : deviceName.contains("350") ? R.drawable.s350 : R.drawable.s450);
                binding.titleTv.setText(deviceName.contains("Sub12") || deviceName.contains("SUB12") ? "SWAN Sub12S DSP Plus" : deviceName.contains("350") ? "SWAN SUB350D" : "SWAN SUB450D");
            } else
                binding.titleTv.setText(getResources().getString(R.string.home_no_device));
        }
    }

    // Static entry point for EventDispatchRunnable.
    static void lambdaHandleVolume(HomeVolumeFragment f, HomeVolumeEvent event) {
        // Applies the event at once, without the 1000 ms delay that handleEventBus adds, and gives
        // same-package code access to the private method.
        f.applyVolumeEvent(event);
    }
}
