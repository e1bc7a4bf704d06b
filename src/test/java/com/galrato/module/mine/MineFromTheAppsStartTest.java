/*
 * Drives one end-to-end run under Robolectric, from a signed-in start to the Me module's car page.
 * The test resets the vehicle and backend servers and the stored session, signs the owner in, then
 * builds SplashActivity, reads the intent it starts and builds MainActivity from that intent. Each
 * later step waits through until, which relies on the shared link field. The control-password
 * screen gets a successful result, and the car page's intent is built into MyVehicleActivity,
 * whose VIN and plate are checked. The finally block runs whether or not an assertion fails.
 */
package com.galrato.module.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.belsaren.tab.carlibrary.CarScreensTest;
import com.belsaren.tab.minelibrary.databinding.ItemMineMainGarageBinding;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.ui.verify.ControlPasswordActivity;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.library.netty.NettyService;
import com.galrato.library.netty.NettyService2;
import com.galrato.module.login.LoginJobsTest;
import com.galrato.module.main.MainActivity;
import com.galrato.module.main.activity.SplashActivity;
import com.galrato.module.mine.ui.vehicle.MyVehicleActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vehicle.ServiceHost;
import vehicle.VehicleServer;

/** From the app's start: the owner signs in, the app starts (splash, main screen), the main screen's Me tab lists
 *  the garage, and a tap on the car asks for the control password first and then opens the Me module's car page. */
@RunWith(RobolectricTestRunner.class)
public class MineFromTheAppsStartTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set only just before the try block, so until must not be called before then.
     */
    private ServiceHost<NettyService> link;

    @Test
    public void meTabOpensTheCarPage() throws Exception {
        VehicleServer.start();
        BackendServer.fresh();
        // The session is cleared before signing in, so the only login present is the one made on
        // the next lines.
        AppSpState.getInstance().clearUserSession();
        AppSpState.getInstance().setAppStartUserAgreement(true);
        BaseApplication.getInstance().initSdks();
        LoginJobsTest.signIn(BaseApplication.getInstance().getAppComponent().getDataManager(), "Passw0rd!");
        shadowOf(app).clearNextStartedActivities(); // the login screen's own hand-off to the main screen
        // Created before the splash screen is built, so every until call inside the try has the
        // link to pass on.
        link = new ServiceHost<>(NettyService.class, "com.galrato.library.netty.service");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the
            // next line still returns it.
            until(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent start = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
            // Waits until the link reports started before the Me tab is tapped.
            until(link::started);
            main.findViewById(com.galrato.module.main.R.id.rb_tab_mine_view).performClick();
            // The null check comes first because getChildCount on a missing pager would throw
            // before the tab's page is attached.
            until(() -> main.findViewById(R.id.view_pager_garage) != null && ((ViewPager) main.findViewById(R.id.view_pager_garage)).getChildCount() > 0);
            ViewPager garage = main.findViewById(R.id.view_pager_garage);
            ItemMineMainGarageBinding car = DataBindingUtil.getBinding(garage.getChildAt(0));
            assertEquals("LGAEZ0000TEST0001", car.getGarage().getVin());
            car.ivGarageVehicle.performClick();
            Intent password = CarScreensTest.startedIntent(link, main, ControlPasswordActivity.class);
            assertEquals(main.getString(R.string.mine_fragment_garage_see_head_tip), password.getStringExtra("ControlTitleStr"));
            // A RESULT_OK carrying ControlPwdResult true acts as the confirmed password, after
            // which the car page's start is expected.
            shadowOf(main).receiveResult(password, Activity.RESULT_OK, new Intent().putExtra("ControlPwdResult", true));
            Intent page = CarScreensTest.startedIntent(link, main, MyVehicleActivity.class);
            MyVehicleActivity vehicle = Robolectric.buildActivity(MyVehicleActivity.class, page).setup().get();
            // Runs the main-looper work posted during setup, so the VIN and plate texts are bound
            // before they are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("LGAEZ0000TEST0001", vehicle.getBinding().tvCurVin.getText().toString());
            assertEquals("A12345", vehicle.getBinding().tvCurLicense.getText().toString());
        } finally {
            NettyService2.getInstance().onServiceDestroy(); // the link keeps its first start's credentials for the process
        }
    }

    /**
     * Passes the condition together with the link to CarScreensTest.until, which every wait in the
     * test goes through.
     */
    private void until(BooleanSupplier reached) {
        CarScreensTest.until(link, reached);
    }
}
