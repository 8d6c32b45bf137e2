package com.galroria.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource pipeline: ids of the first commit's R files keep their values, and the app's resources load. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildTest {
    @Test
    public void resourcesKeepTheirIdsAndLoad() {
        assertEquals(0x7f12005f, R.string.app_name);
        assertEquals(0x7f150005, R.xml.network_security_config);
        Context ctx = RuntimeEnvironment.getApplication();
        assertEquals(ctx.getString(R.string.app_name), ctx.getPackageManager().getApplicationLabel(ctx.getApplicationInfo()).toString());
    }
}
