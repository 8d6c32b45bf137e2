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
 * Callback for renaming one history item; position indexes historyAiChatBeanList and
 * newTitle becomes that item's message.
 */
class AiChatHistoryRenameCallback implements Callback {
    final String newTitle;
    final int position;
    final AiChatFragment fragment;

    public AiChatHistoryRenameCallback(AiChatFragment fragment, int position, String newTitle) {
        this.fragment = fragment;
        this.position = position;
        this.newTitle = newTitle;
    }

    // Entry point for the runnable posted from onResponse
    public static void handleResponse(AiChatHistoryRenameCallback callback, int index, String title) {
        callback.applyRenamedTitle(index, title);
    }
    
    /**
     * Runs on the UI thread; index must still be valid, and only that row is rebound. A rename
     * keeps the list size, so the visibility update below just repeats the current empty or
     * non-empty state.
     */
    private void applyRenamedTitle(final int index, final String title) {
        this.fragment.historyAiChatBeanList.get(index).setMessage(title);
        this.fragment.historyAiChatAdapter.notifyItemChanged(index);
        int noHistoryVisibility = View.GONE;
        this.fragment.binding.refreshLayout.setVisibility(this.fragment.historyAiChatBeanList.size() == 0 ? View.GONE : View.VISIBLE);
        if (this.fragment.historyAiChatBeanList.size() == 0) {
            noHistoryVisibility = View.VISIBLE;
        }
        this.fragment.binding.noHistoryLayout.setVisibility(noHistoryVisibility);
    }
    
    @Override
    public void onFailure(final Call call, final IOException ex) {
        Log.e("test", "renameHistoryAiChatf:" + ex.getMessage());
        this.fragment.mainService.mainActivity.hideLoadingDialog();
        this.fragment.mainService.mainActivity.showToast("重命名失败");
    }
    
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        final String string = response.body().string();
        LogUtils.e("test", "renameHistoryAiChat:" + string);
        ResopneBean resopneBean = this.fragment.gson.fromJson(string, ResopneBean.class);
        // Only a reply with code 200 and a true success flag renames the row locally.
        boolean renamed = MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, resopneBean.getCode(), false) && resopneBean.isSuccess();
        this.fragment.mainService.mainActivity.hideLoadingDialog();
        if (renamed) {
            this.fragment.mainService.mainActivity.runOnUiThread(() -> applyRenamedTitle(this.position, this.newTitle));
        }
    }
}
