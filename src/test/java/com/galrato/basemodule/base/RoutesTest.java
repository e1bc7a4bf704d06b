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

/** ARouter finds its route tables under Robolectric, where there is no dex to scan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoutesTest {
    @Test
    public void routeTablesAreFound() {
        ARouter.init((Application) ApplicationProvider.getApplicationContext());
        Postcard postcard = ARouter.getInstance().build("/arouter/service/interceptor");
        LogisticsCenter.completion(postcard);
        assertNotNull(postcard.getDestination());
    }
}
