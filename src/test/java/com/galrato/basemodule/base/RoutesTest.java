package com.galrato.basemodule.base;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** ARouter finds its route tables (its own and the app's) under Robolectric, where there is no dex to scan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoutesTest {
    @Test
    public void routeTablesAreFound() {
        ARouter.init((Application) ApplicationProvider.getApplicationContext());
        for (String path : new String[]{"/arouter/service/interceptor", "/login/policy_activity"}) {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            assertNotNull(path, postcard.getDestination());
        }
    }
}
