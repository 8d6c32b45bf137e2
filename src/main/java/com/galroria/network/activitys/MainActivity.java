package com.galroria.network.activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Slide;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.MainActivityBlePlayMusicAdapter;
import com.galroria.network.adapters.MainActivityDialogsAdapter;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.BindingFacilityResultBean;
import com.galroria.network.beans.FirmwareResultBean;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.customViews.FullScreenDialog;
import com.galroria.network.databinding.ActivityMainBinding;
import com.galroria.network.fragments.AiChatFragment;
import com.galroria.network.fragments.AiImageSelectFragment;
import com.galroria.network.fragments.AiRoleCreateOrEditFragment;
import com.galroria.network.fragments.AiRoleManageFragment;
import com.galroria.network.fragments.ArtistDetailFragment;
import com.galroria.network.fragments.DeviceFragment;
import com.galroria.network.fragments.LocalPlaylistFragment;
import com.galroria.network.fragments.MainFragment;
import com.galroria.network.fragments.ManageOnePlatformFragment;
import com.galroria.network.fragments.MeFragment;
import com.galroria.network.fragments.MyCollectsFragment;
import com.galroria.network.fragments.MyLikeFragment;
import com.galroria.network.fragments.PadMusicDataFragment;
import com.galroria.network.fragments.PadQQMusicDataFragment;
import com.galroria.network.fragments.PadWyyMusicDataFragment;
import com.galroria.network.fragments.PlatformFragment;
import com.galroria.network.fragments.PlayHistoryFragment;
import com.galroria.network.fragments.PlaylistFragment;
import com.galroria.network.fragments.SearchFragment;
import com.galroria.network.fragments.SlidingFragment;
import com.galroria.network.fragments.VoiceTalkFragment;
import com.galroria.network.networks.ApiService;
import com.galroria.network.networks.MyRetrofitManager;
import com.galroria.network.player.MusicTerraceListCache;
import com.galroria.network.player.PlaybackRouteResolver;
import com.galroria.network.player.PlaybackRouteSnapshot;
import com.galroria.network.player.PlayerManager;
import com.galroria.network.player.PlayerMethodChannelAdapter;
import com.galroria.network.player.UnifiedMusicMethodChannelAdapter;
import com.galroria.network.utils.AiWebSocketClient;
import com.galroria.network.utils.FirmwareUpgradeMonitor;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.RecommendPageRefreshHelper;
import com.galroria.network.utils.RecommendPlatformRouteHelper;
import com.galroria.network.utils.SecurityUtils;
import com.galroria.network.utils.SoftKeyBoardListener;
import com.galroria.network.utils.UpgradeUtils;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.infitack.rxretorfit2library.ModelListener;
import com.lp.ble.manager.LPBLEManager;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.spotify.sdk.android.auth.AuthorizationResponse;
import com.umeng.analytics.MobclickAgent;

