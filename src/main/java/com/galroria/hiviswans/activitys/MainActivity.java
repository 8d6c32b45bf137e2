/*
 * Hosts the subwoofer control screen: a tabbed pager of five settings pages, a title bar showing
 * the connected device, and a button that opens the connection screen. The activity starts and
 * binds BluetoothLeService, and the shared connected-device list in that service decides whether
 * the content is visible. Main-thread EventBus handlers pass each setting event to the page field
 * for its type, and disconnect events update that list. The page fields are set once when the
 * views are built and again when the pager restores pages, so they must be set before any event
 * arrives.
 */
package com.galroria.hiviswans.activitys;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galroria.hiviswans.R;
import com.galroria.hiviswans.beans.DisconnectEvent;
import com.galroria.hiviswans.beans.EqEvent;
import com.galroria.hiviswans.beans.EqImportEvent;
import com.galroria.hiviswans.beans.HighPassEvent;
import com.galroria.hiviswans.beans.HomeVolumeEvent;
import com.galroria.hiviswans.beans.LowPassEvent;
import com.galroria.hiviswans.beans.PhaseEvent;
import com.galroria.hiviswans.databinding.ActivityMain2Binding;
import com.galroria.hiviswans.fragments.HighPassFilterFragment;
import com.galroria.hiviswans.fragments.HomeVolumeFragment;
import com.galroria.hiviswans.fragments.LowPassFilterFragment;
import com.galroria.hiviswans.fragments.ParametricEqFragment;
import com.galroria.hiviswans.fragments.PhaseFragment;
import com.galroria.hiviswans.utils.BluetoothLeService;
import io.flutter.adapter.LogUtils;
import com.galroria.hiviswans.utils.UpgradeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMain2Binding> {
    private List<Fragment> fragments = new ArrayList<>();
    HomeVolumeFragment homeVolumeFragment;
    LowPassFilterFragment lowPassFilterFragment;
    HighPassFilterFragment highPassFilterFragment;
    PhaseFragment phaseFragment;
    ParametricEqFragment parametricEqFragment;
    String[] titleList = null;
    private BluetoothLeService connectBleService;
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Set only here, so getConnectBleService and resetStatusUi see null until binding
            // completes; the first status refresh after binding also sends the start-up signal and
            // command.
            connectBleService = ((BluetoothLeService.LocalBinder) iBinder).getService();
            resetStatusUi(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_main_2);
        // Content stays hidden until resetStatusUi finds a connected device.
        binding.mainLayout.setAlpha(0);
        // The extra defaults to true, so any launch without it opens the connection screen on top
        // first.
        if (getIntent().getBooleanExtra("isFirst", true)) {
            startActivity(new Intent(MainActivity.this, ConnectSubwooferActivity.class));
        }
        initViews();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(HomeVolumeEvent event) {
        LogUtils.e("test", "handleEventBusHomeVolumeEvent：");
        homeVolumeFragment.handleEventBus(event);
    }

    private void initViews() {
        // commit writes synchronously, so the language flag is stored before any page reads it.
        sharedPreferences.edit().putBoolean("isEnglish", !UpgradeUtils.isZh(this)).commit();

        binding.backBtn.setOnClickListener(view -> finish());
        // Holds six titles against five pages; getPageTitle is only asked for positions below
        // getCount, so the last title is not read.
        titleList = new String[]{getResources().getString(R.string.volume_tab), getResources().getString(R.string.low_pass_filter_tab), getResources().getString(R.string.high_pass_filter_tab), getResources().getString(R.string.phase), getResources().getString(R.string.eq), getResources().getString(R.string.about)};
        homeVolumeFragment = new HomeVolumeFragment();
        lowPassFilterFragment = new LowPassFilterFragment();
        highPassFilterFragment = new HighPassFilterFragment();
        phaseFragment = new PhaseFragment();
        parametricEqFragment = new ParametricEqFragment();
        fragments.add(homeVolumeFragment);
        fragments.add(lowPassFilterFragment);
        fragments.add(highPassFilterFragment);
        fragments.add(phaseFragment);
        fragments.add(parametricEqFragment);
        // A limit of four with five pages keeps every page alive, so the fields always point at
        // pages that can take events.
        binding.mainViewpager.setOffscreenPageLimit(fragments.size() - 1);
        // getItem returns the same instances held in the fields, and instantiateItem puts restored
        // pages back into those fields, so events forwarded through those fields reach the pages
        // on screen.
        binding.mainViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Keeps the list in step with the instance the pager actually shows, so getItem
                // and getCount stay consistent after restore.
                fragments.set(position, fragment);
                if (fragment instanceof HomeVolumeFragment) homeVolumeFragment = (HomeVolumeFragment) fragment;
                if (fragment instanceof LowPassFilterFragment) lowPassFilterFragment = (LowPassFilterFragment) fragment;
                if (fragment instanceof HighPassFilterFragment) highPassFilterFragment = (HighPassFilterFragment) fragment;
                if (fragment instanceof PhaseFragment) phaseFragment = (PhaseFragment) fragment;
                if (fragment instanceof ParametricEqFragment) parametricEqFragment = (ParametricEqFragment) fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titleList[position];
            }
        });
        binding.tabLayout.setupWithViewPager(binding.mainViewpager);
        binding.deviceBtn.setOnClickListener(view -> {
            // Clears the status before leaving, so the old title and content don't show while
            // onResume refreshes them on return.
            binding.titleTv.setText("");
            binding.mainLayout.setAlpha(0);
            startActivity(new Intent(MainActivity.this, ConnectSubwooferActivity.class));
        });

        // Starting as well as binding keeps the service running independent of this binding;
        // onDestroy undoes both.
        startService(new Intent(this, BluetoothLeService.class));
        bindService(new Intent(this, BluetoothLeService.class), mConnection, Service.BIND_AUTO_CREATE);
    }

    /**
     * Shows or hides the content from the first connected device; needProceedEvent is true only
     * from onServiceConnected.
     */
    private void resetStatusUi(boolean needProceedEvent) {
        if (connectBleService == null || connectBleService.connectedDeviceInfoBeanList.size() == 0) {
            binding.titleTv.setText("");
            binding.mainLayout.setAlpha(0);

        } else {
            binding.mainLayout.setAlpha(1);
            String deviceName = connectBleService.connectedDeviceInfoBeanList.get(0).getmClient().getName();
            // A name containing "SUB" or "Sub" (for example "MySub01") picks the first title at
            // 13sp; any other name, such as "BD12", gets the second title at 14sp. The match is
            // case-sensitive, so "sub" alone falls to the second case.
            binding.titleTv.setText(deviceName.contains("SUB") || deviceName.contains("Sub") ? "SWAN Sub12S DSP Plus" : "SWAN BD12.1-V");
            binding.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, deviceName.contains("SUB") || deviceName.contains("Sub") ? 13 : 14);
        }
        if (needProceedEvent) {
            // Sticky, so a subscriber that registers later still receives it.
            EventBus.getDefault().postSticky("ableSwitch");
            if (connectBleService != null) {
                connectBleService.writeDatas("@A:aa".getBytes());
            }
        }
    }

    /**
     * Returns null before the service connects; pages calling it must allow for that.
     */
    public BluetoothLeService getConnectBleService() {
        return connectBleService;
    }

    @Override
    public void onDestroy() {

        // Reads the device name before super.onDestroy and unbinding, while the service is still
        // reachable.
        if (connectBleService != null && connectBleService.connectedDeviceInfoBeanList.size() != 0) {
            String deviceName = connectBleService.connectedDeviceInfoBeanList.get(0).getmClient().getName();
            showCustomToast(getString(R.string.disconnected, deviceName), 1001, true);
        }
        super.onDestroy();
        unbindService(mConnection);
        stopService(new Intent(this, BluetoothLeService.class));
        // Sticky, so the screen that handles tab selection receives it even if it registers after
        // this activity is gone.
        EventBus.getDefault().postSticky("select_wifi_tab");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes without sending the start-up signal; before binding completes the service is
        // null and the content stays hidden.
        resetStatusUi(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(HighPassEvent event) {
        highPassFilterFragment.handleEventBus(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(LowPassEvent event) {
        lowPassFilterFragment.handleEventBus(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(PhaseEvent event) {
        phaseFragment.handleEventBus(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EqImportEvent event) {
        parametricEqFragment.handleEventBus(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EqEvent event) {
        parametricEqFragment.handleEventBus(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(DisconnectEvent event) {
        showCustomToast(getString(R.string.disconnected, event.getConnectedDeviceName()), 1001, true);
        // The last entry whose MAC equals the event's is removed. position starts at -1.
        int position = -1;
        // Uses connectBleService directly, so this handler relies on the service having connected
        // first.
        for (int i = 0; i < connectBleService.connectedDeviceInfoBeanList.size(); i++) {
            if (connectBleService.connectedDeviceInfoBeanList.get(i).getmClient().getMac().equals(event.getMac())) {
                position = i;
            }
        }
        if (position != -1) {
            connectBleService.connectedDeviceInfoBeanList.remove(position);
        }
        // Posted before the UI refresh so the disconnect screen can close itself.
        EventBus.getDefault().postSticky("finishDisConnectSubwooferActivity");
        resetStatusUi(false);
        if (connectBleService.connectedDeviceInfoBeanList.size() == 0) {
            // With no devices left, the device button's handler clears the status and reopens the
            // connection screen.
            binding.deviceBtn.performClick();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String event) {
        // Any other string is ignored here.
        if (event.equals("finish")) {
            finish();
        }
    }
}
