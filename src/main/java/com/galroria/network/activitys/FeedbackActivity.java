/*
 * Collects a feedback report made of a phone number with area code, a feedback type, a text
 * description and up to three photos or videos, then submits it. Media comes either from the
 * system photo picker, copied into app storage on a background thread, or from the camera writing
 * into a FileProvider file; both paths append absolute file paths to imageList, which backs the
 * grid adapter. On submit, the request chain runs in a fixed order: uploadImages sends .png/.jpg
 * files, uploadVideos then sends .mp4 files, and commitAdvise posts the JSON report carrying the
 * URLs returned by the two uploads. A single shared ProgressDialog spans the whole chain and is
 * dismissed at whichever step ends it.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.hiviswans.utils.MediaPickerFileHelper;
import com.galroria.hiviswans.utils.MediaPickerHelper;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.AdviseAdapter;
import com.galroria.network.adapters.SelectMusicQualityAdapter;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.UploadImageResultBean;
import com.galroria.network.databinding.ActivityFeedbackBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.PermissionExplainDialog;
import com.galroria.network.utils.UpgradeUtils;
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
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class  FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {



    ArrayList<String> mSelected;
    private static final int MAX_PICKER_SELECTION_COUNT = 3;
    private ActivityResultLauncher<PickVisualMediaRequest> pickSingleMediaLauncher;
    private ActivityResultLauncher<PickVisualMediaRequest> pickTwoMediaLauncher;
    private ActivityResultLauncher<PickVisualMediaRequest> pickThreeMediaLauncher;
    private boolean pendingGallerySelectionIsImage = true;

    /**
     * Absolute path of the file handed to the camera app; onActivityResult reads it back because
     * the capture result itself carries no path.
     */
    private String mFilePath;
    /**
     * Content URI of the pending camera output; onActivityResult uses only its non-null state as
     * the sign that a capture was started.
     */
    private Uri videoUri;
    /**
     * Set by the popup menu so the capture methods know whether to launch the image or the video
     * camera action.
     */
    boolean currentIsImage = true;
    /**
     * Absolute paths of attached media, shared by the adapter, the capacity checks, the "n/3"
     * counter and the upload steps; upload routing is decided purely by file extension.
     */
    List<String> imageList = new ArrayList<>();

    /**
     * Returns 3 minus the number of entries that are not the literal "add"; for example ["a.png",
     * "add"] gives 2 and an empty list gives 3. The result can go negative if more than three real
     * entries exist, which callers treat the same as zero.
     */
    private int countImageCanAdd(List<String> list){
        int size = 3;
        for (String s : list) {
            if (!s.equals("add")) {
                --size;
            }
        }
       return size;
    }

    /**
     * Creates an empty uniquely named .png in the app-specific external Movies folder for the
     * camera to write into; createTempFile appends random digits after the timestamp prefix, so
     * two calls in the same second do not collide.
     */
    private File createPhotoFile() throws  IOException{
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "VID_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return File.createTempFile(imageFileName, ".png" , storageDir);
    }


    /**
     * Same as createPhotoFile but with an .mp4 suffix, which is what later routes the file to
     * uploadVideos and to the in-app player.
     */
    private File createVideoFile() throws  IOException{
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "VID_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return File.createTempFile(imageFileName, ".mp4" , storageDir);
    }

    /**
     * Capacity is checked again here because the list can change while the picker is open;
     * copyCount trims the selection to the free slots, so with one free slot and three picked URIs
     * only the first is copied and applyPickedMedia later warns about the rest.
     */
    private void handlePickedMediaUris(List<Uri> uris, boolean isImageRequest) {
        if (uris == null || uris.isEmpty()) {
            return;
        }
        int canAdd = countImageCanAdd(imageList);
        if (canAdd <= 0) {
            showToast(getString(R.string.reach_max_photo_size));
            return;
        }
        int copyCount = Math.min(canAdd, uris.size());
        // copy the picked files off the main thread
        new Thread(() -> copyPickedFiles(copyCount, uris, isImageRequest)).start();
    }

    /**
     * Adapts the single-item picker callback, which delivers null when the user backs out, to the
     * list-based handler.
     */
    private void handlePickedSingleMediaUri(Uri uri, boolean isImageRequest) {
        if (uri == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        uris.add(uri);
        handlePickedMediaUris(uris, isImageRequest);
    }

    /**
     * Wires every control once the service connection is ready; the grid adapter is also created
     * here, so the picker and popup code paths depend on this having run first.
     */
    private void initViews(){
        binding.backBtn.setOnClickListener(view -> finishAfterTransition());
        binding.typeLayout.setOnClickListener(view -> {
            showSelectFeedbackTypeDialog();
        });
        binding.areaLayout.setOnClickListener(view -> {
            // Request code 1001 is matched in onActivityResult to read the chosen area code.
            startActivityForResult(new Intent(this,SelectAreaCodeActivity.class),1001);
        });
        binding.edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Submit is enabled only when the phone has at least 11 characters for +86, or at
                // least 5 for any other code, and the description is non-empty; the colour uses
                // the same test, with the 0x30 alpha prefix giving a faded version of the same
                // dark colour.
                binding.commitBtn.setEnabled(binding.edtPhone.getText().toString().length()>=(binding.areaTv.getText().toString().equals("+86")?11:5)&&!TextUtils.isEmpty(binding.edtContent.getText().toString()));
                binding.commitBtn.setCardBackgroundColor(Color.parseColor(binding.edtPhone.getText().toString().length()>= (binding.areaTv.getText().toString().equals("+86")?11:5)&&!TextUtils.isEmpty(binding.edtContent.getText().toString())?"#111111":"#30111111"));

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The same enablement rule is repeated here so that editing either field
                // re-evaluates the button.
                binding.commitBtn.setEnabled(binding.edtPhone.getText().toString().length()>=(binding.areaTv.getText().toString().equals("+86")?11:5)&&!TextUtils.isEmpty(binding.edtContent.getText().toString()));
                binding.commitBtn.setCardBackgroundColor(Color.parseColor(binding.edtPhone.getText().toString().length()>= (binding.areaTv.getText().toString().equals("+86")?11:5)&&!TextUtils.isEmpty(binding.edtContent.getText().toString())?"#111111":"#30111111"));

                // Shows the live length of the description against a 200-character display limit.
                binding.reasonCountTv.setText(charSequence.toString().length()+"/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.commitBtn.setOnClickListener(view -> {
            // Repeats the phone-length rule at click time, then requires a description. The type
            // sent is 2 when the chosen label equals the about_app string and 1 otherwise,
            // including when no type has been chosen.
            if(!TextUtils.isEmpty(binding.edtPhone.getText().toString())&&binding.edtPhone.getText().toString().length()>=(binding.areaTv.getText().toString().equals("+86")?11:5)){
                if(TextUtils.isEmpty(binding.edtContent.getText().toString())){
                    showToast(getString(R.string.input_description));
                    return;
                }
                uploadImages(binding.edtPhone.getText().toString(), binding.edtContent.getText().toString(),binding.typeTv.getText().toString().equals(getString(R.string.about_app))?2:1);

            }else {
                showToast(getString(R.string.input_corret_phone));
            }

        });
        // A three-column grid matches the three-item cap.
        binding.recylerView.setLayoutManager(new GridLayoutManager(this, 3));
        adviseAdapter = new AdviseAdapter(R.layout.advise_list_item, imageList);
        // A child view click, presumably a delete control, removes the entry at that position and
        // refreshes the counter; any copied file on disk is left in place.
        adviseAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            imageList.remove(i);
            adviseAdapter.notifyDataSetChanged();
            binding.countTv.setText(imageList.size()+"/3");
        });
        binding.recylerView.setAdapter(adviseAdapter);
        adviseAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Only .mp4 entries open the player; tapping an image entry does nothing. The absolute
            // local path is passed as the video URL.
            if(imageList.get(i).endsWith(".mp4")){
                Intent intent = new Intent(this, VideoPlayActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("video_url",imageList.get(i));
                intent.putExtra("video_title","临时视频文件");
                intent.putExtra("video_artist","手机");
                mainService.mainActivity.firstcreate = true;
                startActivity(intent);
            }
        });
        binding.imageView.setOnClickListener(view -> {
            showImageMenu(view);
        });
        binding.videoView.setOnClickListener(view -> {
            showVideoMenu(view);
        });

    }
    /**
     * Returns true only for an 11-digit string whose first three digits match one of the listed
     * prefixes, followed by exactly 8 more digits.
     */
    public static boolean isMobileNo(String phone){
        Pattern p = Pattern.compile("^((13[0-9])|(14[5,7])|(15[0-3,5-8])|(17[0,3,5-8])|(18[0-9])|(19[0-9])|(147))\\d{8}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * Runs off the UI thread and does not touch imageList or any view. Each URI is copied into app
     * cache with a type-specific prefix; an IOException skips that item and increments failCount,
     * so newFilePaths can be shorter than copyCount.
     */
    private void copyPickedFiles(int copyCount, List<Uri> uris, boolean isImageRequest) {
        ArrayList<String> newFilePaths = new ArrayList<>();
        int failCount = 0;
        for (int i = 0; i < copyCount; i++) {
            Uri uri = uris.get(i);
            try {
                File outputFile = isImageRequest
                        ? MediaPickerFileHelper.copyImageToAppCache(this, uri, "feedback_image_")
                        : MediaPickerFileHelper.copyVideoToAppCache(this, uri, "feedback_video_");
                newFilePaths.add(outputFile.getAbsolutePath());
            } catch (IOException e) {
                failCount++;
                LogUtils.e("test", "copy feedback picker file failed:" + e.getMessage());
            }
        }
        final int finalFailCount = failCount;
        // All list and view changes are posted back to the main thread, since the adapter and
        // TextViews must not be touched from this worker.
        runOnUiThread(() -> applyPickedMedia(newFilePaths, copyCount, uris, finalFailCount));
    }

    /**
     * Appends the copied paths and refreshes the grid and counter. It shows the size-limit toast
     * when the user picked more than fit, and an upload_fail toast when any copy failed; both
     * toasts can appear together.
     */
    private void applyPickedMedia(List<String> newFilePaths, int copyCount, List<Uri> uris, int failCount) {
        imageList.addAll(newFilePaths);
        adviseAdapter.notifyDataSetChanged();
        binding.countTv.setText(imageList.size()+"/3");
        if (copyCount < uris.size()) {
            showToast(getString(R.string.reach_max_photo_size));
        }
        if(failCount>0){
            showToast(getString(com.galroria.network.R.string.upload_fail));
        }
    }

    private void showImageMenu(View view){
        showSelectModePopuMenu(view,true);
    }

    private void showVideoMenu(View view){
        showSelectModePopuMenu(view,false);
    }

    /**
     * The picker callbacks receive only URIs, so the image/video choice is stored in a field first
     * and read back when the result arrives. A launcher is chosen whose limit equals the free
     * slots, so the system picker itself stops the user at the cap.
     */
    private void launchGalleryPicker(boolean isImageRequest) {
        pendingGallerySelectionIsImage = isImageRequest;
        int canAdd = countImageCanAdd(imageList);
        if (canAdd <= 0) {
            showToast(getString(R.string.reach_max_photo_size));
            return;
        }
        if (canAdd == 1) {
            pickSingleMediaLauncher.launch(MediaPickerHelper.createRequest(isImageRequest));
        } else if (canAdd == 2) {
            pickTwoMediaLauncher.launch(MediaPickerHelper.createRequest(isImageRequest));
        } else {
            pickThreeMediaLauncher.launch(MediaPickerHelper.createRequest(isImageRequest));
        }
    }

    /**
     * Must run in onCreate: registerForActivityResult has to be called before the activity reaches
     * STARTED. PickMultipleVisualMedia refuses a limit below 2, so one free slot is served by the
     * single-item PickVisualMedia contract.
     */
    private void registerMediaPickers(){
        pickSingleMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                uri -> {
                    handlePickedSingleMediaUri(uri, pendingGallerySelectionIsImage);
                });
        pickTwoMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.PickMultipleVisualMedia(2),
                uris -> {
                    handlePickedMediaUris(uris, pendingGallerySelectionIsImage);
                });
        pickThreeMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.PickMultipleVisualMedia(3),
                uris -> {
                    handlePickedMediaUris(uris, pendingGallerySelectionIsImage);
                });
    }
    /**
     * Created in initViews; its isShowingPopu flag is toggled by the popup menu.
     */
    AdviseAdapter adviseAdapter;
    /**
     * Non-null only while the type dialog exists; the dismiss listener clears it, so each opening
     * builds a fresh dialog preselected with the current type text.
     */
    Dialog feedbackTypeDialog;
    /**
     * Reuses a layout and adapter from the music-quality picker to offer two feedback types.
     * Tapping a row only moves the highlight; the chosen label is copied to typeTv only when
     * finish_tv is pressed, so dismissing the dialog keeps the previous choice.
     */
    private void showSelectFeedbackTypeDialog() {
        if(feedbackTypeDialog == null){
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_music_quality, null);
            feedbackTypeDialog = new Dialog(this);
            feedbackTypeDialog.setContentView(dialogView);
            feedbackTypeDialog.setCancelable(true);
            feedbackTypeDialog.create();
            TextView tile_tv = dialogView.findViewById(R.id.title_tv);
            tile_tv.setText(R.string.feedback_classification);
            RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            ArrayList<String> qualitys = new ArrayList<>();
            qualitys.add(getString(R.string.about_app));
            qualitys.add(getString(R.string.abou_product));
            SelectMusicQualityAdapter selectMusicQualityAdapter = new SelectMusicQualityAdapter(R.layout.select_music_quality_list_item, qualitys);
            selectMusicQualityAdapter.selectedQuality = binding.typeTv.getText().toString();
            recyclerView.setAdapter(selectMusicQualityAdapter);
            selectMusicQualityAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                // Ignores taps that arrive too quickly after the previous one.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                selectMusicQualityAdapter.selectedQuality = qualitys.get(i);
                selectMusicQualityAdapter.notifyDataSetChanged();
            });
            dialogView.findViewById(R.id.finish_tv).setOnClickListener(v -> {
                {
                    binding.typeTv.setText(selectMusicQualityAdapter.selectedQuality);
                    feedbackTypeDialog.dismiss();
                }
            });
            feedbackTypeDialog.setOnDismissListener(dialog -> feedbackTypeDialog = null);
            feedbackTypeDialog.setCanceledOnTouchOutside(true);
            feedbackTypeDialog.setCancelable(true);
            feedbackTypeDialog.show();
            // Window changes are applied after show(), when the dialog window exists: a
            // 190dp-high, full-width sheet anchored to the bottom of the screen.
            Window window = feedbackTypeDialog.getWindow();

            window.setBackgroundDrawable(mainService.getDrawable(com.galroria.network.R.drawable.dialog_bg));
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = MyToolsUtil.dip2px(this, 190);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
        }

    }

    /**
     * Builds a two-item menu: gallery, plus take photo or take video depending on isImage. Items
     * are matched by comparing their titles with the string resources, so the titles and those
     * resources must stay identical. The adapter is told while the menu is visible, and told again
     * on dismiss.
     */
    private void showSelectModePopuMenu(View view, boolean isImage) {
        this.currentIsImage = isImage;
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add(getString(R.string.from_gallary));
        popupMenu.getMenu().add(getString(isImage?R.string.take_photo:R.string.take_video));
        popupMenu.show();
        adviseAdapter.isShowingPopu = true;
        adviseAdapter.notifyDataSetChanged();
        popupMenu.setOnDismissListener(menu -> {
            adviseAdapter.isShowingPopu = false;
            adviseAdapter.notifyDataSetChanged();
        });
        popupMenu.setOnMenuItemClickListener(item -> {
            // Capacity is checked again when an item is chosen, because items may have been added
            // since the menu opened.
            if (countImageCanAdd(imageList) > 0) {
                if (item.getTitle().equals(getString(R.string.from_gallary))) {
                    launchGalleryPicker(isImage);

                } else if (item.getTitle().equals(getString(R.string.take_photo))) {
                    // An explanation dialog is shown first; the camera permission is requested
                    // only after the user confirms it.
                    PermissionExplainDialog.showWithPermissionName(this, R.string.permission_name_camera,
                            R.string.permission_usage_feedback_camera, new PermissionExplainDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            XXPermissions.with(FeedbackActivity.this)
                                    .permission(PermissionLists.getCameraPermission())
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                                            // Any denied permission aborts the capture. The
                                            // do-not-ask-again check is called, but its result is
                                            // not used.
                                            boolean allGranted = deniedList.isEmpty();
                                            if (!allGranted) {
                                                XXPermissions.isDoNotAskAgainPermissions(
                                                        FeedbackActivity.this, deniedList);
                                                return;
                                            }
                                            takePhoto();
                                        }
                                    });
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

                } else if (item.getTitle().equals(getString(R.string.take_video))) {

                    // Same permission flow as the photo branch, ending in takeVideo.
                    PermissionExplainDialog.showWithPermissionName(this, R.string.permission_name_camera,
                            R.string.permission_usage_feedback_camera, new PermissionExplainDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            XXPermissions.with(FeedbackActivity.this)
                                    .permission(PermissionLists.getCameraPermission())
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                                            boolean allGranted = deniedList.isEmpty();
                                            if (!allGranted) {
                                                XXPermissions.isDoNotAskAgainPermissions(
                                                        FeedbackActivity.this, deniedList);
                                                return;
                                            }
                                            takeVideo();
                                        }
                                    });
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }

            }else {
                showToast(getString(R.string.reach_max_photo_size));
            }
            return true;
        });

    }
    /**
     * The FileProvider URI, built with the authority package name + ".fileprovider", lets the
     * external camera app write into the app-private file. Both capture methods share request code
     * 102, so onActivityResult treats photos and videos alike and appends mFilePath. If the file
     * cannot be created, the method returns silently.
     */
    private void takePhoto() {
        try {
            File photoFile = createPhotoFile();
            if(photoFile!=null) {
                videoUri = FileProvider.getUriForFile(this,getPackageName()+".fileprovider",photoFile);
                mFilePath = photoFile.getAbsolutePath();
                // currentIsImage is true on this path because only the photo menu offers
                // take_photo, so this resolves to the image-capture action.
                Intent takeVideoIntent = new Intent(currentIsImage ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this);
                startActivityForResult(takeVideoIntent, 102, activityOptions.toBundle());
            }
        }catch (IOException ex){
            return;
        }
    }

    /**
     * Like takePhoto, but it targets an .mp4 file and asks the camera for high quality (1) with a
     * 10-second cap (EXTRA_DURATION_LIMIT is in seconds).
     */
    private void takeVideo() {
        try {
            File photoFile = createVideoFile();
            if(photoFile!=null) {
                videoUri = FileProvider.getUriForFile(this,getPackageName()+".fileprovider",photoFile);
                mFilePath = photoFile.getAbsolutePath();
                Intent takeVideoIntent = new Intent(currentIsImage ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1);
                takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this);
                startActivityForResult(takeVideoIntent, 102, activityOptions.toBundle());
            }
        }catch (IOException ex){
            return;
        }
    }

    /**
     * Shared by all three request steps. It is created only in uploadImages, so uploadVideos and
     * commitAdvise assume that method started the chain.
     */
    ProgressDialog progressDialog;

    /**
     * Second step of the submit chain; images holds the image URL data from step one, or "" if
     * there were none. With no .mp4 entries it skips the network and commits with an empty video
     * URL.
     */
    private void uploadVideos(String phone,String content,int contentType,String images){
        HashMap<String, RequestBody> params = new HashMap<>();
        for (String image : imageList) {
            File file = new File(image);
            if(file.getAbsolutePath().endsWith(".mp4")){
                RequestBody requestBody = RequestBody.create(MediaType.parse("video/*"), file);
                // The map key places the filename into the multipart part header, so the part
                // appears as name "file" with the file's own name. Two entries with the same
                // filename would collide in the HashMap, and only one would be kept.
                params.put("file\"; filename=\"" + file.getName(), requestBody);
            }

        }

        if(params.size()!=0){
             ((UIApplication)getApplication()).myRetrofitManager.excute(((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).uploadVideos(params), new ModelListener<String>() {
                @Override
                public void onFailed(String error) {
                    LogUtils.e("test","uploadf:"+error);
                    progressDialog.dismiss();
                    showCustomToast(getString(R.string.upload_video_fail), 1000,false);
                }
                @Override
                public void onSuccess(String vid) {
                    // The raw JSON is parsed once as ResopneBean for the status code and success
                    // flag, which also goes to the shared error handler, and parsed again as
                    // UploadImageResultBean for the returned data string.
                    ResopneBean resopneBean = gson.fromJson(vid, ResopneBean.class);
                    MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false);
                    LogUtils.e("test","uploadvideos:"+vid);
                    if(resopneBean.isSuccess()){
                        UploadImageResultBean uploadImageResultBean = gson.fromJson(vid, UploadImageResultBean.class);
                        progressDialog.setMessage(getString(com.galroria.network.R.string.commiting));
                        // Success continues the chain, passing the returned data as videoUrl; the
                        // dialog stays open until commitAdvise finishes.
                        commitAdvise(phone,content,contentType,images,uploadImageResultBean.getData());
                    }else {
                        progressDialog.dismiss();
                        showCustomToast(getString(com.galroria.network.R.string.upload_fail), 1000,false);
                    }
                }
            });
        }else {
            commitAdvise(phone,content,contentType,images,"");
        }
    }

    /**
     * Entry point of the submit chain. Only .png and .jpg paths are sent here, under part name
     * "files"; other extensions are left for uploadVideos or ignored. The blocking, non-cancelable
     * dialog starts as "uploading" when there are files and "committing" when there are none.
     */
    public void uploadImages(String phone, String content, int contentType) {
        HashMap<String, RequestBody> params = new HashMap<>();
        for (String image : imageList) {
            File file = new File(image);
            LogUtils.e("test","uploadImages:"+file.getAbsolutePath());
            if(file.getAbsolutePath().endsWith(".png")||file.getAbsolutePath().endsWith(".jpg")){
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                params.put("files\"; filename=\"" + file.getName(), requestBody);
            }

        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // Chooses the initial message: "committing" when no images will be sent, otherwise
        // "uploading".
        progressDialog.setMessage(getString(params.size()==0?com.galroria.network.R.string.commiting:com.galroria.network.R.string.uploading));
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        if(params.size()!=0){
            ((UIApplication)getApplication()).myRetrofitManager.excute(((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).uploadImages(params), new ModelListener<String>() {
                @Override
                public void onFailed(String error) {
                    LogUtils.e("test","uploadf:"+error);
                    progressDialog.dismiss();
                    showCustomToast(getString(com.galroria.network.R.string.upload_fail), 1000,false);
                }
                @Override
                public void onSuccess(String vid) {
                    ResopneBean resopneBean = gson.fromJson(vid, ResopneBean.class);
                    MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false);
                    LogUtils.e("test","uploads:"+vid);
                    if(resopneBean.isSuccess()){
                        UploadImageResultBean uploadImageResultBean = gson.fromJson(vid, UploadImageResultBean.class);
                        progressDialog.setMessage(getString(com.galroria.network.R.string.commiting));
                        // The returned data string is forwarded as the images value. The message
                        // reads "committing" even though the video upload may still run next.
                        uploadVideos(phone,content,contentType,uploadImageResultBean.getData());
                    }else {
                        progressDialog.dismiss();
                        showCustomToast(getString(com.galroria.network.R.string.upload_fail), 1000,false);
                    }
                }
            });
        }else {
            uploadVideos(phone,content,contentType,"");
        }

    }
    /**
     * Final step: posts the report as a JSON body. Area is sent without the plus sign, so "+86"
     * becomes "86". imgs and videoUrl are included only when the earlier steps returned something
     * non-empty.
     */
    public void commitAdvise(String phone,String content,int contentType,String images,String videoUrl){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appType",getResources().getString(R.string.app_name));
        hashMap.put("telType","android");
        hashMap.put("telVersion",Build.MODEL);
        hashMap.put("telNum",phone);
        hashMap.put("area",binding.areaTv.getText().toString().replace("+",""));
        hashMap.put("feedbackType",contentType);
        hashMap.put("feedbackContent",content);
        hashMap.put("appVersions", UpgradeUtils.getVersionCode(this,getPackageName()));
        if(!TextUtils.isEmpty(images)){
            hashMap.put("imgs",images);
        }
        if(!TextUtils.isEmpty(videoUrl)){
            hashMap.put("videoUrl",videoUrl);
        }
        ((UIApplication)getApplication()).myRetrofitManager.excute(((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).commitFeedback(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(hashMap))), new ModelListener<String>() {
            @Override
            public void onFailed(String error) {
                progressDialog.dismiss();
                showCustomToast(getString(com.galroria.network.R.string.commit_fail), 1000,false);
            }
            @Override
            public void onSuccess(String vid) {
                ResopneBean resopneBean = gson.fromJson(vid, ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false);
                LogUtils.e("test","commits:"+vid);
                if(resopneBean.isSuccess()){
                    progressDialog.dismiss();
                    showCustomToast(getString(com.galroria.network.R.string.commit_success), 1000,true);
                    finishAfterTransition();
                }else {
                    progressDialog.dismiss();
                    showCustomToast(getString(com.galroria.network.R.string.commit_fail), 1000,false);
                }
            }
        });
    }
    /**
     * Request 102 adds the captured file only on RESULT_OK and only if a capture URI was set. If
     * the user cancels, the empty temp file stays on disk and is not listed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("test","onActivityResult101:"+requestCode);
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                if(videoUri!=null){
                    LogUtils.e("test","onActivityResult102:"+mFilePath);
                    imageList.add(mFilePath);
                    adviseAdapter.notifyDataSetChanged();
                    binding.countTv.setText(imageList.size()+"/3");
                }
            }

        }
        // Request 1001 is handled whenever data is present, whatever the result code. The phone
        // length limit becomes 11 for +86 and 15 otherwise; existing text is not re-checked until
        // the next edit.
        if(requestCode ==1001){
            if(data!=null){
                binding.areaTv.setText(data.getStringExtra("phonecode"));
                if(binding.areaTv.getText().toString().equals("+86")){
                    binding.edtPhone.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
                }else {
                    binding.edtPhone.setFilters(new InputFilter[] {new InputFilter.LengthFilter(15)});
                }
            }
        }
    }

    /**
     * Pickers are registered before the layout is set. View wiring waits for onServiceConnected,
     * and until then the controls have no listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerMediaPickers();

        setContentLayout(R.layout.activity_feedback);
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }
}
