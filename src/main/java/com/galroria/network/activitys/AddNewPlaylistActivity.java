/*
 * Lets the user name a new playlist and create it on the server. Tapping the name row opens a
 * bottom-anchored input dialog. Its Save copies non-empty text into nicknameTv. The page's Save
 * button sends that text as JSON through the application's retrofit manager and shows a loading
 * dialog while waiting. On success it posts a sticky "refreshMyCollects" event and leaves the
 * screen. Click listeners are wired only when the base class reports the service connection, so
 * the buttons do nothing before that.
 */
package com.galroria.network.activitys;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.ActivityAddNewPlaylistBinding;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AddNewPlaylistActivity extends BaseActivity<ActivityAddNewPlaylistBinding> {
    /**
     * Built lazily by showInputNameDialog and set back to null on dismiss, so each opening
     * inflates a fresh dialog and view.
     */
    AlertDialog inputNameDialog;

    @Override
    public void onServiceConnected() {
        initviews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_new_playlist);
    }

    private void initviews() {
        binding.backBtn.setOnClickListener(this::onBackClick);
        binding.saveBtn.setOnClickListener(this::onSaveClick);
        binding.nameLayout.setOnClickListener(this::onNameClick);
    }

    void onBackClick(View v) {
        onBackPressed();
    }

    void onSaveClick(View v) {
        doSave();
    }


    void onNameClick(View v) {
        showInputNameDialog();
    }

    void onInputDialogCancel(View v) {
        inputNameDialog.dismiss();
    }

    /**
     * view is the inflated dialog layout and clickVew is the pressed button. Empty text keeps the
     * dialog open with a toast, but text made only of spaces is accepted as a name.
     */
    private void onInputDialogSave(View view, View clickVew) {
        EditText nameEdt = view.findViewById(R.id.name_edt);
        String nameStr = nameEdt.getText().toString();
        if (nameStr.isEmpty()) {
            showCustomToast(getString(R.string.folder_name_empty_tip), 1000, false);
            return;
        }
        binding.nicknameTv.setText(nameStr);
        inputNameDialog.dismiss();
    }

    /**
     * Clearing the field lets the next tap on the name row rebuild the dialog, because
     * showInputNameDialog builds only when this is null.
     */
    private void onInputDialogDismissed(DialogInterface dialog) {
        inputNameDialog = null;
    }

    private void doSave() {
        // The name comes only from the text shown in nicknameTv, which onInputDialogSave fills, so
        // saving without a name just shows the toast and sends nothing.
        if (binding.nicknameTv.getText().toString().isEmpty()) {
            showCustomToast(getString(R.string.folder_name_empty_tip), 1000, false);
            return;
        }
        showLoadingDialog(getString(R.string.waiting));

        // Gson serializes the map to the JSON body; for a name "Road trip" it carries "name":"Road
        // trip" and "terraceType":"0", in whatever order the HashMap gives.
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", binding.nicknameTv.getText().toString());
        params.put("terraceType", "0");
        ((UIApplication) this.getApplication()).myRetrofitManager.excute(((UIApplication) this.getApplication()).myRetrofitManager.createString(ApiService.class).addOrEditFavorite(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params))), new ModelListener() {

            @Override
            public void onSuccess(String json) {
                // The response code is handed to MainActivity's error handler before the success
                // check, so that check runs on failures as well as successes.
                ResopneBean bean = gson.fromJson(json, ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity,bean.getCode(),false);
                hideLoadingDialog();
                if(bean.isSuccess()) {
                    // A sticky post stays on the bus, so a subscriber that registers after this
                    // screen closes still receives the refresh request.
                    EventBus.getDefault().postSticky("refreshMyCollects");
                    onBackPressed();
                }else{
                    showCustomToast(bean.getMessage(),1000,false);
                }
            }

            @Override
            public void onFailed(String error) {
                // The raw error string from the listener is shown as-is and the loading dialog is
                // hidden, leaving the user on this screen to retry.
                showCustomToast(error,1000,false);
                hideLoadingDialog();
            }
        });
    }

    private void showInputNameDialog() {
        // A tap while the dialog already exists does nothing, so at most one input dialog is built
        // at a time.
        if (inputNameDialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_input_name, null);
            inputNameDialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();
            dialogView.findViewById(R.id.close_btn).setOnClickListener(this::onInputDialogCancel);
            dialogView.findViewById(R.id.save_btn).setOnClickListener(v -> onInputDialogSave(dialogView, v));
            inputNameDialog.setOnDismissListener(this::onInputDialogDismissed);
            inputNameDialog.setCanceledOnTouchOutside(false);
            // The background drawable and bottom gravity are applied to the window after show();
            // cancel-on-outside and non-cancelable builder settings mean only the close or save
            // buttons end it.
            inputNameDialog.show();
            Window window = inputNameDialog.getWindow();
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
