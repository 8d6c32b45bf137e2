/*
 * Keeps the sticky group header above the FM search list in step with the group at a given
 * position. onDataChange reads that entry from the fragment's fmlist and sets the header's title,
 * logo and more/back action, then attaches a click listener. A click toggles the group name in
 * showAllFmGroupIdList and reloads FM data at that position, so the header and the list share the
 * fragment's expand state.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.SearchFmResponeBean;
import com.galroria.network.customViews.StickyHeadContainer;
import io.flutter.adapter.LogUtils;

class FmHeaderCallback implements StickyHeadContainer.DataCallback {

    public FmHeaderCallback(SearchDataFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    SearchDataFragment searchFragment;

    @Override
    public void onDataChange(int pos) {

        LogUtils.e("test", "onDataChange1:" + searchFragment.fmlist.size() + " pos:" + pos);

        // A position at or past the end of fmlist leaves the header and its previous click
        // listener unchanged.
        if (searchFragment.fmlist.size() > pos) {
            SearchFmResponeBean.DataDTO.ListDTO dto = searchFragment.fmlist.get(pos);
            searchFragment.binding.terraceTypeTv.setText(dto.getName());
            // terraceType "0" gives country_radio_logo, "5" gives radio90s_logo, and any other
            // value gives radio80er_radio.
            searchFragment.binding.terraceTypeImg.setImageResource(dto.getTerraceType().equals("0") ? R.drawable.country_radio_logo : dto.getTerraceType().equals("5") ? R.drawable.radio90s_logo : R.drawable.radio80er_radio);

            // playCount "5" shows the more_search label with only the right arrow; any other
            // playCount shows back_more with only the left arrow.
            if (dto.isShowMore()) {
                searchFragment.binding.terraceTypeActionTv.setText(dto.getPlayCount().equals("5") ? ((UIApplication) searchFragment.mainService.mainActivity.getApplication()).getString(R.string.more_search) :
                        ((UIApplication) searchFragment.mainService.mainActivity.getApplication()).getString(R.string.back_more));
                searchFragment.binding.terraceTypeActionTv.setVisibility(View.VISIBLE);
                searchFragment.binding.terraceTypeLeftImg.setVisibility(dto.getPlayCount().equals("5") ? View.GONE : View.VISIBLE);
                searchFragment.binding.terraceTypeRightImg.setVisibility(dto.getPlayCount().equals("5") ? View.VISIBLE : View.GONE);
            } else {
                searchFragment.binding.terraceTypeActionTv.setVisibility(View.GONE);
                searchFragment.binding.terraceTypeLeftImg.setVisibility(View.GONE);
                searchFragment.binding.terraceTypeRightImg.setVisibility(View.GONE);
            }

            searchFragment.binding.stickyHeadContainere.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleGroupShowMore(dto, pos, v);
                }
            });
        }
    }

    private void toggleGroupShowMore(SearchFmResponeBean.DataDTO.ListDTO dto, int pos, View v) {

        if (dto.isShowMore()) {
            // Group names act as keys, so groups sharing a name expand and collapse together;
            // groups without showMore ignore clicks entirely.
            if (searchFragment.showAllFmGroupIdList.contains(dto.getName())) {
                searchFragment.showAllFmGroupIdList.remove(dto.getName());
            } else {
                searchFragment.showAllFmGroupIdList.add(dto.getName());
            }

            SearchDataFragment.loadFmData(searchFragment, pos, false);
        }
    }
}
