/*
 * Handles the server's reply to a media-generation POST queued by
 * VisonDiyImageFragment.generateMedia, and updates that fragment's waiting overlay. OkHttp calls
 * onFailure or onResponse off the main thread, so each view change is posted through
 * runOnUiThread. A code of 200 stores the returned URL and id in the fragment. A code of 60001
 * opens a recharge prompt. Any other code, a transport failure or a parse error resets the
 * overlay. The media type given at construction chooses between the image and video layouts
 * throughout.
 */
package com.galroria.network.fragments;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.ReChargeActivity;
import com.galroria.network.beans.ResopneBean;

import io.flutter.adapter.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class GenerateMediaCallback implements Callback {
    /**
     * Fragment whose binding, gson, mainService and result fields this callback reads and writes;
     * it is held for the life of the call.
     */
    VisonDiyImageFragment fragment;
    /**
     * Type sent with the request: "2" selects video handling, anything else selects image
     * handling.
     */
    String mediaType = "";

    public GenerateMediaCallback(VisonDiyImageFragment fragment, String type) {
        this.fragment = fragment;
        this.mediaType = type;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Transport failure: a toast is shown first, then the overlay is reset on the main thread.
        fragment.mainService.mainActivity.showToast(fragment.mainService.mainActivity.getString(R.string.failed_to_generate_image));
        fragment.mainService.mainActivity.runOnUiThread(() -> restoreResultViews(mediaType));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read once into a string, then parsed twice below: by Gson for the shared
        // error hook and by JSONObject for the fields.
        String responseString = response.body().string();

        try {
            ResopneBean resopneBean = fragment.gson.fromJson(responseString, ResopneBean.class);
            // Hands the parsed code to MainActivity's shared handler before this method branches
            // on the same code itself.
            MainActivity.handleNetRequestErro(fragment.mainService.mainActivity, resopneBean.getCode(), false);

            LogUtils.e(("生成形象成功:" + responseString));
            JSONObject resultObj = new JSONObject(responseString);
            int resultCode = resultObj.getInt("code");
            // Example: {"code":200,"data":{"url":"u","id":7}} with type "1" sets
            // fragment.resultUrl to "u" and resultId to 7, then shows "u" in resultImg.
            if (resultCode == 200) {
                // Other subscribers learn that the generated-content list changed before the
                // result is shown here.
                EventBus.getDefault().post("update_ai_content");

                JSONObject data = resultObj.getJSONObject("data");
                String resultUrl = data.getString("url");
                // Video URLs go into videoResultUrl, which onPlayVideoClicked checks for ".mp4".
                // Image URLs go into resultUrl, which a later video request sends back as fileUrl.
                if (mediaType.contains("2")) {
                    fragment.videoResultUrl = resultUrl;
                } else {
                    fragment.resultUrl = resultUrl;
                }
                // A missing id throws JSONException into the catch below, after the URL field
                // above has already been written.
                fragment.resultId = data.getInt("id");
                fragment.mainService.mainActivity.showToast(fragment.getString(R.string.create_image_success));
                // The URL read here is captured in the lambda, so the UI shows this value even if
                // the fragment field changes before the post runs.
                fragment.mainService.mainActivity.runOnUiThread(() -> showGeneratedImage(mediaType, resultUrl));
            } else if (resultCode == 60001) {
                //余额不足
                fragment.mainService.mainActivity.runOnUiThread(() -> showNoMoneyDialogAndRestoreViews(mediaType));
            } else {
                fragment.mainService.mainActivity.showToast(fragment.getString(R.string.create_image_failed));
                fragment.mainService.mainActivity.runOnUiThread(() -> restoreResultViewsFromUi(mediaType));
            }
        } catch (Exception e) {
            // A non-JSON body or a missing field ends here and resets the overlay without a toast.
            fragment.mainService.mainActivity.runOnUiThread(() -> restoreResultViews(mediaType));
        }
    }

    /**
     * Switches the overlay from the spinner to the result: loading is hidden, the result and
     * action buttons are shown, and the play control appears only for type "2". Glide then loads
     * the URL into resultImg.
     */
    private void showGeneratedImage(String mediaType, String resultUrl) {
        fragment.binding.loadingLayout.setVisibility(View.GONE);
        fragment.binding.resultLayout.setVisibility(View.VISIBLE);
        fragment.binding.playCtlBtn.setVisibility(mediaType.equals("2") ? View.VISIBLE : View.GONE);
        fragment.binding.closeImg.setVisibility(View.VISIBLE);
        fragment.binding.redoLayout.setVisibility(View.VISIBLE);
        fragment.binding.useBtn.setVisibility(View.VISIBLE);
        fragment.binding.createVideoBtn.setVisibility(View.VISIBLE);
        fragment.binding.exitWaitTv.setText("");
        Glide.with(fragment.mainService.mainActivity).load(resultUrl).into(fragment.binding.resultImg);
    }

    /**
     * Positive button of the recharge prompt: dismisses the dialog, then opens ReChargeActivity
     * with a scene transition built from the main activity.
     */
    private void onRechargeConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(fragment.getActivity(), ReChargeActivity.class);
        fragment.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(fragment.mainService.mainActivity).toBundle());
    }

    /**
     * Runs on the main thread. Shows the recharge prompt, then resets views like
     * restoreResultViews: an image request closes the whole overlay, while a video request returns
     * to the result panel with its current contents.
     */
    private void showNoMoneyDialogAndRestoreViews(String mediaType) {
        new AlertDialog.Builder(fragment.mainService.mainActivity)
                .setTitle(fragment.getString(R.string.no_money_tip))
                .setNegativeButton(fragment.getString(R.string.neglect), (dialog, which) -> dialog.dismiss())
                .setPositiveButton(fragment.getString(R.string.recharege), this::onRechargeConfirmed)
                .create()
                .show();

        if (!mediaType.equals("2")) {
            fragment.binding.dialogLayout.setVisibility(View.GONE);
        } else {
            fragment.binding.loadingLayout.setVisibility(View.GONE);
            fragment.binding.resultLayout.setVisibility(View.VISIBLE);
            // In this branch mediaType is "2", so playCtlBtn ends up visible.
            fragment.binding.playCtlBtn.setVisibility(mediaType.equals("2") ? View.VISIBLE : View.GONE);
            fragment.binding.closeImg.setVisibility(View.VISIBLE);
            fragment.binding.redoLayout.setVisibility(View.VISIBLE);
            fragment.binding.useBtn.setVisibility(View.VISIBLE);
            fragment.binding.createVideoBtn.setVisibility(View.VISIBLE);
            fragment.binding.exitWaitTv.setText("");
        }
        fragment.binding.exitWaitTv.setText("");
    }

    /**
     * Reached for a code other than 200 or 60001, after the failure toast; it changes the views
     * the same way as restoreResultViews.
     */
    private void restoreResultViewsFromUi(String mediaType) {
        if (!mediaType.equals("2")) {
            fragment.binding.dialogLayout.setVisibility(View.GONE);
        } else {
            fragment.binding.loadingLayout.setVisibility(View.GONE);
            fragment.binding.resultLayout.setVisibility(View.VISIBLE);
            fragment.binding.playCtlBtn.setVisibility(mediaType.equals("2") ? View.VISIBLE : View.GONE);
            fragment.binding.closeImg.setVisibility(View.VISIBLE);
            fragment.binding.redoLayout.setVisibility(View.VISIBLE);
            fragment.binding.useBtn.setVisibility(View.VISIBLE);
            fragment.binding.createVideoBtn.setVisibility(View.VISIBLE);
            fragment.binding.exitWaitTv.setText("");
        }
        fragment.binding.exitWaitTv.setText("");
    }

    /**
     * Used after a transport failure or an exception. Type "1" hides dialogLayout entirely. Type
     * "2" keeps the overlay open on the result panel, with redo, use, create-video and close
     * available.
     */
    private void restoreResultViews(String mediaType) {
        if (!mediaType.equals("2")) {
            fragment.binding.dialogLayout.setVisibility(View.GONE);
        } else {
            fragment.binding.loadingLayout.setVisibility(View.GONE);
            fragment.binding.resultLayout.setVisibility(View.VISIBLE);
            fragment.binding.playCtlBtn.setVisibility(mediaType.equals("2") ? View.VISIBLE : View.GONE);
            fragment.binding.closeImg.setVisibility(View.VISIBLE);
            fragment.binding.redoLayout.setVisibility(View.VISIBLE);
            fragment.binding.useBtn.setVisibility(View.VISIBLE);
            fragment.binding.createVideoBtn.setVisibility(View.VISIBLE);
            fragment.binding.exitWaitTv.setText("");
        }
        fragment.binding.exitWaitTv.setText("");
    }
}
