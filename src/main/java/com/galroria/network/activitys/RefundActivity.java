/*
 * Collects a refund request for an order: a phone number with an area code, a reason text, and up
 * to three photos or videos taken with the camera or chosen in the system media picker. Picked
 * media are copied into app storage on a background thread, and their local paths are kept in
 * imageList, which the grid adapter displays. Submitting runs a fixed chain: uploadImages posts
 * the .png/.jpg files, uploadVideos posts the .mp4 files, and commitRefund sends the JSON request
 * with the URLs the server returned. Each step calls the next from its success callback, or at
 * once when it has no files. One ProgressDialog, created in uploadImages, stays up across the
 * whole chain.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.hiviswans.utils.FileUtils;
import com.galroria.hiviswans.utils.MediaPickerFileHelper;
import com.galroria.hiviswans.utils.MediaPickerHelper;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.AdviseAdapter;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.UploadImageResultBean;
import com.galroria.network.databinding.ActivityRefundBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.PermissionExplainDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RefundActivity extends BaseActivity<ActivityRefundBinding> {

    List<String> mSelected;
    /**
     * Created in uploadImages and dismissed by whichever later step finishes or fails, so
     * uploadVideos and commitRefund rely on uploadImages having run first.
     */
    ProgressDialog progressDialog;
    AdviseAdapter adviseAdapter;
    /**
     * True while the popup was opened from the photo button and false from the video button;
     * takePhoto, takeVideo and the gallery option read it to pick the media type.
     */
    boolean currentIsImage = true;
    /**
     * Local file paths of attached media, shared with the adapter. Entries equal to "add" are not
     * counted against the limit by countImageCanAdd.
     */
    List<String> imageList = new ArrayList<>();
    /**
     * Remembers the media type asked of the picker, because the picker callbacks only deliver URIs
     * and not which kind was requested.
     */
    private boolean pendingGallerySelectionIsImage = true;
    /**
     * Three launchers exist because the maximum for a multi-pick contract is fixed when it is
     * registered; launchGalleryPicker chooses one by how many slots are free.
     */
    private ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> pickSingleMediaLauncher;
    private ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> pickTwoMediaLauncher;
    private ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> pickThreeMediaLauncher;

    private static final int RC_EXTERNAL_STORAGE = 1;

    private static final int PHOTO_CODE = 2;
    private static final int VIDEO_CODE = 3;

    /**
     * Upper bound on attachments, shared by the image and video paths.
     */
    private static final int MAX_PICKER_SELECTION_COUNT = 3;
    /**
     * Absolute path of the most recent camera target file, added to imageList when the camera
     * returns RESULT_OK.
     */
    private String mFilePath;
    /**
     * Content URI of the current camera target file; it is set for photos as well as videos, and
     * onActivityResult checks it is non-null before adding mFilePath.
     */
    private Uri videoUri;


    /**
     * Returns the free slots as three minus every entry that is not "add". For example ["a.png",
     * "add"] gives 2. The result can drop below zero if the list ever holds more than three real
     * entries, which is why callers test for <= 0 and not == 0.
     */
    private int countImageCanAdd(List<String> imagePaths) {
        int pendingCount = MAX_PICKER_SELECTION_COUNT;
        for (String item : imagePaths) {
            if (!item.equals("add")) {
                pendingCount--;
            }
        }
        return pendingCount;
    }

    /**
     * File.createTempFile adds random characters between prefix and suffix, so two captures in the
     * same second still get distinct files in the app-specific external directory.
     */
    private File createPhotoFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "VID_" + timeStamp + "_";
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".png",         /* suffix */
                this.getExternalFilesDir(Environment.DIRECTORY_MOVIES)     /* directory */
        );
    }

    private File createVideoFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "VID_" + timeStamp + "_";
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".mp4",         /* suffix */
                this.getExternalFilesDir(Environment.DIRECTORY_MOVIES)     /* directory */
        );
    }

    /**
     * Delegates to the helper of the same name in PersonInfoActivity.
     */
    private static Uri getUriForFile(Context context, File file) {
        return PersonInfoActivity.getUriForFile(context, file);
    }

    /**
     * Clamps the selection to the free slots and copies only that many URIs, in picker order. For
     * example, with one slot free and three URIs picked, only the first is copied, and
     * onPickedMediaCopied then warns that the limit was reached.
     */
    private void handlePickedMediaUris(List<Uri> uriList, boolean saveAsImage) {
        if (uriList == null || uriList.isEmpty()) {
            return;
        }

        int availableCount = countImageCanAdd(imageList);
        if (availableCount <= 0) {
            showToast(getString(R.string.reach_max_photo_size));
            return;
        }

        int selectedCount = Math.min(availableCount, uriList.size());
        // Copying the picked files happens off the UI thread
        new Thread(() -> copyPickedMediaFiles(selectedCount, uriList, saveAsImage)).start();
    }

    /**
     * Wraps the single-pick result in a list so the single and multi pickers share one path.
     */
    private void handlePickedSingleMediaUri(Uri uri, boolean saveAsImage) {
        if (uri == null) {
            return;
        }

        List<Uri> uriList = new ArrayList<>();
        uriList.add(uri);
        handlePickedMediaUris(uriList, saveAsImage);
    }





    /**
     * Wires every view listener and sets up the three-column attachment grid over imageList. It is
     * called from onServiceConnected, not onCreate.
     */
    private void initViews() {
        binding.backBtn.setOnClickListener(this::onBackClicked);

        binding.areaLayout.setOnClickListener(this::onAreaCodeClicked);
        binding.edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The submit button is enabled only when the phone number has at least 11
                // characters for area "+86", or at least 5 for other areas, and the reason is not
                // empty. For example, "+86" with a 10-digit number stays disabled. The colour is
                // "#111111" when enabled, and the same with 0x30 alpha, which is translucent, when
                // disabled.
                binding.commitBtn.setEnabled(binding.edtPhone.getText().toString().length()>= (binding.areaTv.getText().toString().equals("+86") ?11:5)&& !TextUtils.isEmpty(binding.edtContent.getText().toString()));
                binding.commitBtn.setCardBackgroundColor(Color.parseColor(binding.edtPhone.getText().toString().length()>= (binding.areaTv.getText().toString().equals("+86") ?11:5)&& !TextUtils.isEmpty(binding.edtContent.getText().toString())?"#111111":"#30111111"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same rule as the phone watcher, so editing either field re-evaluates the button.
                binding.commitBtn.setEnabled(binding.edtPhone.getText().toString().length()>= (binding.areaTv.getText().toString().equals("+86") ?11:5)&& !TextUtils.isEmpty(binding.edtContent.getText().toString()));
                binding.commitBtn.setCardBackgroundColor(Color.parseColor(binding.edtPhone.getText().toString().length()>= (binding.areaTv.getText().toString().equals("+86") ?11:5)&& !TextUtils.isEmpty(binding.edtContent.getText().toString())?"#111111":"#30111111"));
                // The counter shows the current reason length against 200; nothing here cuts the
                // text at that length.
                binding.reasonCountTv.setText(s.toString().length() + "/" + 200);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.commitBtn.setOnClickListener(this::onSubmitClicked);
        binding.recylerView.setLayoutManager(new GridLayoutManager(this, 3));
        adviseAdapter = new AdviseAdapter(R.layout.advise_list_item, imageList);
        // Child clicks (the remove control in each cell) remove the attachment, and whole-cell
        // clicks go to onImageItemClicked.
        adviseAdapter.setOnItemChildClickListener(this::onImageRemoveClicked);
        binding.recylerView.setAdapter(adviseAdapter);
        adviseAdapter.setOnItemClickListener(this::onImageItemClicked);
        binding.imageView.setOnClickListener(this::onPhotoModeClicked);
        binding.videoView.setOnClickListener(this::onTakeVideoModeClicked);


        binding.contactTv.setOnClickListener(this::onCallPhoneClicked);
        binding.contactTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.contactTv.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * matches() requires the whole string to fit the pattern: a three-digit prefix from the listed
     * ranges followed by exactly eight digits, so any extra characters or spaces fail.
     */
    public static boolean isMobileNo(String mobiles) {
        String telRegex = "^((13[0-9])|(14[5,7])|(15[0-3,5-8])|(17[0,3,5-8])|(18[0-9])|(19[0-9])|(147))\\d{8}$";
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(telRegex);
        Matcher m = p.matcher(mobiles);

        return m.matches();
    }

    /**
     * Runs on the UI thread after copyPickedMediaFiles. It appends only the files that copied
     * successfully, then shows a limit toast if some picked URIs were skipped for lack of slots
     * and a failure toast if any copy threw.
     */
    private void onPickedMediaCopied(List callback, int mSelectedCount, List savePathList, int exception) {
        imageList.addAll(callback);
        adviseAdapter.notifyDataSetChanged();

        binding.countTv.setText(imageList.size() + "/" + 3);
        if (mSelectedCount < savePathList.size()) {
            showToast(getString(R.string.reach_max_photo_size));
        }
        if (exception > 0) {
            showToast(getString(com.galroria.network.R.string.upload_fail));
        }
    }

    /**
     * Runs on a worker thread and touches no views. Each failed copy is counted and logged, not
     * rethrown, so one bad URI does not stop the rest. The count is copied into a final local so
     * the lambda can capture it.
     */
    private void copyPickedMediaFiles(int mSelectedCount, List savePathList, boolean saveAsImage) {
        List callback = new ArrayList();
        int exception = 0;
        for (int index = 0; index < mSelectedCount; index++) {
            Uri selectedUri = (Uri) savePathList.get(index);
            try {
                // The helper is chosen by the type that was requested from the picker; images and
                // videos get different cache name prefixes.
                File targetFile = saveAsImage
                        ? MediaPickerFileHelper.copyImageToAppCache(this, selectedUri, "refund_image_")
                        : MediaPickerFileHelper.copyVideoToAppCache(this, selectedUri, "refund_video_");
                callback.add(targetFile.getAbsolutePath());
            } catch (IOException e) {
                exception++;
                LogUtils.e("test", "copy refund picker file failed:" + e.getMessage());
            }
        }

        final int failedCount = exception;
        runOnUiThread(() -> onPickedMediaCopied(callback, mSelectedCount, savePathList, failedCount));
    }





    void onPhotoModeClicked(View view) {
        showSelectModePopuMenu(view, true);
    }

    void onTakeVideoModeClicked(View view) {
        showSelectModePopuMenu(view, false);
    }

    void onCallPhoneClicked(View view) {
        FileUtils.callPhone(this, "4000000000");
    }

    void onBackClicked(View view) {
        finishAfterTransition();
    }

    void onAreaCodeClicked(View view) {
        startActivityForResult(new Intent(this, SelectAreaCodeActivity.class), 1001);
    }

    /**
     * Only the reason is checked here; the phone length rule is enforced through the button's
     * enabled state.
     */
    void onSubmitClicked(View view) {
        if (TextUtils.isEmpty(binding.edtContent.getText().toString())) {
            showToast(getString(R.string.input_description));
        } else {
            uploadImages(binding.edtPhone.getText().toString(), binding.edtContent.getText().toString());
        }
    }

    /**
     * Removes by adapter position, so the position must index imageList directly; the counter is
     * refreshed to match.
     */
    void onImageRemoveClicked(BaseQuickAdapter _adapter, View view, int i) {
        imageList.remove(i);
        adviseAdapter.notifyDataSetChanged();
        binding.countTv.setText(imageList.size() + "/" + 3);
    }

    /**
     * Only entries ending in .mp4 open the player, with the local path passed as the video URL;
     * taps on images do nothing.
     */
    void onImageItemClicked(BaseQuickAdapter adapter, View view, int i) {
        if (imageList.get(i).endsWith(".mp4")) {
            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("video_url" , imageList.get(i));
            intent.putExtra("video_title" ,"临时视频文件");
            intent.putExtra("video_artist" ,"手机");
            mainService.mainActivity.firstcreate = true;
            startActivity(intent);
        }
    }




    /**
     * Single picks come from the launcher used when just one slot is free.
     */
    void onSingleMediaPicked(Uri uri) {
        handlePickedSingleMediaUri(uri, pendingGallerySelectionIsImage);
    }

    void onMultiMediaPicked(List uris) {
        handlePickedMediaUris(uris, pendingGallerySelectionIsImage);
    }

    void onSecondaryMediaPicked(List uris) {
        handlePickedMediaUris(uris, pendingGallerySelectionIsImage);
    }

    /**
     * Clears the adapter's popup flag set in showSelectModePopuMenu and redraws so the cells
     * reflect it.
     */
    void onSelectModePopupDismissed(PopupMenu popupMenu) {
        adviseAdapter.isShowingPopu = false;
        adviseAdapter.notifyDataSetChanged();
    }

    /**
     * Menu items are added without ids, so the choice is found by comparing titles with the same
     * string resources used to build them. The free-slot check runs first so a full list only gets
     * a toast. The camera paths run only once the camera permission is granted; if any permission
     * is denied the callback returns without capturing. Returning true marks the click as handled.
     */
    boolean onSelectModeMenuItemClicked(MenuItem item) {
        int availableCount = countImageCanAdd(imageList);
        if (availableCount > 0) {
            if (item.getTitle().equals(getString(R.string.from_gallary))) {
                launchGalleryPicker(currentIsImage);
            } else if (item.getTitle().equals(getString(R.string.take_photo))) {
                PermissionExplainDialog.checkAndRequestWithPermissionName(this, new IPermission[]{PermissionLists.getCameraPermission()}, R.string.permission_name_camera, R.string.permission_usage_refund, new OnPermissionCallback() {
                    @Override
                    public void onResult(@NonNull List<IPermission> grantedPermissions, @NonNull List<IPermission> deniedPermissions) {
                        if (!deniedPermissions.isEmpty()) {
                            XXPermissions.isDoNotAskAgainPermissions(RefundActivity.this, deniedPermissions);
                            return;
                        }
                        takePhoto();
                    }
                });
            } else if (item.getTitle().equals(getString(R.string.take_video))) {
                PermissionExplainDialog.checkAndRequestWithPermissionName(this, new IPermission[]{PermissionLists.getCameraPermission()}, R.string.permission_name_camera, R.string.permission_usage_refund, new OnPermissionCallback() {
                    @Override
                    public void onResult(@NonNull List<IPermission> grantedPermissions, @NonNull List<IPermission> deniedPermissions) {
                        if (!deniedPermissions.isEmpty()) {
                            XXPermissions.isDoNotAskAgainPermissions(RefundActivity.this, deniedPermissions);
                            return;
                        }
                        takeVideo();
                    }
                });
            }
        } else {
            showToast(getString(R.string.reach_max_photo_size));
        }
        return true;
    }

    /**
     * The request type is stored before launching so the result callbacks know whether to copy
     * images or videos. For example, with two slots free, the two-item launcher opens, so the
     * picker itself stops the user at two.
     */
    private void launchGalleryPicker(boolean selectImages) {
        pendingGallerySelectionIsImage = selectImages;
        int availableCount = countImageCanAdd(imageList);
        if (availableCount <= 0) {
            showToast(getString(R.string.reach_max_photo_size));
            return;
        }

        androidx.activity.result.PickVisualMediaRequest request = MediaPickerHelper.createRequest(selectImages);
        // A single free slot uses the single-pick contract because the multi-pick contract
        // requires a maximum greater than one.
        if (availableCount == 1) {
            pickSingleMediaLauncher.launch(request);
        } else if (availableCount == 2) {
            pickTwoMediaLauncher.launch(request);
        } else {
            pickThreeMediaLauncher.launch(request);
        }
    }

    /**
     * Activity Result launchers must be registered before the activity reaches STARTED, which is
     * why onCreate calls this before anything else.
     */
    private void registerMediaPickers() {
        pickSingleMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onSingleMediaPicked);
        pickTwoMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(2), this::onMultiMediaPicked);
        pickThreeMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(3), this::onSecondaryMediaPicked);
    }

    /**
     * Builds a two-item menu: gallery, plus photo capture or video capture depending on the mode.
     * The take_photo item only appears in photo mode and take_video only in video mode, so
     * currentIsImage matches whichever capture method is later called.
     */
    private void showSelectModePopuMenu(View anchorView, boolean isPhotoMode) {
        currentIsImage = isPhotoMode;

        PopupMenu popupMenu = new PopupMenu(this, anchorView);
        popupMenu.getMenu().add(getString(R.string.from_gallary));
        popupMenu.getMenu().add(getString(isPhotoMode ? R.string.take_photo : R.string.take_video));
        popupMenu.show();

        adviseAdapter.isShowingPopu = true;
        adviseAdapter.notifyDataSetChanged();
        popupMenu.setOnDismissListener(this::onSelectModePopupDismissed);
        popupMenu.setOnMenuItemClickListener(this::onSelectModeMenuItemClicked);
    }





    /**
     * Creates an empty target file, exposes it through the FileProvider authority packageName +
     * ".fileprovider", and asks the camera app to write into it. The result arrives in
     * onActivityResult with request code 102. If the file cannot be created, nothing is launched
     * and no message is shown.
     */
    private void takePhoto() {
        try {
            File photoFile = createPhotoFile();
            //Continue only if the File was successfully created
            if (photoFile != null) {
                videoUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider",
                        photoFile);
                mFilePath = photoFile.getAbsolutePath();
                Intent takePicIntent = new Intent(currentIsImage ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
                takePicIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                startActivityForResult(takePicIntent, 102, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            }
        } catch (IOException ex) {
            // Error occurred while creating the File
            return;
        }
    }



    /**
     * Same flow as takePhoto, but writes to an .mp4 file and asks for high quality and a limit of
     * 10 seconds.
     */
    private void takeVideo(){

        try {
            File photoFile = createVideoFile();
            //Continue only if the File was successfully created
            if (photoFile != null) {
                videoUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider",
                        photoFile);
                mFilePath = photoFile.getAbsolutePath();
                Intent takeVideoIntent = new Intent(currentIsImage ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                // EXTRA_VIDEO_QUALITY 1 requests high quality. EXTRA_DURATION_LIMIT is in seconds.
                takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);         // set the video image quality to high
                takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                startActivityForResult(takeVideoIntent, 102, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            }
        } catch (IOException ex) {
            // Error occurred while creating the File
            return;
        }
    }

    /**
     * Second step of the submit chain. It sends every .mp4 path in imageList as a multipart part.
     * With none, it goes straight to commitRefund with an empty video URL. On success it passes
     * the server's data string as the video URL; on any failure it dismisses the dialog and stops
     * the chain.
     */
    private void uploadVideos(String tel, String content, String imgUrl) {
        HashMap<String, RequestBody> param = new HashMap<>();
        for (String pic : imageList) {
            File file = new File(pic);
            if(file.getAbsolutePath().endsWith(".mp4")) {
                RequestBody request = RequestBody.create(MediaType.parse("video/*"), file);
                // The map key puts a filename clause after the field name "file", so each part is
                // labelled with the file's own name. Because the map is keyed by that string, two
                // videos with the same file name would keep only the last one.
                param.put("file\"; filename=\"" + file.getName(), request);
            }
        }

        if (param.size() == 0) {
            commitRefund(tel, content, imgUrl,"");
            return;
        }
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).uploadVideos(param),
                new ModelListener() {
                    @Override
                    public void onSuccess(String result) {
                        ResopneBean resopneBean = gson.fromJson(result, ResopneBean.class);
                        // The response code goes to the shared error handler before success is
                        // checked, whatever the outcome.
                        MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                        LogUtils.e("test", "uploadvideos:" + result);
                        if (resopneBean.isSuccess()) {
                            UploadImageResultBean imageResultBean = gson.fromJson(result, UploadImageResultBean.class);
                            progressDialog.setMessage(getString(com.galroria.network.R.string.commiting));
                            commitRefund(tel, content, imgUrl, imageResultBean.getData());
                        } else {
                            progressDialog.dismiss();
                            showCustomToast(getString(com.galroria.network.R.string.upload_fail), 1000, false);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        LogUtils.e("test", "uploadf:" + msg);
                        progressDialog.dismiss();
                        showCustomToast(getString(com.galroria.network.R.string.upload_fail), 1000, false);
                    }
                }
        );
    }

    /**
     * Final step. It sends a JSON body with type 0, the phone number, the area code without "+"
     * (for example "+86" becomes "86"), the orderNo extra from the launching intent, and the
     * reason. imgUrl and videoUrl are left out entirely when empty, not sent as blank.
     */
    public void commitRefund(String tel, String refundCause, String imgUrl, String videoUrl) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", 0);
        param.put("tel", tel);
        param.put("area", binding.areaTv.getText().toString().replace("+",""));

        param.put("orderNo", getIntent().getStringExtra("orderNo"));
        param.put("refundCause", refundCause);
        if (!TextUtils.isEmpty(imgUrl)) {
            param.put("imgUrl", imgUrl);
        }

        if (!TextUtils.isEmpty(videoUrl)) {
            param.put("videoUrl", videoUrl);
        }

        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).refundOrInvoice(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param))
        ), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                ResopneBean resopneBean = gson.fromJson(result, ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                LogUtils.e("test", "commits:" + result);
                if (resopneBean.isSuccess()) {
                    progressDialog.dismiss();
                    showCustomToast(getString(com.galroria.network.R.string.commit_success), 1000, true);
                    // Other screens subscribed to this EventBus string can refresh their records
                    // before this activity closes.
                    EventBus.getDefault().post("update_recharge_records");
                    finishAfterTransition();
                } else {
                    progressDialog.dismiss();
                    showCustomToast(getString(com.galroria.network.R.string.commit_fail), 1000, false);
                }
            }

            @Override
            public void onFailed(String msg) {
                progressDialog.dismiss();
                showCustomToast(getString(com.galroria.network.R.string.commit_fail), 1000, false);
            }
        });
    }







    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 102 is shared by photo and video capture; the stored target path is added only when
        // the camera reports RESULT_OK, so a cancelled capture leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == 102) {
            if (videoUri != null) {
                LogUtils.e("test", "onActivityResult102:" +mFilePath);
                imageList.add(mFilePath);
                adviseAdapter.notifyDataSetChanged();
                binding.countTv.setText(imageList.size() + "/" + 3);

            }

        }
        // Code 1001 is the area-code picker. The phone field's maximum length is 11 for "+86" and
        // 15 otherwise, and setFilters replaces any previous filters. The button rule is re-run
        // because changing the area can change the minimum length.
        if (requestCode == 1001 && data != null) {
            binding.areaTv.setText(data.getStringExtra("phonecode"));
            if (binding.areaTv.getText().toString().equals("+86")) {
                binding.edtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                binding.edtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
            binding.commitBtn.setEnabled(binding.edtPhone.getText().toString().length()>= (binding.areaTv.getText().toString().equals("+86") ?11:5)&& !TextUtils.isEmpty(binding.edtContent.getText().toString()));
            binding.commitBtn.setCardBackgroundColor(Color.parseColor(binding.edtPhone.getText().toString().length()>= (binding.areaTv.getText().toString().equals("+86") ?11:5)&& !TextUtils.isEmpty(binding.edtContent.getText().toString())?"#111111":"#30111111"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pickers are registered before the layout is set.
        registerMediaPickers();
        setContentLayout(R.layout.activity_refund);
    }

    @Override
    public void onServiceConnected() {
        // View wiring waits for the base class's service-connected callback, which also uses
        // mainService elsewhere in this activity.
        initViews();
    }

    /**
     * Entry point of the submit chain. It collects .png and .jpg paths as multipart parts under
     * the field "files", shows a non-cancellable indeterminate dialog, then either skips straight
     * to uploadVideos with an empty image URL or uploads and forwards the returned data string.
     * The dialog reads "committing" when there are no images and "uploading" otherwise.
     */
    public void uploadImages(String tel, String content) {
        HashMap<String, RequestBody> param = new HashMap<>();

        for (String pic : imageList) {
            File file = new File(pic);

            // Only these two extensions count as images; .mp4 files are left for uploadVideos, and
            // any other extension is not uploaded at all.
            if (file.getAbsolutePath().endsWith(".png") || file.getAbsolutePath().endsWith(".jpg")) {
                RequestBody request = RequestBody.create(MediaType.parse("image/*"), file);
                param.put("files\"; filename=\"" + file.getName(), request);
            }
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(param.size() == 0 ? com.galroria.network.R.string.commiting : com.galroria.network.R.string.uploading));
        progressDialog.setIndeterminate(true);

        progressDialog.show();
        if (param.size() == 0) {
            uploadVideos(tel, content, "");
            return;
        }
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).uploadImages(param),
                new ModelListener() {
                    @Override
                    public void onSuccess(String result) {
                        ResopneBean resopneBean = gson.fromJson(result, ResopneBean.class);
                        MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                        LogUtils.e("test", "uploads:" + result);
                        if (resopneBean.isSuccess()) {
                            UploadImageResultBean imageResultBean = gson.fromJson(result, UploadImageResultBean.class);
                            // The dialog text switches to "committing" here even though the video
                            // upload may still follow.
                            progressDialog.setMessage(getString(com.galroria.network.R.string.commiting));
                            uploadVideos(tel, content, imageResultBean.getData());

                        } else {
                            progressDialog.dismiss();
                            showCustomToast(getString(com.galroria.network.R.string.upload_fail), 1000, false);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        LogUtils.e("test", "uploadf:" + msg);
                        progressDialog.dismiss();
                        showCustomToast(getString(com.galroria.network.R.string.upload_fail), 1000, false);
                    }
                }
        );
    }

}
