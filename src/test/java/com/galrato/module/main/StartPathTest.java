package com.galrato.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import cn.jpush.android.api.JPushInterface;

import com.belsaren.bean.StartPageAdBean;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.login.LoginJobsTest;
import com.galrato.module.main.activity.AdActivity;
import com.galrato.module.main.activity.PrivacyActivity;
import com.galrato.module.main.activity.SplashActivity;
import com.galrato.module.main.ui.plugin.VersionUpdateDialogFragment;
import com.belsaren.tab.partnerlibrary.fragment.PartnerMainFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import start.StartApp;

import vehicle.VehicleServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start path's jobs through the real screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private static final String LINK = "com.galrato.library.netty.service";
    private BackendServer server;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        VehicleServer.start(); // the car tab's endpoints and the vehicle link's server
        server = BackendServer.fresh();
        AppSpState.getInstance().clearUserSession();
        AppSpState.getInstance().setAppStartUserAgreement(true); // the user has consented, as PrivacyActivity records
        BaseApplication.getInstance().initSdks();
    }

    /** The next screen a screen starts (waiting for the answers that decide it). */
    private Intent next(Class<? extends Activity> expected) throws Exception {
        LoginJobsTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A view shown on the screen or in a window above it. */
    private static View shown(Activity screen, int id) {
        try {
            return StartApp.Host.windowRoots(screen).stream().map(root -> root.<View>findViewById(id))
                    .filter(view -> view != null).findFirst().orElse(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(String name, Object value) throws Exception {
        Field field = BaseApplication.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(BaseApplication.getInstance(), value);
    }

    /** A new user gets the consent screen; declining asks again, agreeing then stores it and starts the SDKs; Splash syncs the time and loads the start ad: none opens the main screen, one the ad screen. */
    @Test
    public void consentThenSplashLoadsTheStartAd() throws Exception {
        AppSpState.getInstance().setAppStartUserAgreement(false);
        set("sdksStarted", false); // a new user's start has begun no SDK
        set("appComponent", null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent consent = next(PrivacyActivity.class);
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, consent).setup().get();
        privacy.findViewById(R.id.tv_cancel_view).performClick();
        TextView ask = (TextView) shown(privacy, R.id.tv_popup_value);
        assertEquals(privacy.getString(R.string.item_app_privacy_describe_popup_text), ask.getText().toString());
        ask.getRootView().findViewById(R.id.tv_ok_view).performClick();
        next(MainActivity.class);
        assertTrue(AppSpState.getInstance().getAppStartUserAgreement());
        assertNotNull(BaseApplication.getInstance().getAppComponent());

        JsonObject ad = server.store.getAsJsonArray("ads").get(0).getAsJsonObject().deepCopy();
        ad.addProperty("advertisePositionCode", 19);
        server.store.getAsJsonArray("ads").add(ad);
        server.requests.clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent shownAd = next(AdActivity.class);
        assertEquals(ad.get("advertiseName").getAsString(), shownAd.<StartPageAdBean>getParcelableExtra("key_start_page_bean_value").getAdvertiseName());
        LoginJobsTest.await(() -> server.last("timestamp") != null);
        assertEquals("19", server.last("baseinfo/advertise/getAdvertiseByPageCode").param("pageCode"));
        AdActivity ads = Robolectric.buildActivity(AdActivity.class, shownAd).setup().get();
        View skip = ads.findViewById(R.id.ll_jump_over); // the ad's skip control, with its countdown, on the screen
        assertTrue(StartApp.Host.texts(skip).contains(ads.getString(R.string.login_welcome_skip)) && skip.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    private MainActivity signedInMain() throws Exception {
        LoginJobsTest.signIn(BaseApplication.getInstance().getAppComponent().getDataManager(), "Passw0rd!");
        shadowOf(app).declareActionUnbindable(LINK); // Robolectric runs no service: the link's start is checked, not its binding
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Signed in, the main screen opens the car tab and runs the session work (bind results shown); the partner tab adds its fragment; one back press only asks for a second. */
    @Test
    public void mainScreenBuildsTabsAndRunsTheSession() throws Exception {
        JsonObject examine = new JsonObject();
        examine.addProperty("vin", "LGAEZ0000TEST0001");
        examine.addProperty("examineResult", 1);
        JsonArray examines = new JsonArray();
        examines.add(examine);
        server.store.getAsJsonArray("users").get(0).getAsJsonObject().add("examines", examines);
        MainActivity main = signedInMain();
        for (String path : new String[] {"third/jmev/checkCarOwner", "message/msg/getNoReadMsgByUser",
                "mobilex/customerConfig/getConfig", "mobilex/customer/allgarage", "mobilex/examine/selectAppExamine",
                "baseinfo/setting/getAndroidVersionByVersionCode"}) {
            LoginJobsTest.await(() -> server.last(path) != null);
        }
        LoginJobsTest.await(() -> main.getSupportFragmentManager().findFragmentByTag("BindBarResult0") != null);
        LoginJobsTest.await(() -> AppSpState.getInstance().getAppServerMapAddress() != null); // the default city (南昌市) is found, no "Unknown city"
        assertTrue(main.getCarTab().isChecked());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("tab_car_main_fragment_item_tag"));
        assertEquals("1001", JPushInterface.getAlias());
        assertTrue(shadowOf(app).getAllStartedServices().stream().anyMatch(i -> LINK.equals(i.getAction())));

        main.getPartnerTab().performClick();
        LoginJobsTest.await(() -> main.getSupportFragmentManager().findFragmentByTag("tab_partner_main_fragment_item_tag") instanceof PartnerMainFragment);
        assertTrue(main.getPartnerTab().isChecked());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", LoginJobsTest.toast());
    }

    /** The main screen turned while a bind result shows: the result comes back with its car. */
    @Test
    public void bindResultKeptWhenTheScreenTurns() throws Exception {
        JsonObject examine = new JsonObject();
        examine.addProperty("vin", "LGAEZ0000TEST0001");
        examine.addProperty("examineResult", 1);
        JsonArray examines = new JsonArray();
        examines.add(examine);
        server.store.getAsJsonArray("users").get(0).getAsJsonObject().add("examines", examines);
        LoginJobsTest.signIn(BaseApplication.getInstance().getAppComponent().getDataManager(), "Passw0rd!");
        shadowOf(app).declareActionUnbindable(LINK);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        LoginJobsTest.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("BindBarResult0") != null);
        DialogFragment result = (DialogFragment) screen.recreate().get().getSupportFragmentManager().findFragmentByTag("BindBarResult0");
        assertTrue(StartApp.Host.texts(result.getDialog().getWindow().getDecorView()).contains("LGAEZ0000TEST0001"));
    }

    /** The main screen turned while the forced-update prompt shows: the prompt comes back and its update button still opens the download's progress. */
    @Test
    public void forcedUpdatePromptKeptWhenTheScreenTurns() throws Exception {
        server.store.getAsJsonArray("versions").get(1).getAsJsonObject().addProperty("forceUpdate", true);
        LoginJobsTest.signIn(BaseApplication.getInstance().getAppComponent().getDataManager(), "Passw0rd!");
        shadowOf(app).declareActionUnbindable(LINK);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().viewModel.checkAppVersion(); // the check that raises the forced update
        LoginJobsTest.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag(VersionUpdateDialogFragment.TAG) != null);
        DialogFragment prompt = (DialogFragment) screen.recreate().get().getSupportFragmentManager().findFragmentByTag(VersionUpdateDialogFragment.TAG);
        prompt.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(com.galrato.module.settings.R.id.tv_progress));
    }

    /** The car's configuration cannot be loaded and none is stored: the main screen's loading indicator still goes away. */
    @Test
    public void mainScreenDropsItsLoadingWhenTheCarsConfigurationFails() throws Exception {
        server.portal("mobilex/vehicle/auth/{vin}", call -> {
            throw new BackendServer.Fail(500, "busy");
        });
        MainActivity main = signedInMain();
        LoginJobsTest.await(() -> server.last("mobilex/vehicle/auth/LGAEZ0000TEST0001") != null);
        LoginJobsTest.await(() -> !Boolean.TRUE.equals(main.viewModel.getLoading().getValue()));
    }

    /** The mall tab asks for the mall's address; the user agrees to its terms, and the mall page opens. */
    @Test
    public void mallTabOpensTheMallPage() throws Exception {
        MainActivity main = signedInMain();
        main.getMallTab().performClick();
        LoginJobsTest.await(() -> shown(main, R.id.tv_ok_view) != null); // the mall's terms popup
        assertNull(server.last("mobilex/party/agree"));
        shown(main, R.id.tv_ok_view).performClick();
        LoginJobsTest.await(() -> server.last("mobilex/party/agree") != null
                && server.requests.indexOf(server.last("mobilex/party/getObUrl")) > server.requests.indexOf(server.last("mobilex/party/agree")));
        WebView page = main.getSupportFragmentManager().findFragmentByTag("tab_main_mall_fragment_item_tag").getView().findViewById(R.id.web_view);
        assertEquals(server.baseUrl() + "mall/index.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(main.getMallTab().isChecked());
    }
}
