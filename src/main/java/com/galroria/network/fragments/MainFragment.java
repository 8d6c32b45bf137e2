/*
 * Builds the home screen: five pages in a ViewPager, led by a Flutter view on the cached
 * "recommend_engine" and followed by music, AI role, vision and radio fragments. A horizontal
 * RecyclerView of tab labels mirrors the pager. setUiByPos is the shared sync point for swipes and
 * tab clicks: it stores the position on the main activity, moves the tab highlight, sets the
 * background, centers the tab and switches the page. The last tab position is restored on setup,
 * clamped to the valid range. showGuideDialog separately shows a three-page image guide that only
 * a tap on its last page closes.
 */
package com.galroria.network.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.MainTopTabAdapter;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.customViews.GestureAwareViewPager;
import com.galroria.network.databinding.FragmentMainBinding;

import io.flutter.adapter.LogUtils;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.RenderMode;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment<FragmentMainBinding> {
    public List<Fragment> fragmentList = new ArrayList<>();
    MainTopTabAdapter mainTopTabAdapter;
    AlertDialog guideToSelectAiDialog;

    @Override
    public void onServiceConnected() {
        initViews();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    boolean issavedInstanceStateNull = true;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        issavedInstanceStateNull = savedInstanceState == null;
        setContentView(inflater, R.layout.fragment_main, container);

        return binding.getRoot();
    }


    private void initViews() {
        if (getActivity() != null) {

            UIApplication app = (UIApplication) getActivity().getApplicationContext();
            // The engine must exist under the "recommend_engine" id before withCachedEngine builds
            // a fragment that looks it up by that id.
            app.ensureRecommendEngine();

            FlutterFragment recommendFlutterFragment = FlutterFragment
                    .withCachedEngine("recommend_engine")
                    .renderMode(RenderMode.texture)
                    .build();
            fragmentList.add(recommendFlutterFragment);
            fragmentList.add(new MainMusicFragment());
            fragmentList.add(new MainAiRoleFragment());
            fragmentList.add(new MainVisionFragment());
            fragmentList.add(new MainRadioFragment());
            GestureAwareViewPager.setInstance(binding.viewPager);
            // A limit of 4 with five pages keeps every page alive, so the Flutter view and the
            // other pages are not rebuilt on tab switches.
            binding.viewPager.setOffscreenPageLimit(4);

            List<String> modeLabel = new ArrayList<>();
            modeLabel.add(getString(R.string.home_recommend));
            modeLabel.add(getString(R.string.music));
            modeLabel.add("AI");
            modeLabel.add(getString(R.string.vision));
            modeLabel.add(getString(R.string.radio));

            // Tab labels are paired by index with fragmentList, so both lists must stay in the
            // same order.
            binding.tabRecyclerview.setLayoutManager(new LinearLayoutManager(mainService.mainActivity, LinearLayoutManager.HORIZONTAL, false));

            mainTopTabAdapter = new MainTopTabAdapter(R.layout.main_top_tab_item, modeLabel);
            mainTopTabAdapter.currentSelectedIndex = mainService.mainActivity.currentMainTopTabPosition;
            binding.tabRecyclerview.setAdapter(mainTopTabAdapter);

            mainTopTabAdapter.setOnItemClickListener(this::onTabItemClick);
            binding.viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList, modeLabel));

            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {

                    // Swipes land here; setUiByPos sees the pager already at this position and
                    // skips setCurrentItem, so there is no loop.
                    setUiByPos(position);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Clamps the stored position into 0..4, e.g. a stored 7 becomes 4 and -1 becomes 0,
            // overriding the unclamped value set on the adapter above.
            int adjustedPos = Math.max(0,Math.min(mainService.mainActivity.currentMainTopTabPosition,modeLabel.size()-1));


            mainTopTabAdapter.currentSelectedIndex = adjustedPos;
            mainTopTabAdapter.notifyDataSetChanged();

            // Page index 2, the AI tab, gets its own background; every other page uses the shared
            // one.
            binding.rootLayout.setBackgroundColor( adjustedPos == 2 ? Color.parseColor("#E6EFF9"): Color.parseColor("#f6f6f6"));
            if (binding.viewPager.getCurrentItem() != adjustedPos)
                binding.viewPager.setCurrentItem(adjustedPos, false);
            // Posted because the tab strip has no width before its first layout, which centering
            // needs.
            binding.tabRecyclerview.post(() -> scrollTabToVisibleInit(adjustedPos));
        }
    }





    private void onTabItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tab click goes through setUiByPos, whose setCurrentItem then fires onPageSelected,
        // which runs setUiByPos again without changing the page a second time.
        setUiByPos(position);

    }

    private void scrollTabToVisibleInit(int targetIndex) {
        scrollTabToVisible(targetIndex, false);
    }

    private void scrollTabToVisibleOnPost(int targetIndex, boolean smooth) {
        scrollTabToVisible(targetIndex, smooth);
    }

    private void scrollTabToVisibleOnRetry(int targetIndex, boolean smooth) {
        scrollTabToVisible(targetIndex, smooth);
    }

    private void onGuideDismiss(DialogInterface dialog) {
        guideToSelectAiDialog = null;
    }

    private void onGuideConfirmClick(View view) {
        guideToSelectAiDialog.dismiss();
    }

    private void scrollTabToVisible(int targetIndex, boolean smooth) {
        // Zero width means the strip is not laid out yet, so the same request is retried on the
        // next message-queue pass.
        if (binding.tabRecyclerview.getWidth() <= 0) {
            binding.tabRecyclerview.post(() -> scrollTabToVisibleOnPost(targetIndex, smooth));
            return;

        }

        if (!(binding.tabRecyclerview.getLayoutManager() instanceof LinearLayoutManager)) return;

        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.tabRecyclerview.getLayoutManager();

        // 获取目标位置的 View
        View targetView = layoutManager.findViewByPosition(targetIndex);

        // An off-screen tab has no view, so it is first scrolled into range and centering is
        // retried after the next layout.
        if (targetView == null) {
            // 目标 View 未被绘制，滚动到目标位置
            if (smooth) {
                binding.tabRecyclerview.smoothScrollToPosition(targetIndex);
            } else {
                layoutManager.scrollToPositionWithOffset(targetIndex, 0);
            }
            // 布局完成后再次尝试滚动
            binding.tabRecyclerview.post(() -> scrollTabToVisibleOnRetry(targetIndex, smooth));
            return;

        }
        // 目标 View 已被绘制，直接计算偏移量
        // 获取 RecyclerView 的中心位置
        int recyclerViewCenter = binding.tabRecyclerview.getWidth() / 2;

        // 获取目标 View 的位置和宽度
        int targetViewLeft = targetView.getLeft();
        int targetViewWidth = targetView.getWidth();
        int targetViewCenter = targetViewLeft + (targetViewWidth / 2);

        // 计算偏移量，使目标 View 居中
        int offset = targetViewCenter - recyclerViewCenter;

        // 滚动 RecyclerView
        if (offset != 0) {
            if (smooth) {
                binding.tabRecyclerview.smoothScrollBy(offset, 0);
            } else
                binding.tabRecyclerview.scrollBy(offset, 0);

        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void setUiByPos(int position) {

        // Stored on the main activity so that initViews can restore the tab when this fragment is
        // rebuilt.
        mainService.mainActivity.currentMainTopTabPosition = position;
        mainTopTabAdapter.currentSelectedIndex = position;
        mainTopTabAdapter.notifyDataSetChanged();

        binding.rootLayout.setBackgroundColor(Color.parseColor(position ==  2 ?"#E1EEFC" : "#f6f6f6"));
        scrollTabToVisible(position, true);
        // The guard stops setCurrentItem from re-entering this method through onPageSelected.
        if (binding.viewPager.getCurrentItem() != position)
            binding.viewPager.setCurrentItem(position);
    }


    public void showGuideDialog() {
        LogUtils.e("showGuideDialog");
        // Only one guide dialog exists at a time; onGuideDismiss clears the field so a later call
        // can show it again.
        if (guideToSelectAiDialog == null) {
            View dialogView = LayoutInflater.from(mainService.mainActivity).inflate(R.layout.dialog_guide_vision, null);
            ViewPager viewpager = dialogView.findViewById(R.id.view_pager);
            List<View> list_view = new ArrayList<View>();
            list_view.add(LayoutInflater.from(getContext()).inflate(R.layout.guide_vision_image_view, null));
            list_view.add(LayoutInflater.from(getContext()).inflate(R.layout.guide_vision_image_view, null));
            list_view.add(LayoutInflater.from(getContext()).inflate(R.layout.guide_vision_image_view, null));
            viewpager.setAdapter(new ViewPageAdapter(list_view));

            ((ImageView) list_view.get(0).findViewById(R.id.konw_btn)).setImageResource(R.drawable.vision_guide_02);
            ((ImageView) list_view.get(1).findViewById(R.id.konw_btn)).setImageResource(R.drawable.vision_guide_01);
            ((ImageView) list_view.get(2).findViewById(R.id.konw_btn)).setImageResource(R.drawable.vision_guide_03);

            // Not cancelable, so back or outside taps do not close it; tapping the third page,
            // which has onGuideConfirmClick attached, dismisses it.
            guideToSelectAiDialog = new AlertDialog.Builder(mainService.mainActivity).setView(dialogView).setCancelable(false).create();

            guideToSelectAiDialog.setOnDismissListener(this::onGuideDismiss);
            guideToSelectAiDialog.show();
            list_view.get(2).setOnClickListener(this::onGuideConfirmClick);

            // The window is styled after show(), which the window lookup here relies on to be
            // non-null.
            Window window = guideToSelectAiDialog.getWindow();
            window.setBackgroundDrawable(ContextCompat.getDrawable(mainService, R.drawable.dialog_half_black_bg));
            WindowManager.LayoutParams params = window.getAttributes();

            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.CENTER);

        }


    }

    /**
     * Pages a fixed list of pre-inflated views: each view is added to the container as its page
     * and returned as its own key, which isViewFromObject matches by identity.
     */
    public class ViewPageAdapter extends PagerAdapter {
        private List<View> list_view;

        public ViewPageAdapter(List<View> list_view) {
            this.list_view = list_view;
        }

        @Override
        public int getCount() {

            return list_view.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Since getCount equals the list size, the modulo leaves the position unchanged, e.g.
            // position 2 of 3 maps to view 2.
            container.removeView(list_view.get(position % list_view.size()));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list_view.get(position % list_view.size()));
            return list_view.get(position % list_view.size());
        }
    }
}
