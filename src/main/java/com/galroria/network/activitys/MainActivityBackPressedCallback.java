/*
 * Handles MainActivity's back press by picking which visible part should react to it. It logs a
 * snapshot of the activity state first. A visible sliding container comes first and gets a sticky
 * EventBus string. Otherwise MainActivity.findBackTarget picks a fragment. A playlist or
 * unified-music Flutter page is closed directly, and any other target gets a delayed
 * "onBackPressed" plus class-name event. Every event is a String posted sticky on the default
 * EventBus, so each new one replaces the last sticky String, and a sticky subscriber that
 * registers later still receives it.
 */
package com.galroria.network.activitys;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import io.flutter.adapter.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class MainActivityBackPressedCallback extends OnBackPressedCallback {
    /**
     * The event string has no separator: a fragmentName of "a.b.HomeFragment" posts
     * "onBackPresseda.b.HomeFragment".
     */
    public static void postBackPressedEvent(String fragmentName) {
        postBackPressedStickyEvent(fragmentName);
    }

    private static void postBackPressedStickyEvent(String fragmentName) {
        EventBus.getDefault().postSticky("onBackPressed" + fragmentName);
    }

    final MainActivity mainActivity;

    public MainActivityBackPressedCallback(MainActivity mainActivity, boolean enabled) {
        super(enabled);
        this.mainActivity = mainActivity;
    }

    @Override
    public void handleOnBackPressed() {
        // Built once before any branch, so the start log and the "no target" log below describe
        // the same fragment list.
        String fragmentsDescription = MainActivity.describeFragments(mainActivity, mainActivity.getSupportFragmentManager().getFragments());
        LogUtils.e("back_debug", "handleOnBackPressed start slidingVisible=" + (mainActivity.binding.slidingContainer.getVisibility() == View.VISIBLE)
                + " flutterSlidingVisible=" + (mainActivity.binding.flutterPlayerSlidingLayout.getVisibility() == View.VISIBLE)
                + " backStack=" + mainActivity.getSupportFragmentManager().getBackStackEntryCount()
                + " fragmentNameTop=" + MainActivity.getTopFragmentName(mainActivity)
                + " fullPlayerAdded=" + (MainActivity.getFullPlayerFragment(mainActivity) != null && MainActivity.getFullPlayerFragment(mainActivity).isAdded())
                + " fragments=" + fragmentsDescription);
        // A visible sliding container wins over every fragment, and the early return keeps a
        // fragment event from also being posted.
        if (mainActivity.binding.slidingContainer.getVisibility() == View.VISIBLE) {
            LogUtils.e("back_debug", "dispatch onBackPressedSlidingFragment");
            EventBus.getDefault().postSticky("onBackPressedSlidingFragment");
            return;
        }
        List<Fragment> fragments = mainActivity.getSupportFragmentManager().getFragments();
        // With a null or empty list the press is consumed by this enabled callback and only
        // logged, so the activity does not go back either.
        if (fragments == null || fragments.isEmpty()) {
            LogUtils.e("back_debug", "skip back dispatch: fragments empty");
            return;
        }
        Fragment findBackTarget = MainActivity.findBackTarget(mainActivity, fragments);
        if (findBackTarget == null) {
            LogUtils.e("back_debug", "skip back dispatch: no target fragment in main_viewpager, fragments=" + fragmentsDescription);
        } else if (findBackTarget == MainActivity.getPlaylistFragment(mainActivity) && MainActivity.getPlaylistFragment(mainActivity) != null && MainActivity.getPlaylistFragment(mainActivity).isAdded()) {
            // Reached only when the target is the very same instance as the playlist fragment and
            // that fragment is added; the page is closed instead of posting an event.
            LogUtils.e("back_debug", "close playlist flutter page directly");
            mainActivity.closePlaylistFlutterPage();
        } else if (findBackTarget == MainActivity.getUnifiedMusicFragment(mainActivity) && MainActivity.getUnifiedMusicFragment(mainActivity) != null && MainActivity.getUnifiedMusicFragment(mainActivity).isAdded()) {
            LogUtils.e("back_debug", "close unified music flutter page directly");
            mainActivity.closeUnifiedMusicFlutterPage();
        } else {
            // The fully qualified class name feeds both the posted event and the Glide check
            // below.
            String name = findBackTarget.getClass().getName();
            // The bottom layout is hidden only when the name list is non-empty and its last entry
            // is not "MainFragment"; an empty list skips this.
            if (mainActivity.fragmentNameList.size() != 0 && !mainActivity.fragmentNameList.get(mainActivity.fragmentNameList.size() - 1).equals("MainFragment")) {
                mainActivity.setHideBottomLayout();
            }
            if (mainActivity.mainService != null) {
                LogUtils.e("back_debug", "post event=onBackPressed".concat(name));
                // Posted 100 ms later through the activity's handler, and never posted at all
                // while mainService is null.
                mainActivity.handler.postDelayed(new BackPressedEventTask(name, 0), 100L);
            } else {
                LogUtils.e("back_debug", "skip event post: mainService is null");
            }
            LogUtils.e("test", "onBackPressed:" + name + " size:" + mainActivity.fragmentNameList.size());
            // Glide's retained request-manager fragment as target sends the task to the
            // background; with false, moveTaskToBack acts only if this activity is the task root.
            if ("com.bumptech.glide.manager.SupportRequestManagerFragment".equals(name)) {
                mainActivity.moveTaskToBack(false);
            }
        }
    }
}
