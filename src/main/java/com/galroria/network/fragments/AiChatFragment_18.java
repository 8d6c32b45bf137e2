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

/**
 * Callback for uploading recorded audio for speech recognition. Both callbacks end with
 * onAudioUploadFinished, passing true only when non-empty text came back.
 */
class AiChatFragment_18 implements Callback {
    final com.galroria.network.fragments.AiChatFragment this$0;

    public AiChatFragment_18(AiChatFragment fragment) {
        this.this$0 = fragment;
    }

    // Entry points for the deferred callbacks and dialog listeners
    public static void onDialogClick(AiChatFragment_18 callback, DialogInterface dialogInterface, int n) {
        callback.onRechargeClicked(dialogInterface, n);
    }

    public static void onDialogClick(DialogInterface dialogInterface, int n) {
        dismissDialog(dialogInterface, n);
    }

    public static void handleMessage(AiChatFragment_18 callback, String s) {
        callback.sendRecognizedText(s);
    }

    public static void runDeleteAudioFile(AiChatFragment_18 callback) {
        callback.deleteAudioFile();
    }

    public static void runShowNoMoneyDialog(AiChatFragment_18 callback) {
        callback.showNoMoneyDialog();
    }
    
    /**
     * Sends with the configId of the model at llmAdapter.selectIndex, which must be a valid index
     * into llmlist. The text is also added to chatlist as a "user" item and the input box is
     * cleared.
     */
    private void sendRecognizedText(final String s) {
        this.this$0.sendMessage(s, this.this$0.llmlist.get(this.this$0.llmAdapter.selectIndex).getConfigId() + "");
        this.this$0.chatlist.add(new AiChatBean.DataDTO.ListDTO(s, "user"));
        this.this$0.binding.recylerView.setVisibility(View.VISIBLE);
        this.this$0.binding.noDataLayout.setVisibility(View.GONE);
        this.this$0.aiChatAdapter.notifyDataSetChanged();
        this.this$0.binding.edtTalk.setText("");
        com.galroria.network.fragments.AiChatFragment.onUserMessageSent(this.this$0);
    }
    
    private void deleteAudioFile() {
        this.this$0.mAudioFile.delete();
    }

    private static void dismissDialog(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
    
    /**
     * Dismisses the dialog and leaves the chat through the back button before opening the recharge
     * screen.
     */
    private void onRechargeClicked(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        this.this$0.binding.backBtn.performClick();
        this.this$0.startActivity(new Intent(this.this$0.getActivity(), ReChargeActivity.class), ActivityOptions.makeSceneTransitionAnimation(this.this$0.mainService.mainActivity).toBundle());
    }
    
    private void showNoMoneyDialog() {
        new AlertDialog.Builder(this.this$0.mainService.mainActivity).setTitle(this.this$0.getString(R.string.no_money_tip)).setNegativeButton(this.this$0.getString(R.string.neglect), AiChatFragment_18::dismissDialog).setPositiveButton(this.this$0.getString(R.string.recharege), this::onRechargeClicked).create().show();
    }
    
    @Override
    public void onFailure(final Call call, final IOException ex) {
        this.this$0.mainService.mainActivity.hideLoadingDialog();
        this.this$0.mainService.mainActivity.showToast("语音输入失败！");
        com.galroria.network.fragments.AiChatFragment.onAudioUploadFinished(this.this$0, false);
    }
    
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        final String string = response.body().string();
        boolean b = false;
        try {
            // A body that does not parse as ResopneBean skips the error handler and is still
            // routed by its prefix below.
            MainActivity.handleNetRequestErro(this.this$0.mainService.mainActivity, this.this$0.gson.fromJson(string, ResopneBean.class).getCode(), false);
        }
        catch (Exception ex) {}
        if (string.startsWith("{\"code\":200")) {
            Log.e("test", "doPostWavFile:" + string + " mAudioFile：" + this.this$0.mAudioFile.getAbsolutePath());
            try {
                final JSONObject jsonObject = new JSONObject(string);
                if (jsonObject.getBoolean("success")) {
                    final String optString = jsonObject.optString("data");
                    if (!TextUtils.isEmpty(optString)) {
                        // Set for any non-empty text, even when the one-second check below drops
                        // it.
                        b = true;
                        // Ignore results arriving within one second of the last sent audio message
                        if (System.currentTimeMillis() - this.this$0.lastSendAudioMessageTime > 1000L) {
                            // Updated only when a message is sent. With results at 5000, 5600 and
                            // 6200 ms after a send at 4000, the first and third are sent and the
                            // second is dropped.
                            this.this$0.lastSendAudioMessageTime = System.currentTimeMillis();
                            this.this$0.mainService.mainActivity.runOnUiThread(() -> sendRecognizedText(optString));
                        }
                    }
                }
            }
            catch (JSONException ex2) {}
            this.this$0.mainService.mainActivity.hideLoadingDialog();
            // Posted 1000 ms later on every code-200 response, whether or not text was sent.
            this.this$0.handler.postDelayed(new AiChatFragment18Runnable(this, 0), 1000L);
        }
        else if (string.startsWith("{\"code\":60001")) {
            this.this$0.mainService.mainActivity.runOnUiThread(new AiChatFragment18Runnable(this, 1));
            this.this$0.mainService.mainActivity.hideLoadingDialog();
        }
        else {
            this.this$0.mainService.mainActivity.hideLoadingDialog();
        }
        com.galroria.network.fragments.AiChatFragment.onAudioUploadFinished(this.this$0, b);
    }
}
