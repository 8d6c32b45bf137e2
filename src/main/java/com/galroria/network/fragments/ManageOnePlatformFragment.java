/*
 * Waits for the service connection before initViews reads the "platformId" argument, hides the
 * sliding bar and wires the adapter to terraceList. terraceList is a filtered copy of the static
 * PlatformFragment.musicDataList, refilled by refreshList at start and on each
 * "updatePlatformDatas" event. Fetching, authorising and removing are all delegated to the
 * platform tab at index 1 of the activity's fragmentList. deleteDialog is state shared between
 * showDeleteDialog and the dismiss callbacks. onBack undoes what initViews did to the sliding bar.
 */
package com.galroria.network.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.TerraceAdapter;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.databinding.FragmentManageOnePlatformBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The platforms of one group (argument "platformId": 1 music, 2 AI, 3 radio), opened over the
 * main pager by MainActivity.goManageOnePlatformFragment. A row's action adds the platform through
 * the platform tab's authorisation, or removes an added one; the list follows
 * PlatformFragment.musicDataList.
 */
public class ManageOnePlatformFragment extends BaseFragment<FragmentManageOnePlatformBinding> {
    /**
     * The adapter's backing list. refreshList clears and refills it in place, so the adapter keeps
     * the same instance.
     */
    final List<GetAuthenticationResultBean.DataDTO.ListDTO> terraceList = new ArrayList<>();
    TerraceAdapter terraceAdapter;
    /**
     * Stays 1 when the argument is missing. Only rows whose getPlatformId equals it are shown.
     */
    int platformId = 1;
    /**
     * Non-null only while the remove dialog is open. showDeleteDialog returns early while it is
     * set, so repeated taps cannot stack dialogs.
     */
    Dialog deleteDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_manage_one_platform, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // Views are wired only here because initViews reads mainService.mainActivity, which must
        // be available first.
        initViews();
    }

    private void initViews() {
        if (getArguments() != null) {
            platformId = getArguments().getInt("platformId", 1);
        }
        mainService.mainActivity.hideSlidingBar(11);
        // The flag keeps the bar from coming back while this screen is open. onBack sets it to
        // true again and shows the bar.
        UIApplication.isCanShowSlideBar = false;
        binding.backBtn.setOnClickListener(v -> onBack());
        terraceAdapter = new TerraceAdapter(R.layout.terrace_list_item, terraceList);
        ManageOnePlatformItemListener listener = new ManageOnePlatformItemListener(this);
        // The same listener instance handles both row taps and taps on a row's child views.
        terraceAdapter.setOnItemClickListener(listener);
        terraceAdapter.setOnItemChildClickListener(listener);
        binding.recylerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recylerView.setAdapter(terraceAdapter);
        // Only pull-to-refresh is used, because the list has no paging.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> reload());
        // Fills the list from whatever musicDataList holds now, without a network request.
        refreshList();
    }

    private void reload() {
        // When the tab is missing the spinner is stopped here. Otherwise it keeps running until
        // refreshList calls finishRefresh.
        PlatformFragment platformFragment = platformFragment();
        if (platformFragment != null) {
            platformFragment.getAuthentication();
        } else {
            binding.refreshLayout.finishRefresh();
        }
    }

    private PlatformFragment platformFragment() {
        // For example, a fragmentList of one tab, or a non-PlatformFragment in slot 1, yields
        // null.
        List<?> tabs = mainService.mainActivity.fragmentList;
        return tabs.size() > 1 && tabs.get(1) instanceof PlatformFragment ? (PlatformFragment) tabs.get(1) : null;
    }

    void refreshList() {
        // Clearing first means an empty musicDataList, or one with no rows for this group, leaves
        // the list empty.
        terraceList.clear();
        for (GetAuthenticationResultBean.DataDTO.ListDTO dataDTO : PlatformFragment.musicDataList) {
            if (dataDTO.getPlatformId() == platformId) {
                terraceList.add(dataDTO);
            }
        }
        terraceAdapter.notifyDataSetChanged();
        binding.refreshLayout.finishRefresh();
    }

    /** Adds a platform through the platform tab, or removes an added one. */
    private void onPlatformClick(int position) {
        GetAuthenticationResultBean.DataDTO.ListDTO item = terraceList.get(position);
        PlatformFragment platformFragment = platformFragment();
        // Without the platform tab a tap does nothing: no dialog and no authorisation.
        if (platformFragment == null) {
            return;
        }
        // isShow 1 marks an added platform, so the tap asks to remove it. Any other value starts
        // authorisation by terrace type.
        if (item.getIsShow() == 1) {
            showDeleteDialog(position);
        } else {
            platformFragment.authorize(item.getTerraceType());
        }
    }

    /** Asks before an added platform is removed. */
    private void showDeleteDialog(int position) {
        if (deleteDialog != null) {
            return;
        }
        GetAuthenticationResultBean.DataDTO.ListDTO item = terraceList.get(position);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cancel_auth, null);
        ((TextView) view.findViewById(R.id.sub_title_tv)).setText(item.getTerraceName());
        // The removal is built now, but platformFragment() is looked up only when confirm is
        // clicked.
        View.OnClickListener remove = v -> platformFragment().cancelAuthentication(item);
        // Confirm dismisses the dialog first and then runs the removal.
        view.findViewById(R.id.action_tv).setOnClickListener(v -> forwardUnAuthConfirmClick(this, remove, v));
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> deleteDialog.dismiss());
        deleteDialog = new Dialog(getActivity());
        deleteDialog.setContentView(view);
        // Every dismissal, whether by confirm, cancel or an outside tap, must reset deleteDialog.
        // Otherwise the guard above would block every later dialog.
        deleteDialog.setOnDismissListener(new ManageOnePlatformDismissListener(this, 1));
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.show();
    }

    private void onBack() {
        // Removes this fragment and its name entry, then restores the sliding bar that initViews
        // hid.
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        mainService.mainActivity.fragmentNameList.remove("ManageOnePlatformFragment");
        UIApplication.isCanShowSlideBar = true;
        mainService.mainActivity.showSlidingBar(45);
    }

    /** The platform tab reloaded musicDataList. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleEventBus(String event) {
        // The adapter check skips events that arrive before initViews has run.
        if ("updatePlatformDatas".equals(event) && terraceAdapter != null) {
            refreshList();
        }
    }

    // Entry points of the listener classes that this screen hands out.
    public static void onPlatformItemClick(ManageOnePlatformFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.onPlatformClick(position);
    }

    public static void onPlatformChildClick(ManageOnePlatformFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.onPlatformClick(position);
    }

    public static void onItemClick(ManageOnePlatformFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.onPlatformClick(position);
    }

    public static void onItemChildClick(ManageOnePlatformFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.onPlatformClick(position);
    }

    public static void onItemDeleteClick(ManageOnePlatformFragment fragment, int position, View view) {
        fragment.showDeleteDialog(position);
    }

    public static void onItemOptionClick(ManageOnePlatformFragment fragment, int position, View view) {
        fragment.onPlatformClick(position);
    }

    public static void forwardUnAuthConfirmClick(ManageOnePlatformFragment fragment, View.OnClickListener listener, View view) {
        // Relies on deleteDialog being set, which holds while its confirm button is visible.
        fragment.deleteDialog.dismiss();
        listener.onClick(view);
    }

    public static void onDeleteDialogDismiss(ManageOnePlatformFragment fragment, DialogInterface dialog) {
        fragment.deleteDialog = null;
    }

    /** This screen's one dialog is the remove confirmation; either dismiss clears it. */
    public static void onEditDialogDismiss(ManageOnePlatformFragment fragment, DialogInterface dialog) {
        fragment.deleteDialog = null;
    }

    public static void setupMusicPlayerBar$lambda$1(ManageOnePlatformFragment fragment) {
        // Hides the bar again, the same way initViews does.
        fragment.mainService.mainActivity.hideSlidingBar(11);
    }

    public static void forwardInitViews(ManageOnePlatformFragment fragment) {
        fragment.initViews();
    }

    public static void updateLoading(ManageOnePlatformFragment fragment, boolean showLoading) {
        // true starts a reload through the platform tab. false only stops the refresh spinner.
        if (showLoading) {
            fragment.reload();
        } else {
            fragment.binding.refreshLayout.finishRefresh();
        }
    }

    public static void forwardBindQQMusicIntent(ManageOnePlatformFragment fragment, Intent intent) {
        // This and handleIntent hand the work to the platform tab found by platformFragment().
        fragment.platformFragment().bindQQMusic();
    }

    public static void handleIntent(ManageOnePlatformFragment fragment, Intent intent) {
        PlatformFragment.handleIntent(fragment.platformFragment(), intent);
    }
}
