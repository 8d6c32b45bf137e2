/*
 * Shows each playlist-category group as a titled grid of label chips, and turns a chip tap into a
 * "recently used" history update plus navigation to the collections screen. convert builds a
 * nested QQAllPlaylistClassItemAdapter for the group's labels and routes its clicks to
 * dispatchItemClick. That method rewrites the history group stored as JSON in the shared
 * preferences under "historyClassGroup" and calls the OnAddHistoryClassListener. It then stores
 * the chosen label on mainService and posts a sticky "refreshMyCollects" event.
 */
package com.galroria.network.adapters;

import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.FromTypeBean;
import com.galroria.network.beans.QQSonglistClassifyResultBean;
import com.galroria.network.fragments.MyCollectsFragment;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QQAllPlaylistClassAdapter extends BaseQuickAdapter<QQSonglistClassifyResultBean.DataDTO.GroupDTO, BaseViewHolder> {

    /**
     * Preferences supplied by the caller; they hold the JSON-encoded recently used group, which is
     * read and rewritten on every accepted chip tap.
     */
    SharedPreferences preferences;
    Gson gson = new Gson();
    /**
     * Receives the selected label's name, type and id before the collections screen is opened.
     */
    MainService mainService;
    OnAddHistoryClassListener onAddHistoryClassListener;

    public QQAllPlaylistClassAdapter(MainService mainService, SharedPreferences preferences, int layoutResId, @Nullable List<QQSonglistClassifyResultBean.DataDTO.GroupDTO> data, OnAddHistoryClassListener onAddHistoryClassListener) {
        super(layoutResId, data);
        this.preferences = preferences;
        this.mainService = mainService;
        this.onAddHistoryClassListener = onAddHistoryClassListener;
    }


    @Override
    public void convert(BaseViewHolder helper, QQSonglistClassifyResultBean.DataDTO.GroupDTO item) {

        helper.setText(R.id.title_tv, item.getGroup_name());

        RecyclerView rv = helper.getView(R.id.recycler_view);

        // Four columns when MyToolsUtil.isZh reports true for the application, otherwise two; a
        // new layout manager and nested adapter are created on every bind.
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), MyToolsUtil.isZh(UIApplication.instance) ? 4 : 2, RecyclerView.VERTICAL, false));
        BaseQuickAdapter adapter = new QQAllPlaylistClassItemAdapter(R.layout.playlist_class_item, item.getLabel());
        rv.setAdapter(adapter);
        // The nested adapter's position indexes item.getLabel(), the same list it displays, so
        // dispatchItemClick can look the tapped label up by that position.
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> dispatchItemClick(helper, item, clickedAdapter, view, position));


    }

    void dispatchItemClick(BaseViewHolder helper, QQSonglistClassifyResultBean.DataDTO.GroupDTO item, BaseQuickAdapter adapter, View view, int position) {
        // Too-fast repeat taps are dropped before any history change or navigation happens.
        if (ClickUtils.isFastClick()) return;
        try {
            // Gson returns null for the empty default, so a first tap falls through to building a
            // fresh group.
            QQSonglistClassifyResultBean.DataDTO.GroupDTO historyClass = gson.fromJson(preferences.getString("historyClassGroup", ""), QQSonglistClassifyResultBean.DataDTO.GroupDTO.class);
            if (null == historyClass) {
                historyClass = new QQSonglistClassifyResultBean.DataDTO.GroupDTO();
                historyClass.setGroup_name(helper.itemView.getContext().getString(R.string.recently_used));
                historyClass.setLabel(new ArrayList<>());
            }
            // Keep at most 8 recently used labels; allow one more when the clicked label is already listed
            int recentlyUsedCount = 7;
            if (historyClass.getLabel().size() != 0) {
                for (QQSonglistClassifyResultBean.DataDTO.GroupDTO.LabelDTO l : historyClass.getLabel()) {
                    if (l.getName().equals(item.getLabel().get(position).getName())) {
                        recentlyUsedCount = 8;
                    }
                }
            }
            // Worked example: with 8 stored labels and a new one tapped, 8 > 7 drops the oldest,
            // the new label goes in front and the list stays at 8. If the tapped label is already
            // among the 8, nothing is trimmed; its old entry is removed below and re-added at
            // index 0, again leaving 8.
            if (historyClass.getLabel().size() > recentlyUsedCount) {
                historyClass.getLabel().remove(historyClass.getLabel().size() - 1);
            }
            int removeIndex = -1;
            for (int i = 0; i < historyClass.getLabel().size(); i++) {
                QQSonglistClassifyResultBean.DataDTO.GroupDTO.LabelDTO l = historyClass.getLabel().get(i);
                if (l.getName().equals(item.getLabel().get(position).getName())) {
                    removeIndex = i;
                }
            }
            if (removeIndex != -1) {
                historyClass.getLabel().remove(removeIndex);
            }
            // Index 0 keeps the list ordered most recent first.
            historyClass.getLabel().add(0, item.getLabel().get(position));
            if (onAddHistoryClassListener != null) {
                onAddHistoryClassListener.addClass();
            }
            preferences.edit().putString("historyClassGroup", gson.toJson(historyClass)).commit();
        } catch (Exception e) {
            LogUtils.e("QQAllPlaylistClassAdaptere:" + e.getMessage());
        }

        MyCollectsFragment.RETURN_STRING = "gsecondp";
        mainService.myCollectsFromTypeBean = new FromTypeBean(item.getLabel().get(position).getName(), MyCollectsFragment.TYPE_QQ_PLAYLIST_BY_LABEL_ID);
        mainService.classLabelId = item.getLabel().get(position).getId();
        mainService.mainActivity.MY_COLLECTS_FRAGMENT_TAG();
        // Posted as sticky, so a subscriber that registers after this post still receives the
        // refresh request.
        EventBus.getDefault().postSticky("refreshMyCollects");
    }


    public class QQAllPlaylistClassItemAdapter extends BaseQuickAdapter<QQSonglistClassifyResultBean.DataDTO.GroupDTO.LabelDTO, BaseViewHolder> {

        public QQAllPlaylistClassItemAdapter(int layoutResId, @Nullable List<QQSonglistClassifyResultBean.DataDTO.GroupDTO.LabelDTO> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, QQSonglistClassifyResultBean.DataDTO.GroupDTO.LabelDTO item) {
            helper.setText(R.id.text, item.getName());
        }
    }


    /**
     * Notified after a label has been moved to the front of the history list, just before the list
     * is saved.
     */
    public interface OnAddHistoryClassListener {
        void addClass();
    }
}
