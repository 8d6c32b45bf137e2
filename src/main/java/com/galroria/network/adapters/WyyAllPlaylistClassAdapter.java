/*
 * Shows playlist label groups, each with a title and a nested four-column grid of labels. Tapping
 * a label moves it to the front of a "recently used" group stored as Gson JSON in
 * SharedPreferences under wyyHistoryClassGroup, and notifies the optional listener. It then sets
 * the chosen label and a FromTypeBean on MainService, switches MainActivity to the collects
 * fragment and posts a sticky "refreshMyCollects" event.
 */
package com.galroria.network.adapters;

import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.beans.FromTypeBean;
import com.galroria.network.beans.WyySonglistClassifyResultBean;
import com.galroria.network.fragments.MyCollectsFragment;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter used to display the list of all the Wyy playlist class in the App
 */

public class WyyAllPlaylistClassAdapter extends BaseQuickAdapter<WyySonglistClassifyResultBean.DataDTO, BaseViewHolder> {
    SharedPreferences preferences;
    MainService mainService;
    Gson gson = new Gson();
    OnAddHistoryClassListener onAddHistoryClassListener;

    /**
     * The listener may be null; the click handler checks it before calling.
     */
    public WyyAllPlaylistClassAdapter(MainService mainService, SharedPreferences preferences, int layoutResId, @Nullable List<WyySonglistClassifyResultBean.DataDTO> data, OnAddHistoryClassListener onAddHistoryClassListener) {
        super(layoutResId, data);
        this.preferences = preferences;
        this.mainService = mainService;
        this.onAddHistoryClassListener = onAddHistoryClassListener;
    }

    @Override
    public void convert(BaseViewHolder helper, WyySonglistClassifyResultBean.DataDTO item) {
        helper.setText(R.id.title_tv, item.getGroup_name());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
        // Every bind builds a new grid manager and a new inner adapter, so recycled rows never
        // keep labels from another group.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4, LinearLayoutManager.VERTICAL, false));
        WyyAllPlaylistClassItemAdapter itemAdapter = new WyyAllPlaylistClassItemAdapter(R.layout.wyy_playlist_class_item, item.getLabel());
        recyclerView.setAdapter(itemAdapter);
        // The lambda captures this bind's holder and group, so position indexes that group's label
        // list.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> handleClassClick(helper, item, adapter, view, position));
    }

    void handleClassClick(BaseViewHolder helper, WyySonglistClassifyResultBean.DataDTO item, BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps are dropped before any history or navigation change.
        if (ClickUtils.isFastClick()) return;

        // Any exception here, such as malformed stored JSON or a null label name, skips only the
        // history update; the navigation after the catch still runs.
        try {
            // save recently used
            String historyClassGroupJson = preferences.getString("wyyHistoryClassGroup", "");
            WyySonglistClassifyResultBean.DataDTO historyClassGroup = gson.fromJson(historyClassGroupJson, WyySonglistClassifyResultBean.DataDTO.class);

            // When nothing usable is stored, a new group titled with the recently_used string and
            // an empty label list is started.
            if (historyClassGroup == null) {
                historyClassGroup = new WyySonglistClassifyResultBean.DataDTO();
                historyClassGroup.setGroup_name(helper.itemView.getContext().getString(R.string.recently_used));
                historyClassGroup.setLabel(new ArrayList<>());
            }

            // The cap depends on whether the tapped label is already stored: 8 stored plus a new
            // label gives 8 > 7, so the last is dropped and the add yields 8; 8 stored plus an
            // existing label drops nothing, the duplicate is removed and re-added, and 8 remain.
            int sz = 7;
            if (historyClassGroup.getLabel().size() != 0) {
                for (WyySonglistClassifyResultBean.DataDTO.LabelDTO value : historyClassGroup.getLabel()) {
                    if (value.getName().equals(item.getLabel().get(position).getName())) { // Included item
                        sz = 8; // Keep to 8 items only
                    }
                }
            }

            // Only one entry is removed per tap, so a stored list longer than the cap shrinks by
            // one each time.
            if (historyClassGroup.getLabel().size() > sz) {
                historyClassGroup.getLabel().remove(historyClassGroup.getLabel().size() - 1); // remove the last item
            }

            // The last matching index wins, and only that single duplicate is removed.
            int validIndex = -1;
            for (int i = 0; i < historyClassGroup.getLabel().size(); i++) {
                if (historyClassGroup.getLabel().get(i).getName().equals(item.getLabel().get(position).getName())) { // Included item
                    validIndex = i;
                }
            }
            if (validIndex != -1) { // Included item
                historyClassGroup.getLabel().remove(validIndex);
            }

            // The most recent label always goes first.
            historyClassGroup.getLabel().add(0, item.getLabel().get(position));

            // The listener runs before the new JSON is committed, so reading the preference inside
            // it returns the previous list.
            if (onAddHistoryClassListener != null) {
                onAddHistoryClassListener.addClass();
            }

            // commit writes synchronously on the calling thread.
            preferences.edit().putString("wyyHistoryClassGroup", gson.toJson(historyClassGroup)).commit();
        } catch (Exception ignored) {
        }

        MyCollectsFragment.RETURN_STRING = "gsecondp";
        // The displayed title follows the device language, but classLabelId always takes the
        // Chinese name field.
        mainService.myCollectsFromTypeBean = new FromTypeBean(MyToolsUtil.isZh(helper.itemView.getContext()) ? item.getLabel().get(position).getName() : item.getLabel().get(position).getEnName(), MyCollectsFragment.TYPE_WYY_PLAYLIST_BY_LABEL_ID);
        mainService.classLabelId = item.getLabel().get(position).getName();
        mainService.mainActivity.MY_COLLECTS_FRAGMENT_TAG();
        // A sticky post lets the collects fragment receive the refresh even if it registers with
        // EventBus after this call.
        EventBus.getDefault().postSticky("refreshMyCollects");
    }

    /**
     * Called after each history update so the host can refresh its own view of the recently used
     * group.
     */
    public interface OnAddHistoryClassListener {
        void addClass();
    }

    /**
     * An inner, non-static adapter that shows each label's name or enName according to
     * MyToolsUtil.isZh.
     */
    public class WyyAllPlaylistClassItemAdapter extends BaseQuickAdapter<WyySonglistClassifyResultBean.DataDTO.LabelDTO, BaseViewHolder> {

        public WyyAllPlaylistClassItemAdapter(int layoutResId, @Nullable List<WyySonglistClassifyResultBean.DataDTO.LabelDTO> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, WyySonglistClassifyResultBean.DataDTO.LabelDTO item) {
            helper.setText(R.id.text, MyToolsUtil.isZh(helper.itemView.getContext()) ?item.getName() : item.getEnName());
        }
    }
}
