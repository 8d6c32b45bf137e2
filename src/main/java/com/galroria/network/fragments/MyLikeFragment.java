/*
 * Shows a "my like" screen: a ViewPager with three MyLikeDataFragment pages, a tab header, a cover
 * image and a blurred background behind it. Setup is deferred. onServiceConnected posts a
 * runnable, and the view setup in initViews is reached through runInitViews. String events from
 * EventBus handle back presses, padding changes, cover refreshes and the song-count text. They
 * read fragmentList, so they depend on initViews having filled it. Covers load through Glide, and
 * each loaded bitmap also becomes a scaled, blurred background for maskLayout.
 */
package com.galroria.network.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.databinding.FragmentLocalPlayListBinding;
import com.galroria.network.utils.BitmapUtil;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.zxing.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLikeFragment extends BaseFragment<FragmentLocalPlayListBinding> {

    /**
     * Parallel to labelTitleList: index i here is ViewPager position i, and both lists are filled
     * only in initViews.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> labelTitleList = new ArrayList<>();

    // Entry points used by the click listeners and runnables created in this class.
    public static void callBackClick(MyLikeFragment fragment, View view) {
        fragment.onBackClick(view);
    }

    public static void callMultiClick(MyLikeFragment fragment, View view) {
        fragment.onMultiClick(view);
    }

    public static void callPlayAllClick(MyLikeFragment fragment, View view) {
        fragment.onPlayAllClick(view);
    }

    public static void callKugouTabClick(MyLikeFragment fragment, View view) {
        fragment.onKugouTabClick(view);
    }

    public static void callQqTabClick(MyLikeFragment fragment, View view) {
        fragment.onQqTabClick(view);
    }

    public static void callWyyTabClick(MyLikeFragment fragment, View view) {
        fragment.onWyyTabClick(view);
    }

    public static void callInitViews(MyLikeFragment fragment) {
        fragment.runInitViews();
    }

    public static void callSetDefaultCover(MyLikeFragment fragment) {
        fragment.setDefaultCover();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is read on the next line, so setContentView must assign it before returning.
        setContentView(inflater, R.layout.fragment_local_play_list, container);
        return binding.getRoot();
    }

    /**
     * Events are matched by exact string, except the count event, which carries its value after a
     * prefix.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String type) {
        // The key includes the full class name, so only a back press addressed to this fragment
        // type is handled here.
        if (type.equals("onBackPressed" + this.getClass().getName())) {
            // Going through performClick runs the same back listener as a real tap.
            binding.backBtn.performClick();
        } else if (type.equals("setBigListPaddingBottom")) {
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (type.equals("setLittleListPaddingBottom")) {
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (type.equals("updateMyLikeCoverImg")) {
            // Uses the first song of the visible page, and falls back to the default cover when
            // that page's list is empty.
            int index = binding.viewPager.getCurrentItem();
            if (((MyLikeDataFragment) this.fragmentList.get(index)).musiclist.size() == 0) {
                setDefaultCover();
            } else {
                String coverUrl = ((MyLikeDataFragment) this.fragmentList.get(index)).musiclist.get(0).getCoverUrl();
                setCoverImg(coverUrl);
            }
        } else if (type.contains("setMyLikeCountTvText:")) {
            // Example: "setMyLikeCountTvText:12" becomes "12", which is then shown followed by the
            // song_num string.
            type = type.replace("setMyLikeCountTvText:", "");
            binding.countTv.setText(type + getString(R.string.song_num));
        }
    }

    public void onServiceConnected() {
        UIApplication.isCanShowSlideBar = true;
        mainService.mainActivity.showSlidingBar(9);
        binding.bigTitleTv.setText(getString(R.string.my_like));
        // initViews has not run yet at this point, so the events that read fragmentList assume
        // this delayed runnable has already executed.
        handler.postDelayed(new FragmentTaskRunnable(this, 0), 50L);
    }

    private void initViews() {
        // Runs first so the activity's name stack lists this fragment before any of the screen is
        // built.
        correctFragmentNameList();

        binding.titleTv.setText("");
        binding.moreBtn.setVisibility(View.GONE);
        binding.dateTv.setText("");

        binding.backBtn.setOnClickListener(new MyLikeButtonClickListener(this, 0));

        // Sets an immediate blurred background from the bundled drawable; setDefaultCover at the
        // end of initViews later replaces it through Glide.
        Bitmap df_música_mía= BitmapFactory.decodeResource(mainService.getResources(), R.drawable.df_my_favor);
        binding.maskLayout.setBackground(new BitmapDrawable(mainService.getResources(), BitmapUtil.fastblur2("df_my_favor", BitmapUtil.conversionBitmap(df_música_mía, 350, 350), 50)));

        binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        binding.coverImg.setImageResource(R.drawable.df_my_favor);

        // The order here must match the page order below and the indices used by setUiByPos and
        // the tab clicks: 0 is QQ, 1 is NetEase, 2 is Kugou.
        this.labelTitleList.add(getString(R.string.qq_music));
        this.labelTitleList.add(getString(R.string.neteasy_music));
        this.labelTitleList.add(getString(R.string.kugou_music));
        this.fragmentList.add(new MyLikeDataFragment(1));
        this.fragmentList.add(new MyLikeDataFragment(3));
        this.fragmentList.add(new MyLikeDataFragment(4));
        // With the limit equal to the page count (3), every page stays created, so musiclist can
        // be read for any position.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), this.fragmentList, this.labelTitleList));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Only pages 1 and 2 are refreshed when selected, and page 0 is not. Then the header,
            // cover and count are updated for the new page.
            public void onPageSelected(int position) {
                if (position == 1) {
                    ((MyLikeDataFragment) fragmentList.get(1)).refresh();
                } else if (position == 2) {
                    ((MyLikeDataFragment) fragmentList.get(2)).refresh();
                }
                setUiByPos(position);
                if (((MyLikeDataFragment) fragmentList.get(position)).musiclist.size() == 0) {
                    setDefaultCover();
                } else {
                    String coverUrl = ((MyLikeDataFragment) fragmentList.get(position)).musiclist.get(0).getCoverUrl();
                    setCoverImg(coverUrl);
                }
                ((MyLikeDataFragment) fragmentList.get(binding.viewPager.getCurrentItem())).setCountTvUseMusicList();
            }
        });

        // The integer given to MyLikeButtonClickListener picks which action the click runs; back
        // uses 0.
        binding.qqTitleLayout.setOnClickListener(new MyLikeButtonClickListener(this, 1));
        binding.wyyTitleLayout.setOnClickListener(new MyLikeButtonClickListener(this, 2));
        binding.kugouTitleLayout.setOnClickListener(new MyLikeButtonClickListener(this, 3));

        binding.playAllLayout.setOnClickListener(new MyLikeButtonClickListener(this, 4));
        binding.multiBtn.setOnClickListener(new MyLikeButtonClickListener(this, 5));

        // The screen starts on the first tab with the default cover, whatever that page already
        // contains.
        setUiByPos(0);
        setDefaultCover();
    }

    private void runInitViews() {

        initViews();

    }

    private void onBackClick(View v) {
        // In sub-page mode the whole activity closes. Otherwise only this fragment is removed and
        // its name is taken out of the activity's list.
        if (mainService.mainActivity.isSubPageMode) {
            mainService.mainActivity.finish();
        } else {
            boolean isReturnToFlutterPlaylist = mainService.mainActivity.isReturnToFlutterPlaylist;
            // The flag is cleared whenever the back path runs without sub-page mode.
            mainService.mainActivity.isReturnToFlutterPlaylist = false;
            mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
            mainService.mainActivity.fragmentNameList.remove("MyLikeFragment");
            mainService.mainActivity.setShowBottomLayout();
        }
    }

    private void onQqTabClick(View v) {
        binding.viewPager.setCurrentItem(0);
    }

    private void onWyyTabClick(View v) {
        binding.viewPager.setCurrentItem(1);
    }

    private void onKugouTabClick(View v) {
        binding.viewPager.setCurrentItem(2);
    }

    private void onPlayAllClick(View v) {
        // Repeated taps on the same view id within ButtonUtils' window are ignored, so play-all
        // does not start twice.
        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
            ((MyLikeDataFragment) fragmentList.get(binding.viewPager.getCurrentItem())).playAll();
        }
    }

    private void onMultiClick(View v) {
        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
            ((MyLikeDataFragment) fragmentList.get(binding.viewPager.getCurrentItem())).clickMulti();
        }
    }

    /**
     * The selected tab gets dark text (#111111) and a visible underline, and the others get grey
     * text with INVISIBLE underlines, which keeps the layout space. A pos outside 0 to 2 changes
     * nothing.
     */
    public void setUiByPos(int pos) {
        if (pos == 0) {
            binding.qqTitleTv.setTextColor(Color.parseColor("#111111"));
            binding.qqTitleLine.setVisibility(View.VISIBLE);
            binding.wyyTitleTv.setTextColor(Color.parseColor("#888888"));
            binding.wyyTitleLine.setVisibility(View.INVISIBLE);
            binding.kugouTitleTv.setTextColor(Color.parseColor("#888888"));
            binding.kugouTitleLine.setVisibility(View.INVISIBLE);
        } else if (pos == 1) {
            binding.qqTitleTv.setTextColor(Color.parseColor("#888888"));
            binding.qqTitleLine.setVisibility(View.INVISIBLE);
            binding.wyyTitleTv.setTextColor(Color.parseColor("#111111"));
            binding.wyyTitleLine.setVisibility(View.VISIBLE);
            binding.kugouTitleTv.setTextColor(Color.parseColor("#888888"));
            binding.kugouTitleLine.setVisibility(View.INVISIBLE);
        } else if (pos == 2) {
            binding.qqTitleTv.setTextColor(Color.parseColor("#888888"));
            binding.qqTitleLine.setVisibility(View.INVISIBLE);
            binding.wyyTitleTv.setTextColor(Color.parseColor("#888888"));
            binding.wyyTitleLine.setVisibility(View.INVISIBLE);
            binding.kugouTitleTv.setTextColor(Color.parseColor("#111111"));
            binding.kugouTitleLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the bundled drawable as a bitmap. On success it shows the bitmap as the cover and uses
     * a 350x350 scaled, blurred copy as the mask background. The placeholder and error images are
     * the same drawable.
     */
    private void setDefaultCover() {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getActivity()).asBitmap()
                .load(R.drawable.df_my_favor).skipMemoryCache(false))
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .placeholder(R.drawable.df_my_favor))
                .error(R.drawable.df_my_favor))
                .into(new SimpleTarget<Bitmap>() {
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        binding.coverImg.setImageBitmap(resource);
                        Bitmap _bitmap = BitmapUtil.fastblur(BitmapUtil.conversionBitmap(resource, 350, 350), 50);
                        binding.maskLayout.setBackground(new BitmapDrawable(mainService.getResources(), _bitmap));
                    }
                });
    }

    /**
     * Requires a non-empty fragmentNameList on a MainActivity host. If the last entry is
     * "MainFragment", this fragment's name is appended. The list is then de-duplicated, keeping
     * the first occurrence of each name. Example: [MainFragment, MyLikeFragment, MainFragment]
     * becomes [MainFragment, MyLikeFragment, MainFragment, MyLikeFragment] and then [MainFragment,
     * MyLikeFragment].
     */
    public void correctFragmentNameList() {
        if (((MainActivity) getActivity()).fragmentNameList.get(((MainActivity) getActivity()).fragmentNameList.size() - 1).equals("MainFragment")) {
            ((MainActivity) getActivity()).fragmentNameList.add("MyLikeFragment");
        }

        // A LinkedHashSet keeps insertion order, so the surviving names stay in stack order.
        LinkedHashSet set = new LinkedHashSet(((MainActivity) getActivity()).fragmentNameList);
        List newlist = new ArrayList(set);

        ((MainActivity) getActivity()).fragmentNameList.clear();
        ((MainActivity) getActivity()).fragmentNameList.addAll(newlist);
    }

    /**
     * A null or empty URL falls back to the default cover. Otherwise the same bitmap-and-blur path
     * as setDefaultCover runs with the remote image, and the bundled drawable is used while
     * loading or on error.
     */
    public void setCoverImg(String url) {
        if (url == null || url.isEmpty()) {
            setDefaultCover();
            return;
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getActivity()).asBitmap()
                .load(url).skipMemoryCache(false))
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .placeholder(R.drawable.df_my_favor))
                .error(R.drawable.df_my_favor))
                .into(new SimpleTarget<Bitmap>() {
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        binding.coverImg.setImageBitmap(resource);
                        Bitmap _bitmap = BitmapUtil.fastblur(BitmapUtil.conversionBitmap(resource, 350, 350), 50);
                        binding.maskLayout.setBackground(new BitmapDrawable(mainService.getResources(), _bitmap));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Sends a string event when this fragment's view is destroyed, for whatever subscriber
        // handles the sliding bar.
        EventBus.getDefault().post("my_collects_fragment_hide_slidingbar");
    }
}
