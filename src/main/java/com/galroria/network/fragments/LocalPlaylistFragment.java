/*
 * Shows one playlist as a screen with three swipeable song-list pages, a cover image over a
 * blurred header, and a "more" dialog that renames or deletes the playlist on the server. Setup is
 * deferred: onServiceConnected shows the sliding bar and posts initViews, which registers this
 * screen in MainActivity's fragmentNameList, builds the pages and wires the clicks. Playlist state
 * lives on mainService (playlistCreator, playlistType, playlistId, playlistCoverUrl), and page
 * changes rewrite playlistCoverUrl before setCoverImg redraws the header. A rename or delete that
 * succeeds posts EventBus refresh strings and then clicks the back button, which removes the
 * fragment and may reopen the Flutter playlist page.
 */
package com.galroria.network.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.FragmentLocalPlayListBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.BitmapUtil;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalPlaylistFragment extends BaseFragment<FragmentLocalPlayListBinding> {
    /**
     * Index i of this list is ViewPager page i and pairs with labelTitleList.get(i); every handler
     * below casts the entry to LocalPlaylistDataFragment.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> labelTitleList = new ArrayList<>();
    /**
     * Cached "more" dialog: non-null while it is open, and set back to null by its dismiss
     * listener so the next showMoreActionDialog builds a new one.
     */
    AlertDialog dialog;
    /**
     * Cached rename dialog, kept under the same null-when-closed rule as dialog through
     * clearInputDialog.
     */
    androidx.appcompat.app.AlertDialog inputDialog;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_local_play_list, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Counterpart to onServiceConnected: it showed the sliding bar, and leaving the view asks
        // subscribers of this string to hide it.
        EventBus.getDefault().post("my_collects_fragment_hide_slidingbar");
    }

    @Override
    public void onServiceConnected() {
        UIApplication.isCanShowSlideBar = true;
        mainService.mainActivity.showSlidingBar(9);
        binding.bigTitleTv.setText(getString(R.string.playlist));
        // initViews runs 50 ms later on the handler instead of inline, after the sliding bar and
        // big title are set.
        handler.postDelayed(this::runDeferredInitViews, (long) 50);
    }

    private void initViews() {
        // Runs first so MainActivity's name list records this screen before any click handler
        // (notably back) can run.
        correctFragmentNameList();
        binding.titleTv.setText(mainService.playlistCreator);
        Log.e("test", "mainService.playlistCreator:" + mainService.playlistCreator);
        // Playlist types containing "isDefault" or "isFamily" (substring match) hide the more
        // button, so they cannot be renamed or deleted here; all other types show it.
        if (mainService.playlistType.contains("isDefault")) {
            binding.moreBtn.setVisibility(View.GONE);
        } else if (mainService.playlistType.contains("isFamily")) {
            binding.moreBtn.setVisibility(View.GONE);
        } else {
            binding.moreBtn.setVisibility(View.VISIBLE);
        }
        binding.dateTv.setText("");
        binding.backBtn.setOnClickListener(this::handleBackClick);
        Bitmap playlistCoverBitmap = BitmapFactory.decodeResource(mainService.getResources(), R.drawable.swan_df_cover);
        // Until setCoverImg loads a real cover, the header uses the bundled cover scaled to
        // 350x350 and blurred with radius 50, with "df_cover" passed as fastblur2's first
        // argument.
        binding.maskLayout.setBackground(new BitmapDrawable(mainService.getResources(), BitmapUtil.fastblur2("df_cover", BitmapUtil.conversionBitmap(playlistCoverBitmap, 350, 350), 50)));
        binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        binding.moreBtn.setOnClickListener(this::handleMoreBtnClick);
        labelTitleList.add(getString(R.string.qq_music));
        labelTitleList.add(getString(R.string.neteasy_music));
        labelTitleList.add(getString(R.string.kugou_music));
        // The three data fragments are added in the same order as the three titles; the
        // constructor arguments 1, 3 and 4 are passed through unchanged.
        fragmentList.add(new LocalPlaylistDataFragment(1));
        fragmentList.add(new LocalPlaylistDataFragment(3));
        fragmentList.add(new LocalPlaylistDataFragment(4));
        // A limit of 3 keeps all three pages alive, so each page's musiclist stays filled for
        // onPageSelected, play-all and multi-select.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList, labelTitleList));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Pages 1 and 2 call refresh on every selection; page 0 does not. The cover URL then
            // becomes the first song's cover on the selected page.
            public void onPageSelected(int position) {
                if (position != 0) {
                    if (position == 1) {
                        ((LocalPlaylistDataFragment) fragmentList.get(1)).refresh();
                    } else if (position == 2) {
                        ((LocalPlaylistDataFragment) fragmentList.get(2)).refresh();
                    }
                }
                setUiByPos(position);
                // An empty page gives an empty URL, and setCoverImg then shows the default
                // drawable for the playlist type instead of loading an image.
                if (((LocalPlaylistDataFragment) fragmentList.get(position)).musiclist.size() == 0) {
                    mainService.playlistCoverUrl = "";
                } else {
                    mainService.playlistCoverUrl = ((LocalPlaylistDataFragment) fragmentList.get(position)).musiclist.get(0).getCoverUrl();
                }
                setCoverImg();
                ((LocalPlaylistDataFragment) fragmentList.get(binding.viewPager.getCurrentItem())).setCountTvUseMusicList();
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        // Header taps only move the ViewPager; onPageSelected then does the styling, cover and
        // count updates.
        binding.qqTitleLayout.setOnClickListener(this::selectQqTab);
        binding.wyyTitleLayout.setOnClickListener(this::selectWyyTab);
        binding.kugouTitleLayout.setOnClickListener(this::selectKugouTab);
        binding.playAllLayout.setOnClickListener(this::handlePlayAllClick);
        binding.multiBtn.setOnClickListener(this::handleMultiBtnClick);
    }

    /**
     * In sub-page mode the whole activity finishes. Otherwise the return values are copied before
     * the fields are reset to "swans"/"created", so the Flutter page opens with the values set on
     * entry while the next entry starts from the defaults.
     */
    private void handleBackClick(View view) {
        MainActivity activity = mainService.mainActivity;
        if (activity.isSubPageMode) {
            activity.finish();
            return;
        }
        boolean shouldReturnToPlaylistFlutter = activity.isReturnToFlutterPlaylist;
        String returnPlatform = activity.playlistReturnPlatform;
        String returnSegment = activity.playlistReturnSegment;
        activity.isReturnToFlutterPlaylist = false;
        activity.playlistReturnPlatform = "swans";
        activity.playlistReturnSegment = "created";
        // Removes this fragment and drops its name, undoing what correctFragmentNameList added,
        // before the bottom layout is restored.
        activity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        mainService.mainActivity.fragmentNameList.remove("LocalPlaylistFragment");
        mainService.mainActivity.setShowBottomLayout();
        if (shouldReturnToPlaylistFlutter) {
            mainService.mainActivity.openPlaylistFlutterPage(returnPlatform, returnSegment);
        }
    }

    private void handleMoreBtnClick(View view) {
        showMoreActionDialog();
    }

    private void selectQqTab(View view) {
        binding.viewPager.setCurrentItem(0);
    }

    private void selectWyyTab(View view) {
        binding.viewPager.setCurrentItem(1);
    }

    private void selectKugouTab(View view) {
        binding.viewPager.setCurrentItem(2);
    }

    private void handlePlayAllClick(View view) {
        // isFastDoubleClick, keyed by view id, drops rapid repeat taps; play-all always acts on
        // the page showing now.
        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
            ((LocalPlaylistDataFragment) fragmentList.get(binding.viewPager.getCurrentItem())).playAll();
        }
    }

    private void handleMultiBtnClick(View view) {
        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
            ((LocalPlaylistDataFragment) fragmentList.get(binding.viewPager.getCurrentItem())).clickMulti();
        }
    }

    private void runDeferredInitViews() {
        initViews();
    }

    private void dismissInputDialog(View view) {
        inputDialog.dismiss();
    }

    /**
     * An empty name or an unchanged name shows a toast and returns before dismissing, so the
     * dialog stays open for a retry. Otherwise it sends id, new name and terraceType 0 as a JSON
     * body.
     */
    private void handleSaveName(EditText edtName, String oldName, View view) {
        if (edtName.getText().toString().isEmpty()) {
            ((BaseActivity) getActivity()).showCustomToast(getString(R.string.playlist_name_empty_tip), 1000, false);
            return;
        }
        if (edtName.getText().toString().equals(oldName)) {
            ((BaseActivity) getActivity()).showCustomToast(getString(R.string.playlist_name_already_exit), 1000, false);
            return;
        }
        Map bodyMap = new HashMap();
        bodyMap.put("id", mainService.playlistId);
        bodyMap.put("name", edtName.getText().toString());
        bodyMap.put("terraceType", 0);
        ((BaseActivity) getActivity()).showLoadingDialog(getString(R.string.editing_playlist_name));
        // A true result from showErrorMsg counts as success. The refresh events are posted before
        // the getView check, so other screens update even if this view is already gone; the
        // back-button click then closes this screen.
        UIApplication.myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).addOrEditFavorite(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bodyMap))), new ModelListener() {
            public void onSuccess(String result) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
                ResopneBean myresp = gson.fromJson(result, ResopneBean.class);
                if (myresp.showErrorMsg(mainService.mainActivity, false)) {
                    EventBus.getDefault().postSticky("refreshMyCollects");
                    EventBus.getDefault().post("refresh_home_datas");
                    if (getView() == null) {
                        return;
                    }
                    ((BaseActivity) getActivity()).showCustomToast(getString(R.string.editing_playlist_name_success), 1000, true);
                    binding.backBtn.performClick();
                } else if (getActivity() != null) {
                    ((BaseActivity) getActivity()).showCustomToast(myresp.getMessage(), 1000, false);
                }
            }

            public void onFailed(String msg) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                    ((BaseActivity) getActivity()).showCustomToast(msg, 1000, false);
                }
            }
        });
        // Dismisses as soon as the request is queued rather than on response, and the dismiss
        // listener clears inputDialog.
        inputDialog.dismiss();
    }

    private void clearInputDialog(DialogInterface dialog) {
        // Clearing the field lets the next rename build a new dialog filled with the current
        // title.
        inputDialog = null;
    }

    private static void dismissDeleteDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs from the confirm dialog's positive button; dialog here is that confirm dialog, not the
     * more-actions field. The request follows the same pattern as rename but with no name.
     */
    private void deleteFavoriteConfirmed(DialogInterface dialog, int which) {
        Map bodyMap = new HashMap();
        bodyMap.put("id", mainService.playlistId);
        bodyMap.put("terraceType", 0);
        ((BaseActivity) getActivity()).showLoadingDialog(getString(R.string.deleting_favorites));
        UIApplication.myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).deleteFavorite(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bodyMap))), new ModelListener() {
            public void onSuccess(String result) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                }
                ResopneBean myresp = gson.fromJson(result, ResopneBean.class);
                if (myresp.showErrorMsg(mainService.mainActivity, false)) {
                    // Same refresh events as rename, posted in the opposite order, and again
                    // before the getView check.
                    EventBus.getDefault().post("refresh_home_datas");
                    EventBus.getDefault().postSticky("refreshMyCollects");
                    if (getView() == null) {
                        return;
                    }
                    ((BaseActivity) getActivity()).showCustomToast(getString(R.string.deleting_favorites_success), 1000, true);
                    binding.backBtn.performClick();
                    return;
                }
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).showCustomToast(myresp.getMessage(), 1000, false);
                }
            }

            public void onFailed(String msg) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideLoadingDialog();
                    ((BaseActivity) getActivity()).showCustomToast(msg, 1000, false);
                }
            }
        });
        dialog.dismiss();
    }

    private void showDeleteConfirmDialog(View view) {
        // Closes the more-actions dialog first (its listener nulls the field), then shows a
        // confirm dialog whose negative button only dismisses it.
        dialog.dismiss();
        new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.sure_to_delete_favor)).setNegativeButton(getString(R.string.cancel), LocalPlaylistFragment::dismissDeleteDialog).setPositiveButton(getString(R.string.button_sure_default), this::deleteFavoriteConfirmed).create().show();
    }

    private void clearMoreDialog(DialogInterface dialogInterface) {
        dialog = null;
    }

    private void dismissMoreDialog(View view) {
        dialog.dismiss();
    }

    private void handleEditNameClick(View view) {
        // The old name passed on is whatever titleTv shows, which initViews set from
        // mainService.playlistCreator.
        dialog.dismiss();
        showInputNameDialog(binding.titleTv.getText().toString());
    }

    private void showInputNameDialog(final String oldName) {
        // When inputDialog is already set the call does nothing, so repeated taps never stack
        // rename dialogs.
        if (inputDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_create_playlist, null);
            // Not cancelable and closed only by its own buttons, since touches outside are also
            // disabled below.
            inputDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).setView(view).setCancelable(false).create();
            ((TextView) view.findViewById(R.id.title_tv)).setText(getString(R.string.modify_playlist_name));
            // The edit field is held as a TextView and cast back to EditText for handleSaveName.
            final TextView textView = (EditText) view.findViewById(R.id.edt_name);
            textView.setHint(getString(R.string.input_playlist_name_hint));
            textView.setText(oldName);
            view.findViewById(R.id.cancel_tv).setOnClickListener(this::dismissInputDialog);
            view.findViewById(R.id.save_btn).setOnClickListener(v -> handleSaveName((EditText) textView, oldName, v));
            inputDialog.setOnDismissListener(this::clearInputDialog);
            inputDialog.setCanceledOnTouchOutside(false);
            // The window exists after show, so background, size and gravity are set after it. The
            // height is 203 dp and the width 282 dp, converted to pixels by two different helpers.
            inputDialog.show();
            Window window = inputDialog.getWindow();
            window.setBackgroundDrawable(mainService.getResources().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = MyToolsUtil.dip2px(getActivity(), 203.0f);
            lp.width = SmartUtil.dp2px(282.0f);
            window.setGravity(Gravity.CENTER);
        }
    }

    private void showMoreActionDialog() {
        // Built once and reused only while open; the dismiss listener nulls it so each later open
        // inflates a new layout.
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_more_action, null);
            dialog = new AlertDialog.Builder(getActivity()).setView(view).setCancelable(false).create();
            view.findViewById(R.id.cancel_tv).setOnClickListener(this::dismissMoreDialog);
            view.findViewById(R.id.edit_name_tv).setOnClickListener(this::handleEditNameClick);
            view.findViewById(R.id.delete_tv).setOnClickListener(this::showDeleteConfirmDialog);
            dialog.setOnDismissListener(this::clearMoreDialog);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(mainService.getResources().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Bottom-anchored sheet with a 210 dp height; the width is left at the dialog default.
            lp.height = SmartUtil.dp2px(210.0f);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * When the last name is "MainFragment" this screen's name is appended, and duplicates are then
     * removed keeping first occurrences. Example: [MainFragment, LocalPlaylistFragment,
     * MainFragment] becomes [MainFragment, LocalPlaylistFragment, MainFragment,
     * LocalPlaylistFragment] and then [MainFragment, LocalPlaylistFragment]. An empty list would
     * make get(size - 1) throw.
     */
    public void correctFragmentNameList() {
        if (((MainActivity) getActivity()).fragmentNameList.get(((MainActivity) getActivity()).fragmentNameList.size() - 1).equals("MainFragment")) {
            ((MainActivity) getActivity()).fragmentNameList.add("LocalPlaylistFragment");
        }
        // Drop duplicate names while keeping their order
        LinkedHashSet set = new LinkedHashSet<>(((MainActivity) getActivity()).fragmentNameList);
        // A LinkedHashSet keeps insertion order, so the surviving names keep their original
        // relative order.
        ArrayList listWithoutDuplicates = new ArrayList(set);
        ((MainActivity) getActivity()).fragmentNameList.clear();
        ((MainActivity) getActivity()).fragmentNameList.addAll(listWithoutDuplicates);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String event) {
        // Back presses arrive as "onBackPressed" followed by this class's full name and go through
        // the same back-button path as a tap.
        if (event.equals("onBackPressed".concat(getClass().getName()))) {
            binding.backBtn.performClick();
        } else if (event.equals("setBigListPaddingBottom")) {
            // Both padding events currently set the same 5 dp bottom padding that initViews
            // applies.
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (event.equals("setLittleListPaddingBottom")) {
            binding.viewPager.setPadding(0, 0, 0, DeviceUtil.dip2px(getActivity(), 5));
        } else if (event.equals("updateLocalPlaylistCoverImg")) {
            if (((LocalPlaylistDataFragment) fragmentList.get(binding.viewPager.getCurrentItem())).musiclist.size() == 0) {
                mainService.playlistCoverUrl = "";
                LogUtils.e("test", "updateLocalPlaylistCoverImg1");
            } else {
                LogUtils.e("test", "updateLocalPlaylistCoverImg2");
                mainService.playlistCoverUrl = ((LocalPlaylistDataFragment) fragmentList.get(binding.viewPager.getCurrentItem())).musiclist.get(0).getCoverUrl();
            }
            setCoverImg();
        } else if (event.contains("setCountTvText:")) {
            // Strips every occurrence of the prefix and appends the song-count suffix, so
            // "setCountTvText:12" shows "12" followed by the song_num string. Matching uses
            // contains, not startsWith.
            binding.countTv.setText(event.replace("setCountTvText:", "") + getString(R.string.song_num));
        }
    }

    public void setCoverImg() {
        // With a null or empty URL it loads the type's default drawable directly. This branch
        // checks "isDefault" before "isFamily", while the URL branch checks them in the reverse
        // order, so a type containing both picks different drawables.
        if (mainService.playlistCoverUrl == null || mainService.playlistCoverUrl.isEmpty()) {
            int errorRes = R.drawable.df_zijian;
            if (mainService.playlistType.contains("isDefault")) {
                errorRes = R.drawable.df_my_favor;
            } else if (mainService.playlistType.contains("isFamily")) {
                errorRes = R.drawable.df_my_family;
            }
            // The same handler sets the cover and rebuilds the blurred header (350x350, radius
            // 50), so both stay in step.
            Glide.with(getActivity()).asBitmap().load(errorRes).into(new SimpleTarget<Bitmap>() {
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    binding.coverImg.setImageBitmap(bitmap);
                    Bitmap newbitmap = BitmapUtil.fastblur(BitmapUtil.conversionBitmap(bitmap, 350, 350), 50);
                    binding.maskLayout.setBackground(new BitmapDrawable(mainService.getResources(), newbitmap));
                }
            });
            return;
        }
        int errorRes = R.drawable.df_zijian;
        if (mainService.playlistType.contains("isFamily")) {
            errorRes = R.drawable.df_my_family;
        } else if (mainService.playlistType.contains("isDefault")) {
            errorRes = R.drawable.df_my_favor;
        }
        // Remote covers use memory and disk caching, swan_df_cover as the placeholder and the type
        // drawable as the error image; on success the cover and the blurred header are updated
        // together.
        Glide.with(getActivity()).asBitmap().load(mainService.playlistCoverUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.swan_df_cover).error(errorRes).into(new SimpleTarget<Bitmap>() {
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                binding.coverImg.setImageBitmap(bitmap);
                Bitmap newbitmap = BitmapUtil.fastblur(BitmapUtil.conversionBitmap(bitmap, 350, 350), 50);
                binding.maskLayout.setBackground(new BitmapDrawable(mainService.getResources(), newbitmap));
            }
        });
    }

    /**
     * The selected tab gets dark text (#111111) and a visible underline; the other two get grey
     * text (#888888) and INVISIBLE underlines, which keep their layout space. Positions outside 0
     * to 2 change nothing.
     */
    public void setUiByPos(int position) {
        if (position == 0) {
            binding.qqTitleTv.setTextColor(Color.parseColor("#111111"));
            binding.qqTitleLine.setVisibility(View.VISIBLE);
            binding.wyyTitleTv.setTextColor(Color.parseColor("#888888"));
            binding.wyyTitleLine.setVisibility(View.INVISIBLE);
            binding.kugouTitleTv.setTextColor(Color.parseColor("#888888"));
            binding.kugouTitleLine.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            binding.qqTitleTv.setTextColor(Color.parseColor("#888888"));
            binding.qqTitleLine.setVisibility(View.INVISIBLE);
            binding.wyyTitleTv.setTextColor(Color.parseColor("#111111"));
            binding.wyyTitleLine.setVisibility(View.VISIBLE);
            binding.kugouTitleTv.setTextColor(Color.parseColor("#888888"));
            binding.kugouTitleLine.setVisibility(View.INVISIBLE);
        } else if (position == 2) {
            binding.qqTitleTv.setTextColor(Color.parseColor("#888888"));
            binding.qqTitleLine.setVisibility(View.INVISIBLE);
            binding.wyyTitleTv.setTextColor(Color.parseColor("#888888"));
            binding.wyyTitleLine.setVisibility(View.INVISIBLE);
            binding.kugouTitleTv.setTextColor(Color.parseColor("#111111"));
            binding.kugouTitleLine.setVisibility(View.VISIBLE);
        }
    }
}
