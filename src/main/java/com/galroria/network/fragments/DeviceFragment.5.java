package com.galroria.network.fragments;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.DspDeviceAdapter;
import com.galroria.network.adapters.HistoryAiChatAdapter;
import com.galroria.network.adapters.SelectAiPlatfromAdapter;
import com.galroria.network.beans.AiChatHistoryBean;
import com.galroria.network.beans.DataSave;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.customViews.AwEQChartView;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.utils.BleService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galroria.network.R;
import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.SWDeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> implements VerticalSeekBar.OnSeekBarChangeListener {
    /**
     * Shared across the class and indexed by the `pos` values that dialogs and callbacks capture,
     * so reordering or clearing it while a dialog is open changes which device those callbacks act
     * on.
     */
    public static  List<UIDeivce>uiDeivceList = new ArrayList<>();
    DspDeviceAdapter bluetoothListAdapter;
    Dialog deviceAiDatasDialog;
    AlertDialog dspDialog;
    View radio1;
    Dialog remoteControlDialog;
    Dialog settingAwDialog;
    TextView title_tv;
    //数据保存类
    DataSave userData = new DataSave();
    private BleService mChatService = null;
    boolean isinitNoice = false;
    boolean isinitEq = false;
    View view = null;

    List<AiChatHistoryBean.DataDTO.ListDTO> historyAiChatBeanList = new ArrayList<>();
    FlutterPlayControlAdapter mSWPlayControl = FlutterPlayControlAdapter.getInstance();
    boolean isShowingConnectedList = true;

    /**
     * Builds and shows the bottom dialog with two tabs: choosing an AI platform for the device at
     * `pos`, and its chat history. `pos` must stay a valid index into `uiDeivceList` for as long
     * as the dialog lives.
     */
    private void buildDeviceAiDatasDialog(List<GetAuthenticationResultBean.DataDTO.ListDTO> aiPlatfromDatas, int pos) {
        View childView = LayoutInflater.from(getActivity()).inflate(com.galroria.network.R.layout.dialog_select_ai_platfrom_and_datas, null);
        deviceAiDatasDialog = new Dialog(getActivity());
        deviceAiDatasDialog.setContentView(childView);
        deviceAiDatasDialog.setCancelable(true);
        deviceAiDatasDialog.create();
        TextView title_tv = (TextView) childView.findViewById(com.galroria.network.R.id.title_tv);
        TextView chat_title_tv = (TextView)childView.findViewById(com.galroria.network.R.id.chat_title_tv);
        // Stays 0 when nothing matches or when `aiPlatfromDatas` is empty.
        int selectedIndex = 0;  //如果当前绑定的key值在aiPlatfromDatas中有的时候选中，如果没有，则选中第一个；
        // The loop does not break, so if several entries match, the last one is selected.
        for (int i=0;i<aiPlatfromDatas.size();i++){
            if (uiDeivceList.get(pos).getTerraceType().equals(aiPlatfromDatas.get(i).getTerraceType())&&
                    aiPlatfromDatas.get(i).getIsShow()==1){
                selectedIndex = i;
            }
        }
        final FrameLayout record_layout =(FrameLayout) childView.findViewById(com.galroria.network.R.id.record_layout);
        final  LinearLayout no_history_layout = (LinearLayout) childView.findViewById(com.galroria.network.R.id.no_history_layout);

        // Looked up after `setContentView`, so the content view already holds `childView` when the
        // layout listener is attached.
        final View decorView = deviceAiDatasDialog.findViewById(android.R.id.content);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onAiDatasGlobalLayout(decorView, record_layout, aiPlatfromDatas));
        RecyclerView recyclerView = (RecyclerView) childView.findViewById(com.galroria.network.R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SelectAiPlatfromAdapter adapter = new SelectAiPlatfromAdapter(
                mainService,
                getActivity(),
                com.galroria.network.R.layout.select_platform_list_item,
                aiPlatfromDatas);
        // Set before `setAdapter` so the first bind already shows the preselected row.
        adapter.selectedIndex = selectedIndex;
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> adapter.selectedIndex = position);

        RecyclerView chat_recyclerview = (RecyclerView)childView.findViewById(com.galroria.network.R.id.chat_recyclerview);
        chat_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The history adapter holds this same list object, so every later clear or add must be
        // followed by a notify call to reach the screen.
        historyAiChatBeanList.clear();
        HistoryAiChatAdapter chatAdapter = new HistoryAiChatAdapter( com.galroria.network.R.layout.history_ai_chat_item_view,
                historyAiChatBeanList);
        chat_recyclerview.setAdapter(chatAdapter);

        chatAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Plays the reply content when present; when it is null, the request text is sent
            // instead.
            if (historyAiChatBeanList.get(position).getContent()!=null){
                mSWPlayControl.toPlatformAudio(uiDeivceList.get(pos).getSwDevice(),
                        historyAiChatBeanList.get(position).getContent(),
                        new FlutterPlayControlAdapter.BaseCallback() {

                            @Override
                            public void onFailure(String errorMsg) {
                            }

                            @Override
                            public void onResponse(String info) {
                            }
                        });
            }else {
                mSWPlayControl.toPlatformAudio(uiDeivceList.get(pos).getSwDevice(),
                        historyAiChatBeanList.get(position).getRequestText(),
                        new FlutterPlayControlAdapter.BaseCallback() {
                            @Override
                            public void onFailure(String errorMsg) {
                            }

                            @Override
                            public void onResponse(String info) {
                            }
                        });
            }
        });

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout)childView.findViewById(com.galroria.network.R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout ref) {
                // A refresh always asks for page 1 with 30 items and replaces the whole list,
                // discarding anything load-more appended.
                mainService.getHistoryDataLoadMoreReq(uiDeivceList.get(pos).getSwDevice().getIp(),
                        uiDeivceList.get(pos).getTerraceType(),
                        1,30,0,
                        new GetAiTerraceDataCallback<AiChatHistoryBean>() {
                            @Override
                            public void success(AiChatHistoryBean aiChatHistoryBean) {
                                historyAiChatBeanList.clear();
                                // Only entries with non-null, non-empty content are kept, so the
                                // list can come back empty even when the server returned items.
                                for (int i=0;i<aiChatHistoryBean.getData().getList().size();i++){
                                    if (aiChatHistoryBean.getData().getList().get(i).getContent()!=null&&
                                            !aiChatHistoryBean.getData().getList().get(i).getContent().isEmpty()){
                                        historyAiChatBeanList.add(aiChatHistoryBean.getData().getList().get(i));
                                    }
                                }
                                chatAdapter.notifyDataSetChanged();
                                // With no usable entries the placeholder replaces the refresh
                                // layout itself, so there is no list left to pull until the dialog
                                // is rebuilt.
                                if (historyAiChatBeanList.isEmpty()){
                                    no_history_layout.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                }else {
                                    no_history_layout.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void fail(String msg) {
                            }
                        });
            }
        });

        refreshLayout.setOnLoadMoreListener(ref1 ->
                onAiDatasLoadMore(pos, refreshLayout, chatAdapter, no_history_layout, ref1));

        // The header and footer are built on the main activity's context, not the dialog's.
        refreshLayout.setRefreshHeader(new ClassicsHeader(mainService.mainActivity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mainService.mainActivity));

        title_tv.setOnClickListener(v -> {
            title_tv.setTextColor(Color.BLACK);
            chat_title_tv.setTextColor(Color.GRAY);
            recyclerView.setVisibility(View.VISIBLE);
            record_layout.setVisibility(View.GONE);
        });
        chat_title_tv.setOnClickListener(v -> {
            title_tv.setTextColor(Color.GRAY);
            chat_title_tv.setTextColor(Color.BLACK);
            recyclerView.setVisibility(View.GONE);
            record_layout.setVisibility(View.VISIBLE);
        });
        childView.findViewById(com.galroria.network.R.id.finish_tv).setOnClickListener(v ->
                onAiDatasFinish(aiPlatfromDatas, pos, adapter, v));
        // Clearing the field on dismiss lets other code treat a non-null `deviceAiDatasDialog` as
        // "dialog open".
        deviceAiDatasDialog.setOnDismissListener(dialogInterface -> deviceAiDatasDialog = null);
        deviceAiDatasDialog.setCanceledOnTouchOutside(true);
        deviceAiDatasDialog.setCancelable(true);
        deviceAiDatasDialog.show();
        // The window is only adjusted after `show()`; the dialog sits at the bottom and uses the
        // gray background.
        Window dialogWindow = deviceAiDatasDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawable(mainService.getDrawable(com.galroria.network.R.drawable.dialog_bg_gray));
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Starts the first history load through the refresh listener above; without it the chat
        // tab stays empty until the user pulls.
        refreshLayout.autoRefresh();
    }

    private void onScanClick(View view) {
            this.doScan();
    }

    private void onDspDialogDismissClick(View v) {
        dspDialog.dismiss();
    }

    /**
     * Only sets the flag; `setListVisibility` decides what is actually shown.
     */
    private void onShowConnectedListClick(View l) {
        isShowingConnectedList = true;
        setListVisibility();
    }

    private void onConnectDeviceClick(View v) {
        // An empty device list returns without a toast or loading dialog.
        if (bluetoothListAdapter.getData().size() == 0) {
            return;
        }
        // -1 means no row is selected.
        if (bluetoothListAdapter.selectedPos == -1) {
            ((MainActivity) getActivity()).showToast(getString(R.string.no_device_select));
            return;
        }
        ((MainActivity) getActivity()).showLoadingDialog(getString(com.galroria.network.R.string.connecting));
        // The same index picks the device from `userData.getmDeviceDataList()`, so that list must
        // be in the same order as the adapter's data.
        userData.setDeviceIndex(this.bluetoothListAdapter.selectedPos);
        // The loading dialog shown above is hidden in both the fail and success callbacks; a
        // disconnect does not touch it.
        BleManager.getInstance().connect((BleDevice) userData.getmDeviceDataList().get(this.bluetoothListAdapter.selectedPos), new BleGattCallback() {
            @Override
            public void onStartConnect() {}
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException e) {
                ((MainActivity)getActivity()).hideLoadingDialog();
                ((TextView)view.findViewById(R.id.title_tv)).setText(R.string.tab_title_laya);
                ((TextView)view.findViewById(R.id.title_tv_bottom)).setText(R.string.push_adaptation);
            }

            // On success the title shows the name of the current EQ mode, so `eqIndex` must be a
            // valid index into `EqModeList` by then.
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bGatt, int state) {
                ((MainActivity)getActivity()).hideLoadingDialog();
                ((TextView)view.findViewById(R.id.title_tv)).setText(mChatService.EqModeList.get(mChatService.eqIndex).name);
                ((TextView)view.findViewById(R.id.title_tv_bottom)).setText("");
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

            }
        });
    }

    /**
     * Stops the animator so it does not keep running after the dialog is gone, then clears the
     * field as the "no dialog" marker.
     */
    private void onDspDialogDismiss(ObjectAnimator mAnimator, DialogInterface d) {
        mAnimator.cancel();
        dspDialog = null;
    }

    private static void dismissDialogOnClick(DialogInterface d, int w) {
        d.dismiss();
    }

    /**
     * A name that is empty or only whitespace is ignored. Otherwise the untrimmed text is sent and
     * stored, so leading and trailing spaces stay.
     */
    private void saveDeviceName(EditText et, int pos, DialogInterface d, int w) {
        if (et.getText().toString().trim().length() == 0) {
            return;
        }
        SWDeviceUtils.setDeviceName(
                uiDeivceList.get(pos).getSwDevice().isMqttMode(),
                uiDeivceList.get(pos).getSwDevice().getUuid(),
                uiDeivceList.get(pos).getSwDevice().getIp(),
                et.getText().toString(),
                new SWDeviceUtils.BaseCallback() {
                    @Override
                    public void onFailure(String errorMsg) {
                        Log.e("test","editingdevicenamef:"+errorMsg);
                        mainService.mainActivity.showCustomToast(
                                getString(com.galroria.network.R.string.fail_to_modified),
                                1000,
                                false);
                    }

                    // Only the local status is updated to the new name; the list is not redrawn
                    // here.
                    @Override
                    public void onResponse(String info) {
                        //编辑名称成功后，直接修改item显示的名称
                        uiDeivceList.get(pos).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().setDeviceName(et.getText().toString());
                        mainService.mainActivity.showCustomToast(
                                getString(com.galroria.network.R.string.success_modified),
                                1000,
                                true);
                    }
                });
    }
    private void hideRemoteControlDialog(View v) {
        remoteControlDialog.dismiss();
    }

    /**
     * The six `sendRemoteControlMode` methods differ only in the mode number (0 to 5), and all
     * ignore the result.
     */
    private void sendRemoteControlMode0(UIDeivce deviceBean, View v) {
        mSWPlayControl.setRemoteControlMode(deviceBean.getSwDevice(), 0,
                new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object result) {
                    }
                    @Override
                    public void fail(Object errorCode) {
                    }
                });
    }
    private void sendRemoteControlMode1(UIDeivce deviceBean, View v) {
        mSWPlayControl.setRemoteControlMode(deviceBean.getSwDevice(), 1,
                new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object result) {
                    }
                    @Override
                    public void fail(Object errorCode) {
                    }
                });
    }

    private void sendRemoteControlMode2(UIDeivce deviceBean, View v) {
        mSWPlayControl.setRemoteControlMode(deviceBean.getSwDevice(), 2,
                new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object result) {

                    }

                    @Override
                    public void fail(Object errorCode) {

                    }
                });
    }

    private void sendRemoteControlMode3(UIDeivce deviceBean, View v) {
        mSWPlayControl.setRemoteControlMode(deviceBean.getSwDevice(), 3,
                new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object result) {

                    }

                    @Override
                    public void fail(Object errorCode) {

                    }
                });
    }

    private void sendRemoteControlMode4(UIDeivce deviceBean, View v) {
        mSWPlayControl.setRemoteControlMode(deviceBean.getSwDevice(), 4,
                new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object result) {

                    }

                    @Override
                    public void fail(Object errorCode) {

                    }
                });
    }

    private void sendRemoteControlMode5(UIDeivce deviceBean, View v) {
        mSWPlayControl.setRemoteControlMode(deviceBean.getSwDevice(), 5,
                new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object result) {
                    }
                    @Override
                    public void fail(Object errorCode) {
                    }
                });
    }

    /**
     * Action 0 is `ACTION_DOWN` and 1 is `ACTION_UP`: the pressed look is shown on down and the
     * normal look restored on up. Returning false lets the view's own touch and click handling
     * still run. The other remote touch handlers below follow the same pattern.
     */
    private static boolean onRemoteLeftTouch(FrameLayout left_bg, ImageView left_iv, TextView left_title, View v, MotionEvent ev) {
        if (ev.getAction() == 0) {
            left_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_pressed);
            left_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_left_b);
            left_title.setTextColor(Color.parseColor("#f6f6f6"));
        } else if (ev.getAction() == 1) {
            left_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_normal);
            left_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_left);
            left_title.setTextColor(Color.parseColor("#ff888888"));
        }
        return false;
    }

    private static boolean onRemoteSelectTouch(FrameLayout select_bg, ImageView select_iv, TextView select_title, View v, MotionEvent ev) {
        if (ev.getAction() == 0) {
            select_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_pressed);
            select_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_select_b);
            select_title.setTextColor(Color.parseColor("#f6f6f6"));
        } else if (ev.getAction() == 1) {
            select_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_normal);
            select_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_select);
            select_title.setTextColor(Color.parseColor("#ff888888"));
        }
        return false;
    }

    private static boolean onRemoteRightTouch(FrameLayout right_bg, ImageView right_iv, TextView right_title, View v, MotionEvent ev) {
        if (ev.getAction() == 0) {
            right_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_pressed);
            right_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_right_b);
            right_title.setTextColor(Color.parseColor("#f6f6f6"));
        } else if (ev.getAction() == 1) {
            right_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_normal);
            right_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_right);
            right_title.setTextColor(Color.parseColor("#ff888888"));
        }
        return false;
    }

    private static boolean onRemoteShutTouch(FrameLayout shutdown_bg, ImageView shutdown_iv, TextView shutdown_title, View v, MotionEvent ev) {
        if (ev.getAction() == 0) {
            shutdown_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_pressed);
            shutdown_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_shut_b);
            shutdown_title.setTextColor(Color.parseColor("#f6f6f6"));
        } else if (ev.getAction() == 1) {
            shutdown_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_normal);
            shutdown_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_shut);
            shutdown_title.setTextColor(Color.parseColor("#ff888888"));
        }
        return false;
    }

    private static boolean onRemoteHomeTouch(FrameLayout home_bg, ImageView home_iv, TextView home_title, View v, MotionEvent ev) {
        if (ev.getAction() == 0) {
            home_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_pressed);
            home_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_home_b);
            home_title.setTextColor(Color.parseColor("#f6f6f6"));
        } else if (ev.getAction() == 1) {
            home_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_normal);
            home_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_home);
            home_title.setTextColor(Color.parseColor("#ff888888"));
        }
        return false;
    }

    private static boolean onRemoteRebootTouch(FrameLayout reboot_bg, ImageView reboot_iv, TextView reboot_title, View v, MotionEvent ev) {
        if (ev.getAction() == 0) {
            reboot_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_pressed);
            reboot_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_reboot_b);
            reboot_title.setTextColor(Color.parseColor("#f6f6f6"));
        } else if (ev.getAction() == 1) {
            reboot_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_normal);
            reboot_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_reboot);
            reboot_title.setTextColor(Color.parseColor("#ff888888"));
        }
        return false;
    }

    /**
     * Runs on dismiss so a non-null `remoteControlDialog` always means the dialog is showing.
     */
    private void clearRemoteControlDialog(DialogInterface di) {
        remoteControlDialog = null;
    }


    /**
     * The reset command is queued before playback stops and the dialogs close. The cached
     * Bluetooth device list is cleared before `getBindingDevices()` so the reload starts empty.
     * `settingAwDialog` must still be non-null here.
     */
    private void onFactoryResetConfirm(DialogInterface dialog, int which) {
        writeBluetoothDatas(FactoryReset());
        mainService.mainActivity.blePlayMusicAdapter.stop();
        dialog.dismiss();
        settingAwDialog.dismiss();
        UIApplication.bluetoothDeviceList.clear();
        getBindingDevices();
    }

    /**
     * Runs from the show listener because the dialog buttons exist only once it is shown.
     */
    private static void tintNegativeButton(DialogInterface dlg) {
        ((AlertDialog) dlg).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    /**
     * The confirm dialog cannot be cancelled by back or by an outside tap; only its two buttons
     * close it.
     */
    private void showResetConfirmDialog(View v) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(com.galroria.network.R.string.is_reset_tip))
                .setCancelable(false)
                .setNegativeButton(getString(com.galroria.network.R.string.cancel), (i_, w_) -> {
                })
                .setPositiveButton(getString(com.galroria.network.R.string.button_sure_default), 
                    (i_, w_) -> onFactoryResetConfirm(i_, w_)
                ).create();
        dialog.setOnShowListener(dlg -> tintNegativeButton((DialogInterface) dlg)
        );
        dialog.show();
    }

    /**
     * The node at `mChart.selectedEqIndex` in the current mode is updated in memory first. The
     * device gets the gain and Q converted by `BleService`, while the frequency is sent as is.
     * Finally the whole mode list is saved so custom EQ survives a restart.
     */
    private void onEqNodeChanged(AwEQChartView mChart, int f, float g, float q) {
        mChatService.EqModeList.get(mChatService.eqIndex).listNodes.get(mChart.selectedEqIndex).freq = f;
        mChatService.EqModeList.get(mChatService.eqIndex).listNodes.get(mChart.selectedEqIndex).gain = g;
        mChatService.EqModeList.get(mChatService.eqIndex).listNodes.get(mChart.selectedEqIndex).q = q;
        writeBluetoothDatas(WriteNode(
                mChatService.EqModeList.get(mChatService.eqIndex).id,
                mChart.selectedEqIndex, f,
                BleService.GainToDevice(g),
                BleService.QToDevice(q)));
        // `apply()` writes asynchronously, so a read right after may not yet see the new list on
        // disk.
        sharedPreferences.edit().putString("coustomEqList", gson.toJson(mChatService.EqModeList)).apply();
    }

    /**
     * Resetting both init flags makes the next open of the settings dialog skip sending commands
     * for its initial selection.
     */
    private void onSettingDialogClose(View v) {
        if (settingAwDialog != null) {
            settingAwDialog.dismiss();
            settingAwDialog = null;
        }
        isinitNoice = false;
        isinitEq = false;
    }

    /**
     * The main layout is made INVISIBLE, not GONE, so it keeps its space. Opening settings always
     * asks the device for its current settings.
     */
    private void onShowSettingPage(View v) {
        view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.INVISIBLE);
        view.findViewById(com.galroria.network.R.id.setting_layout).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.custom_eq_layout).setVisibility(View.GONE);
        writeBluetoothDatas(ReadSettings());
    }

    private void onMainTabClick(View v) {
        view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.setting_layout).setVisibility(View.GONE);
        view.findViewById(com.galroria.network.R.id.custom_eq_layout).setVisibility(View.GONE);
    }

    private void onMainTabReselect(View v) {
        view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.setting_layout).setVisibility(View.GONE);
        view.findViewById(com.galroria.network.R.id.custom_eq_layout).setVisibility(View.GONE);
    }

    private void onChartResetClick(AwEQChartView mChart, View v) {
        resetchartData(mChart);
    }

    private static void dismissDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Restyles both cards for the strong mode. The first call after the settings dialog opens only
     * sets up the look; later calls also switch the device.
     */
    private void onNoiseModeSelected(ImageView iv_strong, ImageView iv_weak, TextView tv_strong, TextView tv_weak, TextView tv_strong_tip, TextView tv_weak_tip, CardView cv_strong, CardView cv_weak, View v) {
        iv_strong.setImageResource(com.galroria.network.R.drawable.icon_aw_noise_strong);
        iv_weak.setImageResource(com.galroria.network.R.drawable.icon_aw_noise_weak);
        tv_strong.setTextColor(Color.parseColor("#ffffff"));
        tv_weak.setTextColor(Color.parseColor("#ffffff"));
        tv_strong_tip.setTextColor(Color.parseColor("#C4C4C4"));
        tv_weak_tip.setTextColor(Color.parseColor("#C4C4C4"));
        cv_strong.setCardBackgroundColor(Color.parseColor("#F25252"));
        cv_weak.setCardBackgroundColor(Color.parseColor("#F4F4F4"));
        cv_strong.setCardElevation(10);
        cv_weak.setCardElevation(0);
        if (isinitNoice) {
            // 0 is the mode set by this choice. The ANC value and the amp value are each sent
            // twice, in both slot pairs of the status command.
            mChatService.envMode = 0;
            writeBluetoothDatas(WriteStatus(0, BleService.AncToDevice(mChatService.ancValue), BleService.AncToDevice(mChatService.ancValue), BleService.AmpToDevice(mChatService.ampValue), BleService.AmpToDevice(mChatService.ampValue)));
        }
        isinitNoice = true;
    }

    /**
     * Same sequence as `onFactoryResetConfirm`, used by the second reset entry point.
     */
    private void onFactoryResetConfirmAgain(DialogInterface dialog, int which) {
        writeBluetoothDatas(FactoryReset());
        mainService.mainActivity.blePlayMusicAdapter.stop();
        dialog.dismiss();
        settingAwDialog.dismiss();
        UIApplication.bluetoothDeviceList.clear();
        getBindingDevices();
    }

    private static void tintNegativeButtonAgain(DialogInterface dlg) {
        ((AlertDialog) dlg).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    private void showResetConfirmDialogAgain(View v) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(com.galroria.network.R.string.is_reset_tip))
                .setCancelable(false)
                .setNegativeButton(getString(com.galroria.network.R.string.cancel), (i, w) -> {
                })
                .setPositiveButton(getString(com.galroria.network.R.string.button_sure_default),
                        (i, w) -> onFactoryResetConfirmAgain(i, w)
                ).create();
        dialog.setOnShowListener(d -> tintNegativeButtonAgain((DialogInterface) d)
        );
        dialog.show();
    }

    /**
     * Flips the light sensor flag and sends all four settings together, since the write command
     * takes them as one set.
     */
    private void onLightSensorToggle(View v) {
        boolean cur = mChatService.settingsData.lightSensor;
        mChatService.settingsData.lightSensor = !cur;

        // The drawable is picked from the old value: if it was on, the radio shows `radio_df`, and
        // if it was off, it shows `radio_hl`.
        radio1.setBackgroundResource(cur ? com.galroria.network.R.drawable.radio_df : com.galroria.network.R.drawable.radio_hl);
        writeBluetoothDatas(WriteSettings(
                SettingToDevice(mChatService.settingsData.lightSensor),
                SettingToDevice(mChatService.settingsData.touch),
                SettingToDevice(mChatService.settingsData.autoShutdown),
                SettingToDevice(mChatService.settingsData.alwaysOn)));
    }
}
