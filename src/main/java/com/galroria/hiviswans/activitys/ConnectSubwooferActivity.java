/*
 * Lists scanned Bluetooth LE devices and already-connected ones, and connects a user-selected set
 * of them one after another. Binding to BluetoothLeService in onCreate delivers the service.
 * onServiceConnected then builds the adapters over the service's shared lists, gives the service a
 * reference to this activity and starts a scan by clicking the add button. Connection results come
 * back through string EventBus events and the public handleFinishConnectEvent; both advance the
 * service's connectingIndex through needConnectedPosList and post the next attempt, or the final
 * reset, on handler with delays. The isShowingConnectedList flag picks which panel
 * setListVisibility shows.
 */
package com.galroria.hiviswans.activitys;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.hiviswans.R;
import com.galroria.hiviswans.adapters.BluetoothConnectedListAdapter;
import com.galroria.hiviswans.adapters.BluetoothListAdapter;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;
import com.galroria.hiviswans.beans.IfShowPrivateResultBean;
import com.galroria.hiviswans.beans.Position;
import com.galroria.hiviswans.databinding.ActivityConnectSubwooferBinding;
import com.galroria.hiviswans.networks.ApiService;
import com.galroria.hiviswans.utils.BluetoothLeService;
import com.galroria.hiviswans.utils.FileUtils;
import io.flutter.adapter.LogUtils;
import com.infitack.rxretorfit2library.ModelListener;
import com.infitack.rxretorfit2library.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class ConnectSubwooferActivity extends BaseActivity<ActivityConnectSubwooferBinding> implements  EasyPermissions.PermissionCallbacks{
    /**
     * Request code passed to requestPermissions in startScan; onPermissionsGranted compares
     * against the literal 1, so the two must stay equal.
     */
    private static final int RC_LOCATION_STORAGE = 1;
    /**
     * Created in initViews over the service's lists, so both adapters are null until the service
     * binds; the refreshDeviceList branch of handleEventBus checks for that.
     */
    BluetoothListAdapter bluetoothListAdapter;
    BluetoothConnectedListAdapter bluetoothConnectedListAdapter;

    /**
     * True shows the connected-devices panel, false the scan results; onBackPressed and closeImg
     * set it back to true.
     */
    boolean isShowingConnectedList=true;

    /**
     * Assigned only in onServiceConnected; onStop, onDestroy and setListVisibility check it for
     * null, while click handlers run only after initViews, which itself runs after assignment.
     */
    private BluetoothLeService connectBleService;
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only because the service hands back its in-process LocalBinder.
            connectBleService=((BluetoothLeService.LocalBinder)service).getService();
            // Back-reference on the service; onDestroy clears it so the service stops pointing at
            // a destroyed activity.
            connectBleService.connectSubwooferActivity=ConnectSubwooferActivity.this;
            // Must follow the assignment above, because initViews passes the service's lists to
            // the adapters.
            initViews();

            // initViews has just set addImg's listener, so this click runs the GPS check and a
            // fresh scan as soon as the screen opens.
            binding.addImg.performClick();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Set true before each scanLeDevice(true) call and false in onStop.
     */
    boolean isSearching=false;
    // Set once startScan has asked for permissions; before that the permanent-denial check reads true too.
    boolean permissionsRequested=false;

    private void initViews(){

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        // The adapter reads the service's bluetoothDeviceList directly; list changes show after
        // notifyDataSetChanged.
        bluetoothListAdapter=new BluetoothListAdapter(R.layout.bluetooth_list_item,connectBleService.bluetoothDeviceList,this);
        binding.recyclerView.setAdapter(bluetoothListAdapter);

        binding.connectedRecyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        bluetoothConnectedListAdapter=new BluetoothConnectedListAdapter(R.layout.bluetooth_list_item,connectBleService.connectedDeviceInfoBeanList,this,connectBleService);
        binding.connectedRecyclerView.setAdapter(bluetoothConnectedListAdapter);
        // handleEventBus handles this event by refreshing both adapters and both visibility states
        // now that the adapters exist.
        EventBus.getDefault().post("refreshDeviceList");
        binding.backImg.setOnClickListener(this::finishAndNotifyImpl);

        // returnImg reuses backImg's handler, so both buttons finish the same way.
        binding.returnImg.setOnClickListener(this::clickBackImpl);

        binding.addImg.setOnClickListener(this::startScanIfGpsOnImpl);

        binding.addImg2.setOnClickListener(this::clickAddImgImpl);

        binding.closeImg.setOnClickListener(this::showConnectedListImpl);

        binding.connectBtn.setOnClickListener(this::connectSelectedDevicesImpl);

        // The dialog keeps appearing on each bind until agreePrivacyImpl stores true under this
        // key.
        if(!sharedPreferences.getBoolean("hasAgreePrivate",false)){
            showAgreePrivateDialog();
        }
        // Only a screen measuring exactly 1080 by 2310 gets the smaller 14sp label.
        if(FileUtils.getScreenWidth(this)==1080 && FileUtils.getScreenHeight(this)==2310){
            binding.connectedDevicesTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }
    }


    /**
     * Reads the queue entry at connectingIndex and uses its position as an index into
     * bluetoothDeviceList; with queue positions [3, 0] and index 1 it connects device 0. Callers
     * compare connectingIndex with the queue size first, since get throws past the end.
     */
    private void connectCurrentPosition(){
        connectBleService.connect(connectBleService.bluetoothDeviceList.get(connectBleService.needConnectedPosList.get(connectBleService.connectingIndex).position));

    }

    /**
     * Runs 50 ms after a successful connection. With one connected device it writes the same fixed
     * command bytes whatever the selection size. With several connected it calls writeSync; when
     * several are selected, it does so only once the last queued device is reached.
     */
    private void handleConnectStep(){

        if (connectBleService.connectedDeviceInfoBeanList.size()==1&&bluetoothListAdapter.selectedPosList.size()==1){
            LogUtils.e("test","单独连一台"+bluetoothListAdapter.selectedPosList.size());
            connectBleService.writeDatas("@A:aa".getBytes());
        }else if (connectBleService.connectedDeviceInfoBeanList.size()==1&&bluetoothListAdapter.selectedPosList.size()>1){
            LogUtils.e("test","同时连多台"+bluetoothListAdapter.selectedPosList.size());
            connectBleService.writeDatas("@A:aa".getBytes());
        }else if (connectBleService.connectedDeviceInfoBeanList.size()>1&&bluetoothListAdapter.selectedPosList.size()==1){
            LogUtils.e("test","后面同步一台进来"+bluetoothListAdapter.selectedPosList.size());
            connectBleService.writeSync();
        }else if (connectBleService.connectedDeviceInfoBeanList.size()>1&&bluetoothListAdapter.selectedPosList.size()>1) {
            LogUtils.e("test", "同时连多台,后面连接一台" + bluetoothListAdapter.selectedPosList.size());
            if (connectBleService.connectingIndex==connectBleService.needConnectedPosList.size()-1){
                connectBleService.writeSync();

            }

        }


        // With a queue of 3: after the first success the index is 1 and the next attempt waits
        // 2000 ms; after the second it is 2 and waits 300 ms; after the third it equals 3, so the
        // reset and finish run 1000 ms later.
        connectBleService.connectingIndex++;
        if (connectBleService.connectingIndex == connectBleService.needConnectedPosList.size()) {


            handler.postDelayed(this::finishAfterReset, 1000);

        } else {

            handler.postDelayed(this::connectNextFromQueue, connectBleService.connectingIndex==1?2000:300);

        }
    }

    /**
     * Posts "finish" sticky, and only when nothing is connected, so a subscriber that registers
     * later still receives it.
     */
    private void finishAndNotifyImpl(View ignoredView) {
        finish();
        if (connectBleService.connectedDeviceInfoBeanList.size() ==  0) {
            EventBus.getDefault().postSticky("finish");
        }
    }

    private void clickBackImpl(View ignoredView) {
        binding.backImg.performClick();
    }

    /**
     * When the GPS provider is off, the click does nothing. Otherwise old results and selections
     * are cleared before scanning, so no stale Position points into the new list.
     */
    private void startScanIfGpsOnImpl(View ignoredView) {
        LocationManager locationManager  = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS是否正常启动
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            isShowingConnectedList=false;
            setListVisibility();
            connectBleService.bluetoothDeviceList.clear();
            bluetoothListAdapter.selectedPosList.clear();
            EventBus.getDefault().post("refreshDeviceList");


            startScan();
        }
    }

    private void clickAddImgImpl(View ignoredView) {
        binding.addImg.performClick();
    }

    private void showConnectedListImpl(View ignoredView) {
        isShowingConnectedList=true;
        setListVisibility();
    }

    /**
     * Checks run in order: a mixed device type gives a toast, an empty selection gives a toast,
     * and without location permission nothing happens. On success the selection is copied into the
     * service queue, the index is reset to 0 and the first device is connected; later steps come
     * from the events.
     */
    private void connectSelectedDevicesImpl(View ignoredView) {
        if (onlyOneTypeDevicesSelected()) {
            if (bluetoothListAdapter.selectedPosList.size() == 0) {
                showToast(getString(R.string.no_device_select));
                return;
            }
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (bluetoothListAdapter.selectedPosList.size()!=0 ){
                    showLoadingDialog(getResources().getString(R.string.connecting_text));
                    connectBleService.needConnectedPosList.clear();
                    connectBleService.needConnectedPosList.addAll(bluetoothListAdapter.selectedPosList);
                    connectBleService.connectingIndex = 0;
                    LogUtils.e("test","bluetoothListAdapter.selectedPosListsize:"+bluetoothListAdapter.selectedPosList.size()+" hasPermissions");
                    connectCurrentPosition();
                }
            }
        } else {
            showToast(getString(R.string.no_connect_two_type));
        }
    }

    /**
     * Target for the delayed posts that move the queue to its next device.
     */
    private void connectNextFromQueue(){
        connectCurrentPosition();
    }

    /**
     * "No" in the disconnect dialog only refreshes the connected list.
     */
    private void dismissAndRefreshImpl(DialogInterface dialog, int which) {
        dialog.dismiss();
        bluetoothConnectedListAdapter.notifyDataSetChanged();
    }

    /**
     * Runs 2 s after the last queued attempt failed. It resets the selection, list views, loading
     * dialog and index. If some device is connected the screen closes; otherwise closeImg switches
     * back to the empty connected panel.
     */
    private void finishIfNoneConnectedImpl() {
        bluetoothListAdapter.selectedPosList.clear();
        bluetoothListAdapter.notifyDataSetChanged();
        changeDeviceListVisiblity();
        bluetoothConnectedListAdapter.notifyDataSetChanged();
        hideLoadingDialog();
        connectBleService.connectingIndex = 0;
        if (connectBleService.connectedDeviceInfoBeanList.size() != 0) {
            finish();
        } else {
            binding.closeImg.performClick();
        }
    }

    /**
     * Runs after the last queued success and always closes the screen once selection and index are
     * reset.
     */
    private void finishAfterReset() {
        bluetoothListAdapter.selectedPosList.clear();
        bluetoothListAdapter.notifyDataSetChanged();
        changeDeviceListVisiblity();
        bluetoothConnectedListAdapter.notifyDataSetChanged();
        connectBleService.connectingIndex = 0;
        hideLoadingDialog();
        LogUtils.e("test", "finish");
        finish();
    }

    /**
     * Opens this app's system details page; FLAG_ACTIVITY_NEW_TASK lets any Context start it.
     */
    private static void getAppDetailSettingIntent(Context context){
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }
    /**
     * "Yes" sets isTouchToDisconnect on the service before disconnect is called. The loading
     * dialog shown here is hidden when handleEventBus receives finishDisConnectSubwooferActivity.
     */
    public void askIsDisconnectDevice(ConnectedDeviceInfoBean connectedDeviceInfoBean){
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.prompt))
                .setMessage(getResources().getString(R.string.disconnect_message))
                .setNegativeButton(getResources().getString(R.string.no),this::dismissAndRefreshImpl)
                .setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> {
                    // 点击"确认"后的操作
                    showLoadingDialog(getResources().getString(R.string.disconnecting_text));
                    connectBleService.isTouchToDisconnect=true;
                    connectBleService.disconnect(connectedDeviceInfoBean.getmClient());
                    dialog.dismiss();
                }).create().show();
    }
    private void showNormalDialog(){
    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 1 is RC_LOCATION_STORAGE, the code used by startScan. Once the Bluetooth permissions
        // startScan needs are also held, this follows the same support, enable and scan steps.
        if (requestCode==1 && (Build.VERSION.SDK_INT<Build.VERSION_CODES.S || EasyPermissions.hasPermissions(this, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE))){
            // Same unsupported, off and ready branches as startScan once permissions are held.
            if (!connectBleService.isBluetoothSupport()) {

                showToast(getResources().getString(R.string.not_support_Bluetooth));
            }else {
                if (!connectBleService.isOpenBle()){
                    LogUtils.e("test","openBle");
                    connectBleService.openBle();
                }else {
                    isSearching=true;
                    connectBleService.scanLeDevice(true);
                }
            }

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        showNormalDialog();
    }

    /**
     * An empty scan list shows the no-device layout instead of the list.
     */
    public void changeDeviceListVisiblity(){
        if (connectBleService.bluetoothDeviceList.size()==0){
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDeviceLayout.setVisibility(View.VISIBLE);

        }else if (connectBleService.bluetoothDeviceList.size()!=0){
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDeviceLayout.setVisibility(View.GONE);

        }
    }

    /**
     * The first if-chain and the second are separate, so every event string is tested against
     * both. "openBluetooth" asks the system to enable Bluetooth with request code 10001;
     * "searchDevices" starts a scan.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String event) {

        if (event.equals("openBluetooth")) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 10001);
        } else if (event.equals("searchDevices")) {
            isSearching = true;
            connectBleService.scanLeDevice(true);
        }
        if(event.equals("refreshDeviceList")){
            if (bluetoothConnectedListAdapter!=null)
            bluetoothConnectedListAdapter.notifyDataSetChanged();
            if (bluetoothListAdapter!=null)
            bluetoothListAdapter.notifyDataSetChanged();
            changeDeviceListVisiblity();
            setListVisibility();
        }else if(event.equals("finishConnectSubwooferActivity")){
            // handled by handleFinishConnectEvent()
        }else if(event.equals("deviceHadConnected")){
            // The toast text is fixed English rather than a string resource.
            showCustomToast("Device is connected!",1001,false);
        }else if(event.equals("finishDisConnectSubwooferActivity")){
            EventBus.getDefault().post("ableSwitch");
            hideLoadingDialog();
            bluetoothListAdapter.notifyDataSetChanged();
            changeDeviceListVisiblity();
            bluetoothConnectedListAdapter.notifyDataSetChanged();
            setListVisibility();
        }else if (event.equals("showSearchDialog")){
            showLoadingDialog("Searching for devices...");
        }else if (event.equals("dimissSearchDialog")){
            // The dialog is hidden only while connectingIndex is 0; once a queued run has moved
            // past its first device, the dialog stays up until that run resets the index.
            if (connectBleService.connectingIndex==0)
            hideLoadingDialog();
        }else if (event.equals("connectFailed")){

            // Mirrors handleConnectStep for a failure. With a queue of 2, the first failure moves
            // the index to 1 and retries after 2000 ms. When the index reaches 2, writeSync runs
            // because the queue held more than one device, and finishIfNoneConnectedImpl follows 2
            // s later.
            connectBleService.connectingIndex++;
            if (connectBleService.connectingIndex == connectBleService.needConnectedPosList.size()) {
                if (connectBleService.needConnectedPosList.size()>1){
                    connectBleService.writeSync();
                }

                handler.postDelayed(this::finishIfNoneConnectedImpl, 2000);

            } else {

                handler.postDelayed(this::connectNextFromQueue, connectBleService.connectingIndex==1?2000:300);

            }
        }
    }

    /**
     * Posts handleConnectStep 50 ms ahead so the adapter and visibility refreshes below run first,
     * on the current main-thread pass.
     */
    public void handleFinishConnectEvent(){
        LogUtils.e("test","finishConnectSubwooferActivity");
        EventBus.getDefault().post("ableSwitch");
        handler.postDelayed(this::handleConnectStep, 50);
        bluetoothListAdapter.notifyDataSetChanged();
        changeDeviceListVisiblity();
        bluetoothConnectedListAdapter.notifyDataSetChanged();
    }

    /**
     * In the connected panel the empty image and the list swap by connected count; in scan mode,
     * or before binding, only the scan panel is shown.
     */
    private void setListVisibility(){
        if (isShowingConnectedList&&connectBleService!=null){
            binding.noDeviceImg.setVisibility(connectBleService.connectedDeviceInfoBeanList.size()==0?View.VISIBLE:View.GONE);
            binding.connected.setVisibility(connectBleService.connectedDeviceInfoBeanList.size()==0?View.GONE:View.VISIBLE);
            LogUtils.e("test", "setListVisibility0");
            binding.noConnected.setVisibility(View.GONE);
        }else if (!isShowingConnectedList||connectBleService==null){
            binding.noDeviceImg.setVisibility(View.GONE);
            binding.connected.setVisibility(View.GONE);
            binding.noConnected.setVisibility(View.VISIBLE);
        }
    }
    /**
     * From scan results, Back returns to the connected panel; from there it takes the returnImg,
     * backImg, finishAndNotifyImpl path.
     */
    @Override
    public void onBackPressed() {
        if (!isShowingConnectedList){
            isShowingConnectedList=true;
            setListVisibility();
            return;
        }
            binding.returnImg.performClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_connect_subwoofer);
        Intent intent = new Intent(this,  BluetoothLeService.class);
        // BIND_AUTO_CREATE creates the service if needed; all view setup waits for
        // onServiceConnected.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }


    @Override
    public void onDestroy() {
        // Removing pending callbacks keeps queued connect, reset or finish steps from running
        // after destroy; the service's back-reference is then cleared.
        unbindService(mConnection);
        handler.removeCallbacksAndMessages(null);
        if (connectBleService!=null){
            connectBleService.connectSubwooferActivity=null;
        }
        super.onDestroy();
    }
    @Override
    public void onStop() {
        // Scanning stops whenever the screen is no longer visible, and only once the service is
        // bound.
        super.onStop();
        if (connectBleService!=null){
            isSearching=false;
            connectBleService.stopScan();
        }
    }
    private void showAgreePrivateDialog(){
        // Asks the server whether to show the privacy summary and shows it only when the returned
        // status is 1. The dialog cannot be cancelled, so the user must agree or decline. A failed
        // request only logs, and the dialog is asked for again on the next bind.
        RetrofitManager.excute(RetrofitManager.createString(ApiService.class).getIfShowPrivacy("Swans-Sub"), new ModelListener() {
            @Override
            public void onSuccess(String data) {
                LogUtils.e("test","getIfShowPrivacys:"+data);
                IfShowPrivateResultBean ifShowPrivateResultBean=gson.fromJson(data,IfShowPrivateResultBean.class);
                if (ifShowPrivateResultBean.getData().getStatus()==1){
                    View dialogView = LayoutInflater.from(ConnectSubwooferActivity.this).inflate(R.layout.dialog_agree_private, null);
                    dialogView.findViewById(R.id.index_tv).setOnClickListener(this::openUserAgreementImpl);
                    dialogView.findViewById(R.id.index_tv2).setOnClickListener(this::openPrivacyPageImpl);
                    AlertDialog dialog =new AlertDialog.Builder(ConnectSubwooferActivity.this)
                            .setTitle("用户隐私协议概要")
                            .setView(dialogView)
                            .setCancelable(false)
                            .setNegativeButton("不同意", this::exitAppImpl)
                            .setPositiveButton("同意", this::agreePrivacyImpl).create();
                    dialog.setOnShowListener(this::styleNegativeButtonImpl);
                    dialog.show();

                }
            }

            @Override
            public void onFailed(String error) {
                LogUtils.e("test","getIfShowPrivacyf:"+error);
            }

            private void openUserAgreementImpl(View ignoredView) {
                FileUtils.openWeb(ConnectSubwooferActivity.this,"http://speaker-app.example/privacy/user/user.html");

            }

            private void openPrivacyPageImpl(View ignoredView) {
                FileUtils.openWeb(ConnectSubwooferActivity.this,"http://speaker-app.example/privacy");

            }

            private void exitAppImpl(DialogInterface dialog, // NOSONAR
                                     int which) {
                dialog.dismiss();
                // Declining closes this screen and posts a non-sticky "finish" for current
                // subscribers.
                finish();
                EventBus.getDefault().post("finish");


            }

            private void agreePrivacyImpl(DialogInterface dialog, // NOSONAR
                                          int which) {
                // commit writes synchronously, so the flag is on disk before the dialog closes.
                sharedPreferences.edit().putBoolean("hasAgreePrivate",true).commit();
                dialog.dismiss();

            }

            private void styleNegativeButtonImpl(@NonNull DialogInterface dialogInterface) {
                // Grey out the negative button
                AlertDialog dialog = (AlertDialog) dialogInterface;
                // Runs on show because the dialog's buttons exist only after show.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);

            }
        });

}
    /**
     * On API 31 and above, Bluetooth connect, scan and advertise permissions are required in
     * addition to location; below that, only location is required.
     */
    public void startScan(){
        // Whichever API branch runs, the held-permission path is the same: no Bluetooth support
        // gives a toast, Bluetooth off calls openBle, otherwise a scan starts. After openBle,
        // scanning waits for a later "searchDevices" event or a new click.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_ADVERTISE)) {
                if (!connectBleService.isBluetoothSupport()) {
                    showToast(getResources().getString(R.string.not_support_Bluetooth));
                } else {
                    if (!connectBleService.isOpenBle()) {
                        LogUtils.e("test","openBle");
                        connectBleService.openBle();
                    } else {
                        isSearching=true;
                        connectBleService.scanLeDevice(true);
                    }
                }
            } else {
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
                permissions.add(Manifest.permission.BLUETOOTH_SCAN);
                permissions.add(Manifest.permission.BLUETOOTH_ADVERTISE);
                // After a first request, a permanent denial takes the showNormalDialog branch
                // instead of requesting again.
                if (permissionsRequested && EasyPermissions.somePermissionPermanentlyDenied(this, permissions)) {
                    showNormalDialog();
                } else {
                    permissionsRequested=true;
                    EasyPermissions.requestPermissions(this, getString(R.string.request_location_permission),
                            RC_LOCATION_STORAGE,  Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,  Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_ADVERTISE);
                }
            }
        }else if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (!connectBleService.isBluetoothSupport()) {
                showToast(getResources().getString(R.string.not_support_Bluetooth));
            } else {
                if (!connectBleService.isOpenBle()) {
                    LogUtils.e("test","openBle");
                    connectBleService.openBle();
                } else {
                    isSearching=true;
                    connectBleService.scanLeDevice(true);
                }
            }
        } else {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permissionsRequested && EasyPermissions.somePermissionPermanentlyDenied(this, permissions)) {
                showNormalDialog();
            } else {
                permissionsRequested=true;
                EasyPermissions.requestPermissions(this, getString(R.string.request_location_permission),
                        RC_LOCATION_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }
    }

    /**
     * Returns false when the selection mixes names containing "Sub12" or "SUB12" with names
     * containing neither, or mixes names containing "350" with names containing "450". "SUB12 A"
     * with "Sub350" gives false, and two "Sub350" names give true. An empty selection gives true,
     * so the caller's empty check still runs. A single name containing both "350" and "450" also
     * gives false.
     */
    private boolean onlyOneTypeDevicesSelected(){
        boolean sub12Selected=false;
        boolean otherSelected=false;
        boolean subNum350=false;
        boolean subNum450=false;
        for (Position position:bluetoothListAdapter.selectedPosList){
            // The match is case-sensitive, so "sub12" counts as another type.
            if (connectBleService.bluetoothDeviceList.get(position.position).getName().contains("Sub12")||connectBleService.bluetoothDeviceList.get(position.position).getName().contains("SUB12")){
                if (!sub12Selected){
                    sub12Selected=true;
                }
            }
            if (!connectBleService.bluetoothDeviceList.get(position.position).getName().contains("Sub12")&&!connectBleService.bluetoothDeviceList.get(position.position).getName().contains("SUB12")){
                if (!otherSelected){
                    otherSelected=true;
                }
            }
            if (connectBleService.bluetoothDeviceList.get(position.position).getName().contains("350")){
                if (!subNum350){
                    subNum350=true;
                }
            }
            if (connectBleService.bluetoothDeviceList.get(position.position).getName().contains("450")){
                if (!subNum450){
                    subNum450=true;
                }
            }

        }
        if ((sub12Selected && otherSelected)){
            return false;
        }else
        if ((subNum350 && subNum450)){
            return false;
        }else {
            return true;
        }

    }
}
