/*
 * Handles the server reply to an uploaded voice recording used as chat input. Recognized text is
 * posted to the UI thread through sendRecognizedText, which sends it to the selected model, adds
 * it to the chat list, shows the list and clears the text box. A reply starting with code 60001
 * runs AiChatAudioUploadRunnable variant 1 on the UI thread, and showNoMoneyDialog offers a
 * recharge screen. Every outcome hides the loading dialog and tells
 * AiChatFragment.onAudioUploadFinished whether text was recognized.
 */
package com.galroria.network.fragments;

import android.view.View;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.ReChargeActivity;
import com.galroria.network.beans.AiChatBean;
import com.galroria.network.beans.ResopneBean;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AiChatAudioUploadCallback implements Callback {
    final AiChatFragment fragment;

    public AiChatAudioUploadCallback(AiChatFragment fragment) {
        this.fragment = fragment;
    }

    // Entry points for the deferred callbacks and dialog listeners
    public static void onDialogClick(AiChatAudioUploadCallback callback, DialogInterface dialogInterface, int which) {
        callback.onRechargeClicked(dialogInterface, which);
    }

    /**
     * This overload has no callback and only dismisses the dialog.
     */
    public static void onDialogClick(DialogInterface dialogInterface, int which) {
        dismissDialog(dialogInterface, which);
    }

    public static void handleMessage(AiChatAudioUploadCallback callback, String text) {
        callback.sendRecognizedText(text);
    }

    public static void runDeleteAudioFile(AiChatAudioUploadCallback callback) {
        callback.deleteAudioFile();
    }

    public static void runShowNoMoneyDialog(AiChatAudioUploadCallback callback) {
        callback.showNoMoneyDialog();
    }
    
    private void sendRecognizedText(final String text) {
        // Uses the config id of the model at llmAdapter.selectIndex, so llmlist must hold that
        // index; the id becomes a String by concatenation with "".
        this.fragment.sendMessage(text, this.fragment.llmlist.get(this.fragment.llmAdapter.selectIndex).getConfigId() + "");
        this.fragment.chatlist.add(new AiChatBean.DataDTO.ListDTO(text, "user"));
        this.fragment.binding.recylerView.setVisibility(View.VISIBLE);
        this.fragment.binding.noDataLayout.setVisibility(View.GONE);
        this.fragment.aiChatAdapter.notifyDataSetChanged();
        this.fragment.binding.edtTalk.setText("");
        AiChatFragment.onUserMessageSent(this.fragment);
    }
    
    private void deleteAudioFile() {
        this.fragment.mAudioFile.delete();
    }

    private static void dismissDialog(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
    
    private void onRechargeClicked(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
        // Clicks the back button first, so the chat screen is left before ReChargeActivity opens
        // with a scene transition from the main activity.
        this.fragment.binding.backBtn.performClick();
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), ReChargeActivity.class), ActivityOptions.makeSceneTransitionAnimation(this.fragment.mainService.mainActivity).toBundle());
    }
    
    private void showNoMoneyDialog() {
        // The negative button only dismisses; the positive button dismisses, goes back and opens
        // the recharge screen through onRechargeClicked.
        new AlertDialog.Builder(this.fragment.mainService.mainActivity).setTitle(this.fragment.getString(R.string.no_money_tip)).setNegativeButton(this.fragment.getString(R.string.neglect), AiChatAudioUploadCallback::dismissDialog).setPositiveButton(this.fragment.getString(R.string.recharege), this::onRechargeClicked).create().show();
    }
    
    @Override
    public void onFailure(final Call call, final IOException ex) {
        this.fragment.mainService.mainActivity.hideLoadingDialog();
        this.fragment.mainService.mainActivity.showToast("语音输入失败！");
        // A failed upload always reports that no text was recognized.
        AiChatFragment.onAudioUploadFinished(this.fragment, false);
    }
    
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        // The body is read once into a String, and every later check works on this text.
        final String string = response.body().string();
        boolean recognized = false;
        try {
            // Lets MainActivity react to the reply code. A body that Gson cannot parse is skipped,
            // and the prefix checks below still run.
            MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, this.fragment.gson.fromJson(string, ResopneBean.class).getCode(), false);
        }
        catch (Exception ex) {}
        // Matching on the raw prefix means only bodies whose first key is code with value 200,
        // written without spaces, take this path. For example,
        // {"code":200,"success":true,"data":"hello"} yields the text hello.
        if (string.startsWith("{\"code\":200")) {
            Log.e("test", "doPostWavFile:" + string + " mAudioFile：" + this.fragment.mAudioFile.getAbsolutePath());
            try {
                final JSONObject jsonObject = new JSONObject(string);
                if (jsonObject.getBoolean("success")) {
                    final String optString = jsonObject.optString("data");
                    if (!TextUtils.isEmpty(optString)) {
                        // recognized is set before the time check, so a result dropped by the
                        // one-second window still counts as recognized.
                        recognized = true;
                        // Ignore results arriving within one second of the last sent audio message
                        if (System.currentTimeMillis() - this.fragment.lastSendAudioMessageTime > 1000L) {
                            this.fragment.lastSendAudioMessageTime = System.currentTimeMillis();
                            // OkHttp delivers this callback off the main thread, so the chat views
                            // are updated through runOnUiThread.
                            this.fragment.mainService.mainActivity.runOnUiThread(() -> sendRecognizedText(optString));
                        }
                    }
                }
            }
            catch (JSONException ex) {}
            this.fragment.mainService.mainActivity.hideLoadingDialog();
            // One second after any code 200 reply, AiChatAudioUploadRunnable variant 0 runs on the
            // fragment's handler, whether or not text was found.
            this.fragment.handler.postDelayed(new AiChatAudioUploadRunnable(this, 0), 1000L);
        }
        else if (string.startsWith("{\"code\":60001")) {
            this.fragment.mainService.mainActivity.runOnUiThread(new AiChatAudioUploadRunnable(this, 1));
            this.fragment.mainService.mainActivity.hideLoadingDialog();
        }
        else {
            this.fragment.mainService.mainActivity.hideLoadingDialog();
        }
        // Reached on every response path, including the ones where the JSON failed to parse.
        AiChatFragment.onAudioUploadFinished(this.fragment, recognized);
    }
}
