package com.galroria.network.fragments;

import android.util.Log;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.AILLMBean;
import com.galroria.network.beans.ResopneBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback for the list of LLM configs; a non-empty list also triggers the socket connection.
 */
class AiChatFragment_14 implements Callback {
    final com.galroria.network.fragments.AiChatFragment this$0;

    public AiChatFragment_14(AiChatFragment fragment) {
        this.this$0 = fragment;
    }

    // Entry points for the deferred callbacks
    public static void dispatchSelectLlm(AiChatFragment_14 callback, AILLMBean.DataDTO dataDTO) {
        callback.selectMatchingLlm(dataDTO);
    }

    public static void handleLlmBean(AiChatFragment_14 callback, AILLMBean aillmBean) {
        callback.applyLlmList(aillmBean);
    }
    
    /**
     * Selects dataDTO when its configId equals the current role's modelId. mCurentRole must be
     * non-null. indexOf returns the first element equal to dataDTO, and if several entries match,
     * the last call wins.
     */
    private void selectMatchingLlm(final AILLMBean.DataDTO dataDTO) {
        if (dataDTO.getConfigId() == this.this$0.mCurentRole.getModelId()) {
            this.this$0.llmAdapter.selectIndex = this.this$0.llmlist.indexOf(dataDTO);
        }
    }
    
    private void applyLlmList(final AILLMBean aillmBean) {
        com.galroria.network.fragments.AiChatFragment.onLlmListLoaded(this.this$0);
        this.this$0.llmlist.clear();
        this.this$0.llmlist.addAll(aillmBean.getData());
        // Reset before the scan, so with no matching entry the first model stays selected.
        this.this$0.llmAdapter.selectIndex = 0;
        this.this$0.llmlist.forEach(this::selectMatchingLlm);
        this.this$0.llmAdapter.notifyDataSetChanged();
        if (this.this$0.llmlist.size() != 0) {
            com.galroria.network.fragments.AiChatFragment.connectSocket(this.this$0);
        }
    }
    
    @Override
    public void onFailure(final Call call, final IOException ex) {
        Log.e("test", "getAiLLMSFail:" + ex.getMessage());
    }
    
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        final String string = response.body().string();
        final ResopneBean resopneBean = this.this$0.gson.fromJson(string, ResopneBean.class);
        if (this.this$0.mainService != null && this.this$0.mainService.mainActivity != null) {
            MainActivity.handleNetRequestErro(this.this$0.mainService.mainActivity, resopneBean.getCode(), false);
        }
        else if (this.this$0.getActivity() != null) {
            MainActivity.handleNetRequestErro((MainActivity)this.this$0.getActivity(), resopneBean.getCode(), false);
        }
        if (resopneBean.isSuccess()) {
            try {
                final AILLMBean aillmBean = this.this$0.gson.fromJson(string, AILLMBean.class);
                if (aillmBean != null && aillmBean.getData() != null && aillmBean.getData().size() != 0) {
                    this.this$0.handler.post(() -> applyLlmList(aillmBean));
                }
            }
            catch (Exception e) {}
        }
    }
}
