/*
 * Handles the OkHttp reply to an image or video generation request made for a
 * VisonDiyImageFragment, and updates that fragment's fields and views. OkHttp calls onResponse or
 * onFailure on a background thread, so each view change is posted through the activity's
 * runOnUiThread. A reply with code 200 stores the returned url and id on the owner, posts
 * "update_ai_content" on the default EventBus and shows the result. Code 60001 opens a recharge
 * dialog. Any other code, a thrown exception or a transport failure resets the layout. A mediaType
 * equal to "2" selects the video layout branch.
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

/**
 * Holds only the owning fragment and the media type, so each request carries its own mode into the
 * reply handling.
 */
class VisonDiyImageCallback implements Callback {
    VisonDiyImageFragment owner;
    String mediaType;

    public VisonDiyImageCallback(VisonDiyImageFragment owner, String mediaType) {
        this.owner = owner;
        this.mediaType = mediaType;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A transport failure has no body to read, so a toast and a layout reset are the only
        // effects.
        owner.mainService.mainActivity.showToast(owner.mainService.mainActivity.getString(R.string.failed_to_generate_image));
        owner.mainService.mainActivity.runOnUiThread(() -> restoreLayoutForFailure(mediaType));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        JSONObject resultJson = null;
        try {
            // The body is read once, and the same string feeds both the Gson parse and the
            // JSONObject parse below.
            String resultStr = response.body().string();
            ResopneBean resopneBean = owner.gson.fromJson(resultStr, ResopneBean.class);
            // Every reply whose body parses passes its code to MainActivity.handleNetRequestErro
            // before the branches below run.
            MainActivity.handleNetRequestErro(owner.mainService.mainActivity, resopneBean.getCode(), false);
            LogUtils.e("生成形象成功:" + resultStr);

            resultJson = new JSONObject(resultStr);
            // getInt throws if "code" is missing. Control then goes to the catch block and the
            // layout is reset.
            int code = resultJson.getInt("code");
            if (code == 200) {
                // 成功回调
                EventBus.getDefault().post("update_ai_content");
                JSONObject dataObj = resultJson.getJSONObject("data");
                String url = dataObj.getString("url");

                // This test uses contains, so a mediaType such as "12" also stores into
                // videoResultUrl. The layout helpers test equals("2") instead.
                if (mediaType.contains("2")) {

                    owner.videoResultUrl = url;
                }
                else
                    owner.resultUrl =url;
                // resultId is overwritten for both media types, so it always holds the id of the
                // latest successful reply.
                owner.resultId = dataObj.getInt("id");

                owner.mainService.mainActivity.showToast(owner.getString(R.string.create_image_success));
                owner.mainService.mainActivity.runOnUiThread(() -> showResultImage(mediaType, url));
            } else if (code == 60001) {
                //没有钱，充值
                owner.mainService.mainActivity.runOnUiThread(() -> {
                    showNoMoneyDialog(mediaType);
                });
            } else {
                // 错误信息回调
                owner.mainService.mainActivity.showToast(owner.getString(R.string.create_image_failed));
                owner.mainService.mainActivity.runOnUiThread(() -> {
                    restoreLayoutForError(mediaType);
                });
            }
        } catch (Exception e) {
            // A null body, bad JSON or a missing "data", "url" or "id" field all end here. No
            // toast is shown on this path.
            owner.mainService.mainActivity.runOnUiThread(() -> {
                restoreLayoutForFailure(mediaType);                });
        }
    }

    /**
     * Switches the fragment from the loading view to the result view, and shows the play control
     * only when mediaType equals "2". Glide loads the url into resultImg and ties the request to
     * the main activity.
     */
    private void showResultImage(String mediaType, String url) {
        owner.binding.loadingLayout.setVisibility(View.GONE);
        owner.binding.resultLayout.setVisibility(View.VISIBLE);
        owner.binding.playCtlBtn.setVisibility(mediaType.equals("2") ? View.VISIBLE : View.GONE);
        owner.binding.closeImg.setVisibility(View.VISIBLE);
        owner.binding.redoLayout.setVisibility(View.VISIBLE);
        owner.binding.useBtn.setVisibility(View.VISIBLE);
        owner.binding.createVideoBtn.setVisibility(View.VISIBLE);
        owner.binding.exitWaitTv.setText("");

        Glide.with(owner.mainService.mainActivity).load(url).into(owner.binding.resultImg);
    }


