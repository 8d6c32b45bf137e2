/*
 * Lets the user pick a platform and then a content category, browse that category's items from the
 * server in a content pager, and collect chosen items into a result pager that is saved as a named
 * scheme. A platform click resets the selection and rebuilds the category tabs. A category click
 * loads content from the per-category cache or from getVisionContentByClassify, and both routes
 * pass through updateContentList and then onContentListLoaded. Selections go through
 * onClickContentPagerItem, which keeps the item flags, resultList and resultIndicatorList in step.
 * Setup waits for onServiceConnected because initViews needs mainService, and EventBus strings
 * trigger reloads, back navigation and remote selection.
 */
package com.galroria.network.fragments;
import org.greenrobot.eventbus.EventBus;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.AiRoleIndicatorAdapter;
import com.galroria.network.adapters.VisionContentClassifyAdapter;
import com.galroria.network.adapters.VisionContentUltraPagerAdapter;
import com.galroria.network.adapters.VisionResultUltraPagerAdapter;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.VisonAiImageResultBean;
import com.galroria.network.customViews.VisionContentScaleTransformer;
import com.galroria.network.databinding.FragmentVisonAdvanceSettingSchemeCreateOrEditBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//高级设置 根据选中图片生成方案
public class VisionAdvanceSettingSchemeCreateOrEditFragment extends BaseFragment<FragmentVisonAdvanceSettingSchemeCreateOrEditBinding> {
    /**
     * Its selectedPos indexes platformList; the selected platform's terraceType is sent when
     * saving.
     */
    PlatfromAdatper platfromAdatper;//选中的平台
    /**
     * Each entry is a single-key map from category key to label. Every reader takes the key with
     * keySet().get(0), so each map must hold exactly one entry.
     */
    List<Map<Integer, String>> classifyList = new ArrayList<>();
    VisionContentClassifyAdapter visionContentClassifyAdapter; //分类适配器
    VisionResultUltraPagerAdapter resultPagerAdapter; //结果适配器
    /**
     * Items picked for the scheme, in click order; shown in the result pager and joined into
     * selectId on save.
     */
    List<VisonAiImageResultBean.DataDTO> resultList = new ArrayList<>();
    /**
     * Content fetched per category key, filled by getVisionContentByClassify, read by
     * onClassifyClickItem, and trimmed on delete or on update_ai_content.
     */
    Map<Integer, List<VisonAiImageResultBean.DataDTO>> classifyContentList = new HashMap<>();//内容数据列表
    VisionContentUltraPagerAdapter visionContentUltraPagerAdapter; //内容适配器
    /**
     * Always cleared and refilled in place, never reassigned, so every holder of this list sees
     * the current content.
     */
    List<VisonAiImageResultBean.DataDTO> contentList = new ArrayList<>();
    /**
     * Holds one entry per result, with values 0..n-1, because entries are appended as the current
     * size and removed from the end.
     */
    List<Integer> resultIndicatorList = new ArrayList<>();//结果指示器数据
    AiRoleIndicatorAdapter resultIndicatorAdapter; // 结果指示器适配器
    /**
     * Category key used to preselect a tab. With the default "3" no tab key matches, so the
     * adapter keeps its own selectedPos.
     */
    String visionType =""; //视觉内容类型过滤
    boolean initedLastResult = false;//是否初始化过上次的结果，只需要初始化一次
    /**
     * Set only by the changeIsWatingCreatingVideo event and never cleared here. While it is true,
     * selecting tab 0 always refetches instead of using the cache.
     */
    boolean isWatingCreatingVideo = false;//是否正在等待创建视频的回调

