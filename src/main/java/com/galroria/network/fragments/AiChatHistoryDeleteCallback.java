package com.galroria.network.fragments;
import io.flutter.adapter.LogUtils;

import android.util.Log;
import android.view.View;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.ResopneBean;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback for deleting one history item; position is the index in historyAiChatBeanList removed
 * once the server answers.
 */
class AiChatHistoryDeleteCallback implements Callback {
    final int position;
    final AiChatFragment fragment;

    public AiChatHistoryDeleteCallback(AiChatFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    // Entry point for the runnable posted from onResponse
    public static void removeHistoryItem(AiChatHistoryDeleteCallback callback, int index) {
        callback.removeHistoryItem(index);
    }
    
    /**
     * Runs on the UI thread; index must still be valid or remove throws. refreshLayout is GONE
     * (8) exactly when the list is empty, and noHistoryLayout is VISIBLE (0) then.
     */
    private void removeHistoryItem(final int index) {
        this.fragment.historyAiChatBeanList.remove(index);
        this.fragment.historyAiChatAdapter.notifyDataSetChanged();
        int noHistoryVisibility = View.GONE;
        this.fragment.binding.refreshLayout.setVisibility(this.fragment.historyAiChatBeanList.size() == 0 ? View.GONE : View.VISIBLE);
        if (this.fragment.historyAiChatBeanList.size() == 0) {
            noHistoryVisibility = View.VISIBLE;
        }
        this.fragment.binding.noHistoryLayout.setVisibility(noHistoryVisibility);
    }
    
    @Override
    public void onFailure(final Call call, final IOException ex) {
        Log.e("test", "deleteHistoryAiChatf:" + ex.getMessage());
        this.fragment.mainService.mainActivity.hideLoadingDialog();
        this.fragment.mainService.mainActivity.showToast("\u5220\u9664\u5386\u53f2\u5bf9\u8bdd\u5931\u8d25");
    }
    
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        final String string = response.body().string();
        LogUtils.e("test", "deleteHistoryAiChat:" + string);
        ResopneBean resopneBean = this.fragment.gson.fromJson(string, ResopneBean.class);
        // Only a reply with code 200 and a true success flag removes the row locally.
        boolean deleted = MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, resopneBean.getCode(), false) && resopneBean.isSuccess();
        this.fragment.mainService.mainActivity.hideLoadingDialog();
        if (deleted) {
            this.fragment.mainService.mainActivity.runOnUiThread(() -> removeHistoryItem(this.position));
        }
    }
}
