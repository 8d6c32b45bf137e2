/*
 * Shows the user's AI images in a pull-to-refresh list and lets them pick one to hand back to the
 * role editor. When the service connects, initViews wires the refresh, back, select, delete and
 * new-image controls, then triggers an automatic refresh that runs getDatas. getDatas refills
 * imageList in place and preselects the image named by the roleImg argument. The click handlers
 * and the adapter share imageList and the adapter's selectedIds, so selection is kept as image ids
 * rather than positions. Picking posts the chosen item on EventBus and closes through the back
 * button, and string events from EventBus can refresh, close or force a selection.
 */
package com.galroria.network.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.VisonAiContentAdapter;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.VisonAiImageResultBean;
import com.galroria.network.customViews.TextureVideoView;
import com.galroria.network.databinding.FragmentAiImageSelectBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AiImageSelectFragment extends BaseFragment<FragmentAiImageSelectBinding> {
    VisonAiContentAdapter visonAiContentAdapter;
     /**
      * Filled in place by getDatas and handed to the adapter, so clearing or adding here changes
      * the rows once notifyDataSetChanged is called.
      */
     List<VisonAiImageResultBean.DataDTO> imageList = new ArrayList<>();


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_ai_image_select, container);
        return binding.getRoot();
    }

    /**
     * Views are wired only after the service connects, because the back, delete and load paths
     * reach mainService.mainActivity.
     */
    @Override
    public void onServiceConnected() {
        initViews();
    }

    private void initViews() {
        // Only pull-down refresh is used, since the whole list comes from one request.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.hearderView.playAnimation();
                AiImageSelectFragment.this.getDatas();
            }
        });
        binding.backBtn.setOnClickListener(v -> {
            // Closing removes this fragment and drops its name from the activity's
            // fragmentNameList; the select button and the onBackPressed event reuse this path
            // through performClick.
            mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
            mainService.mainActivity.fragmentNameList.remove("AiImageSelectFragment");
        });

        // 设置RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        visonAiContentAdapter = new VisonAiContentAdapter(R.layout.vision_ai_content_list_item, imageList,0);
        binding.recyclerview.setAdapter(visonAiContentAdapter);

        // 设置适配器监听器
        visonAiContentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores rapid repeat taps, so a double tap does not select and then deselect the
            // same row.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // 单选：再次点击已选中项则取消选中
            if (visonAiContentAdapter.selectedIds.contains(imageList.get(position).getId())) {
                // getIndexFromId gives the position inside selectedIds, so remove takes the int
                // index overload instead of searching for an Integer object; the contains check
                // above means the id is found.
                visonAiContentAdapter.selectedIds.remove(getIndexFromId(imageList.get(position).getId()));
            } else {
                // Any other row replaces the whole selection: with id 7 selected, tapping the row
                // with id 9 leaves only 9.
                visonAiContentAdapter.selectedIds.clear();
                visonAiContentAdapter.selectedIds.add(imageList.get(position).getId());
            }
            visonAiContentAdapter.notifyDataSetChanged();
        });
        visonAiContentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete_btn) {
                // The id, not the position, is kept across the dialog because a refresh may
                // reorder or shrink imageList before the user confirms; the index is looked up
                // again on confirm, and nothing is deleted if the image has gone.
                int imageId = imageList.get(position).getId();
                new AlertDialog.Builder(mainService.mainActivity).setTitle(getString(R.string.is_delete_ai_image))
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                        .setPositiveButton(getString(R.string.button_sure_default), (dialog, which) -> {
                            dialog.dismiss();
                            int index = indexOfImageId(imageId);
                            if (index >= 0) {
                                deleteAiImage(index);
                            }
                        }).create().show();
            }
        });

        // 设置按钮
        binding.selectBtn.setOnClickListener(v -> imageList.forEach(dataDTO -> {
            if (visonAiContentAdapter.selectedIds.contains(dataDTO.getId())) {
                dataDTO.setSelectToWhere("AiRoleCreateOrEditFragment");
                EventBus.getDefault().post(dataDTO);
                binding.backBtn.performClick();
            }
        }));
        // Opens the image-making screen in the main container with slide transitions, passing
        // fromWhere so it knows who opened it, and records its name in fragmentNameList.
        binding.newImageBtn.setOnClickListener(v -> {
            Fragment fragment = new VisonDiyImageFragment();
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.RIGHT));
            Bundle bundle = new Bundle();
            bundle.putString("fromWhere", "AiImageSelectFragment");
            fragment.setArguments(bundle);
            ((MainActivity) getActivity()).fragmentNameList.add("VisonDiyImageFragment");
            if (!fragment.isAdded()) {
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, fragment).commit();
            }
        });
        // Starts an mp4 row's video when its view enters the window and stops it when it leaves,
        // so only attached rows play. Any exception, such as a row without a video view or a
        // position of -1 while the data is changing, is caught and ignored.
        binding.recyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                try {
                    RecyclerView.ViewHolder holder = binding.recyclerview.getChildViewHolder(view);
                    TextureVideoView videoView = holder.itemView.findViewById(R.id.video_view);
                    // 不在播放的mp4视频开始播放
                    if (!videoView.isPlaying() && imageList.get(holder.getAdapterPosition()).getImg().endsWith(".mp4")) {
                        videoView.start();
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                try {
                    RecyclerView.ViewHolder holder = binding.recyclerview.getChildViewHolder(view);
                    TextureVideoView videoView = holder.itemView.findViewById(R.id.video_view);
                    // 正在播放的mp4视频停止播放
                    if (videoView.isPlaying() && imageList.get(holder.getAdapterPosition()).getImg().endsWith(".mp4")) {
                        videoView.stopPlayback();
                    }
                } catch (Exception e) {

                }
            }
        });
        // Fires the refresh listener above, so the first load also runs getDatas with the header
        // animation; the adapter must already be set by this point.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Returns the position of id within selectedIds, or 0 when it is absent, which would point at
     * the first entry.
     */
    private int getIndexFromId(int id) {
        for (int index = 0; index < visonAiContentAdapter.selectedIds.size(); index++) {
            if (visonAiContentAdapter.selectedIds.get(index).intValue() == id) {
                return index;
            }
        }
        return 0;
    }

    /**
     * Linear search of imageList by id; -1 means the image is no longer listed, and callers use it
     * to skip the delete or the row removal.
     */
    private int indexOfImageId(int imageId) {
        for (int index = 0; index < imageList.size(); index++) {
            if (imageList.get(index).getId() == imageId) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Sends the delete request for the image at position; the id is read now because the position
     * may be stale when the response arrives.
     */
    private void deleteAiImage(int position) {
        int imageId = imageList.get(position).getId();
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).deleteAiImage(imageList.get(position).getId()), new ModelListener() {
            @Override
            public void onFailed(String e) {
                Log.e("test", "getUserCollects1f:" + e);
                // On a failed request only a toast is shown, and the row stays in the list.
                mainService.mainActivity.showToast(getString(R.string.fail_to_delete));
            }

            @Override
            public void onSuccess(String json) {
                ResopneBean response = gson.fromJson(json, ResopneBean.class);
                // Code 30003 makes the activity run its login-expired handling; the success check
                // still runs afterwards.
                if (response.getCode() == 30003) {
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }
                if (response.isSuccess()) {
                    // The row is looked up again by the id of the deleted image; the
                    // adapter was built on imageList, so this drops the row from that list.
                    int index = indexOfImageId(imageId);
                    if (index >= 0) {
                        visonAiContentAdapter.remove(index);
                    }
                }
            }
        });
    }

    /**
     * Fetches the image list and rebuilds it in place. Both callbacks end the refresh and reset
     * the header animation to progress 0, so the spinner stops whether the request succeeds or
     * fails.
     */
    private void getDatas() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getVisionInfo("3"), new ModelListener() {
            @Override
            public void onFailed(String e) {
                Log.e("test", "getUserCollects1f:" + e);
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
            }

            @Override
            public void onSuccess(String json) {
                VisonAiImageResultBean usrGetRsp = gson.fromJson(json, VisonAiImageResultBean.class);
                if (usrGetRsp.getCode() == 30003) {
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }
                if (usrGetRsp.isSuccess()) {
                    // The contents are replaced rather than the field being reassigned, so the
                    // adapter keeps the same list object.
                    imageList.clear();
                    imageList.addAll(usrGetRsp.getData());
                    // When a roleImg argument is given, every image whose url equals it is
                    // preselected, skipping ids already in the selection; getArguments must not be
                    // null here.
                    String roleImg = AiImageSelectFragment.this.getArguments().getString("roleImg", "");
                    if (!TextUtils.isEmpty(roleImg)) {
                        imageList.forEach(dataDTO -> {
                            if (roleImg.equals(dataDTO.getImg()) && !visonAiContentAdapter.selectedIds.contains(dataDTO.getId()))
                                visonAiContentAdapter.selectedIds.add( dataDTO.getId());
                        });
                    }

                    visonAiContentAdapter.notifyDataSetChanged();
                }
                binding.refreshLayout.finishRefresh();
                binding.hearderView.cancelAnimation();
                binding.hearderView.setProgress(0);
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String message) {
        // Refresh request from other screens, e.g. after a new image is made.
        if (message.equals("update_ai_content")) {//刷新列表
            getDatas();
        } else if (message.equals("onBackPressed"+getClass().getName())) {//返回上一级
            binding.backBtn.performClick();
        } else if (message.contains("close_ai_content_with_select:")){
            // The id follows the prefix: close_ai_content_with_select:42 selects only id 42. A
            // non-numeric remainder makes parseInt throw NumberFormatException.
            int selectId = Integer.parseInt(message.replace("close_ai_content_with_select:", ""));
            // If the id is already selected, the selection is left as is and nothing is redrawn.
            if (!visonAiContentAdapter.selectedIds.contains(selectId)) {
                visonAiContentAdapter.selectedIds.clear();
                visonAiContentAdapter.selectedIds.add(selectId);
                visonAiContentAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the activity's floating button, stops the adapter's videos and drops the
        // selection and the rows, so a later view starts empty and refills from getDatas.
        mainService.mainActivity.fabBtn.setVisibility(View.VISIBLE);
        if(visonAiContentAdapter != null) {
            visonAiContentAdapter.releaseAllVideos();
            visonAiContentAdapter.selectedIds.clear();
        }
        visonAiContentAdapter = null;
        imageList.clear();
    }
}
