/*
 * Shows the Wi-Fi master devices held by the SWDeviceManager singleton, lets the user pick one as
 * the current playback device, and lets them edit that device's multiroom group. After the service
 * connects, initViews builds an adapter that reads the manager's master list live and registers a
 * change listener that drives updateDeviceList. updateDeviceList refreshes the rows, swaps the
 * list for the empty-state layout, and restores the last saved device when none is selected. Row
 * taps and SelectDeviceEvents go through selectOneDevice, which updates the manager, the sliding
 * player panel, static UIApplication flags, phone volume and the saved UUID. A row's child view
 * opens a bottom dialog whose finish button sends kick-out and kick-in requests; the dialog field
 * allows only one such dialog at a time.
 */
package com.galroria.network.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.adapters.SelectDeviceAdapter;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.databinding.FragmentDeviceWifiDatasBinding;
import com.galroria.network.events.SelectDeviceEvent;
import com.galroria.network.utils.ToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SelectSWDeviceBean;
import io.flutter.adapter.SlaveBean;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceUtils;
import io.flutter.adapter.Utils;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on BaseFragment for binding, handler, mainService and sharedPreferences; binding views
 * are touched only after initViews has run or from event handlers.
 */
public class DevicesWifiDatasFragment extends BaseFragment<FragmentDeviceWifiDatasBinding> {
    /**
     * Inside selectOneDevice it briefly holds the manager's previous selection, then the newly
     * chosen device that the 100 ms media task reads.
     */
    SWDevice lastselectedSWDevice;
    /**
     * Non-null while the group dialog exists; both dialog methods build nothing while it is set,
     * and the dismiss listener clears it.
     */
    Dialog dialog;
    /**
     * Stays null until initViews runs, so list refreshes before that skip the adapter.
     */
    DeviceAdapter deviceAdapter;
    /**
     * Only cancelled and cleared here, once the master list is non-empty.
     */
    CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding.getRoot() below depends on setContentView having filled binding.
        setContentView(inflater, R.layout.fragment_device_wifi_datas, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        LogUtils.e("test", "devicefragment onServiceConnected:");
        // The 400 ms delay defers building the list, so updateDeviceList calls made before then
        // skip the adapter refresh.
        handler.postDelayed(() -> initViews(), 400);
    }

    @Override
    public void onDestroy() {
        // The manager is a singleton, so it lets go of the listener set in initViews.
        SWDeviceManager.getInstance().setOnMasterDeviceListChangeListener(null);
        super.onDestroy();
    }


