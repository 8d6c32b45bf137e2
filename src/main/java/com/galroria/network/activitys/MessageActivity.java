/*
 * Shows a vertical message list and opens MessageDetailActivity with a scene transition when a row
 * is tapped. onCreate only sets the layout; the list, adapter and listeners are set up when
 * onServiceConnected calls initViews.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.adapters.MessageAdapter;
import com.galroria.network.databinding.ActivityMessageBinding;
import com.galroria.network.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<ActivityMessageBinding> {

    /**
     * Backing list handed to the adapter; initViews puts one empty string in it, so one row is
     * shown.
     */
    List<String> messagelist = new ArrayList<>();
    MessageAdapter messageAdapter;

    @Override
    public void onServiceConnected() {
        // Views are initialised here rather than in onCreate; each call appends another empty
        // entry and creates a new adapter.
        initViews();
    }

    private void initViews() {
        messagelist.add("");
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(MessageActivity.this, RecyclerView.VERTICAL, false));
        messageAdapter = new MessageAdapter(R.layout.message_list_item, messagelist);

        binding.recyclerview.setAdapter(messageAdapter);

        messageAdapter.setOnItemClickListener(new MultiItemClickListener(this, 3));

        binding.backBtn.setOnClickListener(new MultiActivityClickListener(this, 6));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns without opening anything when ClickUtils.isFastClick() reports true.
        if (ClickUtils.isFastClick()) return;
        Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
        // The position is not used: every row opens the same detail screen with no extras.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(MessageActivity.this).toBundle());
    }

    private void onBackClick(View view) {
        finishAfterTransition();
    }

    // Static entry points for the listeners set in initViews()
    public static void dispatchItemClick(MessageActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.onItemClick(adapter, view, position);
    }

    public static void dispatchBackClick(MessageActivity activity, View view) {
        activity.onBackClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_message);
    }
}