    /**
     * Shows the dialog first and then resets the layout behind it. The neglect button only
     * dismisses the dialog. For modes other than "2" the whole dialogLayout is hidden. For "2" the
     * result controls are shown again, so the earlier result stays usable.
     */
    private void showNoMoneyDialog(String mediaType) {
        new AlertDialog.Builder(owner.mainService.mainActivity)
                .setTitle(owner.getString(R.string.no_money_tip))
                .setNegativeButton(owner.getString(R.string.neglect), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).setPositiveButton(owner.getString(R.string.recharege), (dialogInterface, i) -> {
                    onRechargeDialogConfirm(dialogInterface, i);
                }).create()
                .show();
        if (!mediaType.equals("2"))
            owner.binding.dialogLayout.setVisibility(View.GONE);
        else {
            owner.binding.loadingLayout.setVisibility(View.GONE);
            owner.binding.resultLayout.setVisibility(View.VISIBLE);
            owner.binding.playCtlBtn.setVisibility(mediaType.equals("2") ? View.VISIBLE : View.GONE);
            owner.binding.closeImg.setVisibility(View.VISIBLE);
            owner.binding.redoLayout.setVisibility(View.VISIBLE);
            owner.binding.useBtn.setVisibility(View.VISIBLE);
            owner.binding.createVideoBtn.setVisibility(View.VISIBLE);
            owner.binding.exitWaitTv.setText("");
        }
        owner.binding.exitWaitTv.setText("");
    }

    private void onRechargeDialogConfirm(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Opens ReChargeActivity with a scene transition built from the main activity.
        owner.startActivity(new Intent(owner.getActivity(), ReChargeActivity.class), ActivityOptions.makeSceneTransitionAnimation(owner.mainService.mainActivity).toBundle());
    }

    /**
     * Resets the layout in the same way as the no-money path, but without a dialog. Used for
     * replies whose code is neither 200 nor 60001.
     */
    private void restoreLayoutForError(String mediaType) {
        if (!mediaType.equals("2"))
            owner.binding.dialogLayout.setVisibility(View.GONE);
        else {
            owner.binding.loadingLayout.setVisibility(View.GONE);
            owner.binding.resultLayout.setVisibility(View.VISIBLE);
            owner.binding.playCtlBtn.setVisibility(mediaType.equals("2") ? View.VISIBLE : View.GONE);
            owner.binding.closeImg.setVisibility(View.VISIBLE);
            owner.binding.redoLayout.setVisibility(View.VISIBLE);
            owner.binding.useBtn.setVisibility(View.VISIBLE);
            owner.binding.createVideoBtn.setVisibility(View.VISIBLE);
            owner.binding.exitWaitTv.setText("");
        }
        owner.binding.exitWaitTv.setText("");
    }

    /**
     * Used for transport failures and for exceptions thrown while handling a reply.
     */
    private void restoreLayoutForFailure(String mediaType) {
        if (!mediaType.equals("2"))
            owner.binding.dialogLayout.setVisibility(View.GONE);
        else {
            owner.binding.loadingLayout.setVisibility(View.GONE);
            owner.binding.resultLayout.setVisibility(View.VISIBLE);
            owner.binding.playCtlBtn.setVisibility(mediaType.equals("2") ? View.VISIBLE : View.GONE);
            owner.binding.closeImg.setVisibility(View.VISIBLE);
            owner.binding.redoLayout.setVisibility(View.VISIBLE);
            owner.binding.useBtn.setVisibility(View.VISIBLE);
            owner.binding.createVideoBtn.setVisibility(View.VISIBLE);
            owner.binding.exitWaitTv.setText("");
        }
        owner.binding.exitWaitTv.setText("");
    }
}