import io.flutter.FlutterInjector;
import io.flutter.adapter.FlutterDeviceHttpAdapter;
import io.flutter.adapter.FlutterMqttManager;
import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import com.galroria.network.utils.OkHttp3Util;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.android.TransparencyMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Observable;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Tag strings exchanged over EventBus. handleEventBus compares incoming strings against
     * several of these with equals, so a poster must send exactly these values for the matching
     * page or layout change to run.
     */
    public static final String MUSIC_FRAGMENT_TAG = "gsecondp";
    public static final String MAIN_FRAGMENT_TAG = "gfirstp";
    public static final String SHOW_BOTTOM_LAYOUT = "sbl";
    public static final String HIDE_BOTTOM_LAYOUT = "hbl";
    public static final String CHANGE_SLIDING = "changeSliding";
    public static final String PLAY_HISTORY_FRAGMENT_TAG = "gfivep";
    public static final String SEARCH_FRAGMENT_TAG = "gsixp";
    public static final String MY_COLLECTS_FRAGMENT_TAG = "gsevenp";
    public static final String PLAYLIST_FRAGMENT_TAG = "geightp";
    public static final String REFRESH_LIST_KEY = "refreshDeviceList";
    /**
     * showSmallMusicBar drops a call that repeats the previous small or large state within this
     * window, so bursts of identical Flutter callbacks cause one relayout.
     */
    private static final long SMALL_BAR_STATE_DEBOUNCE_MS = 120L;
    /**
     * updateBottomBarHostHeight defers any request that arrives within this window after the last
     * applied layout, and applies only the newest request once the window ends.
     */
    private static final long BOTTOM_BAR_LAYOUT_DEBOUNCE_MS = 120L;
    /**
     * After the full player closes, its Flutter fragment is removed only after this delay, so
     * reopening within it (ensureFullPlayerFragment cancels the pending removal) reuses the
     * attached fragment.
     */
    private static final long FULL_PLAYER_FRAGMENT_DETACH_DELAY_MS = 300L;
    /**
     * Set by doSearchAll. While it stays true, onPageSelected on the home page performs a click on
     * fabBtn.
     */
    public static boolean isGoSearchFromMain;
    /**
     * Assigned only in onServiceConnected and cleared in onDestroy when it still points at this
     * instance, so getInstance returns null before the service connects and after destruction.
     */
    private static MainActivity mainActivity;
    /**
     * The four tab pages in pager order: home, platform, device, me. Index 1 is cast to
     * PlatformFragment in several places, so this order must hold; initViews fills it once per
     * instance.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    public boolean isShowBottomLayoutWhenonPanelCollapsed = true;
    /**
     * Stack of page names, with "MainFragment" at the bottom once initViews runs. The last entry
     * is read by showSlidingBar, showSmallMusicBar, setShowBottomLayout and onKeyDown, and back
     * navigation never removes the last remaining entry because it only pops while more than one
     * is left.
     */
    public List<String> fragmentNameList = new ArrayList<>();
    /**
     * Device waiting for Wi-Fi setup; onActivityResult resumes its location check when the user
     * returns from the location settings request.
     */
    public SWDevice needSetupWifiDevice;
    public MainActivityBlePlayMusicAdapter blePlayMusicAdapter;
    /**
     * The phone's own player (blePlayMusicAdapter.player), whose audio session the tablet playing
     * screen's lyrics and visualiser follow.
     */
    public ExoPlayer mp;
    /**
     * Reset by the tablet playing screen when it closes.
     */
    public int needGoPlaybackPageIndex = 0;
    /**
     * Assigned in initViews, so any method that sets its visibility needs the service to have
     * connected first.
     */
    public ImageView fabBtn;
    public SoftKeyBoardListener softKeyBoardListener;
    public MainActivityDialogsAdapter dialogsAdapter;
    private FirmwareUpgradeMonitor firmwareUpgradeMonitor;
    /**
     * When true, the next ACL disconnect broadcast is swallowed: LocaleChangeReceiver only resets
     * it to false instead of pausing playback and refreshing the Bluetooth list.
     */
    public boolean afterDsp = false;
    public SlidingFragment slidingFragment;
    PlayHistoryFragment playHistoryFragment;
    public boolean firstcreate = true;
    public boolean hasConnectBlue = false;
    public boolean mIsHeadSetPlugged = false;
    NetworkStateReceiver receiver;
    AlertDialog selectAuthDialog;
    VoiceTalkFragment voiceTalkFragment;
    SearchFragment searchFragment;
    private FlutterFragment initMusicRightFragment;
    FullScreenDialog noNetworkDialog;
    Dialog authDialog;
    /**
     * True while the mini player bar is meant to be shown.
     * resolveMainContentBottomPaddingForBottomBar returns 0 when it is false, and
     * showSmallMusicBar only resizes the bar while it is true.
     */
    public boolean isShowSlindingBar = false;
    public boolean isMqttConnected = false;
    public int searchTerraceType = 0;
    /**
     * Gate in handleEventBus: after one event runs, most other string events are ignored until a
     * posted reset clears this 800 ms later.
     */
    boolean isAddingSearch = false;
    LocaleChangeReceiver localeChangeReceiver;
    private final PlayerManager playerManager = PlayerManager.getInstance();
    /**
     * Flutter engine running the "playerBarMain" entrypoint for the mini bar; created once by
     * initBottomBarEngine and reused by every rebuilt bottomBarFragment.
     */
    private FlutterEngine bottomBarEngine;
    private FlutterFragment bottomBarFragment;
    /**
     * Full-screen player fragment; set by ensureFullPlayerFragment and cleared by the delayed
     * detach in scheduleDetachFullPlayerFragment.
     */
    private FlutterFragment fullPlayerFragment;
    private FlutterBoostFragment playlistFragment;
    /**
     * Non-null while the unified Flutter music page is open; the back callback checks it first and
     * routes back through finishUnifiedMusicPage.
     */
    private FlutterBoostFragment unifiedMusicFragment;
    /**
     * Selected bottom tab, 0 to 3. Saved in onSaveInstanceState and applied to the tabs by
     * initViews; value 3 keeps setShowBottomLayout from running on back and keeps fabBtn hidden
     * after closing the full player.
     */
    int currentBottomBarPosition = 0;
    /**
     * Wall-clock time of the last onPause, reset to 0 by onResume.
     */
    long screenPauseTime = 0;
    /**
     * True for an instance that must not own the service or the MQTT client; onDestroy then leaves
     * both running.
     */
    public boolean isSubPageMode = false;
    private boolean localeReceiverRegistered = false;
    private boolean networkReceiverRegistered = false;
    public boolean isReturnToFlutterPlaylist = false;
    public String playlistReturnPlatform = "swans";
    public String playlistReturnSegment = "created";
    /**
     * Value of UIApplication.isCanShowSlideBar captured when the unified music page opens,
     * restored by finishUnifiedMusicPage.
     */
    private boolean savedIsCanShowSlideBar = true;

    private FlutterPlayControlAdapter mPlayControl = FlutterPlayControlAdapter.getInstance();
    private SWDeviceManager mDeviceManager = SWDeviceManager.getInstance();
    private FlutterDeviceHttpAdapter mDeviceHttp=FlutterDeviceHttpAdapter.getInstance();
    private FlutterMqttManager mMqttManager = FlutterMqttManager.getInstance();
    /**
     * Set when a show request arrives before the Flutter mini bar reports ready. The ready
     * listener installed in initViews then shows the bar once and clears it; hideSlidingBar also
     * clears it so a hide wins over a deferred show.
     */
    private boolean pendingShowBottomBar = false;
    /**
     * Uptime of the last applied host layout, compared against BOTTOM_BAR_LAYOUT_DEBOUNCE_MS.
     */
    private long lastBottomBarLayoutApplyUptimeMs = 0L;
    private long lastSmallBarUpdateUptimeMs = 0L;
    private boolean lastSmallBarStateValid = false;
    private boolean lastSmallBarIsSmall = false;
    private boolean lastSmallBarShowAllLarge = false;
    /**
     * Last pixel values pushed to bottomBarHost. Integer.MIN_VALUE never matches a real value, so
     * the first applyBottomBarHostHeight call always writes them.
     */
    private int lastBottomBarContentHeightPx = Integer.MIN_VALUE;
    private int lastBottomBarRightInteractiveWidthPx = Integer.MIN_VALUE;
    private int lastBottomBarInteractiveTopPx = Integer.MIN_VALUE;
    private int lastBottomBarInteractiveBottomPx = Integer.MIN_VALUE;
    /**
     * Latest expanded state asked of updateBottomBarHostHeight; the deferred runnable reads it
     * when it fires rather than the value captured at posting time.
     */
    private boolean pendingBottomBarExpanded;
    private Runnable pendingBottomBarLayoutRunnable;
    private Runnable pendingFullPlayerDetachRunnable;
    /**
     * Selected top tab of the home page, saved and restored with the bottom tab index.
     */
    public int currentMainTopTabPosition = 0;


    /**
     * Relaunches the app's launch activity with FLAG_ACTIVITY_CLEAR_TOP, so an existing instance
     * in the task has the activities above it finished. outTimeLogin uses it to return to a fresh
     * start after logout.
     */
    public static void restartByClearTop(Context mContext) {
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    /**
     * Static access for fragments and adapters; null until onServiceConnected runs and after
     * onDestroy.
     */
    public static MainActivity getInstance() {
        return mainActivity;
    }



    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A launch carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT means a task with this activity is
        // being brought forward; this duplicate finishes at once, before any receiver, service or
        // view setup.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // As a sub-page, onDestroy leaves the running instance's service and MQTT client alone.
            isSubPageMode = true;
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        // 避免系统在页面重建时恢复 Fragment 状态，导致 FlutterFragment 在重启后再次被自动重建。
        if (savedInstanceState != null) {
            // Prevent system from restoring fragment states after process recreation.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }

        // The refresh header and footer labels are static library fields, so they are set before
        // the content view inflates any of them.
        if (MyToolsUtil.isZh(UIApplication.instance)) {
            setRefreshLayoutLauage();
        }
        LPBLEManager.getInstance().init(UIApplication.instance);
        MainActivity.startUseService(this, MainService.class);
        LogUtils.e("test", "Maina:onCreate:" + UpgradeUtils.getVersionCode(UIApplication.instance, getPackageName()));
        // super.onCreate runs after the service start request, so the base class already has a
        // pending service when it sets up.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_main);
        // The intent extra overrides the default; sub-page instances skip login setup, MQTT and
        // the login log below.
        if (getIntent()!=null){
            isSubPageMode=getIntent().getBooleanExtra("isSubPageMode",false);
        }
        initLocaleChangeReceiver();
        firstcreate = false;
        // Only the owning instance sets up the network client, MQTT and the version check. The
        // check waits 5 seconds, and loginLog("1") pairs with loginLog("2") in onDestroy.
        if (!isSubPageMode) {
            initLoginDatas();
            handler.postDelayed(() -> getAppVersionFromServer(), 5000);
            initMqttClient();
            loginLog("1");
        }
        hideSoftInputFromWindow();
        mDeviceManager.needGetBindingDevices = true;
        UIApplication.isScrcpying = false;
        softKeyBoardListener = new SoftKeyBoardListener(this);
        String countryName = MyToolsUtil.getDisplayCountry(this);
        // Stores the current display country; LocaleChangeReceiver compares against it on
        // configuration changes and recreates the activity only when it differs.
        sharedPreferences.edit().putString("language", countryName).apply();
        // Back is resolved in a fixed order: an open full player closes first, then a fragment
        // back stack entry, then the newest added page in main_viewpager or ai_content_layout;
        // with none of these the activity finishes.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Either player layer counts as open. The bar fragment is re-ensured before
                // closing because closeSliding shows bottomBarHost.
                if (binding.slidingContainer.getVisibility() == View.VISIBLE || binding.flutterPlayerSlidingLayout.getVisibility() == View.VISIBLE) {
                    playerManager.updateFullScreen(false);
                    ensureBottomBarFragment();
                    closeSliding(2);
                    return;
                }
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                // canPop is computed before logging so a screen with nothing to pop finishes
                // without touching the fragment manager.
                boolean canPop = getSupportFragmentManager().getBackStackEntryCount() > 0 || findBackTargetFragment(fragments) != null;
                if (!canPop) {
                    finish();
                    return;
                }
                LogUtils.e("back_debug", "onBackPressed top=" + getCurrentFragmentNameTop() + " fragments=" + buildFragmentDebugList(fragments));
                // Back stack entries come only from the Flutter pages, which add themselves with
                // addToBackStack; each has its own close path so its fields and name entry are
                // cleared with the pop.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    // In Bluetooth mode the lyric for the current track is requested again, since
                    // the page being left may have shown it.
                    if (UIApplication.deviceModeIndex == 1) {
                        blePlayMusicAdapter.requestCurrentTrackLyric(false, false, "popBackStack");
                    }
                    // The unified page is checked before the playlist page because the unified
                    // page can be stacked on top of a hidden playlist page.
                    if (unifiedMusicFragment != null) {
                        finishUnifiedMusicPage(MainActivity.this);
                    } else if (playlistFragment != null) {
                        closePlaylistFlutterPage();
                    } else {
                        getSupportFragmentManager().popBackStackImmediate();
                    }
                    return;
                }
                Fragment backTarget = findBackTargetFragment(fragments);
                if (backTarget == null) {
                    finish();
                    return;
                }
                // Pages added without a back stack entry are removed by hand, with slide
                // animations mirroring the forward transition.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_right,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                );
                transaction.remove(backTarget);
                // Committed now, so the fragment list and container visibility read below already
                // reflect the removal.
                transaction.commitNowAllowingStateLoss();
                // Keeps the base "MainFragment" entry: a list of size 1 is never emptied.
                if (fragmentNameList.size() > 1) {
                    fragmentNameList.remove(fragmentNameList.size() - 1);
                }
                // Leaving a page in ai_content_layout returns to the AI view, so the tabs, fab and
                // main content stay hidden.
                if (backTarget.getId() == R.id.ai_content_layout) {
                    binding.bottomToolbar.setVisibility(View.GONE);
                    isShowBottomLayoutWhenonPanelCollapsed = false;
                    fabBtn.setVisibility(View.GONE);
                    showMainContentLayout(false);
                    setHideBottomLayout();
                    return;
                }
                // The fab shows only on the platform tab (index 1) here; showMainContentLayout
                // below then sets it from its own argument.
                if (binding.viewPager.getCurrentItem() == 1) {
                    fabBtn.setVisibility(View.VISIBLE);
                }
                showMainContentLayout(true);
                // The Me tab keeps the bottom toolbar hidden after back.
                if (currentBottomBarPosition != 3) {
                    setShowBottomLayout();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Reads data.versionCode, updateUrl, updateType and updateExplain from the response and hands
     * them to UpgradeUtils; updateType 0 is passed as true. A missing field throws JSONException
     * out of onSuccess.
     */
    private void getAppVersionFromServer() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager
                .createString(com.galroria.hiviswans.networks.ApiService.class).getAppVersionCode("SWAN NETWORK"), new ModelListener() {
            @Override
            public void onFailed(String errorStr) {
                LogUtils.e("test", "resluterro:" + errorStr);
            }

            @Override
            public void onSuccess(String resluterStr) throws JSONException {
                ResopneBean resopneBean = gson.fromJson(resluterStr, ResopneBean.class);
                JSONObject data = new JSONObject(resluterStr).getJSONObject("data");
                int versionCode = data.getInt("versionCode");
                String updateUrl = data.getString("updateUrl");
                int updateType = data.getInt("updateType");
                String updateExplain = data.getString("updateExplain");
                UpgradeUtils.checkToUpdate2(MainActivity.this, versionCode, updateUrl, updateType == 0, updateExplain);
            }
        });
    }

    /**
     * Called once from onServiceConnected. It appends the four tab fragments, so calling it again
     * would duplicate pages in fragmentList and re-register the network receiver.
     */
    private void initViews() {
        UIApplication.isMusicBarSmall = true;
        binding.bottomBarHost.setVisibility(View.GONE);
        // A show request made before Flutter is ready only sets pendingShowBottomBar; this
        // listener completes that request on the UI thread once the bar reports ready.
        playerManager.setFlutterReadyListener(() -> {
            if (!pendingShowBottomBar) {
                return;
            }
            runOnUiThread(() -> {
                pendingShowBottomBar = false;
                showSlidingBar(98);
            });
        });
        binding.tabHomeLayout.setOnClickListener(v -> setBottomBarUi(0));
        binding.tabMusicLayout.setOnClickListener(v -> setBottomBarUi(1));
        binding.tabDeviceLayout.setOnClickListener(v -> setBottomBarUi(2));
        binding.tabMeLayout.setOnClickListener(v -> setBottomBarUi(3));
        // Applies the restored tab index to the tab icons and colours before the pager adapter
        // exists.
        setBottomBarUi(currentBottomBarPosition);
        // SlidingFragment fills sliding_container and is created once; later calls reuse it for
        // dialogs, lyrics and location prompts.
        if (slidingFragment == null) {
            slidingFragment = new SlidingFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.sliding_container, slidingFragment).commitAllowingStateLoss();
        }
        binding.flutterPlayerSlidingLayout.setOnSlideCloseListener(() -> closeSliding(5));
        fragmentList.add(new MainFragment());
        fragmentList.add(new PlatformFragment());
        fragmentList.add(new DeviceFragment());
        fragmentList.add(new MeFragment());
        // A limit of 4 keeps all four tab pages alive, so switching tabs never recreates them.
        binding.viewPager.setOffscreenPageLimit(4);
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.home));
        titles.add(getString(R.string.platform));
        titles.add(getString(R.string.device));
        titles.add(getString(R.string.me));
        binding.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Page 3 hides the fab, and pages 1 and 2 show it. Page 0 first clicks the fab when a
            // search was requested from the home page, then shows it.
            @Override
            public void onPageSelected(int position) {
                setBottomBarUi(position);
                if (position == 3) {
                    fabBtn.setVisibility(View.GONE);
                    return;
                } else if (position == 1) {
                    fabBtn.setVisibility(View.VISIBLE);
                    return;
                } else if (position != 2) {
                    if (isGoSearchFromMain){
                        fabBtn.performClick();
                    }
                }
                fabBtn.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sticky, so subscribers registered later still receive the home page tag.
        EventBus.getDefault().postSticky(MAIN_FRAGMENT_TAG);

        // Registered here rather than in onCreate, so connectivity is watched only after the
        // service connects; networkReceiverRegistered lets onDestroy unregister it once.
        receiver = new NetworkStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intentFilter);
        networkReceiverRegistered = true;
        fabBtn = new ImageView(this);
        // The mini bar starts hidden; a later showSlidingBar call reveals it once there is
        // something to play.
        hideSlidingBar(2);
        fragmentNameList.add("MainFragment");

        setPanelFadeListeners();
        int sdkInt = Build.VERSION.SDK_INT;
        // The bottom toolbar is padded by the system bottom inset so its tabs stay above the
        // navigation bar area.
        binding.bottomToolbar.setOnApplyWindowInsetsListener((v, insets) -> {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getSystemWindowInsetBottom());
            return insets;
        });
        // API 30 and up hide the navigation bar through WindowInsetsController and let a swipe
        // show it briefly; older versions use the immersive-sticky system UI flags.
        if (sdkInt >= 30) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            );
        }
    }

    /**
     * One receiver handles configuration, Bluetooth adapter, ACL and A2DP connection, headset plug
     * and screen events. It is registered in onCreate, before the service connects, so its
     * handlers check mainService for null.
     */
    private void initLocaleChangeReceiver() {
        localeChangeReceiver = new LocaleChangeReceiver();
        IntentFilter localeFilter = new IntentFilter();
        localeFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        localeFilter.addAction("android.intent.action.CONFIGURATION_CHANGED");
        localeFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        localeFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        localeFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        localeFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        localeFilter.addAction("android.intent.action.HEADSET_PLUG");
        localeFilter.addAction(Intent.ACTION_SCREEN_OFF);
        localeFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(localeChangeReceiver, localeFilter);
        localeReceiverRegistered = true;
    }

    /**
     * Builds the shared Retrofit manager only when none exists, with a 10 MB response cache. The
     * Authorization header takes the stored token, which is an empty string when none is stored.
     */
    private void initLoginDatas() {
        UIApplication.isLogin = true;
        if (UIApplication.myRetrofitManager == null) { //检查Retrofit实例是否为空，如果为空，则创建一个新的Retrofit实例。
            UIApplication.myRetrofitManager = new MyRetrofitManager();
            UIApplication.myRetrofitManager.
                    init("https://network.example/api/",
                            new Cache(getCacheDir(), 10 * 1024 * 1024), UIApplication.instance);
            UIApplication.authorization = getSharedPreferences("hivinetwork", Context.MODE_PRIVATE).getString("token", ""); //使用getSharedPreferences()方法获取存储在本地的token值，并将其赋值给UIApplication.authorization。
            UIApplication.myRetrofitManager.headerKey = "Authorization";
            UIApplication.myRetrofitManager.headerValue = UIApplication.authorization;
        }
    }

    /**
     * Each launch connects with a freshly generated client id. isMqttConnected turns true only on
     * success and is never reset here, and a failed connect leaves it false.
     */
    private void initMqttClient() {
        mMqttManager.initMqttClient(this, "tcp://network.example", MqttClient.generateClientId(), new MainMqttCallback(this));

        mMqttManager.mqttClientConnect(new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {

                isMqttConnected = true;
            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {

            }
        });
    }

    /**
     * Listens for connectivity changes and shows one full-screen, non-cancelable dialog while the
     * connection is lost.
     */
    public class NetworkStateReceiver extends BroadcastReceiver {
        private static final String TAG = "NetworkStateReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) { //检查Intent对象是否为空，然后检查它的动作是否等于ConnectivityManager.CONNECTIVITY_ACTION。如果等于，它将记录日志并检查网络连接状态。如果网络连接状态为0，则表示网络连接失败，它将记录日志并显示一个全屏对话框。如果网络连接成功，则取消显示对话框。
                LogUtils.e(TAG, "onReceive: 异常");
                return;
            }
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // 网络发生变化
                LogUtils.e(TAG, "onReceive: 网络发生变化");
                int connectivity = MyToolsUtil.getConnectivityStatus(MainActivity.this);
                // A status of 0 means no connection. Only one dialog exists at a time, because it
                // is created only while the field is null.
                if (connectivity == 0) {
                    // 网络连接失败
                    LogUtils.e(TAG, "onReceive: 网络连接失败");
                    if (noNetworkDialog == null) {
                        noNetworkDialog = new FullScreenDialog(MainActivity.this);
                        noNetworkDialog.setCancelable(false);
                        noNetworkDialog.setOnDismissListener(dialog -> performDismissNoNetworkDialog(dialog));
                        noNetworkDialog.show();
                    }
                } else {
                    // 网络连接成功
                    LogUtils.e(TAG, "onReceive: 网络连接成功");
                    // On reconnect the dialog is dismissed, and its dismiss listener clears the
                    // field so a later loss creates a new one.
                    if (noNetworkDialog != null) {
                        noNetworkDialog.dismiss();
                    }
                }
            }
        }

        /**
         * Runs from the dialog's dismiss listener; setting the field to null is what lets the next
         * connection loss show a dialog again.
         */
        private void performDismissNoNetworkDialog(DialogInterface dialog) {
            noNetworkDialog.dismiss();
            noNetworkDialog = null;
        }
    }

    /**
     * Clearing the pending flag first stops a deferred show from reappearing after this hide. When
     * the host is already GONE nothing else runs, so isShowSlindingBar and the content padding
     * keep their current values.
     */
    public void hideSlidingBar(int from) {
        pendingShowBottomBar = false;
        if (binding.bottomBarHost.getVisibility() != View.GONE) {
                runOnUiThread(() -> performHideSlidingBar(from));
        }
    }

    /**
     * Also removes the bar's touchable regions, then recomputes padding. isShowSlindingBar must be
     * false before the padding sync, which then yields 0.
     */
    private void performHideSlidingBar(int from) {
        EventBus.getDefault().postSticky("setLittleListPaddingBottom");
        setVisibilityIfChanged(binding.bottomBarHost, View.GONE);
        binding.bottomBarHost.setRightInteractiveWidthPx(0);
        binding.bottomBarHost.setInteractiveVerticalBoundsPx(-1, -1);
        isShowSlindingBar = false;
        syncMainContentBottomPaddingForBottomBar();
        if (slidingFragment != null) {
            slidingFragment.hidePlaylistDialog();
        }
        playerManager.updateBottomBarVisibility(false);
        playerManager.updateAICompact(false);
        logSlidingBarDebug("hideSlidingBar:" + from);
    }

    /**
     * setIntent makes the later onResume pass read the new intent. The authentication pass here
     * waits 3000 ms against 10 ms in onResume, and whichever accepts first clears the intent data
     * so the other finds nothing.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        consumeOpenPlaylistDetailIntent(intent);

        // 检测Spotify认证Response Uri
        handleSpotifyResponse(intent);

        handlePadAuthenticationIntent(intent, 3000);
        EventBus.getDefault().post("ChangeNeedGetBindingDevices");
    }

    private void handlePadAuthenticationIntent(Intent intent, long delay) {
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null && "hivischeme".equals(uri.getScheme())) {
                try {
                    String ssUri = uri.toString();
                    String[] parts = ssUri.split("%3Fcode%3D");
                    if (parts.length >= 2) {
                        String[] state_parts = parts[1].split("%26state%3D");
                        if (state_parts.length >= 2) {
                            String grantCode = URLDecoder.decode(state_parts[0], "UTF-8");
                            String state = URLDecoder.decode(state_parts[1], "UTF-8");

                            // 验证参数格式
                            if (SecurityUtils.isValidGrantCode(grantCode) && SecurityUtils.isValidState(state)) {
                                intent.setData(null);
                                processAuthentication(grantCode, state, delay);
                                return;
                            }
                            LogUtils.e("Security", "Invalid authentication parameters");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("Security", "Error processing authentication intent" + e);
                }
            }
        }
    }

    /**
     * Rejects null, a known caller that SecurityUtils does not trust, and any action other than
     * VIEW, MAIN or the media browse action. getCallingPackage reports a caller only when the
     * activity was started for a result, so most launches have a null caller and pass that check.
     */
    private boolean isValidIntent(Intent intent) {
        if (intent == null) {
            return false;
        }

        // 检查调用者是否可信
        String callingPackage = getCallingPackage();
        if (callingPackage != null && !SecurityUtils.isTrustedCaller(callingPackage)) {
            return false;
        }

        String action = intent.getAction();

        // 验证Action类型
        if (Intent.ACTION_VIEW.equals(action)) {
            return isValidViewIntent(intent);
        } else if (Intent.ACTION_MAIN.equals(action)) {
            return true; // 主Activity启动是安全的
        } else if ("android.media.browse.MediaBrowserService".equals(action)) {
            return true; // 媒体浏览服务请求是安全的
        }

        // 对于其他类型的Intent，拒绝
        return false;
    }

    /**
     * A VIEW intent passes only with a hivischeme URI carrying a well-formed code and state.
     */
    private boolean isValidViewIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }

        // 检查URI scheme
        String scheme = uri.getScheme();
        if (!"hivischeme".equals(scheme)) {
            return false;
        }

        // 验证hivischeme数据格式
        String uriString = uri.toString();
        return isValidHiviSchemeUrl(uriString);
    }

    /**
     * Uses the same marker split as handlePadAuthenticationIntent; a URL lacking either marker, or
     * whose decoded values fail SecurityUtils, returns false, and any exception during decoding
     * also returns false.
     */
    private boolean isValidHiviSchemeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            // 检查基本格式
            if (!url.startsWith("hivischeme://")) {
                return false;
            }

            // 使用Uri解析器来安全地解析URL
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return false;
            }

            // 必须包含认证参数，并验证格式
            if (url.contains("%3Fcode%3D") && url.contains("%26state%3D")) {
                String[] parts = url.split("%3Fcode%3D");
                if (parts.length < 2) {
                    return false;
                }

                String[] authParts = parts[1].split("%26state%3D");
                if (authParts.length < 2) {
                    return false;
                }

                // 验证解码后的参数
                String grantCode = URLDecoder.decode(authParts[0], "UTF-8");
                String state = URLDecoder.decode(authParts[1], "UTF-8");

                if (SecurityUtils.isValidGrantCode(grantCode) &&
                        SecurityUtils.isValidState(state)) {
                    return true;
                }
            }

            return false;

        } catch (Exception e) {
            LogUtils.e("Security", "Error validating hivischeme URL: " + url + e);
            return false;
        }
    }

    // 处理Spotify认证Response
    private void handleSpotifyResponse(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            Log.d("SpotifyAuth", "Full URI: " + uri.toString());

            AuthorizationResponse response = AuthorizationResponse.fromUri(uri);

            Log.d("SpotifyAuth", "Response Type: " + response.getType());
            Log.d("SpotifyAuth", "Error (if any): " + response.getError());

            switch (response.getType()) {
                case TOKEN:
                    Log.d("SpotifyAuth", "Token received");
                    break;
                case ERROR:
                    Log.e("SpotifyAuth", "Error: " + response.getError());
                    break;
                default:
                    Log.d("SpotifyAuth", "Response type: " + response.getType());
            }
        }
    }

    /**
     * After the delay the grant code is posted on EventBus and also passed straight to the
     * platform tab page, so both paths run. Any exception is logged and the code is not retried.
     */
    private void processAuthentication(final String grantCode, final String state, long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    EventBus.getDefault().post("uploadWyAuthentication:" + grantCode);

                    if (fragmentList.size() > 1 && fragmentList.get(1) instanceof PlatformFragment) {
                        ((PlatformFragment) fragmentList.get(1)).uploadWyAuthentication(grantCode, MainActivity.this);
                    }
                } catch (Exception e) {
                    LogUtils.e("Security", "Error in authentication processing" + e);
                }
            }
        }, delay);
    }

    /**
     * Re-points the service at this activity and asks for a Bluetooth list refresh now and again
     * 1200 ms later, giving routes that settle late a second chance. The user info request's
     * response is only parsed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mainService != null) {
            mainService.mainActivity = this;
        }
        LogUtils.e("test", "Maina:onResume:");
        screenPauseTime = 0;
        UIApplication.isMainActive = true;
        if (mainService != null) {
            mainService.setUpdateBluetoothList(true);
            handler.postDelayed(() -> {
                if (mainService != null) {
                    mainService.setUpdateBluetoothList(true);
                }
            }, 1200);
        }
        // Re-resolves the playback route on every resume, so a route lost while paused falls back
        // before any UI reads it.
        UIApplication.switchToResolvedFallbackRoute("onResume");
        if (UIApplication.instance != null && UIApplication.myRetrofitManager != null) {
            UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getUserInfo(), new ModelListener() {
                @Override
                public void onFailed(String errorStr) {
                    LogUtils.e("test", "onResumef:" + errorStr);
                }

                @Override
                public void onSuccess(String resluterStr) {
                    ResopneBean resopneBean = gson.fromJson(resluterStr, ResopneBean.class);
                }
            });
        }
        MainActivity.this.setShowBottomLayout();
        View view = MainActivity.this.getWindow().peekDecorView();

        if (view != null) {

            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // The resume tip shows once per audio focus change; clearing the flag stops it from
        // repeating on the next resume.
        if (mainService != null && blePlayMusicAdapter.changedAudioFocus) {
            blePlayMusicAdapter.changedAudioFocus = false;
            showToast(getString(R.string.resume_playing_tip));
        }

        // Picks up an authentication URI left on the launch intent, as when the app starts cold
        // from the redirect, with a 10 ms delay.
        handlePadAuthenticationIntent(getIntent(), 10);
    }

    /**
     * Dismisses the volume dialog so it is not left over the next screen, and records the pause
     * time.
     */
    @Override
    public void onPause() {
        LogUtils.e("Maina:onPause");
        UIApplication.isMainActive = false;
        if (dialogsAdapter != null) {
            dialogsAdapter.dimissChangVoiceDialog();
        }

        screenPauseTime = System.currentTimeMillis();
        super.onPause();
    }

    /**
     * Only the two tab indexes are saved; initViews applies the bottom index to the tabs.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("bottomIndex", currentBottomBarPosition);
        outState.putInt("topIndex", currentMainTopTabPosition);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentBottomBarPosition = savedInstanceState.getInt("bottomIndex");
        currentMainTopTabPosition = savedInstanceState.getInt("topIndex");
    }

    /**
     * The persistable variant is overridden with an empty body, so nothing is written to
     * persistent state.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {

    }

    /**
     * Clears the static reference only if it still points here, so a newer instance is not lost.
     * Pending layout and detach runnables are cancelled before the views go away, and receivers
     * are unregistered through their flags.
     */
    @Override
    public void onDestroy() {
        if (mainActivity == this) {
            mainActivity = null;
        }
        if (pendingBottomBarLayoutRunnable != null) {
            handler.removeCallbacks(pendingBottomBarLayoutRunnable);
            pendingBottomBarLayoutRunnable = null;
        }
        cancelPendingFullPlayerDetach();
        LogUtils.e("test", "Maina:onDestroy");
        if (dialogsAdapter != null) {
            dialogsAdapter.dimissAskConnectAlertDialog();
        }
        if (firmwareUpgradeMonitor != null) firmwareUpgradeMonitor.stop();
        safelyUnregisterLocaleReceiver();
        safelyUnregisterNetworkReceiver();
        // Only the owning instance unbinds and stops MainService. The unbind failure is ignored
        // because a sub-page instance may never have bound.
        if (!isSubPageMode) {
            try {
                unbindService(serviceConnection);
            } catch (Exception e) {

            }
            stopService(new Intent(this, MainService.class));
        }

        loginLog("2");
        if (blePlayMusicAdapter != null) {
            blePlayMusicAdapter.release();
            blePlayMusicAdapter = null;
        }
        // Each bound facility topic is unsubscribed separately, so one failure does not skip the
        // rest, and then the MQTT client is closed.
        if (!isSubPageMode && mainService != null && mainService.bindingFacilityList != null) {
            for (BindingFacilityResultBean.DataDTO bean : mainService.bindingFacilityList) {
                try {
                    mMqttManager.unsubscribe(bean.getFacilityCode());
                } catch (Exception e) {

                }
            }
            mMqttManager.closeMqttClient();
        }

        super.onDestroy();
    }

    /**
     * Runs on the main thread, re-posting itself from other threads. Example: a layout applied at
     * t=1000, then requests at 1050 (expanded) and 1080 (collapsed) leave one runnable firing at
     * 1200 that applies collapsed, the newest value.
     */
    private void updateBottomBarHostHeight(boolean withAiCard) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(() -> updateBottomBarHostHeight(withAiCard));
            return;
        }
        pendingBottomBarExpanded = withAiCard;
        long nowMs = SystemClock.uptimeMillis();
        if (nowMs - lastBottomBarLayoutApplyUptimeMs < BOTTOM_BAR_LAYOUT_DEBOUNCE_MS) {
            if (pendingBottomBarLayoutRunnable != null) {
                handler.removeCallbacks(pendingBottomBarLayoutRunnable);
            }
            pendingBottomBarLayoutRunnable = () -> {
                pendingBottomBarLayoutRunnable = null;
                applyBottomBarHostHeight(pendingBottomBarExpanded);
            };
            handler.postDelayed(pendingBottomBarLayoutRunnable, BOTTOM_BAR_LAYOUT_DEBOUNCE_MS);
            return;
        }
        applyBottomBarHostHeight(withAiCard);
    }

    /**
     * The host stays 175 dp tall, and only its content height changes: 175 dp expanded, 65 dp
     * collapsed. Bottom margin is 90 dp for an expanded bar on the AI page, and 15 dp when the
     * toolbar is hidden off the AI page. Example: toolbar gone, normal page, expanded gives margin
     * 15 dp and content 175 dp.
     */
    private void applyBottomBarHostHeight(boolean withAiCard) {
        boolean isAiPage = binding.aiContentLayout.getVisibility() == View.VISIBLE;
        int compactHeightDp = 175;
        int targetHeight = MyToolsUtil.dip2px(this, compactHeightDp);
        int targetBottomMargin = MyToolsUtil.dip2px(this, withAiCard && isAiPage ? 90 : 0);
        if (binding.bottomToolbar.getVisibility() == View.GONE && !isAiPage) {
            targetBottomMargin += MyToolsUtil.dip2px(this, 15);
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.bottomBarHost.getLayoutParams();
        if (lp.height != targetHeight || lp.bottomMargin != targetBottomMargin) {
            lp.height = targetHeight;
            lp.bottomMargin = targetBottomMargin;
            binding.bottomBarHost.setLayoutParams(lp);
        }

        int targetContentHeight = MyToolsUtil.dip2px(this, withAiCard ? 175 : 65);
        if (targetContentHeight != lastBottomBarContentHeightPx) {
            binding.bottomBarHost.setContentHeightPx(targetContentHeight);
            lastBottomBarContentHeightPx = targetContentHeight;
        }

        // In AI compact mode only an 84 dp strip on the right, between 28 and 118 dp from the top,
        // takes touches; -1, -1 removes the vertical limit.
        int targetRightInteractiveWidth = playerManager.isAICompact()
                ? MyToolsUtil.dip2px(this, 84)
                : 0;
        if (targetRightInteractiveWidth != lastBottomBarRightInteractiveWidthPx) {
            binding.bottomBarHost.setRightInteractiveWidthPx(targetRightInteractiveWidth);
            lastBottomBarRightInteractiveWidthPx = targetRightInteractiveWidth;
        }
        if (playerManager.isAICompact()) {
            int topPx = MyToolsUtil.dip2px(this, 28);
            int bottomPx = MyToolsUtil.dip2px(this, 118);
            if (topPx != lastBottomBarInteractiveTopPx || bottomPx != lastBottomBarInteractiveBottomPx) {
                binding.bottomBarHost.setInteractiveVerticalBoundsPx(topPx, bottomPx);
                lastBottomBarInteractiveTopPx = topPx;
                lastBottomBarInteractiveBottomPx = bottomPx;
            }
        } else if (lastBottomBarInteractiveTopPx != -1 || lastBottomBarInteractiveBottomPx != -1) {
            binding.bottomBarHost.setInteractiveVerticalBoundsPx(-1, -1);
            lastBottomBarInteractiveTopPx = -1;
            lastBottomBarInteractiveBottomPx = -1;
        }
        lastBottomBarLayoutApplyUptimeMs = SystemClock.uptimeMillis();
    }

    /**
     * Expanded when the bar is large, or whenever the AI page is shown, since the AI card needs
     * the taller host.
     */
    private boolean shouldUseExpandedBottomBarContainer() {
        boolean isAiPage = binding.aiContentLayout.getVisibility() == View.VISIBLE;
        return !UIApplication.isMusicBarSmall || isAiPage;
    }

    /**
     * Padding keeps main content clear of the mini bar: 0 when the bar is hidden, 65 dp when the
     * toolbar is gone, 50 dp when it shows.
     */
    private int resolveMainContentBottomPaddingForBottomBar() {
        if (!isShowSlindingBar) {
            return 0;
        }
        return MyToolsUtil.dip2px(this, binding.bottomToolbar.getVisibility() == View.GONE ? 65 : 50);
    }

    private void syncMainContentBottomPaddingForBottomBar() {
        setMainContentBottomPaddingIfChanged(resolveMainContentBottomPaddingForBottomBar());
    }

    /**
     * Writes padding only on change, since setPadding requests a new layout even when the values
     * are equal.
     */
    private void setMainContentBottomPaddingIfChanged(int targetPadding) {
        int left = binding.mainContentLayout.getPaddingLeft();
        int top = binding.mainContentLayout.getPaddingTop();
        int right = binding.mainContentLayout.getPaddingRight();
        if (binding.mainContentLayout.getPaddingBottom() != targetPadding) {
            binding.mainContentLayout.setPadding(left, top, right, targetPadding);
        }
    }

    private void setVisibilityIfChanged(View view, int visibility) {
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Empty body; callers still build their message strings.
     */
    private void logSlidingBarDebug(String message) {
    }

    /**
     * The first null check may run off the main thread; the second, inside runOnUiThread, is the
     * one that decides, so two calls cannot both build the fragment.
     */
    public void preWarmBottomBarEngine() {
        if (bottomBarEngine != null) {
            return;
        }
        runOnUiThread(() -> {
            if (bottomBarEngine != null) {
                return;
            }
            ensureBottomBarFragment();
        });
    }

    /**
     * Returns while the fragment is attached. A new fragment must report ready again, so the flag
     * is reset first. The engine is put into the cache before the synchronous commit because
     * withCachedEngine looks the id up when the fragment attaches, not when it is built.
     */
    private void ensureBottomBarFragment() {
        if (bottomBarFragment != null && bottomBarFragment.isAdded()) {
            return;
        }
        playerManager.resetFlutterBottomBarReady();
        initBottomBarEngine();
        bottomBarFragment = FlutterFragment.withCachedEngine("bottom_bar_engine")
                .transparencyMode(TransparencyMode.transparent)
                .renderMode(RenderMode.texture)
                .build();
        FlutterEngineCache.getInstance().put("bottom_bar_engine", bottomBarEngine);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.bottom_bar_host, bottomBarFragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * Cancelling the pending detach first means reopening within 300 ms keeps the attached
     * fragment. The engine itself is created and cached by UIApplication.
     */
    private void ensureFullPlayerFragment() {
        cancelPendingFullPlayerDetach();
        if (fullPlayerFragment != null && fullPlayerFragment.isAdded()) {
            return;
        }
        ((UIApplication) getApplicationContext()).ensureFullPlayerEngine();
        fullPlayerFragment = FlutterFragment.withCachedEngine("full_player_engine")
                .transparencyMode(TransparencyMode.transparent)
                .renderMode(RenderMode.texture)
                .build();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flutter_player_host, fullPlayerFragment)
                .commitAllowingStateLoss();
    }

    /**
     * The runnable captures the fragment current at scheduling time. It does nothing if the player
     * went full screen again or the field was replaced, and finally clears the field only when it
     * still holds that same fragment.
     */
    private void scheduleDetachFullPlayerFragment() {
        cancelPendingFullPlayerDetach();
        FlutterFragment fragmentToDetach = fullPlayerFragment;
        if (fragmentToDetach == null) {
            return;
        }
        // 延迟移除全屏播放器 Fragment，仍处于全屏或已被替换时不移除
        pendingFullPlayerDetachRunnable = () -> {
            pendingFullPlayerDetachRunnable = null;
            if (playerManager.isFullScreen() || fullPlayerFragment != fragmentToDetach) {
                return;
            }
            try {
                if (!isFinishing() && !isDestroyed() && fragmentToDetach.isAdded()) {
                    getSupportFragmentManager().beginTransaction().remove(fragmentToDetach).commitAllowingStateLoss();
                }
            } catch (Exception e) {
                LogUtils.e("back_debug", "scheduleDetachFullPlayerFragment failed: " + e.getMessage());
            } finally {
                if (fullPlayerFragment == fragmentToDetach) {
                    fullPlayerFragment = null;
                }
            }
        };
        // Posted on the sliding layout view, so cancelPendingFullPlayerDetach must call
        // removeCallbacks on that same view.
        binding.flutterPlayerSlidingLayout.postDelayed(
                pendingFullPlayerDetachRunnable,
                FULL_PLAYER_FRAGMENT_DETACH_DELAY_MS
        );
    }

    private void cancelPendingFullPlayerDetach() {
        if (pendingFullPlayerDetachRunnable == null) {
            return;
        }
        if (binding != null && binding.flutterPlayerSlidingLayout != null) {
            binding.flutterPlayerSlidingLayout.removeCallbacks(pendingFullPlayerDetachRunnable);
        }
        pendingFullPlayerDetachRunnable = null;
    }

    /**
     * Scans from the newest added fragment back to the oldest and returns the first that back
     * navigation may remove.
     */
    private Fragment findBackTargetFragment(List<Fragment> fragments) {
        if (fragments == null || fragments.isEmpty()) {
            return null;
        }
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (isValidBackTarget(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Excludes the full player, Glide's headless request manager fragment and anything outside
     * main_viewpager or ai_content_layout, so the mini bar, sliding player and tablet pages in
     * pad_data_layout are never removed by back.
     */
    private boolean isValidBackTarget(Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return false;
        }
        if (fragment == fullPlayerFragment) {
            return false;
        }
        if ("com.bumptech.glide.manager.SupportRequestManagerFragment".equals(fragment.getClass().getName())) {
            return false;
        }
        int containerId = fragment.getId();
        return containerId == R.id.main_viewpager || containerId == R.id.ai_content_layout;
    }

    /**
     * Builds a log string such as "[0:MainFragment{id=5,added=true,visible=true}, 1:null]"; a null
     * or empty list gives "[]".
     */
    private String buildFragmentDebugList(List<Fragment> fragments) {
        if (fragments == null || fragments.isEmpty()) {
            return "[]";
        }
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i > 0) {
                builder.append(", ");
            }
            if (fragment == null) {
                builder.append(i).append(":null");
                continue;
            }
            builder.append(i)
                    .append(":")
                    .append(fragment.getClass().getSimpleName())
                    .append("{id=")
                    .append(fragment.getId())
                    .append(",added=")
                    .append(fragment.isAdded())
                    .append(",visible=")
                    .append(fragment.isVisible())
                    .append("}");
        }
        return builder.append("]").toString();
    }

    /**
     * Returns "empty" rather than null so callers can call equals on the result.
     */
    private String getCurrentFragmentNameTop() {
        if (fragmentNameList != null && !fragmentNameList.isEmpty()) {
            return fragmentNameList.get(fragmentNameList.size() - 1);
        }
        return "empty";
    }

    private PlatformFragment getPlatformFragment() {
        if (fragmentList.size() > 1 && fragmentList.get(1) instanceof PlatformFragment) {
            return (PlatformFragment) fragmentList.get(1);
        }
        return null;
    }

    /**
     * Acts only when the extra "action" equals "open_playlist_detail". The extras are removed
     * afterwards so a later onNewIntent or service reconnect does not open the same playlist
     * again.
     */
    private void consumeOpenPlaylistDetailIntent(Intent intent) {
        if (intent == null) return;
        String action = intent.getStringExtra("action");
        if (!"open_playlist_detail".equals(action)) return;

        String playlistArgs = intent.getStringExtra("playlist_args");
        if (!TextUtils.isEmpty(playlistArgs)) {
            // 先直接隐藏底部导航栏
            binding.bottomToolbar.setVisibility(View.GONE);
            handleOpenPlaylistDetailEvent("openPlaylistDetail:" + playlistArgs);
        }

        intent.removeExtra("action");
        intent.removeExtra("playlist_args");
        intent.removeExtra("isSubPageMode");
    }

    /**
     * Strips the prefix and parses the rest as a JSON object. Gson turns numbers into Double, so
     * asInt handles terraceType 3.0 as 3. A parse failure or a missing service ends in the catch,
     * which only logs.
     */
    private void handleOpenPlaylistDetailEvent(String eventStr) {
        try {
            Map<String,Object> data = gson.fromJson(
                    eventStr.replace("openPlaylistDetail:",""),
                    new TypeToken<Map<String,Object>>(){}
                            .getType());
            if (data == null) return;

            String playlistType = asString(data.get("playlistType"));
            String playlistId = asString(data.get("playlistId"));
            String coverUrl = asString(data.get("coverUrl"));
            String songCount = asString(data.get("songCount"));
            String createTime = asString(data.get("createTime"));
            String playTimes = asString(data.get("playTimes"));
            boolean isCollected = Boolean.TRUE.equals(data.get("isCollected"));
            int terraceType = asInt(data.get("terraceType"), 0);
            boolean isComposite = Boolean.TRUE.equals(data.get("isComposite"));
            String compositeId = asString(data.get("compositeId"));

            // A non-empty "title" wins over "creatorName"; the stored creator changes only when
            // one of them is non-empty.
            String creatorName = asString(data.get("title"));
            if (creatorName.isEmpty()) {
                creatorName = asString(data.get("creatorName"));
            }

            // 缓存歌单信息到 mainService
            mainService.playlistType = playlistType;
            mainService.playlistId = playlistId;
            mainService.playlistCoverUrl = coverUrl;
            mainService.playlistSongnum = songCount;
            mainService.playlistTime = createTime;
            mainService.playlistPlayTimes = playTimes;
            mainService.isPlaylistCollected = isCollected;
            if (!creatorName.isEmpty()) {
                mainService.playlistCreator = creatorName;
            }

            // Routing: terraceType 0 with isComposite opens the unified Flutter page as
            // "composite", other terraceType 0 lists open the local playlist route, and every
            // other platform opens PlaylistFragment returning to the collections tag.
            if (terraceType == 0) {
                if (isComposite) {
                    HashMap<String,Object> compositeParams = new HashMap<>();
                    compositeParams.put("compositeId", compositeId);
                    compositeParams.put("playlistTitle", creatorName);
                    compositeParams.put("playlistCoverUrl", coverUrl);
                    openUnifiedMusicFlutterPage("composite", compositeParams);
                } else {
                    LOCAL_PLAYLIST_FRAGMENT_TAG(1);
                }
            } else {
                PlaylistFragment.RETURN_STRING = "gsevenp";
                PLAYLIST_FRAGMENT_TAG();
            }
            EventBus.getDefault().postSticky("refreshPlaylist");
        } catch (Exception e) {
            LogUtils.e("openPlaylistDetail parse error: " + e.getMessage());
        }
    }

    /**
     * Numbers are truncated and strings parsed. Example: 7 or 7.0 give 7, "7" gives 7, and "abc"
     * or null give defaultValue.
     */
    private int asInt(Object value, int defaultValue) {
        if (value == null) return defaultValue;
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Null becomes "" so callers can call isEmpty and store the value without null checks.
     */
    private String asString(Object value) {
        if (value == null) return "";
        return String.valueOf(value);
    }

    /**
     * Starts the "playerBarMain" Dart entrypoint once per activity. The application's engine group
     * is preferred, with a standalone engine as fallback, and the player channel is attached as a
     * secondary engine so the bar receives player state.
     */
    private void initBottomBarEngine() {
        if (bottomBarEngine != null) {
            return;
        }

        LogUtils.e("initBottomBarEngine start with playerBarMain via EngineGroup");
        FlutterEngineGroup group = ((UIApplication) getApplicationContext()).getEngineGroup();
        if (group != null) {
            bottomBarEngine = group.createAndRunEngine(
                    this,
                    new DartExecutor.DartEntrypoint(
                            FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                            "playerBarMain"
                    )
            );
            LogUtils.e("initBottomBarEngine: Engine created via EngineGroup");
        } else {
            // Fallback
            LogUtils.e("initBottomBarEngine: EngineGroup is null, fallback to new FlutterEngine()");
            bottomBarEngine = new FlutterEngine(this);
            bottomBarEngine.getDartExecutor().executeDartEntrypoint(
                    new DartExecutor.DartEntrypoint(
                            FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                            "playerBarMain"
                    )
            );
        }
        PlayerMethodChannelAdapter.getInstance().initSecondary(bottomBarEngine);
    }

    /**
     * A non-200 response leaves the cache as it was, and an empty data field clears it. Only a
     * successful load replaces the cache and forces a player state push to Flutter, so the bar's
     * platform hints use the new list.
     */
    private void preloadMusicTerraceListCache() {
        if (UIApplication.instance == null || UIApplication.myRetrofitManager == null) {
            LogUtils.e("vip_hint", "preloadMusicTerraceListCache skip: retrofit not ready");
            return;
        }
        UIApplication.myRetrofitManager.excute(
                UIApplication.myRetrofitManager.createString(ApiService.class).getMusicTerraceList(),
                new ModelListener() {
                    @Override
                    public void onSuccess(String resluterStr) {
                        try {
                            ResopneBean resopneBean = gson.fromJson(resluterStr, ResopneBean.class);
                            int code = resopneBean != null ? resopneBean.getCode() : -1;
                            if (code != 200) {
                                LogUtils.e("vip_hint", "preloadMusicTerraceListCache non-200, code=" + code + ", raw=" + resluterStr);
                                return;
                            }
                            GetAuthenticationResultBean authenticationResultBean =
                                    gson.fromJson(resluterStr, GetAuthenticationResultBean.class);
                            if (authenticationResultBean == null || authenticationResultBean.getData() == null) {
                                MusicTerraceListCache.getInstance().replaceAll(null);
                                LogUtils.e("vip_hint", "preloadMusicTerraceListCache empty data, cache cleared");
                                return;
                            }
                            MusicTerraceListCache.getInstance().replaceAll(authenticationResultBean.getData());
                            // 数据就绪后同步一次给 Flutter
                            PlayerManager.getInstance().forceSyncToFlutter();
                            LogUtils.e("vip_hint", "preloadMusicTerraceListCache success, groups="
                                    + authenticationResultBean.getData().size());
                        } catch (Exception e) {
                            LogUtils.e("vip_hint", "preloadMusicTerraceListCache parse error=" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String errorStr) {
                        LogUtils.e("vip_hint", "preloadMusicTerraceListCache failed=" + errorStr);
                    }
                }
        );
    }

    /**
     * Asks the selected device for its status over HTTP on the local network. It continues only
     * when the device reports internet "1" and its model name contains a fixed marker, then
     * queries the server for newer firmware.
     */
    private void askIfUpdateDevice() {
        LogUtils.e("test", "askifupdatedevice");
        SWDevice selectedDevice = mDeviceManager.getSelectedDevice();
        if (selectedDevice == null) {
            return;
        }
        String modelName = selectedDevice.getModelName();
        if (modelName == null) {
            return;
        }
        OkHttp3Util.doGet("http://" + selectedDevice.getIp() + "/httpapi.asp?command=getStatusEx", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("test", "getStatusEfailed:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject statusJson = new JSONObject(new String(response.body().bytes()));
                    String internet = statusJson.getString("internet");
                    String oldFirmware = statusJson.getString("firmware");
                    LogUtils.e("test", "askifupdatedevice：" + modelName + " oldFirmware:" + oldFirmware);
                    if (!internet.equals("1")) {
                        LogUtils.e("test", "isnotHaveInternet");
                        return;
                    }
                    LogUtils.e("test", "isHaveInternet");
                    if (!modelName.contains("SWAN")) {
                        return;
                    }
                    // Underscore-separated parts of the model name select the firmware query:
                    // three or more parts pass parts 1 and 2, two parts pass part 1, and a single
                    // part uses the default family name.
                    String[] nameParts = modelName.split("_");
                    Observable<String> firmwareRequest;
                    if (nameParts.length >= 3) {
                        firmwareRequest = UIApplication.myRetrofitManager.createString(ApiService.class).getFirmware(nameParts[1], nameParts[2]);
                    } else if (nameParts.length > 1) {
                        firmwareRequest = UIApplication.myRetrofitManager.createString(ApiService.class).getFirmware(nameParts[1]);
                    } else {
                        firmwareRequest = UIApplication.myRetrofitManager.createString(ApiService.class).getFirmware("swan");
                    }
                    if (UIApplication.instance != null) {
                        UIApplication.myRetrofitManager.excute(firmwareRequest, new ModelListener() {
                            @Override
                            public void onFailed(String errorStr) {
                            }

                            @Override
                            public void onSuccess(String resluterStr) {
                                ResopneBean resopneBean = gson.fromJson(resluterStr, ResopneBean.class);
                                FirmwareResultBean firmwareResultBean = new Gson().fromJson(resluterStr, FirmwareResultBean.class);
                                // The upgrade dialog appears only when the server version is near
                                // enough per MyToolsUtil.nearToUpgrade and the server marks the
                                // release as an upgrade with "1".
                                if (firmwareResultBean.isSuccess() && firmwareResultBean.getData() != null
                                        && MyToolsUtil.nearToUpgrade(oldFirmware, firmwareResultBean.getData().getVersionCode())) {
                                    LogUtils.e("test", "nearToUpgrade:" + oldFirmware + " IsUpgrade："
                                            + firmwareResultBean.getData().getIsUpgrade());
                                    if (firmwareResultBean.getData().getIsUpgrade().equals("1")) {
                                        dialogsAdapter.showIfUpgradeNewFirmwareDialog(MainActivity.this,
                                                firmwareResultBean.getData().getIsUpgrade().equals("1"),
                                                firmwareResultBean.getData().getUpdateExplain(),
                                                firmwareResultBean.getData().getUpdateUrl(),
                                                firmwareResultBean.getData().getVersionCode());
                                    }
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps server error codes to actions and tells whether the code is 200. 200 and a null activity do
     * nothing. isShowErrorTip has no effect here.
     */
    public static boolean handleNetRequestErro(MainActivity activity, int code, boolean isShowErrorTip) {
        if (code == 200 || activity == null) {
            return code == 200;
        }
        // 30003 logs out without the expiry toast, on the UI thread: this may be called from a network callback.
        if (code == 30003) {
            activity.runOnUiThread(() -> activity.outTimeLogin(false));
            return false;
        }
        if (code == 30001 || code == 40006) {
            if (UIApplication.instance != null) {
                MyRetrofitManager myRetrofitManager = UIApplication.myRetrofitManager;
                myRetrofitManager.headerKey = "Authorization";
                myRetrofitManager.headerValue = activity.sharedPreferences.getString("token", UIApplication.authorization);
                activity.runOnUiThread(() -> activity.outTimeLogin(false));
            }
            return false;
        }
        if (code == 50006) {
            EventBus.getDefault().postSticky("bindQQMusic");
        } else if (code == 50016) {
            PlatformFragment.bindWyy(activity);
        } else if (code == 50018) {
            EventBus.getDefault().postSticky("bindKugou");
        } else if (code == 50017) {
            activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.if_go_auth_dialog_title))
                    .setMessage(activity.getString(R.string.if_go_auth_dialog_msg))
                    .setPositiveButton(activity.getString(R.string.jump2), (dialog, which) -> {
                        LogUtils.e("test", "main_if_go_auth0");
                        EventBus.getDefault().post("if_go_auth");
                        dialog.dismiss();
                    })
                    .setNegativeButton(activity.getText(R.string.cancel), (dialog, which) -> dialog.dismiss())
                    .create()
                    .show());
        }
    
        return false;
    }

    /**
     * true shows the tab content and hides the AI layout; false hides the main content as
     * INVISIBLE, which keeps its layout size, and shows the AI layout. The player's AI compact
     * state follows the AI page and a small bar.
     */
    public void showMainContentLayout(boolean isShow) {
        fabBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        final int targetMainContentVisibility = isShow ? View.VISIBLE : View.INVISIBLE;
        if (binding.aiContentLayout.getVisibility() != (isShow ? View.GONE : View.VISIBLE)) {
            binding.aiContentLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
        if (binding.mainContentLayout.getVisibility() != targetMainContentVisibility) {
            binding.mainContentLayout.setVisibility(targetMainContentVisibility);
        }
        playerManager.updateAIPage(!isShow);
        if (!isShow && UIApplication.isMusicBarSmall) {
            playerManager.updateAICompact(true);
        } else {
            playerManager.updateAICompact(false);
        }
    }

    /**
     * Toggles the full player: a visible mini bar outside full screen opens it, and any other
     * state closes it.
     */
    public void changeSliding() {
        LogUtils.e("test", "changeSliding");
        runOnUiThread(() -> {
            if (binding.bottomBarHost.getVisibility() == View.VISIBLE && !playerManager.isFullScreen()) {
                showSliding();
                return;
            }
            closeSliding(4);
        });
    }

    public void showSliding() {
        showSliding(null);
    }

    /**
     * With no target, the current song comes from the service in Wi-Fi mode (0) or from the
     * Bluetooth player in mode 1. A VIP hint toast shows only when a song was tapped, falling back
     * to the hint for the current song.
     */
    public void showSliding(@Nullable MusicDataBean.DataBean targetMusic) {
        runOnUiThread(() -> {
            MusicDataBean.DataBean playingMusic;
            if (targetMusic == null) {
                int deviceModeIndex = UIApplication.deviceModeIndex;
                if (deviceModeIndex == 0) {
                    playingMusic = mainService != null ? mainService.playingMusic : null;
                } else if (deviceModeIndex == 1) {
                    playingMusic = UIApplication.playingBluetoothMusic;
                } else {
                    playingMusic = null;
                }
            } else {
                playingMusic = targetMusic;
            }
            if (playingMusic != null) {
                playerManager.updateCurrentMusic(playingMusic);
            }
            if (UIApplication.deviceModeIndex == 1 && blePlayMusicAdapter != null) {
                blePlayMusicAdapter.requestCurrentTrackLyric(false, false, "showSliding-open-fullscreen");
            }
            boolean isSongTap = targetMusic != null;
            playerManager.setFullScreenOpenSource(isSongTap ? "song_tap" : "bottom_bar");
            if (isSongTap) {
                String hintMessage = playerManager.resolveVipHudMessageForMusic(MainActivity.this, targetMusic);
                if (TextUtils.isEmpty(hintMessage)) {
                    hintMessage = playerManager.resolveVipHudMessageForCurrentPlaying(MainActivity.this);
                }
                String currentTerraceType = String.valueOf(targetMusic.getTerraceType());
                String currentUploadTerraceType = String.valueOf(targetMusic.getUpload_terrace_type());
                LogUtils.e("vip_hint", "showSliding(songTap) isVip=" + targetMusic.isVip()
                        + " terraceType=" + currentTerraceType
                        + " uploadTerraceType=" + currentUploadTerraceType
                        + " hint=" + hintMessage);
                if (!TextUtils.isEmpty(hintMessage)) {
                    showToast(hintMessage);
                }
            } else {
                // 非点歌打开播放页时不弹提示。
                LogUtils.e("vip_hint", "showSliding(non-song-tap) skip dialog");
            }

            // 恢复 Flutter 全屏层尺寸
            RelativeLayout.LayoutParams sheetParams =
                    (RelativeLayout.LayoutParams) binding.flutterPlayerSlidingLayout.getLayoutParams();
            // Full-screen state is set before the layers become visible. Clearing the margins
            // undoes setSlidingMarginBottom, which leaves 68 dp or more below the layer outside
            // full screen.
            playerManager.updateFullScreen(true);
            playerManager.updateAICompact(false);
            if (sheetParams.leftMargin != 0 || sheetParams.topMargin != 0 ||
                    sheetParams.rightMargin != 0 || sheetParams.bottomMargin != 0) {
                sheetParams.setMargins(0, 0, 0, 0);
                binding.flutterPlayerSlidingLayout.setLayoutParams(sheetParams);
            }

            ensureFullPlayerFragment();

            // Both player layers show and the mini bar hides, and padding then drops to 0 because
            // bottomBarHost is GONE.
            setVisibilityIfChanged(binding.flutterPlayerSlidingLayout, View.VISIBLE);
            setVisibilityIfChanged(binding.slidingContainer, View.VISIBLE);
            setVisibilityIfChanged(binding.bottomBarHost, View.GONE);
            syncMainContentBottomPaddingForBottomBar();
            playerManager.updateBottomBarVisibility(false);

            //通知SlidingFragment重置时间
            if (slidingFragment != null) {
                slidingFragment.resetTimeWhenexpandPanel();
                slidingFragment.hideLrcView();
            }
            fabBtn.setVisibility(View.GONE);
            // Each full player open also checks the selected device for a firmware update.
            askIfUpdateDevice();
        });
    }

    public void playOneMusic(MusicDataBean.DataBean selectedMusic, boolean showSlinding) {
        List<MusicDataBean.DataBean> selectedMusicList = new ArrayList<>();
        selectedMusicList.add(selectedMusic);
        playOneMusic(selectedMusic, selectedMusicList, 0, showSlinding);
    }

    /**
     * Mode 0 plays through the selected network device and updates state only in the success
     * callback. Mode 1 plays on the phone at once. With no usable target a device picker opens
     * when any device or route exists, otherwise a toast; other modes do nothing.
     */
    public void playOneMusic(MusicDataBean.DataBean selectedMusic, List<MusicDataBean.DataBean> selectedMusicList, int selectedMusicIndex, boolean showSliding) {
        int deviceModeIndex = UIApplication.deviceModeIndex;
        if (deviceModeIndex == 0) {
            if (UIApplication.getCurrentDevice() != null) {
                MyToolsUtil.playAudiosWithIndex(this, selectedMusicList, selectedMusicIndex, new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object o) {
                        mainService.playingMusic = selectedMusic;
                        playerManager.updateCurrentMusic(selectedMusic);
                        EventBus.getDefault().post("update_media");
                        EventBus.getDefault().post("refreshPlaylistFragmentPos");
                        if (showSliding) {
                            showSliding(selectedMusic);
                        }
                    }

                    @Override
                    public void fail(Object o) {
                        showToast(getString(R.string.play_music_fail_tip));
                    }
                });
            } else {
                if (mDeviceManager.getMasterDeviceList().size() != 0 || UIApplication.hasBluetoothOrLocalDevice()) {
                    dialogsAdapter.showSelectPlayDeviceDialog(false, selectedMusic, selectedMusicList, "", true, false);
                } else {
                    showToast(getString(R.string.not_found_play_device));
                }
            }
        } else if (deviceModeIndex == 1) {
            if (UIApplication.hasBluetoothOrLocalDevice()) {
                mainService.playingMusic = selectedMusic;
                // 更新PlayerManager全局状态
                playerManager.updateCurrentMusic(selectedMusic);
                blePlayMusicAdapter.playMusicsWithIndex(selectedMusicList, selectedMusicIndex);
                if (showSliding) {
                    showSliding(selectedMusic);
                }
            } else {
                if (mDeviceManager.getMasterDeviceList().size() != 0 || UIApplication.hasBluetoothOrLocalDevice()) {

                    dialogsAdapter.showSelectPlayDeviceDialog(false, selectedMusic, selectedMusicList, "", true, false);
                } else {
                    showToast(getString(R.string.not_found_play_device));
                }
            }
        }
    }

    /**
     * The Bluetooth device list is cleared in every case. Only in Bluetooth mode is playback
     * paused, the route moved to the phone speaker, and the mini bar shown for the fallback route.
     */
    private void pauseLocalPlaybackForBluetoothRouteLoss(@NonNull String reason) {
        boolean wasBluetoothMode = UIApplication.deviceModeIndex == 1;
        UIApplication.bluetoothDeviceList.clear();
        if (wasBluetoothMode) {
            if (blePlayMusicAdapter != null) {
                blePlayMusicAdapter.pauseForBluetoothRouteFallback(reason);
            }
            UIApplication.fallbackToLocalSpeaker();
            UIApplication.switchToResolvedFallbackRoute("bluetooth-route-loss-" + reason);
            EventBus.getDefault().postSticky("update_bluetooth_list");
            showSlidingBar(102);
        } else {
            EventBus.getDefault().postSticky("update_bluetooth_list");
        }
    }

    /**
     * From API 31 reading a device name needs BLUETOOTH_CONNECT, so a missing grant or a
     * SecurityException gives "". BluetoothDevice.getName itself may return null.
     */
    private String resolveBluetoothDeviceName(BluetoothDevice device) {
        if (device == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && checkSelfPermission("android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
            LogUtils.e("test", "resolveBluetoothDeviceName skipped: missing BLUETOOTH_CONNECT");
            return "";
        }
        try {
            return device.getName();
        } catch (SecurityException e) {
            LogUtils.e("test", "resolveBluetoothDeviceName SecurityException:" + e.getMessage());
            return "";
        }
    }

    /**
     * The remembered state updates before the visibility check, so a call made while the bar is
     * hidden still counts for the debounce. Example on the AI page: isSmall false and showAll
     * false make it collapsing, with the bar not expanded but the host expanded for the AI card.
     */
    public void showSmallMusicBar(boolean isSmall, boolean isShowAllBottumLayout, int from) {
        long nowMs = SystemClock.uptimeMillis();
        if (lastSmallBarStateValid
                && lastSmallBarIsSmall == isSmall
                && lastSmallBarShowAllLarge == isShowAllBottumLayout
                && (nowMs - lastSmallBarUpdateUptimeMs) < SMALL_BAR_STATE_DEBOUNCE_MS) {
            return;
        }
        lastSmallBarStateValid = true;
        lastSmallBarIsSmall = isSmall;
        lastSmallBarShowAllLarge = isShowAllBottumLayout;
        lastSmallBarUpdateUptimeMs = nowMs;
        LogUtils.e("showSmallMusicBar:" + isSmall + " from:" + from);
        if (isShowSlindingBar) {
            UIApplication.isMusicBarSmall = isSmall;
            boolean isAiPage = binding.aiContentLayout.getVisibility() == View.VISIBLE;
            boolean nextIsCollapsing = isAiPage && (isSmall || !isShowAllBottumLayout);
            playerManager.updateAIPage(isAiPage);
            playerManager.updateAICompact(nextIsCollapsing);
            playerManager.updateBottomBarExpanded(!isSmall && !nextIsCollapsing);
            boolean shouldExpandBottomBarHost = !isSmall || nextIsCollapsing;
            updateBottomBarHostHeight(shouldExpandBottomBarHost);
        } else {
            setVisibilityIfChanged(binding.bottomBarHost, View.GONE);
        }
        // On the voice talk page the bar is hidden whatever state was asked.
        if (fragmentNameList.get(fragmentNameList.size() - 1).equals("VoiceTalkFragment")) {
            hideSlidingBar(from);
        }
    }

    /**
     * This setter and the following ones up to setMediabarType have empty bodies, so the values
     * passed to them change nothing on this screen.
     */
    public void setCoverImgBitmap(Bitmap bitmap) {
    }

    public void setCoverImg() {
    }

    public void setPlayBtnRes(int res) {
    }

    public void setStartTimeTv(String timeStr) {
    }

    public void setEndTimeTv(String timeStr) {
    }

    public void setSongTitleTv(String titleStr) {
    }

    public void setDeviceTitleTv(String deviceName) {
    }

    public void setSeekbarMax(int max) {
    }

    public void setSeekbarProgress(int p) {
    }

    public void setMediabarType(String sourceType) {
    }


    /**
     * In Wi-Fi mode with a selected device and volume changes allowed, volume keys go to the
     * device volume dialog and are consumed, except on the AI role editor and voice talk pages.
     * Otherwise, and in Bluetooth mode, the system handles them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.e("test", "onKeyDown:" + keyCode + " fragmentNameList:" + getCurrentFragmentNameTop());
        SWDevice selectedDevice = mDeviceManager.getSelectedDevice();
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            if (UIApplication.deviceModeIndex == 0) {
                if (selectedDevice != null && UIApplication.canChangeDeviceVoice) {
                    String fragmentNameTop = getCurrentFragmentNameTop();
                    if (fragmentNameTop.equals("AiRoleCreateOrEditFragment") || fragmentNameTop.equals("VoiceTalkFragment")) {
                        return super.onKeyDown(keyCode, event);
                    } else {
                        if (dialogsAdapter != null) {
                            dialogsAdapter.afterOnKeyCodeVolume(keyCode);
                        }
                        // Returns true after passing the key to the dialog adapter.
                        return true;
                    }
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * setCurrentItem fires onPageSelected, which calls this again with the same index. That second
     * call is harmless because setCurrentItem on the current page fires nothing. Indexes outside 0
     * to 3 only move the pager.
     */
    public void setBottomBarUi(int from) {
        currentBottomBarPosition = from;
        binding.viewPager.setCurrentItem(from);
        if (from == 0) {
            binding.tabHomeImg.setImageResource(R.drawable.icon_home_h);
            binding.tabMusicImg.setImageResource(R.drawable.icon_music_df);
            binding.tabDeviceImg.setImageResource(R.drawable.icon_device_df);
            binding.tabMeImg.setImageResource(R.drawable.icon_me_df);
            binding.tabHomeTv.setTextColor(getColor(R.color.colorRed));
            binding.tabMusicTv.setTextColor(getColor(R.color.colorGray));
            binding.tabDeviceTv.setTextColor(getColor(R.color.colorGray));
            binding.tabMeTv.setTextColor(getColor(R.color.colorGray));
        } else if (from == 1) {
            binding.tabHomeImg.setImageResource(R.drawable.icon_home_df);
            binding.tabMusicImg.setImageResource(R.drawable.icon_music_h);
            binding.tabDeviceImg.setImageResource(R.drawable.icon_device_df);
            binding.tabMeImg.setImageResource(R.drawable.icon_me_df);
            binding.tabHomeTv.setTextColor(getColor(R.color.colorGray));
            binding.tabMusicTv.setTextColor(getColor(R.color.colorRed));
            binding.tabDeviceTv.setTextColor(getColor(R.color.colorGray));
            binding.tabMeTv.setTextColor(getColor(R.color.colorGray));
        } else if (from == 2) {
            binding.tabHomeImg.setImageResource(R.drawable.icon_home_df);
            binding.tabMusicImg.setImageResource(R.drawable.icon_music_df);
            binding.tabDeviceImg.setImageResource(R.drawable.icon_device_h);
            binding.tabMeImg.setImageResource(R.drawable.icon_me_df);
            binding.tabHomeTv.setTextColor(getColor(R.color.colorGray));
            binding.tabMusicTv.setTextColor(getColor(R.color.colorGray));
            binding.tabDeviceTv.setTextColor(getColor(R.color.colorRed));
            binding.tabMeTv.setTextColor(getColor(R.color.colorGray));
        } else if (from == 3) {
            binding.tabHomeImg.setImageResource(R.drawable.icon_home_df);
            binding.tabMusicImg.setImageResource(R.drawable.icon_music_df);
            binding.tabDeviceImg.setImageResource(R.drawable.icon_device_df);
            binding.tabMeImg.setImageResource(R.drawable.icon_me_h);
            binding.tabHomeTv.setTextColor(getColor(R.color.colorGray));
            binding.tabMusicTv.setTextColor(getColor(R.color.colorGray));
            binding.tabDeviceTv.setTextColor(getColor(R.color.colorGray));
            binding.tabMeTv.setTextColor(getColor(R.color.colorRed));
        }


    }

    /**
     * Runs on the main thread. Recommend refresh and playlist detail strings are handled before
     * the gate, so they are never dropped; other events arriving within 800 ms of a handled one
     * are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String eventStr) {
        if (RecommendPageRefreshHelper.shouldNotifyRefresh(eventStr)) {
            UIApplication.notifyRefreshRecommendPage();
            return;
        }
        if (eventStr != null && eventStr.startsWith("openPlaylistDetail:")) {
            handleOpenPlaylistDetailEvent(eventStr);
            return;
        }
        if (!isAddingSearch) {
            isAddingSearch = true;
            if (eventStr.equals(CHANGE_SLIDING)) {
                LogUtils.e("test", "CHANGE_SLIDING:" + CHANGE_SLIDING);
                changeSliding();
            } else if (eventStr.equals("outTimeLogin")) {
                // Event-driven logout shows the expiry toast, unlike the error code path, which
                // passes false.
                outTimeLogin(true);
            } else if (eventStr.equals("finishMainActivityOnly")) {
                finish();
            } else if (eventStr.equals("finishMainActivity")) {
                startActivity(new Intent(this, LoginActivity.class));
                UIApplication.authorization = "";
                UIApplication.myRetrofitManager.headerKey = "";
                UIApplication.myRetrofitManager.headerValue = UIApplication.authorization;
                sharedPreferences.edit().putString("token", "").apply();
                sharedPreferences.edit().putString("lastUserInfoResponeBean", "").apply();
                mainService.userInfoResponeBean = null;
                finish();
            } else if (eventStr.equals(PLAY_HISTORY_FRAGMENT_TAG)) {
                playHistoryFragment = new PlayHistoryFragment();
                if (playHistoryFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().remove(playHistoryFragment).commitAllowingStateLoss();
                }
                playHistoryFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                playHistoryFragment.setExitTransition(new Slide(Gravity.RIGHT));
                getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, playHistoryFragment).commitAllowingStateLoss();
                binding.bottomToolbar.setVisibility(View.GONE);
                setSlidingMarginBottom(true);
                isShowBottomLayoutWhenonPanelCollapsed = false;
            } else if (eventStr.equals(SEARCH_FRAGMENT_TAG)) {
                searchFragment = new SearchFragment();
                if (getSupportFragmentManager().getFragments().contains(searchFragment)) {
                    getSupportFragmentManager().beginTransaction().remove(searchFragment).commitAllowingStateLoss();
                    return;
                }
                searchFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                searchFragment.setExitTransition(new Slide(Gravity.RIGHT));
                getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, searchFragment).commitAllowingStateLoss();
                binding.bottomToolbar.setVisibility(View.GONE);
                setSlidingMarginBottom(true);
                isShowBottomLayoutWhenonPanelCollapsed = false;
                fabBtn.setVisibility(View.GONE);
            } else if (eventStr.equals(MY_COLLECTS_FRAGMENT_TAG)) {
                Fragment myCollectsFragment = new MyCollectsFragment();
                if (myCollectsFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().remove(myCollectsFragment).commitAllowingStateLoss();
                }
                myCollectsFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                myCollectsFragment.setExitTransition(new Slide(Gravity.RIGHT));
                getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, myCollectsFragment).commitAllowingStateLoss();
                binding.bottomToolbar.setVisibility(View.GONE);
                setSlidingMarginBottom(true);
                isShowBottomLayoutWhenonPanelCollapsed = false;
            } else if (eventStr.equals(PLAYLIST_FRAGMENT_TAG)) {
                Fragment playlistFragment = new PlaylistFragment();
                if (playlistFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().remove(playlistFragment).commitAllowingStateLoss();
                }
                playlistFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                playlistFragment.setExitTransition(new Slide(Gravity.RIGHT));
                getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, playlistFragment).commitAllowingStateLoss();
                binding.bottomToolbar.setVisibility(View.GONE);
                setSlidingMarginBottom(true);
                isShowBottomLayoutWhenonPanelCollapsed = false;
            } else if (eventStr.contains("openPlaylistDetail:")) {
                Map<String, Object> dataMap = gson.fromJson(
                        eventStr.replace("openPlaylistDetail:", ""),
                        new TypeToken<Map<String, Object>>(){}.getType()
                );
                String appNameType = (String) dataMap.get("playlistType");
                String md5Id = (String) dataMap.get("playlistId");
                String coverUrl = (String) dataMap.get("coverUrl");
                String totalTracks = (String) dataMap.get("songCount");
                String creationTime = (String) dataMap.get("createTime");
                Object playCountObj = dataMap.get("playTimes");
                boolean isSubscription = Boolean.TRUE.equals(dataMap.get("isCollected"));
                int platformId = ((Number) dataMap.get("terraceType")).intValue();
                // 兼容 title 与 creatorName 双字段，取非空值
                Object titleObj = dataMap.get("title");
                String creatorName = titleObj != null
                        ? titleObj.toString()
                        : (dataMap.get("creatorName") != null ? dataMap.get("creatorName").toString() : "");

                mainService.playlistType = appNameType;
                mainService.playlistId = md5Id;
                mainService.playlistCoverUrl = coverUrl;
                mainService.playlistSongnum = totalTracks;
                mainService.playlistTime = creationTime;
                mainService.playlistPlayTimes = playCountObj != null ? playCountObj.toString() : "";
                mainService.isPlaylistCollected = isSubscription;
                if (creatorName != null && !creatorName.isEmpty()) {
                    mainService.playlistCreator = creatorName;
                }

                if (platformId == 0) {
                    LOCAL_PLAYLIST_FRAGMENT_TAG(1);
                } else {
                    PlaylistFragment.RETURN_STRING = "gsevenp";
                    PLAYLIST_FRAGMENT_TAG();
                }
                EventBus.getDefault().postSticky("refreshPlaylist");
            } else if (eventStr.equals(SHOW_BOTTOM_LAYOUT)) {
                LogUtils.e("test", "SHOW_BOTTOM_LAYOUT");
                setShowBottomLayout();
            } else if (eventStr.equals(HIDE_BOTTOM_LAYOUT)) {
                setHideBottomLayout();
            } else if (eventStr.equals("askifupdatedevice")) {
                askIfUpdateDevice();
            } else if (eventStr.equals("setToCurrentDeviceVoice")) {
                // The voice talk page or an empty page list skips volume syncing. This branch
                // returns before the shared reset, so it posts its own reset of the gate.
                if (fragmentNameList.size() == 0 || fragmentNameList.get(fragmentNameList.size()-1).equals("VoiceTalkFragment")){
                    handler.postDelayed(() -> isAddingSearch = false, 800);
                    return;
                }
                SWDevice selectedDevice = mDeviceManager.getSelectedDevice();
                if (mainService != null && selectedDevice != null) {
                    UIApplication.canChangeDeviceVoice = false;
                    // Only with phone playback, local speaker route and no Bluetooth device is the
                    // device volume percent copied to the phone stream. Example: vol 50 with a
                    // maximum of 15 gives 750 / 100 = 7.
                    if (UIApplication.deviceModeIndex == 1 && UIApplication.isLocalSpeakerMode() && UIApplication.bluetoothDeviceList.size() == 0) {
                        if (selectedDevice.getPlayStatusBean() != null) {
                            AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                            int MaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) Math.ceil(Integer.parseInt(selectedDevice.getPlayStatusBean().getVol()) * MaxVolume / 100), AudioManager.FLAG_VIBRATE);
                        }
                    }
                    // Volume key forwarding in onKeyDown stays off for one second while the sync
                    // settles.
                    handler.postDelayed(() -> UIApplication.canChangeDeviceVoice = true, 1000);
                }
            } else if (eventStr.equals("showSearchDeviceDialog")) {
                // The loading dialog always closes after 10 seconds; nothing here ties it to the
                // search finishing.
                showLoadingDialog("正在搜索设备列表");
                handler.postDelayed(() -> hideLoadingDialog(), 10000);
            } else if (eventStr.equals("if_go_auth")) {
                switchToPlatform(0);
                LogUtils.e("test", "main_if_go_auth");
            } else if (eventStr.equals("HIDE_ASK_CONNECT_DIALOG")) {
                LogUtils.e("hideAskConnectDialogevent");
                dialogsAdapter.hideAskConnectDialog(5);
            } else if (eventStr.equals("setMainAvtivityNotFirst")) {
                firstcreate = false;
            } else if (eventStr.equals("CreateQueueSuccess")) {
                EventBus.getDefault().post("update_media");
                EventBus.getDefault().post("refreshPlaylistFragmentPos");
                mainService.mainActivity.showSliding();
            }
            handler.postDelayed(() -> isAddingSearch = false, 800);
        }

    }

    /**
     * Looks up the platform's display name in the platform list and posts a navigation event built
     * from the id, that name and 1.
     */
    public void handleRecommendMusicPlatformClick(String platformId) {
        if (TextUtils.isEmpty(platformId)) {
            return;
        }
        String platformName = RecommendPlatformRouteHelper.findModelNameByTerraceType(PlatformFragment.musicDataList, platformId);
        EventBus.getDefault().post(RecommendPlatformRouteHelper.buildGoPlatformEvent(platformId, platformName, 1));
    }

    /**
     * While the bar shows, the host is resized and the content padding is set to 65 dp directly,
     * matching resolveMainContentBottomPaddingForBottomBar with the toolbar gone.
     */
    public void setHideBottomLayout() {
        binding.bottomToolbar.setVisibility(View.GONE);
        setSlidingMarginBottom(true);
        isShowBottomLayoutWhenonPanelCollapsed = false;
        if (isShowSlindingBar) {
            updateBottomBarHostHeight(shouldUseExpandedBottomBarContainer());
            binding.mainContentLayout.setPadding(0, 0, 0, MyToolsUtil.dip2px(this, 65));
        }
    }

    /**
     * Acts only when the toolbar is currently hidden, the full player is closed and the top page
     * is "MainFragment", so pages pushed without removing their name keep the toolbar hidden.
     */
    public void setShowBottomLayout() {
        if (fragmentList.size() == 0) {
            return;
        }
        if (binding.bottomToolbar.getVisibility() != View.GONE) {
            return;
        }
        String fragmentNameTop = fragmentNameList.get(fragmentNameList.size() - 1);
        LogUtils.e("test", "setShowBottomLayout:" + fragmentNameTop);
        if (binding.slidingContainer.getVisibility() == View.GONE) {
            if (fragmentNameList.size() != 0 && fragmentNameTop.equals("MainFragment")) {
                binding.bottomToolbar.setVisibility(View.VISIBLE);
                setSlidingMarginBottom(false);
                isShowBottomLayoutWhenonPanelCollapsed = true;
                if (isShowSlindingBar) {
                    updateBottomBarHostHeight(shouldUseExpandedBottomBarContainer());
                    binding.mainContentLayout.setPadding(0, 0, 0, MyToolsUtil.dip2px(this, 50));
                }
            }
        }
    }

    /**
     * Outside full screen the player layer sits 68 dp above the bottom, plus 21 dp when the
     * toolbar is gone. Example: hidden toolbar gives 89 dp; full screen with the toolbar shown
     * gives 0.
     */
    public void setSlidingMarginBottom(boolean needBottomMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.flutterPlayerSlidingLayout.getLayoutParams();
        int bottom = 0;
        if (!playerManager.isFullScreen()) {
            bottom = MyToolsUtil.dip2px(this, 68);
        }
        layoutParams.setMargins(0, 0, 0, bottom+(needBottomMargin ? MyToolsUtil.dip2px(this, 21) : 0));
        binding.flutterPlayerSlidingLayout.setLayoutParams(layoutParams);
    }


    /**
     * The panel and bar background methods below have empty bodies.
     */
    public void setPanelFadeListeners() {
    }

    public void setBarBgImg(int res) {

    }

    public void setBarBgImg(Bitmap bitmap) {

    }

    public void setBarBgMask(int color) {

    }

    /**
     * On the voice talk page a show request becomes a hide, so the bar never covers that page.
     */
    public void showSlidingBar(int from) {
        if (fragmentNameList.get(fragmentNameList.size() - 1).equals("VoiceTalkFragment")) {
            hideSlidingBar(from);
        } else {
            runOnUiThread(() -> performShowSlidingBar(from));
        }
    }

    /**
     * Ensuring the bar fragment may rebuild it and reset its ready flag, which then defers the
     * show. The playback route is re-resolved and applied only when it differs from the player's
     * state; while showing is disallowed nothing else changes.
     */
    private void performShowSlidingBar(int from) {
        // 显示底栏前重新校正播放路由
        ensureBottomBarFragment();
        PlaybackRouteResolver resolver = PlaybackRouteResolver.getInstance();
        PlaybackRouteSnapshot resolvedRoute = resolver.resolve();
        if (!playerManager.matchesRouteState(resolvedRoute)) {
            resolver.applyResolvedRoute(resolvedRoute, "showSlidingBar-route-changed-from-" + from);
        }

        if (UIApplication.isCanShowSlideBar) {
            EventBus.getDefault().postSticky("setBigListPaddingBottom");
            boolean isBottomBarVisible = binding.bottomBarHost.getVisibility() == View.VISIBLE;
            isShowSlindingBar = true;
            playerManager.updateBottomBarVisibility(true);
            // A bar already visible keeps its expanded state; a bar appearing takes it from
            // isMusicBarSmall.
            boolean nextExpandedState = isBottomBarVisible ? playerManager.isBottomBarExpanded() : !UIApplication.isMusicBarSmall;
            playerManager.updateBottomBarExpanded(nextExpandedState);
            updateBottomBarHostHeight(shouldUseExpandedBottomBarContainer());
            if (playerManager.isFlutterBottomBarReady()) {
                setVisibilityIfChanged(binding.bottomBarHost, View.VISIBLE);
                syncMainContentBottomPaddingForBottomBar();
            } else {
                pendingShowBottomBar = true;
                logSlidingBarDebug("showSlidingBar: Flutter not ready, deferred display (from=" + from + ")");
            }
        }
        logSlidingBarDebug("showSlidingBar:" + from + " isCanShowSlideBar:" + UIApplication.isCanShowSlideBar + " flutterReady:" + playerManager.isFlutterBottomBarReady());
    }

    /**
     * Overwrites the refresh library's static header and footer labels with Chinese text, which
     * affects every header and footer created afterwards in the process.
     */
    public void setRefreshLayoutLauage() {
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_LOADING = "正在加载...";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
        ClassicsHeader.REFRESH_HEADER_FAILED = "刷新失败";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "上次更新 M-d HH:mm";
        ClassicsHeader.REFRESH_HEADER_SECONDARY = "释放进入二楼";


        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载...";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "正在刷新...";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了";
    }

    public void closeSliding(int from) {
        LogUtils.e("closeSlidingxxx:" + from);
        runOnUiThread(() -> performCloseSliding(from));
    }

    /**
     * Leaves full screen first, then computes the bar state, ensures the bar fragment and sizes
     * the host before showing it, so the bar appears at its final size. The full player layers
     * hide and its fragment is detached later.
     */
    private void performCloseSliding(int from) {
        LogUtils.e("back_debug", "closeSliding start from=" + from
                + " slidingVisible=" + (binding.slidingContainer.getVisibility() == View.VISIBLE)
                + " flutterSlidingVisible=" + (binding.flutterPlayerSlidingLayout.getVisibility() == View.VISIBLE)
                + " fullPlayerAddedBeforeDetach=" + (fullPlayerFragment != null && fullPlayerFragment.isAdded())
                + " fragments=" + buildFragmentDebugList(getSupportFragmentManager().getFragments()));
        //直接收起全屏态。
        playerManager.updateFullScreen(false);
        boolean isAiPage = binding.aiContentLayout.getVisibility() == View.VISIBLE;
        boolean nextBottomBarExpandedState = shouldUseExpandedBottomBarContainer();
        playerManager.updateAICompact(isAiPage && UIApplication.isMusicBarSmall);
        playerManager.updateBottomBarExpanded(!UIApplication.isMusicBarSmall);
        ensureBottomBarFragment();
        updateBottomBarHostHeight(nextBottomBarExpandedState);
        setVisibilityIfChanged(binding.bottomBarHost, View.VISIBLE);
        setVisibilityIfChanged(binding.flutterPlayerSlidingLayout, View.GONE);
        setVisibilityIfChanged(binding.slidingContainer, View.GONE);
        scheduleDetachFullPlayerFragment();
        syncMainContentBottomPaddingForBottomBar();
        playerManager.updateBottomBarVisibility(true);
        // The fab returns except on the Me tab or when the AI page is shown.
        if (currentBottomBarPosition != 3 && binding.aiContentLayout.getVisibility() == View.GONE) {
            fabBtn.setVisibility(View.VISIBLE);
        }
        //更新专辑排序ui
        EventBus.getDefault().postSticky("update_drop_up");
        LogUtils.e("back_debug", "closeSliding end from=" + from
                + " fullPlayerAddedAfterDetach=" + (fullPlayerFragment != null && fullPlayerFragment.isAdded())
                + " fragments=" + buildFragmentDebugList(getSupportFragmentManager().getFragments()));
    }

    /**
     * The title argument is ignored; the monitor starts for UIApplication.updatingDevice.
     */
    public void showUpdatingFirmwareStateUis(String titleText) {
        showUpdatingFirmwareStateUis(UIApplication.updatingDevice);
    }


    /**
     * Request codes are routed by value: 1337 to the platform tab page, 10087 to the unified music
     * channel, 16980 is only logged, and 1666 rechecks location for the device waiting for Wi-Fi
     * setup.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1337) {
            if (fragmentList.size() > 1) {
                PlatformFragment platformFragment = ((PlatformFragment) fragmentList.get(1));
                platformFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 10087) {
            UnifiedMusicMethodChannelAdapter.getInstance().onBulkOperateActivityResult(resultCode, data);
        } else if (requestCode == 16980) {
            LogUtils.e("onActivityResult REQUEST_ENABLE_BLUETOOTH resultCode=" + resultCode);
        } else if (requestCode == 1666) {
            // With location now enabled the device list is refreshed and the permission check
            // rerun for the waiting device; otherwise the user is asked again to enable it.
            if (SlidingFragment.isLocationEnabled(this)) {
                Log.d("Location", "用户已打开位置开关");
                if (needSetupWifiDevice != null) {
                    mDeviceManager.refreshDevicesList();
                    mDeviceManager.reInit();
                    if (slidingFragment.openLocationDialog != null)
                        slidingFragment.openLocationDialog.dismiss();
                    slidingFragment.checkLocationPermission(needSetupWifiDevice);
                }
            } else {
                Log.d("Location", "用户还是没开开关");
                slidingFragment.showAskOpenLocationDialog();
            }
        }
    }


    /**
     * Posts a JSON body with device model, OS release and the type ("1" on create, "2" on
     * destroy). Nothing is sent when the network client has not been set up.
     */
    public void loginLog(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("telModel", android.os.Build.MODEL);
        params.put("telVersions", android.os.Build.VERSION.RELEASE);
        params.put("type", type);
        if (UIApplication.myRetrofitManager != null) {
            UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager
                            .createString(ApiService.class).loginLog(RequestBody.create(MediaType
                            .parse("application/json; charset=utf-8"), new Gson().toJson(params))),
                    new ModelListener() {
                        @Override
                        public void onSuccess(String string) {
                            LogUtils.e("test", "okhttploginLog:" + string);
                        }

                        @Override
                        public void onFailed(String errStr) {
                            LogUtils.e("test", "okhttploginLogf:" + errStr);
                        }
                    });
        }
    }

    @Override
    public void onServiceConnected() {
        // An instance that finished in onCreate has no views to set up.
        if (isFinishing()) {
            return;
        }
        // The static reference is published only now, so getInstance stays null until views and
        // adapters can be built.
        mainActivity = this;
        mainService.mainActivity = this;
        binding.rootLayout.setVisibility(View.VISIBLE);
        // The adapters need the bound service, so they exist only from here; initViews and every
        // later call that uses them depend on this order.
        blePlayMusicAdapter = new MainActivityBlePlayMusicAdapter(this, mainService);
        mp = blePlayMusicAdapter.player;
        dialogsAdapter = new MainActivityDialogsAdapter(this, mainService);
        firmwareUpgradeMonitor = new FirmwareUpgradeMonitor(this, null);
        initViews();
        preloadMusicTerraceListCache();
        // The service's Bluetooth list update is switched off during setup; onResume and the
        // receivers switch it back on.
        mainService.setUpdateBluetoothList(false);
        mainService.triggerColdStartLocalPlaylistRestore();
        // 冷启：如果 Intent 已携带 open_playlist_detail，消费一次
        consumeOpenPlaylistDetailIntent(getIntent());
    }

    /**
     * Creates the monitor on first use, so firmware progress can start before or after
     * onServiceConnected.
     */
    public void showUpdatingFirmwareStateUis(SWDevice updatingDevice) {
        if (firmwareUpgradeMonitor == null)
            firmwareUpgradeMonitor = new FirmwareUpgradeMonitor(this, null);
        firmwareUpgradeMonitor.start(updatingDevice);
    }

    /**
     * Handles configuration, Bluetooth, headset and screen broadcasts. Reconnection paths refresh
     * the service's Bluetooth list now and again after a delay, then resume the last song with a
     * code naming the trigger.
     */
    public class LocaleChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            SWDevice selectedDevice = mDeviceManager.getSelectedDevice();
            LogUtils.e("test","mReceiver onReceive intent.getAction(): " + intent.getAction()+" afterDsp："+afterDsp);
            // Recreates the activity only when the display country differs from the value stored
            // in onCreate, so other configuration changes leave the screen alone.
            if (intent.getAction().equals("android.intent.action.CONFIGURATION_CHANGED")) {
                String language = sharedPreferences.getString("language", "中国");
                String languageNow = MyToolsUtil.getDisplayCountry(MainActivity.this);
                if (!languageNow.equals(language)) {
                    recreate();
                }
            }

            // Adapter off pauses playback for route loss and returns early when no device is
            // selected. In other cases the list is refreshed now and 4 s later, and playback
            // resumes with code 0 two seconds after that.
            if (intent.getAction().equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF://蓝牙关闭
                        hasConnectBlue = false;
                        pauseLocalPlaybackForBluetoothRouteLoss("bluetooth-adapter-off");
                        if (selectedDevice == null) {
                            return;
                        }
                        break;

                    case BluetoothAdapter.STATE_ON:          //蓝牙开启
                        EventBus.getDefault().post("ACTION_STATE_CHANGED");
                        break;
                }
                if (mainService != null) {
                    mainService.setUpdateBluetoothList(true);
                    handler.postDelayed(() -> {
                        if (mainService != null) {
                            mainService.setUpdateBluetoothList(true);
                            handler.postDelayed(() -> {
                                if (mainService != null) {
                                    mainService.playlastMusic(0);
                                }
                            }, 2000);
                        }
                    }, 4000);
                }
                return;
            }

            // An ACL connection marks Bluetooth as connected and headset as unplugged, then
            // refreshes twice. Resume with code 1 is skipped for one fixed device name.
            if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                BluetoothDevice bluetoothdevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                hasConnectBlue = true;
                mIsHeadSetPlugged = false;
                if (mainService != null) {
                    mainService.setUpdateBluetoothList(true);
                    handler.postDelayed(() -> {
                        if (mainService != null) {
                            mainService.setUpdateBluetoothList(true);
                            if (bluetoothdevice != null && !"HiVi DSP-ET".equals(resolveBluetoothDeviceName(bluetoothdevice))) {
                                handler.postDelayed(() -> {
                                    if (mainService != null) {
                                        mainService.playlastMusic(1);
                                    }
                                }, 2000);
                            }
                        }
                    }, 4000);
                }
                return;
            }
            // With afterDsp set, one disconnect is swallowed and the flag cleared. Otherwise
            // playback pauses, and 3 s later the list refreshes and the device's address is
            // cleared. With no service the action falls through the checks below unmatched.
            if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                BluetoothDevice bluetoothdevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                hasConnectBlue = false;
                if (mainService != null) {
                    if (!afterDsp) {
                        pauseLocalPlaybackForBluetoothRouteLoss("acl-disconnected");
                        mainService.setUpdateBluetoothList(true);
                        handler.postDelayed(() -> {
                            if (mainService != null) {
                                mainService.setUpdateBluetoothList(true);
                                if (bluetoothdevice != null) {
                                    mainService.clearDisconnectedDevice(bluetoothdevice.getAddress());
                                }
                            }
                        }, 3000);
                        return;
                    }
                    afterDsp = false;
                    return;
                }
            }
            // A2DP disconnect pauses playback. The follow-up refresh waits 1200 ms after a connect
            // but 300 ms otherwise.
            if (intent.getAction().equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
                LogUtils.e("test", "A2DP ACTION_CONNECTION_STATE_CHANGED:" + state);
                if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    pauseLocalPlaybackForBluetoothRouteLoss("a2dp-disconnected");
                }
                if (mainService != null) {
                    mainService.setUpdateBluetoothList(true);
                    handler.postDelayed(() -> {
                        if (mainService != null) {
                            mainService.setUpdateBluetoothList(true);
                        }
                    }, state == BluetoothProfile.STATE_CONNECTED ? 1200 : 300);
                    return;
                }
            }
            // state 1 is plugged, 0 unplugged, and -1 means the extra was missing. Plugging in
            // stops the phone player, then after 4 s plus 2 s resumes with code 2.
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                final int state = intent.getIntExtra("state", -1);
                switch (state) {
                    case 0:
                        LogUtils.e("test", "ACTION_HEADSET_PLUG:0");
                        mIsHeadSetPlugged = false;
                        break;
                    case 1:
                        LogUtils.e("test", "ACTION_HEADSET_PLUG:1");
                        mIsHeadSetPlugged = true;
                        break;
                    default:
                }
                if (mainService != null) {
                    if (state == 1) {
                        blePlayMusicAdapter.stop();
                    }
                    mainService.setUpdateBluetoothList(true);
                    handler.postDelayed(() -> {
                        if (mainService != null) {
                            mainService.setUpdateBluetoothList(true);
                            if (state == 1) {
                                handler.postDelayed(() -> {
                                    if (mainService != null) {
                                        mainService.playlastMusic(2);
                                    }
                                }, 2000);
                            }
                        }
                    }, 4000);
                    return;
                }

            }
            // Screen off and unlock both drop the media notification when no Bluetooth or local
            // route exists.
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                if (!UIApplication.hasBluetoothOrLocalDevice() && blePlayMusicAdapter != null) {
                    blePlayMusicAdapter.cancelNotification();
                }
                return;
            }
            if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
                if (!UIApplication.hasBluetoothOrLocalDevice() && blePlayMusicAdapter != null) {
                    blePlayMusicAdapter.cancelNotification();
                }
            }
        }

    }

    /**
     * Playback on the device is stopped before the remote update starts. The success callback
     * re-enters the UI thread to start the progress monitor, and a finishing activity skips the
     * update request.
     */
    public void upgradeDevice(String updateUrl) {
        SWDevice selectedDevice = mDeviceManager.getSelectedDevice();
        if (selectedDevice == null) return;
        mPlayControl.stop(new FlutterPlayControlAdapter.ControlCallback() {
            @Override
            public void success(Object resultBean) {
                if (!(!isFinishing() && !isDestroyed())) return;
                mDeviceHttp.remoteUpdate(selectedDevice.getIp(), updateUrl, new FlutterDeviceHttpAdapter.BaseCallback() {
                    @Override
                    public void onFailure(String msg) {
                        showToast(getString(R.string.start_upgrade_fail_tip));
                    }

                    @Override
                    public void onSuccess(String msg) {
                        runOnUiThread(() -> showUpdatingFirmwareStateUis(selectedDevice));
                    }
                });
            }

            @Override
            public void fail(Object resultBean) {
                showToast(getString(R.string.start_upgrade_fail_tip));
            }
        });
    }

    /**
     * Stores the device before posting, so onActivityResult can resume its setup. The prompt runs
     * later on the handler and is skipped if the sliding fragment is missing or the activity is
     * ending.
     */
    public void requestWifiProvisioningPromptIfNeeded(@NonNull SWDevice needSetupWifiDevice, @NonNull String reason) {
        this.needSetupWifiDevice = needSetupWifiDevice;
        handler.post(() -> {
            if (slidingFragment != null && !isFinishing() && !isDestroyed()) {
                LogUtils.e("test", "requestWifiProvisioningPromptIfNeeded:" + reason);
                slidingFragment.requestWifiProvisioningPromptIfNeeded(needSetupWifiDevice, reason);
            }
        });
    }

    /**
     * "3" binds through a static call that needs no tab page. "1" and "4" need the platform page
     * attached with its service, and any other value does nothing.
     */
    public void dispatchAuthDirectly(String terraceType) {
        LogUtils.e("[PageChannels]: + dispatchAuthDirectly" + terraceType);
        if ("3".equals(terraceType)) {
            PlatformFragment.bindWyy(this);
            return;
        }
        PlatformFragment platformFragment = getPlatformFragment();
        if (platformFragment != null && platformFragment.getActivity() != null && platformFragment.mainService != null) {
            if ("1".equals(terraceType)) {
                platformFragment.bindQQMusic();
                return;
            }
            if ("4".equals(terraceType)) {
                platformFragment.startKugouAuth();
            }
        }
    }

    /**
     * Without any authorized platform the picker dialog opens instead of search.
     */
    public void doSearchAll(int startTabIndex) {
        if (getIsHasNoMusicPlatformAccess()) {
            showSelectAuthDialog();
            return;
        }
        isGoSearchFromMain = true;
        SEARCH_FRAGMENT_TAG(0, startTabIndex);
    }

    /**
     * Counts platforms with a non-empty terraceType, platformId 1 and isShow 1; true means none
     * qualify.
     */
    public boolean getIsHasNoMusicPlatformAccess() {
        int accessCount = 0;
        for (GetAuthenticationResultBean.DataDTO.ListDTO platform : PlatformFragment.musicDataList) {
            if (!TextUtils.isEmpty(platform.getTerraceType()) && platform.getPlatformId() == 1 && platform.getIsShow() == 1) {
                accessCount++;
            }
        }
        return accessCount == 0;
    }

    /**
     * One dialog at a time. Type 1 picks a layout and background by terraceType, and types 2 and 4
     * use the AI layout. Dismissing without tapping the action clears the service's waiting auth
     * listener; tapping keeps it for the auth flow that follows.
     */
    public void showAuthDialog(int type, String terraceType, View.OnClickListener listener) {
        if (authDialog != null) {
            return;
        }
        View view = null;
        int backgroundRes;
        if (type == 1) {
            if (terraceType.equals("2")) {
                view = LayoutInflater.from(this).inflate(R.layout.dialog_ai_auth, null);
                ((TextView) view.findViewById(R.id.sub_title_tv)).setText(getString(R.string.add_music_platform_tip));
                backgroundRes = -1;
            } else {
                view = LayoutInflater.from(this).inflate(R.layout.dialog_auth, null);
                if (terraceType.equals("1")) {
                    ((TextView) view.findViewById(R.id.title_tv)).setText(getString(R.string.login_qq_platform_tip));
                    backgroundRes = R.drawable.qq_auth_bg;
                } else if (terraceType.equals("3")) {
                    ((TextView) view.findViewById(R.id.title_tv)).setText(getString(R.string.login_wyy_platform_tip));
                    backgroundRes = R.drawable.wyy_auth_bg;
                } else if (terraceType.equals("4")) {
                    ((TextView) view.findViewById(R.id.title_tv)).setText(getString(R.string.login_kugou_platform_tip));
                    backgroundRes = R.drawable.kugou_auth_bg;
                } else {
                    backgroundRes = -1;
                }
            }
        } else {
            if (type == 2 || type == 4) {
                view = LayoutInflater.from(this).inflate(R.layout.dialog_ai_auth, null);
                if (type == 2) {
                    ((TextView) view.findViewById(R.id.sub_title_tv)).setText(getString(R.string.add_ai_platform_tip));
                } else {
                    ((TextView) view.findViewById(R.id.sub_title_tv)).setText(getString(R.string.add_music_platform_tip));
                }
            }
            backgroundRes = -1;
        }
        // Set to false by the action tap before dismiss, so the dismiss listener can tell a tap
        // from a cancel.
        AtomicBoolean isWaitingAuthAction = new AtomicBoolean(true);
        view.findViewById(R.id.action_tv).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            isWaitingAuthAction.set(false);
            authDialog.dismiss();
        });
        authDialog = new Dialog(this);
        authDialog.setContentView(view);
        authDialog.setCancelable(true);
        authDialog.create();
        authDialog.setOnDismissListener(dialog -> {
            authDialog = null;
            if (isWaitingAuthAction.get()) {
                mainService.watingAuthActionListener = null;
            }
        });
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.setCancelable(true);
        authDialog.show();
        Window window = authDialog.getWindow();
        if (backgroundRes != -1) {
            window.setBackgroundDrawable(mainService.mainActivity.getDrawable(backgroundRes));
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog spans the screen width minus 32 dp and sits at the bottom.
        attributes.width = MyToolsUtil.getScreenSize(mainService.mainActivity).x
                - MyToolsUtil.dip2px(mainService.mainActivity, 32);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Offers two platform bindings and a link to the platform tab. The dialog is screen width
     * minus 84 dp and centered, and its field is cleared on dismiss.
     */
    public void showSelectAuthDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_select_auth, null);
        view.findViewById(R.id.qq_action).setOnClickListener(v -> {
            EventBus.getDefault().postSticky("bindQQMusic");
            selectAuthDialog.dismiss();
        });
        view.findViewById(R.id.wyy_action).setOnClickListener(v -> {
            PlatformFragment.bindWyy(this);
            selectAuthDialog.dismiss();
        });
        view.findViewById(R.id.more_tv).setOnClickListener(v -> {
            selectAuthDialog.dismiss();
            switchToPlatform(0);
        });
        selectAuthDialog = new AlertDialog.Builder(this).setView(view).create();
        selectAuthDialog.setOnDismissListener(dialog -> selectAuthDialog = null);
        selectAuthDialog.setCanceledOnTouchOutside(true);
        selectAuthDialog.show();
        Window window = selectAuthDialog.getWindow();
        window.setBackgroundDrawable(getDrawable(R.drawable.dialog_select_playlist_bg));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = MyToolsUtil.getScreenSize(this).x - MyToolsUtil.dip2px(this, 84);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
    }

    /**
     * The expiry toast shows only for a logged-in user when asked. The token, headers and cached
     * user and platform lists are cleared before the app restarts, so the next start sees a
     * logged-out state.
     */
    public void outTimeLogin(boolean showTip) {
        if (UIApplication.isLogin && showTip) {
            showCustomToast(getString(R.string.login_status_obsolete), 1000, false);
        }
        UIApplication.authorization = "";
        UIApplication.myRetrofitManager.headerKey = "";
        UIApplication.myRetrofitManager.headerValue = UIApplication.authorization;
        sharedPreferences.edit().putString("token", "").apply();
        sharedPreferences.edit().putString("lastUserInfoResponeBean", "").apply();
        sharedPreferences.edit().putString("platformListStr", "").apply();
        sharedPreferences.edit().putString("myFavoriteListStr", "").apply();
        sharedPreferences.edit().putString("listeningHistoryListStr", "").apply();
        mainService.userInfoResponeBean = null;
        UIApplication.isLogin = false;
        MobclickAgent.onProfileSignOff();
        binding.viewPager.setCurrentItem(0);
        restartByClearTop(this);
        BaseActivity.finishMainActivity();
    }

    /**
     * Flutter reports expansion; an expanded bar maps to large with the whole bottom layout shown.
     */
    public void onFlutterBottomBarExpandChanged(boolean expanded) {
        showSmallMusicBar(!expanded, expanded, 300);
    }

    public void onFlutterBottomBarTap() {
        showSliding(null);
    }

    /**
     * Registers a listener that opens the Flutter playlist page for the given platform and segment
     * once authorization finishes; an empty terraceType or missing service registers nothing.
     */
    public void startPlaylistPlatformAuthorization(String terraceType, String platform, String segment) {
        if (!TextUtils.isEmpty(terraceType) && mainService != null) {
            mainService.watingAuthActionListener = () -> openPlaylistFlutterPage(platform, segment);
        }
    }

    /**
     * Method channels are called on the main thread, hence the post. Each channel is tried
     * separately so a failure on one still notifies the other.
     */
    public static void notifyFlutterAuthSuccess(String platform) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                MethodChannel ch = UnifiedMusicMethodChannelAdapter.getInstance().getChannel();
                if (ch != null) {
                    ch.invokeMethod("onAuthSuccess", platform);
                }
            } catch (Exception ignored) {}
            try {
                MethodChannel ch = UIApplication.getPageChannel();
                if (ch != null) {
                    ch.invokeMethod("onAuthSuccess", platform);
                }
            } catch (Exception ignored) {}
        });
    }


    /**
     * Voice talk goes into ai_content_layout. Showing the bar is disallowed and the bar hidden
     * before the page name is pushed, and the pushed name then keeps later show requests hidden.
     */
    public void startVoiceTalk(String aiAvatarUrl, AiWebSocketClient aiWebSocketClient) {

        voiceTalkFragment = new VoiceTalkFragment(aiWebSocketClient);
        if (voiceTalkFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(voiceTalkFragment).commitAllowingStateLoss();
        }
        Bundle args = new Bundle();
        args.putString("aiAvatarUrl", aiAvatarUrl);
        voiceTalkFragment.setArguments(args);
        voiceTalkFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        voiceTalkFragment.setExitTransition(new Slide(Gravity.RIGHT));
        getSupportFragmentManager().beginTransaction().add(R.id.ai_content_layout, voiceTalkFragment).commit();
        UIApplication.isCanShowSlideBar = false;
        hideSlidingBar(57);
        showSmallMusicBar(false, false, 3);
        fragmentNameList.add("VoiceTalkFragment");
    }

    /**
     * Like the other AI management pages, it blocks the mini bar and pushes its name so back and
     * bar logic see it on top.
     */
    public void goAiRoleManageFragment() {
        Fragment aiRoleManageFragment = new AiRoleManageFragment();
        if (aiRoleManageFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(aiRoleManageFragment).commitAllowingStateLoss();
        }
        aiRoleManageFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        aiRoleManageFragment.setExitTransition(new Slide(Gravity.RIGHT));
        getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, aiRoleManageFragment).commit();
        setHideBottomLayout();
        fabBtn.setVisibility(View.GONE);
        UIApplication.isCanShowSlideBar = false;
        hideSlidingBar(47);
        fragmentNameList.add("AiRoleManageFragment");
    }

    /**
     * Pushes the page name without changing the toolbar, fab or mini bar.
     */
    public void goManageOnePlatformFragment(int platformId) {
        Fragment manageOnePlatformFragment = new ManageOnePlatformFragment();
        if (manageOnePlatformFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(manageOnePlatformFragment).commitAllowingStateLoss();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("platformId", platformId);
        manageOnePlatformFragment.setArguments(bundle);
        manageOnePlatformFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        manageOnePlatformFragment.setExitTransition(new Slide(Gravity.RIGHT));
        getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, manageOnePlatformFragment).commit();
        fragmentNameList.add("ManageOnePlatformFragment");
    }

    /**
     * With a role, the chat is the first page, so the bar is allowed and shown, and 100 ms later
     * expanded for the AI card after the posted show has run. Without a role the bar is left as it
     * was.
     */
    public void goDeepSeekChatFragment(AiRole.DataDTO aiRole, String sessionId) {
        Fragment aiChatFragment = new AiChatFragment();
        if (aiChatFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(aiChatFragment).commitAllowingStateLoss();
        }
        Bundle args = new Bundle();
        args.putString("sessionId", sessionId);
        if (aiRole != null) {
            args.putString("aiRole", gson.toJson(aiRole));
        }
        args.putBoolean("isChatIsFirstPage", aiRole != null);
        aiChatFragment.setArguments(args);
        LogUtils.e("goDeepSeekChatFragment:" + (aiRole == null));
        aiChatFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        aiChatFragment.setExitTransition(new Slide(Gravity.RIGHT));
        getSupportFragmentManager().beginTransaction().add(R.id.ai_content_layout, aiChatFragment).commit();
        binding.bottomToolbar.setVisibility(View.GONE);
        isShowBottomLayoutWhenonPanelCollapsed = false;
        showMainContentLayout(false);
        setHideBottomLayout();
        if (aiRole != null) {
            UIApplication.isCanShowSlideBar = true;
            showSlidingBar(77);
            handler.postDelayed(() -> showSmallMusicBar(false, false, 3), 100);
        }
    }

    public void goAiImageSelectFragment(String roleImg) {
        Fragment aiImageSelectFragment = new AiImageSelectFragment();
        if (aiImageSelectFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(aiImageSelectFragment).commitAllowingStateLoss();
        }
        Bundle bundle = new Bundle();
        bundle.putString("roleImg", roleImg);
        aiImageSelectFragment.setArguments(bundle);
        aiImageSelectFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        aiImageSelectFragment.setExitTransition(new Slide(Gravity.RIGHT));
        getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, aiImageSelectFragment).commit();
        setHideBottomLayout();
        fabBtn.setVisibility(View.GONE);
        UIApplication.isCanShowSlideBar = false;
        hideSlidingBar(47);
        fragmentNameList.add("AiImageSelectFragment");
    }

    public void goAiRoleCreateOrEditFragment(String aiRoleJson, boolean isNew) {
        Fragment aiRoleCreateFragment = new AiRoleCreateOrEditFragment();
        if (aiRoleCreateFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(aiRoleCreateFragment).commitAllowingStateLoss();
        }
        Bundle bundle = new Bundle();
        bundle.putString("roleJson", aiRoleJson);
        bundle.putBoolean("isFromMain", isNew);
        aiRoleCreateFragment.setArguments(bundle);
        aiRoleCreateFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        aiRoleCreateFragment.setExitTransition(new Slide(Gravity.RIGHT));
        getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, aiRoleCreateFragment).commit();
        setHideBottomLayout();
        fabBtn.setVisibility(View.GONE);
        UIApplication.isCanShowSlideBar = false;
        hideSlidingBar(46);
        fragmentNameList.add("AiRoleCreateOrEditFragment");
    }

    /**
     * Pushes the name before the commit, unlike the other routes; the play type tells the page
     * which history to load.
     */
    public void goPlayHistoryFragment(String from) {
        Fragment playHistoryFragment = new PlayHistoryFragment();
        Bundle args = new Bundle();
        args.putString("playType", from);
        playHistoryFragment.setArguments(args);
        playHistoryFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        playHistoryFragment.setExitTransition(new Slide(Gravity.RIGHT));
        fragmentNameList.add("PlayHistoryFragment");
        getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, playHistoryFragment).commit();
        setHideBottomLayout();
    }

    /**
     * subtype is passed only when non-empty.
     */
    public void goFlutterRecommendMusicPage(String path, String subtype) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("path", path);
        if (subtype != null && !subtype.isEmpty()) {
            params.put("subtype", subtype);
        }
        openUnifiedMusicFlutterPage("recommend", params);
    }

    /**
     * The phone routes below add a new page over main_viewpager with a right slide, hide the
     * toolbar, lift the player layer and push the page name.
     */
    public void ARTIST_DETAIL_FRAGMENT_TAG() {
        Fragment artistDetailFragment = new ArtistDetailFragment();
        if (artistDetailFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(artistDetailFragment).commitAllowingStateLoss();
        }
        artistDetailFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        artistDetailFragment.setExitTransition(new Slide(Gravity.RIGHT));
        getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, artistDetailFragment).commitAllowingStateLoss();
        binding.bottomToolbar.setVisibility(View.GONE);
        setSlidingMarginBottom(true);
        isShowBottomLayoutWhenonPanelCollapsed = false;
        fragmentNameList.add("ArtistDetailFragment");
    }

    public void MY_COLLECTS_FRAGMENT_TAG() {
        Fragment myCollectsFragment = new MyCollectsFragment();
        if (myCollectsFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(myCollectsFragment).commitAllowingStateLoss();
        }
        myCollectsFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        myCollectsFragment.setExitTransition(new Slide(Gravity.RIGHT));
        getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, myCollectsFragment).commitAllowingStateLoss();
        binding.bottomToolbar.setVisibility(View.GONE);
        setSlidingMarginBottom(true);
        isShowBottomLayoutWhenonPanelCollapsed = false;
        fragmentNameList.add("MyCollectsFragment");
    }

    public void PLAYLIST_FRAGMENT_TAG() {
        Fragment playlistFragment = new PlaylistFragment();
        if (playlistFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(playlistFragment).commitAllowingStateLoss();
        }
        playlistFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        playlistFragment.setExitTransition(new Slide(Gravity.RIGHT));
        getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, playlistFragment).commitAllowingStateLoss();
        binding.bottomToolbar.setVisibility(View.GONE);
        setSlidingMarginBottom(true);
        isShowBottomLayoutWhenonPanelCollapsed = false;
        fragmentNameList.add("PlaylistFragment");
    }

    /**
     * The search page receives its starting tab through arguments, and the platform type is kept
     * on the activity.
     */
    public void SEARCH_FRAGMENT_TAG(int searchTerraceType, int startTabIndex) {
        fabBtn.setVisibility(View.GONE);
        this.searchTerraceType = searchTerraceType;
        searchFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("startTabIndex", startTabIndex);
        searchFragment.setArguments(bundle);
        if (getSupportFragmentManager().getFragments().contains(searchFragment)) {
            getSupportFragmentManager().beginTransaction().remove(searchFragment).commitAllowingStateLoss();
            return;
        }
        searchFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        searchFragment.setExitTransition(new Slide(Gravity.RIGHT));
        getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, searchFragment).commitAllowingStateLoss();
        binding.bottomToolbar.setVisibility(View.GONE);
        setSlidingMarginBottom(true);
        isShowBottomLayoutWhenonPanelCollapsed = false;
        fragmentNameList.add("SearchFragment");
    }

    /**
     * Prefers the Flutter local playlist page whenever the service holds a playlist id. Title and
     * creator are both filled from playlistCreator. Any exception there falls through to the
     * native page, which receives isOwner.
     */
    public void LOCAL_PLAYLIST_FRAGMENT_TAG(int isOwner) {
        // 优先尝试迁移到 Flutter 本地歌单详情页
        try {
            if (mainService != null && !TextUtils.isEmpty(mainService.playlistId)) {
                HashMap<String, Object> flutterParams = new HashMap<>();
                flutterParams.put("playlistId", mainService.playlistId);
                flutterParams.put("playlistTitle", asString(mainService.playlistCreator));
                flutterParams.put("playlistCreator", asString(mainService.playlistCreator));
                flutterParams.put("playlistType", asString(mainService.playlistType));
                flutterParams.put("playlistTime", asString(mainService.playlistTime));
                flutterParams.put("playlistCoverUrl", asString(mainService.playlistCoverUrl));
                openUnifiedMusicFlutterPage("localPlaylist", flutterParams);
                return;
            }
        } catch (Exception e) {
        }
        Fragment localPlaylistFragment = new LocalPlaylistFragment();
        if (localPlaylistFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(localPlaylistFragment).commitAllowingStateLoss();
        }
        localPlaylistFragment.setEnterTransition(new Slide(Gravity.RIGHT));
        localPlaylistFragment.setExitTransition(new Slide(Gravity.RIGHT));
        Bundle args = new Bundle();
        args.putInt("isOwner", isOwner);
        localPlaylistFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, localPlaylistFragment).commitAllowingStateLoss();
        binding.bottomToolbar.setVisibility(View.GONE);
        setSlidingMarginBottom(true);
        isShowBottomLayoutWhenonPanelCollapsed = false;
        fragmentNameList.add("LocalPlaylistFragment");
    }

    // The tablet routes: the same pages as the phone routes above, slid in over pad_data_layout,
    // where the tablet music pages open their own details.
    public void PAD_ARTIST_DETAIL_FRAGMENT_TAG() {
        addPadPage(new ArtistDetailFragment());
    }

    public void PAD_MY_COLLECTS_FRAGMENT_TAG() {
        addPadPage(new MyCollectsFragment());
    }

    public void PAD_PLAYLIST_FRAGMENT_TAG() {
        addPadPage(new PlaylistFragment());
    }

    public void PAD_LOCAL_PLAYLIST_FRAGMENT_TAG() {
        addPadPage(new LocalPlaylistFragment());
    }

    /**
     * Tablet pages push no name and lie outside main_viewpager and ai_content_layout, so back
     * never removes them.
     */
    private void addPadPage(Fragment page) {
        page.setEnterTransition(new Slide(Gravity.RIGHT));
        page.setExitTransition(new Slide(Gravity.RIGHT));
        getSupportFragmentManager().beginTransaction().add(R.id.pad_data_layout, page).commitAllowingStateLoss();
    }

    /**
     * The tablet music pages' source picker, opened from their trace image: QQ Music, NetEase or the
     * user's own collections. The chosen source's page takes pad_data_layout, and its trace image
     * shows that source's logo. One picker at a time; dismissing it clears the field.
     */
    public void showSelectTraceDialog() {
        if (dialogsAdapter.selectPadTraceDialog != null) {
            return;
        }
        String[] sources = {getString(R.string.qq_music), getString(R.string.netease), getString(R.string.my_collect)};
        dialogsAdapter.selectPadTraceDialog = new androidx.appcompat.app.AlertDialog.Builder(this).setItems(sources, (dialog, which) -> {
            // The index follows the sources array, and any index past 1 picks the collections
            // page; replace swaps out whatever source page was there.
            Fragment page = which == 0 ? new PadQQMusicDataFragment() : which == 1 ? new PadWyyMusicDataFragment() : new PadMusicDataFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.pad_data_layout, page).commitAllowingStateLoss();
        }).create();
        dialogsAdapter.selectPadTraceDialog.setOnDismissListener(dialog -> dialogsAdapter.selectPadTraceDialog = null);
        dialogsAdapter.selectPadTraceDialog.show();
    }

    /**
     * Clicking the tab runs setBottomBarUi(1), which moves the pager before the platform page
     * switches its left tab.
     */
    public void switchToPlatform(int type) {
        binding.tabMusicLayout.performClick();
        ((PlatformFragment)fragmentList.get(1)).switchLeftTab(type);
    }

    /**
     * The native page is used only when opening the Flutter page throws.
     */
    public void openMyLikePage() {
        try {
            openUnifiedMusicFlutterPage("myLike", new HashMap<>());
        } catch (Exception e) {
            isReturnToFlutterPlaylist = true;
            binding.bottomToolbar.setVisibility(View.GONE);
            Fragment myLikeFragment = new MyLikeFragment();
            if (myLikeFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(myLikeFragment).commitAllowingStateLoss();
            }
            myLikeFragment.setEnterTransition(new Slide(Gravity.RIGHT));
            myLikeFragment.setExitTransition(new Slide(Gravity.RIGHT));
            getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, myLikeFragment).commitAllowingStateLoss();
            binding.bottomToolbar.setVisibility(View.GONE);
            setSlidingMarginBottom(true);
            isShowBottomLayoutWhenonPanelCollapsed = false;
            fragmentNameList.add("MyLikeFragment");
        }
    }

    /**
     * Marks the return target as the Flutter playlist and hides the toolbar before the shared
     * detail routing runs.
     */
    public void openPlaylistDetailFromFlutter(String playlistArgs) {
        isReturnToFlutterPlaylist = true;
        binding.bottomToolbar.setVisibility(View.GONE);
        handleOpenPlaylistDetailEvent("openPlaylistDetail:" + playlistArgs);
    }

    /**
     * The current content is snapshotted into an overlay placed beneath the host's other children,
     * so the area is not blank while the Flutter page slides in. The page replaces
     * main_viewpager's content with a back stack entry, and the overlay is removed 350 ms later.
     */
    public void openPlaylistFlutterPage(String platform, String slug) {
        HashMap<String, Object> urlParams = new HashMap<>();
        urlParams.put("platform", platform);
        urlParams.put("segment", slug);
        playlistFragment = new FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterBoostFragment.class)
                .url("/player/playlist")
                .urlParams(urlParams)
                .build();

        Bitmap enterBitmap = captureContentAreaBitmap();
        ViewGroup hostView = findViewById(R.id.main_viewpager);
        ImageView overlay = addEnterTransitionOverlay(hostView, enterBitmap);

        binding.bottomToolbar.setVisibility(View.GONE);
        if (playlistFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(playlistFragment).commitNow();
        }
        getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                )
                .replace(R.id.main_viewpager, playlistFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
        setSlidingMarginBottom(true);
        isShowBottomLayoutWhenonPanelCollapsed = false;
        fragmentNameList.add("PlaylistFlutterFragment");

        if (overlay != null) {
            overlay.postDelayed(() -> removeOpenPlaylistOverlay(hostView, overlay, enterBitmap), 350);
        }
    }

    /**
     * The toolbar and bar host are hidden directly, without hideSlidingBar, so isShowSlindingBar
     * keeps its value. closeInitMusicRightPage undoes the name push.
     */
    public void openInitMusicRightPage() {
        ((UIApplication) getApplication()).ensureInitMusicRightEngine();
        initMusicRightFragment = FlutterFragment.withCachedEngine("init_music_right_engine").build();
        binding.bottomToolbar.setVisibility(View.GONE);
        binding.bottomBarHost.setVisibility(View.GONE);
        if (initMusicRightFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(initMusicRightFragment).commitAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, initMusicRightFragment).commitAllowingStateLoss();
        fragmentNameList.add("InitMusicRightFragment");
    }

    public void closeInitMusicRightPage() {
        if (initMusicRightFragment != null && initMusicRightFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(initMusicRightFragment).commitAllowingStateLoss();
        }
        initMusicRightFragment = null;
        fragmentNameList.remove("InitMusicRightFragment");
        setShowBottomLayout();
    }

    /**
     * View.draw on a software canvas leaves a TextureView's content empty, so the first
     * TextureView's bitmap is drawn in at its offset. Example: texture at window y=300 and content
     * at y=100 is drawn at y=200. Zero-sized or failed captures return null.
     */
    private Bitmap captureContentAreaBitmap() {
        View contentView = binding.mainContentLayout;
        if (contentView == null || contentView.getWidth() == 0 || contentView.getHeight() == 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            contentView.draw(canvas);

            TextureView textureView = findTextureView(contentView);
            if (textureView != null) {
                Bitmap textureBitmap = textureView.getBitmap();
                if (textureBitmap != null) {
                    int[] textureLoc = new int[2];
                    int[] contentLoc = new int[2];
                    textureView.getLocationInWindow(textureLoc);
                    contentView.getLocationInWindow(contentLoc);
                    canvas.drawBitmap(textureBitmap, textureLoc[0] - contentLoc[0], textureLoc[1] - contentLoc[1], null);
                    textureBitmap.recycle();
                }
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Prefers the TextureView's bitmap, which holds Flutter's rendered frame in texture mode, and
     * falls back to drawing the view.
     */
    private Bitmap captureFlutterBitmap(FlutterBoostFragment fragment) {
        if (fragment == null || fragment.getView() == null) return null;
        View view = fragment.getView();
        TextureView textureView = findTextureView(view);
        if (textureView != null) {
            return textureView.getBitmap();
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Depth-first search returning the first TextureView found, or null.
     */
    private TextureView findTextureView(View view) {
        if (view instanceof TextureView) return (TextureView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextureView found = findTextureView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Index 0 places the snapshot under the other children of the host.
     */
    private ImageView addEnterTransitionOverlay(ViewGroup hostView, Bitmap bitmap) {
        if (bitmap == null || hostView == null) return null;
        ImageView overlay = new ImageView(this);
        overlay.setScaleType(ImageView.ScaleType.MATRIX);
        overlay.setImageBitmap(bitmap);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        hostView.addView(overlay, 0);
        return overlay;
    }

    /**
     * Slides the snapshot to the right over 300 ms, then removes it, recycles the bitmap and runs
     * the callback. Without a usable bitmap or host width the callback runs at once.
     */
    private void animateFlutterFragmentExit(ViewGroup hostView, Bitmap bitmap, Runnable onExitFinished) {
        if (bitmap == null || hostView == null || hostView.getWidth() == 0) {
            if (onExitFinished != null) {
                onExitFinished.run();
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
            return;
        }
        ImageView overlay = new ImageView(this);
        overlay.setScaleType(ImageView.ScaleType.FIT_XY);
        overlay.setImageBitmap(bitmap);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        hostView.addView(overlay);
        overlay.animate()
                .translationX(hostView.getWidth())
                .setDuration(300)
                .withEndAction(() -> {
                    hostView.removeView(overlay);
                    overlay.setImageBitmap(null);
                    bitmap.recycle();
                    if (onExitFinished != null) {
                        onExitFinished.run();
                    }
                })
                .start();
    }

    private static void removeOpenPlaylistOverlay(ViewGroup hostView, ImageView overlay, Bitmap bitmap) {
        hostView.removeView(overlay);
        overlay.setImageBitmap(null);
        if (bitmap != null) bitmap.recycle();
    }

    /**
     * Saves and lifts the bar restriction, which finishUnifiedMusicPage restores. Params are
     * merged after pageType, so a "pageType" key in params replaces it. An open playlist page is
     * hidden rather than replaced, so closing this page shows it again.
     */
    public void openUnifiedMusicFlutterPage(String pageType, Map<String, Object> params) {
        // 进入统一音乐页时允许显示底栏，退出时恢复进入前的状态
        savedIsCanShowSlideBar = UIApplication.isCanShowSlideBar;
        UIApplication.isCanShowSlideBar = true;
        HashMap<String, Object> urlParams = new HashMap<>();
        urlParams.put("pageType", pageType);
        if (params != null) {
            urlParams.putAll(params);
        }
        unifiedMusicFragment = new FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterBoostFragment.class)
                .url("/player/unifiedMusic")
                .urlParams(urlParams)
                .build();

        isReturnToFlutterPlaylist = true;

        Bitmap enterBitmap = captureContentAreaBitmap();
        ViewGroup hostView = findViewById(R.id.main_viewpager);
        ImageView overlay = addEnterTransitionOverlay(hostView, enterBitmap);

        binding.bottomToolbar.setVisibility(View.GONE);
        if (unifiedMusicFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(unifiedMusicFragment).commit();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (playlistFragment != null && playlistFragment.isAdded()) {
            transaction.hide(playlistFragment);
        }
        transaction
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                )
                .add(R.id.main_viewpager, unifiedMusicFragment)
                .addToBackStack(null)
                .commit();
        setSlidingMarginBottom(true);
        isShowBottomLayoutWhenonPanelCollapsed = false;
        fragmentNameList.add("UnifiedMusicFragment");
        showSlidingBar(16);

        if (overlay != null) {
            overlay.postDelayed(() -> removeUnifiedMusicOverlay(hostView, overlay, enterBitmap), 350);
        }
    }

    /**
     * With a snapshot, the overlay is added on top, the page popped at once, and the overlay slid
     * out over 300 ms to imitate the exit. Without one the pop is asynchronous.
     */
    public void closePlaylistFlutterPage() {
        Bitmap exitBitmap = captureFlutterBitmap(playlistFragment);
        ViewGroup hostView = findViewById(R.id.main_viewpager);

        if (exitBitmap != null && hostView != null) {
            ImageView overlay = new ImageView(this);
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            overlay.setImageBitmap(exitBitmap);
            overlay.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
            hostView.addView(overlay);

            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStackImmediate();
            } else if (playlistFragment != null && playlistFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(playlistFragment).commitNow();
            }
            playlistFragment = null;
            fragmentNameList.remove("PlaylistFlutterFragment");
            setShowBottomLayout();

            overlay.animate()
                    .translationX(hostView.getWidth())
                    .setDuration(300)
                    .withEndAction(() -> removeClosePlaylistOverlay(hostView, overlay, exitBitmap))
                    .start();
            return;
        }

        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (playlistFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(playlistFragment).commitAllowingStateLoss();
        }
        playlistFragment = null;
        fragmentNameList.remove("PlaylistFlutterFragment");
        setShowBottomLayout();
    }

    private static void removeClosePlaylistOverlay(ViewGroup hostView, ImageView overlay, Bitmap bitmap) {
        hostView.removeView(overlay);
        overlay.setImageBitmap(null);
        bitmap.recycle();
    }

    private static void removeUnifiedMusicOverlay(ViewGroup hostView, ImageView overlay, Bitmap bitmap) {
        hostView.removeView(overlay);
        overlay.setImageBitmap(null);
        if (bitmap != null) bitmap.recycle();
    }

    /**
     * Same overlay exit as closePlaylistFlutterPage; the actual removal and state reset are in
     * finishUnifiedMusicPage.
     */
    public void closeUnifiedMusicFlutterPage() {
        Bitmap exitBitmap = captureFlutterBitmap(unifiedMusicFragment);
        ViewGroup hostView = findViewById(R.id.main_viewpager);

        if (exitBitmap != null && hostView != null) {
            ImageView overlay = new ImageView(this);
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            overlay.setImageBitmap(exitBitmap);
            overlay.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
            hostView.addView(overlay);

            finishUnifiedMusicPage(this);

            overlay.animate()
                    .translationX(hostView.getWidth())
                    .setDuration(300)
                    .withEndAction(() -> removeUnifiedMusicOverlay(hostView, overlay, exitBitmap))
                    .start();
            return;
        }

        finishUnifiedMusicPage(this);
    }

    /**
     * The flag is cleared in finally, so a failed unregister is not attempted again.
     */
    private void safelyUnregisterLocaleReceiver() {
        if (!localeReceiverRegistered || localeChangeReceiver == null) {
            return;
        }
        try {
            unregisterReceiver(localeChangeReceiver);
        } catch (Exception ignored) {
        } finally {
            localeReceiverRegistered = false;
        }
    }

    private void safelyUnregisterNetworkReceiver() {
        if (!networkReceiverRegistered || receiver == null) {
            return;
        }
        try {
            unregisterReceiver(receiver);
        } catch (Exception ignored) {
        } finally {
            networkReceiverRegistered = false;
        }
    }

    /**
     * Popping reverses the add-and-hide transaction, which shows a hidden playlist page again; the
     * manual path does the same by hand. The bar restriction returns to its saved value, hiding
     * the bar or showing the bottom layout.
     */
    private static void finishUnifiedMusicPage(MainActivity activity) {
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStackImmediate();
        } else {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            if (activity.unifiedMusicFragment != null && activity.unifiedMusicFragment.isAdded()) {
                transaction.remove(activity.unifiedMusicFragment);
            }
            if (activity.playlistFragment != null && activity.playlistFragment.isAdded()) {
                transaction.show(activity.playlistFragment);
            }
            transaction.commitNowAllowingStateLoss();
        }
        activity.unifiedMusicFragment = null;
        activity.isReturnToFlutterPlaylist = false;
        activity.fragmentNameList.remove("UnifiedMusicFragment");
        // 关闭统一音乐页时恢复进入前的底栏状态：
        // 原本不可显示则重新隐藏，否则恢复底部布局。
        UIApplication.isCanShowSlideBar = activity.savedIsCanShowSlideBar;
        if (!UIApplication.isCanShowSlideBar) {
            activity.hideSlidingBar(16);
        } else {
            activity.setShowBottomLayout();
        }
    }

}
