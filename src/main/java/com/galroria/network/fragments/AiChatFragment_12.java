package com.galroria.network.fragments;
import android.view.View;
import io.flutter.adapter.LogUtils;

import android.util.Log;

import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.AiChatBean;
import com.galroria.network.beans.AiMusicResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.FragmentAiChatBinding;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback for loading one chat's messages; val$provider is the model name set on mCurentRole once
 * the list is shown.
 */
class AiChatFragment_12 implements Callback {
    final java.lang.String val$provider;
    final com.galroria.network.fragments.AiChatFragment this$0;

    public AiChatFragment_12(AiChatFragment fragment, String provider) {
        this.this$0 = fragment;
        this.val$provider = provider;
    }

    // Entry points for the runnables posted to the handler
    public static void runRefreshAfterChatLoad(AiChatFragment_12 callback) {
        callback.refreshAfterChatLoad();
    }

    public static void runApplyChatList(AiChatFragment_12 callback, AiChatBean aiChatBean, ResopneBean resopneBean, String s) {
        callback.applyChatList(aiChatBean, resopneBean, s);
    }
    
    private void refreshAfterChatLoad() {
        com.galroria.network.fragments.AiChatFragment.onChatListShown(this.this$0);
    }
    
    /**
     * Runs on the handler's thread and replaces chatlist wholesale. The empty state is shown
     * before the loop and swapped back only after it, so an exception while parsing a message
     * leaves the empty state visible and chatlist partly filled.
     */
    private void applyChatList(final com.galroria.network.beans.AiChatBean aiChatBean, final com.galroria.network.beans.ResopneBean resopneBean, final java.lang.String s) {
        this.this$0.chatlist.clear();
        ((FragmentAiChatBinding)this.this$0.binding).recylerView.setVisibility(View.GONE);
        ((FragmentAiChatBinding)this.this$0.binding).noDataLayout.setVisibility(View.VISIBLE);
        for (final AiChatBean.DataDTO.ListDTO listDTO : aiChatBean.getData().getList()) {
            // Music results arrive as embedded JSON; show them as "song-singer"
            if (listDTO.getMessage().startsWith("{\"code\":")) {
                if (listDTO.getMessage().contains(":200,")) {
                    final AiMusicResultBean aiMusicResultBean = this.this$0.gson.fromJson(listDTO.getMessage(), AiMusicResultBean.class);
                    listDTO.setMessage(aiMusicResultBean.getData().getSong_name() + "-" + aiMusicResultBean.getData().getSinger_name());
                }
                else {
                    listDTO.setMessage(resopneBean.getMessage());
                }
            }
            else if (listDTO.getMessage().contains("{\"code\":")) {
                final int index = listDTO.getMessage().indexOf("{\"code\":");
                final String substring = listDTO.getMessage().substring(index);
                final String replace = listDTO.getMessage().replace(substring, "");
                final AiMusicResultBean aiMusicResultBean2 = this.this$0.gson.fromJson(substring.trim(), AiMusicResultBean.class);
                if (aiMusicResultBean2 == null || aiMusicResultBean2.getData() == null) {
                    listDTO.setMessage(replace);
                }
                else {
                    final StringBuilder append = new StringBuilder().append(replace);
                    final String string = aiMusicResultBean2.getData().getSong_name();
                    final StringBuilder append2 = append.append(string).append("-");
                    final String string2 = aiMusicResultBean2.getData().getSinger_name();
                    listDTO.setMessage(append2.append(string2).toString());
                }
            }
            this.this$0.chatlist.add(listDTO);
        }
        ((FragmentAiChatBinding)this.this$0.binding).recylerView.setVisibility(View.VISIBLE);
        ((FragmentAiChatBinding)this.this$0.binding).noDataLayout.setVisibility(View.GONE);
        this.this$0.aiChatAdapter.notifyDataSetChanged();
        if (this.this$0.mCurentRole != null) {
            this.this$0.mCurentRole.setModelName(s);
            this.this$0.mCurentRole.setImg(this.this$0.mCurentRole.getImg());
        }
        // The terrace name held by mainService wins; it is derived from the current role's model
        // name only when it is the empty string.
        this.this$0.setTitleUiByModelName(((MainActivity)this.this$0.getActivity()).mainService.chatingAiTerraceName.equals("") ? AiChatFragment.getTerraceNameByModelName(s) : ((MainActivity)this.this$0.getActivity()).mainService.chatingAiTerraceName);
        // onChatListShown runs 100 ms later on the handler, while onChatDataLoaded below runs
        // right away.
        this.this$0.handler.postDelayed(new FragmentCallbackRunnable2(this, 0), 100L);
        com.galroria.network.fragments.AiChatFragment.onChatDataLoaded(this.this$0);
    }
    
    @Override
    public void onFailure(final Call call, final IOException ex) {
        Log.e("test", "getChatDatasf:" + ex.getMessage());
    }
    
    /**
     * Runs on OkHttp's worker thread. The error handler is skipped when mainService is null. Only
     * a successful response with a non-empty list is posted; an empty list leaves chatlist and the
     * views as they were.
     */
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        final String string = response.body().string();
        LogUtils.e("test", "getChatDatas:" + string);
        final ResopneBean resopneBean = this.this$0.gson.fromJson(string, ResopneBean.class);
        if (this.this$0.mainService != null) {
            MainActivity.handleNetRequestErro(this.this$0.mainService.mainActivity, resopneBean.getCode(), false);
        }
        if (resopneBean.isSuccess()) {
            final AiChatBean aiChatBean = this.this$0.gson.fromJson(string, AiChatBean.class);
            if (aiChatBean != null && aiChatBean.getData() != null && aiChatBean.getData().getList().size() != 0) {
                this.this$0.handler.post(new MultiArgRunnable(0, this, aiChatBean, resopneBean, this.val$provider));
            }
        }
    }
}
