package com.galroria.network.fragments;

import android.view.View;
import android.widget.LinearLayout;

import com.galroria.network.adapters.HistoryAiChatAdapter;
import com.galroria.network.beans.AiChatHistoryBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;

import io.flutter.adapter.LogUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback of one more page of a device's AI chat history in DeviceFragment's AI dialog.
 * It runs off the main thread, so the list work is posted to the fragment's handler. Entries
 * without content are skipped, as on a refresh; a page that adds nothing ends the loading.
 */
public final class HistoryAiChatCallback implements Callback {
    final DeviceFragment fragment;
    final SmartRefreshLayout refreshLayout;
    final HistoryAiChatAdapter adapter;
    final LinearLayout emptyLayout;

    public HistoryAiChatCallback(DeviceFragment fragment, SmartRefreshLayout refreshLayout, HistoryAiChatAdapter adapter,
                                 LinearLayout emptyLayout) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogUtils.e("test", "history ai chat failed:" + e.getMessage());
        fragment.handler.post(refreshLayout::finishLoadMore);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        AiChatHistoryBean bean;
        try {
            bean = fragment.gson.fromJson(response.body().string(), AiChatHistoryBean.class);
        } catch (RuntimeException e) { // a body that is not JSON, such as an error page
            onFailure(call, new IOException(e));
            return;
        }
        fragment.handler.post(() -> {
            int added = 0;
            if (bean != null && bean.isSuccess() && bean.getData() != null && bean.getData().getList() != null) {
                for (AiChatHistoryBean.DataDTO.ListDTO item : bean.getData().getList()) {
                    if (item.getContent() != null && !item.getContent().isEmpty()) {
                        fragment.historyAiChatBeanList.add(item);
                        added++;
                    }
                }
            }
            if (added == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                fragment.historyDataPage++;
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
            emptyLayout.setVisibility(fragment.historyAiChatBeanList.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
