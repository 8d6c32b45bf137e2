/*
 * Shows the newest Bluetooth speaker as a card and drives a byte-level command protocol to it
 * through one BleService. Replies and status from the service arrive on mHandler. A 4-byte read
 * starts preset detection through readEqMode and GetRealEqIndex, which ends by opening the
 * settings dialog, and an 8-byte read redraws the settings radios. Taps in the connecting and
 * settings dialogs change fields on mChatService and send packets from the static builders; each
 * builder wraps an eight-byte body with PackPayload, and writeDatas sends it only while the
 * service state is 3. EventBus strings and the service-connected callback drive the card, slide
 * bar and playback, while UIApplication holds the shared device list, mode index and current
 * track.
 */
package com.galroria.network.fragments;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.AwILineDataSet;
import com.galroria.network.customViews.AwEQChartView;
import com.galroria.network.customViews.AwLineData;
import com.galroria.network.databinding.FragmentDeviceBluetoothDatasBinding;
import com.galroria.network.events.BindSlotsEvent;
import com.galroria.network.utils.BitmapUtil;
import com.galroria.network.utils.BleService;
import com.galroria.network.utils.ToolsUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import io.flutter.adapter.LogUtils;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseFragment with the generated view binding. The binding, handler, mainService,
 * sharedPreferences and gson used throughout are inherited rather than declared here. All device
 * traffic goes through the single BleService kept in mChatService. UPDATE_BLUETOOTH_LIST and the
 * lifecycle overrides are synchronized on this fragment, so a list refresh and a resume do not
 * interleave.
 */
public class DevicesBluetoothDatasFragment extends BaseFragment<FragmentDeviceBluetoothDatasBinding> {
    /**
     * Public static switch read by the delayed restore step in initViews. select_bluetooth_tab is
     * posted only while it is true and the saved address matches the newest device. Because it is
     * static, its value outlives any single fragment instance.
     */
    public static boolean needSelectBlueTabAuto = true;

    /**
     * Created in onCreateView or in a permission-grant callback, whichever runs first, and always
     * given mHandler, so every service message lands in the switch below. Many methods use it
     * without a null check and assume one of those paths has run.
     */
    BleService mChatService = null;

    /**
     * At most one of each dialog exists. Both show methods do nothing while their field is
     * non-null, and each dialog's dismiss listener sets its field back to null, so the next call
     * builds a fresh one.
     */
    Dialog connettingAwDialog, settingAwDialog;

    /**
     * Blurred copy of the cover used as the card background. It can be written on the main
     * service's thread pool, is handed to the view through runOnUiThread, and is recycled in
     * onDestroy.
     */
    Bitmap blurbtimap;

    //与数据有关的常量
    public static final int MESSAGE_STATE_CHANGE = 1;
    /**
     * MESSAGE_READ carries the received bytes in obj and their count in arg1. The handler acts
     * only when that count is 4 or 8; other lengths are just logged.
     */
    public static final int MESSAGE_READ = 2;
    /**
     * MESSAGE_WRITE carries the outgoing bytes in obj, and the handler only logs them as hex.
     */
    public static final int MESSAGE_WRITE = 3;
    /**
     * MESSAGE_DEVICE_NAME starts the handshake: a connection check at once and a status read one
     * second later.
     */
    public static final int MESSAGE_DEVICE_NAME = 4;
    /**
     * MESSAGE_TOAST text is read under the TOAST key and compared with localized strings to choose
     * the disconnect or connect-failure handling.
     */
    public static final int MESSAGE_TOAST = 5;
    // Key names received from the BleService Handler
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    /**
     * The next three strings are EventBus payloads matched with equals in handleEventBus. This one
     * shares its spelling with the UPDATE_BLUETOOTH_LIST method, which is exactly what it
     * triggers.
     */
    public static final String UPDATE_BLUETOOTH_LIST = "update_bluetooth_list";
    /**
     * Acted on once per fragment instance: isfirstShow lets only the first such event call
     * playlastMusic(3).
     */
    public static final String PLAY_LAST_MUSIC = "play_last_music";

    /**
     * Handled by simulating a tap on the device card, so it runs the same click listener that
     * initViews installs.
     */
    public static final String UPDATE_BLUETOOTH_ITEM = "update_bluetooth_item";


    // Intent request codes
    public static final int REQUEST_CONNECT_DEVICE = 1;
    public static final int REQUEST_ENABLE_BT = 2;

    //*****************************************下面这个函数作为蓝牙服务返回数据的handler， 并且根据蓝牙服务返回的标志进行相应的操作*****************************//
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    break;
                case MESSAGE_READ:
                    byte[] readBuffer = (byte[]) msg.obj;
                    // arg1 is the byte count of the reply, not a command code. The inner switch
                    // keys off it, so a 4-byte reply and an 8-byte reply start different flows.
                    int readbytes = msg.arg1;

                    //************************************************在这里对返回的数据进行处理************************************************//
                    LogUtils.e("test", "handlermsgread:" + bytes2HexString(readBuffer));

                    switch (readbytes) {
                        case 4:
                            // Begins a fresh preset probe. Earlier node replies are dropped, so
                            // GetRealEqIndex counts only the answers to the reads sent just below.
                            mChatService.readBacklistNodes.clear();
                            // An index of 6 is folded to 5 before use, so readEqMode reads an
                            // existing slot of EqModeList. For example, 6 becomes 5 and the nodes
                            // behind the sixth (customize) button are read.
                            if (mChatService.eqIndex == 6) mChatService.eqIndex = 5;
                            readEqMode(mChatService.eqIndex);
                            // GetRealEqIndex polls until the node replies requested just above
                            // have arrived, then picks the preset and opens the settings dialog.
                            getActivity().runOnUiThread(()->{
                                GetRealEqIndex();
                            });
                            break;
                        case 8:
                            // radio1 is set only once a settings dialog has been built, so before
                            // that this reply changes nothing on screen. The name test mirrors the
                            // dialog layouts. With the tested substring, the compact dialog has
                            // two radios: alwaysOn drawn inverted (on shows radio_df) and
                            // lightSensor drawn directly. Otherwise there are three radios:
                            // lightSensor, touch, and an inverted alwaysOn.
                            if (radio1 != null && binding.deviceNameTv.getText().toString().contains("AW-86")) {
                                radio1.setBackgroundResource(mChatService.settingsData.alwaysOn ? R.drawable.radio_df : R.drawable.radio_hl);
                                radio2.setBackgroundResource(mChatService.settingsData.lightSensor ? R.drawable.radio_hl : R.drawable.radio_df);
                            } else if (radio1 != null) {
                                radio1.setBackgroundResource(mChatService.settingsData.lightSensor ? R.drawable.radio_hl : R.drawable.radio_df);
                                radio2.setBackgroundResource(mChatService.settingsData.touch ? R.drawable.radio_hl : R.drawable.radio_df);
                                radio3.setBackgroundResource(mChatService.settingsData.alwaysOn ? R.drawable.radio_df : R.drawable.radio_hl);
                            }
                            break;
                    }
                    //****************************************************************************************************//
                    break;
                case MESSAGE_WRITE:
                    //************************************************在这里对即将发往音响的数据进行处理************************************************//
                    byte[] writeBuf = (byte[]) msg.obj;
                    LogUtils.e("test", "handlermsgwrite:" + bytes2HexString(writeBuf));
                    //****************************************************************************************************//
                    break;
                case MESSAGE_DEVICE_NAME:
                    String connectedDevice = msg.getData().getString(DEVICE_NAME);

                    //检查连接并读取音响状态

                    writeDatas(CheckConnection());
                    // The status read waits 1000 ms on the inherited handler, after the connection
                    // check has gone out. Both pass through writeDatas, which drops them if the
                    // service state is not 3 when they are sent.
                    handler.postDelayed(() -> writeDatas(ReadStatus()), 1000);

