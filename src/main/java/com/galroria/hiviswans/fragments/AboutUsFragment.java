/*
 * Runs an About Us screen with contact rows for dialing, copying an email address and opening a
 * website, plus a bottom feedback dialog. In the dialog the user picks a feedback type, enters a
 * phone number and text, and attaches up to three images from the photo picker or the camera.
 * imageList holds the attached file paths plus a placeholder "add" entry that the grid shows as
 * its add tile; the placeholder is dropped when three images are held and put back at the front
 * when one is removed. Submitting validates the input, uploads any images as multipart, and then
 * posts JSON feedback; with no images it posts the JSON directly. The picker launchers are
 * registered in onAttach before any launch, and the dialog field is nulled on dismiss so the next
 * open rebuilds the dialog with an empty image list.
 */
package com.galroria.hiviswans.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.hiviswans.R;
import com.galroria.hiviswans.adapters.AdviseAdapter;
import com.galroria.hiviswans.beans.UploadImageResultBean;
import com.galroria.hiviswans.databinding.FragmentAboutUsBinding;
import com.galroria.hiviswans.networks.ApiService;
import com.galroria.hiviswans.utils.FileUtils;
import io.flutter.adapter.LogUtils;
import com.galroria.hiviswans.utils.MediaPickerFileHelper;
import com.galroria.hiviswans.utils.MediaPickerHelper;
import com.galroria.hiviswans.utils.UpgradeUtils;
import com.infitack.rxretorfit2library.ModelListener;
import com.infitack.rxretorfit2library.RetrofitManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AboutUsFragment extends BaseFragment<FragmentAboutUsBinding> {
    /**
     * Caps attachments at three; it is the starting budget in countImageCanAdd and the limit of
     * the three-item picker.
     */
    private static final int MAX_PICKER_SELECTION_COUNT = 3;
    ProgressDialog progressDialog;
    /**
     * Null whenever no feedback dialog exists: showFeekBackDialog builds one only when null, and
     * onDialogDismissed sets it back to null.
     */
    AlertDialog dialog=null;
    /**
     * typetv's text doubles as the chosen feedback type; submitFeedback compares it against string
     * resources instead of keeping a separate field.
     */
    TextView typetv, countTv;
    AdviseAdapter adviseAdapter;
    /**
     * Shared by reference with adviseAdapter, so every change here needs a notifyDataSetChanged
     * call to refresh the grid.
     */
    List<String> imageList = new ArrayList<>();
    /**
     * Holds the camera output path between starting the capture and onActivityResult reading it
     * back.
     */
    private String mFilePath;
    /**
     * One launcher per remaining slot count, because the multiple-pick contract takes its item
     * limit when it is registered, not at launch.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickSingleImageLauncher;
    private ActivityResultLauncher<PickVisualMediaRequest> pickTwoImageLauncher;
    private ActivityResultLauncher<PickVisualMediaRequest> pickThreeImageLauncher;

    public AboutUsFragment() {
        // Required empty public constructor
    }


    /**
     * Reads binding, so it must run after setContentView in onCreateView.
     */
    private void initViews() {
        binding.phoneLayout.setOnClickListener(view -> callPhone(view));
        binding.emailLayout.setOnClickListener(view -> copyEmail(view));
        binding.webLayout.setOnClickListener(view -> openWebsite(view));
        binding.feekbackLayout.setOnClickListener(view -> openFeedbackDialog(view));
    }

    private void callPhone(View v){
        FileUtils.callPhone(getActivity(),"4000123456");
    }

    private void copyEmail(View v){
        FileUtils.copyText(getActivity(),"support@vendor.example");
        Toast.makeText(getActivity(),"Copy email successfully",Toast.LENGTH_SHORT).show();
    }

    private void openWebsite(View v){
        FileUtils.openWeb(getActivity(),"http://www.vendor.example");
    }

    private void openFeedbackDialog(View v){
        showFeekBackDialog();
    }

    /**
     * Checks run in order: type still showing its placeholder text, then empty phone or content,
     * or a phone that fails isMobileNo; only when all pass is anything sent.
     */
    private void submitFeedback(EditText edtPhone,EditText edtContent,View v){
        if(typetv.getText().toString().equals(getString(R.string.feedback_type))){
            Toast.makeText(getActivity(),getString(R.string.no_feeback_type_tip),Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(edtPhone.getText().toString())||TextUtils.isEmpty(edtContent.getText().toString())||!isMobileNo(edtPhone.getText().toString())){
            Toast.makeText(getActivity(),getString(R.string.no_inputed_tip),Toast.LENGTH_SHORT).show();
        }else{
            // Starts at 1, so a type text matching neither option is sent as 1;
            // handleTypeItemSelected only ever sets one of the two option strings.
            int typeCode = 1;
            if(typetv.getText().toString().equals(getResources().getString(R.string.about_app))){
                typeCode = 1;
            }else if(typetv.getText().toString().equals(getResources().getString(R.string.abou_product))){
                typeCode = 2;
            }
            commitAdvise(edtPhone.getText().toString(),edtContent.getText().toString(),typeCode);
        }
    }

    /**
     * With images, upload and commit are chained: the feedback post starts only inside the upload
     * success callback and carries the upload response data as imgs. Without images, it posts the
     * feedback JSON at once.
     */
    public void commitAdvise(String phone,String content,int typeCode){
        Map<String, RequestBody> mapFile = new HashMap<>();

        // Skips the "add" placeholder. The key closes the part name's quote and appends a filename
        // parameter, so the part is written with the file's own name; files with the same name
        // share one key, and the later one replaces the earlier.
        for(String f:imageList){
            if(!f.equals("add")){
                File file =new File(f);
                mapFile.put("files\"; filename=\""+file.getName(), RequestBody.create(MediaType.parse("image/*"),file));
            }
        }
        // Not cancelable, so the user waits for a result; every success and failure callback below
        // dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(mapFile.size()==0?getResources().getString(R.string.commiting):getResources().getString(R.string.uploading));
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        if(mapFile.size()!=0){
            // The upload response is parsed into UploadImageResultBean, and its data becomes the
            // imgs field of the following commit.
            RetrofitManager.excute(RetrofitManager.createString(ApiService.class).uploadImages(mapFile), new ModelListener() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.e("test","uploads:"+result);
                    UploadImageResultBean bean = gson.fromJson(result, UploadImageResultBean.class);
                    progressDialog.setMessage(getResources().getString(R.string.commiting));
                    Map<String, Object> map = new HashMap<>();
                    map.put("appType","Swans-Sub");
                    map.put("telType","android");
                    map.put("telVersion", Build.MODEL);
                    map.put("telNum",phone);
                    map.put("feedbackType",typeCode);
                    map.put("feedbackContent",content);
                    // Only this image path adds appVersions and imgs; the no-image path sends just
                    // the six shared fields.
                    map.put("appVersions", UpgradeUtils.getVersionCode(getActivity(),getActivity().getPackageName()));
                    map.put("imgs",bean.getData());
                    RetrofitManager.excute(RetrofitManager.createString(ApiService.class).commitFeedback(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(map))), new ModelListener() {
                        @Override
                        public void onSuccess(String result) {
                            LogUtils.e("test","commits:"+result);
                            progressDialog.dismiss();
                            // Success also closes the feedback dialog, whose dismiss listener
                            // nulls the field. On failure the dialog stays open, so the user can
                            // resubmit the same input.
                            dialog.dismiss();
                            Toast.makeText(getActivity(),getString(R.string.commit_success),Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailed(String errorMessage) {
                            progressDialog.dismiss();
                            Toast.makeText(getActivity(),getString(R.string.commit_fail),Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onFailed(String errorMessage) {
                    // A failed upload ends the flow here, and no feedback is posted.
                    LogUtils.e("test","uploadf:"+errorMessage);
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(),getString(R.string.upload_fail),Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            // Same JSON as the image path, minus appVersions and imgs.
            Map<String, Object> map = new HashMap<>();
            map.put("appType","Swans-Sub");
            map.put("telType","android");
            map.put("telVersion", Build.MODEL);
            map.put("telNum",phone);
            map.put("feedbackType",typeCode);
            map.put("feedbackContent",content);
            RetrofitManager.excute(RetrofitManager.createString(ApiService.class).commitFeedback(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(map))), new ModelListener() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.e("test","commits:"+result);
                    progressDialog.dismiss();
                    dialog.dismiss();
                    Toast.makeText(getActivity(),getString(R.string.commit_success),Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailed(String errorMessage) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(),getString(R.string.commit_fail),Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    //校验手机号码
    public static boolean isMobileNo(String mobiles) {
        // Whole-string match of a listed prefix followed by exactly eight digits, eleven digits in
        // all. For example "13812345678" matches as 138 plus 12345678, while "12012345678" fails
        // because no prefix starts with 12.
        Pattern p = Pattern
                .compile("^((13[0-9])|(14[5,7])|(15[0-3,5-8])|"
                        + "(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$");

        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    private void showFeekBackDialog(){
        // While a dialog exists, repeated calls do nothing, so the typed text and picked images
        // survive until it is dismissed.
        if(dialog==null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_feekback, null);
            dialog = new AlertDialog.Builder(getActivity()).setView(view).setCancelable(false).create();
            view.findViewById(R.id.close_btn).setOnClickListener(this::dismissFeedbackDialog);
            typetv = view.findViewById(R.id.type_tv);
            countTv = view.findViewById(R.id.count_tv);
            view.findViewById(R.id.down_btn).setOnClickListener(this::openTypeMenu);
            // Each new dialog starts with only the placeholder, which gives a grid with just the
            // add tile and a free-slot count of 3.
            imageList.clear();
            imageList.add("add");
            EditText edtContent = view.findViewById(R.id.edt_content);
            EditText edtPhone = view.findViewById(R.id.edt_phone);
            RecyclerView recyclerView = view.findViewById(R.id.recyler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            adviseAdapter = new AdviseAdapter(R.layout.advise_list_item, imageList);
            // Child clicks on a grid item remove that image; plain item clicks are handled just
            // below and only react to the placeholder.
            adviseAdapter.setOnItemChildClickListener(this::removeImageAt);
            recyclerView.setAdapter(adviseAdapter);
            adviseAdapter.setOnItemClickListener((adapter, view1, position) -> onImageItemClick(edtPhone, adapter, view1, position));
            view.findViewById(R.id.commit_btn).setOnClickListener(v -> submitFeedback(edtPhone, edtContent, v));
            // Nulls the field on every dismiss path, whether close button or successful submit, so
            // the next open starts fresh.
            dialog.setOnDismissListener(this::onDialogDismissed);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            // Window styling comes after show(), which creates the dialog's window; bottom gravity
            // makes the dialog sit at the screen's lower edge.
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_bg));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = FileUtils.dip2px(getActivity(), 650);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        dialog=null;
    }

    private void dismissFeedbackDialog(View v) {
        dialog.dismiss();
    }

    private void openTypeMenu(View v) {
        showSelectTypePopuMenu(v);
    }

    /**
     * Removes the entry, then restores the placeholder at the front if the list was full. For
     * example [a,b,c] with index 1 removed gives [a,c], then [add,a,c], and the counter shows 2/3.
     */
    private void removeImageAt(BaseQuickAdapter adapter, View view, int position) {
        imageList.remove(position);
        boolean isExitAdd=false;
        for(String i: imageList){
            if(i.equals("add")){
                isExitAdd=true;
            }
        }
        if(!isExitAdd){
            List<String> tem=new ArrayList<>();
            tem.addAll(imageList);
            imageList.clear();
            imageList.add("add");
            imageList.addAll(tem);
        }
        // The placeholder is always present at this point, so size minus one is the image count.
        countTv.setText((imageList.size()-1)+"/3");
        adviseAdapter.notifyDataSetChanged();
    }

    private void onImageItemClick(EditText edtPhone, BaseQuickAdapter adapter, View view, int position) {
        // Only the add tile opens the source menu; taps on image tiles are ignored.
        if(imageList.get(position).equals("add")){
            edtPhone.requestFocus();
            showSelectModePopuMenu(view);
        }
    }


    /**
     * Builds a two-item menu, gallery or camera, whose titles are matched back by string in
     * handleModeItemSelected.
     */
    private void showSelectModePopuMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(getActivity(),v);
        popupMenu.getMenu().add(getString(R.string.photo_collection));
        popupMenu.getMenu().add(getString(R.string.take_photo));
        popupMenu.show();

        // Sets the adapter's flag for as long as the menu is shown; resetPopupState clears it on
        // dismiss.
        adviseAdapter.isShowingPopu=true;
        adviseAdapter.notifyDataSetChanged();
        popupMenu.setOnDismissListener(this::resetPopupState);
        popupMenu.setOnMenuItemClickListener(this::handleModeItemSelected);
    }

    private void resetPopupState(PopupMenu menu) {
        adviseAdapter.isShowingPopu=false;
        adviseAdapter.notifyDataSetChanged();
    }

    /**
     * Capacity is checked before either source is opened, so a full list only gets the limit
     * toast. It returns true to mark the click as consumed.
     */
    private boolean handleModeItemSelected(MenuItem item) {
        if(countImageCanAdd(imageList)>0){
            if(item.getTitle().equals(getString(R.string.photo_collection))){
                launchImagePicker();
            }else if(item.getTitle().equals(getString(R.string.take_photo))){
                mFilePath = getActivity().getExternalFilesDir(null).getPath();
                // A millisecond timestamp gives each capture its own file name in the app's
                // external files directory.
                mFilePath = mFilePath + "/" + System.currentTimeMillis() + "temp.png";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri = getUriForFile(getActivity(), new File(mFilePath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Request code 102 is the value onActivityResult matches to recognise the camera's
                // return.
                startActivityForResult(intent, 102);
            }
        }else{
            Toast.makeText(getActivity(),getString(R.string.max_limit_tip),Toast.LENGTH_SHORT).show();
        }

        return true;
    }

    /**
     * Picks the launcher whose limit equals the free slots, so the picker cannot return more than
     * fits. For example, with two images held, one slot is left and the single-image picker opens.
     */
    private void launchImagePicker() {
        int imageCanAdd = countImageCanAdd(imageList);
        if (imageCanAdd <= 0) {
            Toast.makeText(getActivity(), getString(R.string.max_limit_tip), Toast.LENGTH_SHORT).show();
            return;
        }

        ActivityResultLauncher<PickVisualMediaRequest> launcher = imageCanAdd == 1
                ? pickSingleImageLauncher
                : (imageCanAdd == 2 ? pickTwoImageLauncher : pickThreeImageLauncher);
        launcher.launch(MediaPickerHelper.createImageOnlyRequest());
    }

    /**
     * Runs off the main thread and copies the first maxCount URIs into the app cache. A failed
     * copy is counted and logged, and the remaining copies continue.
     */
    private void copyPickedImages(int maxCount, Context context, List<Uri> uris) {
        List<String> copiedImages = new ArrayList<>();
        int failedCount = 0;
        for (int i = 0; i < maxCount; i++) {
            try {
                copiedImages.add(MediaPickerFileHelper.copyImageToAppCache(context, uris.get(i), "about_us_image_").getAbsolutePath());
            } catch (IOException e) {
                failedCount++;
                LogUtils.e("test", "copy about us picker file failed:" + e.getMessage());
            }
        }
        // Skips the UI update if the fragment has detached while copying.
        if (getActivity() == null) {
            return;
        }
        // Copied into an effectively final local so the lambda can capture it.
        int totalFailed = failedCount;
        getActivity().runOnUiThread(() -> addCopiedImages(copiedImages, maxCount, uris, totalFailed));
    }

    /**
     * Runs on the UI thread. A size of 4 means three images plus the placeholder, so the
     * placeholder is removed and the counter shows 3/3; otherwise it shows size minus one.
     */
    private void addCopiedImages(List<String> copiedImages, int maxCount, List<Uri> uris, int failedCount) {
        imageList.addAll(copiedImages);
        if(imageList.size()==4){
            imageList.remove("add");
            countTv.setText(imageList.size() + "/3");
        }else{
            countTv.setText((imageList.size()-1)+"/3");
        }
        adviseAdapter.notifyDataSetChanged();
        // Extra picks beyond the free slots were dropped, so the limit toast tells the user.
        if(maxCount < uris.size()){
            Toast.makeText(getActivity(),getString(R.string.max_limit_tip),Toast.LENGTH_SHORT).show();
        }
        if(failedCount > 0){
            Toast.makeText(getActivity(),getString(R.string.upload_fail),Toast.LENGTH_SHORT).show();
        }
    }
    private void showSelectTypePopuMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(getActivity(),v);
        popupMenu.getMenu().add(getResources().getString(R.string.about_app));
        popupMenu.getMenu().add(getResources().getString(R.string.abou_product));
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(this::handleTypeItemSelected);
    }

    /**
     * Writes the chosen title into typetv and turns it black; submitFeedback later reads this text
     * to decide the type code.
     */
    private boolean handleTypeItemSelected(MenuItem item) {
        if(item.getTitle().equals(getResources().getString(R.string.about_app))){
            typetv.setText(getResources().getString(R.string.about_app));
            typetv.setTextColor(Color.BLACK);
        }else if(item.getTitle().equals(getResources().getString(R.string.abou_product))){
            typetv.setText(getResources().getString(R.string.abou_product));
            typetv.setTextColor(Color.BLACK);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //呼叫相机返回
        if (resultCode == Activity.RESULT_OK && requestCode == 102 && dialog != null && mFilePath != null) {
            LogUtils.e("test", "onActivityResult102:" + mFilePath);
            imageList.add(mFilePath);
            // Same full-list rule as addCopiedImages: three images plus the placeholder is a size
            // of 4, so the placeholder is removed.
            if(imageList.size()==4) {
                imageList.remove("add");
                countTv.setText(imageList.size() + "/3");
            }else{
                countTv.setText((imageList.size()-1)+"/3");
            }
            adviseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Result launchers must be registered before the fragment is created, which onAttach
        // satisfies. The single-item contract hands back null on cancel, and
        // handlePickedSingleImageUri ignores that.
        pickSingleImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> handlePickedSingleImageUri(uri));
        pickTwoImageLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(2), uris -> handlePickedImageUris(uris));
        pickThreeImageLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(MAX_PICKER_SELECTION_COUNT), uris -> handlePickedImageUris(uris));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews depends on binding, so it has to follow setContentView.
        setContentView(inflater, R.layout.fragment_about_us, container);
        initViews();
        return binding.getRoot();
    }

    /**
     * Three minus every non-placeholder entry. For example [add, a] leaves 2, and a full list of
     * three images leaves 0; callers treat zero or less as full.
     */
    private int countImageCanAdd(List<String> selectedImage) {
        int imageCanAdd = MAX_PICKER_SELECTION_COUNT;

        for (String selected : selectedImage) {
            if (!selected.equals("add")) {
                imageCanAdd--;
            }
        }

        return imageCanAdd;
    }

    /**
     * Wraps the one URI in a list so single and multiple picks share one path.
     */
    private void handlePickedSingleImageUri(Uri uri) {
        if (uri == null) {
            return;
        }

        List<Uri> uris = new ArrayList<>();
        uris.add(uri);
        handlePickedImageUris(uris);
    }

    /**
     * Capacity is rechecked when results arrive, and the Activity is taken on the main thread
     * before the copy thread starts.
     */
    private void handlePickedImageUris(List<Uri> uris) {
        if (uris == null || uris.isEmpty() || getActivity() == null) {
            return;
        }

        Context context = getActivity();
        int imageCanAdd = countImageCanAdd(imageList);
        if (imageCanAdd <= 0) {
            Toast.makeText(getActivity(), getString(R.string.max_limit_tip), Toast.LENGTH_SHORT).show();
            return;
        }

        // For example, one free slot with three URIs gives maxCount 1, so one is copied and
        // addCopiedImages shows the limit toast because 1 is less than 3.
        int maxCount = Math.min(imageCanAdd, uris.size());
        new Thread(() -> copyPickedImages(maxCount, context, uris)).start();
    }

    private static Uri getUriForFile(Context context, File file) {
        // A detached fragment passes a null context here, which fails fast with a
        // NullPointerException before the helper is called.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        return MediaPickerFileHelper.getUriForFile(context, file);
    }

    // Static entry points for AboutUsClickListener, AboutUsPopupListener, DialogClickListener
    // and ConfirmClickListener.
    static void onPhoneClick(AboutUsFragment f, View v) {
        f.callPhone(v);
    }

    static void copyEmail(AboutUsFragment f, View v) {
        f.copyEmail(v);
    }

    static void openWebsite(AboutUsFragment f, View v) {
        f.openWebsite(v);
    }

    static void onFeedbackClick(AboutUsFragment f, View v) {
        f.openFeedbackDialog(v);
    }

    static void onCloseClick(AboutUsFragment f, View v) {
        f.dismissFeedbackDialog(v);
    }

    static void onTypeClick(AboutUsFragment f, View v) {
        f.openTypeMenu(v);
    }

    /**
     * The granted list is ignored; launchImagePicker checks the free slots itself.
     */
    static void openGallery(AboutUsFragment f, List granted) {
        f.launchImagePicker();
    }

    /**
     * The dialog and the button index are ignored; confirming opens the picker directly.
     */
    static void onStoragePermissionConfirm(AboutUsFragment f, DialogInterface dialog, int which) {
        f.launchImagePicker();
    }

    static void resetPopupState(AboutUsFragment f, PopupMenu menu) {
        f.resetPopupState(menu);
    }

    static boolean onImageMenuItemSelected(AboutUsFragment f, MenuItem item) {
        return f.handleModeItemSelected(item);
    }

    static boolean onTypeMenuItemSelected(AboutUsFragment f, MenuItem item) {
        return f.handleTypeItemSelected(item);
    }

    /**
     * position indexes imageList directly, placeholder included, exactly as the adapter reports
     * it.
     */
    static void onImageRemoved(AboutUsFragment f, BaseQuickAdapter adapter, View v, int position) {
        f.removeImageAt(adapter, v, position);
    }

    /**
     * Forwards to submitFeedback, which runs the validation before anything is sent.
     */
    static void onCommitClick(AboutUsFragment f, EditText edtPhone, EditText edtContent, View v) {
        f.submitFeedback(edtPhone, edtContent, v);
    }
}