    @Override
    public void onServiceConnected() {
        // Setup runs here rather than in onCreateView because it reads mainService and the
        // activity it holds.
        initViews();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_vison_advance_setting_scheme_create_or_edit, container);
        // Arguments must be set: this line and most later code call getArguments() without a null
        // check.
        visionType = getArguments().getString("visionType", "3");
        return binding.getRoot();
    }


    /**
     * Filled once in initViews. It must not be empty, since initViews reads platformList.get(0) to
     * build the first tabs.
     */
    List<GetAuthenticationResultBean.DataDTO.ListDTO> platformList = new ArrayList<>();//显示的平台列表
    //初始化界面
    private void initViews() {
        // Removes this fragment and its name from the activity's list. The save success path and
        // the onBackPressed event reuse this by calling performClick.
        binding.backBtn.setOnClickListener(v -> {
            mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
            mainService.mainActivity.fragmentNameList.remove("VisionAdvanceSettingSchemeCreateOrEditFragment");
            if (getArguments().getBoolean("isFromMain")) {
                //重新开始显示导航栏
                mainService.mainActivity.setShowBottomLayout();
                UIApplication.isCanShowSlideBar = true;
                mainService.mainActivity.showSlidingBar(48);
            }
        });
        // Without selectedTerraceType, only platforms with id 1 or 4 qualify; otherwise only those
        // whose terraceType equals the argument. Both routes also require a logo URL and isShow ==
        // 1.
        if (getArguments().getString("selectedTerraceType", "").equals("")){
            PlatformFragment.musicDataList.forEach(dataDTO -> {
                if ((dataDTO.getPlatformId()==1 || dataDTO.getPlatformId()==4) && !TextUtils.isEmpty(dataDTO.getLogoUrl())&&dataDTO.getIsShow()==1) {
                    platformList.add(dataDTO);
                }
            });
        }else {
            PlatformFragment.musicDataList.forEach(dataDTO -> {
                if (dataDTO!=null && !TextUtils.isEmpty(dataDTO.getTerraceType())&&dataDTO.getTerraceType().equals(getArguments().getString("selectedTerraceType", ""))) {
                    if (!TextUtils.isEmpty(dataDTO.getLogoUrl())&&dataDTO.getIsShow()==1) {
                        platformList.add(dataDTO);
                    }
                }
            });
        }
        //初始化平台列表
        binding.platformRecyclerview.setLayoutManager(new LinearLayoutManager(mainService.mainActivity, RecyclerView.HORIZONTAL, false));
        platfromAdatper = new PlatfromAdatper(R.layout.scheme_select_platform_item_view, platformList);
        platfromAdatper.bindToRecyclerView(binding.platformRecyclerview);
        platfromAdatper.setOnItemClickListener((adapter, view, position) -> {
            // Tracks the new selection and redraws every row so the check mark moves.
            platfromAdatper.selectedPos = position;
            platfromAdatper.notifyDataSetChanged();
            // Order matters here. The reset clears results and item flags first, then the tabs are
            // rebuilt (platform 4 drops lyrics), and only then is tab 0 selected against the new
            // list.
            binding.resetBtn.performClick();
            setupClassifyList(platformList.get(position).getPlatformId() == 4);
            onClassifyClickItem(0);
        });
        //初始化已选结果列表
        binding.resultViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        resultPagerAdapter = new VisionResultUltraPagerAdapter(resultList);
        binding.resultViewpager.setAdapter(resultPagerAdapter);
        binding.resultViewpager.setInfiniteRatio(100);
        binding.resultViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                resultIndicatorAdapter.setCurrentGalleryPosition(position);
                //停止全部可以播放的视频，然后播放目前选中的视频
                resultPagerAdapter.closeAllVideos();
                resultPagerAdapter.playVideosAtItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        resultIndicatorAdapter = new AiRoleIndicatorAdapter(R.layout.ai_role_indicator_item_view, resultIndicatorList, 0, AiRoleIndicatorAdapter.VISION_VIEW_PAGE);
        binding.resultIndicatorView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.resultIndicatorView.setAdapter(resultIndicatorAdapter);


        //分类列表
        binding.classifyRecyclerView.setLayoutManager(new LinearLayoutManager(mainService.mainActivity, RecyclerView.HORIZONTAL, false));
        // Builds tabs for the first platform before the classify adapter exists; setupClassifyList
        // skips its notify while the adapter is null.
        setupClassifyList(platformList.get(platfromAdatper.selectedPos).getPlatformId() == 4);
        visionContentClassifyAdapter = new VisionContentClassifyAdapter(R.layout.vision_content_classify_item_view, classifyList);
        if (!visionType.equals("")) {
            // Preselects the tab whose key equals visionType; parseInt throws on a non-numeric
            // value. Example: "5" on a non-instrument platform matches lyrics at index 1, so
            // selectedPos becomes 1 and the multi-select tip is shown.
            classifyList.forEach(stringMap -> {
                if (stringMap.containsKey(Integer.parseInt(visionType))) {
                    visionContentClassifyAdapter.selectedPos = classifyList.indexOf(stringMap);
                    // The temperament and lyrics tabs get the multi-select tip, whatever their
                    // index; the other tabs get the single-select tip.
                    if (isMultiSelectClassify(visionContentClassifyAdapter.selectedPos)) {
                        binding.noResultTipTv.setText(getString(R.string.no_image_result_tip));
                    } else {
                        binding.noResultTipTv.setText(getString(R.string.no_image_result_single_tip));
                    }
                }
            });
        }
        visionContentClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            onClassifyClickItem(position);
        });
        visionContentClassifyAdapter.bindToRecyclerView(binding.classifyRecyclerView);
        //内容列表
        binding.contentViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        binding.contentViewpager.setMultiScreen(0.65f);
        binding.contentViewpager.setItemRatio(1.0d);
        binding.contentViewpager.setRatio(2.0f);
        binding.contentViewpager.setMaxHeight(500);
        binding.contentViewpager.setAutoMeasureHeight(true);
        visionContentUltraPagerAdapter = new VisionContentUltraPagerAdapter(contentList);

        //点击内容
        visionContentUltraPagerAdapter.setOnItemClickListener(position -> {
            onClickContentPagerItem(position);
        });

        //点击删除
        visionContentUltraPagerAdapter.setOnDeleteBtnClickListener(position -> {
            new AlertDialog.Builder(mainService.mainActivity).setTitle(getString(R.string.is_delete_ai_image)).setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss()).setPositiveButton(getString(R.string.button_sure_default), (dialog, which) -> {
                dialog.dismiss();
                deleteAiImage(position);
            }).create().show();
        });

        binding.contentViewpager.setAdapter(visionContentUltraPagerAdapter);
        binding.contentViewpager.setPageTransformer(false, new VisionContentScaleTransformer());
        binding.contentViewpager.setInfiniteLoop(false);
        binding.contentViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //停止全部可以播放的视频，然后播放目前选中的视频
                visionContentUltraPagerAdapter.closeAllVideos();
                visionContentUltraPagerAdapter.playVideosAtItem(position);
                // For a host, every page change sends the shown item's img to the device found by
                // the uuid argument as a preview.
                if (getArguments().getBoolean("isHost")) {
                    MainVisionFragment.previewAudioBackgroundToMG100(MainVisionFragment.getDeviceByUUid(getArguments().getString("uuid")), contentList.get(position).getImg());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Saving needs at least one result. When a schemeName argument exists, it uploads under
        // that name with no dialog; otherwise it asks for a name.
        binding.saveBtn.setOnClickListener(v -> {
            // 将合成结果上传到服务器
            // 弹窗输入方案名称
            if (resultList.size() == 0) {
                mainService.mainActivity.showToast(getString(R.string.please_select_content_first));
                return;
            }
            if (!getArguments().getString("schemeName", "").equals("")) {
                uploadSelectedContent(getArguments().getString("schemeName", ""));
                return;
            }
            LinearLayout layout = new LinearLayout(mainService.mainActivity);
            layout.setOrientation(LinearLayout.VERTICAL);
            EditText nameEt = new EditText(mainService.mainActivity);
            if (!getArguments().getString("", "schemeName").equals("")) {
                nameEt.setText(getArguments().getString("schemeName", ""));
            }
            nameEt.setHint(getString(R.string.input_plan_name));
            // Names are capped at 20 characters by the filter.
            nameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            nameEt.setPadding(MyToolsUtil.dip2px(mainService.mainActivity, 32), MyToolsUtil.dip2px(mainService.mainActivity, 16), MyToolsUtil.dip2px(mainService.mainActivity, 32), MyToolsUtil.dip2px(mainService.mainActivity, 16));
            TextView tipTv = new TextView(mainService.mainActivity);
            tipTv.setTextColor(Color.parseColor("#ADADAD"));
            tipTv.setText(getString(R.string.scheme_name_out_size_limt_rule));
            tipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tipTv.setPadding(MyToolsUtil.dip2px(mainService.mainActivity, 10), MyToolsUtil.dip2px(mainService.mainActivity, 4), 0, 0);
            layout.addView(nameEt);
            layout.addView(tipTv);
            new AlertDialog.Builder(mainService.mainActivity).setTitle(getString(R.string.create_plan)).setView(layout).setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).setPositiveButton(R.string.button_sure_default, (dialog, which) -> {
                dialog.dismiss();
                // A blank or whitespace-only name aborts silently. Otherwise the name is uploaded
                // untrimmed; only this check trims.
                if (nameEt.getText().toString().trim().equals("")) {
                    return;
                }
                uploadSelectedContent(nameEt.getText().toString());
            }).create().show();
        });
        // Clears the selection but keeps the loaded content and the cache. Each content item's
        // flag is reset, so after the refresh the pager draws them all unselected.
        binding.resetBtn.setOnClickListener(v -> {
            //清除已选的
            resultList.clear();
            resultIndicatorList.clear();
            binding.resultViewpager.refresh();
            resultIndicatorAdapter.notifyDataSetChanged();
            contentList.forEach(visonAiImageResultBean_DataDTO -> {
                visonAiImageResultBean_DataDTO.setSelected(false);
            });
            binding.contentViewpager.refresh();
            // Posted so it runs after the refresh lays out. A one-pixel fake drag makes ViewPager
            // run a scroll pass, which applies the page transformer to the refreshed pages.
            // Exceptions, such as one thrown when no fake drag could begin, are ignored.
            binding.contentViewpager.post(() -> {
                try{
                    binding.contentViewpager.getViewPager().beginFakeDrag();
                    binding.contentViewpager.getViewPager().fakeDragBy(-1);
                    binding.contentViewpager.getViewPager().endFakeDrag();
                }catch (Exception e){
                }
            });
            // One second later the pager returns to the first content item.
            handler.postDelayed(() -> {
                binding.contentViewpager.setCurrentItem(0);
            }, 1000);

        });
        // Initial fetch for the preselected tab. The delayed preview below only fires if content
        // has arrived within one second.
        getVisionContentByClassify(visionContentClassifyAdapter.selectedPos);
        handler.postDelayed(() -> {
            if (contentList.size() != 0 && getArguments().getBoolean("isHost")) {
                MainVisionFragment.previewAudioBackgroundToMG100(MainVisionFragment.getDeviceByUUid(getArguments().getString("uuid")), contentList.get(binding.contentViewpager.getCurrentItem()).getImg());
            }

        }, 1000);
    }

    /**
     * Clears the shown content and stops its videos, then requests the tab's items using its key
     * as a string, for example "1" for wallpaper. On success the data is cached under that key and
     * shown through updateContentList, and onContentListLoaded later hides the loading dialog. On
     * failure the dialog is hidden and the content stays empty.
     */
    private void getVisionContentByClassify(int position) {
        contentList.clear();
        binding.contentViewpager.refresh();
        // The adapter is created in initViews, so this guards calls made before it exists.
        if (visionContentUltraPagerAdapter!=null)
         visionContentUltraPagerAdapter.closeAllVideos();
        mainService.mainActivity.showLoadingDialog(getString(R.string.loading));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getVisionInfo(new ArrayList<>(classifyList.get(position).keySet()).get(0) + ""), new ModelListener() {
            @Override
            public void onFailed(String s) {
                mainService.mainActivity.hideLoadingDialog();
                Log.e("test", "getUserCollects1f:" + s);
            }

            @Override
            public void onSuccess(String s) {
                VisonAiImageResultBean visonAIImageResultBean = gson.fromJson(s, VisonAiImageResultBean.class);
                if (visonAIImageResultBean.getCode() == 30003 && mainService.mainActivity != null) {
                    mainService.mainActivity.outTimeLogin(false);
                }
                if (visonAIImageResultBean.isSuccess()) {
                    // Caches the result under the key of the position passed in, even if another
                    // tab was chosen while the request was running.
                    classifyContentList.put(new ArrayList<>(classifyList.get(position).keySet()).get(0), visonAIImageResultBean.getData());
                    updateContentList(visonAIImageResultBean.getData());
                } else {
                    mainService.mainActivity.hideLoadingDialog();
                }
            }
        });
    }

    /**
     * --------------------------------------事件回调和处理
     *
     * @param msgId
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msgId) {
        // Reloads tab 0's content when it is selected. Otherwise its cache entry is dropped, so it
        // is fetched again the next time tab 0 is selected.
        if (msgId.equals("update_ai_content")) {
            // Reloads the content of tab 0 when it is selected. Otherwise its cache entry is
            // dropped, so it is fetched again when tab 0 is next selected.
            if (visionContentClassifyAdapter.selectedPos == 0) {
                getVisionContentByClassify(0);
            } else {
                classifyContentList.remove(new ArrayList<>(classifyList.get(0).keySet()).get(0));
            }
            return;
        }
        // Matches only the back event built from this class's fully qualified name.
        if ((("onBackPressed" + this.getClass().getName()).equals(msgId))) {
            binding.backBtn.performClick();
            return;
        }
        // Expects "close_ai_content_with_select:" followed by a numeric id; parseInt throws
        // otherwise. The return inside the lambda ends only that item's step, so every item with
        // that id in the current content is toggled.
        if (msgId.contains("close_ai_content_with_select:")) {
            String idStr = msgId.replace("close_ai_content_with_select:", "");
            int id = Integer.parseInt(idStr);
            contentList.forEach(visonAiImageResultBean_DataDTO -> {
                if (visonAiImageResultBean_DataDTO.getId() == id) {
                    onClickContentPagerItem(contentList.indexOf(visonAiImageResultBean_DataDTO));
                    return;
                }
            });
            return;
        }
        if (msgId.equals("changeIsWatingCreatingVideo")) {
            isWatingCreatingVideo = true;
            return;
        }
    }


    /**
     * 删除AI图片
     *
     * @param position
     */
    private void deleteAiImage(int position) {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        // Deletes on the server first; local lists change only after a successful reply.
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).deleteAiImage(contentList.get(position).getId()), new ModelListener() {
            @Override
            public void onFailed(String s) {
                Log.e("test", "getUserCollects1f:" + s);
                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showToast(getString(R.string.fail_to_delete));
            }

            @Override
            public void onSuccess(String s) {
                ResopneBean resopneBean = gson.fromJson(s, ResopneBean.class);
                if (resopneBean.getCode() == 30003 && mainService.mainActivity != null) {
                    mainService.mainActivity.outTimeLogin(false);
                }
                if (resopneBean.isSuccess()) {
                    // Deselects first, while the position still points at the item, so the item
                    // leaves resultList and the indicator count drops with it.
                    if (contentList.get(position).isSelected()) {
                        onClickContentPagerItem(position);
                    }
                    // Removes the item from the cache entry of the selected tab as well as from
                    // the local copy, so it does not come back when the tab is shown again.
                    classifyContentList.getOrDefault(new ArrayList<>(classifyList.get(visionContentClassifyAdapter.selectedPos).keySet()).get(0), new ArrayList<>()).remove(contentList.get(position));
                    contentList.remove(position);
                    binding.contentViewpager.refresh();
                    binding.contentViewpager.post(() -> {
                        try {
                            binding.contentViewpager.getViewPager().beginFakeDrag();
                            binding.contentViewpager.getViewPager().fakeDragBy(-1);
                            binding.contentViewpager.getViewPager().endFakeDrag();
                        } catch (Exception e) {
                        }
                    });
                    mainService.mainActivity.hideLoadingDialog();
                } else {
                    mainService.mainActivity.hideLoadingDialog();
                    mainService.mainActivity.showToast(resopneBean.getMessage());
                }
            }
        });
    }

    /**
     * 更新内容列表
     *
     * @param dataDTOList
     */
    private void updateContentList(List<VisonAiImageResultBean.DataDTO> dataDTOList) {
        // addAll copies references, so contentList and the cache share the same item objects.
        // Selected flags set here therefore survive in the cache across tab switches, and
        // onContentListLoaded relies on that.
        contentList.clear();
        contentList.addAll(dataDTOList);
        binding.contentViewpager.refresh();
        binding.contentViewpager.post(() -> {
            try {
                binding.contentViewpager.getViewPager().beginFakeDrag();
                binding.contentViewpager.getViewPager().fakeDragBy(-1);
                binding.contentViewpager.getViewPager().endFakeDrag();
            } catch (Exception e) {
            }
        });
        // The 300 ms delay gives the pager time to lay out before page 0 plays and selections are
        // restored.
        handler.postDelayed(() -> {
            onContentListLoaded(); //通知列表中的图片已填充完毕，初始化指示列表
        }, 300);
    }

    /**
     * 上传选中后的内容
     *
     * @param schemeName
     */
    private void uploadSelectedContent(String schemeName) {
        // Builds the JSON body: device uuid, platform terraceType, a fixed type of "4", and the
        // name. With a schemeId argument the id is sent to edit that scheme; otherwise isDefault
        // is 1.
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        Map<String, Object> data = new HashMap();
        data.put("facilityCode", getArguments().getString("uuid"));
        data.put("terraceType", platformList.get(platfromAdatper.selectedPos).getTerraceType());
        data.put("type", "4");
        data.put("schemeName", schemeName);
        if (getArguments().getInt("schemeId", -1) != -1) {
            data.put("id", getArguments().getInt("schemeId"));
        } else {
            data.put("isDefault", 1);
        }
        // selectId is a field because the anonymous Consumer below cannot reassign a local
        // variable. It is reset on every call. Example: results with ids 12 then 7 give "12,7".
        selectId = "";
        resultList.forEach(new Consumer<VisonAiImageResultBean.DataDTO>() {
            @Override
            public void accept(VisonAiImageResultBean.DataDTO dataDTO) {
                if (selectId.equals("")) {
                    selectId += dataDTO.getId();
                } else {
                    selectId += "," + dataDTO.getId();
                }
            }
        });
        data.put("selectId", selectId);
        LogUtils.e("uploadSelectedContent:" + gson.toJson(data));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).uploadVisualInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(data))), new ModelListener() {
            @Override
            public void onFailed(String s) {
                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showToast(s);
            }

            @Override
            public void onSuccess(String s) {
                ResopneBean resopneBean = gson.fromJson(s, ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                mainService.mainActivity.hideLoadingDialog();
                // On success, two events tell other screens to refresh, and the back click then
                // closes this fragment.
                if (resopneBean.isSuccess()) {
                    EventBus.getDefault().post("updateVisionAdvanceSettingList");
                    EventBus.getDefault().post("update_main_vision_datas");
                    binding.backBtn.performClick();
                } else {
                    mainService.mainActivity.showToast(resopneBean.getMessage());
                }
            }
        });
    }


    //配置分离列表
    public void setupClassifyList(boolean isInstrument) {
        // Tabs are ordered temperament (6), lyrics (5, skipped for instrument), wallpaper (1),
        // atmosphere (2). Example: instrument keys are [6,1,2], so index 1 is wallpaper; otherwise
        // it is lyrics. Because indices shift, the code tests keys, not positions.
        classifyList.clear();
        Map<Integer, String> temperamentMap = new HashMap<>();//气质
        temperamentMap.put(6, getString(R.string.temperament));
        classifyList.add(temperamentMap);
        if (!isInstrument) {
            Map<Integer, String> lyricsMap = new HashMap<>();//歌词
            lyricsMap.put(5, getString(R.string.lyrics));
            classifyList.add(lyricsMap);
        }
        Map<Integer, String> wallpaperMap = new HashMap<>();//墙纸
        wallpaperMap.put(1, getString(R.string.wallpaper));
        classifyList.add(wallpaperMap);
        Map<Integer, String> atImgMap = new HashMap<>();//气氛
        atImgMap.put(2, getString(R.string.atmosphere));
        classifyList.add(atImgMap);
        if (visionContentClassifyAdapter != null) {
            visionContentClassifyAdapter.notifyDataSetChanged();
        }
    }

    //平台列表适配器
    public static class PlatfromAdatper extends BaseQuickAdapter<GetAuthenticationResultBean.DataDTO.ListDTO, BaseViewHolder> {

        /**
         * Index of the highlighted platform; convert compares each row's adapter position against
         * it to set the checkbox visibility.
         */
        public int selectedPos = 0;

        public PlatfromAdatper(int layoutResId, @Nullable List<GetAuthenticationResultBean.DataDTO.ListDTO> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, GetAuthenticationResultBean.DataDTO.ListDTO item) {
            //显示平台头像
            Glide.with(helper.getView(R.id.logo_img).getContext()).load(item.getLogoUrl()).into((ImageView) helper.getView(R.id.logo_img));
            helper.setGone(R.id.checkbox_img, helper.getAdapterPosition() == selectedPos);
        }
    }

    String selectId = "";//内容被选中的id

    /**
     * 点击内容分离列表
     *
     * @param position
     */
    private void onClassifyClickItem(int position) {
        // Reselecting the current tab does nothing. A new tab updates the tip, clears results and
        // indicators but not the item flags, then shows cached content or fetches it.
        if (visionContentClassifyAdapter.selectedPos == position) {
            return;
        }
        visionContentClassifyAdapter.selectedPos = position;
        if (isMultiSelectClassify(visionContentClassifyAdapter.selectedPos)) {
            binding.noResultTipTv.setText(getString(R.string.no_image_result_tip));
        } else {
            binding.noResultTipTv.setText(getString(R.string.no_image_result_single_tip));
        }
        visionContentClassifyAdapter.notifyDataSetChanged();
        //清空部分数据
        resultList.clear();
        resultIndicatorList.clear();
        binding.resultViewpager.refresh();
        resultIndicatorAdapter.notifyDataSetChanged();
        // While waiting for a video to be created, tab 0 always bypasses the cache.
        if (isWatingCreatingVideo && visionContentClassifyAdapter.selectedPos == 0) {
            getVisionContentByClassify(position);
            return;
        }
        if (classifyContentList.containsKey(new ArrayList<>(classifyList.get(position).keySet()).get(0))) {
            updateContentList(classifyContentList.get(new ArrayList<>(classifyList.get(position).keySet()).get(0)));
        } else {
            getVisionContentByClassify(position);
        }
    }

    /**
     * 点击内容列表，选取或取消选取
     *
     * @param position
     */
    private void onClickContentPagerItem(int position) {
        // Toggles one item. Any exception, such as an out-of-range position from a stale event,
        // aborts silently.
        try {
            if (contentList.get(position).isSelected()) {
                //已选取了,就取消选取
                resultList.remove(contentList.get(position));
                // Drops the last indicator so its size again equals resultList's.
                resultIndicatorList.remove(resultIndicatorList.size() - 1);
                contentList.get(position).setSelected(false);
            } else {
                // The temperament and lyrics tabs append to the results. Any other tab replaces
                // them, so at most one result stays selected.
                if (isMultiSelectClassify(visionContentClassifyAdapter.selectedPos)) { //气质和歌词分类可多选
                    resultList.add(contentList.get(position));
                    resultIndicatorList.add(resultIndicatorList.size());
                } else {
                    //单选
                    resultList.clear();
                    resultList.add(contentList.get(position));
                    resultIndicatorList.clear();
                    resultIndicatorList.add(0);
                    contentList.forEach(visonAiImageResultBean_DataDTO -> {
                        visonAiImageResultBean_DataDTO.setSelected(false);
                    });
                }
                // The flag is set after the branch above, so the single-select clearing loop does
                // not undo it.
                contentList.get(position).setSelected(true);
            }
            binding.resultViewpager.refresh();
            resultIndicatorAdapter.notifyDataSetChanged();
            binding.contentViewpager.refresh();
            binding.contentViewpager.post(() -> {
                try {
                    binding.contentViewpager.getViewPager().beginFakeDrag();
                    binding.contentViewpager.getViewPager().fakeDragBy(-1);
                    binding.contentViewpager.getViewPager().endFakeDrag();
                } catch (Exception e) {
                }
            });

            if (binding.contentViewpager.getViewPager().getCurrentItem() != position) {
                binding.contentViewpager.setCurrentItem(position);
            }
            // Jumps to the newest result, and 300 ms later its video plays.
            binding.resultViewpager.setCurrentItem(resultList.size() - 1);
            if (resultList.size() > 0) {
                handler.postDelayed(() -> {
                    playLastResultVideo();
                }, 300);
            }
            ///直接播放可播放的视频
            visionContentUltraPagerAdapter.closeAllVideos();
            visionContentUltraPagerAdapter.playVideosAtItem(position);
        } catch (Exception e) {
        }
    }

    //气质(6)和歌词(5)分类可多选
    private boolean isMultiSelectClassify(int position) {
        // Decides by key, so the rule holds whether or not the lyrics tab is present.
        int key = new ArrayList<>(classifyList.get(position).keySet()).get(0);
        return key == 6 || key == 5;
    }

    //播放最后一个选中内容的视频
    private void playLastResultVideo() {
        resultPagerAdapter.closeAllVideos();
        // Plays the video at the last result index.
        resultPagerAdapter.playVideosAtItem(resultList.size() - 1);
    }

    //通知列表中的图片已填充完毕
    //尝试初始化其他资源
    private void onContentListLoaded() {
        // Plays page 0 and hides the loading dialog shown by a fetch.
        visionContentUltraPagerAdapter.closeAllVideos();
        visionContentUltraPagerAdapter.playVideosAtItem(0);
        mainService.mainActivity.hideLoadingDialog();
        // On the first load only, the "ids" argument is read as a JSON integer array, for example
        // "[12,7]". Each matching item is clicked after a delay of its idList index times 10 ms,
        // so 12 goes at 0 ms and 7 at 10 ms, and results follow the saved order.
        if (!initedLastResult) { // 自动选中上次选中的图片
            initedLastResult = true;
            String ids = getArguments().getString("ids", "");
            if (!TextUtils.isEmpty(ids)) {
                List<Integer> idList = gson.fromJson(ids, new TypeToken<List<Integer>>() {
                }.getType());
                if (idList != null && idList.size() != 0) {
                    contentList.forEach(visonAiImageResultBean_DataDTO -> {
                        if (idList.contains(visonAiImageResultBean_DataDTO.getId())) {
                            handler.postDelayed(() -> {
                                onClickContentPagerItem(contentList.indexOf(visonAiImageResultBean_DataDTO));
                            }, idList.indexOf(visonAiImageResultBean_DataDTO.getId()) * 10);
                        }
                    });
                }
            }
        } else {
            // On later loads, items whose shared flag is still set are cleared and then clicked
            // again, rebuilding resultList. The counter is read while scheduling but grows only
            // when the runnables run, so each one is scheduled at 10 ms and they run in list
            // order.
            AtomicInteger integer = new AtomicInteger(1);
            contentList.forEach(visonAiImageResultBean_DataDTO -> {
                if (visonAiImageResultBean_DataDTO.isSelected()) {
                    visonAiImageResultBean_DataDTO.setSelected(false);
                    handler.postDelayed(() -> {
                        onClickContentPagerItem(contentList.indexOf(visonAiImageResultBean_DataDTO));
                        integer.getAndIncrement();
                    }, integer.get() * 10);
                }
            });
        }
        // Previews the current page on the host's device once the content is in place.
        if (getArguments().getBoolean("isHost") && contentList.size() != 0) {
            MainVisionFragment.previewAudioBackgroundToMG100(MainVisionFragment.getDeviceByUUid(getArguments().getString("uuid")), contentList.get(binding.contentViewpager.getCurrentItem()).getImg());
        }
    }

    @Override
    public void onDestroyView() {
        // Stops both pagers' videos and cancels the preview for the uuid device, whether or not
        // this view was the host.
        super.onDestroyView();
        if (resultPagerAdapter != null) {
            resultPagerAdapter.closeAllVideos();
        }
        if (visionContentUltraPagerAdapter != null)
         visionContentUltraPagerAdapter.closeAllVideos();
        MainVisionFragment.cancelPreviewAudioBackgroundToMG100(MainVisionFragment.getDeviceByUUid(getArguments().getString("uuid")));
    }
}
