/*
 * Shows podcast features as rows of vertical sub-lists: each outer item is itself a list of
 * features that gets its own nested RecyclerView and HomePodcastListAdapter. Clicks inside a
 * sub-list are reported through this adapter's own item click listener, with clickPosition
 * recording which outer row they came from.
 */
package com.galroria.network.adapters;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.beans.HomeDataResultBean;
import com.galroria.network.fragments.MainRecommendFragmentKt;

import io.flutter.adapter.LogUtils;

import java.util.List;

public class HomePodcastAdapter extends BaseQuickAdapter<List<HomeDataResultBean.DataDTO.InfoDTO.FeatureDTO>, BaseViewHolder> {
    BaseActivity mainActivity;
    MainRecommendFragmentKt mainRecommendFragment;
    /**
     * Outer row of the most recent inner click, 0 until the first one; listeners read it together
     * with the inner position they are passed.
     */
    public int clickPosition = 0;

    public HomePodcastAdapter(BaseActivity mainActivity, MainRecommendFragmentKt mainRecommendFragment, int layoutResId, @Nullable List<List<HomeDataResultBean.DataDTO.InfoDTO.FeatureDTO>> data) {
        super(layoutResId, data);
        this.mainActivity = mainActivity;
        this.mainRecommendFragment = mainRecommendFragment;
    }

    @Override
    public void convert(BaseViewHolder helper, List<HomeDataResultBean.DataDTO.InfoDTO.FeatureDTO> item) {
        RecyclerView recylerView = helper.getView(R.id.recyler_view);
        // A fresh layout manager and inner adapter are created on every bind, so a recycled holder
        // always shows the current row's list.
        recylerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false));

        HomePodcastListAdapter homePodcastListAdapter = new HomePodcastListAdapter(R.layout.home_podcastlist_list_item_short, item);
        recylerView.setAdapter(homePodcastListAdapter);
        homePodcastListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e("homePodcastListAdapter" + "click:" + position);
                clickPosition = helper.getAdapterPosition();
                // Calls the outer listener directly, so one must be registered before any inner
                // item can be tapped; the position passed is the inner index, not the row.
                getOnItemClickListener().onItemClick(HomePodcastAdapter.this, view, position);

            }
        });
        // Taps on next_img go to the outer adapter's child click listener instead of the item
        // listener.
        helper.addOnClickListener(R.id.next_img);


    }
}
