package com.galroria.network.activitys;

import static com.galroria.network.fragments.DeviceJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.fragments.DeviceJobsTest;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J22: the device settings screens, opened from the Me tab's device settings as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsJobsTest {
    final DeviceJobsTest app = new DeviceJobsTest();

    @Before
    public void start() throws Exception {
        app.start();
        app.listed("sp2", "M1");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    <T extends BaseActivity<?>> ActivityController<T> next(BaseActivity<?> from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> shown = Robolectric.buildActivity(type, intent).setup();
        waitFor(() -> shown.get().mainService != null);
        return shown;
    }

    /** The settings of the one speaker listed, as its row's tap opens them. */
    ActivityController<DeviceParamsSettingActivity> settingsOfTheSpeaker() throws Exception {
        DeviceSettingActivity list = Robolectric.buildActivity(DeviceSettingActivity.class, new Intent(app.main, DeviceSettingActivity.class)).setup().get();
        waitFor(() -> list.deviceList.size() == 1);
        RecyclerView rows = list.binding.recyclerview;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<DeviceParamsSettingActivity> settings = next(list, DeviceParamsSettingActivity.class);
        waitFor(() -> settings.get().hasInitViews);
        return settings;
    }

    List<String> sent() {
        List<String> sent = new ArrayList<>();
        for (MethodCall call : app.toDart) sent.add(call.method + " " + call.arguments);
        return sent;
    }

    @Test
    public void renamingTheSpeakerSendsTheNewNameAndShowsIt() throws Exception {
        ActivityController<DeviceParamsSettingActivity> screen = settingsOfTheSpeaker();
        DeviceParamsSettingActivity settings = screen.get();
        assertEquals("Den", settings.binding.nameTv.getText().toString());
        settings.binding.nameLayout.performClick();
        EditDeviceNameActivity rename = next(settings, EditDeviceNameActivity.class).get();
        rename.binding.nicknameEdt.setText("Kitchen");
        rename.binding.finishBtn.performClick();
        waitFor(rename::isFinishing);
        assertEquals("[httpSetDeviceName {deviceIp=127.0.0.1, name=Kitchen}]", sent().toString());
        screen.pause().resume();
        assertEquals("Kitchen", settings.binding.nameTv.getText().toString());
    }
}
