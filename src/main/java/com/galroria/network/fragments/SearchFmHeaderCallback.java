/*
 * Keeps the sticky header over the FM search results in step with the group at the current scroll
 * position. For the item at pos it writes the name, a logo chosen from terraceType, and the action
 * text and arrows, then installs a click listener bound to that item. Clicking a group whose
 * isShowMore is true adds or removes its name in showAllFmGroupIdList and reloads FM results at
 * pos.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.SearchFmResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;
import io.flutter.adapter.LogUtils;

class SearchFmHeaderCallback implements StickyHeadContainer.DataCallback {
    final SearchDataFragment fragment;

    public SearchFmHeaderCallback(SearchDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(int pos) {
        LogUtils.e("test", "onDataChange1:" + this.fragment.fmlist.size() + " pos:" + pos);
        SearchFmResponeBean.DataDTO.ListDTO curentListDTO;
        // A pos at or past the end of fmlist leaves the header and its previous click listener
        // unchanged.
        if (this.fragment.fmlist.size() > pos) {
            curentListDTO = this.fragment.fmlist.get(pos);
            this.fragment.binding.terraceTypeTv.setText(curentListDTO.getName());
            // The terraceType values "0" and "5" each pick their own logo; every other value uses
            // a third drawable.
            this.fragment.binding.terraceTypeImg.setImageResource(curentListDTO.getTerraceType().equals("0") ? R.drawable.country_radio_logo : curentListDTO.getTerraceType().equals("5") ? R.drawable.radio90s_logo : R.drawable.radio80er_radio);
            // When getPlayCount() is "5", the header shows more_search with the right arrow.
            // Otherwise it shows back_more with the left arrow.
            if (curentListDTO.isShowMore()) {
                this.fragment.binding.terraceTypeActionTv.setText(curentListDTO.getPlayCount().equals("5") ? ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.more_search) : ((UIApplication) this.fragment.mainService.mainActivity.getApplication()).getString(R.string.back_more));
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(curentListDTO.getPlayCount().equals("5") ? View.GONE : View.VISIBLE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(curentListDTO.getPlayCount().equals("5") ? View.VISIBLE : View.GONE);
            } else {
                this.fragment.binding.terraceTypeActionTv.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                this.fragment.binding.terraceTypeRightImg.setVisibility(View.GONE);
            }
            // The anonymous listener captures curentListDTO and pos, so each update replaces the
            // click target with the item now in the header.
            this.fragment.binding.stickyHeadContainere.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Group state is keyed by name: the first click adds it, the next removes it,
                    // and the reload passes false with the clicked pos.
                    if (curentListDTO.isShowMore()) {
                        if (SearchFmHeaderCallback.this.fragment.showAllFmGroupIdList.contains(curentListDTO.getName())) {
                            SearchFmHeaderCallback.this.fragment.showAllFmGroupIdList.remove(curentListDTO.getName());
                        } else {
                            SearchFmHeaderCallback.this.fragment.showAllFmGroupIdList.add(curentListDTO.getName());
                        }
                        SearchDataFragment.reloadFms(SearchFmHeaderCallback.this.fragment, pos, false);
                    }
                }
            });
        }
    }
}
