/*
 * Drives the profile and settings screen: it shows the user's name, phone and avatar, opens the
 * other screens, lets the user pick a music quality, and runs a QR-code login flow. User data
 * comes from the bean cached on mainService, from the network when that cache is empty, or from
 * the last JSON response saved in shared preferences when offline. The quality dialog stores a
 * "level0" to "level3" string under "urlLevel". Scanning requests the camera permission and opens
 * the capture activity. A sticky ScanIdEvent then sends a qrLogin request with status "2", and
 * later "allowPadLogin" or "cancelPadLogin" events resend the stored id with status "3" or "4".
 */
package com.galroria.network.fragments;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.AboutAndUpgradeActivity;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.DeviceSettingActivity;
import com.galroria.network.activitys.FamilyActivity;
import com.galroria.network.activitys.HelpAndFeedbackActivity;
import com.galroria.network.activitys.IfAllowLoginByPadActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.MipcaActivityCapture;
import com.galroria.network.activitys.OrderAndEquityActivity;
import com.galroria.network.activitys.PersonInfoActivity;
import com.galroria.network.activitys.RechargeRecordActivity;
import com.galroria.network.adapters.SelectMusicQualityAdapter;
import com.galroria.network.beans.FromTypeBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.UserInfoResponeBean;
import com.galroria.network.databinding.FragmentMeBinding;
import com.galroria.network.events.ScanIdEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.PermissionExplainDialog;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment<FragmentMeBinding> {
    /**
     * Non-null only while a dialog exists, which stops a second dialog from being built; the
     * dismiss listener resets it.
     */
    Dialog musicQualityDialog;
    /**
     * Blocks overlapping permission requests from repeated scan taps; reset once the permission
     * callback finishes or the request throws.
     */
    private volatile boolean isScanningInProgress = false;
    /**
     * Last QR id sent to qrLogin, kept so the later allow and cancel events can send the same id
     * again.
     */
    String scanResult = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_me, container);
        return binding.getRoot();
    }

    /**
     * Listeners and data are loaded 600 ms after the service connects, using the handler inherited
     * from BaseFragment.
     */
    @Override
    public void onServiceConnected() {
        handler.postDelayed(this::initAndLoadUser, 600);
    }

    private void initViews() {
        if (getActivity() == null) return;
        binding.meLayout.setOnClickListener(this::openPersonInfo);

        binding.ordersLayout.setOnClickListener(this::openOrders);

        binding.rechargeLayout.setOnClickListener(this::openRechargeRecords);

        binding.familyLayout.setOnClickListener(this::openFamily);

        binding.musicQualityLayout.setOnClickListener(this::showQualityDialogClick);

        binding.deviceLayout.setOnClickListener(this::openDeviceSettings);

        binding.myCollectLayout.setOnClickListener(this::openMyCollects);

        binding.helpLayout.setOnClickListener(this::openHelp);

        binding.aboutLayout.setOnClickListener(this::openAbout);

        binding.meScanImg.setOnClickListener(this::onScanClick);
    }

    /**
     * The refresh needs mainService, because getUserInfo dereferences it without a check; the
     * first load happens in initAndLoadUser instead.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (mainService != null)
        {
            getUserInfo();
        }
    }

    /**
     * This launcher and the ones below pass a scene-transition options bundle built from the host
     * activity.
     */
    private void openPersonInfo(View view)
    {
        startActivity(new Intent(getActivity(), PersonInfoActivity.class), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    private void onScanClick(View view)
    {
        LogUtils.e("test","binding.scanImg.setOnClick");
        doScan();
    }

    private void openOrders(View view)
    {
        startActivity(new Intent(getActivity(), OrderAndEquityActivity.class), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    private void openRechargeRecords(View view)
    {
        Intent intent = new Intent(getActivity(), RechargeRecordActivity.class);
        intent.putExtra("toRechargeOrConsume","recharge");
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    private void openFamily(View view)
    {
        startActivity(new Intent(getActivity(), FamilyActivity.class), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    private void showQualityDialogClick(View view)
    {
        showSelectMusicQualityDialog();
    }

    private void openDeviceSettings(View view)
    {
        startActivity(new Intent(getActivity(), DeviceSettingActivity.class), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    /**
     * Sets the static return string and a FromTypeBean on mainService, then asks the host to
     * switch fragments; the cast requires the host activity to be a MainActivity.
     */
    private void openMyCollects(View view)
    {
        MyCollectsFragment.RETURN_STRING = "gfirstp";
        mainService.myCollectsFromTypeBean = new FromTypeBean(MyCollectsFragment.TYPE_LOCAL_PLAYLIST,MyCollectsFragment.TYPE_LOCAL_PLAYLIST);
        ((MainActivity) getActivity()).MY_COLLECTS_FRAGMENT_TAG();
    }

    private void openHelp(View view)
    {
        startActivity(new Intent(getActivity(), HelpAndFeedbackActivity.class), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    private void openAbout(View view)
    {
        startActivity(new Intent(getActivity(), AboutAndUpgradeActivity.class), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    /**
     * Listeners are wired before the data is loaded, inside the same delayed task.
     */
    private void initAndLoadUser() {
        initViews();
        getUserInfo();
    }

    /**
     * Tries three sources in order: the in-memory bean when it has data, then the network when it
     * is reachable, then the raw JSON saved from the last successful response.
     */
    private void getUserInfo()
    {
        if (mainService.userInfoResponeBean != null&&mainService.userInfoResponeBean.getData()!=null)
        {
            binding.nicknameTv.setText(mainService.userInfoResponeBean.getData().getName());
            binding.telTv.setText(mainService.userInfoResponeBean.getData().getPhone());
            if (mainService.userInfoResponeBean.getData().getAvatarUrl() != null &&
                    !mainService.userInfoResponeBean.getData().getAvatarUrl().isEmpty()) {
                Glide.with(mainService).load(mainService.userInfoResponeBean.getData().getAvatarUrl()).into(binding.coverImg);
            }
        }
        else
        {
            if (DeviceUtil.isNetworkAvailable(getActivity())) {
                ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getUserInfo(), new ModelListener() {
                    @Override
                    public void onSuccess(String data) {
                        UserInfoResponeBean userInfoResponeBean = gson.fromJson(data, UserInfoResponeBean.class);
                        // A response code of 30003 makes the activity call outTimeLogin(false)
                        // before the bean is stored.
                        if (userInfoResponeBean != null && userInfoResponeBean.getCode() == 30003 && mainService.mainActivity != null) {
                            mainService.mainActivity.outTimeLogin(false);
                        }
                        // The parsed bean is cached whatever its code, so the next call takes the
                        // in-memory branch whenever its data is non-null.
                        mainService.userInfoResponeBean = userInfoResponeBean;
                        if (userInfoResponeBean != null  && userInfoResponeBean.getCode() == 200 ) {
                            LogUtils.e("test", "getuserinUIApplication.userInfoResponeBean != null");
                            binding.nicknameTv.setText(mainService.userInfoResponeBean.getData().getName());
                            binding.telTv.setText(mainService.userInfoResponeBean.getData().getPhone());
                            // The raw JSON is saved only on code 200; it becomes the offline
                            // fallback read below.
                            sharedPreferences.edit().putString("lastUserInfoResponeBean", data).apply();
                            if (mainService.userInfoResponeBean.getData().getAvatarUrl() != null &&
                                    !mainService.userInfoResponeBean.getData().getAvatarUrl().isEmpty()) {
                                Glide.with(mainService).load(mainService.userInfoResponeBean.getData().getAvatarUrl()).into(binding.coverImg);
                            }
                        }
                    }
                    @Override
                    public void onFailed(String msg) {
                        LogUtils.e("test","getuserinfoerro:" + msg);
                    }
                });
            } else {
                // With no network and nothing saved, the default is empty, so the views keep their
                // current contents.
                String lastUserInfoResponeBeanString = sharedPreferences.getString("lastUserInfoResponeBean", "");
                if (!TextUtils.isEmpty(lastUserInfoResponeBeanString)) {
                    mainService.userInfoResponeBean = gson.fromJson(lastUserInfoResponeBeanString, UserInfoResponeBean.class);
                    if (mainService.userInfoResponeBean != null  && mainService.userInfoResponeBean.getCode() == 200 ) {
                        LogUtils.e("test", "getuserinUIApplication.userInfoResponeBean != null");
                        binding.nicknameTv.setText(mainService.userInfoResponeBean.getData().getName());
                        binding.telTv.setText(mainService.userInfoResponeBean.getData().getPhone());
                        if (mainService.userInfoResponeBean.getData().getAvatarUrl() != null &&
                                !mainService.userInfoResponeBean.getData().getAvatarUrl().isEmpty()) {
                            Glide.with(mainService).load(mainService.userInfoResponeBean.getData().getAvatarUrl()).into(binding.coverImg);
                        }
                    }
                }
            }
        }

    }

    /**
     * Maps a display label back to its level string; any label not listed falls back to "level1".
     * Example: the sq_quality label gives "level3".
     */
    private String getMusicQualityLevel(String quaility)
    {
        String urlLevel = "level1";
        if (quaility.equals(getString(R.string.smooth_quality))) {
            urlLevel = "level0";
        } else if (quaility.equals(getString(R.string.standard_quality))) {
            urlLevel = "level1";
        } else if (quaility.equals(getString(R.string.hq_quality))) {
            urlLevel = "level2";
        } else if (quaility.equals(getString(R.string.sq_quality))) {
            urlLevel = "level3";
        }
        return urlLevel;
    }

    /**
     * Builds the dialog only when none exists, so a second tap while it is open does nothing.
     */
    private void showSelectMusicQualityDialog() {
        if (musicQualityDialog == null) {
            View neverStayView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_music_quality, null);
            musicQualityDialog = new Dialog(getActivity());
            musicQualityDialog.setContentView(neverStayView);
            musicQualityDialog.setCancelable(true);
            musicQualityDialog.create();
            RecyclerView recyclerview = neverStayView.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            ArrayList<String> playLists = new ArrayList<>();
            playLists.add(getString(R.string.smooth_quality));
            playLists.add(getString(R.string.standard_quality));
            playLists.add(getString(R.string.hq_quality));
            playLists.add(getString(R.string.sq_quality));
            SelectMusicQualityAdapter musicQualityAdapter = new SelectMusicQualityAdapter(R.layout.select_music_quality_list_item, playLists);
            // Preselects the row that matches the stored level, defaulting to "level1"; a stored
            // value outside level0 to level3 leaves no row selected.
            String urlLevel = sharedPreferences.getString("urlLevel","level1");
            if (urlLevel.equals("level0"))
            {
                musicQualityAdapter.selectedQuality = playLists.get(0);
            }
            else  if (urlLevel.equals("level1"))
            {
                musicQualityAdapter.selectedQuality = playLists.get(1);
            }
            else  if (urlLevel.equals("level2"))
            {
                musicQualityAdapter.selectedQuality = playLists.get(2);
            }
            else  if (urlLevel.equals("level3"))
            {
                musicQualityAdapter.selectedQuality = playLists.get(3);
            }
            recyclerview.setAdapter(musicQualityAdapter);
            // A row tap only moves the highlight inside the adapter, and isFastClick drops rapid
            // repeats; nothing is saved until the finish button is pressed.
            musicQualityAdapter.setOnItemClickListener(((adapter, view, position) ->{
                if (ClickUtils.isFastClick()) {
                    return;
                }
            musicQualityAdapter.selectedQuality = playLists.get(position);
                musicQualityAdapter.notifyDataSetChanged();
            }));
            // Converts the selected label back to a level string, saves it, dismisses the dialog
            // and confirms with a toast.
            neverStayView.findViewById(R.id.finish_tv).setOnClickListener(v -> {
                String urlLevel1 = getMusicQualityLevel(musicQualityAdapter.selectedQuality);
                sharedPreferences.edit().putString("urlLevel", urlLevel1).apply();
                musicQualityDialog.dismiss();
                mainService.mainActivity.showToast(getString(R.string.select_music_quality_finish_tip));
            });
            // Clearing the field lets the next tap build a fresh dialog, which preselects again
            // from the saved level.
            musicQualityDialog.setOnDismissListener(dialog -> {
                musicQualityDialog = null;
            });
            musicQualityDialog.setCanceledOnTouchOutside(true);
            musicQualityDialog.setCancelable(true);
            musicQualityDialog.show();
            // Sets the window background, bottom gravity and full-width, wrap-height parameters
            // after show().
            Window dialogWindow = musicQualityDialog.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            Drawable drawable = mainService.getResources().getDrawable(com.galroria.network.R.drawable.dialog_bg);
            dialogWindow.setBackgroundDrawable(drawable);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }


    /**
     * Only events whose familyId is "login_string" are handled; they are sent with status "2".
     * Removing the sticky event stops it from being delivered again when the fragment registers
     * the next time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ScanIdEvent event) {
        if (event.familyId.equals("login_string")) {
            doLoginByCode(event.scanResult,"2");
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * "allowPadLogin" resends the id stored from the earlier scan with status "3",
     * "cancelPadLogin" resends it with status "4", and "toScanCodeActivity" starts a new scan.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String string) {
        if (string.equals("allowPadLogin"))
        {
            doLoginByCode(scanResult,"3");
        }
        else if (string.equals("cancelPadLogin"))
        {
            doLoginByCode(scanResult,"4");
        }
        else if (string.equals("toScanCodeActivity"))
        {
            doScan();
        }
    }

    /**
     * With an empty id, no request is sent; only a failure toast is shown.
     */
    private void doLoginByCode(String scanResult, String status) {
        if (TextUtils.isEmpty(scanResult)) {
            mainService.mainActivity.showToast(getString(R.string.request_fail));
            return;
        }
        // Saves the id so later allow or cancel events reuse it.
        this.scanResult = scanResult;
        if(mainService != null && mainService.mainActivity != null) {
            mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        }
        // The body is sent as the JSON object {"id": scanResult, "status": status}.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", scanResult);
        params.put("status", status);

        UIApplication.myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).qrLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params))), new ModelListener() {
            @Override
            public void onSuccess(String data) {
                if(mainService != null && mainService.mainActivity != null) {
                    mainService.mainActivity.hideLoadingDialog();
                }
                ResopneBean resopneBean = gson.fromJson(data, ResopneBean.class);
                // When showErrorMsg returns true, the action for the status runs and the method
                // returns: "2" opens IfAllowLoginByPadActivity, "3" posts
                // "update_main_vision_datas" and shows a success toast, and "4" does nothing more.
                if (resopneBean.showErrorMsg(mainService.mainActivity, false)) {
                    if (status.equals("2"))
                    {
                        startActivity(new Intent(getActivity(), IfAllowLoginByPadActivity.class));
                    }
                    else if (status.equals("3"))
                    {
                        EventBus.getDefault().post("update_main_vision_datas");
                        ((BaseActivity) getActivity()).showCustomToast(getString(R.string.pad_login_success), 1000,true);
                    }
                    return;
                }
                // Otherwise the server message is shown, or, when it is empty, request_fail
                // followed by the code. Example: an empty message with code 500 shows the
                // request_fail text ending in "500".
                String message;
                if (TextUtils.isEmpty(resopneBean.getMessage())) {
                    message = getString(R.string.request_fail) + resopneBean.getCode();
                } else {
                    message = resopneBean.getMessage();
                }
                mainService.mainActivity.showToast(message);
            }

            @Override
            public void onFailed(String msg) {
                if(mainService != null && mainService.mainActivity != null) {
                    mainService.mainActivity.hideLoadingDialog();
                }
                // Transport failures append the library's message to the request_fail text.
                mainService.mainActivity.showToast(getString(R.string.request_fail) + msg);
            }
        });
    }

    private void doScan()
    {
        // A tap while an earlier permission request is still pending is ignored.
        if (isScanningInProgress)
            return;
        isScanningInProgress = true;
        IPermission[] iPermissions = new IPermission[]{
                PermissionLists.getCameraPermission(),
        };
        try {
            PermissionExplainDialog.checkAndRequestWithPermissionName(mainService.mainActivity, iPermissions, R.string.permission_name_camera, R.string.permission_usage_scan, new OnPermissionCallback() {

                @Override
                public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                    try
                    {
                        if (!deniedList.isEmpty()) {
                            XXPermissions.isDoNotAskAgainPermissions(mainService.mainActivity, deniedList);
                        } else {
                            if (getActivity() == null) {
                                return;
                            }
                            Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
                            // The capture activity is opened with an int familyId extra of 0.
                            intent.putExtra("familyId", 0);
                            startActivity(intent);
                        }
                    }
                    finally {
                        // Runs whether the permission was denied, the activity was gone or the
                        // scanner was opened, so the next tap can scan again.
                        isScanningInProgress = false;
                    }

                }

            });
        }
        catch (Exception e)
        {
            // If the request throws before the callback is registered, the flag is reset here so
            // scanning is not locked out.
            isScanningInProgress = false;
        }
        LogUtils.e("test","binding.scanImg.setOnClick2");
    }
}