                    break;
                case MESSAGE_TOAST:
                    // The whole case is wrapped, so any exception is swallowed and no toast is
                    // shown. Examples are equals on a null text, or getString after the fragment
                    // has detached.
                    try {
                        String text = msg.getData().getString(TOAST);
                        // The match is against localized resources, so it works only when
                        // BleService posts exactly these strings in the current locale.
                        if (text.equals(getString(R.string.device_disconnected))) {
                            //蓝牙断开连接后处理
                            if (settingAwDialog != null) settingAwDialog.dismiss();
                        } else if (text.equals(getString(R.string.fail_to_connect))) {
                            //蓝牙连接失败处理
                            if (connettingAwDialog != null && connettingAwDialog.isShowing()) {
                                // Dismissing runs the dialog's dismiss listener, which also sets
                                // canConnect back to true so the add button works again. The field
                                // is cleared here as well, so a new dialog can be built at once.
                                connettingAwDialog.dismiss();
                                connettingAwDialog = null;
                            }
                            // The failure toast is posted 100 ms later through the inherited
                            // handler, after the connecting dialog has already been dismissed.
                            handler.postDelayed(() -> mainService.mainActivity.showToast(text), 100);
                        } else {
                            //其他toast提示
                            mainService.mainActivity.showToast(text);
                        }
                    } catch (Exception e) {

                    }
                    break;
            }
        }
    };
    //*****************************************************************************************************************************************//


    View radio1, radio2, radio3;

    /**
     * Gate for the add button. It is cleared when a connect starts and set again only when the
     * connecting dialog is dismissed, so repeated taps cannot start parallel connects.
     */
    boolean canConnect = true;


    /**
     * Makes the PLAY_LAST_MUSIC event act only once for this fragment instance.
     */
    boolean isfirstShow = true;

    /**
     * While false, a noise-mode click only restyles the buttons; the click then sets it true, so
     * later clicks also send WriteStatus. It is cleared before the dialog replays the click for
     * the current mode, so restoring the selection does not resend the mode to the device.
     */
    boolean isinitNoice = false;

    /**
     * Same guard for the EQ preset buttons. The replayed click for the current eqIndex restyles
     * without calling WriteEqMode. For the customize button it also skips loading saved nodes and
     * opening the curve editor.
     */
    boolean isinitEq = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_device_bluetooth_datas, container);
        // Built only if absent, so a recreated view reuses the same service together with its
        // settingsData, EqModeList and connection state.
        if (mChatService == null) mChatService = new BleService(getActivity(), mHandler);

        // The prompt is offered at most once while app data is kept, through this preference flag.
        // The flag is written with commit, so it is stored before onCreateView returns, and later
        // views never prompt from here.
        if (sharedPreferences.getBoolean("isFirshRequestPermission", true)) {
            requestPermission();
            sharedPreferences.edit().putBoolean("isFirshRequestPermission", false).commit();
        }

        return binding.getRoot();
    }

    /**
     * Chooses the permission set by API level. From API 31 it checks location plus the three
     * Bluetooth runtime permissions; below that, only location. Nothing happens when the checked
     * set is already granted. Otherwise a confirm dialog comes first, and only its positive button
     * starts the system request. Grant callbacks create BleService if it is still null; denials
     * are ignored.
     */
    public void requestPermission() {

        // Diagnostic log of each permission's granted state on one line; it does not affect the
        // flow below.
        LogUtils.e("test", "requestPermission,version:" + Build.VERSION.SDK_INT
                + " afl:" + AndPermission.hasPermissions(getActivity(), "android.permission.ACCESS_FINE_LOCATION")
                + " acl:" + AndPermission.hasPermissions(getActivity(), "android.permission.ACCESS_COARSE_LOCATION")
                + " wes:" + AndPermission.hasPermissions(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")
                + " res:" + AndPermission.hasPermissions(getActivity(), "android.permission.READ_EXTERNAL_STORAGE")
                + " bc:" + AndPermission.hasPermissions(getActivity(), "android.permission.BLUETOOTH_CONNECT")
                + " bs:" + AndPermission.hasPermissions(getActivity(), "android.permission.BLUETOOTH_SCAN")
                + " ba:" + AndPermission.hasPermissions(getActivity(), "android.permission.BLUETOOTH_ADVERTISE"));
        //判断当前Android版本是否为12及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The check covers five permissions, but the requests below also ask for storage ones.
            // A user who has granted the checked five is therefore not prompted again, even
            // without storage access.
            if (!AndPermission.hasPermissions(getActivity(), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE")) {
                // On API 33 and above the request goes through XXPermissions and asks for
                // READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE. Below that, AndPermission
                // asks for both storage permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.perssmision_request_tip))
                            .setNegativeButton(getString(R.string.cancel), null)
                            .setPositiveButton(getString(R.string.button_sure_default), (dialogInterface, i) -> {
                                dialogInterface.dismiss();

                                XXPermissions.with(this)
                                        .permission("android.permission.ACCESS_FINE_LOCATION",
                                                "android.permission.ACCESS_COARSE_LOCATION",
                                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                                "android.permission.READ_MEDIA_IMAGES",
                                                "android.permission.BLUETOOTH_CONNECT",
                                                "android.permission.BLUETOOTH_SCAN",
                                                "android.permission.BLUETOOTH_ADVERTISE")
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                                // mChatService is normally built in onCreateView.
                                                // These grant callbacks build it only if it is
                                                // still missing.
                                                if (mChatService == null) mChatService = new BleService(getActivity(), mHandler);
                                            }
                                        });
                            }).create().show();
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.perssmision_request_tip))
                            .setNegativeButton(getString(R.string.cancel), null)
                            .setPositiveButton(getString(R.string.button_sure_default), (dialogInterface, i) -> {
                                dialogInterface.dismiss();

                                // On API 31 and 32 AndPermission's runtime request asks for the
                                // checked list plus both storage permissions. The denied callback
                                // is empty, so a refusal leaves mChatService as it was.
                                AndPermission.with(this)
                                        .runtime()
                                        .permission("android.permission.ACCESS_FINE_LOCATION",
                                                "android.permission.ACCESS_COARSE_LOCATION",
                                                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                                                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                                                "android.permission.BLUETOOTH_ADVERTISE")
                                        .onGranted(permissions -> {
                                            if (mChatService == null) mChatService = new BleService(getActivity(), mHandler);
                                        })
                                        .onDenied(permissions -> {

                                        })
                                        .start();
                            }).create().show();
                }
            }
        } else {
            // Below API 31 only the two location permissions decide whether to prompt. The request
            // that follows adds both storage permissions.
            if (!AndPermission.hasPermissions(getActivity(), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(getString(R.string.perssmision_request_tip))
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setPositiveButton(getString(R.string.button_sure_default), (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            AndPermission.with(this)
                                    .runtime()
                                    .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                                            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                    .onGranted(permissions -> {
                                        if (mChatService == null) mChatService = new BleService(getActivity(), mHandler);
                                    })
                                    .onDenied(permissions -> {

                                    })
                                    .start();
                        }).create().show();
            }
        }
    }

    /**
     * Shows a non-cancelable waiting dialog while a connect is underway. Back and outside taps
     * cannot close it. It closes through the connect-failure toast, through GetRealEqIndex after a
     * successful probe, or through the compact settings dialog's close button. Each of these ends
     * in dismiss and so re-enables canConnect.
     */
    private void showConnettingAwDialog() {
        if (connettingAwDialog == null) {
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_connetting_aw, null);
            TextView title_tv = dialogView.findViewById(R.id.title_tv);
            // The title's last digit is 3 when the card's device name contains the substring
            // tested here, and 5 otherwise.
            title_tv.setText("HiVi AW-8" + (binding.deviceNameTv.getText().toString().contains("AW-83") ? "3" : "5"));

            connettingAwDialog = new Dialog(getActivity());
            connettingAwDialog.setContentView(dialogView);
            connettingAwDialog.create();
            connettingAwDialog.setOnDismissListener(dialogInterface -> {
                connettingAwDialog = null;
                canConnect = true;
            });

            connettingAwDialog.setCanceledOnTouchOutside(false);
            connettingAwDialog.setCancelable(false);
            connettingAwDialog.show();

            Window dialogWindow = connettingAwDialog.getWindow();
            // A null background removes the default dialog frame, so only the inflated layout's
            // own shape is drawn.
            dialogWindow.setBackgroundDrawable(null);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The size is given in dp and converted to pixels. For example, 286 by 400 dp is about
            // 858 by 1200 px at density 3.
            lp.width = SmartUtil.dp2px(286f);
            lp.height = SmartUtil.dp2px(400f);
            dialogWindow.setGravity(Gravity.CENTER);
        }
    }


    /**
     * Holds the cover URL of the latest convert call that had one. Calls without a cover leave it
     * unchanged.
     */
    String lastCoverUrl = "";

    /**
     * The newest device is the last list element. An empty list yields null, which convert treats
     * as nothing to show. Each call re-reads the shared list, so consecutive calls can differ if
     * the list changes in between.
     */
    private BluetoothDevice lastBluetoothDevice() {
        int size = UIApplication.bluetoothDeviceList.size();
        return size == 0 ? null : UIApplication.bluetoothDeviceList.get(size - 1);
    }

    /**
     * Fills the device card from one device and the playback state shared in UIApplication. Texts
     * are set at once, but the cover and blurred background arrive later through Glide, so their
     * final look follows deviceModeIndex at callback time. It also rebinds the add button to
     * connect to this device.
     */
    protected void convert(BluetoothDevice item) {

        LogUtils.e("test", "getCoverUrl:convert");

        // Null arrives when the list is empty, for example on a tablet where callers still invoke
        // this; the card then keeps its previous content.
        if (item == null) return;

        // getAlias exists from API 30, so older releases show the plain device name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.deviceNameTv.setText(item.getAlias());
        } else {
            binding.deviceNameTv.setText(item.getName());
        }
        // The dashed placeholder fills both lines whenever no track is playing.
        binding.songNameTv.setText(UIApplication.playingBluetoothMusic == null ? "- - : - - -" : UIApplication.playingBluetoothMusic.getName());
        binding.artistTv.setText(UIApplication.playingBluetoothMusic == null ? "- - : - - -" : UIApplication.playingBluetoothMusic.getArtist());


        // Mode 1 shows the outer cover frame and hides the mask; any other mode does the reverse.
        // Neutral colors are applied first and may be replaced once the cover loads.
        binding.coverOutsideLayout.setVisibility(UIApplication.deviceModeIndex == 1 ? View.VISIBLE : View.GONE);
        binding.maskLayout.setVisibility(UIApplication.deviceModeIndex == 1 ? View.GONE : View.VISIBLE);
        binding.statusImg.setVisibility(View.GONE);
        binding.rootLayout.setCardBackgroundColor(Color.parseColor("#bebebe"));

        binding.rootMask.setBackgroundColor(Color.parseColor("#5f000000"));

        // With no playing track, or an empty cover URL, the bundled default cover is loaded, so
        // the card always receives a bitmap.
        if (UIApplication.playingBluetoothMusic == null || TextUtils.isEmpty(UIApplication.playingBluetoothMusic.getCoverUrl())) {
            Glide.with(UIApplication.instance)
                    .asBitmap()
                    .load(R.drawable.swan_df_cover)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .centerCrop()
                    .error(R.drawable.swan_df_cover)
                    .placeholder(R.drawable.swan_df_cover)
                    .override(300, 300)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.coverImg.setImageBitmap(resource);
                            // The card is themed from the mode at callback time, not request time.
                            // In mode 1 the blur is computed on the main service's thread pool and
                            // handed back through runOnUiThread. In other modes the blurred
                            // background is cleared instead.
                            if (UIApplication.deviceModeIndex == 1) {
                                if (mainService != null) {
                                    mainService.fixedThreadPool.execute(() -> {

                                        // The bitmap is decoded at 300 by 300, then scaled to 350
                                        // by 350 before fastblur runs with 50. It is kept in the
                                        // field so onDestroy can recycle it.
                                        blurbtimap = BitmapUtil.fastblur(BitmapUtil.conversionBitmap(resource, 350, 350), 50);


                                        // Checked again because the service can go away while the
                                        // blur runs on the pool thread.
                                        if (mainService != null) {
                                            mainService.mainActivity.runOnUiThread(() ->
                                                    binding.rootImg.setImageBitmap(blurbtimap));
                                        }
                                    });
                                }
                                // The mask color is set at once, before the blurred image is
                                // ready.
                                binding.rootMask.setBackgroundColor(Color.parseColor("#6f000000"));
                            } else {
                                binding.rootMask.setBackgroundColor(Color.parseColor("#bebebe"));
                                binding.rootImg.setImageBitmap(null);
                            }
                        }
                    });
        } else {
            // The URL is recorded before the load starts, so it holds even if the load fails.
            lastCoverUrl = UIApplication.playingBluetoothMusic.getCoverUrl();
            Glide.with(UIApplication.instance)
                    .asBitmap()
                    .load(UIApplication.playingBluetoothMusic.getCoverUrl())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.swan_df_cover)
                    .centerCrop()
                    .override(300, 300)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.coverImg.setImageBitmap(resource);
                            // Here the blur runs inside onResourceReady, which Glide calls on the
                            // main thread, so unlike the default-cover path it is not moved to the
                            // pool. runOnUiThread then applies the image right away, because the
                            // caller is already on that thread.
                            if (UIApplication.deviceModeIndex == 1 && mainService != null) {

                                blurbtimap = BitmapUtil.fastblur(BitmapUtil.conversionBitmap(resource, 350, 350), 50);

                                if (mainService != null) {
                                    mainService.mainActivity.runOnUiThread(() ->
                                            binding.rootImg.setImageBitmap(blurbtimap));
                                }
                                // Mode 1 uses a translucent grey mask over the blurred cover.
                                // Other modes clear both the background image and the mask.
                                binding.rootMask.setBackgroundColor(Color.parseColor("#3f363636"));
                            } else {
                                binding.rootImg.setImageBitmap(null);
                                binding.rootMask.setBackgroundColor(Color.parseColor("#00000000"));
                            }
                        }
                    });
        }

        // Each convert call replaces this listener, so a tap always connects to the device passed
        // last. canConnect blocks further taps until the connecting dialog is dismissed.
        binding.addImg.setOnClickListener(v -> {

            LogUtils.e("test", "clickaddimg:" + item.getBondState());

            if (canConnect) {
                canConnect = false;

                // The dialog appears before connect starts. Its dismissal is the only place that
                // lets another connect begin.
                showConnettingAwDialog();
                mChatService.connect(item);
            }

        });

        // The add button is visible only for names containing the substring tested here, and a
        // null name hides it too. INVISIBLE keeps its space in the layout.
        binding.addImg.setVisibility(item.getName() != null && item.getName().contains("AW-85") ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Syncs the card, sliding bar and playback with the shared device list. An empty list on a
     * phone means nothing to show; a tablet always shows the card. With devices, it posts a sticky
     * BindSlotsEvent and refreshes the card, and in mode 1 it also saves the newest address and
     * shows the bar with 111. With no devices in mode 1, it hides the bar with 110 and cancels the
     * notification.
     */
    public synchronized void UPDATE_BLUETOOTH_LIST() {
        if (UIApplication.bluetoothDeviceList.size() == 0 && !ToolsUtil.isTabletDevice(getActivity())) {
            if (UIApplication.deviceModeIndex == 1) {
                if (mainService != null) {
                    mainService.mainActivity.hideSlidingBar(110);
                    mainService.mainActivity.blePlayMusicAdapter.cancelNotification();
                }
            }
        } else {
            EventBus.getDefault().postSticky(new BindSlotsEvent());
            convert(lastBluetoothDevice());
            if (UIApplication.deviceModeIndex == 1 && mainService != null) {
                // The address is committed under lastDeviceUUID. On the next start, initViews
                // compares it with the newest device to decide whether to auto-select the tab.
                if (lastBluetoothDevice() != null) sharedPreferences.edit().putString("lastDeviceUUID", lastBluetoothDevice().getAddress()).commit();
                mainService.mainActivity.showSlidingBar(111);
            }
        }


        // The two visibilities are complementary: on a phone with no devices, the no-data layout
        // replaces the card.
        binding.rootLayout.setVisibility(UIApplication.bluetoothDeviceList.size() == 0 && !ToolsUtil.isTabletDevice(getActivity()) ? View.GONE : View.VISIBLE);
        binding.noDataLayout.setVisibility(UIApplication.bluetoothDeviceList.size() == 0 && !ToolsUtil.isTabletDevice(getActivity()) ? View.VISIBLE : View.GONE);

        // Playback is stopped only in mode 1 with the service present, so an empty list in another
        // mode leaves playback running.
        if (UIApplication.bluetoothDeviceList.size() == 0 && !ToolsUtil.isTabletDevice(getActivity()) && UIApplication.deviceModeIndex == 1 && mainService != null) {
            mainService.mainActivity.blePlayMusicAdapter.stop();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
        if (msg.equals(UPDATE_BLUETOOTH_LIST)) {
            //update list
            UPDATE_BLUETOOTH_LIST();
        } else if (msg.equals(PLAY_LAST_MUSIC)) {
            if (isfirstShow) {
                isfirstShow = false;

                // mainService is used without a check, so this event has to arrive after the
                // service has connected.
                mainService.playlastMusic(3);
            }
        } else if (msg.equals(UPDATE_BLUETOOTH_ITEM)) {
            // performClick runs the card listener from initViews, which exists only after
            // onServiceConnected. Before that, the click does nothing.
            binding.rootLayout.performClick();
        }
    }

    @Override
    public synchronized void onResume() {
        super.onResume();

        if (UIApplication.bluetoothDeviceList.size() != 0 || ToolsUtil.isTabletDevice(getActivity()))
            convert(lastBluetoothDevice());

        if (mainService != null && UIApplication.playingBluetoothMusic != null) {
            if (UIApplication.deviceModeIndex == 1) {
                mainService.mainActivity.blePlayMusicAdapter.updateNotification(false, false, 11);
            }
        }

        if (mChatService != null) {
            if (mChatService.getState() == 0) {
                // Start the Bluetooth chat services
                mChatService.start();
            }
        }
    }


    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public synchronized void onStop() {
        super.onStop();
    }


    @Override
    public synchronized void onDestroy() {
        super.onDestroy();

        // Drops delayed posts still queued on the inherited handler, such as status reads, EQ
        // writes, probe polls and the chart refresh, so none of them runs after destruction.
        handler.removeCallbacksAndMessages(null);

        if (blurbtimap != null) blurbtimap.recycle();
        if (mChatService != null) mChatService.stop();
    }

    /**
     * Root of the current settings dialog. The click handlers look up children through this field
     * on every click, so it must keep pointing at the dialog that is shown.
     */
    View view;

    /**
     * Builds and shows the bottom settings sheet; while one exists, it does nothing. Names
     * containing the substring tested here get the compact layout: two noise modes, two settings
     * and reset. All other names get the full layout: EQ chart, amplitude slider, five noise
     * modes, six presets, three settings and reset. Each control edits state on mChatService and
     * sends the matching packet.
     */
    private void showSettingAwDialog() {
        if (settingAwDialog == null) {

            LogUtils.e("test", "devicename:" + binding.deviceNameTv.getText().toString());

            if (binding.deviceNameTv.getText().toString().contains("AW-86")) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_setting_aw_83, null);
                //noise
                CardView anc_strong_layout = view.findViewById(R.id.anc_strong_layout);
                CardView anc_weak_layout = view.findViewById(R.id.anc_weak_layout);
                ImageView anc_strong_img = view.findViewById(R.id.anc_strong_img);
                ImageView anc_weak_img = view.findViewById(R.id.anc_weak_img);
                TextView anc_strong_title = view.findViewById(R.id.anc_strong_title);
                TextView anc_strong_content = view.findViewById(R.id.anc_strong_content);
                TextView anc_weak_title = view.findViewById(R.id.anc_weak_title);
                TextView anc_weak_content = view.findViewById(R.id.anc_weak_content);

                // Cleared before the replayed click below, so restoring the current mode does not
                // send it back to the device.
                isinitNoice = false;
                anc_strong_layout.setOnClickListener((v) -> {
                    anc_strong_img.setImageResource(R.drawable.icon_aw_noise_strong);
                    anc_weak_img.setImageResource(R.drawable.icon_aw_noise_weak);
                    anc_strong_title.setTextColor(Color.parseColor("#ffffff"));
                    anc_strong_content.setTextColor(Color.parseColor("#ffffff"));
                    anc_weak_title.setTextColor(Color.parseColor("#C4C4C4"));
                    anc_weak_content.setTextColor(Color.parseColor("#C4C4C4"));
                    anc_strong_layout.setCardBackgroundColor(Color.parseColor("#F25252"));
                    anc_weak_layout.setCardBackgroundColor(Color.parseColor("#F4F4F4"));
                    anc_strong_layout.setCardElevation(10F);
                    anc_weak_layout.setCardElevation(0F);

                    if (isinitNoice) {
                        mChatService.envMode = 0;
                        // The strong card maps to envMode 0 and the weak card to envMode 1. Both
                        // anc arguments get the same converted anc value, and both amp arguments
                        // the same converted amp value.
                        writeDatas(WriteStatus(mChatService.envMode, BleService.AncToDevice(mChatService.ancValue), BleService.AncToDevice(mChatService.ancValue),
                                BleService.AmpToDevice(mChatService.ampValue), BleService.AmpToDevice(mChatService.ampValue)));
                    }
                    isinitNoice = true;
                });
                anc_weak_layout.setOnClickListener((v) -> {
                    anc_strong_img.setImageResource(R.drawable.icon_aw_noise_weak);
                    anc_weak_img.setImageResource(R.drawable.icon_aw_noise_strong);
                    anc_strong_title.setTextColor(Color.parseColor("#C4C4C4"));
                    anc_strong_content.setTextColor(Color.parseColor("#C4C4C4"));
                    anc_weak_title.setTextColor(Color.parseColor("#ffffff"));
                    anc_weak_content.setTextColor(Color.parseColor("#ffffff"));
                    anc_strong_layout.setCardBackgroundColor(Color.parseColor("#F4F4F4"));
                    anc_weak_layout.setCardBackgroundColor(Color.parseColor("#F25252"));
                    anc_strong_layout.setCardElevation(0F);
                    anc_weak_layout.setCardElevation(10F);

                    if (isinitNoice) {
                        mChatService.envMode = 1;
                        writeDatas(WriteStatus(mChatService.envMode, BleService.AncToDevice(mChatService.ancValue), BleService.AncToDevice(mChatService.ancValue),
                                BleService.AmpToDevice(mChatService.ampValue), BleService.AmpToDevice(mChatService.ampValue)));
                    }
                    isinitNoice = true;
                });
                // Replays the click for the stored mode to style the cards. An envMode other than
                // 0 or 1 leaves both unstyled and isinitNoice false, so the user's first tap only
                // restyles.
                if (mChatService.envMode == 0) {
                    anc_strong_layout.performClick();
                } else if (mChatService.envMode == 1) {
                    anc_weak_layout.performClick();
                }

                // Closes both dialogs and clears both guards, so the next opening again starts
                // with silent replayed clicks. Closing the connecting dialog also triggers its
                // dismiss listener, which re-enables canConnect.
                view.findViewById(R.id.close_btn).setOnClickListener(view1 -> {
                    if (connettingAwDialog != null) {
                        connettingAwDialog.cancel();
                        connettingAwDialog.dismiss();
                    }
                    if (settingAwDialog != null) {
                        settingAwDialog.dismiss();
                        settingAwDialog = null;
                    }
                    isinitNoice = false;
                    isinitEq = false;
                });

                // Opening the settings panel also requests the current settings. The 8-byte reply
                // branch in mHandler then redraws the radios bound below.
                view.findViewById(R.id.setting_btn).setOnClickListener(view1 -> {
                    view.findViewById(R.id.main_layout).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.setting_layout).setVisibility(View.VISIBLE);
                    writeDatas(ReadSettings());
                });
                view.findViewById(R.id.setting_close_btn).setOnClickListener(view1 -> {
                    view.findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.setting_layout).setVisibility(View.GONE);
                });


                radio1 = view.findViewById(R.id.radio_1);
                radio2 = view.findViewById(R.id.radio_2);

                // Each settings row flips one flag, redraws its radio, and sends all four flags in
                // one WriteSettings packet, so the device always receives the full set. Here row 1
                // is alwaysOn, drawn inverted, and row 2 is lightSensor.
                view.findViewById(R.id.setting_item_1).setOnClickListener(view1 -> {
                    mChatService.settingsData.alwaysOn = !mChatService.settingsData.alwaysOn;
                    radio1.setBackgroundResource(mChatService.settingsData.alwaysOn ? R.drawable.radio_df : R.drawable.radio_hl);
                    writeDatas(WriteSettings(SettingToDevice(mChatService.settingsData.lightSensor), SettingToDevice(mChatService.settingsData.touch), SettingToDevice(mChatService.settingsData.autoShutdown), SettingToDevice(mChatService.settingsData.alwaysOn)));
                });
                view.findViewById(R.id.setting_item_2).setOnClickListener(view1 -> {
                    mChatService.settingsData.lightSensor = !mChatService.settingsData.lightSensor;
                    radio2.setBackgroundResource(mChatService.settingsData.lightSensor ? R.drawable.radio_hl : R.drawable.radio_df);
                    writeDatas(WriteSettings(SettingToDevice(mChatService.settingsData.lightSensor), SettingToDevice(mChatService.settingsData.touch), SettingToDevice(mChatService.settingsData.autoShutdown), SettingToDevice(mChatService.settingsData.alwaysOn)));
                });

                // The reset packet goes out through writeDatas before the sheet closes. The device
                // list is then cleared, and UPDATE_BLUETOOTH_LIST shows the empty state.
                view.findViewById(R.id.reset_item).setOnClickListener(view1 -> {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.is_reset_tip))
                            .setCancelable(false)
                            .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                                dialog.dismiss();
                            }).setPositiveButton(getString(R.string.button_sure_default), (dialog, which) -> {

                                writeDatas(FactoryReset());
                                mainService.mainActivity.blePlayMusicAdapter.stop();
                                dialog.dismiss();
                                settingAwDialog.dismiss();

                                UIApplication.bluetoothDeviceList.clear();
                                UPDATE_BLUETOOTH_LIST();
                            })
                            .create();
                    // The negative button exists only once the dialog is shown, so it is recolored
                    // grey from the show listener.
                    alertDialog.setOnShowListener(dialog -> {
                        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE)
                                .setTextColor(Color.GRAY);
                    });
                    alertDialog.show();
                });
            } else {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_setting_aw, null);

                // The chart reports two things: a readout text while drawing, and a node edit
                // carrying frequency, gain and q.
                AwEQChartView char_view = view.findViewById(R.id.eqChartChart);
                TextView eq_values_tv = view.findViewById(R.id.eq_values_tv);

                char_view.setOnDrawingListener(new AwEQChartView.OnDrawingListener() {
                    @Override
                    public void onDrawing(String text) {
                        eq_values_tv.setText(text);
                    }
                });

                char_view.setOnOprateListener((frequency, gain, q) -> {
                    // The edit goes to the node selected in the chart, within the mode at eqIndex.
                    // It is sent at once as one WriteNode, with gain and q converted by
                    // BleService. The whole EqModeList is then saved as JSON under coustomEqList,
                    // so the customize button can reload it.
                    mChatService.EqModeList.get(mChatService.eqIndex).listNodes.get(char_view.selectedEqIndex).freq = frequency;
                    mChatService.EqModeList.get(mChatService.eqIndex).listNodes.get(char_view.selectedEqIndex).gain = gain;
                    mChatService.EqModeList.get(mChatService.eqIndex).listNodes.get(char_view.selectedEqIndex).q = q;
                    writeDatas(WriteNode(mChatService.EqModeList.get(mChatService.eqIndex).id, char_view.selectedEqIndex, frequency, BleService.GainToDevice(gain), BleService.QToDevice(q)));
                    sharedPreferences.edit().putString("coustomEqList", gson.toJson(mChatService.EqModeList)).apply();
                });

                // The full layout's close clears both guards but leaves the connecting dialog
                // alone.
                view.findViewById(R.id.close_btn).setOnClickListener(view1 -> {
                    if (settingAwDialog != null) {
                        settingAwDialog.dismiss();
                        settingAwDialog = null;
                    }
                    isinitNoice = false;
                    isinitEq = false;
                });

                view.findViewById(R.id.setting_btn).setOnClickListener(view1 -> {
                    view.findViewById(R.id.main_layout).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.setting_layout).setVisibility(View.VISIBLE);
                    // The three panels share one sheet, and each switch sets all three
                    // visibilities so only one panel shows at a time.
                    view.findViewById(R.id.custom_eq_layout).setVisibility(View.GONE);
                    writeDatas(ReadSettings());
                });
                view.findViewById(R.id.setting_close_btn).setOnClickListener(view1 -> {
                    view.findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.setting_layout).setVisibility(View.GONE);
                    view.findViewById(R.id.custom_eq_layout).setVisibility(View.GONE);
                });

                view.findViewById(R.id.custom_eq_close_btn).setOnClickListener(view1 -> {
                    view.findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.setting_layout).setVisibility(View.GONE);
                    view.findViewById(R.id.custom_eq_layout).setVisibility(View.GONE);
                });

                // Flattens the curve editor to evenly spaced nodes and sends the result.
                view.findViewById(R.id.custom_eq_reset_img).setOnClickListener(view1 -> {
                    resetchartData(char_view);
                });

                view.findViewById(R.id.reset_item).setOnClickListener(view1 -> {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.is_reset_tip))
                            .setCancelable(false)
                            .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                                dialog.dismiss();
                            }).setPositiveButton(getString(R.string.button_sure_default), (dialog, which) -> {

                                writeDatas(FactoryReset());
                                mainService.mainActivity.blePlayMusicAdapter.stop();
                                dialog.dismiss();
                                settingAwDialog.dismiss();

                                UIApplication.bluetoothDeviceList.clear();
                                UPDATE_BLUETOOTH_LIST();
                            })
                            .create();
                    alertDialog.setOnShowListener(dialog -> {
                        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE)
                                .setTextColor(Color.GRAY);
                    });
                    alertDialog.show();
                });

                // Three radios here: lightSensor and touch are drawn directly, and alwaysOn is
                // drawn inverted (on shows radio_df). mHandler uses the same mapping when settings
                // are read back.
                radio1 = view.findViewById(R.id.radio_1);
                radio2 = view.findViewById(R.id.radio_2);
                radio3 = view.findViewById(R.id.radio_3);

                view.findViewById(R.id.setting_item_1).setOnClickListener(view1 -> {
                    mChatService.settingsData.lightSensor = !mChatService.settingsData.lightSensor;
                    radio1.setBackgroundResource(mChatService.settingsData.lightSensor ? R.drawable.radio_hl : R.drawable.radio_df);
                    writeDatas(WriteSettings(SettingToDevice(mChatService.settingsData.lightSensor), SettingToDevice(mChatService.settingsData.touch), SettingToDevice(mChatService.settingsData.autoShutdown), SettingToDevice(mChatService.settingsData.alwaysOn)));
                });
                view.findViewById(R.id.setting_item_2).setOnClickListener(view1 -> {
                    mChatService.settingsData.touch = !mChatService.settingsData.touch;
                    radio2.setBackgroundResource(mChatService.settingsData.touch ? R.drawable.radio_hl : R.drawable.radio_df);
                    writeDatas(WriteSettings(SettingToDevice(mChatService.settingsData.lightSensor), SettingToDevice(mChatService.settingsData.touch), SettingToDevice(mChatService.settingsData.autoShutdown), SettingToDevice(mChatService.settingsData.alwaysOn)));
                });
                view.findViewById(R.id.setting_item_3).setOnClickListener(view1 -> {
                    mChatService.settingsData.alwaysOn = !mChatService.settingsData.alwaysOn;
                    radio3.setBackgroundResource(mChatService.settingsData.alwaysOn ? R.drawable.radio_df : R.drawable.radio_hl);
                    writeDatas(WriteSettings(SettingToDevice(mChatService.settingsData.lightSensor), SettingToDevice(mChatService.settingsData.touch), SettingToDevice(mChatService.settingsData.autoShutdown), SettingToDevice(mChatService.settingsData.alwaysOn)));
                });

                // The slider starts at AmpToDevice(ampValue). It sends only when released, so one
                // drag produces a single packet.
                SeekBar seekbarAmp = (SeekBar) view.findViewById(R.id.seekbar_amp);
                seekbarAmp.setProgress(BleService.AmpToDevice(mChatService.ampValue));
                seekbarAmp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Progress is mapped back to a fraction: 1 - progress/7. For example,
                        // progress 2 gives about 0.714 and progress 7 gives 0. The raw progress,
                        // not the fraction, goes into both amp bytes of WriteStatus.
                        mChatService.ampValue = 1f - Float.valueOf(seekBar.getProgress()) / 7f;
                        writeDatas(WriteStatus(mChatService.envMode, BleService.AncToDevice(mChatService.ancValue), BleService.AncToDevice(mChatService.ancValue),
                                seekBar.getProgress(), seekBar.getProgress()));
                        LogUtils.e("test", "handle onStopTrackampv:" + mChatService.ampValue);
                    }
                });

                FrameLayout noise_ctl_layout1 = (FrameLayout) view.findViewById(R.id.noise_ctl_layout1);
                FrameLayout noise_ctl_layout2 = (FrameLayout) view.findViewById(R.id.noise_ctl_layout2);
                FrameLayout noise_ctl_layout3 = (FrameLayout) view.findViewById(R.id.noise_ctl_layout3);
                FrameLayout noise_ctl_layout4 = (FrameLayout) view.findViewById(R.id.noise_ctl_layout4);
                FrameLayout noise_ctl_layout5 = (FrameLayout) view.findViewById(R.id.noise_ctl_layout5);
                TextView noise_ctl_tv1 = (TextView) view.findViewById(R.id.noise_ctl_tv1);
                TextView noise_ctl_tv2 = (TextView) view.findViewById(R.id.noise_ctl_tv2);
                TextView noise_ctl_tv3 = (TextView) view.findViewById(R.id.noise_ctl_tv3);
                TextView noise_ctl_tv4 = (TextView) view.findViewById(R.id.noise_ctl_tv4);
                TextView noise_ctl_tv5 = (TextView) view.findViewById(R.id.noise_ctl_tv5);
                ImageView noise_ctl_img1 = (ImageView) view.findViewById(R.id.noise_ctl_img1);
                ImageView noise_ctl_img2 = (ImageView) view.findViewById(R.id.noise_ctl_img2);
                ImageView noise_ctl_img3 = (ImageView) view.findViewById(R.id.noise_ctl_img3);
                ImageView noise_ctl_img4 = (ImageView) view.findViewById(R.id.noise_ctl_img4);
                ImageView noise_ctl_img5 = (ImageView) view.findViewById(R.id.noise_ctl_img5);

                // Cleared so that the replayed click for the current envMode only restyles.
                // Buttons map to envMode as follows: 1 sends 4, 2 sends 3, 3 sends 0, 4 sends 1, 5
                // sends 2. The replay block below uses the same mapping in reverse.
                isinitNoice = false;
                // Each noise button highlights itself and shows only its own shadow. It whitens
                // its label, greys the others, and switches every other icon to its default
                // variant. It then sends WriteStatus, unless this is the replayed click.
                noise_ctl_layout1.setOnClickListener((v) -> {
                    noise_ctl_layout1.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                    noise_ctl_layout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    noise_ctl_layout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    noise_ctl_layout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    noise_ctl_layout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);

                    view.findViewById(R.id.shadow_1).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.shadow_2).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.shadow_3).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.shadow_4).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.shadow_5).setVisibility(View.INVISIBLE);

                    noise_ctl_tv1.setTextColor(Color.WHITE);
                    noise_ctl_tv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_tv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_tv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_tv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_img1.setImageResource(R.drawable.icon_aw_close);
                    noise_ctl_img2.setImageResource(R.drawable.icon_aw_indoor_df);
                    noise_ctl_img3.setImageResource(R.drawable.icon_aw_flying_df);
                    noise_ctl_img4.setImageResource(R.drawable.icon_aw_bus_df);
                    noise_ctl_img5.setImageResource(R.drawable.icon_aw_outdoor_df);

                    if (isinitNoice) {
                        mChatService.envMode = 4;
                        writeDatas(WriteStatus(mChatService.envMode, BleService.AncToDevice(mChatService.ancValue), BleService.AncToDevice(mChatService.ancValue),
                                BleService.AmpToDevice(mChatService.ampValue), BleService.AmpToDevice(mChatService.ampValue)));
                    }
                    isinitNoice = true;
                });
                noise_ctl_layout2.setOnClickListener((v) -> {
                    noise_ctl_layout2.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                    noise_ctl_layout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    noise_ctl_layout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    noise_ctl_layout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    noise_ctl_layout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);

                    view.findViewById(R.id.shadow_2).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.shadow_1).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.shadow_3).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.shadow_4).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.shadow_5).setVisibility(View.INVISIBLE);

                    noise_ctl_tv2.setTextColor(Color.WHITE);
                    noise_ctl_tv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_tv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_tv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_tv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_img1.setImageResource(R.drawable.icon_aw_close_df);
                    noise_ctl_img2.setImageResource(R.drawable.icon_aw_indoor_chose);
                    noise_ctl_img3.setImageResource(R.drawable.icon_aw_flying_df);
                    noise_ctl_img4.setImageResource(R.drawable.icon_aw_bus_df);
                    noise_ctl_img5.setImageResource(R.drawable.icon_aw_outdoor_df);

                    if (isinitNoice) {
                        mChatService.envMode = 3;
                        writeDatas(WriteStatus(mChatService.envMode, BleService.AncToDevice(mChatService.ancValue), BleService.AncToDevice(mChatService.ancValue),
                                BleService.AmpToDevice(mChatService.ampValue), BleService.AmpToDevice(mChatService.ampValue)));
                    }
                    isinitNoice = true;
                });
                noise_ctl_layout3.setOnClickListener((v) -> {
                    noise_ctl_layout3.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                    noise_ctl_layout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    noise_ctl_layout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    noise_ctl_layout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    noise_ctl_layout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);

                    view.findViewById(R.id.shadow_3).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.shadow_2).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.shadow_1).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.shadow_4).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.shadow_5).setVisibility(View.INVISIBLE);

                    noise_ctl_tv3.setTextColor(Color.WHITE);
                    noise_ctl_tv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_tv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_tv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_tv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_img1.setImageResource(R.drawable.icon_aw_close_df);
                    noise_ctl_img2.setImageResource(R.drawable.icon_aw_indoor_df);
                    noise_ctl_img3.setImageResource(R.drawable.icon_aw_flying);
                    noise_ctl_img4.setImageResource(R.drawable.icon_aw_bus_df);
                    noise_ctl_img5.setImageResource(R.drawable.icon_aw_outdoor_df);

                    if (isinitNoice) {
                        mChatService.envMode = 0;
                        writeDatas(WriteStatus(mChatService.envMode, BleService.AncToDevice(mChatService.ancValue), BleService.AncToDevice(mChatService.ancValue),
                                BleService.AmpToDevice(mChatService.ampValue), BleService.AmpToDevice(mChatService.ampValue)));
                    }
                    isinitNoice = true;
                });
                noise_ctl_layout4.setOnClickListener((v) -> {
                    noise_ctl_layout4.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                    noise_ctl_layout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    noise_ctl_layout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    noise_ctl_layout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    noise_ctl_layout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);

                    view.findViewById(R.id.shadow_4).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.shadow_2).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.shadow_3).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.shadow_1).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.shadow_5).setVisibility(View.INVISIBLE);

                    noise_ctl_tv4.setTextColor(Color.WHITE);
                    noise_ctl_tv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_tv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_tv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_tv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_img1.setImageResource(R.drawable.icon_aw_close_df);
                    noise_ctl_img2.setImageResource(R.drawable.icon_aw_indoor_df);
                    noise_ctl_img3.setImageResource(R.drawable.icon_aw_flying_df);
                    noise_ctl_img4.setImageResource(R.drawable.icon_aw_bus);
                    noise_ctl_img5.setImageResource(R.drawable.icon_aw_outdoor_df);

                    if (isinitNoice) {
                        mChatService.envMode = 1;
                        writeDatas(WriteStatus(mChatService.envMode, BleService.AncToDevice(mChatService.ancValue), BleService.AncToDevice(mChatService.ancValue),
                                BleService.AmpToDevice(mChatService.ampValue), BleService.AmpToDevice(mChatService.ampValue)));
                    }
                    isinitNoice = true;
                });
                noise_ctl_layout5.setOnClickListener((v) -> {
                    noise_ctl_layout5.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                    noise_ctl_layout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    noise_ctl_layout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    noise_ctl_layout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    noise_ctl_layout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);

                    view.findViewById(R.id.shadow_5).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.shadow_2).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.shadow_3).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.shadow_4).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.shadow_1).setVisibility(View.INVISIBLE);

                    noise_ctl_tv5.setTextColor(Color.WHITE);
                    noise_ctl_tv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_tv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_tv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_tv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                    noise_ctl_img1.setImageResource(R.drawable.icon_aw_close_df);
                    noise_ctl_img2.setImageResource(R.drawable.icon_aw_indoor_df);
                    noise_ctl_img3.setImageResource(R.drawable.icon_aw_flying_df);
                    noise_ctl_img4.setImageResource(R.drawable.icon_aw_bus_df);
                    noise_ctl_img5.setImageResource(R.drawable.icon_aw_outdoor);

                    if (isinitNoice) {
                        mChatService.envMode = 2;
                        writeDatas(WriteStatus(mChatService.envMode, BleService.AncToDevice(mChatService.ancValue), BleService.AncToDevice(mChatService.ancValue),
                                BleService.AmpToDevice(mChatService.ampValue), BleService.AmpToDevice(mChatService.ampValue)));
                    }
                    isinitNoice = true;
                });
                // An envMode outside 0 to 4 matches no button, so none is highlighted and the
                // first user tap is silent.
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

                //eq
                //init view
                FrameLayout eq_ctl_layout1 = (FrameLayout) view.findViewById(R.id.eq_ctl_layout1);
                FrameLayout eq_ctl_layout2 = (FrameLayout) view.findViewById(R.id.eq_ctl_layout2);
                FrameLayout eq_ctl_layout3 = (FrameLayout) view.findViewById(R.id.eq_ctl_layout3);
                FrameLayout eq_ctl_layout4 = (FrameLayout) view.findViewById(R.id.eq_ctl_layout4);
                FrameLayout eq_ctl_layout5 = (FrameLayout) view.findViewById(R.id.eq_ctl_layout5);
                FrameLayout eq_ctl_layout6 = (FrameLayout) view.findViewById(R.id.eq_ctl_layout6);
                TextView eq_ctl_tv1 = (TextView) view.findViewById(R.id.eq_ctl_tv1);
                TextView eq_ctl_tv2 = (TextView) view.findViewById(R.id.eq_ctl_tv2);
                TextView eq_ctl_tv3 = (TextView) view.findViewById(R.id.eq_ctl_tv3);
                TextView eq_ctl_tv4 = (TextView) view.findViewById(R.id.eq_ctl_tv4);
                TextView eq_ctl_tv5 = (TextView) view.findViewById(R.id.eq_ctl_tv5);
                TextView eq_ctl_tv6 = (TextView) view.findViewById(R.id.eq_ctl_tv6);
                ImageView eq_ctl_img1 = (ImageView) view.findViewById(R.id.eq_ctl_img1);
                ImageView eq_ctl_img2 = (ImageView) view.findViewById(R.id.eq_ctl_img2);
                ImageView eq_ctl_img3 = (ImageView) view.findViewById(R.id.eq_ctl_img3);
                ImageView eq_ctl_img4 = (ImageView) view.findViewById(R.id.eq_ctl_img4);
                ImageView eq_ctl_img5 = (ImageView) view.findViewById(R.id.eq_ctl_img5);
                ImageView eq_ctl_img6 = (ImageView) view.findViewById(R.id.eq_ctl_img6);

                // Each preset button styles itself the same way, then sets eqIndex to its position
                // minus one (0 to 5). It sends the whole mode with WriteEqMode, which finishes
                // about four seconds later with SelectMode.
                eq_ctl_layout1.setOnClickListener((v) -> {
                    eq_ctl_layout1.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                    eq_ctl_layout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout6.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);

                    view.findViewById(R.id.eq_shadow_1).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_6).setVisibility(View.INVISIBLE);

                    eq_ctl_tv1.setTextColor(Color.WHITE);
                    eq_ctl_tv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv6.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_img1.setImageResource(R.drawable.icon_aw_listen);
                    eq_ctl_img2.setImageResource(R.drawable.icon_aw_pop_df);
                    eq_ctl_img3.setImageResource(R.drawable.icon_aw_hivi_df);
                    eq_ctl_img4.setImageResource(R.drawable.icon_aw_rock_df);
                    eq_ctl_img5.setImageResource(R.drawable.icon_aw_jazz_df);
                    eq_ctl_img6.setImageResource(R.drawable.icon_aw_customize_df);

                    if (isinitEq) {
                        mChatService.eqIndex = 0;
                        WriteEqMode(mChatService.eqIndex);
                    }
                    isinitEq = true;
                });
                eq_ctl_layout2.setOnClickListener((v) -> {
                    eq_ctl_layout2.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                    eq_ctl_layout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout6.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);

                    view.findViewById(R.id.eq_shadow_2).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_6).setVisibility(View.INVISIBLE);

                    eq_ctl_tv2.setTextColor(Color.WHITE);
                    eq_ctl_tv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv6.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_img1.setImageResource(R.drawable.icon_aw_listen_df);
                    eq_ctl_img2.setImageResource(R.drawable.icon_aw_pop);
                    eq_ctl_img3.setImageResource(R.drawable.icon_aw_hivi_df);
                    eq_ctl_img4.setImageResource(R.drawable.icon_aw_rock_df);
                    eq_ctl_img5.setImageResource(R.drawable.icon_aw_jazz_df);
                    eq_ctl_img6.setImageResource(R.drawable.icon_aw_customize_df);

                    if (isinitEq) {
                        mChatService.eqIndex = 1;
                        WriteEqMode(mChatService.eqIndex);
                    }
                    isinitEq = true;
                });
                eq_ctl_layout3.setOnClickListener((v) -> {
                    eq_ctl_layout3.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                    eq_ctl_layout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout6.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);

                    view.findViewById(R.id.eq_shadow_3).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_6).setVisibility(View.INVISIBLE);

                    eq_ctl_tv3.setTextColor(Color.WHITE);
                    eq_ctl_tv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv6.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_img1.setImageResource(R.drawable.icon_aw_listen_df);
                    eq_ctl_img2.setImageResource(R.drawable.icon_aw_pop_df);
                    eq_ctl_img3.setImageResource(R.drawable.icon_aw_hivi);
                    eq_ctl_img4.setImageResource(R.drawable.icon_aw_rock_df);
                    eq_ctl_img5.setImageResource(R.drawable.icon_aw_jazz_df);
                    eq_ctl_img6.setImageResource(R.drawable.icon_aw_customize_df);

                    if (isinitEq) {
                        mChatService.eqIndex = 2;
                        WriteEqMode(mChatService.eqIndex);
                    }
                    isinitEq = true;
                });
                eq_ctl_layout4.setOnClickListener((v) -> {
                    eq_ctl_layout4.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                    eq_ctl_layout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout6.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);

                    view.findViewById(R.id.eq_shadow_4).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_6).setVisibility(View.INVISIBLE);

                    eq_ctl_tv4.setTextColor(Color.WHITE);
                    eq_ctl_tv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv6.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_img1.setImageResource(R.drawable.icon_aw_listen_df);
                    eq_ctl_img2.setImageResource(R.drawable.icon_aw_pop_df);
                    eq_ctl_img3.setImageResource(R.drawable.icon_aw_hivi_df);
                    eq_ctl_img4.setImageResource(R.drawable.icon_aw_rock);
                    eq_ctl_img5.setImageResource(R.drawable.icon_aw_jazz_df);
                    eq_ctl_img6.setImageResource(R.drawable.icon_aw_customize_df);

                    if (isinitEq) {
                        mChatService.eqIndex = 3;
                        WriteEqMode(mChatService.eqIndex);
                    }
                    isinitEq = true;
                });
                eq_ctl_layout5.setOnClickListener((v) -> {
                    eq_ctl_layout5.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                    eq_ctl_layout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout6.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);

                    view.findViewById(R.id.eq_shadow_5).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_6).setVisibility(View.INVISIBLE);

                    eq_ctl_tv5.setTextColor(Color.WHITE);
                    eq_ctl_tv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv6.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_img1.setImageResource(R.drawable.icon_aw_listen_df);
                    eq_ctl_img2.setImageResource(R.drawable.icon_aw_pop_df);
                    eq_ctl_img3.setImageResource(R.drawable.icon_aw_hivi_df);
                    eq_ctl_img4.setImageResource(R.drawable.icon_aw_rock_df);
                    eq_ctl_img5.setImageResource(R.drawable.icon_aw_jazz);
                    eq_ctl_img6.setImageResource(R.drawable.icon_aw_customize_df);

                    if (isinitEq) {
                        mChatService.eqIndex = 4;
                        WriteEqMode(mChatService.eqIndex);
                    }
                    isinitEq = true;
                });
                eq_ctl_layout6.setOnClickListener((v) -> {
                    eq_ctl_layout6.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                    eq_ctl_layout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                    eq_ctl_layout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);

                    view.findViewById(R.id.eq_shadow_6).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.eq_shadow_1).setVisibility(View.INVISIBLE);

                    eq_ctl_tv6.setTextColor(Color.WHITE);
                    eq_ctl_tv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_tv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                    eq_ctl_img1.setImageResource(R.drawable.icon_aw_listen_df);
                    eq_ctl_img2.setImageResource(R.drawable.icon_aw_pop_df);
                    eq_ctl_img3.setImageResource(R.drawable.icon_aw_hivi_df);
                    eq_ctl_img4.setImageResource(R.drawable.icon_aw_rock_df);
                    eq_ctl_img5.setImageResource(R.drawable.icon_aw_jazz_df);
                    eq_ctl_img6.setImageResource(R.drawable.icon_aw_customize);

                    if (isinitEq) {
                        // Nodes saved by the chart editor replace the whole EqModeList before the
                        // write, so edits survive restarts. An empty or absent preference keeps
                        // the current list.
                        String localdata = sharedPreferences.getString("coustomEqList", "");
                        if (!TextUtils.isEmpty(localdata))
                            mChatService.EqModeList = gson.fromJson(localdata, new TypeToken<List<BleService.EqMode>>() {
                            }.getType());

                        mChatService.eqIndex = 5;
                        WriteEqMode(mChatService.eqIndex);

                        // Opens the curve editor panel; the chart is filled one second later from
                        // the newly selected mode.
                        view.findViewById(R.id.main_layout).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.setting_layout).setVisibility(View.GONE);
                        view.findViewById(R.id.custom_eq_layout).setVisibility(View.VISIBLE);

                        handler.postDelayed(() -> {
                            setchartData(char_view, mChatService.eqIndex);
                        }, 1000);
                    }
                    isinitEq = true;
                });
                // Cleared just before replaying the click for the stored eqIndex, so restoring the
                // preset does not rewrite it. A value outside 0 to 5 highlights nothing.
                isinitEq = false;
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

            // Both layouts share this window setup: non-cancelable, full width, content height,
            // bottom gravity. The background drawable is fetched from mainService, so the service
            // must be set when this runs.
            settingAwDialog = new Dialog(getActivity());
            settingAwDialog.setContentView(view);
            settingAwDialog.create();
            // Clears the field on any dismissal, including the disconnect-toast path, so the next
            // call rebuilds a fresh dialog.
            settingAwDialog.setOnDismissListener(dialogInterface -> {
                settingAwDialog = null;
            });

            settingAwDialog.setCanceledOnTouchOutside(false);
            settingAwDialog.setCancelable(false);
            settingAwDialog.show();

            Window dialogWindow = settingAwDialog.getWindow();
            dialogWindow.setBackgroundDrawable(mainService.getDrawable(R.drawable.dialog_bg));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Installs the card's tap handler, then restores the previous session 500 ms later. A tap is
     * ignored until mainService exists and there is a device, except on tablets. Coming from
     * another mode, a tap shows the bar, and after 50 ms posts startMusicThread and
     * PLAY_LAST_MUSIC and refreshes the card. Already in mode 1, it only opens the sliding panel.
     */
    private void initViews() {
        binding.rootLayout.setOnClickListener(view -> {
            if ((mainService != null && UIApplication.bluetoothDeviceList.size() != 0) || ToolsUtil.isTabletDevice(getActivity())) {
                if (UIApplication.deviceModeIndex != 1) {
                    mainService.mainActivity.showSlidingBar(111);
                    //not launch

                    handler.postDelayed(() -> {
                        EventBus.getDefault().postSticky("startMusicThread");
                        EventBus.getDefault().postSticky(PLAY_LAST_MUSIC);

                        // By the time this 50 ms post runs, the listener has already set
                        // deviceModeIndex to 1, so convert applies the mode-1 look with the
                        // blurred cover.
                        convert(lastBluetoothDevice());
                    }, 50);
                } else {
                    //launched
                    mainService.mainActivity.showSliding();
                }

                if (UIApplication.playingBluetoothMusic != null)
                    mainService.mainActivity.blePlayMusicAdapter.updateNotification(false, false, 10);

                // The mode is switched after the branch above has read the old value, so that
                // branch reflects the state before the tap.
                UIApplication.deviceModeIndex = 1;
                UIApplication.isChangedDeviceMode = true;

                // Saving the address here lets the next start's comparison in the delayed block
                // below match this device.
                if (lastBluetoothDevice() != null) sharedPreferences.edit().putString("lastDeviceUUID", lastBluetoothDevice().getAddress()).commit();
                EventBus.getDefault().postSticky("updateDeviceList");
            }
        });

        //service is ready , playload last song;
        handler.postDelayed(() -> {
            if (mainService != null) {
                String last = sharedPreferences.getString("lastDeviceUUID", "");
                if ((UIApplication.bluetoothDeviceList.size() != 0) || ToolsUtil.isTabletDevice(getActivity())) {

                    // The tab is auto-selected only when the newest device is the one saved by the
                    // last tap or list update, and the static switch allows it.
                    if (lastBluetoothDevice() != null && last.equals(lastBluetoothDevice().getAddress()) && needSelectBlueTabAuto) {
                        EventBus.getDefault().postSticky("select_bluetooth_tab");
                    }
                    //update bluetooth button
                    UPDATE_BLUETOOTH_LIST();

                    if (UIApplication.playingBluetoothMusic != null) {
                        if (UIApplication.deviceModeIndex == 1) {
                            mainService.mainActivity.blePlayMusicAdapter.updateNotification(false, false, 12);
                        }
                    }
                }

                //init bluetoothlist
                mainService.setUpdateBluetoothList(true);

                // Checked again inside a block already guarded by mainService. Here the last track
                // is requested with 0, while the PLAY_LAST_MUSIC event path uses 3.
                if (mainService != null) mainService.playlastMusic(0);

            }
        }, 500);
    }

    @Override
    public void onServiceConnected() {
        LogUtils.e("test", "devicefragment onServiceConnected:");
        // initViews is deferred 400 ms, and its own restore step waits another 500 ms, so the
        // restore runs about 900 ms after the service connects.
        handler.postDelayed(this::initViews, 400);
    }

    /**
     * Encodes a flag as one byte for WriteSettings: true gives 1, false gives 0.
     */
    static byte SettingToDevice(boolean b) {
        return (byte) (b ? 1 : 0);
    }

    /**
     * Detects which preset the device is using from the node frequencies it reported. It re-posts
     * itself every second until readBacklistNodes holds at least four replies. Then it waits one
     * more second for late replies before comparing. onDestroy's removal of pending posts ends the
     * polling. It finishes by closing the connecting dialog and opening the settings dialog, whose
     * replayed click highlights the detected preset.
     */
    public void GetRealEqIndex() {
        if (mChatService.readBacklistNodes.size() < 4) {
            handler.postDelayed(this::GetRealEqIndex, 1000);
            LogUtils.e("test", "mChatService.readBacklistNodes.size() < 5   |" + mChatService.readBacklistNodes.size());
        } else {
            handler.postDelayed(() -> {

                if (mChatService.readBacklistNodes.size() < 5) {
                    // With only four replies, the fifth slot is filled with node 4 of mode 4, so
                    // four matching replies are enough to detect mode 4.
                    mChatService.readBacklistNodes.add(mChatService.EqModeList.get(4).listNodes.get(4));
                }

                try {
                    int freq1 = mChatService.readBacklistNodes.get(0).freq;
                    int freq2 = mChatService.readBacklistNodes.get(1).freq;
                    int freq3 = mChatService.readBacklistNodes.get(2).freq;
                    int freq4 = mChatService.readBacklistNodes.get(3).freq;
                    int freq5 = mChatService.readBacklistNodes.get(4).freq;

                    // Modes are tested in the order 1, 2, 3, 4, 0, and the first whose five
                    // frequencies all match wins. For example, replies equal to mode 2's
                    // frequencies set eqIndex 2. If none match, index 5 is used. Only frequencies
                    // are compared, so presets that differ only in gain or q cannot be told apart.
                    if (freq1 == mChatService.EqModeList.get(1).listNodes.get(0).freq &&
                            freq2 == mChatService.EqModeList.get(1).listNodes.get(1).freq &&
                            freq3 == mChatService.EqModeList.get(1).listNodes.get(2).freq &&
                            freq4 == mChatService.EqModeList.get(1).listNodes.get(3).freq &&
                            freq5 == mChatService.EqModeList.get(1).listNodes.get(4).freq) {
                        mChatService.eqIndex = 1;
                    } else if (freq1 == mChatService.EqModeList.get(2).listNodes.get(0).freq &&
                            freq2 == mChatService.EqModeList.get(2).listNodes.get(1).freq &&
                            freq3 == mChatService.EqModeList.get(2).listNodes.get(2).freq &&
                            freq4 == mChatService.EqModeList.get(2).listNodes.get(3).freq &&
                            freq5 == mChatService.EqModeList.get(2).listNodes.get(4).freq) {
                        mChatService.eqIndex = 2;
                    } else if (freq1 == mChatService.EqModeList.get(3).listNodes.get(0).freq &&
                            freq2 == mChatService.EqModeList.get(3).listNodes.get(1).freq &&
                            freq3 == mChatService.EqModeList.get(3).listNodes.get(2).freq &&
                            freq4 == mChatService.EqModeList.get(3).listNodes.get(3).freq &&
                            freq5 == mChatService.EqModeList.get(3).listNodes.get(4).freq) {
                        mChatService.eqIndex = 3;
                    } else if (freq1 == mChatService.EqModeList.get(4).listNodes.get(0).freq &&
                            freq2 == mChatService.EqModeList.get(4).listNodes.get(1).freq &&
                            freq3 == mChatService.EqModeList.get(4).listNodes.get(2).freq &&
                            freq4 == mChatService.EqModeList.get(4).listNodes.get(3).freq &&
                            freq5 == mChatService.EqModeList.get(4).listNodes.get(4).freq) {
                        mChatService.eqIndex = 4;
                    } else if (freq1 == mChatService.EqModeList.get(0).listNodes.get(0).freq &&
                            freq2 == mChatService.EqModeList.get(0).listNodes.get(1).freq &&
                            freq3 == mChatService.EqModeList.get(0).listNodes.get(2).freq &&
                            freq4 == mChatService.EqModeList.get(0).listNodes.get(3).freq &&
                            freq5 == mChatService.EqModeList.get(0).listNodes.get(4).freq) {
                        mChatService.eqIndex = 0;
                    } else {
                        mChatService.eqIndex = 5;
                    }
                } catch (Exception ex) {
                    // Any exception while reading, such as a list shorter than expected, falls
                    // back to index 4.
                    mChatService.eqIndex = 4;
                }


                LogUtils.e("test", "handle eqindex:" + mChatService.eqIndex);

                if (connettingAwDialog != null) {
                    connettingAwDialog.cancel();
                    connettingAwDialog.dismiss();
                }
                // This does nothing if a settings dialog is already open, so repeated probes do
                // not stack dialogs.
                showSettingAwDialog();

            }, 1000);

        }
    }

    /**
     * Sends one ReadNode for each of the given mode's first five nodes, back to back with no
     * delay. A mode with fewer nodes sends fewer reads. GetRealEqIndex waits on readBacklistNodes
     * for the answers.
     */
    public void readEqMode(int index) {

        BleService.EqMode e = mChatService.EqModeList.get(index);

        for (int i = 0; i < 5; i++) {
            if (i < e.listNodes.size()) {
                BleService.Node n = e.listNodes.get(i);
                writeDatas(ReadNode(e.id, n.id));
            }
        }
    }

    /**
     * Rebuilds the chart with flat, evenly spaced nodes, writes the current mode to the device and
     * saves the list.
     */
    public void resetchartData(AwEQChartView chart) {
        List<AwILineDataSet> mEqTempsets = new ArrayList<AwILineDataSet>();
        List<AwILineDataSet> lineDataSets = chart.getEqBeanList();

        for (int i = 0; i < lineDataSets.size(); i++) {
            AwILineDataSet l = lineDataSets.get(i);
            if (l.getValues().size() == 0) {
                continue;
            }
            AwLineData aLineData = l.getValues().get(0);

            // The first point of each non-empty set moves to (i+1)*3000, so five sets land at
            // 3000, 6000, 9000, 12000 and 15000. Because i also counts skipped empty sets, a
            // skipped set leaves a gap. Gain becomes 0.01 and q is kept.
            aLineData.setF(((i + 1) * 3000));
            mEqTempsets.add(createLineDataSet(aLineData.getF(), 0.01f, aLineData.getQ()));
        }

        // The stored nodes of the current mode get gain 0.01. WriteEqMode then sends them and the
        // list is saved, so the customize button reloads the flattened gains.
        for (BleService.Node node : mChatService.EqModeList.get(mChatService.eqIndex).listNodes) {
            node.gain = .01f;
        }
        chart.setEqBeanList(mEqTempsets);
        WriteEqMode(mChatService.eqIndex);
        sharedPreferences.edit().putString("coustomEqList", gson.toJson(mChatService.EqModeList)).apply();
    }

    /**
     * Plots one curve per node of the given mode. Frequencies of 17500 or more are clamped in the
     * stored node itself, so 18000 becomes 17500, and the change carries into EqModeList and later
     * writes.
     */
    public void setchartData(AwEQChartView chart, int index) {
        List<AwILineDataSet> mEqTempsets = new ArrayList<AwILineDataSet>();

        for (BleService.Node node : mChatService.EqModeList.get(index).listNodes) {
            if (node.freq >= 17500) node.freq = 17500;

            mEqTempsets.add(createLineDataSet(node.freq, node.gain, node.q));
        }
        chart.setEqBeanList(mEqTempsets);
    }

    /**
     * 创建一组线性图数据
     */
    public static AwILineDataSet createLineDataSet(float freq, float gaindb, float aQValue) {
        // Generates the curve with 40000 as the second argument, then keeps the point with the
        // largest absolute y as the set's marker. Because the test is >=, a later tie wins: y
        // values 2, -5, 5 pick the third. An empty point list leaves max null.
        List<AwLineData> eqPoints = AwEQChartView.getEqPoints(freq, 40000f, aQValue, gaindb);
        AwLineData max = null;
        for (AwLineData aPoint : eqPoints) {
            if (max == null) {
                max = aPoint;
            } else {
                if (Math.abs(aPoint.getY()) >= Math.abs(max.getY())) {
                    max = aPoint;
                }
            }
        }
        return new AwILineDataSet(max, eqPoints);
    }


    /**
     * Masking with 0xFF turns a signed byte into 0 to 255 before formatting. For example,
     * (byte)0xFF is -1 yet prints FF. Single digits are zero-padded, so 0x0A prints 0A and every
     * byte takes exactly two characters.
     */
    public static String bytes2HexString(byte[] b) {
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }

    /**
     * 向音响设备里面传递数据
     *
     * @param check byte[]
     */
    public void writeDatas(byte[] check) {

        // Check that we're actually connected before trying anything
        if (mChatService.getState() != 3) return;
        // Check that there's actually something to send
        if (check.length > 0) {
            // Dropped packets are neither queued nor retried, so delayed sends such as those from
            // WriteEqMode are lost if the state changes before they fire. mChatService must be
            // non-null for this method to run.
            mChatService.write(check);
        }
    }


    //****************************************数据交换相关********************************//

    static byte[] PackPayload(byte[] data) {
        // Every outgoing packet is this eight-byte header followed by the body. The fourth byte
        // holds the body length cast to byte, so an eight-byte body gives 0x08 and a 16-byte
        // packet. Every builder here passes exactly eight bytes.
        byte[] header = new byte[]{
                (byte) 0xFF,
                0x01,
                0x0,
                (byte) data.length,
                0x0,
                0x0A,
                0x02,
                (byte) 0x1A
        };

        // The body is copied after the header, so the returned array does not share storage with
        // the caller's array.
        final byte[] sendData = new byte[8 + data.length];
        System.arraycopy(header, 0, sendData, 0, header.length);
        System.arraycopy(data, 0, sendData, 8, data.length);

        return sendData;
    }

    /**
     * Writes the low length bytes of data, most significant first. For 1000 (0x03E8) with length
     * 2, buffer[offset] gets 0x03 and buffer[offset+1] gets 0xE8. Higher bytes are dropped, so
     * 70000 (0x011170) gives 0x11 0x70, and -1 gives FF FF. offset+length must stay within the
     * buffer.
     */
    public static void WriteIntBE(int data, byte[] buffer, int offset, int length) {
        for (int i = 0; i < length; i++) {
            buffer[offset + length - i - 1] = (byte) ((data >> (i * 8)) & 0xff);
        }
    }

    public static byte[] WriteNode(int _id, int _nodeId, int _freq, int _gain, int _q) {
        LogUtils.e("test", "handle mode:" + _id + " node:" + _nodeId + " freq:" + _freq + " gain:" + _gain + " q:" + _q);
        // Body layout: a command byte; mode id plus node id summed into one byte; then frequency,
        // gain and q as two-byte big-endian values. For example, mode id 16, node 2, frequency
        // 1000, gain 12 and q 7 give 01 12 03 E8 00 0C 00 07 before packing.
        final byte[] buffer = {0x01, (byte) (_id + _nodeId), 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        WriteIntBE(_freq, buffer, 2, 2);
        WriteIntBE(_gain, buffer, 4, 2);
        WriteIntBE(_q, buffer, 6, 2);
        LogUtils.e("test", "handle data:" + bytes2HexString(buffer));
        return PackPayload(buffer);
    }

    /**
     * Sends all five nodes of a mode and then selects it. Packets are built right away, so later
     * node edits do not change what is sent. They go out at 100, 200, 300, 400 and 500 ms,
     * followed by SelectMode at 4000 ms. The mode must have at least five nodes, or get throws.
     */
    public void WriteEqMode(int index) {
        BleService.EqMode e = mChatService.EqModeList.get(index);

        for (int i = 0; i < 5; i++) {
            BleService.Node n = e.listNodes.get(i);
            byte[] data = WriteNode(e.id, n.id, n.freq, BleService.GainToDevice(n.gain), BleService.QToDevice(n.q));

            LogUtils.e("test", "handle writenode node.freq:" + n.freq + " gain:" + BleService.GainToDevice(n.gain) + " q:" + BleService.QToDevice(n.q));

            handler.postDelayed(() -> {
                writeDatas(data);

            }, 100 * (i + 1));
        }

        handler.postDelayed(() -> {
            // SelectMode receives the list index, not the mode's id field used in the node
            // packets.
            writeDatas(SelectMode(index));
        }, 4000);
    }

    /**
     * Same addressing as WriteNode, with mode id and node id summed into the second byte; the rest
     * of the body is zero.
     */
    public static byte[] ReadNode(int mode, int index) {
        final byte[] buffer = {0x2, (byte) (mode + index), 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};
        return PackPayload(buffer);
    }

    /**
     * The mode is written as a single byte, so the indexes 0 to 5 set by the preset buttons fit
     * directly.
     */
    public static byte[] SelectMode(int mode) {
        final byte[] buffer = {0x3, (byte) mode, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};
        return PackPayload(buffer);
    }

    /**
     * Requested once per connection, one second after the connection check.
     */
    public static byte[] ReadStatus() {
        final byte[] buffer = {0x4, 0x2, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};
        return PackPayload(buffer);
    }

    /**
     * Sent first when mHandler receives MESSAGE_DEVICE_NAME.
     */
    public static byte[] CheckConnection() {
        final byte[] buffer = {0x6, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};
        return PackPayload(buffer);
    }

    /**
     * Argument order differs from byte order. envMode goes to byte 3, the two value arguments to
     * bytes 4 and 5, and the two algorithm arguments to bytes 6 and 7. Callers pass the converted
     * anc value as both algorithm bytes and the amplitude as both value bytes. Each int is
     * truncated to its low byte.
     */
    public static byte[] WriteStatus(int _envMode, int ancalg1, int ancalg2, int ancalg1val, int ancalg2val) {
        final byte[] buffer = {0x5, 0x0, 0x0, (byte) _envMode, (byte) ancalg1val, (byte) ancalg2val, (byte) ancalg1, (byte) ancalg2};
        return PackPayload(buffer);
    }

    public static byte[] SaveChanges() {
        final byte[] buffer = {0x7, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};
        return PackPayload(buffer);
    }

    /**
     * Sent from both reset confirmations, before the device list is cleared.
     */
    public static byte[] FactoryReset() {
        final byte[] buffer = {0xa, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};
        return PackPayload(buffer);
    }

    /**
     * Sent whenever a settings panel opens.
     */
    public static byte[] ReadSettings() {
        final byte[] buffer = {0x8, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};
        return PackPayload(buffer);
    }

    /**
     * Flags go to bytes 1 to 4 in the order lightSensor, touch, autoShutdown, alwaysOn. Every
     * caller passes all four from settingsData, so autoShutdown is resent unchanged with each
     * toggle.
     */
    public static byte[] WriteSettings(byte _lightSensor, byte _touch, byte _autoShutdown, byte _alwaysOn) {
        final byte[] buffer = {0x9, _lightSensor, _touch, _autoShutdown, _alwaysOn, 0x0, 0x0, 0x0};
        return PackPayload(buffer);
    }

    public static byte[] ReadFirmwareVersion() {
        final byte[] buffer = {0xb, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};
        return PackPayload(buffer);
    }

}
