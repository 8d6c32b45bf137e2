package com.galroria.network.fragments;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.galroria.network.R;
import com.galroria.network.adapters.DspDeviceAdapter;
import com.galroria.network.beans.DataSave;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.utils.MyToolsUtil;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> implements VerticalSeekBar.OnSeekBarChangeListener {
    /**
     * Static, so the list is shared by every instance. The dialog methods index into it by
     * position.
     */
    public static List<UIDeivce> uiDeivceList = new ArrayList<>();
    DspDeviceAdapter bluetoothListAdapter;
    Dialog connettingAwDialog;
    DataSave userData = new DataSave();
    Dialog deviceAiDatasDialog;

    AlertDialog dspDialog;
    RecyclerView selectingRecyclerview;
    FlutterPlayControlAdapter mSWPlayControl = FlutterPlayControlAdapter.getInstance();
    LinearLayout nodeviceLayout, nodeviceImg, noConnected;
    View lineview;

    //显示正在连接的AW设备弹框，标题为当前蓝牙设备的型号
    private void showConnettingAwDialog() {
        // The null guard keeps at most one connecting dialog open.
        if (connettingAwDialog == null) {
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_connetting_aw, null);

            TextView titleTv = dialogView.findViewById(R.id.title_tv);

            // Every bluetooth entry with a device overwrites the title, so the last match wins.
            // With no match the layout's default text stays.
            for (UIDeivce deivce : uiDeivceList) {
                if (deivce.getTypeName().equals(getString(R.string.bluetooth))) {
                    if (deivce.getBluetoothDevice() != null) {
                        // getAlias exists only from API 30 (R). Older systems fall back to the
                        // device name for the model check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (deivce.getBluetoothDevice().getAlias().contains("AW-83"))
                                titleTv.setText("HiVi AW-83");
                            else
                                titleTv.setText("HiVi AW-85");
                        } else {
                            if (deivce.getBluetoothDevice().getName().contains("AW-83"))
                                titleTv.setText("HiVi AW-83");
                            else
                                titleTv.setText("HiVi AW-85");
                        }
                    }
                }
            }
            connettingAwDialog = new Dialog(getActivity());
            connettingAwDialog.setContentView(dialogView);
            connettingAwDialog.create();
            // Clearing the field on dismiss lets the null guard rebuild the dialog on the next
            // call. Without it, the dialog could be shown only once.
            connettingAwDialog.setOnDismissListener(dialog -> connettingAwDialog = null);
            connettingAwDialog.setCanceledOnTouchOutside(false);
            connettingAwDialog.setCancelable(false);
            connettingAwDialog.show();
            Window mConfirmDialogWindow = connettingAwDialog.getWindow();
            mConfirmDialogWindow.setBackgroundDrawable(null);
            //下面是设置对话框的一些属性参数
            WindowManager.LayoutParams params = mConfirmDialogWindow.getAttributes();
            params.width = SmartUtil.dp2px((286));
            params.height = SmartUtil.dp2px(400);
            mConfirmDialogWindow.setGravity(Gravity.CENTER);
        }
    }

    //弹出设备的AI平台选择框，没有可用平台时提示去添加
    private void showDeviceAiDatasDialog(int i) {

        //获取平台ID为2且处于显示状态的AI平台列表
        List<GetAuthenticationResultBean.DataDTO.ListDTO> hasAddGoogle = new ArrayList<>();
        // Only entries with platform id 2 and show flag 1 count as usable AI platforms.
        for (int j = 0; j < PlatformFragment.musicDataList.size(); j++) {
            if (PlatformFragment.musicDataList.get(j).getPlatformId() == 2
                    && PlatformFragment.musicDataList.get(j).getIsShow() == 1) {
                hasAddGoogle.add(PlatformFragment.musicDataList.get(j));
            }
        }
        // With no usable platform, the user is offered a jump to the platform page instead of an
        // empty list.
        if (hasAddGoogle.size() == 0) {
            new AlertDialog.Builder(mainService.mainActivity)
                    .setTitle(getString(R.string.go_to_add_ai_platform_tip))
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                        //无需任何操作
                    })
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        //跳转添加AI平台
                        mainService.mainActivity.toFragment(mainService.mainActivity.getSupportFragmentManager().
                                beginTransaction(), mainService.mainActivity.mPlatformFragment);
                        dialog.dismiss();
                    })
                    .create().show();
        } else {
            if (deviceAiDatasDialog == null) {
                // The dialog is built and the field is assigned inside the posted runnable, so the
                // field stays null until the UI thread runs it.
                getActivity().runOnUiThread(() -> {
                    //列出可选的AI平台
                    String[] platformNames = new String[hasAddGoogle.size()];
                    for (int j = 0; j < hasAddGoogle.size(); j++) {
                        platformNames[j] = hasAddGoogle.get(j).getPlatformName();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                            .setItems(platformNames, (dialog, which) -> dialog.dismiss());
                    // The title is set only when the entry at index i has an sw device. i must be
                    // a valid index into uiDeivceList.
                    if (uiDeivceList.get(i).getSwDevice() != null) {
                        builder.setTitle(uiDeivceList.get(i).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                    }
                    deviceAiDatasDialog = builder.create();
                    // This resets the field, so a later tap opens a new platform list. Until then,
                    // further calls are ignored.
                    deviceAiDatasDialog.setOnDismissListener(dialog -> deviceAiDatasDialog = null);
                    deviceAiDatasDialog.setCanceledOnTouchOutside(true);
                    deviceAiDatasDialog.show();
                });
            }
        }
    }

    ImageView searchimg;
    TextView searching_tv;
    TextView connect_btn;
    View view;
    String autoConnectDspAddress = "";

    /**
     * isAdd opens straight into search mode. autoConnectDspAddress is kept on the fragment for
     * later use.
     */
    private void showDspDialog(boolean isAdd, String autoConnectDspAddress) {
        if (dspDialog == null) {

            // The address is stored only when a new dialog is built. If the dialog is already
            // open, the argument is dropped.
            this.autoConnectDspAddress = autoConnectDspAddress;

            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_dsp, null);
            lineview = dialogView.findViewById(R.id.line_view);
            searchimg = dialogView.findViewById(R.id.searching_img);
            ObjectAnimator rotation = ObjectAnimator.ofFloat(searchimg, "rotation", 0f, 360f);
            // -1 is ObjectAnimator.INFINITE: the icon makes one full turn per 1000 ms until the
            // dismiss listener stops it.
            rotation.setRepeatCount(-1);
            rotation.setDuration(1000);
            rotation.start();
            selectingRecyclerview = null;
            selectingRecyclerview = dialogView.findViewById(R.id.recycler_view);
            // The adapter wraps this same list object, so clearing it here makes every new dialog
            // start with an empty device list.
            userData.getmDeviceDataList().clear();
            nodeviceLayout = dialogView.findViewById(R.id.no_device_layout);
            nodeviceImg = dialogView.findViewById(R.id.no_device_img);
            noConnected = dialogView.findViewById(R.id.no_connected);
            bluetoothListAdapter = null;

            selectingRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            bluetoothListAdapter = new DspDeviceAdapter(com.galroria.network.R.layout.bluetooth_list_item, userData.getmDeviceDataList(), getActivity());
            // -1 means no row is selected. The connect button treats any index outside the list as
            // "nothing chosen".
            bluetoothListAdapter.selectedPos = -1;

            selectingRecyclerview.setAdapter(bluetoothListAdapter);

            dialogView.findViewById(R.id.add_img).setOnClickListener(view -> {
                //切换到搜索界面
                lineview.setVisibility(View.GONE);
                selectingRecyclerview.setVisibility(View.GONE);
                nodeviceLayout.setVisibility(View.VISIBLE);
                searchimg.setVisibility(View.VISIBLE);
                // searching_tv is only assigned further down, so this handler works only because
                // clicks come after the whole setup has finished.
                searching_tv.setVisibility(View.VISIBLE);
            });
            dialogView.findViewById(R.id.return_img).setOnClickListener(view -> {
                //返回设备列表
                nodeviceLayout.setVisibility(View.GONE);
                searchimg.setVisibility(View.GONE);
                searching_tv.setVisibility(View.GONE);
                selectingRecyclerview.setVisibility(View.VISIBLE);
                lineview.setVisibility(View.VISIBLE);
                bluetoothListAdapter.notifyDataSetChanged();
            });
            dialogView.findViewById(R.id.close_img).setOnClickListener(view -> {
                //关闭dialog
                dspDialog.dismiss();
            });
            searching_tv = dialogView.findViewById(R.id.searching_tv);
            connect_btn = dialogView.findViewById(R.id.connect_btn);
            connect_btn.setOnClickListener(view -> {
                // With a valid selection the dialog just closes. Otherwise it switches to the
                // searching view and hides the connect button.
                if (bluetoothListAdapter.selectedPos >= 0 && bluetoothListAdapter.selectedPos < userData.getmDeviceDataList().size()) {
                    dspDialog.dismiss();
                } else {
                    //未选择设备时显示搜索状态
                    lineview.setVisibility(View.GONE);
                    selectingRecyclerview.setVisibility(View.GONE);
                    noConnected.setVisibility(View.VISIBLE);
                    connect_btn.setVisibility(View.GONE);
                    searchimg.setVisibility(View.VISIBLE);
                    searching_tv.setVisibility(View.VISIBLE);
                }
            });
            // The fragment is captured so the dismiss listener can call stopSearchAnimation on it.
            DeviceFragment deviceFragment = DeviceFragment.this;
            dspDialog = new AlertDialog.Builder(getActivity())
                    .setView(dialogView)
                    .create();
            // Dismissing, by the close icon or by a valid connect, stops the endless rotation
            // started above.
            dspDialog.setOnDismissListener(dialog ->
                    deviceFragment.stopSearchAnimation(rotation, dialog));
            dspDialog.setCanceledOnTouchOutside(false);
            dspDialog.show();
            Window window = dspDialog.getWindow();
            window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = MyToolsUtil.dip2px(getActivity(), 280);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // With TOP gravity, this places the dialog 150 dp below the top of the screen.
            params.y = MyToolsUtil.dip2px(getActivity(), 150);
            window.setGravity(Gravity.TOP);

            if (isAdd) {
                // This simulates a tap on the add icon so the dialog opens in search mode. It must
                // run after searching_tv is assigned below, because the add handler calls
                // setVisibility on it.
                dialogView.findViewById(R.id.add_img).performClick();
            }
        }
    }

    private boolean showEditDeviceNameDialog(int i) {
        // If there is no sw device, no dialog is shown. The method still returns true on every
        // path.
        if (uiDeivceList.get(i).getSwDevice() == null) {
            return true;
        }
        LinearLayout linearLayout = new LinearLayout(mainService.mainActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        final EditText editText = new EditText(mainService.mainActivity);
        editText.setText(uiDeivceList.get(i).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
        // setFilters replaces the whole filter array, so this length filter is the only input
        // filter on the field.
        editText.setFilters(new InputFilter[]{
                createDeviceNameLengthInputFilter()
        });
        editText.setHint(getString(R.string.device_name));
        editText.setPadding(MyToolsUtil.dip2px(mainService.mainActivity, 32), MyToolsUtil.dip2px(mainService.mainActivity, 16), MyToolsUtil.dip2px(mainService.mainActivity, 32), MyToolsUtil.dip2px(mainService.mainActivity, 16));

        TextView notify = new TextView(mainService.mainActivity);
        notify.setTextColor(Color.parseColor("#ADADAD"));
        notify.setText(getString(R.string.device_name_out_size_limt_rule));
        notify.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        notify.setPadding(MyToolsUtil.dip2px(mainService.mainActivity, 10), MyToolsUtil.dip2px(mainService.mainActivity, 4), 0, 0);
        linearLayout.addView(editText);
        linearLayout.addView(notify);

        //弹出重命名对话框
        new android.app.AlertDialog.Builder(mainService.mainActivity)
                .setTitle(getString(R.string.device_rename))
                .setView(linearLayout)

                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    //取消修改
                })
                .setPositiveButton(R.string.finish, (dialog, which) -> {
                    //确认修改
                    String editTextValue = editText.getText().toString().trim();
                    // The name is trimmed first, so a whitespace-only name is rejected with a
                    // toast and never sent.
                    if (editTextValue.length() > 0) {
                        //上传重命名
                        mSWPlayControl.setDeviceName(uiDeivceList.get(i).getSwDevice(), editTextValue, new FlutterPlayControlAdapter.ControlCallback() {
                            @Override
                            public void success(Object data) {
                                Toast.makeText(getContext(), getString(R.string.device_rename_success), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void fail(Object data) {
                                Toast.makeText(getContext(), getString(R.string.device_rename_failed), Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        Toast.makeText(getContext(), getString(R.string.device_rename_empty), Toast.LENGTH_SHORT).show();
                    }
                })
                .create()
                .show();

        return true;
    }



    Dialog remoteControlDialog;


    //遥控器弹框
    private void showRemoteControlDialog(UIDeivce uiDeivce) {
        // The null guard keeps at most one remote control dialog open at a time.
        if (remoteControlDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_remote_control, null);
            TextView title = view.findViewById(R.id.title);
            // This needs getSwDevice() to be non-null for the given device.
            title.setText(uiDeivce.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
            view.findViewById(R.id.close_btn).setOnClickListener(v -> remoteControlDialog.dismiss());
            FrameLayout leftBtn = view.findViewById(R.id.left_btn);
            FrameLayout selectBtn = view.findViewById(R.id.select_btn);
            FrameLayout rightBtn = view.findViewById(R.id.right_btn);
            FrameLayout shutdownBtn = view.findViewById(R.id.shutdown_btn);
            FrameLayout homeBtn = view.findViewById(R.id.home_btn);
            FrameLayout rebootBtn = view.findViewById(R.id.reboot_btn);

            ImageView leftImg = view.findViewById(R.id.left_img);
            ImageView selectImg = view.findViewById(R.id.select_img);
            ImageView rightImg = view.findViewById(R.id.right_img);
            ImageView shutdownImg = view.findViewById(R.id.shutdown_img);
            ImageView homeImg = view.findViewById(R.id.home_img);
            ImageView rebootImg = view.findViewById(R.id.reboot_img);

            TextView leftTv = view.findViewById(R.id.left_tv);
            TextView selectTv = view.findViewById(R.id.select_tv);
            TextView rightTv = view.findViewById(R.id.right_tv);
            TextView shutdownTv = view.findViewById(R.id.shutdown_tv);
            TextView homeTv = view.findViewById(R.id.home_tv);
            TextView rebootTv = view.findViewById(R.id.reboot_tv);

            TextView volume_tv = view.findViewById(R.id.volume_tv);

            SeekBar volume_seek_bar = view.findViewById(R.id.volume_seek_bar);
            // The bar and label show 0 until the device answers. A failed query or a non-Number
            // reply leaves them at 0.
            applyRemoteControlVolume(uiDeivce, volume_seek_bar, volume_tv, 0, "initial-default", false);
            mSWPlayControl.getOneDeviceVolume(uiDeivce.getSwDevice(), new FlutterPlayControlAdapter.ControlCallback() {
                @Override
                public void success(Object data) {
                    if (data instanceof Number) {
                        applyRemoteControlVolume(uiDeivce, volume_seek_bar, volume_tv, ((Number) data).intValue(), "device-response", true);
                    }
                }

                @Override
                public void fail(Object data) {
                }
            });
            volume_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Programmatic progress changes are ignored here. Only a user drag updates the
                    // label before release.
                    if (!fromUser) {
                        return;
                    }
                    volume_tv.setText(String.valueOf(progress));
                    LogUtils.e("setVolumetest0:" + seekBar.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    LogUtils.e("setVolumetest1:" + seekBar.getProgress());
                    // The volume is sent only when the finger lifts, so dragging does not flood
                    // the device. It is clamped before sending.
                    final int targetVolume = DeviceFragment.getClampedRemoteControlVolume(DeviceFragment.this, seekBar.getProgress());
                    mSWPlayControl.setOneDeviceVolume(uiDeivce.getSwDevice(), targetVolume, new FlutterPlayControlAdapter.ControlCallback() {
                        @Override
                        public void success(Object data) {
                            // The value is stored only after the device confirms it. A failed set
                            // leaves the stored volume as it was.
                            DeviceFragment.storeRemoteControlVolume(DeviceFragment.this, uiDeivce, targetVolume);
                            LogUtils.e("RemoteControlVolume", "setOneDeviceVolume success volume=" + targetVolume);
                        }

                        @Override
                        public void fail(Object data) {
                            LogUtils.e("RemoteControlVolume", "setOneDeviceVolume fail volume=" + targetVolume + ", response=" + data);
                        }
                    });
                }
            });
            //按键结果无需处理
            FlutterPlayControlAdapter.ControlCallback naviKeyCallback = new FlutterPlayControlAdapter.ControlCallback() {
                @Override
                public void success(Object data) {
                }

                @Override
                public void fail(Object data) {
                }
            };
            // Each button sends its own fixed key code to naviKey. The result is ignored by the
            // shared callback.
            leftBtn.setOnClickListener(v -> {
                mSWPlayControl.naviKey(uiDeivce.getSwDevice(), 3, naviKeyCallback);
            });
            selectBtn.setOnClickListener(v -> {
                mSWPlayControl.naviKey(uiDeivce.getSwDevice(), 6, naviKeyCallback);
            });
            rightBtn.setOnClickListener(v -> {
                mSWPlayControl.naviKey(uiDeivce.getSwDevice(), 4, naviKeyCallback);
            });
            shutdownBtn.setOnClickListener(v -> {
                mSWPlayControl.naviKey(uiDeivce.getSwDevice(), 30828, naviKeyCallback);
            });
            homeBtn.setOnClickListener(v -> {
                mSWPlayControl.naviKey(uiDeivce.getSwDevice(), 5, naviKeyCallback);
            });
            rebootBtn.setOnClickListener(v -> {
                mSWPlayControl.naviKey(uiDeivce.getSwDevice(), 30830, naviKeyCallback);
            });

            // If onRemoteControlButtonTouch returns true, Android skips the view's own touch
            // handling, so the click listener above never fires for that button.
            leftBtn.setOnTouchListener((v, event) -> onRemoteControlButtonTouch(leftBtn, leftImg, leftTv, v, event));
            selectBtn.setOnTouchListener((v, event) -> onRemoteControlButtonTouch(selectBtn, selectImg, selectTv, v, event));
            rightBtn.setOnTouchListener((v, event) -> onRemoteControlButtonTouch(rightBtn, rightImg, rightTv, v, event));
            shutdownBtn.setOnTouchListener((v, event) -> onRemoteControlButtonTouch(shutdownBtn, shutdownImg, shutdownTv, v, event));
            homeBtn.setOnTouchListener((v, event) -> onRemoteControlButtonTouch(homeBtn, homeImg, homeTv, v, event));
            rebootBtn.setOnTouchListener((v, event) -> onRemoteControlButtonTouch(rebootBtn, rebootImg, rebootTv, v, event));


            remoteControlDialog = new AlertDialog.Builder(getActivity())
                    .setView(view)
                    .create();
            // This resets the field on dismiss. While the dialog is open, a call for a different
            // device is ignored and the first device stays bound.
            remoteControlDialog.setOnDismissListener(dialog -> remoteControlDialog = null);
            remoteControlDialog.setCanceledOnTouchOutside(true);
            remoteControlDialog.show();
            Window window = remoteControlDialog.getWindow();
            window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_remote_control_bg));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = MyToolsUtil.dip2px(getActivity(), 439);
            window.setGravity(Gravity.BOTTOM);
        }
    }


}
