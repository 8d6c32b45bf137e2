/*
 * Handles the response that loads one chat's message history. onResponse parses the body as
 * ResopneBean for its code and, on success with a non-empty list, posts a MultiArgRunnable
 * carrying the parsed AiChatBean, the ResopneBean and the provider string. applyChatList rebuilds
 * chatlist from that list, rewriting messages that hold embedded music JSON, refreshes the
 * adapter, stamps the model name onto mCurentRole and sets the title. It ends by scheduling a
 * follow-up 100 ms later and calling onChatDataLoaded.
 */
package com.galroria.network.fragments;
import android.view.View;
import io.flutter.adapter.LogUtils;

import android.util.Log;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.AiChatBean;
import com.galroria.network.beans.AiMusicResultBean;
import com.galroria.network.beans.ResopneBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback for loading one chat's messages; provider is the model name set on mCurentRole once
 * the list is shown.
 */
class AiChatMessagesCallback implements Callback {
    final String provider;
    final AiChatFragment fragment;

    public AiChatMessagesCallback(AiChatFragment fragment, String provider) {
        this.fragment = fragment;
        this.provider = provider;
    }

    // Entry points for the runnables posted to the handler
    public static void runRefreshAfterChatLoad(AiChatMessagesCallback callback) {
        callback.refreshAfterChatLoad();
    }

    public static void runApplyChatList(AiChatMessagesCallback callback, AiChatBean aiChatBean, ResopneBean resopneBean, String s) {
        callback.applyChatList(aiChatBean, resopneBean, s);
    }
    
    private void refreshAfterChatLoad() {
        AiChatFragment.onChatListShown(this.fragment);
    }
    
    private void applyChatList(final AiChatBean aiChatBean, final ResopneBean resopneBean, final String s) {
        this.fragment.chatlist.clear();
        this.fragment.binding.recylerView.setVisibility(View.GONE);
        this.fragment.binding.noDataLayout.setVisibility(View.VISIBLE);
        // Each entry is added in server order after any rewrite; entries without embedded JSON
        // keep their message untouched.
        for (final AiChatBean.DataDTO.ListDTO listDTO : aiChatBean.getData().getList()) {
            // Music results arrive as embedded JSON; show them as "song-singer", or a message when they have no song
            if (listDTO.getMessage().startsWith("{\"code\":")) {
                // A message starting with {"code":200, is treated as a successful result. Any
                // other leading code is replaced by the outer response's message, and so is a 200
                // result whose data is null.
                if (listDTO.getMessage().contains(":200,")) {
                    final AiMusicResultBean aiMusicResultBean = this.fragment.gson.fromJson(listDTO.getMessage(), AiMusicResultBean.class);
                    listDTO.setMessage(aiMusicResultBean.getData() == null ? resopneBean.getMessage() : aiMusicResultBean.getData().getSong_name() + "-" + aiMusicResultBean.getData().getSinger_name());
                }
                else {
                    listDTO.setMessage(resopneBean.getMessage());
                }
            }
            else if (listDTO.getMessage().contains("{\"code\":")) {
                // Here the JSON follows plain text. For "Playing {"code":...}" the index is 8,
                // substring is the JSON tail, and replace drops it to leave "Playing ". The result
                // becomes "Playing song-singer", or just "Playing " when the tail has no data.
                final int index = listDTO.getMessage().indexOf("{\"code\":");
                final String substring = listDTO.getMessage().substring(index);
                final String replace = listDTO.getMessage().replace(substring, "");
                final AiMusicResultBean aiMusicResultBean2 = this.fragment.gson.fromJson(substring.trim(), AiMusicResultBean.class);
                if (aiMusicResultBean2 == null || aiMusicResultBean2.getData() == null) {
                    listDTO.setMessage(replace);
                }
                else {
                    listDTO.setMessage(new StringBuilder().append(replace).append(aiMusicResultBean2.getData().getSong_name()).append("-").append(aiMusicResultBean2.getData().getSinger_name()).toString());
                }
            }
            this.fragment.chatlist.add(listDTO);
        }
        this.fragment.binding.recylerView.setVisibility(View.VISIBLE);
        this.fragment.binding.noDataLayout.setVisibility(View.GONE);
        this.fragment.aiChatAdapter.notifyDataSetChanged();
        if (this.fragment.mCurentRole != null) {
            this.fragment.mCurentRole.setModelName(s);
            // setImg is given the role's own current image, so only the model name changes here.
            this.fragment.mCurentRole.setImg(this.fragment.mCurentRole.getImg());
        }
        // The service's chatingAiTerraceName wins when it is non-empty; otherwise the terrace name
        // is derived from the model name s.
        this.fragment.setTitleUiByModelName(((MainActivity)this.fragment.getActivity()).mainService.chatingAiTerraceName.equals("") ? AiChatFragment.getTerraceNameByModelName(s) : ((MainActivity)this.fragment.getActivity()).mainService.chatingAiTerraceName);
        this.fragment.handler.postDelayed(new FragmentCallbackNoArgRunnable(this, 0), 100L);
        AiChatFragment.onChatDataLoaded(this.fragment);
    }
    
    @Override
    public void onFailure(final Call call, final IOException ex) {
        Log.e("test", "getChatDatasf:" + ex.getMessage());
    }
    
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        final String string = response.body().string();
        LogUtils.e("test", "getChatDatas:" + string);
        final ResopneBean resopneBean = this.fragment.gson.fromJson(string, ResopneBean.class);
        if (this.fragment.mainService != null) {
            MainActivity.handleNetRequestErro(this.fragment.mainService.mainActivity, resopneBean.getCode(), false);
        }
        if (resopneBean.isSuccess()) {
            final AiChatBean aiChatBean = this.fragment.gson.fromJson(string, AiChatBean.class);
            // An empty list posts nothing, so the previous chatlist and its visibility stay as
            // they were.
            if (aiChatBean != null && aiChatBean.getData() != null && aiChatBean.getData().getList().size() != 0) {
                this.fragment.handler.post(new MultiArgRunnable(0, this, aiChatBean, resopneBean, this.provider));
            }
        }
    }
}
