/*
 * Builds the tablet music page for this source. It holds a three-page ViewPager of recommend,
 * playlist and me fragments, driven by a horizontal tab RecyclerView, plus buttons for the source
 * picker, a volume dialog and a search panel. Tab taps and page swipes both write the tab
 * adapter's selectedPos and redraw it, so the highlighted tab follows the page whichever way it
 * changed. titles and fragmentList are filled in step and handed together to ViewPagerAdapter, so
 * position i in one matches position i in the other.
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

public class PadWyyMusicDataFragment extends BaseFragment<FragmentPadMusicDataBinding> {

    List<String> titles = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();
    AudioManager audioManager;
    /**
     * Holds the volume dialog while it exists. showChangeVoiceDialog checks it so that a second
     * dialog is not opened, and the dismiss listener resets it to null.
     */
    AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_pad_music_data, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    private void initViews() {
        binding.traceImg.setImageResource(R.drawable.netease_logo);
        binding.traceImg.setOnClickListener(view -> ((MainActivity) getActivity()).showSelectTraceDialog());
        // Each title is added immediately before its fragment, which keeps the two lists aligned
        // by index.
        titles.add("推荐");
        fragmentList.add(new PadWyyRecommendDatasFragment());
        titles.add(getString(R.string.playlist));
        fragmentList.add(new PadWyyPlaylistDatasFragment());
        titles.add(getString(R.string.me));
        fragmentList.add(new PadWyyMeDatasFragment());
        // With three pages, a limit of 3 keeps every page's fragment attached once it is created,
        // so switching tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(3);
        // The child fragment manager is used because the pages are nested inside this fragment.
        binding.viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList, titles));
        binding.tabRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        DeviceTabAdapter tabAdapter = new DeviceTabAdapter(R.layout.device_tab_list_item, titles, UIApplication.platform);
        binding.tabRecyclerview.setAdapter(tabAdapter);
        // After the highlight updates, setCurrentItem moves the pager. If the page actually
        // changes, onPageSelected then repeats the same selectedPos update.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            tabAdapter.selectedPos = position;
            tabAdapter.notifyDataSetChanged();
            binding.viewPager.setCurrentItem(position);
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabAdapter.selectedPos = position;
                tabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.voiceImg.setOnClickListener(view -> showChangeVoiceDialog());

        binding.searchImg.setOnClickListener(view -> {
            if (!ButtonUtils.isFastDoubleClick(R.id.search_img)) {
                PadSearchFragment padSearchFragment = new PadSearchFragment();
                padSearchFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                padSearchFragment.setExitTransition(new Slide(Gravity.RIGHT));
                // The search panel is added on top of pad_data_layout in the activity's manager,
                // not replaced, and it slides in and out from the right. The double-click guard
                // keeps one fast double tap from stacking two panels.
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.pad_data_layout, padSearchFragment).commit();
            }
        });

    }

    private void showSelectTraceDialog() {
    }

    private void showChangeVoiceDialog() {
        // While a dialog is already showing, the call does nothing.
        if (dialog == null) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_pad_change_voice, null);
            VerticalSeekBar voiceSeekbar = v.findViewById(R.id.voice_seekbar);
            TextView valueTv = v.findViewById(R.id.value_tv);
            // The lambda reads the dialog field at click time, and by then the field has been
            // assigned further down.
            v.findViewById(R.id.close_btn).setOnClickListener(view -> dialog.dismiss());
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            LogUtils.e("test", "maxVolume:" + maxVolume + " currentVolume:" + currentVolume);

            // The seek bar works in percent of the maximum stream volume
            voiceSeekbar.setProgress(currentVolume * 100 / maxVolume);
            // Example: with currentVolume 7 and maxVolume 15, integer division gives 700 / 15 =
            // 46, so the bar and the label start at 46.
            valueTv.setText(String.valueOf(voiceSeekbar.getProgress()));

            voiceSeekbar.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(VerticalSeekBar verticalSeekBar, int progress, boolean isPressed, int position) {
                    // Converts percent back to a stream level with integer division. Progress 46
                    // with maxVolume 15 gives 690 / 100 = 6, one step below the starting 7.
                    // Progress 100 always gives exactly maxVolume.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume * progress / 100, AudioManager.FLAG_VIBRATE);
                    LogUtils.e("test", "Volume:" + maxVolume * progress / 100 + " progress:" + progress);
                    // The label shows the percent, not the stream level that was set.
                    valueTv.setText(String.valueOf(progress));
                }

                @Override
                public void onStopTrackingTouch(int progress, int position) {

                }
            });

            dialog = new AlertDialog.Builder(getActivity()).setView(v).create();
            // Resetting the field on dismiss lets the next tap build a fresh dialog that reads the
            // volume again.
            dialog.setOnDismissListener(dialogInterface -> {
                dialog = null;
            });
            // Touching outside the dialog also dismisses it, which runs the listener above.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams params = window.getAttributes();
            // The size is given in dp and converted to pixels for this screen: 338 wide by 488
            // tall.
            params.height = ToolsUtil.dip2px(getActivity(), 488);
            params.width = ToolsUtil.dip2px(getActivity(), 338);
            window.setGravity(Gravity.CENTER);
        }

    }

}
