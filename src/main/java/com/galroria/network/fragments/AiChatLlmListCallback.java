/*
 * Handles the response that lists the chat's available language models: the body is read once, its
 * code goes to MainActivity.handleNetRequestErro, and on success the parsed AILLMBean is handed to
 * the fragment's handler. There applyLlmList swaps the contents of llmlist, picks the adapter's
 * selected index from the current role's model id, refreshes the adapter and then opens the
 * socket. Failures only log.
 */
package com.galroria.network.fragments;

import android.util.Log;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.AILLMBean;
import com.galroria.network.beans.ResopneBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class AiChatLlmListCallback implements Callback {
    final AiChatFragment fragment;

    public AiChatLlmListCallback(AiChatFragment fragment) {
        this.fragment = fragment;
    }

    // Entry points for the deferred callbacks
    public static void dispatchSelectLlm(AiChatLlmListCallback callback, AILLMBean.DataDTO dataDTO) {
        callback.selectMatchingLlm(dataDTO);
    }

    public static void handleLlmBean(AiChatLlmListCallback callback, AILLMBean aillmBean) {
        callback.applyLlmList(aillmBean);
    }
    
    private void selectMatchingLlm(final AILLMBean.DataDTO dataDTO) {
        if (dataDTO.getConfigId() == this.fragment.mCurentRole.getModelId()) {
            this.fragment.llmAdapter.selectIndex = this.fragment.llmlist.indexOf(dataDTO);
        }
    }
    
    /**
     * Order matters here. selectIndex is reset to 0 before the scan, so when no item's config id
     * equals the role's model id the first entry stays selected, and when several match the last
     * one wins. The socket is connected only after the list and the selection are in place.
     */
    private void applyLlmList(final AILLMBean aillmBean) {
        AiChatFragment.onLlmListLoaded(this.fragment);
        this.fragment.llmlist.clear();
        this.fragment.llmlist.addAll(aillmBean.getData());
        this.fragment.llmAdapter.selectIndex = 0;
        this.fragment.llmlist.forEach(this::selectMatchingLlm);
        this.fragment.llmAdapter.notifyDataSetChanged();
        if (this.fragment.llmlist.size() != 0) {
            AiChatFragment.connectSocket(this.fragment);
        }
    }
    
    @Override
    public void onFailure(final Call call, final IOException ex) {
        Log.e("test", "getAiLLMSFail:" + ex.getMessage());
    }
    
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        final String string = response.body().string();
        final ResopneBean resopneBean = this.fragment.gson.fromJson(string, ResopneBean.class);
        if (this.fragment.mainService != null && this.fragment.mainService.mainActivity != null) {
            MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, resopneBean.getCode(), false);
        }
        else if (this.fragment.getActivity() != null) {
            MainActivity.handleNetRequestErro((MainActivity)this.fragment.getActivity(), resopneBean.getCode(), false);
        }
        if (resopneBean.isSuccess()) {
            // A parse failure is swallowed and leaves llmlist as it was; an empty or missing data
            // list is ignored the same way.
            try {
                final AILLMBean aillmBean = this.fragment.gson.fromJson(string, AILLMBean.class);
                if (aillmBean != null && aillmBean.getData() != null && aillmBean.getData().size() != 0) {
                    this.fragment.handler.post(() -> applyLlmList(aillmBean));
                }
            }
            catch (Exception e) {}
        }
    }
}
