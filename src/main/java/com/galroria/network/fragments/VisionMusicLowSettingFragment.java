/*
 * Lets the user choose vision content for one device, category by category, and collects the picks
 * in a result pager that can then be uploaded. Setup waits until the service connects: initViews
 * then builds four category tabs keyed by numeric type ids, a content pager filled by
 * getVisionContentByClassify, and a result pager with an indicator. Downloaded lists are cached
 * per type id in classifyContentList. Taps go through onClickContentPagerItem, which keeps the
 * content selection flags, resultList and resultIndicatorList in step. EventBus strings trigger
 * refreshes, back navigation and remote selection, and when the "isHost" argument is true the
 * current content image is previewed to the device found by the "uuid" argument.
 */
package com.galroria.network.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.AiRoleIndicatorAdapter;
import com.galroria.network.adapters.VisionContentClassifyAdapter;
import com.galroria.network.adapters.VisionContentUltraPagerAdapter;
import com.galroria.network.adapters.VisionResultUltraPagerAdapter;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.VisonAiImageResultBean;
import com.galroria.network.customViews.VisionContentScaleTransformer;
import com.galroria.network.databinding.FragmentVisonMusicLowSettingBinding;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;
import com.tmall.ultraviewpager.UltraViewPager;

import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisionMusicLowSettingFragment extends BaseFragment<FragmentVisonMusicLowSettingBinding> {
    /**
     * Its selectedPos is the current tab index; it decides whether several items may be picked and
     * which empty-result tip text is shown.
     */
    VisionContentClassifyAdapter visionContentClassifyAdapter;
    VisionResultUltraPagerAdapter resultPagerAdapter;
    VisionContentUltraPagerAdapter visionContentUltraPagerAdapter;
    /**
     * Each entry is a one-key map from category type id to tab label. The key is what the request
     * sends and what the cache uses, and list order fixes tab positions 0 to 3.
     */
    List<Map<Integer,String>> classifyList=new ArrayList<>();
    /**
     * Items shown in the result pager, in the order they were picked; resultIndicatorList is kept
     * at the same size.
     */
    List<VisonAiImageResultBean.DataDTO> resultList=new ArrayList<>();
    /**
     * Downloaded content per category type id, so returning to a tab can skip the network call.
     */
    Map<Integer,List<VisonAiImageResultBean.DataDTO>> classifyContentList=new HashMap<>();
    /**
     * The same list object is handed to the content pager adapter, so every change here is
     * followed by refresh() on the pager.
     */
    List<VisonAiImageResultBean.DataDTO> contentList=new ArrayList<>();

    AiRoleIndicatorAdapter resultIndicatorAdapter;
    /**
     * One entry per result item; the values are only running counts 0..n-1, so which entry is
     * removed makes no difference.
     */
    List<Integer> resultIndicatorList=new ArrayList<>();

    String visionType="";
    //上个结果只加载一次
    boolean initedLastResult=false;
    /**
     * Set only by the "changeIsWatingCreatingVideo" event; once true, choosing tab 0 always
     * downloads again instead of using the cache.
     */
    boolean isWatingCreatingVideo=false;
    public VisionMusicLowSettingFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater,R.layout.fragment_vison_music_low_setting,container);
        // Without a "visionType" argument this falls back to "3", which matches none of the tab
        // keys 6, 5, 1 and 2, so the adapter keeps its own default selectedPos.
        visionType = getArguments().getString("visionType","3");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both adapters are created in initViews, which runs only after the service connects, so
        // either may still be null when the view is destroyed.
        if(resultPagerAdapter!=null){
            resultPagerAdapter.closeAllVideos();
        }
        if(visionContentUltraPagerAdapter!=null){
            visionContentUltraPagerAdapter.closeAllVideos();
        }
        // Ends any content preview that the page-change listener or onContentLoaded started on the
        // device.
        MainVisionFragment.cancelPreviewAudioBackgroundToMG100(MainVisionFragment.getDeviceByUUid(getArguments().getString("uuid")));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String flag){
        if(flag.equals("update_ai_content")){
            //刷新内容图片列表
            // Another selected category keeps its content; category 0 is then fetched again
            // when it is next selected.
            if(visionContentClassifyAdapter.selectedPos==0){
                getVisionContentByClassify(0);
            }else{
                classifyContentList.remove(new ArrayList<>(classifyList.get(0).keySet()).get(0));
            }
        }else if(flag.equals("onBackPressed"+getClass().getName())){
            binding.backBtn.performClick();
        }else if(flag.contains("close_ai_content_with_select:")){
            // The text after the prefix is parsed as a content id, and the matching item in the
            // current contentList is toggled as if tapped; for example,
            // "close_ai_content_with_select:42" toggles the item with id 42. Text that is not a
            // number throws NumberFormatException.
            int select=Integer.parseInt(flag.replace("close_ai_content_with_select:",""));
            contentList.forEach(dataDTO -> {if(dataDTO.getId()==select){onClickContentPagerItem(contentList.indexOf(dataDTO));}});
        }else if(flag.equals("changeIsWatingCreatingVideo")){
            isWatingCreatingVideo=true;
        }
    }

    @Override
    public void onServiceConnected() {
        // initViews uses mainService and its activity, so it runs here rather than in
        // onCreateView.
        initViews();
    }

    private void initViews() {
        // Hides the sliding bar while this screen is open; the back button reverses both steps.
        UIApplication.isCanShowSlideBar=false;
        mainService.mainActivity.hideSlidingBar(55);

        binding.backBtn.setOnClickListener(v -> {
            // Back removes this fragment, drops its name from the activity's list and restores the
            // bottom layout and the sliding bar. It also runs after a successful save and on the
            // back event.
            mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(VisionMusicLowSettingFragment.this).commit();
            mainService.mainActivity.fragmentNameList.remove("VisionMusicLowSettingFragment");
            mainService.mainActivity.setShowBottomLayout();
            UIApplication.isCanShowSlideBar=true;
            mainService.mainActivity.showSlidingBar(55);
        });

        //**************init result ultrapager adapter
        binding.resultViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        resultPagerAdapter=new VisionResultUltraPagerAdapter(resultList);
        binding.resultViewpager.setAdapter(resultPagerAdapter);
        binding.resultViewpager.setInfiniteRatio(100);
        binding.resultViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator on the shown page and plays only that result item's videos.
                resultIndicatorAdapter.setCurrentGalleryPosition(position);
                resultPagerAdapter.closeAllVideos();
                resultPagerAdapter.playVideosAtItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //结果指示器
        resultIndicatorAdapter=new AiRoleIndicatorAdapter(R.layout.ai_role_indicator_item_view,resultIndicatorList,0,AiRoleIndicatorAdapter.VISION_VIEW_PAGE);
        binding.resultIndicatorView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        binding.resultIndicatorView.setAdapter(resultIndicatorAdapter);


        //****************init content logic
        binding.classifyRecyclerView.setLayoutManager(new LinearLayoutManager(mainService.mainActivity,LinearLayoutManager.HORIZONTAL, false));
        // Tab positions 0..3 map to type ids 6, 5, 1 and 2; only positions 0 and 1 allow several
        // picks.
        Map<Integer,String> classify1=new HashMap<>();
        classify1.put(6,getString(R.string.temperament));
        Map<Integer,String> classify2=new HashMap<>();
        classify2.put(5,getString(R.string.lyrics));
        Map<Integer,String> classify3=new HashMap<>();
        classify3.put(1,getString(R.string.wallpaper));
        Map<Integer,String> classify4=new HashMap<>();
        classify4.put(2,getString(R.string.atmosphere));
        classifyList.add(classify1);
        classifyList.add(classify2);
        classifyList.add(classify3);
        classifyList.add(classify4);
        visionContentClassifyAdapter=new VisionContentClassifyAdapter(R.layout.vision_content_classify_item_view,classifyList);
        if(!visionType.equals("")){
            // Selects the tab whose key equals visionType; for example, "5" selects position 1 and
            // shows the multi-image tip. A visionType that is not a number makes parseInt throw.
            classifyList.forEach(stringObjectMap -> {
                if(stringObjectMap.containsKey(Integer.parseInt(visionType))){
                    visionContentClassifyAdapter.selectedPos=classifyList.indexOf(stringObjectMap);

                    int selectPos=visionContentClassifyAdapter.selectedPos;
                    if(selectPos==0||selectPos==1){
                        binding.noResultTipTv.setText(getString(R.string.no_image_result_tip));
                    }else{
                        binding.noResultTipTv.setText(getString(R.string.no_image_result_single_tip));
                    }
                }
            });
        }
        visionContentClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the current tab again returns early, so its content and result are kept.
            if(visionContentClassifyAdapter.selectedPos==position)return;
            visionContentClassifyAdapter.selectedPos=position;
            int selectPos=visionContentClassifyAdapter.selectedPos;
            if(selectPos==0||selectPos==1){
                binding.noResultTipTv.setText(getString(R.string.no_image_result_tip));
            }else{
                binding.noResultTipTv.setText(getString(R.string.no_image_result_single_tip));
            }
            visionContentClassifyAdapter.notifyDataSetChanged();

            //清空结果图片
            resultList.clear();
            // Picks from one category are not carried into another. Cached items keep their
            // isSelected flags, though, so when a tab is shown again, onContentLoaded re-adds the
            // items that were picked there.
            resultIndicatorList.clear();
            binding.resultViewpager.refresh();
            resultIndicatorAdapter.notifyDataSetChanged();

            // While a video is being created, tab 0 is downloaded again so new items appear; other
            // tabs use the cache when it has their type id.
            if(isWatingCreatingVideo&&visionContentClassifyAdapter.selectedPos==0){
                getVisionContentByClassify(position);
            }else{
                if (classifyContentList.containsKey(new ArrayList<>(classifyList.get(position).keySet()).get(0))) {
                    // A cache hit goes through updateContentList, the same path as a finished
                    // download, minus the request and loading dialog.
                    updateContentList(classifyContentList.get(new ArrayList<>(classifyList.get(position).keySet()).get(0)));
                } else {
                    getVisionContentByClassify(position);
                }
            }
        });
        visionContentClassifyAdapter.bindToRecyclerView(binding.classifyRecyclerView);

        binding.contentViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        binding.contentViewpager.setMultiScreen(0.65f);
        binding.contentViewpager.setItemRatio(1.0);
        binding.contentViewpager.setRatio(2f);
        binding.contentViewpager.setMaxHeight(500);
        binding.contentViewpager.setAutoMeasureHeight(true);
        visionContentUltraPagerAdapter = new VisionContentUltraPagerAdapter(contentList);
        // Tapping a page toggles its selection; the delete button asks for confirmation first.
        visionContentUltraPagerAdapter.setOnItemClickListener(position -> onClickContentPagerItem(position));
        visionContentUltraPagerAdapter.setOnDeleteBtnClickListener(position -> showDeleteDialog(position));
        binding.contentViewpager.setAdapter(visionContentUltraPagerAdapter);
        binding.contentViewpager.setPageTransformer(false, new VisionContentScaleTransformer());
        binding.contentViewpager.setInfiniteLoop(false);
        binding.contentViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops every content video before playing the newly shown page, so only one page
                // plays.
                visionContentUltraPagerAdapter.closeAllVideos();
                visionContentUltraPagerAdapter.playVideosAtItem(position);
                //主机时，把当前内容预览给到device
                if(getArguments().getBoolean("isHost"))
                MainVisionFragment.previewAudioBackgroundToMG100(MainVisionFragment.getDeviceByUUid(getArguments().getString("uuid")),contentList.get(position).getImg());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        binding.saveBtn.setOnClickListener(v -> {
            // On success the upload posts a refresh event and closes this screen.
            uploadSelectedContent();
        });

        //还原默认显示
        binding.resetBtn.setOnClickListener(v -> {
            // Reset empties the result and clears every content flag, but keeps the loaded content
            // and the cache.
            resultList.clear();
            resultIndicatorList.clear();
            binding.resultViewpager.refresh();
            resultIndicatorAdapter.notifyDataSetChanged();

            contentList.forEach(dataDTO -> dataDTO.setSelected(false));
            binding.contentViewpager.refresh();

            // Posting runs the fake drag after the refresh has been laid out; one second later the
            // pager goes back to the first page.
            binding.contentViewpager.post(() -> {
               nudgeContentPagerOnReset();
            });
            handler.postDelayed(() -> resetContentPage(),1000);
        });

        // The first load uses the tab chosen from visionType. After one second the current item is
        // previewed to the device if this is the host.
        getVisionContentByClassify(visionContentClassifyAdapter.selectedPos);
        handler.postDelayed(() -> previewCurrentContent(),1000);
    }

    private void nudgeContentPagerOnReset() {
        // Drags the inner ViewPager by one pixel and ends the drag at once. ViewPager throws
        // IllegalStateException if fakeDragBy runs with no fake drag in progress, for example when
        // beginFakeDrag refused because the user is dragging; any such exception is ignored.
        try{
            binding.contentViewpager.getViewPager().beginFakeDrag();
            binding.contentViewpager.getViewPager().fakeDragBy(-1);
            binding.contentViewpager.getViewPager().endFakeDrag();
        }catch(Exception e){

        }
    }

    private void resetContentPage() {
        binding.contentViewpager.setCurrentItem(0);
    }

    //主机时，把当前内容预览给到device
    private void previewCurrentContent() {
        // The size check stops getCurrentItem from indexing an empty list when content has not
        // arrived within the second.
        if(contentList.size()!=0&&getArguments().getBoolean("isHost")){
            MainVisionFragment.previewAudioBackgroundToMG100(MainVisionFragment.getDeviceByUUid(getArguments().getString("uuid")),contentList.get(binding.contentViewpager.getCurrentItem()).getImg());
        }
    }

    //根据分类获取视界内容
    private void getVisionContentByClassify(int position){
        // Empties the pager before the request so the old category's items never show under the
        // new tab.
        contentList.clear();
        binding.contentViewpager.refresh();
        if(visionContentUltraPagerAdapter!=null){
            visionContentUltraPagerAdapter.closeAllVideos();
        }
        mainService.mainActivity.showLoadingDialog(getString(R.string.loading));
        // Sends the tab's type id as text; for example, position 2 sends "1".
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getVisionInfo(new ArrayList<>(classifyList.get(position).keySet()).get(0) + ""), new ModelListener() {
            @Override
            public void onFailed(String errorMsg) {
                mainService.mainActivity.hideLoadingDialog();
                Log.e("test", "getUserCollects1f:" + errorMsg);
            }

            @Override
            public void onSuccess(String model) {
                    VisonAiImageResultBean bean =  gson.fromJson(model, VisonAiImageResultBean.class);
                    if(bean.getCode()==30003){
                        MainActivity mainActivity = mainService.mainActivity;
                        if (mainActivity != null) mainActivity.outTimeLogin(false);
                    }
                    if (bean.isSuccess()) {
                        // The list is cached under the type id and then shown. An unsuccessful
                        // result or a failed request only closes the loading dialog and leaves the
                        // pager empty.
                        classifyContentList.put(new ArrayList<>(classifyList.get(position).keySet()).get(0),bean.getData());
                        updateContentList(bean.getData());
                    } else {
                        mainService.mainActivity.hideLoadingDialog();
                    }
            }
        });
    }

    /**
     * Copies into contentList, so the cached list and the shown list are separate objects. After
     * 300 ms, onContentLoaded plays videos, closes the loading dialog and restores selections.
     */
    private void updateContentList(List<VisonAiImageResultBean.DataDTO> list) {
        contentList.clear();
        contentList.addAll(list);
        binding.contentViewpager.refresh();
        binding.contentViewpager.post(() -> {
            nudgeContentPagerOnUpdate();
        });
        handler.postDelayed(() -> onContentLoaded(),300);
    }

    /**
     * Same as the other nudges, but drags by three pixels.
     */
    private void nudgeContentPagerOnUpdate() {
        try{
            binding.contentViewpager.getViewPager().beginFakeDrag();
            binding.contentViewpager.getViewPager().fakeDragBy(-3);
            binding.contentViewpager.getViewPager().endFakeDrag();
        }catch(Exception e){

        }
    }

    private void onContentLoaded() {
        // The loading dialog is closed here, after the delayed refresh, for both the download path
        // and the cache path.
        visionContentUltraPagerAdapter.closeAllVideos();
        visionContentUltraPagerAdapter.playVideosAtItem(0);

        mainService.mainActivity.hideLoadingDialog();

        //打开时，选中上个结果图片
        if(!initedLastResult){
            initedLastResult=true;
            String ids=getArguments().getString("ids","");
            if(!TextUtils.isEmpty(ids)){
                //有指定图片
                List<Integer> selectIds=gson.fromJson(ids,new TypeToken<List<Integer>>(){}.getType());
                if(selectIds!=null&&selectIds.size()!=0){
                    contentList.forEach(dataDTO -> {
                        if(selectIds.contains(dataDTO.getId())){
                            handler.postDelayed(() -> {
                                onClickContentPagerItem(contentList.indexOf(dataDTO));
                            },selectIds.indexOf(dataDTO.getId())*10);//顺序添加
                        }
                    });
                }
            }
        }else{
            //改变分类
            //保持原来的选择
            AtomicInteger add = new AtomicInteger(1);
            // Flags are cleared first so that the delayed tap selects rather than deselects. add
            // only increments inside the delayed runnables, which run after forEach has posted
            // them all, so each delay is 10 ms. Handler runs equal delays in posting order, so
            // items are re-added in content-list order.
            contentList.forEach(dataDTO -> {
                if(dataDTO.isSelected()){
                    dataDTO.setSelected(false);
                    handler.postDelayed(() -> {
                        onClickContentPagerItem(contentList.indexOf(dataDTO));
                        add.getAndIncrement();
                    },(add.get()*10));//顺序添加
                }
            });
        }

        //主机时，把当前内容预览给到device
        if(getArguments().getBoolean("isHost")){
            if(contentList.size()!=0)
                MainVisionFragment.previewAudioBackgroundToMG100(MainVisionFragment.getDeviceByUUid(getArguments().getString("uuid")),contentList.get(binding.contentViewpager.getCurrentItem()).getImg());
        }
    }

    private void nudgeContentPagerOnClick() {
        try{
            binding.contentViewpager.getViewPager().beginFakeDrag();
            binding.contentViewpager.getViewPager().fakeDragBy(-1);
            binding.contentViewpager.getViewPager().endFakeDrag();
        }catch(Exception e){

        }
    }

    /**
     * Comma-joined ids of the result items, built by uploadSelectedContent.
     */
    String selectId="";
    private void uploadSelectedContent() {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        Map map=new HashMap();
        map.put("facilityCode",getArguments().getString("uuid"));
        map.put("type","3");
        // Reset before each build so a repeated save does not append. Results with ids 12 then 7
        // give "12,7", and an empty result sends "".
        selectId="";
        resultList.forEach(dataDTO -> {
            if(selectId.equals("")){
                selectId=dataDTO.getId()+"";
            }else{
                selectId+=","+dataDTO.getId();
            }
        });

        map.put("selectId",selectId);
        LogUtils.e("uploadSelectedContent:"+gson.toJson(map));
        // The body is the map as JSON with facilityCode, type and selectId.
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).uploadVisualInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map))), new ModelListener() {
            @Override
            public void onFailed(String errorMsg) {
                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showToast(errorMsg);
            }

            @Override
            public void onSuccess(String model) {
                ResopneBean bean = gson.fromJson(model, ResopneBean.class);
                // The response code is passed to handleNetRequestErro before the dialog closes,
                // whether or not the upload succeeded.
                MainActivity.handleNetRequestErro(mainService.mainActivity,bean.getCode(),false);
                mainService.mainActivity.hideLoadingDialog();
                if (bean.isSuccess()) {
                    //通知刷新视界数据
                    EventBus.getDefault().post("update_main_vision_datas");
                    // Leaving through the back button runs the same cleanup as a manual back.
                    binding.backBtn.performClick();
                } else {
                    mainService.mainActivity.showToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Toggles one content item. Deselecting removes it from the result and drops the last
     * indicator entry. On tabs 0 and 1, selecting appends; on other tabs it replaces the whole
     * selection: with A picked on tab 2, tapping B clears A's flag and the result becomes [B] with
     * indicator [0].
     */
    private void onClickContentPagerItem(int position){
        // Any exception, such as an out-of-range position from a restore or an event, ends the
        // method without a message.
        try{
            if(contentList.get(position).isSelected()){
                //总是能选中取消，不需要退回之前的
                    //取消选中
                    resultList.remove(contentList.get(position));
                    // Shrinks the indicator by one so its size keeps matching resultList.
                    resultIndicatorList.remove(resultIndicatorList.size()-1);
                    contentList.get(position).setSelected(false);
            }else{
                //选中
                //前两个分类可以多选，其余只能选中一个
                if(visionContentClassifyAdapter.selectedPos==0||visionContentClassifyAdapter.selectedPos==1){
                    //选中
                    contentList.get(position).setSelected(true);
                    resultList.add(contentList.get(position));
                    resultIndicatorList.add(resultIndicatorList.size());
                }else{
                    //取消选中
                    resultList.clear();
                    contentList.forEach(dataDTO -> dataDTO.setSelected(false));
                    //选中当前
                    contentList.get(position).setSelected(true);
                    resultList.add(contentList.get(position));
                    resultIndicatorList.clear();
                    resultIndicatorList.add(0);
                }
            }
            binding.resultViewpager.refresh();
            resultIndicatorAdapter.notifyDataSetChanged();

            binding.contentViewpager.refresh();
                binding.contentViewpager.post(() -> {
                    nudgeContentPagerOnClick();
                });

            // Taps from events or delayed restores may target another page, so the pager is moved
            // to it.
            if(binding.contentViewpager.getViewPager().getCurrentItem()!=position){
                binding.contentViewpager.setCurrentItem(position);
            }
            // Shows the most recently added result item.
            binding.resultViewpager.setCurrentItem(resultList.size()-1);
            // Only the first pick schedules the replay, 300 ms later, once the result page has
            // been built.
            if(resultList.size()==1){
            //等待完全生成后，顺序主动播放
                handler.postDelayed(() -> {
                    replayResultFirst();
                },300);
            }


            //关闭视频
            visionContentUltraPagerAdapter.closeAllVideos();
            //播放视频
            visionContentUltraPagerAdapter.playVideosAtItem(position);
        }catch(Exception e){

        }
    }

    /**
     * Plays the first result item's videos after stopping all the others.
     */
    private void replayResultFirst() {
        resultPagerAdapter.closeAllVideos();
        //播放视频
        resultPagerAdapter.playVideosAtItem(0);
    }

    private void showDeleteDialog(int position) {
        // Only the positive button deletes, using the position captured when the delete button was
        // tapped.
        new AlertDialog.Builder(mainService.mainActivity)
                .setTitle(getString(R.string.is_delete_ai_image))
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.button_sure_default), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteAiImage(position);
                    }
                }).create().show();
    }

    private void deleteAiImage(int position) {
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));
        // The same position indexes contentList again when the response arrives.
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).deleteAiImage(contentList.get(position).getId()), new ModelListener() {
            @Override
            public void onFailed(String errorMsg) {
                Log.e("test", "getUserCollects1f:" + errorMsg);
                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showToast(getString(R.string.fail_to_delete));
            }

            @Override
            public void onSuccess(String model) {
                ResopneBean bean =  gson.fromJson(model, ResopneBean.class);
                if(bean.getCode()==30003){
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) mainActivity.outTimeLogin(false);
                }
                if (bean.isSuccess()) {
                    //如果当前删除的是选中的，则自动取消
                    if(contentList.get(position).isSelected()){
                        onClickContentPagerItem(position);
                    }
                    VisonAiImageResultBean.DataDTO deleted=contentList.remove(position);
                    // contentList is a copy of the cached list, so the deleted object is also
                    // removed from every cached category list; otherwise a later tab switch would
                    // show it again.
                    classifyContentList.values().forEach(list -> { if(list!=null) list.remove(deleted); });
                    binding.contentViewpager.refresh();
                    binding.contentViewpager.post(() -> {
                        nudgeContentPagerOnSuccess();
                    });
                    // The dialog closes only after the pager refresh and nudge have been posted.
                    mainService.mainActivity.hideLoadingDialog();
                } else {
                    mainService.mainActivity.hideLoadingDialog();
                    mainService.mainActivity.showToast(bean.getMessage());
                }
            }
        });
    }

    private void nudgeContentPagerOnSuccess() {
        try{
            binding.contentViewpager.getViewPager().beginFakeDrag();
            binding.contentViewpager.getViewPager().fakeDragBy(-1);
            binding.contentViewpager.getViewPager().endFakeDrag();
        }catch(Exception e){

        }
    }
}
