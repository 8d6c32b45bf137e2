/*
 * Shows the signed-in user's profile from mainService.userInfoResponeBean and handles the avatar
 * change, logout, account cancellation and links to the edit screens. To change the avatar, a
 * bottom dialog offers the camera or the system photo picker. Either source feeds launchCrop,
 * which sends a square crop intent to the first app that handles it, or uploads the original image
 * when no app does. Each upload is a two-call chain: the file upload returns a URL, then
 * updateUserInfo stores it. Camera state is kept in the saved-state bundle and in a static path.
 * onActivityResult, onResume and recoverLatestCameraTempFile each pick up a camera photo whose
 * path or result was lost.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.galroria.hiviswans.utils.MediaPickerFileHelper;
import com.galroria.hiviswans.utils.MediaPickerHelper;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.UploadAvatarResponeBean;
import com.galroria.network.databinding.ActivityPersonInfoBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.PermissionExplainDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import io.flutter.adapter.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity<ActivityPersonInfoBinding> {
    /**
     * Request code that matches the camera result in onActivityResult. The camera is started with
     * startActivityForResult, while the picker and the crop use registered launchers.
     */
    private static final int REQUEST_TAKE_PHOTO = 1002;
    /**
     * Bundle keys for the four camera fields. onSaveInstanceState writes them and onCreate reads
     * them back.
     */
    private static final String STATE_M_FILE_PATH = "state_m_file_path";
    private static final String STATE_PENDING_CAMERA_CAPTURE = "state_pending_camera_capture";
    private static final String STATE_CAMERA_RESULT_HANDLED = "state_camera_result_handled";
    private static final String STATE_CAMERA_LAUNCH_TIMESTAMP = "state_camera_launch_timestamp";
    /**
     * Static copy of the last camera output path, set when the camera starts and on every
     * save-state. onCreate and onActivityResult read it when mFilePath comes back empty, so a
     * recreated activity can still find the photo while the class stays loaded.
     */
    private static String sLastCameraFilePath;
    /**
     * True from the camera launch until onActivityResult or the onResume fallback takes the photo.
     */
    private boolean pendingCameraCapture = false;
    /**
     * Set by whichever of onActivityResult or onResume handles the photo first, so the other one
     * does not start a second crop for the same shot.
     */
    private boolean cameraResultHandled = false;
    /**
     * Time of the camera launch in milliseconds. onResume only treats the file as ready once more
     * than 300 ms have passed since then.
     */
    private long cameraLaunchTimestamp = 0L;
    /**
     * Set after a successful upload so that the next updateInfo keeps the local image in coverImg
     * instead of reloading the server URL. updateInfo clears it again, so it skips exactly one
     * reload.
     */
    boolean afterCrop=false;
    ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher;
    ActivityResultLauncher<Intent> takephotolauncher;
    /**
     * Path of the source image: the camera output file or the picker's cache copy. When no crop
     * app exists, launchCrop uploads this file directly.
     */
    private String mFilePath;
    ActivityResultLauncher<Intent> cropTakephotolauncher;
    /**
     * Crop output file. launchCrop makes a new one each time, and onCropResultReceived and its
     * upload callbacks read it.
     */
    File uritempFile;
    /**
     * Restores the camera fields before the layout is set, so the onResume that follows can
     * already run its camera fallback with them. The static path fills mFilePath only when the
     * bundle gave none, for example when the bundle is null on a fresh start.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mFilePath = savedInstanceState.getString(STATE_M_FILE_PATH);
            pendingCameraCapture = savedInstanceState.getBoolean(STATE_PENDING_CAMERA_CAPTURE, false);
            cameraResultHandled = savedInstanceState.getBoolean(STATE_CAMERA_RESULT_HANDLED, false);
            cameraLaunchTimestamp = savedInstanceState.getLong(STATE_CAMERA_LAUNCH_TIMESTAMP, 0L);
            LogUtils.e("test", "restore state, mFilePath:" + mFilePath + ", pendingCameraCapture:" + pendingCameraCapture);
        }
        if (android.text.TextUtils.isEmpty(mFilePath) && !android.text.TextUtils.isEmpty(sLastCameraFilePath)) {
            mFilePath = sLastCameraFilePath;
            LogUtils.e("test", "restore fallback static path, mFilePath:" + mFilePath);
        }
        // The layout is set before initViews because initViews attaches listeners to binding
        // views.
        setContentLayout(R.layout.activity_person_info);
        initViews();
    }

    private void initViews(){
        binding.backBtn.setOnClickListener(this::onBackClick);
        binding.coverImg.setOnClickListener(this::onCoverClick);
        binding.coverLayout.setOnClickListener(this::onAvatarLayoutClick);
        binding.nicknameLayout.setOnClickListener(this::onNicknameClick);
        binding.emailLayout.setOnClickListener(this::onEmailClick);
        binding.passwordLayout.setOnClickListener(this::onPasswordClick);
        binding.exitLayout.setOnClickListener(this::onLogoutClick);
        binding.unsubscribeLayout.setOnClickListener(this::onUnsubscribeClick);
        binding.unbindLayout.setOnClickListener(this::onUnbindClick);

        // Activity result launchers must be registered before the activity reaches STARTED, which
        // is why this happens during onCreate rather than on click.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onImagePickedResult);
        cropTakephotolauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),this::onCropResultReceived);
        takephotolauncher = null;
    }

    private void onBackClick(View v){
        // Clears the user info that mainService shares, then finishes with the reverse of the
        // scene transition.
        mainService.userInfoResponeBean = null;
        finishAfterTransition();
    }

    private boolean isVivoDevice() {
        // Lower-cases the manufacturer so the match ignores case, for example "VIVO" becomes
        // "vivo" and returns true. launchCrop uses the result for the crop "scale" extra.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        return manufacturer.contains("vivo") || manufacturer.contains("bbk");
    }

    private void onCoverClick(View v){
        showPreViewCoverDialog();
    }

    private void onAvatarLayoutClick(View v){
        showGetPhotoModeDialog();
    }

    private void onNicknameClick(View v){
        // The nickname, email and password screens all open with a scene transition built from
        // this activity.
        Intent intent = new Intent(this,EditNickNameActivity.class);
        startActivity(intent,ActivityOptions
                .makeSceneTransitionAnimation(PersonInfoActivity.this).toBundle());
    }

    private void onEmailClick(View v){
        Intent intent = new Intent(this,EditEmailActivity.class);
        startActivity(intent,ActivityOptions
                .makeSceneTransitionAnimation(PersonInfoActivity.this).toBundle());
    }

    private void onPasswordClick(View v){
        Intent intent = new Intent(this,EditPasswordActivity.class);
        startActivity(intent,ActivityOptions
                .makeSceneTransitionAnimation(PersonInfoActivity.this).toBundle());
    }

    /**
     * Logs out on the server. A request failure only shows a toast, and only a success flag in the
     * response body leads to the local logout in handleLogoutSuccess.
     */
    private void onLogoutClick(View v){
        ((UIApplication) this.getApplication()).myRetrofitManager
                .excute(((UIApplication) this.getApplication()).myRetrofitManager
                        .createString(ApiService.class)
                        .logout(),new ModelListener() {
                    @Override
                    public void onFailed(String error) {
                        showCustomToast(getString(R.string.login_out_failed),1000,false );
                    }

                    @Override
                    public void onSuccess(String data) {
                        ResopneBean resopneBean = gson.fromJson(data, ResopneBean.class);
                        // These three response codes go to MainActivity's shared error handler,
                        // and the success and message fields are not read for them.
                        if(resopneBean.getCode() == 30003||resopneBean.getCode() == 40006||resopneBean.getCode() == 30001){
                            MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false);
                        }else{
                            try {
                                // The raw JSON is parsed again to read "success" and "message". A
                                // parse exception ends the callback with no toast and no logout.
                                JSONObject jsonObject = new JSONObject(data);
                                boolean success=jsonObject.getBoolean("success");
                                if(success){
                                    handleLogoutSuccess();
                                }else{
                                    String message=jsonObject.getString("message");
                                    showCustomToast(message,1000,false );
                                }
                            }catch (Exception e){

                            }
                        }
                    }
                });
    }

    /**
     * Static dismiss handler, used as the Cancel button of the account cancellation dialog.
     */
    private static void onDismissAvatarDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * Runs the cancellation request only after the user confirms in the dialog.
     */
    private void onConfirmUnsubscribe(DialogInterface dialog, int which) {
        dialog.dismiss();
        unsubscribeAccount();
    }

    private void onUnsubscribeClick(View v){
        // Built with the platform AlertDialog rather than the AppCompat one held in the dialog
        // field.
        android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(PersonInfoActivity.this);
        normalDialog.setTitle(getString(R.string.sure_to_cancel_account));
        normalDialog.setNegativeButton(getString(R.string.cancel), PersonInfoActivity::onDismissAvatarDialog);
        normalDialog.setPositiveButton(getString(R.string.button_sure_default), this::onConfirmUnsubscribe);
        android.app.AlertDialog normalDialogs = normalDialog.create();
        normalDialogs.show();
    }

    private void onUnbindClick(View v){
        Intent i=new Intent(PersonInfoActivity.this,AccountUnBindActivity.class);
        startActivity(i);
    }

    /**
     * Upload goes ahead when the crop returned RESULT_OK (-1), or when it returned another code
     * but wrote a non-empty output file. For example, code 0 with a 40 KB file uploads, code 0
     * with a 0-byte file does nothing, and a null uritempFile never uploads. No toast is shown
     * when the upload is skipped.
     */
    private void onCropResultReceived(ActivityResult o){
        boolean hasTempFile = uritempFile != null && uritempFile.exists() && uritempFile.length() > 0;
        if(uritempFile != null && (o.getResultCode() == -1 || hasTempFile)){
            LogUtils.e("test","cropuploads:"+o.getResultCode());
            showLoadingDialog(getString(R.string.uploading_Avatar));
            //上传裁剪后的头像
            Map<String, RequestBody> map = new HashMap<>();
            // The key closes the part name and adds a filename. Used as a multipart part name, it
            // gives name="file"; filename="save_<uuid>.jpg". The body is the cropped file.
            map.put("file\"; filename=\"" + uritempFile.getName(), RequestBody.create(MediaType.parse("image/*"), uritempFile));
            ((UIApplication) this.getApplication()).myRetrofitManager
                    .excute(((UIApplication) this.getApplication()).myRetrofitManager
                            .createString(ApiService.class)
                            .uploadAvatar(map),new ModelListener() {
                        @Override
                        public void onFailed(String error) {
                            hideLoadingDialog();
                            LogUtils.e("test","uploadserromsg:"+error);
                            showCustomToast(getString(R.string.uploading_Avatar_failed),1000,false );
                        }
                        @Override
                        public void onSuccess(String data) {
                            LogUtils.e("test","uploads:"+data);
                            UploadAvatarResponeBean userInfoResponeBean = gson.fromJson(data, UploadAvatarResponeBean.class);
                            // Code 30003 calls outTimeLogin on mainActivity when one exists, but
                            // the isSuccess check below still runs.
                            if(userInfoResponeBean.getCode() == 30003 ){
                                if(mainService.mainActivity!=null){
                                    mainService.mainActivity.outTimeLogin(false);
                                }
                            }
                            // The first response's data is the new avatar URL. The in-memory
                            // profile takes that URL before updateUserInfo sends {"avatarUrl":
                            // url}, so it holds the new URL whatever the second call returns.
                            if(userInfoResponeBean.isSuccess()){
                                //修改数据库中头像路径
                                Map<String, String> upmap = new HashMap<>();
                                upmap.put("avatarUrl", userInfoResponeBean.getData());
                                // This expects mainService.userInfoResponeBean and its data to be
                                // non-null at this point.
                                mainService.userInfoResponeBean.getData().setAvatarUrl(userInfoResponeBean.getData());
                                ((UIApplication) PersonInfoActivity.this.getApplication()).myRetrofitManager
                                        .excute(((UIApplication) PersonInfoActivity.this.getApplication()).myRetrofitManager
                                                        .createString(ApiService.class)
                                                        .updateUserInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(upmap))),
                                                new ModelListener() {
                                                    @Override
                                                    public void onFailed(String error) {
                                                        hideLoadingDialog();
                                                    }

                                                    @Override
                                                    public void onSuccess(String data) {
                                                        ResopneBean resopneBean = gson.fromJson(data, ResopneBean.class);
                                                        // The response code always goes through the shared
                                                        // error handler first, and isSuccess then chooses
                                                        // the toast.
                                                        MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false);
                                                        hideLoadingDialog();
                                                        if(!resopneBean.isSuccess()){
                                                            showCustomToast(getString(R.string.uploading_Avatar_failed),1000,false );
                                                            return;
                                                        }
                                                        showCustomToast(getString(R.string.uploading_Avatar_success),1000,true );
                                                        // Shows the local cropped file at once, without
                                                        // waiting to fetch the URL. afterCrop stops the next
                                                        // updateInfo from replacing it.
                                                        RequestBuilder<Drawable> o =Glide.with(PersonInfoActivity.this)
                                                                .load(uritempFile.getAbsolutePath())
                                                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                                                        o.into(binding.coverImg);
                                                        afterCrop=true;
                                                    }
                                                });
                            }else{
                                hideLoadingDialog();
                                showCustomToast(getString(R.string.uploading_Avatar_failed),1000,false );
                            }
                        }

                    });
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. Only the exact string
     * "finishMainActivityOnly" closes this screen, and any other event is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String event) {
        if(event.equals("finishMainActivityOnly")){
            PersonInfoActivity.this.finish();
        }
    }

    /**
     * Static handler for the Close button of the avatar preview.
     */
    private static void onPreviewDialogDismiss(DialogInterface dialog, int which){
        dialog.dismiss();
    }

    /**
     * Cancel button of the photo-mode dialog. Dismissing triggers onPhotoModeDialogDismiss, which
     * clears the dialog field.
     */
    private void onPhotoModeCancel(View v){
        dialog.dismiss();
    }

    /**
     * The photo-mode dialog. It is non-null only while the dialog is shown, which keeps
     * showGetPhotoModeDialog from stacking a second one.
     */
    AlertDialog dialog;

    private void onTakePhotoClick(View v){
        // Dismisses the chooser first, then asks for the camera permission. On Android 13 and
        // later it also asks for the read-media-images permission. Any denied permission ends the
        // flow without opening the camera.
        dialog.dismiss();
        PermissionExplainDialog.checkAndRequestWithPermissionName(this,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new IPermission[]{PermissionLists.getReadMediaImagesPermission(), PermissionLists.getCameraPermission()}
                        : new IPermission[]{PermissionLists.getCameraPermission()},
                R.string.permission_name_camera,
                R.string.permission_usage_avatar_camera,
                new OnPermissionCallback() {
                    @Override
                    public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                        if (!deniedList.isEmpty()) {
                            XXPermissions.isDoNotAskAgainPermissions(PersonInfoActivity.this, deniedList);
                            return;
                        }
                        // Output path in the root external files dir, named "<current
                        // millis>temp.png". The "temp.png" suffix and this directory are what
                        // recoverLatestCameraTempFile searches.
                        mFilePath = getExternalFilesDir(null).getPath();
                        mFilePath += "/" + System.currentTimeMillis() + "temp.png";
                        // The static copy lets onCreate and onActivityResult find this path even
                        // if the activity's fields are lost.
                        sLastCameraFilePath = mFilePath;

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera app writes through a FileProvider content URI. Besides the
                        // flags on the intent, every activity that can handle the capture gets
                        // explicit read and write grants for it.
                        Uri uri = getUriForFile(PersonInfoActivity.this, new File(mFilePath));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        List<ResolveInfo> cameraHandlers = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        LogUtils.e("test", "camera resolve size:" + cameraHandlers.size());
                        for (ResolveInfo handler : cameraHandlers) {
                            String packageName = handler.activityInfo.packageName;
                            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        // The flags and timestamp are set just before the launch, so
                        // onActivityResult and the onResume fallback both see this capture as
                        // open.
                        pendingCameraCapture = true;
                        cameraResultHandled = false;
                        cameraLaunchTimestamp = System.currentTimeMillis();
                        // The result arrives in onActivityResult under REQUEST_TAKE_PHOTO.
                        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                    }
                });
    }

    private void onPickGalleryClick(View v){
        dialog.dismiss();
        // Opens the system photo picker limited to images. The result goes to onImagePickedResult.
        pickImageLauncher.launch(MediaPickerHelper.createImageOnlyRequest());
    }

    private void onImagePickedResult(Uri uri){
        // A null URI means the user left the picker without choosing, so nothing happens.
        if (uri == null) {
            return;
        }
        try {
            // Copies the picked image into the app cache and records it in mFilePath, so the
            // no-crop upload path has a real file to send. The crop then reads the copy through
            // its own content URI.
            File localImageFile = MediaPickerFileHelper.copyImageToAppCache(this, uri, "avatar_picker_");
            mFilePath = localImageFile.getAbsolutePath();
            launchCrop(MediaPickerFileHelper.getUriForFile(this, localImageFile), false);
        } catch (IOException exception) {
            LogUtils.e("test", "copy avatar picker file failed:" + exception.getMessage());
            showCustomToast(getString(R.string.uploading_Avatar_failed), 1000, false);
        }
    }

    /**
     * Clearing the field lets the next avatar tap build a new dialog.
     */
    private void onPhotoModeDialogDismiss(DialogInterface dialog){
        this.dialog = null;
    }

    private void showGetPhotoModeDialog(){
        // Builds and shows the dialog only when none is open, so repeated taps show one dialog.
        // The shared dialog_more_action layout is reused with its two rows renamed to take photo
        // and gallery.
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_more_action, null);
            dialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            view.findViewById(R.id.cancel_tv).setOnClickListener(this::onPhotoModeCancel);
            TextView select_tv_true = view.findViewById(R.id.edit_name_tv);
            select_tv_true.setText(getString(R.string.take_photo));
            select_tv_true.setOnClickListener(this::onTakePhotoClick);
            TextView delete_tv = view.findViewById(R.id.delete_tv);
            delete_tv.setText(getString(R.string.from_gallary));
            delete_tv.setOnClickListener(this::onPickGalleryClick);

            dialog.setOnDismissListener(this::onPhotoModeDialogDismiss);
            dialog.setCanceledOnTouchOutside(true);
            // The dialog is shown before its window is styled, with the background drawable and
            // bottom gravity set through getWindow.
            dialog.show();

            Window window = dialog.getWindow();
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = SmartUtil.dp2px(227);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    //预览头像大图
    private void showPreViewCoverDialog(){
        // Zoomable PhotoView, full width and 500 dp high, used as the whole content of the preview
        // dialog.
        PhotoView img = new PhotoView(this);
        img.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ((FrameLayout.LayoutParams) img.getLayoutParams()).height = MyToolsUtil.dip2px(PersonInfoActivity.this, 500f);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        img.setZoomable(true);
        // Loads the saved avatar URL with df_cover as placeholder and error image, and uses
        // df_cover alone when there is no user info or no URL. A non-null bean is expected to have
        // non-null data.
        if(mainService.userInfoResponeBean!=null&&!TextUtils.isEmpty(mainService.userInfoResponeBean.getData().getAvatarUrl())){
            String avatarUrl=mainService.userInfoResponeBean.getData().getAvatarUrl();
            RequestBuilder<Drawable> o =Glide.with(this)
                    .load(avatarUrl)
                    .placeholder(R.drawable.df_cover)
                    .error(R.drawable.df_cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            o.into(img);
        }else{
            img.setImageResource(R.drawable.df_cover);
        }
        android.app.AlertDialog alertDialog=new android.app.AlertDialog.Builder(this)
                .setView(img) //设置弹窗的布局
                .setPositiveButton(getString(R.string.close),PersonInfoActivity::onPreviewDialogDismiss)
                .create();
        // The window is adjusted once the dialog shows: full width, content height and a
        // transparent background behind the image.
        alertDialog.setOnShowListener(dd -> {
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });
        alertDialog.show();
    }
    private void launchCrop(Uri uri, boolean originIsUriTempFile){
        LogUtils.e("test","takephotolauncher02");
        // A null source URI ends with the failure toast and no crop or upload.
        if (uri == null) {
            showCustomToast(getString(R.string.uploading_Avatar_failed), 1000, false);
            return;
        }
        boolean vivoDevice = isVivoDevice();
        // Implicit crop action answered by installed apps, with a 1:1 aspect ratio requested
        // through the aspectX and aspectY extras.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        //仅在vivo设备上开启scale
        intent.putExtra("scale", vivoDevice);
        //目标文件
        uritempFile = null;
        // A new output file replaces any previous uritempFile, so onCropResultReceived only ever
        // checks the file written for this crop.
        uritempFile = createTempFile(PersonInfoActivity.this);
        Uri cropOutputUri = getUriForFile(PersonInfoActivity.this, uritempFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        // Asks the crop app for JPEG output, which matches the .jpg name from createTempFile.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // Every app that handles the crop gets write access to the output URI and read access to
        // the source URI.
        List<ResolveInfo> cropHandlers = getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo handler : cropHandlers) {
            String packageName = handler.activityInfo.packageName;
            grantUriPermission(packageName, cropOutputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        LogUtils.e("test", "crop handler size: " + cropHandlers.size());
        // The first handler is set as the explicit component, so the crop opens in that app
        // directly with no chooser, and its result goes to onCropResultReceived.
        if (!cropHandlers.isEmpty()) {
            ResolveInfo topHandler = cropHandlers.get(0);
            ComponentName componentName = new ComponentName(topHandler.activityInfo.packageName, topHandler.activityInfo.name);
            intent.setComponent(componentName);
            LogUtils.e("test", "crop componentName: " + componentName);
            cropTakephotolauncher.launch(intent);
        } else {
            LogUtils.e("test", "no crop activity found, upload original image");
            showLoadingDialog(getString(R.string.uploading_Avatar));
            if (android.text.TextUtils.isEmpty(mFilePath)) {
                hideLoadingDialog();
                showCustomToast(getString(R.string.uploading_Avatar_failed), 1000, false);
                return;
            }
            File originFile = new File(mFilePath);
            if (!originFile.exists()) {
                hideLoadingDialog();
                showCustomToast(getString(R.string.uploading_Avatar_failed), 1000, false);
                return;
            }
            Map<String, RequestBody> map = new HashMap<>();
            // Same part-name trick as the crop upload, using the original file's name.
            map.put("file\"; filename=\"" + originFile.getName(), RequestBody.create(MediaType.parse("image/*"), originFile));
            ((UIApplication) this.getApplication()).myRetrofitManager
                    .excute(((UIApplication) this.getApplication()).myRetrofitManager
                            .createString(ApiService.class)
                            .uploadAvatar(map),new ModelListener() {
                        @Override
                        public void onFailed(String error) {
                            LogUtils.e("test","upload failed:" + error);
                            hideLoadingDialog();
                            showCustomToast(getString(R.string.uploading_Avatar_failed),1000,false );
                        }
                        @Override
                        public void onSuccess(String data) {
                            LogUtils.e("test","uploads:"+data);
                            UploadAvatarResponeBean userInfoResponeBean = gson.fromJson(data, UploadAvatarResponeBean.class);
                            if(userInfoResponeBean.getCode() == 30003 ){
                                if(mainService.mainActivity!=null){
                                    mainService.mainActivity.outTimeLogin(false);
                                }
                            }
                            if(userInfoResponeBean.isSuccess()){
                                //修改数据库中头像路径
                                Map<String, String> upmap = new HashMap<>();
                                upmap.put("avatarUrl", userInfoResponeBean.getData());
                                // As in the crop path, the in-memory profile takes the new URL
                                // before updateUserInfo is called.
                                mainService.userInfoResponeBean.getData().setAvatarUrl(userInfoResponeBean.getData());
                                ((UIApplication) PersonInfoActivity.this.getApplication()).myRetrofitManager
                                        .excute(((UIApplication) PersonInfoActivity.this.getApplication()).myRetrofitManager
                                                        .createString(ApiService.class)
                                                        .updateUserInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(upmap))),
                                                new ModelListener() {
                                                    @Override
                                                    public void onFailed(String error) {
                                                        hideLoadingDialog();
                                                    }

                                                    @Override
                                                    public void onSuccess(String data) {
                                                        hideLoadingDialog();
                                                        showCustomToast(getString(R.string.uploading_Avatar_success),1000,true );
                                                        // Shows the uploaded original from disk and sets
                                                        // afterCrop, so the next updateInfo keeps this
                                                        // image.
                                                        RequestBuilder<Drawable> o =Glide.with(PersonInfoActivity.this)
                                                                .load(originFile.getAbsolutePath())
                                                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                                                        o.into(binding.coverImg);
                                                        afterCrop=true;
                                                    }
                                                });
                            }else{
                                hideLoadingDialog();
                                showCustomToast(getString(R.string.uploading_Avatar_failed),1000,false );
                            }
                        }

                    });
        }
    }

    public static Uri getUriForFile(Context context, File file) {
        // Null arguments throw straight away. FileProvider itself throws when no provider is
        // registered for "<package>.fileprovider" or when the file is outside its configured
        // paths.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        String authority = context.getPackageName() + ".fileprovider";
        return FileProvider.getUriForFile(context, authority, file);
    }

    /**
     * Only the camera request is handled here, because the picker and the crop return through
     * their launchers. The capture is marked handled first, so the onResume fallback cannot run it
     * again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("test", "onActivityResult requestCode:" + requestCode + ", resultCode:" + resultCode + ", path:" + mFilePath);
        if (requestCode == REQUEST_TAKE_PHOTO) {
            pendingCameraCapture = false;
            cameraResultHandled = true;
            if (android.text.TextUtils.isEmpty(mFilePath) && !android.text.TextUtils.isEmpty(sLastCameraFilePath)) {
                mFilePath = sLastCameraFilePath;
                LogUtils.e("test", "takephoto restore static path:" + mFilePath);
            }
            // A missing path, missing file or empty file leads to a search for the newest recent
            // temp.png. A file found that way also replaces mFilePath, for the no-crop upload.
            File cameraTempFile = android.text.TextUtils.isEmpty(mFilePath) ? null : new File(mFilePath);
            if (cameraTempFile == null || !cameraTempFile.exists() || cameraTempFile.length() <= 0) {
                File recovered = recoverLatestCameraTempFile();
                if (recovered != null) {
                    cameraTempFile = recovered;
                    mFilePath = recovered.getAbsolutePath();
                    LogUtils.e("test", "takephoto recovered file path:" + mFilePath);
                }
            }
            boolean fileReady = cameraTempFile != null && cameraTempFile.exists() && cameraTempFile.length() > 0;
            // The crop goes ahead when the result is OK or the file is ready. For example,
            // RESULT_CANCELED with a 0-byte file shows the failure toast, RESULT_CANCELED with a 2
            // MB file still crops, and RESULT_OK with a path whose file is missing still goes on
            // to launchCrop. It aborts only when no candidate file exists at all.
            if ((resultCode != RESULT_OK && !fileReady) || cameraTempFile == null) {
                LogUtils.e("test", "takephoto onActivityResult file invalid, resultCode:" + resultCode + ", path:" + mFilePath);
                showCustomToast(getString(R.string.uploading_Avatar_failed), 1000, false);
                return;
            }
            LogUtils.e("test", "takephoto onActivityResult handled");
            launchCrop(getUriForFile(this, cameraTempFile), true);
        }
    }
    //获取临时文件
    public File createTempFile(Context context) {
        // Makes save_<random UUID>.jpg in the Pictures folder of the app's external files dir,
        // creating the folder if needed. On IOException the trace is printed and the File object
        // is still returned, whether or not it was created on disk.
        File tempFile = null;
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        String tempFileName = UUID.randomUUID().toString();

        try {
            // 获取应用的外部文件夹目录
            File storageDir = getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
            if (storageDir != null && !storageDir.exists()) {
                storageDir.mkdirs();
            }
            // 创建临时文件
           tempFile= new File(storageDir, "save_"+UUID.randomUUID().toString() + ".jpg");
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return tempFile;
    }

    public File saveBitmap(Context context,Bitmap bitmap){
        // The local variable hides the uritempFile field, so the crop output file is not changed
        // here. The bitmap is written as JPEG at quality 100 into a new temp file.
        File uritempFile = null;
        try {
            // 写入文件
            uritempFile =createTempFile(context);
            FileOutputStream fileOutputStream = new FileOutputStream(uritempFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uritempFile;
    }
    private void unsubscribeAccount() {
        // lastUseId is read before the request, so the success handler can compare it with the
        // current user. The request body is an empty JSON object.
        int lastUseId=sharedPreferences.getInt("lastUseId",-1);
        showLoadingDialog(getString(R.string.canceling_account));
        //注销接口
        Map<String, Object> upmap = new HashMap<>();
        ((UIApplication) this.getApplication()).myRetrofitManager
                .excute(((UIApplication) this.getApplication()).myRetrofitManager
                        .createString(ApiService.class)
                        .unsubscribe(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(upmap))),new ModelListener() {
                    @Override
                    public void onFailed(String error) {
                        hideLoadingDialog();
                        showCustomToast(getString(R.string.canceling_account_failed),1000,false );
                    }
                    @Override
                    public void onSuccess(String data) {
                        ResopneBean resopneBean = gson.fromJson(data, ResopneBean.class);
                        // The response code passes through the shared error handler before
                        // isSuccess decides between the failure toast and the cleanup.
                        MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false);
                        hideLoadingDialog();
                        if(!resopneBean.isSuccess()){
                            showCustomToast(getString(R.string.canceling_account_failed),1000,false );
                            return;
                        }
                        showCustomToast(getString(R.string.canceling_account_success),1000,true );
                        handleUnsubscribeSuccess(lastUseId);
                    }

                });

    }

    private void handleLogoutSuccess() {
        // When mainActivity exists, its outTimeLogin(false) handles the logout and nothing below
        // runs. Otherwise the static auth token, the retrofit header pair and the cached token,
        // user info and list preferences are cleared, and the login screen opens.
        if (mainService != null && mainService.mainActivity != null) {
            mainService.mainActivity.outTimeLogin(false);
            return;
        }
        UIApplication.authorization = "";
        UIApplication.isLogin = false;
        if (UIApplication.instance != null && UIApplication.myRetrofitManager != null) {
            UIApplication.myRetrofitManager.headerKey = "";
            UIApplication.myRetrofitManager.headerValue = "";
        }
        sharedPreferences.edit()
                .putString("token", "")
                .putString("lastUserInfoResponeBean", "")
                .putString("platformListStr", "")
                .putString("myFavoriteListStr", "")
                .putString("listeningHistoryListStr", "")
                .apply();
        Intent intent = new Intent(this, com.galroria.network.activitys.LoginActivity.class);
        startActivity(intent);
        finishAfterTransition();
    }

    private void handleUnsubscribeSuccess(int lastUseId) {
        // The stored music list is cleared only when lastUseId matches the current user's id.
        // Stored 42 and current 42 clears it, while stored 42 and current 7 keeps it. When both
        // are absent they are -1 and equal, so it is cleared too. Logout always follows.
        int currentUserId = -1;
        if (mainService != null && mainService.userInfoResponeBean != null && mainService.userInfoResponeBean.getData() != null) {
            currentUserId = mainService.userInfoResponeBean.getData().getId();
        }
        if (lastUseId == currentUserId) {
            sharedPreferences.edit()
                    .putString("lastMusicList", "")
                    .putInt("lastUseId", -1)
                    .apply();
        }
        handleLogoutSuccess();
    }
    public void updateInfo(){
        // Runs from onResume and onServiceConnected, and does nothing until the user data exists.
        // Empty email shows no_email, and a non-empty password shows six asterisks.
        if(mainService!=null&&mainService.userInfoResponeBean!=null&&mainService.userInfoResponeBean.getData()!=null){
            LogUtils.e("test","onResumeUIApplication.userInfoResponeBean != null");
            binding.nicknameTv.setText(mainService.userInfoResponeBean.getData().getName());
            binding.emailTv.setText(mainService.userInfoResponeBean.getData().getEmail()!=null&&!mainService.userInfoResponeBean.getData().getEmail().isEmpty()?mainService.userInfoResponeBean.getData().getEmail():getString(R.string.no_email));
            binding.telTv.setText(mainService.userInfoResponeBean.getData().getPhone());
            binding.passwordTv.setText(mainService.userInfoResponeBean.getData().getPassword()!=null&&!mainService.userInfoResponeBean.getData().getPassword().isEmpty()?"******":getString(R.string.no_password));
            // The avatar is reloaded from the URL unless an upload has just shown a local file.
            // afterCrop is then reset even when there is no URL, so only one refresh is skipped.
            if(!TextUtils.isEmpty(mainService.userInfoResponeBean.getData().getAvatarUrl())&&!afterCrop){
                RequestBuilder<Drawable> o =Glide.with(this)
                        .load(mainService.userInfoResponeBean.getData().getAvatarUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                o.into(binding.coverImg);
            }
            afterCrop = false;
            // The unbind row and its divider are shown only when at least one of the Apple, WeChat
            // or Weibo ids is non-null.
            if(mainService.userInfoResponeBean.getData().getAppleId()==null&&mainService.userInfoResponeBean.getData().getWechatId()==null&&mainService.userInfoResponeBean.getData().getWeiboId()==null){
                binding.unbindLayout.setVisibility(View.GONE);
                binding.unbindLine.setVisibility(View.GONE);
            }else{
                binding.unbindLayout.setVisibility(View.VISIBLE);
                binding.unbindLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("test", "onResume");

        // Camera fallback for when onActivityResult never ran for an open capture. It needs a
        // non-empty file and more than 300 ms since launch. For example, a resume 150 ms after
        // launch waits, while a resume 5 s later with a 1.2 MB file starts the crop. The profile
        // fields are refreshed on every resume either way.
        if (pendingCameraCapture && !cameraResultHandled) {
            File cameraTempFile = android.text.TextUtils.isEmpty(mFilePath) ? null : new File(mFilePath);
            boolean fileReady = cameraTempFile != null && cameraTempFile.exists() && cameraTempFile.length() > 0;
            boolean enoughWaitTime = System.currentTimeMillis() - cameraLaunchTimestamp > 300;
            if (fileReady && enoughWaitTime) {
                LogUtils.e("test", "onResume fallback handle camera result, path:" + mFilePath);
                pendingCameraCapture = false;
                cameraResultHandled = true;
                launchCrop(getUriForFile(this, cameraTempFile), true);
            }
        }
        updateInfo();
    }

    @Override
    public void onServiceConnected() {
        updateInfo();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The four camera fields go into the bundle, and mFilePath is also copied to the static
        // field, so onCreate can restore the path even without a bundle.
        super.onSaveInstanceState(outState);
        outState.putString(STATE_M_FILE_PATH, mFilePath);
        outState.putBoolean(STATE_PENDING_CAMERA_CAPTURE, pendingCameraCapture);
        outState.putBoolean(STATE_CAMERA_RESULT_HANDLED, cameraResultHandled);
        outState.putLong(STATE_CAMERA_LAUNCH_TIMESTAMP, cameraLaunchTimestamp);
        sLastCameraFilePath = mFilePath;
        LogUtils.e("test", "save state, mFilePath:" + mFilePath + ", pendingCameraCapture:" + pendingCameraCapture);
    }

    private File recoverLatestCameraTempFile() {
        // Searches the same root external files dir the camera writes to, for files named
        // "*temp.png". A file counts only if it is non-empty and was modified within 10 minutes
        // (600,000 ms), and the newest one wins. For example, with a 500 KB file from 2 minutes
        // ago, an empty one from 1 minute ago and one from 11 minutes ago, the first is returned.
        // Null means nothing qualified.
        File dir = getExternalFilesDir(null);
        if (dir == null || !dir.exists()) {
            return null;
        }
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        File latest = null;
        long latestTime = 0L;
        long now = System.currentTimeMillis();
        for (File file : files) {
            if (file == null || !file.isFile()) {
                continue;
            }
            String name = file.getName();
            if (!name.endsWith("temp.png")) {
                continue;
            }
            long fileTime = file.lastModified();
            if (now - fileTime > 10 * 60 * 1000) {
                continue;
            }
            if (fileTime > latestTime && file.length() > 0) {
                latestTime = fileTime;
                latest = file;
            }
        }
        return latest;
    }
}
