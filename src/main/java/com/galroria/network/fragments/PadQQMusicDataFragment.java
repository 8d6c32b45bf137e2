/*
 * Hosts the pad music screen: a three-page ViewPager driven by a horizontal tab strip, plus
 * buttons for a trace dialog, a volume dialog and a search panel. Pages and titles go into
 * parallel lists in the same order, so tab position i and page i match. Tab clicks and page swipes
 * both write the tab adapter's selectedPos, which keeps the strip and the pager in step. The
 * volume dialog maps the music stream volume to a 0–100 seek bar and back.
 */
package com.galroria.network.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.Slide;
import androidx.viewpager.widget.ViewPager;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.DeviceTabAdapter;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentPadMusicDataBinding;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.ToolsUtil;
import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PadQQMusicDataFragment extends BaseFragment<FragmentPadMusicDataBinding> {

    /**
     * Tab titles; entry i labels fragmentList entry i, and initViews fills both lists together.
     */
    List<String> titles = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Assigned when the volume dialog is built and read by its seek-bar listener.
     */
    AudioManager audioManager;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_pad_music_data, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // Pages and tabs are built here, once the service is connected, rather than in
        // onCreateView.
        initViews();
    }

    private void initViews() {
        // The trace button casts the host to MainActivity, so this fragment has to live in that
        // activity.
        binding.traceImg.setImageResource(R.drawable.qq_logo);
        binding.traceImg.setOnClickListener((v) -> {
            ((MainActivity) getActivity()).showSelectTraceDialog();
        });

        titles.add("推荐");
        fragmentList.add(new PadQQRecommendDatasFragment());

        titles.add(getString(R.string.playlist));
        fragmentList.add(new PadQQPlaylistDatasFragment());

        titles.add(getString(R.string.me));
        fragmentList.add(new PadQQMeDatasFragment());

        // With three pages, an offscreen limit of 3 keeps every page alive instead of recreating
        // it on a swipe.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList, titles));
        binding.tabRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The tab adapter receives the same titles list, so its item count follows the page count.
        DeviceTabAdapter deviceTabAdapter = new DeviceTabAdapter(R.layout.device_tab_list_item, titles, UIApplication.platform);
        binding.tabRecyclerview.setAdapter(deviceTabAdapter);
        deviceTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            // selectedPos is set and the strip redrawn before the pager moves, so the highlight
            // changes even when that page is already showing.
            deviceTabAdapter.selectedPos = position;
            deviceTabAdapter.notifyDataSetChanged();
            binding.viewPager.setCurrentItem(position);
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach the tab strip only through this callback, which repeats the
                // tab-click update so the highlight follows the visible page.
                deviceTabAdapter.selectedPos = position;
                deviceTabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.voiceImg.setOnClickListener((v) -> {
            showChangeVoiceDialog();
        });

        binding.searchImg.setOnClickListener((v) -> {
            if (!ButtonUtils.isFastDoubleClick(R.id.search_img)) {
                // Search is added, not replaced, into pad_data_layout of the activity's fragment
                // manager and slides in and out from the right.
                PadSearchFragment padSearchFragment = new PadSearchFragment();
                padSearchFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                padSearchFragment.setExitTransition(new Slide(Gravity.RIGHT));
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pad_data_layout, padSearchFragment).commit();
            }
        });
    }

    /**
     * Non-null only while the volume dialog exists; the dismiss listener clears it.
     */
    AlertDialog dialog;

    private void showChangeVoiceDialog() {
        // Because of the null check, a tap while the dialog is open does nothing; after a
        // dismissal the dialog is rebuilt and reads the current volume again.
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_pad_change_voice, null);
            VerticalSeekBar mSeekbar = view.findViewById(R.id.voice_seekbar);
            TextView valueTV = view.findViewById(R.id.value_tv);
            view.findViewById(R.id.close_btn).setOnClickListener((v -> {
                dialog.dismiss();
            }));
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Integer percentage of the stream maximum: with a maximum of 15 and a current volume
            // of 7, 7 * 100 / 15 = 46.
            int progress = currentVolume * 100 / maxVolume;
            LogUtils.e("test", "maxVolume:" + maxVolume + " currentVolume:" + currentVolume);
            mSeekbar.setProgress(progress);
            valueTV.setText(String.valueOf(mSeekbar.getProgress()));

            mSeekbar.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
                // The mapping back also uses integer division: progress 46 on a maximum of 15
                // gives 15 * 46 / 100 = 6. The label shows the raw percentage.
                @Override
                public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser, int fromPadding) {
                    // progress is a percentage of the maximum stream volume
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume * progress / 100, AudioManager.FLAG_VIBRATE);
                    LogUtils.e("test", "Volume:" + maxVolume * progress / 100 + " progress:" + progress);
                    valueTV.setText(String.valueOf(progress));
                }

                @Override
                public void onStopTrackingTouch(int progress, int fromPadding) {

                }
            });
            dialog = new AlertDialog.Builder(getActivity())
                    .setView(view)
                    .create();
            // Clearing the field on dismiss, whether from the close button or a touch outside,
            // lets the next tap build a new dialog.
            dialog.setOnDismissListener(dialogInterface ->
            {
                dialog = null;
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // The window is read after show(); its layout params take a height of 488 dp and a
            // width of 338 dp, converted to pixels.
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = ToolsUtil.dip2px(getActivity(), 488);
            lp.width = ToolsUtil.dip2px(getActivity(), 338);
            window.setGravity(Gravity.CENTER);
        }
    }
}