    @SuppressLint("NotifyDataSetChanged")
    public void updateDeviceList() {
        LogUtils.e("test", "ip：updateDeviceList:" + SWDeviceManager.getInstance().getMasterDeviceList().size() + (deviceAdapter != null));
        // With a non-empty list, any pending timer is stopped; with an empty one, the sliding bar
        // is hidden, but only in device mode 0.
        if (deviceAdapter != null) {
            if (SWDeviceManager.getInstance().getMasterDeviceList().size() != 0) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            } else {
                if (UIApplication.deviceModeIndex == 0) {
                    mainService.mainActivity.hideSlidingBar(112);
                }
            }
            deviceAdapter.notifyDataSetChanged();
            // The recycler view and the empty-state layout are always set opposite to each other,
            // based on whether the master list is empty.
            binding.recyclerview.setVisibility(SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 ? View.GONE : View.VISIBLE);
            binding.noDataLayout.setVisibility(SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 ? View.VISIBLE : View.GONE);
        }
        // Auto-selection runs only when nothing is selected yet and at least one master exists.
        if (SWDeviceManager.getInstance().getSelectedDevice() == null && SWDeviceManager.getInstance().getMasterDeviceList().size() != 0) {
            String lastDeviceUUID = mainService.mainActivity.sharedPreferences.getString("lastDeviceUUID", "");
            SWDevice swDevice = null;
            // The loop has no break, so if several devices share the stored UUID, the last one
            // wins.
            for (SWDevice device : SWDeviceManager.getInstance().getMasterDeviceList()) {
                if (device.getUuid().equals(lastDeviceUUID)) {
                    swDevice = device;
                }

            }
            if (Utils.isNull(swDevice)) {
                // Returning here also skips the visibility refresh at the end of the method.
                return;
            }
            // commit() writes synchronously; the value written back is the UUID that was just
            // matched.
            mainService.mainActivity.sharedPreferences.edit().putString("lastDeviceUUID", swDevice.getUuid()).commit();
            SWDeviceManager.getInstance().setSelectedDevice(swDevice);
            // Posted with isChangingSliding false, so if this fragment is registered, its own
            // SelectDeviceEvent handler reselects the device without opening the sliding panel.
            EventBus.getDefault().postSticky(new SelectDeviceEvent(swDevice.getUuid(), false));

            mainService.mainActivity.slidingFragment.updateDeviceTitleUis(swDevice);
            // Seeds the service's now-playing data from the restored device before the sliding
            // fragment redraws its media views.
            mainService.playingMusic = swDevice.getMediaInfo();
            mainService.mainActivity.slidingFragment.update_media();
        }
        if (mainService != null) {
            // Runs whenever mainService is set, so the empty-state toggle also happens when the
            // adapter was not yet built.
            binding.recyclerview.setVisibility(SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 ? View.GONE : View.VISIBLE);
            binding.noDataLayout.setVisibility(SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
        // Both keys trigger the same full refresh.
        if (msg.equals("updateDeviceList") || msg.equals("refresh_list_ui_key")) {
            updateDeviceList();
        } else if (msg.equals("setBigListPaddingBottom")) {
            // Both padding messages set a bottom padding of 5 dp, converted to pixels for the
            // current screen.
            binding.recyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (msg.equals("setLittleListPaddingBottom")) {
            binding.recyclerview.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (msg.equals("changeNoDeviceText")) {
            // Re-evaluates the Wi-Fi state each time, so the empty-state text follows connection
            // changes.
            binding.noDataTv.setText(DeviceUtil.isWifiConnect(getActivity()) ? getString(R.string.wifi_no_find_device) : "未连接WIFI网络");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(SelectDeviceEvent selectDeviceEvent) {
        // Nothing happens when no master's UUID equals the event's UUID; if several match, each is
        // selected in turn and the last one stays selected.
        if (SWDeviceManager.getInstance().getMasterDeviceList().size() != 0) {
            for (SWDevice device : SWDeviceManager.getInstance().getMasterDeviceList()) {
                if (device.getUuid().equals(selectDeviceEvent.uuid)) {
                    // Passes the event's isChangingSliding flag, which selectOneDevice may still
                    // override to false.
                    selectOneDevice(device, selectDeviceEvent.isChangingSliding);
                    if (deviceAdapter != null) {
                        deviceAdapter.notifyDataSetChanged();
                        if (SWDeviceManager.getInstance().getMasterDeviceList().size() != 0) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                        }
                    }
                    if (mainService != null) {
                        binding.recyclerview.setVisibility(SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 ? View.GONE : View.VISIBLE);
                        binding.noDataLayout.setVisibility(SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }

    }

    private void initViews() {
        // Sets the same Wi-Fi-dependent empty-state text as the changeNoDeviceText message.
        binding.noDataTv.setText(DeviceUtil.isWifiConnect(getActivity()) ? getString(R.string.wifi_no_find_device) : "未连接WIFI网络");
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter's rows are UIDeivces: a device row (item type 0) over each master, read live.
        deviceAdapter = new DeviceAdapter((MainActivity) getActivity(), R.layout.device_list_item, new AbstractList<UIDeivce>() {
            @Override
            public UIDeivce get(int position) {
                // A new wrapper is made on each get call, so nothing set on a row object outlives
                // that call.
                UIDeivce row = new UIDeivce();
                row.setSwDevice(SWDeviceManager.getInstance().getMasterDeviceList().get(position));
                return row;
            }

            @Override
            public int size() {
                // Size follows the manager's list at all times, so notifyDataSetChanged must be
                // called after the list changes for the view to catch up.
                return SWDeviceManager.getInstance().getMasterDeviceList().size();
            }
        });
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (SWDeviceManager.getInstance().getMasterDeviceList().size() != 0) {
                // A position equal to the list size has no master behind it and would throw in
                // get, so it is ignored, as is any click on an empty list.
                if (position == SWDeviceManager.getInstance().getMasterDeviceList().size()) {
                    return;
                }
            } else {
                return;
            }
            SWDevice selectedDevice = SWDeviceManager.getInstance().getMasterDeviceList().get(position);
            // A direct row tap asks selectOneDevice to open the sliding panel.
            selectOneDevice(selectedDevice, true);
            LogUtils.e("test", "硬件型号：" + selectedDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware());
        });

        deviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (SWDeviceManager.getInstance().getMasterDeviceList().size() != 0) {
                if (position == SWDeviceManager.getInstance().getMasterDeviceList().size()) {
                    return;
                }
            } else {
                return;
            }
            // A tap on the slave sub-list selects the master; any other child view opens the group
            // dialog for that master.
            if (view.getId() == R.id.slave_recyclerview) {
                selectOneDevice(SWDeviceManager.getInstance().getMasterDeviceList().get(position), true);
            } else {
                showSelectDeviceDialog(SWDeviceManager.getInstance().getMasterDeviceList().get(position));
            }

        });

        deviceAdapter.setOnSlaveListClickLinsener(position -> {
            if (SWDeviceManager.getInstance().getMasterDeviceList().size() != 0) {
                if (position == SWDeviceManager.getInstance().getMasterDeviceList().size()) {
                    return;
                }
                // This listener also rejects -1, which the other two listeners do not check.
                if (position == -1) {
                    return;
                }
                SWDevice selectedDevice = SWDeviceManager.getInstance().getMasterDeviceList().get(position);
                selectOneDevice(selectedDevice, true);
            } else {
                return;
            }
        });

        binding.recyclerview.setAdapter(deviceAdapter);

        binding.recyclerview.setVisibility(SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 ? View.GONE : View.VISIBLE);
        binding.noDataLayout.setVisibility(SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 ? View.VISIBLE : View.GONE);
        // Registered last, once the adapter exists, because each list change calls
        // updateDeviceList; onDestroy clears it.
        SWDeviceManager.getInstance().setOnMasterDeviceListChangeListener(() -> updateDeviceList());
    }

    private void showSelectDeviceDialog(SWDevice selectDevice) {
        LogUtils.e("test", "showSelectDeviceDialog");

        // While a group dialog is open, further requests are ignored; a null device is ignored as
        // well.
        if (dialog == null) {
            if (selectDevice == null) return;

            mainService.mainActivity.showLoadingDialog(getString(R.string.loading));
            // Slaves are looked up through the device's apcli0 value, the same value later placed
            // in the slot where a slave's ip goes.
            SWDeviceUtils.getSlaveList(selectDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), new SWDeviceUtils.GetSlaveListCallback() {
                @Override
                public void onResponse(List<SlaveBean.SlaveListDTO> slaveListDTOList) {

                    List<SelectSWDeviceBean> swDeviceBeanList = new ArrayList<>();
                    List<String> slaveuuidlist = new ArrayList<>();
                    for (SlaveBean.SlaveListDTO slaveListDTO : slaveListDTOList) {
                        // Current slaves are added with both trailing flags true; other masters
                        // below get both flags false.
                        swDeviceBeanList.add(new SelectSWDeviceBean(slaveListDTO.getSsid(), slaveListDTO.getUuid(), slaveListDTO.getName(), slaveListDTO.getIp(), slaveListDTO.getVersion(), true, true));
                        slaveuuidlist.add(slaveListDTO.getUuid());
                    }
                    for (SWDevice device : SWDeviceManager.getInstance().getMasterDeviceList()) {
                        // A master is offered only if it has a status, is not the chosen device,
                        // is not already its slave, and has no slaves of its own; for example,
                        // with A chosen, B having one slave and C standalone, only C is added.
                        if (device.getSwDeviceInfo().getSWDeviceStatus() != null && (!device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(selectDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()))
                                && (!slaveuuidlist.contains(device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid())
                                && device.getSwDeviceInfo().getSlaveList().size() == 0)) {
                            LogUtils.e("test", "showSelectDeviceDialog2:" + device.getSwDeviceInfo().getSWDeviceStatus().getDeviceName() + " slave:" + device.getSwDeviceInfo().getSlaveList().size());
                            swDeviceBeanList.add(new SelectSWDeviceBean(device.getSwDeviceInfo().getSWDeviceStatus().getSsid(), device.getUuid(), device.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), device.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), device.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));

                        }
                    }
                    // The loading dialog is hidden before the list is passed on, including when
                    // the list turns out empty.
                    mainService.mainActivity.hideLoadingDialog();
                    doMultiroomAction(swDeviceBeanList, selectDevice);
                }

                @Override
                public void onFailure(String errorMsg) {
                    LogUtils.e("test", "showSelectDeviceDialog3:" + errorMsg);
                    List<SelectSWDeviceBean> swDeviceBeanList = new ArrayList<>();
                    // Nothing fills this list after a failed lookup, so only standalone masters
                    // other than the chosen one are offered and no slaves are listed.
                    List<String> slaveuuidlist = new ArrayList<>();

                    for (SWDevice device : SWDeviceManager.getInstance().getMasterDeviceList()) {
                        if (device.getSwDeviceInfo().getSWDeviceStatus() != null && (!device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(selectDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()))
                                && (!slaveuuidlist.contains(device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid())
                                && device.getSwDeviceInfo().getSlaveList().size() == 0)) {
                            swDeviceBeanList.add(new SelectSWDeviceBean(device.getSwDeviceInfo().getSWDeviceStatus().getSsid(), device.getUuid(), device.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), device.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), device.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));

                        }
                    }
                    mainService.mainActivity.hideLoadingDialog();
                    doMultiroomAction(swDeviceBeanList, selectDevice);


                }

            });
        }
    }

    public void doMultiroomAction(List<SelectSWDeviceBean> swDeviceBeanList, SWDevice selectDevice) {
        // An empty candidate list ends in a toast, and no dialog is built.
        if (swDeviceBeanList.size() == 0) {
            ((BaseActivity) getActivity()).showCustomToast(getString(R.string.no_useable_device), 1000, false);
            return;
        }
        if (dialog == null) {
            // The dialog is built on the UI thread because this method is also reached from the
            // slave-list callbacks.
            getActivity().runOnUiThread(() -> {
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_device, null);

                dialog = new Dialog(getActivity());
                dialog.setContentView(dialogView);
                dialog.setCancelable(true);
                dialog.create();
                dialogView.findViewById(R.id.close_btn).setOnClickListener(v -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
                TextView song_name_tv = dialogView.findViewById(R.id.song_name_tv);
                TextView artist_tv = dialogView.findViewById(R.id.artist_tv);
                ImageView cover_img = dialogView.findViewById(R.id.cover_img);
                MusicDataBean.DataBean selectedMediaInfo = selectDevice.getMediaInfo();
                // When the device has no media info, the title, artist and cover keep their layout
                // defaults.
                if (selectedMediaInfo != null) {
                    song_name_tv.setText(selectedMediaInfo.getName());
                    artist_tv.setText(selectedMediaInfo.getArtist());
                    String coverUrl = selectedMediaInfo.getCoverUrl();
                    // A null, empty or "un_known" cover URL shows the built-in cover; anything
                    // else is loaded and center-cropped by Glide.
                    if (selectedMediaInfo.getCoverUrl() == null || TextUtils.isEmpty(selectedMediaInfo.getCoverUrl()) || coverUrl.equals("un_known")) {
                        cover_img.setImageResource(R.drawable.df_cover);
                    } else {
                        Glide.with(getActivity()).load(coverUrl).centerCrop().into(cover_img);
                    }
                }

                RecyclerView recyclerview = dialogView.findViewById(R.id.recyclerview);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();
                // Caps the list at four 47 dp rows: with 6 entries the height is dp2px(188) and
                // the list scrolls; with 4 or fewer it wraps its content.
                if (swDeviceBeanList.size() > 4) {
                    layoutParams.height = SmartUtil.dp2px(47 * 4);
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }

                recyclerview.setLayoutParams(layoutParams);
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

                SelectDeviceAdapter selectDeviceAdapter = new SelectDeviceAdapter(mainService, getActivity(), R.layout.select_device_list_item, swDeviceBeanList);
                recyclerview.setAdapter(selectDeviceAdapter);
                selectDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Slave rows toggle freely, so tapping one marks it for keeping or removal.
                    if (swDeviceBeanList.get(position).isSlaveDevice()) {
                        swDeviceBeanList.get(position).setSelected(!swDeviceBeanList.get(position).isSelected());
                        selectDeviceAdapter.notifyItemChanged(position);
                    } else {
                        // A master with different hardware can be added only when both hardware
                        // strings contain "SWAN"; for example, "SWAN-A" with "SWAN-B" toggles,
                        // while "X1" with "X2" shows the incompatibility toast and leaves the row
                        // unchanged.
                        if (!swDeviceBeanList.get(position).getHardware().equals(selectDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware()) && !swDeviceBeanList.get(position).isSlaveDevice()) {
                            if (!(swDeviceBeanList.get(position).getHardware().contains("SWAN") && selectDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware().contains("SWAN"))) {
                                ((BaseActivity) getActivity()).showCustomToast(getString(R.string.incompatible_device_version), 1000, false);
                                return;
                            }
                        }
                        swDeviceBeanList.get(position).setSelected(!swDeviceBeanList.get(position).isSelected());
                        selectDeviceAdapter.notifyItemChanged(position);
                    }
                });

                dialogView.findViewById(R.id.finish_tv).setOnClickListener(v -> {
                    if (swDeviceBeanList.size() == 0) return;
                    List<SelectSWDeviceBean> selectedSWDeviceBeans = new ArrayList<>();
                    List<SelectSWDeviceBean> unSelectedSWDeviceBeans = new ArrayList<>();
                    // Unselected slaves go to the kick-out list and selected non-slave masters go
                    // to the kick-in list; all other rows mean no change.
                    for (SelectSWDeviceBean swDeviceBean : swDeviceBeanList) {
                        if (!swDeviceBean.isSelected() && swDeviceBean.isSlaveDevice()) {
                            unSelectedSWDeviceBeans.add(swDeviceBean);
                        }
                        if (swDeviceBean.isSelected() && !swDeviceBean.isSlaveDevice()) {
                            selectedSWDeviceBeans.add(swDeviceBean);
                        }
                    }
                    // When neither list has entries, the dialog simply closes and no request is
                    // sent.
                    if (selectedSWDeviceBeans.size() == 0 && unSelectedSWDeviceBeans.size() == 0) {
                        if (dialog != null)
                            dialog.dismiss();
                        return;
                    }
                    ((BaseActivity) getActivity()).showLoadingDialog(getString(R.string.update_devices));
                    if (dialog != null)
                        dialog.dismiss();
                    // The group dialog closes and the loading dialog shows before the 300 ms
                    // delay. Both requests are then issued even if one list is empty. Each reply
                    // hides the loading dialog.
                    handler.postDelayed(() -> {
                        // Kick-out is issued before kick-in for the same chosen master, each
                        // through its own callback.
                        SWDeviceUtils.slaveListKicOut(getActivity(), selectDevice, unSelectedSWDeviceBeans, new SWDeviceUtils.BaseCallback() {
                            @Override
                            public void onResponse(String response) {
                                LogUtils.e("test", "slaveListKicInhideLoadingDialog2");
                                // Success hides the loading dialog through runOnUiThread, and only
                                // while the fragment is still attached.
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(() -> ((BaseActivity) getActivity()).hideLoadingDialog());
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                // Failure hides the loading dialog and toasts the error text,
                                // again only while the fragment is attached.
                                if (getActivity() != null) {
                                    ((BaseActivity) getActivity()).hideLoadingDialog();
                                    ((BaseActivity) getActivity()).showCustomToast(errorMsg, 1000, false);
                                }
                            }
                        });
                        SWDeviceUtils.slaveListKicIn(getActivity(), selectDevice, selectedSWDeviceBeans, new SWDeviceUtils.BaseCallback() {
                            @Override
                            public void onResponse(String response) {
                                LogUtils.e("test", "slaveListKicInhideLoadingDialog1");
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(() -> ((BaseActivity) getActivity()).hideLoadingDialog());
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                if (getActivity() != null) {
                                    ((BaseActivity) getActivity()).hideLoadingDialog();
                                    ((BaseActivity) getActivity()).showCustomToast(errorMsg, 1000, false);
                                }
                            }
                        });
                    }, 300);

                });


                // The lambda parameter hides the field, so this.dialog is used to clear it, which
                // lets the next request build a fresh dialog.
                dialog.setOnDismissListener(dialog -> this.dialog = null);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
                // The window is styled after show(): bottom-aligned and full width, with height
                // wrapping its content, by changing the attributes object from getAttributes.
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(mainService.getDrawable(R.drawable.dialog_bg));
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setGravity(Gravity.BOTTOM);
            });


        }

    }


    /**
     * The parameter shares its name with the field, so the field is always reached through this.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void selectOneDevice(SWDevice lastselectedSWDevice, boolean isChangingSliding) {
        LogUtils.e("test", "selectOneDevice:" + isChangingSliding);
        if (lastselectedSWDevice == null) {
            return;
        }
        // Reads the previous selection before the manager is updated, so the comparison below sees
        // the old device.
        this.lastselectedSWDevice = SWDeviceManager.getInstance().getSelectedDevice();

        // Switching to a different device never opens the sliding panel; reselecting the same one
        // or choosing with nothing selected keeps the caller's flag. For example, with A selected,
        // a tap on A may open it, while a tap on B does not.
        if (this.lastselectedSWDevice != null && !this.lastselectedSWDevice.getUuid().equals(lastselectedSWDevice.getUuid())) {
            isChangingSliding = false;
        }
        SWDeviceManager.getInstance().setSelectedDevice(lastselectedSWDevice);
        if (deviceAdapter != null) {
            deviceAdapter.notifyDataSetChanged();
        }

        if (isChangingSliding) {
            // Checks deviceModeIndex before it is forced to 0 below, so the panel opens only if
            // Wi-Fi mode was already active.
            if (UIApplication.deviceModeIndex == 0) {
                ((MainActivity) getActivity()).showSliding();
                UIApplication.isCanShowSlideBar = true;
            }
        }
        mainService.mainActivity.slidingFragment.bindSlots();
        mainService.mainActivity.slidingFragment.setWifiModeUi();
        // From here the app is in device mode 0; the Bluetooth notification is cancelled and a
        // sticky message asks Bluetooth lists to refresh.
        UIApplication.deviceModeIndex = 0;
        mainService.mainActivity.blePlayMusicAdapter.cancelNotification();
        UIApplication.isChangedDeviceMode = true;
        EventBus.getDefault().postSticky("update_bluetooth_list");
        // Volume syncing stays blocked until the task 1000 ms later sets the flag back to true.
        UIApplication.canChangeDeviceVoice = false;
        // Phone volume follows the device only when no Bluetooth devices are listed, the phone is
        // not a tablet, and play status exists.
        if (UIApplication.bluetoothDeviceList.size() == 0) {
            if (!ToolsUtil.isTabletDevice(getActivity()) && lastselectedSWDevice.getPlayStatusBean() != null) {
                AudioManager audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  //获取最大音量
                // vol is a percent string scaled to the stream maximum and rounded up: with vol
                // "37" and max 15, 37*15=555, then 555/100f=5.55, giving 6. A non-numeric vol
                // makes parseInt throw NumberFormatException out of this method.
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, (int) Math.ceil((Integer.parseInt(lastselectedSWDevice.getPlayStatusBean().getVol()) * max / 100f)), AudioManager.FLAG_VIBRATE);
            }
        }
        ((MainActivity) getActivity()).showSlidingBar(113);

        handler.postDelayed(() -> UIApplication.canChangeDeviceVoice = true, 1000);
        // The 100 ms task below reads this field, so a newer selection made within that window is
        // the one it uses.
        this.lastselectedSWDevice = lastselectedSWDevice;
        handler.postDelayed(() -> {
            MusicDataBean.DataBean musicDataBean;
            try {
                musicDataBean = this.lastselectedSWDevice.getMediaInfo();
                // If the media info is null, calling isVip here throws, and the catch builds a
                // fallback instead.
                LogUtils.e("test", "musicDataBeanvip:" + musicDataBean.isVip() + " isvip:" + musicDataBean.isVip() + " getCoverUrl:" + musicDataBean.getCoverUrl());
            } catch (Exception e) {
                LogUtils.e("test", "musicDataBeanvip:" + e.getMessage());
                // The fallback copies name, artist, play URL and cover only if media info is
                // non-null on a second read; otherwise only the upload type is set.
                musicDataBean = new MusicDataBean.DataBean();
                musicDataBean.setUploadType("外部音源");
                if (this.lastselectedSWDevice.getMediaInfo() != null) {
                    musicDataBean.setName(this.lastselectedSWDevice.getMediaInfo().getName());
                    musicDataBean.setArtist(this.lastselectedSWDevice.getMediaInfo().getArtist());
                    musicDataBean.setPlayUrl(this.lastselectedSWDevice.getMediaInfo().getPlayUrl());
                    musicDataBean.setCoverUrl(this.lastselectedSWDevice.getMediaInfo().getCoverUrl());
                }
            }
            if (musicDataBean != null) {
                mainService.playingMusic = musicDataBean;
            }
            // The sliding fragment redraws from mainService.playingMusic, which was just assigned.
            mainService.mainActivity.slidingFragment.update_media();
        }, 100);
        // Saved under the same key that updateDeviceList looks up when restoring a selection.
        sharedPreferences.edit().putString("lastDeviceUUID", lastselectedSWDevice.getUuid()).commit();
    }

}
