/*
 * Runs the screen where a user shoots or picks a photo, crops it, chooses an entry from a
 * server-loaded grid, and asks the backend to turn the photo into an image or a video. Launchers
 * are registered in onAttach, and all view wiring plus the first data load run from
 * onServiceConnected. A photo moves from camera or gallery through launchCrop to onCropFinished,
 * leaving the cropped file in uritempFile. generateMedia then posts that file with the selected
 * entry's id and hands the reply to GenerateMediaCallback, which writes resultUrl, videoResultUrl
 * and resultId back into this fragment. The result overlay, dialogLayout, then drives the redo,
 * use, play and exit-to-wait actions.
 */
package com.galroria.network.fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.hiviswans.utils.MediaPickerFileHelper;
import com.galroria.hiviswans.utils.MediaPickerHelper;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.ReChargeActivity;
import com.galroria.network.activitys.VideoPlayActivity;
import com.galroria.network.adapters.VisonDiyImageAdapter;
import com.galroria.network.beans.VisonAiImageResultBean;
import com.galroria.network.databinding.FragmentVisonDiyImageBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.OkHttp3Util;
import com.galroria.network.utils.PermissionExplainDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import io.flutter.adapter.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisonDiyImageFragment extends BaseFragment<FragmentVisonDiyImageBinding> {

    /**
     * Photo-picker launcher; its result goes to onPhotoPicked.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher;
    /**
     * Starts the crop screen; its result goes to onCropFinished.
     */
    ActivityResultLauncher<Intent> cropTakephotolauncher;
    /**
     * Starts the camera app, which writes to mFilePath; its result goes to onCameraResult.
     */
    ActivityResultLauncher<Intent> takephotolauncher;

    /**
     * Entries loaded by getDatas and handed to the adapter. visonDiyImageAdapter.selectedPos
     * indexes into this list for the prices and for the id sent with each request.
     */
    List<VisonAiImageResultBean.DataDTO> imageList = new ArrayList<>();
    VisonDiyImageAdapter visonDiyImageAdapter;

    /**
     * Last requested type, "1" for image or "2" for video; onRedoClicked repeats it.
     */
    String mediaType = "1";
    /**
     * Cropped photo to upload. It stays null until a crop starts, and it reverts to
     * earlierCropFile if the crop is cancelled or cannot launch.
     */
    File uritempFile;
    /**
     * Value of uritempFile saved by launchCrop just before it is replaced, so a failed or
     * cancelled crop can roll back.
     */
    File earlierCropFile;
    /**
     * Last generated image URL, posted as fileUrl by a video request.
     */
    String resultUrl = "";
    String videoResultUrl = "";
    /**
     * Id of the last successful result, or -1 until one arrives; it is sent in the
     * close_ai_content_with_select event.
     */
    int resultId = -1;
    boolean afterCrop = false;

    private void getDatas() {
        // Requests the entry list with the argument "4". On success it refills the grid and sets
        // both price labels from the currently selected entry.
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getVisionInfo("4"), new ModelListener() {
            @Override
            public void onFailed(String s) {
                LogUtils.e("test", "getUserCollects1f:" + s);
            }

            @Override
            public void onSuccess(String s) {
                VisonAiImageResultBean visonAiImageResultBean = gson.fromJson(s, VisonAiImageResultBean.class);
                //退出登录
                if (visonAiImageResultBean.getCode() == 30003) {
                    // Code 30003 triggers the main activity's outTimeLogin; the success check
                    // below still runs on its own.
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }
                if (visonAiImageResultBean.isSuccess()) {
                    // The list is refilled in place rather than replaced, so imageList stays the
                    // same object that was passed to the adapter constructor.
                    imageList.clear();
                    imageList.addAll(visonAiImageResultBean.getData());
                    visonDiyImageAdapter.notifyDataSetChanged();

                    //更新价格
                    binding.priceTv.setText(getString(R.string.diy_price_text, imageList.get(visonDiyImageAdapter.selectedPos).getPicPrice() + ""));
                    //更新价格
                    binding.videoPriceTv.setText(getString(R.string.diy_video_price_text, imageList.get(visonDiyImageAdapter.selectedPos).getVideoPrice() + ""));
                }
            }
        });
    }

    private void initViews() {
        // While this screen is open, the main activity's sliding bar is hidden and
        // UIApplication.isCanShowSlideBar is cleared.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.hideSlidingBar(11);
        UIApplication.isCanShowSlideBar = false;

        binding.backBtn.setOnClickListener(this::onBackClicked);

        // The grid has three columns and scrolls vertically.
        binding.recylerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        visonDiyImageAdapter = new VisonDiyImageAdapter(R.layout.vision_diy_image_list_item, imageList);
        binding.recylerView.setAdapter(visonDiyImageAdapter);
        visonDiyImageAdapter.setOnItemClickListener(this::onItemSelected);

        binding.diyBtn.setOnClickListener(this::onGenerateImageClicked);
        binding.coverImg.setOnClickListener(this::onMoreActionClicked);
        binding.redoLayout.setOnClickListener(this::onRedoClicked);
        binding.createVideoBtn.setOnClickListener(this::onGenerateVideoClicked);
        binding.useBtn.setOnClickListener(this::onCloseWithResultClicked);
        binding.resultImg.setOnClickListener(this::onPlayVideoClicked);
        binding.rechargeTv.setOnClickListener(this::onRechargeClicked);
        binding.closeImg.setOnClickListener(this::onExitWaitClicked);

        getDatas();
    }


    @Override
    public void onServiceConnected() {
        // View wiring and the first data load happen here, after the service connects, rather than
        // in onCreateView.
        initViews();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registers a photo picker activity launcher in single-select mode.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onPhotoPicked);
        // registerForActivityResult must run before the fragment is created, which is why all
        // three launchers are set up in onAttach.
        cropTakephotolauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCropFinished);
        takephotolauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only forwards to the superclass; the launchers deliver their results through their own
        // callbacks.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_vison_diy_image, container);
        return binding.getRoot();
    }

    private void onItemSelected(BaseQuickAdapter adapter, View view, int p) {
        // Taps that ClickUtils reports as too fast are ignored. Otherwise position p becomes the
        // selection, the grid redraws, and both prices come from entry p.
        if (ClickUtils.isFastClick()) {
            return;
        }
        visonDiyImageAdapter.selectedPos = p;
        visonDiyImageAdapter.notifyDataSetChanged();
        //更新价格
        binding.priceTv.setText(getString(R.string.diy_price_text, imageList.get(p).getPicPrice() + ""));
        //更新价格
        binding.videoPriceTv.setText(getString(R.string.diy_video_price_text, imageList.get(p).getVideoPrice() + ""));
    }


    /**
     * Handles the back event.
     *
     * @param view The view clicked.
     */
    private void onBackClicked(View view) {
        // Removes this fragment from the activity's fragment manager, and removes its name entry
        // from fragmentNameList.
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        mainService.mainActivity.fragmentNameList.remove("VisonDiyImageFragment");
    }

    /**
     * Shows the waiting overlay and posts the request; GenerateMediaCallback updates the overlay
     * when the server answers. Does nothing until a cropped photo exists and the model list is
     * loaded.
     */
    private void generateMedia(String type) {
        if (uritempFile == null || imageList.isEmpty()) {
            return;
        }
        // The overlay switches to loading. closeImg appears only for video, so for an image
        // request handleEventBus ignores back presses until the reply arrives.
        binding.dialogLayout.setVisibility(View.VISIBLE);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.resultLayout.setVisibility(View.GONE);
        binding.redoLayout.setVisibility(View.GONE);
        binding.useBtn.setVisibility(View.GONE);
        binding.createVideoBtn.setVisibility(View.GONE);
        binding.closeImg.setVisibility(type.equals("2") ? View.VISIBLE : View.GONE);
        // Example: with selectedPos 1, a picPrice of 5 and type "1", the cost label is filled with
        // "5"; type "2" would use that entry's video price instead.
        binding.costMoneyTv.setText(getString(R.string.cost_money, type.equals("2") ? (imageList.get(visonDiyImageAdapter.selectedPos).getVideoPrice() + "") : (imageList.get(visonDiyImageAdapter.selectedPos).getPicPrice() + "")));
        // This text also acts as a flag: onExitWaitClicked compares it with exit_to_wait to decide
        // whether to offer waiting in the background.
        binding.exitWaitTv.setText(type.equals("2") ? getString(R.string.exit_to_wait) : "");

        try {
            OkHttpClient client = OkHttp3Util.getInstance();
            RequestBody requestBody = null;
            if (uritempFile == null) {
                requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).
                        addFormDataPart("soundFacilityId", imageList.get(visonDiyImageAdapter.selectedPos).getId() + "")
                        .addFormDataPart("mediaType", type).build();

            } else if (type == "2") {
                // The video request sends the previously generated image URL as fileUrl instead of
                // uploading a file.
                requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).
                        addFormDataPart("fileUrl", resultUrl)
                        .addFormDataPart("soundFacilityId", imageList.get(visonDiyImageAdapter.selectedPos).getId() + "")
                        .addFormDataPart("mediaType", type).build();
            } else {
                // Image requests upload the cropped file itself as the "file" part, together with
                // the selected entry's id and the type.
                MediaType imageType = MediaType.parse("image/png; charset=binary");
                requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).
                        addFormDataPart("file", uritempFile.getName(), RequestBody.create(imageType, uritempFile))
                        .addFormDataPart("soundFacilityId", imageList.get(visonDiyImageAdapter.selectedPos).getId() + "")
                        .addFormDataPart("mediaType", type).build();
            }
            // The iso header is "0" when MyToolsUtil.isZh is true for the main activity, and "1"
            // otherwise.
            Request request = new Request.Builder()
                    .url(com.galroria.network.BuildConfig.url("https://backend.example/ai/app/api/generateMedia"))
                    .addHeader("iso", MyToolsUtil.isZh(mainService.mainActivity) ? "0" : "1")
                    .addHeader("Connection", "keep-alive")
                    .addHeader("User-Agent", "OkHttp/4.9.3")
                    .addHeader("Accept", "*/*")
                    .post(requestBody)
                    .build();

            // enqueue returns at once. GenerateMediaCallback runs later on an OkHttp thread and
            // posts its view changes back to the UI thread.
            client.newCall(request).enqueue(new GenerateMediaCallback(this, type));
        } catch (Exception e) {
            // An exception while building the request is only logged, and the overlay stays in its
            // loading state.
            LogUtils.e("test", "getHistoryDatase:" + e);
        }
    }

    /**
     * Camera-or-gallery chooser. It is non-null only while shown, because onPhotoDialogDismissed
     * clears it.
     */
    AlertDialog dialog;

    /**
     * show camree or gallery choose
     */
    private void showGetPhotoModeDialog() {
        // A second cover tap while the chooser is open does nothing, because the field is still
        // set.
        if (dialog == null) {

            View view = LayoutInflater.from(mainService.mainActivity).inflate(R.layout.dialog_more_action, null);
            dialog = new AlertDialog.Builder(mainService.mainActivity)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            // The shared dialog_more_action layout is reused here: edit_name_tv becomes the
            // take-photo option and delete_tv becomes the gallery option.
            view.findViewById(R.id.cancel_tv).setOnClickListener(this::onCancelDialogClicked);
            TextView takePhotoTv = view.findViewById(R.id.edit_name_tv);
            takePhotoTv.setText(getString(R.string.take_photo));
            takePhotoTv.setOnClickListener(this::onTakePhotoClicked);
            TextView fromGallaryTv = view.findViewById(R.id.delete_tv);
            fromGallaryTv.setText(getString(R.string.from_gallary));
            fromGallaryTv.setOnClickListener(this::onGalleryOptionClicked);
            dialog.setOnDismissListener(this::onPhotoDialogDismissed);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = SmartUtil.dp2px(210.f);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void onMoreActionClicked(View view) {
        showGetPhotoModeDialog();
    }

    private void onRedoClicked(View view) {
        // Repeats the last recorded type, so after a video request a redo asks for another video.
        generateMedia(mediaType);
    }

    private void onGenerateVideoClicked(View view) {
        // The type is recorded before the null check, so after the toast a later redo still means
        // video.
        mediaType = "2";
        if (uritempFile == null) {
            mainService.mainActivity.showToast(getString(R.string.please_select_picture_first));
            return;
        }
        generateMedia("2");
    }

    private void onCloseWithResultClicked(View view) {
        //通知外层 页面更新
        binding.backBtn.performClick();
        EventBus.getDefault().post("close_ai_content_with_select:" + resultId);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String event) {
        // Reacts only to "onBackPressed" followed by this class's full name. With the overlay
        // open, back acts as closeImg when that is visible and otherwise does nothing; with the
        // overlay closed, back leaves the screen.
        if (event.equals("onBackPressed".concat(getClass().getName()))) {
            if (binding.dialogLayout.getVisibility() == View.VISIBLE) {
                if (binding.closeImg.getVisibility() == View.VISIBLE) {
                    binding.closeImg.performClick();
                }
            } else {
                binding.backBtn.performClick();
            }
        }
    }

    private void onPlayVideoClicked(View view) {
        // Only URLs containing ".mp4" open the player. videoResultUrl stays empty until a video
        // succeeds, so earlier taps do nothing.
        if (videoResultUrl.contains(".mp4")) {
            Intent videoPlayIntent = new Intent(getActivity(), VideoPlayActivity.class);
            videoPlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            videoPlayIntent.putExtra("video_url", videoResultUrl);
            videoPlayIntent.putExtra("video_title", "AI视频形象");
            videoPlayIntent.putExtra("video_artist", "AI");
            mainService.mainActivity.firstcreate = true;
            startActivity(videoPlayIntent);
        }
    }

    private void onRechargeClicked(View view) {
        startActivity(new Intent(mainService.mainActivity, ReChargeActivity.class), ActivityOptions.makeSceneTransitionAnimation(mainService.mainActivity).toBundle());
    }

    /**
     * Hides the overlay and posts update_ai_content and changeIsWatingCreatingVideo. The queued
     * request is not cancelled, so GenerateMediaCallback can still update this fragment when the
     * reply arrives.
     */
    private void onWaitDialogConfirmed(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        binding.dialogLayout.setVisibility(View.GONE);
        EventBus.getDefault().post("update_ai_content");
        EventBus.getDefault().post("changeIsWatingCreatingVideo");
    }

    private void onExitWaitClicked(View view) {
        // exit_to_wait is set only for video requests, and GenerateMediaCallback clears the text
        // on every UI path, so the confirm dialog appears only while a video is still pending.
        if (binding.exitWaitTv.getText().toString().equals(getString(R.string.exit_to_wait))) {
            new android.app.AlertDialog.Builder(mainService.mainActivity)
                    .setTitle(getString(R.string.wait_creating_ai_video_tip))
                    .setNegativeButton(getString(R.string.no), (dialogInterface, which) -> dialogInterface.dismiss())
                    .setPositiveButton(getString(R.string.yes), this::onWaitDialogConfirmed)
                    .create()
                    .show();
        } else {
            binding.dialogLayout.setVisibility(View.GONE);
            EventBus.getDefault().post("update_ai_content");
        }
    }

    private void onGenerateImageClicked(View view) {
        // Image generation uses type "1" and records it for redo.
        mediaType = "1";
        generateMedia("1");
    }

    private void onPhotoDialogDismissed(DialogInterface d) {
        // Clearing the field lets the next cover tap build a fresh chooser.
        dialog = null;
    }

    private void onCancelDialogClicked(View view) {
        dialog.dismiss();
    }

    private void onTakePhotoClicked(View view) {
        // Closes the chooser, then asks for camera permission with an explanation. If any
        // permission is denied, nothing is launched.
        dialog.dismiss();
        IPermission[] permissions = new IPermission[]{PermissionLists.getCameraPermission()};
        PermissionExplainDialog.checkAndRequestWithPermissionName(mainService.mainActivity, permissions, R.string.permission_name_camera, R.string.permission_usage_vision_diy, new OnPermissionCallback() {
            @Override
            public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                if (!deniedList.isEmpty()) {
                    XXPermissions.isDoNotAskAgainPermissions(mainService.mainActivity, deniedList);
                } else {
                    // Example: at 12345 ms the path ends in /12345temp.png. onCameraResult later
                    // reads the same mFilePath.
                    mFilePath = mainService.mainActivity.getExternalFilesDir(null).getPath();
                    mFilePath += "/" + System.currentTimeMillis() + "temp.png";
                    Intent intentcamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intentcamera.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(mainService.mainActivity, new File(mFilePath)));
                    takephotolauncher.launch(intentcamera);
                }
            }
        });
    }

    /**
     * Path of the photo most recently taken or copied from the gallery; it is set before the
     * camera or the crop launches.
     */
    private String mFilePath;

    /**
     * Throws NullPointerException for a null context or file. The authority is the package name
     * plus ".fileprovider", which has to match a FileProvider declared for this app.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private void onGalleryOptionClicked(View view) {
        dialog.dismiss();
        // Opens the picker with an image-only request built by MediaPickerHelper.
        pickImageLauncher.launch(MediaPickerHelper.createImageOnlyRequest());
    }

    /**
     * Processes the image picked by the user from the local album.
     *
     * @param selectedUri The URI of the chosen image.
     */
    private void onPhotoPicked(Uri selectedUri) {
        // A cancelled picker returns null, and a detached fragment has no activity to copy with.
        if (selectedUri == null || getActivity() == null) {
            return;
        }
        try {
            // The picked image is copied into the app cache under the prefix vision_diy_picker_.
            // Cropping starts from that copy, and its path is kept in mFilePath.
            java.io.File copiedFile = MediaPickerFileHelper.copyImageToAppCache(
                    getActivity(),
                    selectedUri,
                    "vision_diy_picker_");
            mFilePath = copiedFile.getAbsolutePath();
            Uri contentUri = MediaPickerFileHelper.getUriForFile(getActivity(), copiedFile);
            launchCrop(contentUri, true);
        } catch (IOException e) {
            LogUtils.e("test", "copy vision diy picker file failed:" + e.getMessage());
            mainService.mainActivity.showToast(getString(R.string.uploading_Avatar_failed));
        }
    }

    private void onCropFinished(ActivityResult version) {
        // A cancelled crop leaves the cover image unchanged and puts the earlier photo back.
        if (uritempFile != null && version.getResultCode() == Activity.RESULT_OK) {
            // launchCrop already pointed uritempFile at the crop output, so success only needs to
            // display it and hide the cover hint.
            Glide.with(getActivity()).load(uritempFile.getAbsolutePath()).into(binding.coverImg);
            binding.coverTv.setVisibility(View.GONE);
        } else {
            uritempFile = earlierCropFile;
        }
    }

    private void onCameraResult(ActivityResult result) {
        // Only RESULT_OK goes on to cropping. The camera file at mFilePath is wrapped again as a
        // content URI for the crop app.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Uri inputUri = getUriForFile(getActivity(), new File(mFilePath));
            launchCrop(inputUri, true);
        }
    }

    /**
     * Opens a system crop screen that writes into a fresh temp file, which becomes uritempFile.
     * writeResult adds read/write grant flags for the input URI, which the camera and gallery
     * paths use.
     */
    private void launchCrop(Uri uri, boolean writeResult) {
        // Asks for a free-aspect (0:0), scaled crop with JPEG output written to a new temp file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 0);
        intent.putExtra("aspectY", 0);
        intent.putExtra("scale", true);
        // The current file is saved before the next line overwrites uritempFile, so onCropFinished
        // or the fallback below can restore it.
        earlierCropFile = uritempFile;
        uritempFile = createTempFile();
        Uri newUri = getUriForFile(mainService.mainActivity, uritempFile);
        intent.putExtra("output", newUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        if (writeResult) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        List<ResolveInfo> resInfoList = mainService.mainActivity.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Each app that can handle the crop gets read and write grants on the output URI. The
        // intent flags above cover only the data URI, not a URI passed in an extra.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            mainService.mainActivity.grantUriPermission(packageName, newUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // When no app handles the crop action, nothing is launched and uritempFile gets its
        // earlier value back.
        if (intent.resolveActivity(mainService.mainActivity.getPackageManager()) != null) {
            cropTakephotolauncher.launch(intent);
        } else {
            uritempFile = earlierCropFile;
        }
    }

    /**
     * Creates an empty save_<uuid>.jpg in the app's external Pictures directory, making the
     * directory first if needed. On IOException the File object is still returned, even if nothing
     * was created on disk.
     */
    public File createTempFile() {
        File tempFile = null;
        try {
            File externalFilesDir = mainService.mainActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES); //如果外部储存可用
            if (externalFilesDir != null && !externalFilesDir.exists()) {//外部储存
                externalFilesDir.mkdirs();
            }
            tempFile = new File(externalFilesDir, "save_" + UUID.randomUUID().toString() + ".jpg");
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }
        } catch (IOException e) {
            return tempFile;
        }
        return tempFile;
    }

}
